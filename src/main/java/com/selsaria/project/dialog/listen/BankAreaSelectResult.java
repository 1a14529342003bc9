package com.selsaria.project.dialog.listen;

public class BankAreaSelectResult {
    public void onAreaSelected(String p, String c, String a) {
    }
}
