// Stand-in for the state progress bar library (com.kofigyan.stateprogressbar), which no registry serves;
// written from the app's calls.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of numbered states, each with its description below it. States before the current one are
 * drawn green (done), the current one blue with a bold description, later ones grey. The row has as
 * many states as descriptions, and at least up to the current state.
 */
public class StateProgressBar extends LinearLayout {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int COLOR_DONE = Color.rgb(0x38, 0x8E, 0x3C);
    private static final int COLOR_CURRENT = Color.rgb(0x19, 0x76, 0xD2);
    private static final int COLOR_TODO = Color.rgb(0x9E, 0x9E, 0x9E);

    private String[] descriptions = new String[0];
    private int current = 1;

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        render();
    }

    public void setCurrentStateNumber(StateNumber stateNumber) {
        current = stateNumber.getValue();
        render();
    }

    public void setStateDescriptionData(String[] stateDescriptionData) {
        descriptions = stateDescriptionData;
        render();
    }

    /** Rebuilds one child per state: a vertical cell holding the number circle and the description. */
    private void render() {
        removeAllViews();
        int count = Math.max(descriptions.length, current);
        for (int i = 1; i <= count; i++) {
            int color = i < current ? COLOR_DONE : i == current ? COLOR_CURRENT : COLOR_TODO;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView number = new TextView(getContext());
            number.setText(String.valueOf(i));
            number.setTextColor(Color.WHITE);
            number.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            number.setBackground(circle);
            cell.addView(number, new LayoutParams(64, 64));

            TextView description = new TextView(getContext());
            description.setText(i <= descriptions.length ? descriptions[i - 1] : "");
            description.setTextColor(color);
            description.setGravity(Gravity.CENTER_HORIZONTAL);
            if (i == current) {
                description.setTypeface(Typeface.DEFAULT_BOLD);
            }
            cell.addView(description);

            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
