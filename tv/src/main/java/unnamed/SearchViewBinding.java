package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the view-binding class for layout/layout_search_view.xml, the
 * content CustomSearchView inflates into itself (a merge layout): its hint and text.
 */
public final class SearchViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final CustomTextView hint;
    @NonNull
    public final CustomTextView text;

    private SearchViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.hint = rootView.findViewById(R.id.hint);
        this.text = rootView.findViewById(R.id.text);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.layout_search_view, parent);
        return new SearchViewBinding(parent);
    }
}
