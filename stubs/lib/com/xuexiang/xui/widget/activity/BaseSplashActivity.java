package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for XUI's BaseSplashActivity (not served here): onCreate calls F() (onCreateActivity),
 * then G() (onSplashFinished) runs on the main thread B() ms later (getSplashDurationMillis).
 * D(drawable) shows the splash picture over the whole screen, H(true) hides the status bar.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract long B();

    protected abstract void F();

    protected abstract void G();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        F();
        handler.postDelayed(this::G, B());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void D(int drawableRes) {
        ImageView splash = new ImageView(this);
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splash.setImageResource(drawableRes);
        setContentView(splash);
    }

    protected void H(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
