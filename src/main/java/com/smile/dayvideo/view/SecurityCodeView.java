/*
 * Six TextView boxes sit in a row, with a transparent EditText stacked over them in the same
 * RelativeLayout. Taps land on the field, and its text is copied into the boxes on every change.
 * The listener fires whenever the text reaches six digits, and getEditContent reads the field
 * directly.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Code entry: six boxes show the digits typed into an invisible field laid over them; once all six
 * are in, the listener's onInputComplete runs.
 */
public class SecurityCodeView extends RelativeLayout {
    /**
     * Sets the box count, the input length limit and the completion check together.
     */
    private static final int LENGTH = 6;
    public final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setBackgroundColor(0xFFF2F2F2);
            // Width 0 with weight 1 gives six equal boxes. The margins are 6 raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(6, 0, 6, 0);
            row.addView(boxes[i], lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is capped at six, so pasting more digits is cut to six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background hide the field so only the boxes show the digits. It is
        // added after the row, so it lies on top and receives the touches.
        editText.setTextColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites every box on each change, so a deletion also clears the boxes past the
                // new end.
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires each time the length reaches six, including after deleting one digit and
                // typing another. A listener set after the input is already complete does not
                // fire.
                if (s.length() == LENGTH && inputCompleteListener != null) {
                    inputCompleteListener.onInputComplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * Can return fewer than six digits when called before the input is complete.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        void onInputComplete();

        void onLoadingChanged(boolean loading);
    }
}
