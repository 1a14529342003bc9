/*
 * Shows a bar chart of revenue entries from BarChartUtils in a fullscreen window, and also holds a
 * hand-built chart path, drawChart, that lays out plain views inside chartLayout and labelLayout.
 * That path runs in two rounds. First a worker thread scales values to pixel heights and posts
 * message 1, and the handler adds bars and labels. Then collectBarPositions waits on another
 * thread, records each bar's x and y and posts message 2, after which single mode adds connecting
 * lines. barHeights, bars, xPositions and yPositions carry state between the rounds, and
 * chartLayout and labelLayout must be set before drawChart runs.
 */
package com.selsaria.project.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseActivity;
import com.selsaria.project.utils.BarChartUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.view.LineView;
import com.xuexiang.templateproject.databinding.ActivityFinanceAnalysisBinding;

import java.util.ArrayList;
import java.util.List;

public class FinanceAnalysisActivity extends BaseActivity<ActivityFinanceAnalysisBinding> {
    Handler handler;
    RelativeLayout chartLayout;
    RelativeLayout labelLayout;
    int chartHeight;
    /**
     * Pixel heights in the same order as values, so index i here matches values[i] when the labels
     * are built.
     */
    List<Double> barHeights = new ArrayList<Double>();
    /**
     * Bar views in insertion order; collectBarPositions reads their positions once layout has
     * placed them.
     */
    List<View> bars = new ArrayList<View>();
    private final int padding=10;
    /**
     * Starts in double mode. Only modeSingle draws connecting lines and gives bars zero width,
     * while modeDouble gives 50-pixel bars and shifts the value labels right.
     */
    int mode = 2;
    private final int modeSingle = 1;
    private final int modeDouble = 2;
    private final int barWidth = 50;
    /**
     * Sample data for the hand-built chart; its largest entry gets the full-height bar.
     */
    double[] values = {100.0d, 715.0d, 112.0d, 316.0d, 447.0d, 845.0d, 125.0d, 427.0d, 976.0d, 17.0d, 52.0d, 782.0d, 1248.0d, 749.0d, 943.0d, 840.0d, 754.0d, 55.0d, 367.0d, 955.0d, 79.0d, 20.0d, 1500.0d, 986.0d, 486.0d, 788.0d, 578.0d, 784.0d, 124.0d, 85.0d, 964.0d, 741.0d, 12.0d, 1600.0d};
    /**
     * Horizontal step between columns, so the column at index i sits at i times this width.
     */
    int columnWidth = 150;
    /**
     * Vertical room above each bar for its value label; it is also taken off the layout height.
     */
    int labelHeight = 70;
    private int textSize = 6;
    /**
     * Filled by collectBarPositions from each bar's getX and getY, parallel to bars.
     */
    List<Float> xPositions = new ArrayList<>();
    List<Float> yPositions = new ArrayList<>();

