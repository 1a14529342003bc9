/*
 * Binds the numeric keypad layout: the static bind method takes an already inflated root view and
 * finds each of its fourteen required child views by resource id. It then wraps the root and those
 * children in one immutable binding whose fields callers use directly. If any view is absent, bind
 * stops at the first one missing and throws a NullPointerException naming that id. bind is the
 * only way to obtain an instance, because the constructor is private.
 */
package com.xuexiang.templateproject.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.templateproject.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * layout_number_key.xml binding类
 * 自定义数字键盘类
 */
public final class LayoutNumberKeyBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to PercentRelativeLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    /**
     * Looked up under R.id.key_, the first id bind checks.
     */
    @NonNull
    public final Button keyBlank;

    @NonNull
    public final Button key0;

    @NonNull
    public final Button key1;

    @NonNull
    public final Button key2;

    @NonNull
    public final Button key3;

    @NonNull
    public final Button key4;

    @NonNull
    public final Button key5;

    @NonNull
    public final Button key6;

    @NonNull
    public final Button key7;

    @NonNull
    public final Button key8;

    @NonNull
    public final Button key9;

    /**
     * Typed as a LinearLayout rather than a Button, so bind fails with a ClassCastException if the
     * view under R.id.key_delete has another type.
     */
    @NonNull
    public final LinearLayout deleteKey;

    @NonNull
    public final Button submitKey;

    /**
     * Found with findChildViewById under R.id.numberKey, which searches the root's descendants and
     * not the root itself.
     */
    @NonNull
    public final PercentRelativeLayout numberKeyPad;

    private LayoutNumberKeyBinding(@NonNull PercentRelativeLayout rootView, @NonNull Button keyBlank,
            @NonNull Button key0, @NonNull Button key1, @NonNull Button key2, @NonNull Button key3,
            @NonNull Button key4, @NonNull Button key5, @NonNull Button key6, @NonNull Button key7,
            @NonNull Button key8, @NonNull Button key9, @NonNull LinearLayout deleteKey,
            @NonNull Button submitKey, @NonNull PercentRelativeLayout numberKeyPad) {
        this.rootView = rootView;
        this.keyBlank = keyBlank;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.deleteKey = deleteKey;
        this.submitKey = submitKey;
        this.numberKeyPad = numberKeyPad;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested inside the null check of the one before it, so views are searched in a
     * fixed order from key_ to numberKey, and the constructor is reached only when all fourteen
     * were found.
     */
    @NonNull
    public static LayoutNumberKeyBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so after a failed lookup it still names the first
        // missing view.
        int id;
        missingId: {
            id = R.id.key_;
            Button keyBlank = ViewBindings.findChildViewById(rootView, id);
            if (keyBlank != null) {
                id = R.id.key0;
                Button key0 = ViewBindings.findChildViewById(rootView, id);
                if (key0 != null) {
                    id = R.id.key1;
                    Button key1 = ViewBindings.findChildViewById(rootView, id);
                    if (key1 != null) {
                        id = R.id.key2;
                        Button key2 = ViewBindings.findChildViewById(rootView, id);
                        if (key2 != null) {
                            id = R.id.key3;
                            Button key3 = ViewBindings.findChildViewById(rootView, id);
                            if (key3 != null) {
                                id = R.id.key4;
                                Button key4 = ViewBindings.findChildViewById(rootView, id);
                                if (key4 != null) {
                                    id = R.id.key5;
                                    Button key5 = ViewBindings.findChildViewById(rootView, id);
                                    if (key5 != null) {
                                        id = R.id.key6;
                                        Button key6 = ViewBindings.findChildViewById(rootView, id);
                                        if (key6 != null) {
                                            id = R.id.key7;
                                            Button key7 = ViewBindings.findChildViewById(rootView, id);
                                            if (key7 != null) {
                                                id = R.id.key8;
                                                Button key8 = ViewBindings.findChildViewById(rootView, id);
                                                if (key8 != null) {
                                                    id = R.id.key9;
                                                    Button key9 = ViewBindings.findChildViewById(rootView, id);
                                                    if (key9 != null) {
                                                        id = R.id.key_delete;
                                                        LinearLayout deleteKey = ViewBindings.findChildViewById(rootView, id);
                                                        if (deleteKey != null) {
                                                            id = R.id.key_submit;
                                                            Button submitKey = ViewBindings.findChildViewById(rootView, id);
                                                            if (submitKey != null) {
                                                                id = R.id.numberKey;
                                                                PercentRelativeLayout numberKeyPad = ViewBindings.findChildViewById(rootView, id);
                                                                if (numberKeyPad != null) {
                                                                    // The cast requires the root to be a
                                                                    // PercentRelativeLayout; any other type ends in a
                                                                    // ClassCastException here rather than the
                                                                    // NullPointerException below.
                                                                    return new LayoutNumberKeyBinding((PercentRelativeLayout) rootView, keyBlank, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, deleteKey, submitKey, numberKeyPad);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null, leaving id set to that view's
            // id.
            break missingId;
        }
        // For example, if key3 is absent, id is still R.id.key3, and the message ends with a name
        // of the form package:id/key3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
