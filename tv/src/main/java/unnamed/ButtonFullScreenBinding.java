/*
 * Inflates the full-screen button layout and looks up its icon and title by id, failing fast when
 * either is absent. It keeps no dirty state and schedules nothing. inflate does all the work once
 * and returns an object holding three final view references, the root among them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the view-binding compiler's class for layout/button_full_screen.xml (MultiCamFragment's
 * full-screen button: its icon and its title).
 */
public class ButtonFullScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CustomImageView iconButtonFullScreen;

    @NonNull
    public final CustomTextView titleButtonFullScreen;

    private ButtonFullScreenBinding(@NonNull LinearLayoutCompat rootView, @NonNull CustomImageView iconButtonFullScreen, @NonNull CustomTextView titleButtonFullScreen) {
        this.rootView = rootView;
        this.iconButtonFullScreen = iconButtonFullScreen;
        this.titleButtonFullScreen = titleButtonFullScreen;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view on the next line makes rootView the layout
        // itself rather than parent, while parent still supplies layout params. The cast fails if
        // the layout root is not a LinearLayoutCompat.
        LinearLayoutCompat rootView = (LinearLayoutCompat) inflater.inflate(R.layout.button_full_screen, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) parent.addView(rootView);
        CustomImageView iconButtonFullScreen = rootView.findViewById(R.id.icon_button_full_screen);
        // Throws before any binding is built, with the id's resource name in the message.
        if (iconButtonFullScreen == null) throw missing(rootView, R.id.icon_button_full_screen);
        CustomTextView titleButtonFullScreen = rootView.findViewById(R.id.title_button_full_screen);
        if (titleButtonFullScreen == null) throw missing(rootView, R.id.title_button_full_screen);
        return new ButtonFullScreenBinding(rootView, iconButtonFullScreen, titleButtonFullScreen);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the id in package:type/entry form.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
