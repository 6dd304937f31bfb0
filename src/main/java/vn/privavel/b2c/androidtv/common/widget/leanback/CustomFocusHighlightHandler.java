package vn.privavel.b2c.androidtv.common.widget.leanback;

import android.view.View;

/**
 * The interface for plug-in implementation of the focus highlight handler
 */
public interface CustomFocusHighlightHandler {

    /**
     * Performs view initialization
     *
     * @param view The item view
     */
    void onInitializeView(View view);

    /**
     * Performs focus highlight when item focused
     *
     * @param view The item view
     * @param hasFocus Whether the item view has focus
     */
    void onItemFocused(View view, boolean hasFocus);
}
