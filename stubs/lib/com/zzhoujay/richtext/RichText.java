package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RichText (not served here): j(String) = from, b(Object) = bind, c(TextView) = into,
 * h(Object) = clear. The text is rendered as HTML into the TextView, with clickable links; the
 * views rendered under a bind tag are kept until h(tag) clears them.
 */
public class RichText {

    private static final Map<Object, List<TextView>> BOUND = new HashMap<>();

    private final String source;
    private Object tag;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText j(String source) {
        return new RichText(source);
    }

    public RichText b(Object tag) {
        this.tag = tag;
        return this;
    }

    public void c(TextView textView) {
        // No ImageGetter is passed, so img tags show only a placeholder here, while the real
        // RichText downloads and draws the images.
        textView.setText(source == null ? "" : Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (tag != null) {
            synchronized (BOUND) {
                BOUND.computeIfAbsent(tag, k -> new ArrayList<>()).add(textView);
            }
        }
    }

    /** Forgets the views rendered under the tag. */
    public static void h(Object tag) {
        synchronized (BOUND) {
            BOUND.remove(tag);
        }
    }
}
