/*
 * Callback receiving a selected province, city and area; empty by default.
 */
package com.selsaria.project.dialog.listen;

public class BankAreaSelectResult {
    public void onAreaSelected(String province, String city, String area) {
    }
}
