package vn.privavel.b2c.androidtv.common.widget.leanback;

import android.view.View;

/**
 * Grows a view to its focus scale when it gains focus and back when it loses it, over the given
 * duration (at once when immediate). With the dimmer, an unfocused view is drawn dimmer.
 */
final class CustomFocusAnimator {
    private static final float DIMMED_ALPHA = 0.6f;

    private final View mView;
    private final float mScale;
    private final boolean mUseDimmer;
    private final int mDuration;

    CustomFocusAnimator(View view, float scale, boolean useDimmer, int duration) {
        mView = view;
        mScale = scale;
        mUseDimmer = useDimmer;
        mDuration = duration;
    }

    void animateFocus(boolean select, boolean immediate) {
        float scale = select ? mScale : 1f;
        float alpha = select || !mUseDimmer ? 1f : DIMMED_ALPHA;
        mView.animate().cancel();
        if (immediate) {
            mView.setScaleX(scale);
            mView.setScaleY(scale);
            mView.setAlpha(alpha);
        } else {
            mView.animate().scaleX(scale).scaleY(scale).alpha(alpha).setDuration(mDuration).start();
        }
    }
}
