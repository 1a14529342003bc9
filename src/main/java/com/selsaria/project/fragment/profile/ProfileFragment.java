/*
 * Profile tab: a web page with a JavaScript bridge, native menu rows that open other pages, and a
 * head image row for replacing the avatar. The bridge's openClass callback resolves a page name
 * through WebOpenClassView and opens that fragment when one is found. Changing the avatar chains
 * three steps: ImageUtils picks a file, UpFileUtils uploads it, and uploadHeadImage posts the
 * returned file name with the user id. On a success code the stored avatar URL is updated and the
 * shared refresh utilities are notified. Pause, resume and destroy are forwarded to both the
 * bridge listener and the web view.
 */
package com.selsaria.project.fragment.profile;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.just.agentweb.core.AgentWeb;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.activity.webviewutils.OnJsInterfaceListener;
import com.selsaria.project.activity.webviewutils.WebMain;
import com.selsaria.project.activity.webviewutils.WebOpenClassView;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.notice.NoticeFragment;
import com.selsaria.project.fragment.other.AboutFragment;
import com.selsaria.project.fragment.other.AboutUsFragment;
import com.selsaria.project.fragment.other.entity.ForgetPassEntity;
import com.selsaria.project.fragment.profile.settings.SettingsFragment;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.image.ImageUtils;
import com.selsaria.project.utils.image.UpFileUtils;
import com.selsaria.project.utils.image.listener.OnImageSelectListener;
import com.selsaria.project.utils.image.listener.OnUpFileListener;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.refresh.WebRefresh;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentProfileBinding;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.io.File;
import java.net.URL;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

@Page(anim = CoreAnim.none)
public class ProfileFragment extends BaseFragment<FragmentProfileBinding> implements SuperTextView.OnSuperTextViewClickListener {

    private URL avatarUrl = null;
    public Bitmap headBitmap = null;
    AgentWeb agentWeb = null;
    OnJsInterfaceListener jsListener = null;

    @NonNull
    @Override
    protected FragmentProfileBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentProfileBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        binding.menuSettings.setOnSuperTextViewClickListener(this);
        binding.menuAbout.setOnSuperTextViewClickListener(this);
        binding.headImage.setOnSuperTextViewClickListener(this);
        binding.aboutUs.setOnSuperTextViewClickListener(this);
        binding.notice.setOnSuperTextViewClickListener(this);
        // Registers a hook with the app-wide refresh utilities that reloads the avatar URL from
        // UserInfo into the round image with Glide. Any exception during the load is printed and
        // swallowed, so a failed reload does not propagate to the caller of the hook.
        MyApp.getRefreshUtils().addWebRefresh(new WebRefresh() {
            @Override
            public void refreshAvatar() {
                super.refreshAvatar();
                try {
                    Glide.with(MyApp.getAppContext())
                            .load(UserInfo.getHeadImageUrl())
                            .into(binding.rivHeadPic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // The listener is built first because initJsInterface below needs it. A null name, or a
        // name WebOpenClassView does not resolve, is ignored.
        jsListener = new OnJsInterfaceListener() {
            @Override
            public void openClass(String name) {
                super.openClass(name);
                if (name != null) {
                    Class fragmentClass = WebOpenClassView.findFragmentClass(name);
                    if (fragmentClass != null) openPage(fragmentClass);
                }
            }
        };
        // Loads the page, then attaches the bridge and the error view. The returned AgentWeb is
        // kept so the lifecycle methods below can forward events to it.
        WebMain mainWeb = new WebMain(getActivity(), binding.webView);
        agentWeb = mainWeb.loadUrl("https://app.example:8803/web/APPMy.html");
        mainWeb.initJsInterface(jsListener);
        mainWeb.setErrorView(binding.webErrBinding.getRoot());
    }

    @Override
    @SingleClick
    public void onClick(SuperTextView view) {
        //点击事件处理
        int id = view.getId();
        // Dispatches by view id; an id not listed here falls through with no action.
        if (id == R.id.menu_settings) {
            //设置
            openPage(SettingsFragment.class);
        } else if (id == R.id.menu_about) {
            //关于
            openPage(AboutFragment.class);
        } else if (id == R.id.headImage) {
            pickHeadImage();
        } else if (id == R.id.aboutUs) {
            openPage(AboutUsFragment.class);
        } else if (id == R.id.notice) {
            openPage(NoticeFragment.class);
        }
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * 挑选图片
     */
    private void pickHeadImage() {
        // Nothing is uploaded unless an image is selected, and the server is only told once the
        // file upload reports back a file name.
        new ImageUtils(getActivity(), new OnImageSelectListener() {
            @Override
            public void onImageSelected(File file) {
                super.onImageSelected(file);
                new UpFileUtils(file.getPath(), new OnUpFileListener() {
                    @Override
                    public void onSuccess(String fileName) {
                        super.onSuccess(fileName);
                        uploadHeadImage(fileName);
                    }
                });
            }
        });
    }

    /**
     * 上传头像
     *
     * @param fileName 文件名
     */
    private void uploadHeadImage(String fileName) {
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_changeHeadImage));
        // Sends the numeric user id as a string together with the uploaded file name.
        // isWebErr(true) is set on THttpUtils before the request is built.
        FormBody formBody = THttpTool.getFormBodyBuilder()
                .add("userId", UserInfo.getTdmId() + "")
                .add("headImageLink", fileName)
                .build();
        httpUtils.setFormBody(formBody);
        httpUtils.isWebErr(true);
        httpUtils.result(new THttpResult() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void success(@NonNull Call call, @NonNull Response response, String result) {
                super.success(call, response, result);
                try {
                    ForgetPassEntity entity = new Gson().fromJson(result,
                            ForgetPassEntity.class);
                    // Only code "888" counts as success, and other codes are dropped without any
                    // message. A null parsed entity or a null code throws NullPointerException,
                    // which is ignored. Any other parse failure shows an analysis-error toast.
                    if (entity.getCode().equals("888")) {
                        // The stored URL is set before the refresh calls, so listeners that read
                        // UserInfo.getHeadImageUrl see the new value.
                        UserInfo.setHeadImageUrl(entity.getData());
                        MyApp.getRefreshUtils().refreshHeadImage();
                        MyApp.getRefreshUtils().refreshUserInfo();
                    }
                } catch (NullPointerException ignored) {
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        // build is called last, after the URL, body, flag and result handler are all in place.
        httpUtils.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // jsListener is assigned before agentWeb in initViews, so whenever agentWeb is set,
        // jsListener is set too.
        if (agentWeb != null) {
            jsListener.fireDestroy();
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (agentWeb != null) {
            jsListener.fireDestroy();
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Pauses the bridge and the web view before the fragment's own pause. onResume is the
        // mirror of this and calls super first.
        if (agentWeb != null) {
            jsListener.firePause();
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            jsListener.fireResume();
            agentWeb.getWebLifeCycle().onResume();
        }
    }
}
