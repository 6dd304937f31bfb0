/*
 * Stand-in for the banner-slider library (ss.com.bannerslider), which the registry does not serve.
 * Written from the TV app's calls only: App.onCreate hands Slider one image loader, which slider
 * views then use to load their pictures.
 */
package ss.com.bannerslider;

public final class Slider {
    private static ImageLoader imageLoader;

    private Slider() {
    }

    /** Sets the loader every slider uses for its images. */
    public static void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /** The loader given to init, or null before it. */
    public static ImageLoader getImageLoader() {
        return imageLoader;
    }
}
