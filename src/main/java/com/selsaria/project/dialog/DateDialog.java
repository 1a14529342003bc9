/*
 * Date picker dialog whose change listener is attached to the picker in onCreate.
 */
package com.selsaria.project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.selsaria.project.R;

public class DateDialog extends Dialog {

    private DatePicker datePicker;
    private DatePicker.OnDateChangedListener dateListener;

    public DateDialog(@NonNull Context context) {
        super(context);
    }

    public void setDateListener(DatePicker.OnDateChangedListener listener) {
        this.dateListener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date);
        datePicker = findViewById(R.id.dia_date_dpicker);
        // onCreate runs on the first show, so setDateListener must be called before then. A
        // listener set later never reaches the picker.
        datePicker.setOnDateChangedListener(dateListener);
    }
}
