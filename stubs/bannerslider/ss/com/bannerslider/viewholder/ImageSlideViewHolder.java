/*
 * Stand-in for the banner-slider library (see ss.com.bannerslider.Slider): one slide of a slider.
 */
package ss.com.bannerslider.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.ImageLoader;
import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    /** The slide's picture. */
    public ImageView imageView;

    public ImageSlideViewHolder(View itemView, ImageView imageView) {
        super(itemView);
        this.imageView = imageView;
    }

    /** Loads the picture at imageUrl through the loader given to Slider.init. */
    public void bindImageSlide(String imageUrl) {
        ImageLoader loader = Slider.getImageLoader();
        if (loader != null) loader.loadImage(imageUrl, imageView);
    }
}
