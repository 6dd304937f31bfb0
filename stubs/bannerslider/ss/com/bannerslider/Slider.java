/*
 * Stand-in for the banner-slider library (ss.com.bannerslider), which the registry does not serve.
 * Written from the TV app's calls only: App.onCreate hands Slider one image loader, which the
 * slides then use to load their pictures; the profile user guide shows a Slider view, gives it a
 * SliderAdapter and listens (field a) for the slide shown.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * A row of image slides, one page wide each, that pages sideways: by swiping, or on a TV by
 * moving the focus to the next or previous slide. Each page is a focusable image that the
 * adapter fills.
 */
public class Slider extends FrameLayout {
    private static ImageLoader imageLoader;

    /** Told the position of the slide shown, each time it changes (the app's name for it). */
    public Function1<? super Integer, Unit> a;

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private SliderAdapter adapter;
    private int selectedSlide = RecyclerView.NO_POSITION;

    public Slider(@NonNull Context context) {
        this(context, null);
    }

    public Slider(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSlideShown(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the loader every slider uses for its images. */
    public static void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /** The loader given to init, or null before it. */
    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Shows the adapter's slides, from the first. */
    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        selectedSlide = RecyclerView.NO_POSITION;
        pager.setAdapter(new Pages());
        if (adapter.getItemCount() > 0) setSelectedSlide(0);
    }

    /** Pages to the slide at position. */
    public void setSelectedSlide(int position) {
        pager.scrollToPosition(position);
        onSlideShown(position);
    }

    public int getSelectedSlidePosition() {
        return selectedSlide;
    }

    private void onSlideShown(int position) {
        if (position == RecyclerView.NO_POSITION || position == selectedSlide) return;
        selectedSlide = position;
        if (a != null) a.invoke(position);
    }

    /** The slides: a page-wide frame each, holding the focusable image. */
    private final class Pages extends RecyclerView.Adapter<ImageSlideViewHolder> {
        @NonNull
        @Override
        public ImageSlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(parent.getContext());
            image.setFocusable(true);
            page.addView(image, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ImageSlideViewHolder(page, image);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageSlideViewHolder holder, int position) {
            adapter.onBindImageSlide(position, holder);
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }
    }
}
