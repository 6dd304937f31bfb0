/*
 * Abstract data-binding holder for the left-menu kid item layout. It keeps references to the root
 * frame, the group image, the image and the title. Instances come from inflate, which inflates the
 * layout through the data-binding runtime and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pio.enf.navigatiON.R;

public abstract class LayoutItemMenuLeftKidBinding extends ViewDataBinding {

    public final FrameLayout mRoot;

    public final ImageView mGroupImage;

    public final ImageView mImage;

    public final TextView mTitle;

    public LayoutItemMenuLeftKidBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            FrameLayout mRoot,
            ImageView mGroupImage,
            ImageView mImage,
            TextView mTitle
                                          ) {
        // The third argument is passed to ViewDataBinding as its local field count.
        super(bindingComponent, view, localFieldCount);
        this.mRoot = mRoot;
        this.mGroupImage = mGroupImage;
        this.mImage = mImage;
        this.mTitle = mTitle;
    }

    public static LayoutItemMenuLeftKidBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
                                                      ) {
        // Uses the app-wide default binding component from DataBindingUtil, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemMenuLeftKidBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent
                                                      ) {
        // inflateInternal returns the binding generated for this layout id. The cast holds only
        // while that binding extends this class.
        return (LayoutItemMenuLeftKidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_menu_left_kid, root, attachToRoot, bindingComponent);
    }
}
