package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description: text drawn at the bottom right (l = setText). */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        textSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void l(String text) {
        setText(text);
    }

    public String getText() {
        return text;
    }
}
