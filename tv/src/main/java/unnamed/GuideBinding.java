/*
 * Binds twelve views: a group list, a grid of guide items, an empty text, a content layout, an
 * icon, member, point and rank texts, an info layout, a second list, and description and advice
 * texts. The static table gives the twelve ids slots 0 to 11. The constructor fills them from one
 * walk of the inflated tree and keeps each as a typed public field, and tagging the root ties this
 * binding to the view. No data is bound, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_guide.xml (GuideFragment: the guide list and the membership panel):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class GuideBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run 0 to 11 in the order the constructor reads them. Inserting a view in the
        // middle means renumbering every later slot and its cast.
        sViewsWithIds.put(R.id.group_list, 0);
        sViewsWithIds.put(R.id.guide_list, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.member_text, 5);
        sViewsWithIds.put(R.id.point_text, 6);
        sViewsWithIds.put(R.id.rank_text, 7);
        sViewsWithIds.put(R.id.info_layout, 8);
        // The same id sits at slot 2 in the product-list binding. Slots are kept per class, so
        // each table is read only by its own constructor.
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.description_text, 10);
        sViewsWithIds.put(R.id.advise_text, 11);
    }

    @NonNull
    public final RecyclerView groupList;
    @NonNull
    public final CustomVerticalGridView guideList;
    @NonNull
    public final CustomTextView emptyView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CustomTextView memberText;
    @NonNull
    public final CustomTextView pointText;
    @NonNull
    public final CustomTextView rankText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTextView descriptionText;
    @NonNull
    public final CustomTextView adviseText;

    private long mDirtyFlags = -1L;

    public GuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the array mapBindings fills, one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.groupList = (RecyclerView) bindings[0];
        // guide_list is cast to CustomVerticalGridView, while group_list and recycler_view are
        // plain RecyclerViews, so each id must keep that view class in the layout.
        this.guideList = (CustomVerticalGridView) bindings[1];
        this.emptyView = (CustomTextView) bindings[2];
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.iconImage = (ImageView) bindings[4];
        this.memberText = (CustomTextView) bindings[5];
        this.pointText = (CustomTextView) bindings[6];
        this.rankText = (CustomTextView) bindings[7];
        this.infoLayout = (LinearLayout) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        this.descriptionText = (CustomTextView) bindings[10];
        this.adviseText = (CustomTextView) bindings[11];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the twelve views; clearing the flag ends the pending
            // state.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_guide, root, attachToRoot);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached, and its layout params are not built
        // from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_guide, null, false);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View view) {
        return (GuideBinding) bind(null, view, R.layout.fragment_guide);
    }
}
