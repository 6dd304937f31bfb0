/*
 * Stand-in for the banner-slider library (see ss.com.bannerslider.Slider): what a slider asks of
 * the app's adapter.
 */
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {
    /** How many slides there are. */
    public abstract int getItemCount();

    /** Fills the slide at position (the holder's image) before it shows. */
    public abstract void onBindImageSlide(int position, ImageSlideViewHolder viewHolder);
}
