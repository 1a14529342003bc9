/*
 * Shows a red-envelope screen with two modes: giving envelopes to another member and withdrawing
 * them. Giving runs as a chain: the submit button checks that the amount and receiver fields are
 * not empty, searchReceiver looks the member up and lays a confirmation card over the page,
 * confirming calls sendRedPacket, which asks for a trade password and posts the transfer, and a
 * success reply calls loadRemainScore to refresh the shown balance. A custom number pad types into
 * either the amount fields or the receiver field, depending on which box was tapped last.
 * Withdrawal parses withdrawalValue and hands it to RedEnvelopeToMoney, reporting the outcome in a
 * dialog.
 */
package com.selsaria.project.fragment.other;

import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.style.IOSStyle;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.dialog.PassKeyDialog;
import com.selsaria.project.dialog.listen.OnPassKeyListener;
import com.selsaria.project.fragment.other.entity.GiveRedEntity;
import com.selsaria.project.fragment.other.entity.GiveRedRemainScore;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.keyutils.NumberKeyUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.redtomoney.RedEnvelopeToMoney;
import com.selsaria.project.utils.redtomoney.RedEnvelopeToMoneyListener;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;
import com.xuexiang.templateproject.databinding.FragmentGiveRedBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageActivity;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

@Page(name = "我的红包")
public class GiveRedFragment extends BaseFragment<FragmentGiveRedBinding> {
    /**
     * Fields the number pad writes to while the amount box is active; initViews fills it with
     * redValue and redValue2.
     */
    List<TextView> amountInputs = new ArrayList<>();
    /**
     * Holds only the receiver ID field, handed to the number pad when the receiver box is tapped.
     */
    List<TextView> receiverInputs = new ArrayList<>();

