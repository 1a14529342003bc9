package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart (not served here): a view that draws one bar per entry
 * (x = entry x, height scaled to the largest value) with value labels above the bars, x labels
 * from the XAxis formatter, the left axis, legend and description as their settings ask. No
 * touch, zoom or animation.
 */
public class BarChart extends View {

    private static final float BAR_WIDTH = 0.85f;
    /**
     * Every bar and legend box uses this one colour; the data set's colours, which MPAndroidChart
     * draws with, are not read.
     */
    private static final int BAR_COLOR = Color.rgb(140, 234, 255);

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Legend legend = new Legend();
    /**
     * Bar value labels always use this default formatter, where MPAndroidChart uses the data set's
     * value formatter.
     */
    private final ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /** Widens the x range by half a bar on each side so the outer bars are not cut. */
    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        int count = 0;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++, count++) {
                    BarEntry e = set.getEntryForIndex(i);
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (count == 0) {
            paint.setTextSize(12 * dp);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float yRange = maxY - minY == 0 ? 1 : maxY - minY;
        // MPAndroidChart takes bar width from the chart data, but here it is always 0.85, its
        // default. A single x value is widened by half a bar even without fitBars.
        float half = fitBars || minX == maxX ? BAR_WIDTH / 2 : 0;
        float xMin = minX - half, xSpan = maxX + half - xMin;

        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelHeight = xLabels ? xAxis.getTextSize() * dp + 4 * dp : 0;
        float legendHeight = legend.isEnabled() ? legend.getTextSize() * dp + 8 * dp : 0;
        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        paint.setTextSize(axisLeft.getTextSize() * dp);
        float left = 4 * dp + (yLabels ? paint.measureText(axisLeft.getValueFormatter().f(maxY)) + 4 * dp : 0);
        float right = getWidth() - 4 * dp;
        float top = 4 * dp + 12 * dp + (xBottom ? 0 : xLabelHeight);
        float bottom = getHeight() - 4 * dp - legendHeight - (xBottom ? xLabelHeight : 0);

        // left axis: grid lines and labels at evenly spaced values, axis line, zero line
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        int yCount = Math.max(2, axisLeft.getLabelCount());
        for (int i = 0; i < yCount && axisLeft.isEnabled(); i++) {
            // Grid lines and labels fall at equal steps from the lowest to the highest value, with
            // zero always in range, not at MPAndroidChart's rounded intervals.
            float value = minY + yRange * i / (yCount - 1);
            float y = bottom - (value - minY) / yRange * (bottom - top);
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, y, right, y, paint);
            }
            if (yLabels) {
                canvas.drawText(axisLeft.getValueFormatter().f(value), left - 4 * dp, y, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        float zeroY = bottom - (0 - minY) / yRange * (bottom - top);
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled()) {
            canvas.drawLine(left, zeroY, right, zeroY, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xBottom ? bottom : top;
            canvas.drawLine(left, y, right, y, paint);
        }

        // bars with their value labels, x grid lines and x labels
        paint.setTextAlign(Paint.Align.CENTER);
        int step = Math.max(1, (int) Math.ceil(count / (double) Math.max(1, xAxis.getLabelCount())));
        int index = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++, index++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = left + (e.getX() - xMin) / xSpan * (right - left);
                float barHalf = BAR_WIDTH / 2 / xSpan * (right - left);
                float y = bottom - (e.getY() - minY) / yRange * (bottom - top);
                if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(cx, top, cx, bottom, paint);
                }
                paint.setColor(BAR_COLOR);
                canvas.drawRect(cx - barHalf, Math.min(y, zeroY), cx + barHalf, Math.max(y, zeroY), paint);
                paint.setColor(Color.BLACK);
                paint.setTextSize(set.getValueTextSize() * dp);
                canvas.drawText(valueFormatter.f(e.getY()), cx, Math.min(y, zeroY) - 2 * dp, paint);
                if (xLabels && index % step == 0) {
                    paint.setTextSize(xAxis.getTextSize() * dp);
                    canvas.drawText(xAxis.getValueFormatter().f(e.getX()), cx,
                            xBottom ? bottom + xLabelHeight - 2 * dp : top - 2 * dp, paint);
                }
            }
        }

        // legend: a colour box and the label of each data set, bottom left
        float legendX = left;
        // MPAndroidChart places the legend as the Legend's alignment says, but here it is always
        // drawn along the bottom left.
        float legendY = getHeight() - 4 * dp;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(legend.getTextSize() * dp);
        for (IBarDataSet set : data.getDataSets()) {
            if (!legend.isEnabled()) {
                break;
            }
            paint.setColor(BAR_COLOR);
            canvas.drawRect(legendX, legendY - 8 * dp, legendX + 8 * dp, legendY, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(set.getLabel()), legendX + 12 * dp, legendY, paint);
            legendX += 20 * dp + paint.measureText(String.valueOf(set.getLabel()));
        }

        if (description != null && description.isEnabled() && description.getText() != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(description.getTextSize() * dp);
            canvas.drawText(description.getText(), right, bottom - 2 * dp, paint);
        }
    }
}
