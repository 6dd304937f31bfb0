/*
 * Stand-in for the page-indicator view the TV app's user guide shows under its slider (com.rd,
 * not served by the registry). Written from the app's calls only: setCount and setSelection.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import pio.enf.navigatiON.R;

/** A row of dots, one per page; the dot of the selected page is marked. */
public class PageIndicatorView extends LinearLayout {
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows count dots; the selection goes back to the first when it no longer fits. */
    public void setCount(int count) {
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.indicator_dot);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        if (selection >= count) selection = 0;
        setSelection(selection);
    }

    public int getCount() {
        return getChildCount();
    }

    /** Marks the dot of page position. */
    public void setSelection(int position) {
        selection = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getSelection() {
        return selection;
    }
}
