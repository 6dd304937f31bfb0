package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Written by hand: the name the sport schedule's binding (CategoryRankingBinding) gives the
 * binding of layout/layout_progress.xml; t is the loading cover (the layout's root).
 */
public class NavigationBarBinding extends LayoutProgressBinding {
    @NonNull
    public final FrameLayout t;

    public NavigationBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        t = (FrameLayout) root;
    }
}
