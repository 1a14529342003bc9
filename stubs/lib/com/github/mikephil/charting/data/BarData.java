package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart's BarData: the data sets of a BarChart (s = setValueTextSize). */
public class BarData {

    private final List<IBarDataSet> dataSets;

    /**
     * Stores the list as given; unlike MPAndroidChart, whose constructor also works out the data's
     * value ranges, nothing is computed here.
     */
    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public void setValueTextSize(float size) {
        for (IBarDataSet set : dataSets) {
            set.k0(size);
        }
    }

    public void s(float size) {
        setValueTextSize(size);
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }
}
