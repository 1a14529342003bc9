/*
 * Lists the logins saved by SaveUserInfo as rows. Tapping a row logs in with it, and long-pressing
 * a row that is not the current account deletes it. initViews reads the saved entity into
 * savedUserInfo and inflates one row per SaveLoginData. The row whose userLink equals
 * UserInfo.getUserId() gets the isUser marker, and every other row gets bindLongPressDelete. A tap
 * reads phone and password back from the row's own TextViews and passes them to login. The shared
 * clickable field lets the click handler ignore the click that follows a long press.
 */
package com.selsaria.project.fragment.other;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.dialog.LongPressDeleteDialog;
import com.selsaria.project.dialog.listen.OnDeleteListener;
import com.selsaria.project.fragment.other.entity.Login;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.save.SaveUserInfo;
import com.selsaria.project.utils.save.entity.SaveLoginData;
import com.selsaria.project.utils.save.entity.SaveUserInfoEntity;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentChangUserBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.XUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 切换账号
 */
@Page(name = "切换账号")
public class ChangUserFragment extends BaseFragment<FragmentChangUserBinding> {
    @Override
    @NonNull
    protected FragmentChangUserBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChangUserBinding.inflate(inflater, container, false);
    }


    /**
     * Set in initViews and kept afterwards, so a long-press delete removes from the same list that
     * SaveUserInfo.save then writes back.
     */
    SaveUserInfoEntity savedUserInfo;


    @Override
    protected void initViews() {
        try {
            // Any exception here stops building the remaining rows and shows its text in a
            // TDialogUtils dialog. This includes a null entity, a null list, or a null userLink at
            // the comparison below.
            savedUserInfo = SaveUserInfo.read();
            List<SaveLoginData> dataList = savedUserInfo.getLoginData();
            for (int i = 0; i < dataList.size(); i++) {
                View view = View.inflate(MyApp.getAppContext(), R.layout.item_chang_user, null);
                RadiusImageView image = view.findViewById(R.id.image);
                TextView name = view.findViewById(R.id.name);
                TextView tdmID = view.findViewById(R.id.tdmID);
                TextView password = view.findViewById(R.id.password);
                TextView isUser = view.findViewById(R.id.isUser);
                TextView phone = view.findViewById(R.id.phone);

                Glide.with(MyApp.getAppContext()).load(dataList.get(i).getHeadImageUrl()).into(image);
                name.setText(dataList.get(i).getUserArrShop());
                // tdmID shows the masked userLink while phone holds it unmasked; the click handler
                // reads phone, so the masking affects display only.
                tdmID.setText(StringUtils.maskMiddle(dataList.get(i).getUserLink()));
                password.setText(dataList.get(i).getUserPass());
                phone.setText(dataList.get(i).getUserLink());

                // The current account never gets a delete handler, and its taps are ignored by the
                // isUser check in the click handler.
                if (dataList.get(i).getUserLink().equals(UserInfo.getUserId())) {
                    isUser.setVisibility(View.VISIBLE);
                } else {
                    bindLongPressDelete(dataList.get(i), view);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // a long press has just happened: swallow this click once
                        if (clickable) {
                            if (isUser.getVisibility() != View.VISIBLE){
                                // The parameter view is the clicked row itself and shadows the
                                // loop variable, so these lookups find this row's own fields.
                                TextView password = view.findViewById(R.id.password);
                                TextView phone = view.findViewById(R.id.phone);
                                login(phone.getText().toString(), password.getText().toString()); }
                        } else {
                            // Resetting here means exactly one click is swallowed per long press.
                            clickable = true;
                        }
                    }
                });

                binding.userLayout.addView(view);
            }

            // Runs the same two calls as login's "999" branch.
            binding.addOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    XUtil.d().b();
                    TokenUtils.logout();
                }
            });
        } catch (Exception e) {
            new TDialogUtils(getActivity(), e.toString(), "是", "否");
        }

    }

    /**
     * Shared by all rows. Any row's long press sets it false, and the next click on any row sets
     * it back to true.
     */
    boolean clickable = true;

    /**
     * Opens LongPressDeleteDialog on long press. On confirm, it removes userInfoEntity from
     * savedUserInfo's list, saves the whole entity and removes the row view.
     */
    private void bindLongPressDelete(SaveLoginData userInfoEntity, final View itemView) {
        try {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LongPressDeleteDialog.showDeleteDialog(view, new OnDeleteListener() {
                        @Override
                        public void onDelete() {
                            super.onDelete();
                            // remove(Object) drops the first element equal to userInfoEntity. If
                            // none matches, the list stays unchanged, but it is still saved and
                            // the row is still removed.
                            savedUserInfo.getLoginData().remove(userInfoEntity);
                            SaveUserInfo.save(savedUserInfo);
                            binding.userLayout.removeView(itemView);
                        }
                    });
                    // Set when the dialog is requested, so the following click is swallowed
                    // whether or not the delete is confirmed.
                    clickable = false;

                    // Returning false leaves the long press unconsumed, so the view still delivers
                    // a click on release; clickable is what ignores it.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts UserName and UserPass with an empty LogType, without a token, and with a loading view
     * tied to the activity.
     */
    private void login(String user, final String pass) {

        //请求
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_login));
        FormBody requestBody = THttpTool.getFormBodyBuilder().
                add("UserName", user).
                add("UserPass", pass).
                add("LogType", "").
                build();
        httpUtils.setFormBody(requestBody);
        httpUtils.isToken(false);
        httpUtils.setLoading(getActivity());
        httpUtils.isWebErr(true);
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                ToastUtils.showFetchError();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void success(@NonNull Call call, @NonNull Response response, @NonNull String result) {
                super.success(call, response, result);
                try {
                    Login login = new Gson().fromJson(result, Login.class);
                    // Only data element 0 is saved. An empty data list throws, which falls to the
                    // generic catch and shows an analysis error. A null code goes to the
                    // NullPointerException catch instead.
                    if (login.getCode().equals("888")) {
                        MyApp.saveLoginInfo(login.getData().get(0), response);
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                    // Codes other than "888" and "999" produce no visible result.
                    if (login.getCode().equals("999")) {
                        XUtil.d().b();
                        TokenUtils.logout();
                    }
                } catch (NullPointerException e) {
                    ToastUtils.showAnalysisError();
                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showAnalysisError();
                }

            }
        });
        httpUtils.build();
    }
}
