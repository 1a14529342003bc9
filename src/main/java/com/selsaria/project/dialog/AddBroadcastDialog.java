/*
 * Dialog that turns a typed device id into a ProductDetailEntity and hands it to a listener. One
 * tap on submit fills fixed product fields, the current user and merchant ids and today's date.
 * The typed text is used as both the barcode and the device secret. The entity goes to the
 * listener and the dialog closes.
 */
package com.selsaria.project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.selsaria.project.R;
import com.selsaria.project.fragment.other.entity.ProductDetailEntity;
import com.selsaria.project.listen.AddBroadcastListen;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;

public class AddBroadcastDialog extends Dialog {
    /**
     * Built only once. After the first successful submit it is non-null, so later taps on this
     * instance do nothing.
     */
    private ProductDetailEntity product;
    private AddBroadcastListen listener;
    private TextView idView;

    public AddBroadcastDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(AddBroadcastListen listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_broadcast);
        idView = findViewById(R.id.dab_id);
        Button mSubmit = findViewById(R.id.dab_submit);
        ViewActivity.applyTouchFeedback(mSubmit)
        .setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                // An empty id field also makes the tap do nothing.
                if(product == null && idView.getText().toString().length() > 0){
                    product = new ProductDetailEntity();
                    product.setProductId(1);
                    product.setProductName("收银音箱");
                    product.setUserId(UserInfo.getUserId());
                    product.setMerId(UserInfo.getMarId());
                    product.setMakeDate(DateUtils.getToday());
                    product.setBarcode(idView.getText().toString());
                    product.setProductKey("YOUR_PRODUCT_KEY");
                    product.setDeviceName("TM202399999900000001");
                    product.setDeviceSecret(idView.getText().toString());
                    // setListener must have been called before this point, because the listener is
                    // called without a null check.
                    listener.handleProductDetail(product);
                    dismiss();
                }
            }
        });
    }
}
