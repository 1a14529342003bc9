/*
 * Shows a full-screen six-digit keypad dialog that records tapped digits, shows each one as a dot,
 * and reports progress through an OnPassKeyListener. The constructor inflates and attaches the
 * layout, then setupViews wires ten digit keys, a delete key and a close button. All of these
 * share the input string and the six display views. A key tap appends to input and fills the first
 * empty display view, delete removes the last digit and blanks its view, and reaching six digits
 * fires onComplete. Callers reset the state with clearPassword.
 */
package com.selsaria.project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.selsaria.project.R;
import com.selsaria.project.dialog.listen.OnPassKeyListener;
import com.selsaria.project.utils.view.ViewActivity;

import java.util.ArrayList;
import java.util.List;

public class PassKeyDialog extends Dialog {
    private OnPassKeyListener listener;
    /**
     * Field initializers run after Dialog's constructor, so getContext() already returns the
     * context passed in.
     */
    private LinearLayout rootView = (LinearLayout) View.inflate(getContext(), R.layout.dialog_password_key, null);
    private String titleText, msgText;
    private int msgColor;
    private TextView titleView,msgView;
    private List<TextView> passwordViews;
    /**
     * Marker written into one display view per entered digit; showNextDot compares against it to
     * find the next free slot.
     */
    private String dotChar = "●";
    /**
     * Digits entered so far, at most six; its length always equals the number of display views
     * showing the dot, which the delete key relies on.
     */
    private String input = "";


    /**
     * Fills the first view whose text is not the dot, so views fill left to right; if all six
     * already show it, nothing changes.
     */
    private void showNextDot(List<TextView> textViews) {
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            String text = textView.getText().toString();
            if (!text.equals(dotChar)) {
                textView.setText(dotChar);
                return;
            }
        }
    }

    private void notifyComplete(String password) {
        if (this.listener != null) {
            this.listener.onComplete(password);
        }
    }

    private void setupViews() {
        List<TextView> keys = new ArrayList<>();
        keys.add(rootView.findViewById(R.id.passKey0));
        keys.add(rootView.findViewById(R.id.passKey1));
        keys.add(rootView.findViewById(R.id.passKey2));
        keys.add(rootView.findViewById(R.id.passKey3));
        keys.add(rootView.findViewById(R.id.passKey4));
        keys.add(rootView.findViewById(R.id.passKey5));
        keys.add(rootView.findViewById(R.id.passKey6));
        keys.add(rootView.findViewById(R.id.passKey7));
        keys.add(rootView.findViewById(R.id.passKey8));
        keys.add(rootView.findViewById(R.id.passKey9));

        final List<TextView> passViews = new ArrayList<>();
        passViews.add(rootView.findViewById(R.id.pass1));
        passViews.add(rootView.findViewById(R.id.pass2));
        passViews.add(rootView.findViewById(R.id.pass3));
        passViews.add(rootView.findViewById(R.id.pass4));
        passViews.add(rootView.findViewById(R.id.pass5));
        passViews.add(rootView.findViewById(R.id.pass6));
        // Kept in a field so clearPassword can blank the same six views; list order is display
        // order, pass1 at index 0 filled first.
        passwordViews = passViews;

        // setup key listeners
        bindKeys(keys,passViews);

        // close button listener
        Button closeButton = rootView.findViewById(R.id.close);
        ViewActivity.applyTouchFeedback(closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClose is reported before dismissing, and the dialog closes even when no
                // listener is set.
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
        });

        LinearLayout passKeyDelete = rootView.findViewById(R.id.passKeyDelete);
        ViewActivity.setTouchBackground(passKeyDelete, R.drawable.background_key, R.drawable.background_chang_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blanks the view at the last filled position before shortening input, e.g. input
                // "123" clears pass3 (index 2) and leaves "12"; with empty input the tap does
                // nothing.
                if (input.length()>0){
                    passViews.get(input.length() - 1).setText("");
                    input=input.substring(0,input.length()-1);
                }
            }
        });


        // swallow clicks on the dialog body
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    // bind keys to their listeners

    private void bindKeys(final List<TextView> keys,final List<TextView> passViews) {
        for (int i = 0; i < keys.size(); i++) {
            TextView key = keys.get(i);
            ViewActivity.setTouchBackground(key, R.drawable.background_key, R.drawable.background_chang_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Once six digits are held, further taps are ignored until delete or
                    // clearPassword shortens input.
                    if (input.length()>=6){
                        return;
                    }
                    TextView textView = (TextView) view;
                    // The appended value is the key's displayed text, not its list index, so the
                    // layout text decides what is recorded.
                    input+=textView.getText().toString();
                    // show a dot for the new digit
                    showNextDot(passViews);
                    // notify listener
                    if (listener != null) {
                        listener.onDigitInput(textView.getText().toString());
                        listener.onInputChanged(input);
                    }
                    // On the sixth tap, onDigitInput and onInputChanged fire first, then
                    // onComplete with the full six-character string.
                    if (input.length() >= 6) {
                        PassKeyDialog.this.notifyComplete(PassKeyDialog.this.input);
                    }
                }
            });

        }
    }

    // reset input display

    public void clearPassword() {
        // Only the display and input are reset and no listener callback fires; input accepts keys
        // again afterwards.
        for (int i = 0; i < passwordViews.size(); i++) {
            TextView value = passwordViews.get(i);
            value.setText("");
        }
        input = "";
    }

    // getters and setters
    public String getMsgText() {
        return msgText;
    }

    /**
     * Stores the text and, once the view exists, shows it at once; setTitleText and
     * setMsgTextWithColor follow the same pattern.
     */
    public void setMsgText(String msgText) {
        if (msgView != null) {
            msgView.setText(msgText);
        }
        this.msgText = msgText;
    }

    public void setMsgTextWithColor(String text, @ColorInt int color) {
        if (msgView != null) {
            msgView.setText(text);
            msgView.setTextColor(color);
        }
        this.msgText = text;
        this.msgColor = color;
    }

    public void setListener(OnPassKeyListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String titleText) {
        if (this.titleView != null) {
            titleView.setText(titleText);
        }
        this.titleText = titleText;
    }

    public PassKeyDialog(@NonNull Context context) {
        super(context);
        setContentView(rootView);
        this.titleView = rootView.findViewById(R.id.title);
        this.msgView = rootView.findViewById(R.id.msg);
        Window window = getWindow();
        if (window != null) {
            // Transparent background and a full-window layout let the inflated layout cover the
            // whole screen itself.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setupViews();
        // Re-applies the stored title, message and color to the views found above; the color path
        // is taken only when msgColor is positive.
        setTitleText(titleText);
        if (this.msgColor > 0) {
            setMsgTextWithColor(this.msgText, this.msgColor);
            return;
        }
        setMsgText(this.msgText);
    }


}
