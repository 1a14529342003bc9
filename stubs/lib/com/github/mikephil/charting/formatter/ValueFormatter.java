package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Stand-in for MPAndroidChart's ValueFormatter: f = getFormattedValue, by default up to two decimals. */
public abstract class ValueFormatter {

    public String f(float value) {
        // MPAndroidChart returns String.valueOf(value) here instead.
        return new DecimalFormat("0.##").format(value);
    }
}