    /**
     * Returns 0 when the text is empty or not a number, so the withdrawal handler treats bad input
     * the same as a zero amount and rejects it.
     */
    private double getRedAmount() {
        double result = 0;
        try {
            result = Double.parseDouble(binding.withdrawalValue.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Opens the trade-password dialog and, once a password is entered, posts the transfer of the
     * typed amount to receiverId; receiverId comes from the lookup reply in searchReceiver.
     */
    private void sendRedPacket(final String receiverId) {
        String money = binding.redValue.getText().toString();
        try {
            double moneyData = Double.parseDouble(binding.redValue.getText().toString());
            // Formats the amount to two decimals for the dialog text, e.g. "5" becomes "5.00" and
            // "3.456" becomes "3.46". If parsing fails a toast shows, the raw text stays in the
            // message, and the dialog still opens.
            DecimalFormat decimalFormat = new DecimalFormat("##########0.00");
            money = decimalFormat.format(moneyData);
        } catch (Exception e) {
            ToastUtils.showWithPrefix("输入金额错误");
        }
        PassKeyDialog dialog = new PassKeyDialog(getActivity());
        dialog.setTitleText("交易密码");
        dialog.setMsgText("红包额度:" + money);
        dialog.setListener(new OnPassKeyListener() {
            @Override
            public void onComplete(String passKey) {
                // The password dialog is closed before the request starts, so it cannot be
                // submitted twice from the same dialog.
                dialog.dismiss();
                super.onComplete(passKey);
                LoadingUtils loadingUtils = new LoadingUtils();
                loadingUtils.showLoading(getActivity(), "加载中...");
                // The request sends the raw text of redValue again, not the two-decimal string
                // built above.
                String money = binding.redValue.getText().toString();
                THttpUtils http = new THttpUtils();
                http.setUrl(MyApp.getAppContext().getString(R.string.web_Present));
                FormBody.Builder bodyBuilder = THttpTool.getFormBodyBuilder();
                // The request carries the stored account credentials and member id together with
                // the entered trade password.
                bodyBuilder.add("phone", UserInfo.getUserId());
                bodyBuilder.add("pass", UserInfo.getUserPass());
                bodyBuilder.add("userId", UserInfo.getTdmId() + "");
                bodyBuilder.add("payPass", passKey);
                bodyBuilder.add("money", money);
                bodyBuilder.add("ReceiverUserId", receiverId);
                http.setFormBody(bodyBuilder.build());
                http.result(new THttpResult() {
                    @Override
                    public void fail(Call call, IOException e) {
                        super.fail(call, e);
                        // Loading is dismissed on both the failure and the success path, so the
                        // overlay never outlives the request.
                        loadingUtils.dismissLoading();
                        ToastUtils.showFetchError();
                    }

                    @Override
                    public void success(Call call, Response response, String result) {
                        super.success(call, response, result);
                        try {
                            loadingUtils.dismissLoading();
                            Gson gson = new Gson();
                            GiveRedEntity entity = gson.fromJson(result, GiveRedEntity.class);
                            // Code "999" shows the server message as a failure and "888" is
                            // success; any other code only closes the loading overlay.
                            if (entity.getCode().equals("999")) {
                                new TDialogUtils(XPageActivity.I(), "赠送红包失败",
                                        entity.getMsg(), "确定", true);
                            }
                            if (entity.getCode().equals("888")) {
                                // Refreshes the displayed balance after a successful transfer.
                                loadRemainScore();
                                String receiverName = entity.getData().getName();
                                // Picks the receiver label in order name, then weixin_name, then
                                // the numeric id; with no names and id 1024 the text reads
                                // "赠送红包给1024(1024)成功".
                                if (receiverName == null) {
                                    receiverName = entity.getData().getWeixin_name();
                                    if (receiverName == null) {
                                        receiverName = entity.getData().getId() + "";
                                    }
                                }
                                String content = "赠送红包给" + entity.getData().getId() + "(" + receiverName + ")成功";
                                new TDialogUtils(XPageActivity.I(), "红包赠送完成",
                                        content, "确定", true);
                            }
                        } catch (Exception e) {
                            // Any exception while parsing, such as a null code or null data, ends
                            // in the same generic parse-error toast.
                            ToastUtils.showAnalysisError();
                        }
                    }
                });
                http.build();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the current balance for the stored member id and writes the same string into both
     * redMoney and redMoney2.
     */
    private void loadRemainScore() {
        THttpUtils http = new THttpUtils();
        http.setUrl(MyApp.getAppContext().getString(R.string.web_UserIdGetRemainScore));
        FormBody.Builder bodyBuilder = THttpTool.getFormBodyBuilder();
        bodyBuilder.add("UserId", UserInfo.getTdmId() + "");
        http.setFormBody(bodyBuilder.build());
        http.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                e.printStackTrace();
                ToastUtils.showFetchError();
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty body; the resulting NullPointerException is
                    // caught and ignored without a toast, leaving the previous balance on screen.
                    GiveRedRemainScore entity = gson.fromJson(result, GiveRedRemainScore.class);
                    binding.redMoney.setText(entity.getData());
                    binding.redMoney2.setText(entity.getData());
                } catch (NullPointerException nullE) {

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        http.build();
    }

    /**
     * Looks up a member by id or phone number; a match adds a confirmation card on top of
     * binding.layout, and no match shows an error dialog.
     */
    private void searchReceiver(String tdmIdOrPhone) {
        LoadingUtils loadingUtils = new LoadingUtils();
        loadingUtils.showLoading(getActivity(), "加载中...");
        THttpUtils http = new THttpUtils();
        http.setUrl(MyApp.getAppContext().getString(R.string.web_userIdOrPhoneGetInfo));
        FormBody.Builder bodyBuilder = THttpTool.getFormBodyBuilder();
        bodyBuilder.add("UserIdOrPhone", tdmIdOrPhone);
        http.setFormBody(bodyBuilder.build());
        http.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                loadingUtils.dismissLoading();
                ToastUtils.showFetchError();
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try {
                    loadingUtils.dismissLoading();
                    Gson gson = new Gson();
                    GiveRedEntity entity = gson.fromJson(result, GiveRedEntity.class);
                    // A card is built only when the reply has data and code "888"; every other
                    // reply falls through to the not-found dialog.
                    if (entity.getData() != null && entity.getCode().equals("888")) {

                        final View view = View.inflate(MyApp.getAppContext(), R.layout.layout_give_red_info, null);
                        ImageView image = view.findViewById(R.id.image);
                        TextView name = view.findViewById(R.id.name);
                        TextView content = view.findViewById(R.id.content);
                        TextView submit = view.findViewById(R.id.submit);
                        TextView cancel = view.findViewById(R.id.cancel);
                        // Makes the card background partly transparent, 200 out of 255, so the
                        // page stays faintly visible behind it.
                        view.getBackground().setAlpha(200);
                        Glide.with(MyApp.getAppContext()).load(entity.getData().getWeixin_headimgurl()).into(image);
                        name.setText(entity.getData().getWeixin_name());
                        // The amount is re-read from redValue when the card is built, not when
                        // submit was pressed.
                        content.setText("确定赠送" + (StringUtils.toDoubleOrZero(binding.redValue.getText().toString())) + "红包");
                        binding.layout.addView(view);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The card is removed before the password dialog opens, so it is
                                // not left on screen behind it.
                                binding.layout.removeView(view);
                                // Uses the id from the lookup reply instead of the typed text, so
                                // a phone number entry is resolved to the member id before
                                // sending.
                                sendRedPacket(entity.getData().getId() + "");
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.layout.removeView(view);
                            }
                        });
                    } else {
                        new TDialogUtils(getActivity(), "红包赠送失败",
                                "未查找到指定的用户", "确定", true);
                    }
                } catch (NullPointerException nullE) {
                    ToastUtils.showAnalysisError();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        http.build();
    }

    @Override
    protected void initViews() {
        loadRemainScore();
        // Checked before its listener is attached below, so this call does not trigger the layout
        // swap.
        binding.RedEnvelopeGive.setChecked(true);
        binding.RedEnvelopeWithdrawal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.RedEnvelopeWithdrawalLayout.setVisibility(View.INVISIBLE);
                binding.RedEnvelopeGiveLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.RedEnvelopeGive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.RedEnvelopeWithdrawalLayout.setVisibility(View.VISIBLE);
                binding.RedEnvelopeGiveLayout.setVisibility(View.INVISIBLE);
            }
        });
        binding.cashRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same record page as redRecord, with the query type=1 added.
                WebViewUtils.openWebView(getActivity(), getString(R.string.html_redRecord) + "?type=1");
            }
        });
        ViewActivity.applyTouchFeedback(binding.forgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewUtils.openWebView(getActivity(), getString(R.string.html_appUpCardPass));
            }
        });
        ViewActivity.applyTouchFeedback(binding.submitWithdrawal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    double currentRedMoney = getRedAmount();
                    // Amounts of 0 or below, including unparsable input, are refused with a
                    // message and never reach RedEnvelopeToMoney.
                    if (currentRedMoney > 0) {
                        RedEnvelopeToMoney redEnvelopeToMoney = new RedEnvelopeToMoney();
                        redEnvelopeToMoney.withdrawal(currentRedMoney);
                        redEnvelopeToMoney.setRedEnvelopeToMoneyListener(new RedEnvelopeToMoneyListener() {
                            @Override
                            public void result(boolean isSuccess, String message) {
                                super.result(isSuccess, message);
                                if (isSuccess) {
                                    TipDialog.show("提现成功", WaitDialog.TYPE.SUCCESS);
                                } else {
                                    // Sets the static DialogX global style, so it also applies to
                                    // later dialogs, not only this one.
                                    DialogX.globalStyle = IOSStyle.style();
                                    MessageDialog.show("提现失败", message, "确定");
                                }
                            }
                        });
                    } else {
                        MessageDialog.show("提现失败", "输入提现金额需大于0元!", "确定");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageDialog.show("提现失败", "红包提现数据处理异常!", "确定");
                }
            }
        });
        List<String> numType = new ArrayList<>();
        numType.add("红包");
        numType.add("余额");
        ArrayAdapter<String> cardAdapter = new ArrayAdapter<String>(MyApp.getAppContext(), android.R.layout.simple_list_item_1, numType);
        // Starts with the amount box highlighted, matching the number pad being attached to the
        // amount fields just below.
        binding.redValueLayout.setBackgroundResource(R.drawable.background_give_red);
        binding.giveIDLayout.setBackgroundResource(R.drawable.background_order);
        amountInputs.add(binding.redValue);
        amountInputs.add(binding.redValue2);
        receiverInputs.add(binding.tdmID);
        // The pad's two boolean flags differ by field group: amount fields pass true, true and the
        // receiver field passes false, false.
        NumberKeyUtils.showKeyboard(binding.numberKey.numberKeyPad, amountInputs, true, true);
        binding.redValueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a box swaps the two backgrounds so the active box is highlighted, then
                // points the pad at that box's fields.
                binding.redValueLayout.setBackgroundResource(R.drawable.background_give_red);
                binding.giveIDLayout.setBackgroundResource(R.drawable.background_order);
                NumberKeyUtils.showKeyboard(binding.numberKey.numberKeyPad, amountInputs, true, true);
            }
        });
        binding.giveIDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.giveIDLayout.setBackgroundResource(R.drawable.background_give_red);
                binding.redValueLayout.setBackgroundResource(R.drawable.background_order);
                NumberKeyUtils.showKeyboard(binding.numberKey.numberKeyPad, receiverInputs, false, false);
            }
        });
        ViewActivity.applyTouchFeedback(binding.submitGive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the receiver text is passed unchanged to
                // searchReceiver, which accepts either an id or a phone number.
                if (!binding.redValue.getText().toString().equals("") && !binding.tdmID.getText().toString().equals("")) {
                    searchReceiver(binding.tdmID.getText().toString());
                } else {
                    ToastUtils.showWithPrefix("请正确输入红包金额或会员ID");
                }
            }
        });
        ViewActivity.applyTouchFeedback(binding.redRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewUtils.openWebView(getActivity(), getString(R.string.html_redRecord));
            }
        });
    }

    @NonNull
    @Override
    protected FragmentGiveRedBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGiveRedBinding.inflate(inflater, container, false);
    }

    /**
     * Hands every key event to the base class without handling any key here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
