/*
 * Exposes four views of the support home screen, found once by id: a title, a vertical menu grid,
 * a header icon and a header title. Three extra final fields alias the menu grid, header title and
 * header icon, so two names reach each of those views. The usual dirty flag marks pending passes,
 * and clearing it is all a pass does.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_support_home.xml (SupportFragment: titleSupport the screen's title, menuSupport the menu, iconHeader and titleHeader the chosen entry's icon and title):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class SupportBinding extends ViewDataBinding {
    /**
     * Slots 0 to 3 map to the four ids, so mapBindings is asked for 4 entries. Adding an id means
     * raising that count past its slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_support, 0);
        sViewsWithIds.put(R.id.menu_support, 1);
        sViewsWithIds.put(R.id.icon_header, 2);
        sViewsWithIds.put(R.id.title_header, 3);
    }

    @NonNull
    public final CustomTextView titleSupport;
    @NonNull
    public final VerticalGridView menuSupport;
    @NonNull
    public final ImageView iconHeader;
    @NonNull
    public final CustomTextView titleHeader;
    /** The names the partner service's tabs (SupportHomeFragment) give menuSupport, titleHeader and iconHeader. */
    @NonNull
    public final VerticalGridView vgvMenu;
    @NonNull
    public final CustomTextView tvHeader;
    @NonNull
    public final ImageView ivTab;

    private long mDirtyFlags = -1L;

    public SupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view not present in the tree leaves a null slot, and the field then holds null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleSupport = (CustomTextView) bindings[0];
        // The menu must be a leanback VerticalGridView in the layout, or this cast throws at
        // construction.
        this.menuSupport = (VerticalGridView) bindings[1];
        this.iconHeader = (ImageView) bindings[2];
        this.titleHeader = (CustomTextView) bindings[3];
        // Each alias is the same object as its source field, not a copy. Setting an adapter or
        // text through either name changes the one view. For example, vgvMenu == menuSupport
        // always holds here.
        this.vgvMenu = this.menuSupport;
        this.tvHeader = this.titleHeader;
        this.ivTab = this.iconHeader;
        setRootTag(root);
        // Tagging the root and then invalidating leaves one pass scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes to the flag go through this lock, as do reads in hasPendingBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no variables, so resetting the flag is the only effect.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // An unchecked generic cast. The mapper must map fragment_support_home to this class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_support_home, root, attachToRoot);
    }

    @NonNull
    public static SupportBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_support_home, null, false);
    }

    @NonNull
    public static SupportBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_support_home view, under the same mapper requirement
        // as inflate.
        return (SupportBinding) bind(null, view, R.layout.fragment_support_home);
    }
}
