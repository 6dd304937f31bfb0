package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the view-binding compiler's class for layout/layout_item_season.xml
 * (a season of MoviePartitionFragment, SeasonAdapter): the layout is one text, its root.
 */
public class SeasonItemBinding implements ViewBinding {
    @NonNull
    private final CustomTextView rootView;

    private SeasonItemBinding(@NonNull CustomTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CustomTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new SeasonItemBinding((CustomTextView) inflater.inflate(R.layout.layout_item_season, parent, attachToParent));
    }
}
