/*
 * Inflates the image dialog's layout and returns its RelativeLayout root with the one ImageView
 * found inside, failing at once if that view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the view-binding compiler's class for layout/dialog_image.xml (ImageDialog: the
 * picture, in a RelativeLayout that ImageDialog sizes it in).
 */
public class DialogImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    private DialogImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to the parent only when asked, so with
        // attachToParent true the parent must not be null.
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.dialog_image, parent, false);
        if (attachToParent) parent.addView(rootView);
        ImageView image = rootView.findViewById(R.id.image);
        // Fails here rather than on first use, with a message carrying the resource name for
        // R.id.image.
        if (image == null) throw missing(rootView, R.id.image);
        return new DialogImageBinding(rootView, image);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full package:type/entry name, so the error names the missing
        // id.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
