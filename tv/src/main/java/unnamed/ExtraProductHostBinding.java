/*
 * Inflates the host layout and returns its root frame with the inner container frame, checking
 * that the container exists. It keeps no dirty state and runs no binding pass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the view-binding compiler's class for layout/extra_product_host.xml (ExtraProductHost:
 * the frame its own fragment stack is drawn in).
 */
public class ExtraProductHostBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ExtraProductHostBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtraProductHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root afterwards, so the result is the
        // inflated frame and not the parent; when attachToParent is true, parent must be non-null.
        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.extra_product_host, parent, false);
        if (attachToParent) parent.addView(rootView);
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container == null) throw missing(rootView, R.id.container);
        return new ExtraProductHostBinding(rootView, container);
    }

    /**
     * Builds the error from the id's resource name, so the message names the view that is missing.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
