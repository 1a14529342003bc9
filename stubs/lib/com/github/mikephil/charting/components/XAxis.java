package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis: O = setPosition (labels above or below the bars). */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        /**
         * Only two of MPAndroidChart's five positions; BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE
         * are not offered.
         */
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void O(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
