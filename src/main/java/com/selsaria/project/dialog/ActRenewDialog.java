/*
 * Dialog for renewing an activity by adding people. The caller fills the base figures through the
 * setters before the dialog is shown, and onCreate writes them into the views. As the user types a
 * count, a TextWatcher recomputes the added amount and the new totals. On submit the user
 * confirms, and the count and the displayed amount are posted to the renew endpoint. A response
 * with code "888" refreshes the app's data and closes the dialog. Any other code shows the server
 * message.
 */
package com.selsaria.project.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.fragment.other.entity.AdverDiverEntity;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.XToastUtils;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

public class ActRenewDialog extends Dialog {
    private TextView nameView;
    private TextView numberView;
    private TextView amountView;
    private TextView userMoneyView;
    private TextView allPeoView;
    private TextView allAmountView;
    private TextView expPeoView;
    private Button submitButton;
    int activityId;//活动ID
    private String name;//活动名称
    /**
     * Price per added person; the added amount is count × unitPrice.
     */
    private double unitPrice;
    /**
     * Multiplier for the expected people count. Only its integer part is used in the watcher.
     */
    private double peoRate;
    private double userMoney;
    /**
     * Current people count. The typed count is added to it for the displayed total.
     */
    private int peoCount;
    /**
     * Current total amount. The added amount is summed onto it for display.
     */
    private double allAmount;
    /**
     * Base expected people count. The watcher's local of the same name shadows it, so the watcher
     * reads it through ActRenewDialog.this.
     */
    private int expPeo;
    /**
     * Used both to hide the keyboard and as the loading host for the renew request, so it must be
     * set before submit is tapped.
     */
    private Activity activity;

    public ActRenewDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * peekDecorView returns null when the window has no decor view yet. In that case nothing is
     * hidden.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The posted amount is the amount view's text, not a value recomputed from peo. It is whatever
     * the watcher last wrote, for example "10.0".
     */
    private void submitRenew(int peo){
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_renewActivity));
        FormBody body = THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .add("activityId", "" + activityId)
                .add("peo", "" + peo)
                .add("amount", amountView.getText().toString())
                .build();
        httpUtils.setFormBody(body);
        httpUtils.setLoading(activity);
        httpUtils.isWebErr(true);
        httpUtils.result(new THttpResult() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String strResult) {
                super.success(call, response, strResult);

                try {
                    AdverDiverEntity entity = JSON.parseObject(strResult, AdverDiverEntity.class);
                    // A code of "888" counts as success. Any other code, or any exception while
                    // parsing, keeps the dialog open.
                    if (entity.getCode().equals("888")){
                        XToastUtils.showWarning(entity.getMsg());
                        MyApp.getRefreshUtils().refresh();
                        ActRenewDialog.this.dismiss();
                    }else{
                        // Failure path: the server's message is shown in a separate message
                        // dialog.
                        new TDialogUtils(ActRenewDialog.this.getContext(), entity.getMsg());
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showWithPrefix(e.getMessage());
                }
            }
        });
        httpUtils.build();
    }

    public void setAllAmount(double allAmount) {
        this.allAmount = allAmount;
    }

    /**
     * All setters must run before the first show, because this reads the fields only once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_act_renew);

        nameView = findViewById(R.id.dia_ar_name);
        numberView = findViewById(R.id.dia_ar_number);
        amountView = findViewById(R.id.dia_ar_amount);
        userMoneyView = findViewById(R.id.dia_ar_u_money);
        submitButton = findViewById(R.id.dia_ar_submit);
        allPeoView = findViewById(R.id.dia_ar_all_peo);
        allAmountView = findViewById(R.id.dia_ar_all_amount);
        expPeoView = findViewById(R.id.dia_ar_exp_peo);

        ViewActivity.applyTouchFeedback(submitButton)
        .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is kept as text here and parsed only after confirmation. A non-numeric
                // or overflowing entry is therefore reported after the user confirms, not before.
                String number = numberView.getText().toString();
                if(number.length() > 0){
                    hideKeyboard(activity);
                    // The confirmation shows the amount view's current text, which is the same
                    // value submitRenew will send.
                    new TDialogUtils(getContext(), "确定活动续费" + amountView.getText().toString() + "元", "确定", "取消", new TDialogSelect(){
                        @Override
                        public void onPrimary() {
                            super.onPrimary();
                            try {
                                submitRenew(Integer.parseInt(number));
                            } catch (NumberFormatException e) {
                                new TDialogUtils(getContext(), "请输入正确的新增人数");
                            }
                        }
                    });
                }else{
                    new TDialogUtils(getContext(), "请输入新增人数");
                }
            }
        });
        nameView.setText(name);
        // Doubles are shown through string concatenation, so 100 becomes "100.0".
        userMoneyView.setText(userMoney + "");
        allPeoView.setText(peoCount + "");
        allAmountView.setText(allAmount + "");
        expPeoView.setText(expPeo + "");

        numberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves number at 0, so every view falls back to its base figure.
                int number = 0;
                double amount = 0;
                int allPeo = 0;
                double allamount = 0;
                int expPeo = 0;
                try{
                   if(s.toString().length() > 0){
                       // Text that is not a valid int, such as "12a" or a value above
                       // Integer.MAX_VALUE, throws here. The catch then returns and leaves all
                       // views unchanged.
                       number = Integer.parseInt(s.toString());
                   }
                    // Example: peoCount 10, unitPrice 2.0 and typed "5" give allPeo 15 and amount
                    // 10.0.
                    allPeo = peoCount + number;
                    amount = number * unitPrice;
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }
                try{
                    // The cast binds to peoRate alone. With peoRate 2.5, a base of 3 and number 4,
                    // the result is 3 + 2×4 = 11.
                    expPeo = ActRenewDialog.this.expPeo + (int)peoRate * number;
                    // Continuing the example: allAmount 100.0 plus amount 10.0 shows "110.0".
                    allamount = allAmount + amount;
                    allPeoView.setText(allPeo + "");
                    expPeoView.setText(expPeo + "");
                    allAmountView.setText(allamount + "");
                    amountView.setText(amount + "");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void setExpPeo(int expPeo) {
        this.expPeo = expPeo;
    }

    public void setPeoCount(int peoCount) {
        this.peoCount = peoCount;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setPeoRate(double peoRate) {
        this.peoRate = peoRate;
    }

    public void setUserMoney(double userMoney) {
        this.userMoney = userMoney;
    }
}
