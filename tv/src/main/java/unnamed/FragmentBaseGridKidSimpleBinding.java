package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import pio.enf.navigatiON.R;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/fragment_base_grid_kid_simple.xml (the kids' category grid, ContentGridFragment): the
 * category list's views, and the profile button.
 */
public class FragmentBaseGridKidSimpleBinding extends FragmentBaseGridSimpleBinding {
    @NonNull
    public final FrameLayout profileButton;

    public FragmentBaseGridKidSimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.profileButton = root.findViewById(R.id.profile_button);
    }
}