    @Override
    protected ActivityFinanceAnalysisBinding inflateBinding(LayoutInflater inflater) {
        return ActivityFinanceAnalysisBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_finance_analysis);
        try
        {
            BarChart mBarChart = findViewById(R.id.line_chart);
            BarDataSet barDataSet = new BarDataSet(BarChartUtils.getEntries(), "营业额");
            barDataSet.k0(10f);
            BarChartUtils.initXAxis(mBarChart);
            BarChartUtils.hideAxes(mBarChart);

            List<IBarDataSet> iBarDataSets = new ArrayList<>();
            iBarDataSets.add(barDataSet);

            BarData barData = new BarData(iBarDataSets);
            barData.s(11f);

            //隐藏，否则，右下角会有个 Description。
            Description description = new Description();
            description.l(" ");
            mBarChart.setDescription(description);

            mBarChart.setData(barData);
            mBarChart.getAxisLeft().F(false);
            mBarChart.setFitBars(true);

            // Forces the chart to redraw with the data and settings applied above.
            mBarChart.invalidate();
        } catch (Exception e) {
            ToastUtils.showWithPrefix(e.toString());
        }
    }

    /**
     * 手绘柱状图: 需要 chartLayout 和 labelLayout, 当前布局只有 BarChart, 所以没有调用
     */
    final void drawChart() {
        // The 200 ms sleep gives chartLayout time to be measured so getHeight returns a real size.
        // It also lets the handler assignment below run before sendMessage uses it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //获取到一组中的最大值
                double max = toThousands(maxValue(values));
                //获取到布局高度
                chartHeight = chartLayout.getHeight();
                // For example, a layout height of 880 minus 70 for labels and 10 more leaves
                // chartHeight at 800, the baseline where bar bottoms sit.
                chartHeight -= labelHeight;
                chartHeight -= 10;
                double scaledHeight = toThousands(chartHeight);
                // Both max and scaledHeight are divided by 1000, so the factor cancels and height
                // = value / max * chartHeight. With max 1600 and chartHeight 800, 1600 becomes 800
                // px and 100 becomes 50 px.
                for (int i = 0; i < values.length; i++) {
                    double divide = divide(values[i], max);
                    double multiply = multiply(scaledHeight, divide);
                    barHeights.add(multiply);
                }
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }.start();
        // The no-argument Handler binds to the looper of the calling thread, so drawChart must be
        // called from the main thread for the view work below to run there.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    double offsetX = 0.0d;
                    // Offsets go 0, 150, 300 and so on, and a column's bar, value label and axis
                    // label all share one offset.
                    for (int i = 0; barHeights.size() > i; i++) {
                        View bar = createBar(offsetX, barHeights.get(i));
                        chartLayout.addView(bar);
                        bars.add(bar);
                        chartLayout.addView(createValueLabel(offsetX, barHeights.get(i), i));
                        labelLayout.addView(createAxisLabel(offsetX));
                        offsetX += columnWidth;
                    }
                    // Positions can only be read after the new bars have had a layout pass, which
                    // is why this goes through a second delayed thread.
                    collectBarPositions();
                }
                if (msg.what == 2) {
                    int chartWidth = (int) (xPositions.get(xPositions.size() - 1) + 0.0f);
                    int i = 0;
                    while (i < xPositions.size()) {
                        // Skips the last bar because each line joins bar i to bar i + 1; in
                        // modeDouble the positions are only logged.
                        if (xPositions.size() > i + 1) {
                            Log.e("坐标", xPositions.get(i) + "x   y" + yPositions.get(i));
                            if (mode == modeSingle) {
                                chartLayout.addView(createLine(i, chartWidth));
                            }
                        }
                        i++;
                    }
                }
            }
        };
    }

    final double toThousands(double value) {
        return value / 1000.0;
    }

    final double divide(double d1, double d2) {
        return d1 / d2;
    }

    final double multiply(double d1, double d2) {
        return d1 * d2;
    }

    final View createValueLabel(double offsetX, double barHeight, final int i) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, labelHeight);
        // With columnWidth 150, single mode gives a left margin of 74 + offsetX and double mode
        // gives (150 + 50) / 2 - 1 = 99 + offsetX.
        if (mode == modeSingle) {
            params.leftMargin = (columnWidth / 2) - 1 + ((int) offsetX);
        } else if (mode == modeDouble) {
            params.leftMargin = ((columnWidth + barWidth) / 2) - 1 + ((int) offsetX);
        }
        // Puts the label's bottom edge on the bar's top edge, because the bar starts at
        // chartHeight - barHeight and the label is labelHeight tall.
        params.topMargin = chartHeight - ((int) barHeight) - labelHeight;
        textView.setLayoutParams(params);
        Log.e("i", "" + i);
        // Shows the raw value, not the scaled height, so i must index values in step with
        // barHeights.
        textView.setText(values[i] + "");
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    final View createAxisLabel(double offsetX) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(columnWidth, 150);
        // The margin matches createBar's left margin, so the label lines up with its bar; every
        // column gets the same fixed text.
        textParam.leftMargin = columnWidth + ((int) offsetX);
        textView.setText("7.15");
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setLayoutParams(textParam);
        return textView;
    }

    final double maxValue(double[] nums)
    {
        // Starting from 0.0 means an empty array, or one with no positive entry, returns 0.0.
        double result=0.0;
        for (int i = 0; i < nums.length; i++)
        {
            if(result<nums[i])
            {
                result=nums[i];
            }
        }
        return result;
    }

    final View createBar(double offsetX, double barHeight)
    {
        LinearLayout.LayoutParams params = null;
        View view = new View(this);

        // mode must be modeDouble or modeSingle; any other value leaves params null when the
        // margins are set below.
        if(mode==modeDouble)
        {
             params = new LinearLayout.LayoutParams(barWidth, (int)barHeight);
        }else if(mode==modeSingle)
        {
             params = new LinearLayout.LayoutParams(0, (int)barHeight);
        }

        params.leftMargin = columnWidth + (int)offsetX;
        // All bar bottoms meet at chartHeight, and taller values start higher up.
        params.topMargin = chartHeight - (int)barHeight;
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.background_analysis_green);
        return view;
    }

    final View createLine(int i, int maxX)
    {
        LineView line = new LineView(FinanceAnalysisActivity.this);
        // Both ends are raised by labelHeight + padding, which is 80 px, above the bars' top y.
        // The caller must keep i + 1 within xPositions.
        line.setXY(xPositions.get(i), yPositions.get(i)-labelHeight - padding, xPositions.get(i + 1), yPositions.get(i + 1)-labelHeight - padding);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(maxX, chartHeight);
        line.setLayoutParams(param);
        return line;
    }

    final void collectBarPositions()
    {
        new Thread()
        {
            @Override
            public void run()
            {
                super.run();
                try
                {
                    // The 200 ms wait lets the bars added for message 1 be laid out, so getX and
                    // getY return their placed positions.
                    Thread.sleep(200L);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                for(int i=0;i<bars.size();i++)
                {
                    xPositions.add(bars.get(i).getX());
                    yPositions.add(bars.get(i).getY());
                }
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        }.start();
    }
}
