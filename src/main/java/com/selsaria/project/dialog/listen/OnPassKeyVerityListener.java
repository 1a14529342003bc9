package com.selsaria.project.dialog.listen;

public class OnPassKeyVerityListener {
    public void onVerified(boolean accept, String text, String password) {
    }
}
