/*
 * Gives callers typed access to the guide item's one named text view while taking part in
 * ViewDataBinding's rebind cycle without writing any data. The constructor fills a one-slot array
 * from the id table, casts slot 0 into nameText, tags the root and schedules a pass. That pass,
 * executeBindings, only clears the dirty flag. Instances come from the static inflate or bind
 * methods, and callers then set the view's content themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_guide.xml (GuideAdapter, GuideFragment's info items):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class GuideItemBinding extends ViewDataBinding {
    /**
     * Id-to-slot table read by mapBindings: name_text goes to slot 0, so the size passed in the
     * constructor must be 1, one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_text, 0);
    }

    @NonNull
    public final CustomTextView nameText;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public GuideItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The fields are final, so the views are found here, before the private constructor runs;
        // an id missing from the inflated tree leaves its slot, and so nameText, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private GuideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (CustomTextView) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so a generic setVariable call learns the layout has no such
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_guide, root, attachToRoot);
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_guide, null, false);
    }

    @NonNull
    public static GuideItemBinding bind(@NonNull View view) {
        return (GuideItemBinding) bind(null, view, R.layout.layout_item_guide);
    }
}
