package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Broccoli (not served here): grey placeholders over the added views. b() shows
 * them (show), a() gives each view its own background back and forgets it (removeAllPlaceholders).
 */
public class Broccoli {

    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;

    private final Map<View, Drawable> backgrounds = new LinkedHashMap<>();

    public void addPlaceholders(View... views) {
        for (View view : views) {
            if (!backgrounds.containsKey(view)) {
                backgrounds.put(view, view.getBackground());
            }
        }
    }

    public void b() {
        for (View view : backgrounds.keySet()) {
            view.setBackgroundColor(PLACEHOLDER_COLOR);
        }
    }

    public void a() {
        for (Map.Entry<View, Drawable> entry : backgrounds.entrySet()) {
            entry.getKey().setBackground(entry.getValue());
        }
        backgrounds.clear();
    }
}
