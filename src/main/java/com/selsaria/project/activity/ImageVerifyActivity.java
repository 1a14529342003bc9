/*
 * Shows a Captcha view with a block size of 300 over an image loaded from a remote address. The
 * activity closes once the listener's c callback fires. c receives the elapsed time and returns a
 * text reporting it in milliseconds, while a and b return the same failure text and leave the
 * activity open.
 */
package com.selsaria.project.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.luozm.captcha.Captcha;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseActivity;
import com.xuexiang.templateproject.databinding.ActivityImageVerifyBinding;

public class ImageVerifyActivity extends BaseActivity<ActivityImageVerifyBinding>{
    Captcha captcha;

    @Override
    protected ActivityImageVerifyBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityImageVerifyBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        captcha = findViewById(R.id.captCha);

        captcha.setBlockSize(300);
        //设置验证图片
        captcha.setBitmap("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.ssfiction.com%2Fwp-content%2Fuploads%2F2020%2F08%2F20200731_5f2464cec22b0.jpg&refer=http%3A%2F%2Fwww.ssfiction.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1669542629&t=c34478a19a847811a5dfcf177bb41de1");
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String c(long time) {
                // finish is called before the text is returned, so the screen closes right after c
                // runs.
                finish();
                return "验证通过,耗时" + time + "毫秒";
            }

            @Override
            public String a(int moveCount) {
                // The move count passed in is ignored, so the text matches b's.
                return "验证失败";
            }

            @Override
            public String b() {
                return "验证失败";
            }
        });
    }


}
