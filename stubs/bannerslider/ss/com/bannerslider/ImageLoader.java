/*
 * Stand-in for the banner-slider library (see Slider): what a slider asks of its image loader.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(String url, ImageView imageView);
}
