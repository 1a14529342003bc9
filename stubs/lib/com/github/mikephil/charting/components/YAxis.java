package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis: a0 = setDrawZeroLine (a line at value 0). */
public class YAxis extends AxisBase {

    private boolean drawZeroLine;

    public void a0(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }
}
