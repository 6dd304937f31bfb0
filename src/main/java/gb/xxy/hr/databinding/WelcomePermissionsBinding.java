/*
 * Wraps the inflated welcome_permissions layout and exposes its image, two text views and root
 * ConstraintLayout as typed fields. Both inflate overloads end in bind, and callers that already
 * hold the view can call bind directly. bind looks up each required child by ID and fails fast
 * with the resource name of the first one it cannot find.
 */
package gb.xxy.hr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gb.xxy.hr.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * binding exists.
 */
public final class WelcomePermissionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Not found by ID: bind casts the root view into this field, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    private WelcomePermissionsBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imageView, @NonNull ConstraintLayout linearLayout,
                                      @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomePermissionsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so root stays the layout's own
        // root rather than the parent, which bind needs for its cast.
        View root = inflater.inflate(R.layout.welcome_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomePermissionsBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // A layout whose root is not a ConstraintLayout fails here with a ClassCastException,
            // not with the missing-view error.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            return new WelcomePermissionsBinding((ConstraintLayout) rootView, imageView, linearLayout,
                    textView, textView2);
        }
        // Turns the numeric ID into its resource name; if only textView2 returned null, id still
        // holds R.id.textView2, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
