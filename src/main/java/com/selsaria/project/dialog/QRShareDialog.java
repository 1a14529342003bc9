/*
 * Shows a full-screen share card with a QR image, shop name, info line and the user's address
 * fetched from the server. Callers set the image URL, shop name, info and optionally an Activity
 * before the dialog is first shown, because onCreate reads them once while building the view.
 * onCreate also starts loadAddress, whose response fills the address view later. A long press on
 * the QR image hands the URL, this dialog and the Activity to a DownloadImgDialog, and tapping the
 * backdrop closes the dialog.
 */
package com.selsaria.project.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.fragment.other.entity.ProfilePageDataEntity;
import com.selsaria.project.fragment.other.entity.ProfilePageEntity;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;

import okhttp3.Call;
import okhttp3.Response;

public class QRShareDialog extends Dialog {
    private LinearLayout rootLayout;
    private String imageUrl;
    private String shopName;
    private String info;
    private ImageView qrImageView;
    private TextView shopNameView;
    private TextView infoView;
    private TextView addressView;
    private Activity activity;

    /**
     * Posts the stored user id and password as a form to the endpoint named in the string
     * resource; when the parsed response code equals "888", the address view gets the add_p,
     * add_c, add_a and address fields joined in that order after the "地址:" prefix.
     */
    private void loadAddress() {
        try {
            // 获取地址
            THttpUtils httpUtils = new THttpUtils();
            httpUtils.setUrl(getContext().getString(R.string.web_getUserImporInfo));
            httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                    .add("phone", UserInfo.getUserId())
                    .add("password", UserInfo.getUserPass())
                    .build());
            httpUtils.result(new THttpResult() {
                @Override
                public void success(Call call, Response response, String result) {
                    super.success(call, response, result);
                    try {
                        Gson gson = new Gson();
                        ProfilePageEntity entity = gson.fromJson(result, ProfilePageEntity.class);
                        // Any other code leaves the address view untouched; a NullPointerException
                        // while parsing or reading fields is dropped silently, while other
                        // failures show a toast.
                        if (entity.getCode().equals("888")) {
                            ProfilePageDataEntity data = entity.getData();
                            addressView.setText("地址:" + data.getAdd_p() + data.getAdd_c() + data.getAdd_a() + data.getAddress());
                        }
                    } catch (NullPointerException ignored) {
                    } catch (Exception e) {
                        ToastUtils.show("获取地址失败");
                    }
                }
            });
            httpUtils.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until onCreate has run.
     */
    public View getRootLayout() {
        return rootLayout;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public QRShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_q_r_share);

        rootLayout = findViewById(R.id.qrs_layout);
        // Alpha 170 of 255 makes the root background partly see-through; with the window dim set
        // to 0 below, this layer alone shades the screen behind.
        rootLayout.getBackground().setAlpha(170);
        // Every tap that reaches the root closes the dialog.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0);
        }

        loadAddress();

        shopNameView = findViewById(R.id.qrs_act_shop);
        qrImageView = findViewById(R.id.qrs_image);
        qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Without an Activity the long press does nothing; returning false reports the
                // long click as not consumed.
                if (activity != null) {
                    DownloadImgDialog downloadImgDialog = new DownloadImgDialog(getContext());
                    downloadImgDialog.setImagePath(imageUrl);
                    downloadImgDialog.setQrShareDialog(QRShareDialog.this);
                    downloadImgDialog.setActivity(activity);
                    downloadImgDialog.show();
                }
                return false;
            }
        });
        addressView = findViewById(R.id.qrs_act_address);
        infoView = findViewById(R.id.qrs_act_info);
        // Clears Glide's memory cache so the image for this URL is not served from an earlier
        // in-memory copy.
        Glide.get(getContext()).clearMemory();
        // The image, shop name and info are applied only when all three were set; if any is
        // missing, all three views keep their layout content.
        if (imageUrl != null && info!= null && shopName != null) {
            Glide.with(MyApp.getAppContext()).load(imageUrl).into(qrImageView);
            shopNameView.setText(shopName);
            infoView.setText(info);
        }
    }
}
