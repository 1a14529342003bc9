package com.selsaria.project.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * what = 1 adds one bar, one value label and one axis label per value, each column 150 px to the
 * right of the previous one, and then collects positions. what = 2 joins consecutive bars with
 * lines.
 */
class FinanceAnalysisActivity$2 extends Handler {
    FinanceAnalysisActivity activity;

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            double offsetX = 0.0d;
            for (int i = 0; this.activity.barHeights.size() > i; i++) {

                FinanceAnalysisActivity activity = this.activity;
                View createBar = activity.createBar(offsetX, activity.barHeights.get(i));
                this.activity.chartLayout.addView(createBar);
                this.activity.bars.add(createBar);
                RelativeLayout relativeLayout = this.activity.chartLayout;

                FinanceAnalysisActivity activity2 = this.activity;
                relativeLayout.addView(activity2.createValueLabel(offsetX, activity2.barHeights.get(i), i));

                this.activity.labelLayout.addView(this.activity.createAxisLabel(offsetX));

                // Column i starts at offsetX = 150 * i. With 34 values the last one is at 4950.
                offsetX += (double) this.activity.columnWidth;
            }
            this.activity.collectBarPositions();
        }
        if (msg.what == 2) {
            // The width of each line view is the last bar's x. At least one position must have
            // been collected, or get(-1) throws.
            int chartWidth = (int) (this.activity.xPositions.get(this.activity.xPositions.size() - 1) + 0.0f);
            int i2 = 0;
            while (i2 < this.activity.xPositions.size()) {
                // The last bar is skipped because a line needs a following point.
                if (this.activity.xPositions.size() > i2 + 1) {
                    Log.e("坐标", this.activity.xPositions.get(i2) + "x   y" + this.activity.yPositions.get(i2));

                    if (this.activity.mode == 1) {

                        FinanceAnalysisActivity activity3 = this.activity;
                        View createLine = activity3.createLine(i2, chartWidth);
                        this.activity.chartLayout.addView(createLine);
                    }
                }
                i2++;
            }
        }
    }
}
