package com.jalnevel.library.loadingDialog;

import android.app.Dialog;

/**
 * Extends Dialog; its constructor passes no context of its own to the superclass.
 */
public class LoadingDialog extends Dialog {

    protected LoadingDialog() {
        super(null);
    }

    /**
     * Builder declares no members, so it carries no dialog settings.
     */
    public static class Builder {


    }

}
