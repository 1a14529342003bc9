/*
 * Builds an inline date-range picker from layout_select_time, adds it to the caller's container
 * and reports the chosen start and end dates through an OnDateChangedListener. The constructor
 * inflates and attaches the view at once. The start and end buttons reveal the one shared
 * DatePicker and record in selectedPicker which field the next pick fills. Each date change writes
 * the date into the matching TextView and hides the picker again. Submit passes both strings to
 * the listener only when neither is empty, and both submit and a tap on selectTime detach the
 * view, so setOnDateChangedListener must be called before submit is tapped.
 */
package com.selsaria.project.utils.selectdate;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.utils.ToastUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class SelectDateUtils {

    //1开始时间  2结束时间
    private final int typeStart = 1, typeEnd = 2;
    //当前选择的时间类型
    private int selectedPicker;
    /**
     * Receives both date strings on submit; it stays null until setOnDateChangedListener is
     * called.
     */
    private OnDateChangedListener listener;

    /**
     * 构造参数
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public SelectDateUtils(final ViewGroup container) {
        // The view is attached during construction, so the listener can only be set afterwards;
        // submit is the first place that reads it.
        showDatePicker(container);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showDatePicker(ViewGroup container){

        try {
            // Inflated with the application context and no parent; it is attached to container
            // only at the end of this method, after every handler is wired.
            @SuppressLint({"InflateParams", "MissingInflatedId"}) View dialogView = View.inflate(MyApp.getAppContext(), R.layout.layout_select_time, null);

            PercentRelativeLayout chiLayout = dialogView.findViewById(R.id.chiLayout);
            RelativeLayout selectTime = dialogView.findViewById(R.id.selectTime);
            //日期控件
            DatePicker datePicker = dialogView.findViewById(R.id.datePicker);

            //渲染控件
            Button startDateB = dialogView.findViewById(R.id.startDateB);
            Button endDateB = dialogView.findViewById(R.id.endDateB);
            TextView startDateT = dialogView.findViewById(R.id.startDateT);
            TextView  endDateT = dialogView.findViewById(R.id.endDateT);
            Button submit = dialogView.findViewById(R.id.submit);

            // An alpha of 200 out of 255 leaves the selectTime background partly transparent.
            selectTime.getBackground().setAlpha(200);

            // Setting a click listener makes chiLayout clickable, so it consumes taps on itself
            // instead of passing them to the view beneath it.
            chiLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            selectTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing here returns nothing to the listener, even if both dates were
                    // already picked.
                    container.removeView(dialogView);
                }
            });

            startDateB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker.setVisibility(View.VISIBLE);
                    // Records which TextView the next date change will fill.
                    selectedPicker = typeStart;
                }
            });

            endDateB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datePicker.setVisibility(View.VISIBLE);
                    selectedPicker = typeEnd;
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(View view) {
                    // Both fields must hold text; if either is empty a toast is shown and the
                    // listener is not called.
                    if (!startDateT.getText().toString().equals("") && !endDateT.getText().toString().equals("")){
                        //返回开始结束时间
                        listener.onStartDateSelected(startDateT.getText().toString());
                        listener.onEndDateSelected(endDateT.getText().toString());
                    } else {
                        ToastUtils.showWithPrefix("设置时间有效性不完整！");
                    }
                    // Runs in both branches, so the view is removed even after the
                    // incomplete-dates toast.
                    container.removeView(dialogView);
                }
            });

            //监听时时变化
            datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based and is shifted by one, so monthOfYear 0 with
                    // dayOfMonth 5 gives the suffix -01-05; %02d pads month and day to two digits,
                    // while the year is written as is.
                    String date = year + "-" + String.format("%02d", (monthOfYear+1)) + "-" + String.format("%02d", dayOfMonth);
                    // Any value other than typeStart, including the initial 0 before either button
                    // is tapped, fills the end field.
                    if (selectedPicker == typeStart) {
                        startDateT.setText(date);
                    }else {
                        endDateT.setText(date);
                    }
                    // Hiding the picker after every change means each further pick needs another
                    // tap on a start or end button.
                    datePicker.setVisibility(View.GONE);
                }
            });

            container.addView(dialogView);

        } catch (Exception e){
            // A failure while building the view is only printed; if it happens before addView,
            // nothing is added to the container.
            e.printStackTrace();
        }

    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnDateChangedListener(OnDateChangedListener listener){
        this.listener = listener;
    }

}
