/*
 * Implements the slider listener interface without declaring any members of its own.
 */
package unnamed;

import com.google.android.material.slider.BaseSlider;

public class EmptySliderListener implements BaseSlider.c {
}
