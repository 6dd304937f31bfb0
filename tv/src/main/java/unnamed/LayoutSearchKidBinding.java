package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_search_kid.xml,
 * the kids' home's search box: its root (container) and its text.
 */
public class LayoutSearchKidBinding {
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final CustomTextView text;

    private LayoutSearchKidBinding(@NonNull LinearLayoutCompat root) {
        this.container = root;
        this.text = root.findViewById(R.id.text);
    }

    @NonNull
    public static LayoutSearchKidBinding bind(@NonNull View view) {
        return new LayoutSearchKidBinding((LinearLayoutCompat) view);
    }
}
