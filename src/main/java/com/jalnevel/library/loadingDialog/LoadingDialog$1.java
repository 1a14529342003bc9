package com.jalnevel.library.loadingDialog;

class LoadingDialog$1 implements Runnable {
    LoadingDialog dialog;

    @Override
    public void run() {
        // dialog must be set before run, or this throws NullPointerException.
        this.dialog.cancel();
    }
}
