package com.selsaria.project.activity;

import android.os.Message;

/**
 * Reads chartLayout's height after 200 ms and keeps labelHeight + 10 px free for labels. It then
 * sets each bar to height * value / max and posts what = 1. Example: height 1080 leaves 1000;
 * value 800 with max 1600 gives 800 / 1.6 * 1.0 = 500 px.
 */
class FinanceAnalysisActivity$1 extends Thread {
    FinanceAnalysisActivity activity;

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //获取到一组中的最大值
        double max = this.activity.toThousands(this.activity.maxValue(this.activity.values));
        //获取到布局高度
        this.activity.chartHeight = this.activity.chartLayout.getHeight();
        this.activity.chartHeight -= this.activity.labelHeight;
        this.activity.chartHeight -= 10;
        double d = this.activity.toThousands((double) this.activity.chartHeight);
        for (int i = 0; i < this.activity.values.length; i++) {
            double divide = this.activity.divide(this.activity.values[i], max);
            double multiply = this.activity.multiply(d, divide);
            this.activity.barHeights.add(multiply);
        }
        Message message = new Message();
        message.what = 1;
        this.activity.handler.sendMessage(message);
    }
}
