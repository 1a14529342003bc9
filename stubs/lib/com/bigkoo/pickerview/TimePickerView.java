package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for pickerview 3.x's TimePickerView (not served here), on the platform dialogs: u() =
 * show opens a DatePickerDialog when the type asks for year, month or day, then a
 * TimePickerDialog when it asks for hours or minutes, and reports the chosen date through
 * onTimeSelect. Builder: N = setOutSideCancelable, Q = setTextColorCenter (button text colour),
 * O = setContentSize (button text size, sp), P = setDate (initial date, null = now), M = build.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void u() {
        Calendar calendar = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        // Seconds are always zeroed and the sixth type flag is never read, so no seconds are
        // picked, unlike pickerview, which can show a seconds column.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean[] type = builder.type;
        if (type[0] || type[1] || type[2]) {
            // Year, month and day are all picked in one platform date dialog even when only some
            // of the first three flags are set, whereas pickerview shows only the chosen columns.
            show(new DatePickerDialog(builder.context, (view, year, month, day) -> {
                calendar.set(year, month, day);
                pickTime(calendar);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
        } else {
            pickTime(calendar);
        }
    }

    private void pickTime(Calendar calendar) {
        if (builder.type[3] || builder.type[4]) {
            show(new TimePickerDialog(builder.context, (view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                builder.listener.onTimeSelect(calendar.getTime(), null);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true));
        } else {
            builder.listener.onTimeSelect(calendar.getTime(), null);
        }
    }

    private void show(AlertDialog dialog) {
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(builder.textColor);
                button.setTextSize(builder.contentSize);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean outSideCancelable = true;
        private int textColor = 0xFF2A2A2A;
        private int contentSize = 18;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds to pick. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** The platform dialogs label their own fields, so the labels are not shown. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder N(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder Q(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder O(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder P(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView M() {
            return new TimePickerView(this);
        }
    }
}
