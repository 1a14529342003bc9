package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend: a colour box and label per data set, below the chart. */
public class Legend extends ComponentBase {
}
