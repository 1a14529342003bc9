package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's ComponentBase (shrunk names): g = setEnabled, h = setTextSize (dp). */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float textSize = 10f;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(float textSize) {
        // Stores the size unchanged, unlike MPAndroidChart, which clamps it to 6 to 24 and
        // converts dp to pixels.
        this.textSize = textSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getTextSize() {
        return textSize;
    }
}
