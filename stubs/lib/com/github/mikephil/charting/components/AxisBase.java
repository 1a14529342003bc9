package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (shrunk names): D = setDrawAxisLine, E = setDrawGridLines,
 * F = setDrawLabels, H = setLabelCount, K = setValueFormatter. BarChart draws by these settings.
 */
public abstract class AxisBase extends ComponentBase {

    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void D(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void E(boolean enabled) {
        drawGridLines = enabled;
    }

    public void F(boolean enabled) {
        drawLabels = enabled;
    }

    public void H(int count, boolean force) {
        // Keeps the count as given and ignores force, unlike MPAndroidChart, which clamps the
        // count to 2 to 25 and stores force.
        labelCount = count;
    }

    public void K(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
