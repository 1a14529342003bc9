package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Random;

/**
 * Stand-in for the slider Captcha (not served here): a picture with a target square at a random
 * place, a slider that moves a block along it, and a line for the text the listener returns.
 * On release the block position is compared with the target: a hit reports c(elapsed millis),
 * a miss a(fail count), and the third miss b(), after which a new target is drawn.
 * slideTo(fraction) performs a slide; getTarget() tells where the target is (0..1).
 */
public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        String c(long time);

        String a(int failCount);

        String b();
    }

    private static final int MAX_FAILED = 3;
    private static final float TOLERANCE = 0.03f;

    private final ImageView picture;
    private final SeekBar slider;
    private final TextView message;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int blockSize = 100;
    private float target = nextTarget();
    private int failCount;
    private long startTime = SystemClock.uptimeMillis();
    private CaptchaListener listener;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        picture = new ImageView(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                drawBlocks(canvas, getWidth(), getHeight());
            }
        };
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setBackgroundColor(Color.LTGRAY);
        addView(picture, LayoutParams.MATCH_PARENT, (int) (180 * getResources().getDisplayMetrics().density));
        slider = new SeekBar(context);
        slider.setMax(1000);
        addView(slider, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        message = new TextView(context);
        addView(message, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                picture.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startTime = SystemClock.uptimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                verify();
            }
        });
    }

    /** Side of the block in px (at most half the picture height). */
    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
        picture.invalidate();
    }

    /** Loads the picture; if it cannot load, the plain placeholder stays. */
    public void setBitmap(String url) {
        Glide.with(getContext()).load(url).into(picture);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /** Moves the block to the fraction (0..1) of its way and releases it, as a drag would. */
    public void slideTo(float fraction) {
        startTime = SystemClock.uptimeMillis();
        slider.setProgress(Math.round(fraction * slider.getMax()));
        verify();
    }

    public float getTarget() {
        return target;
    }

    private float nextTarget() {
        return 0.3f + random.nextFloat() * 0.6f;
    }

    private void verify() {
        if (listener == null) {
            return;
        }
        float position = slider.getProgress() / (float) slider.getMax();
        if (Math.abs(position - target) <= TOLERANCE) {
            slider.setEnabled(false);
            message.setText(listener.c(SystemClock.uptimeMillis() - startTime));
            return;
        }
        failCount++;
        message.setText(failCount < MAX_FAILED ? listener.a(failCount) : listener.b());
        if (failCount >= MAX_FAILED) {
            failCount = 0;
            target = nextTarget();
        }
        slider.setProgress(0);
    }

    /**
     * Draws plain translucent squares over the picture, where the library cuts a puzzle piece out
     * of the picture itself.
     */
    private void drawBlocks(Canvas canvas, int width, int height) {
        float side = Math.min(blockSize, height / 2f);
        float travel = width - side;
        float top = (height - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(target * travel, top, target * travel + side, top + side, paint);
        float left = slider.getProgress() / (float) slider.getMax() * travel;
        paint.setColor(0x99FFFFFF);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
