/*
 * Sets up a BarChart's x-axis so that each bar index is labelled with one of the last seven days.
 * It also holds a static entry list that is shared through its getter and setter.
 */
package com.selsaria.project.utils;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarChartUtils {
    /**
     * Shared by all callers: setEntries stores the caller's list reference and getEntries hands
     * back that same list, which is null until it is set.
     */
    private static List<BarEntry> entries;


    public static List<BarEntry> getEntries() {
        return entries;
    }

    public static void initXAxis(BarChart barChart){
        // Index 0 is today and index 6 is six days ago, so bar x-values must fall in 0..6.
        String[] dates=DateUtils.getRecentDays();
        XAxis xAxis = barChart.getXAxis();
        xAxis.h(12f);
        xAxis.O(XAxis.XAxisPosition.BOTTOM); //设置x轴显示位置
        xAxis.K(new ValueFormatter() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public String f(float value) {
                // The float x-value is truncated to an index, e.g. 2.0 gives dates[2], the day
                // before yesterday; a value of 7 or more, or of -1 or less, throws
                // ArrayIndexOutOfBoundsException.
                return dates[(int) value];
            }
        });

        Legend legend = barChart.getLegend();
        legend.g(true);
        xAxis.H(dates.length, false);
    }

    public static void hideAxes(BarChart barChart){
        barChart.getAxisLeft().a0(true);
        barChart.getAxisLeft().F(false);
        barChart.getAxisLeft().D(false);
        barChart.getXAxis().E(false);
        barChart.getAxisLeft().E(false);
    }

    public static void setEntries(List<BarEntry> entries) {
        BarChartUtils.entries = entries;
    }
}
