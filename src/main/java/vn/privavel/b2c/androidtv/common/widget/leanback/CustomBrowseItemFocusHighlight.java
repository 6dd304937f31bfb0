package vn.privavel.b2c.androidtv.common.widget.leanback;

import android.content.res.Resources;
import android.view.View;

import pio.enf.navigatiON.R;

/**
 * Scales an item on focus. Each view keeps a single CustomFocusAnimator in its tag under
 * R.id.focusAnimator.
 */
public class CustomBrowseItemFocusHighlight implements CustomFocusHighlightHandler {

    private static final int DURATION_MS = 150;

    private int mScaleIndex;
    private final boolean mUseDimmer;

    /**
     * Constructs an instance to highlight item views.
     *
     * @param scaleIndex Zoom index when the view is focused.
     * @param useDimmer Whether the focus animator uses a dimmer.
     */
    public CustomBrowseItemFocusHighlight(int scaleIndex, boolean useDimmer) {
        mScaleIndex = scaleIndex;
        mUseDimmer = useDimmer;
    }

    private CustomFocusAnimator getOrCreateAnimator(View view) {
        // The scale and dimmer are captured only when the animator is first created. Changing
        // mScaleIndex later leaves views that already have an animator unchanged.
        CustomFocusAnimator animator = (CustomFocusAnimator) view.getTag(R.id.focusAnimator);
        if (animator == null) {
            animator = new CustomFocusAnimator(view, getScale(view.getResources()), mUseDimmer,
                    DURATION_MS);
            view.setTag(R.id.focusAnimator, animator);
        }
        return animator;
    }

    /**
     * Indexes 1 to 4 map to scale fraction resources. Any other index returns 0.
     */
    public static int getResId(int scaleIndex) {
        switch(scaleIndex) {
            case 1:
                return R.fraction.scaleLevel1;
            case 2:
                return R.fraction.scaleLevel2;
            case 3:
                return R.fraction.scaleLevel3;
            case 4:
                return R.fraction.scaleLevel4;
        }
        return 0;
    }

    private float getScale(Resources res) {
        // Index 0 means no zoom. A fraction of 110% read with base 1 gives 1.1.
        return mScaleIndex == 0
                ? 1f
                : res.getFraction(getResId(mScaleIndex), 1, 1);
    }

    @Override
    public void onInitializeView(View view) {
        getOrCreateAnimator(view).animateFocus(false, true);
    }

    @Override
    public void onItemFocused(View view, boolean isFocused) {
        // The selected state is set before animating, so it always follows focus.
        view.setSelected(isFocused);
        getOrCreateAnimator(view).animateFocus(isFocused, false);
    }

}
