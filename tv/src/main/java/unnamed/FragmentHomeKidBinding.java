/*
 * Binds the kids' home layout to sixteen views, two of which are included layouts wrapped in their
 * own binding classes. mapBindings walks the tree once with the sixteen-entry id table and no
 * include table, so the included search box and loading cover arrive as plain views. The
 * constructor passes each of those two to its layout's static bind to get a nested binding, and
 * casts the rest straight into final fields. After construction the root carries this binding, and
 * the dirty flag only records whether the empty first rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_home_kid.xml
 * (the kids' home, HomeKidFragment): the views with ids, looked up once when the layout is bound,
 * and the included search box and loading cover.
 */
public class FragmentHomeKidBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 0 to 15 without gaps, and each must equal the index the private
        // constructor reads. For example, R.id.search_view maps to 6, the slot that becomes
        // LayoutSearchKidBinding.
        sViewsWithIds.put(R.id.recycler, 0);
        sViewsWithIds.put(R.id.button_play, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.group_event, 3);
        sViewsWithIds.put(R.id.poster, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.icon_event, 9);
        sViewsWithIds.put(R.id.button_next, 10);
        sViewsWithIds.put(R.id.button_prev, 11);
        sViewsWithIds.put(R.id.loading_progress, 12);
        sViewsWithIds.put(R.id.line_description, 13);
        sViewsWithIds.put(R.id.avatar_container, 14);
        sViewsWithIds.put(R.id.avatar, 15);
    }

    @NonNull
    public final CustomVerticalGridView recycler;
    @NonNull
    public final LinearLayoutCompat buttonPlay;
    @NonNull
    public final StyledPlayerView playerView;
    @NonNull
    public final LinearLayoutCompat groupEvent;
    @NonNull
    public final CustomImageView poster;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final LayoutSearchKidBinding searchView;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final CustomTextView description;
    @NonNull
    public final CustomImageView iconEvent;
    @NonNull
    public final CustomImageView buttonNext;
    @NonNull
    public final CustomImageView buttonPrev;
    @NonNull
    public final LayoutProgressBinding loadingProgress;
    @NonNull
    public final View lineDescription;
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final CustomImageView avatar;

    private long mDirtyFlags = -1L;

    public FragmentHomeKidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots for indices 0 to 15 in sViewsWithIds; the count must exceed the largest
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentHomeKidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recycler = (CustomVerticalGridView) bindings[0];
        this.buttonPlay = (LinearLayoutCompat) bindings[1];
        this.playerView = (StyledPlayerView) bindings[2];
        this.groupEvent = (LinearLayoutCompat) bindings[3];
        this.poster = (CustomImageView) bindings[4];
        this.content = (ConstraintLayout) bindings[5];
        // The include must keep the search_view id, or slot 6 stays null and bind is handed a null
        // view.
        this.searchView = LayoutSearchKidBinding.bind((View) bindings[6]);
        this.title = (CustomTextView) bindings[7];
        this.description = (CustomTextView) bindings[8];
        this.iconEvent = (CustomImageView) bindings[9];
        this.buttonNext = (CustomImageView) bindings[10];
        this.buttonPrev = (CustomImageView) bindings[11];
        // Same pattern for the loading cover at slot 12: its nested binding covers only the
        // included subtree.
        this.loadingProgress = LayoutProgressBinding.bind((View) bindings[12]);
        // Typed as a plain View, so any view class may carry line_description.
        this.lineDescription = (View) bindings[13];
        this.avatarContainer = (FrameLayout) bindings[14];
        this.avatar = (CustomImageView) bindings[15];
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
            // True from construction until the first executeBindings, since the flag goes from -1
            // to 1 to 0.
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
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentHomeKidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_kid, root, attachToRoot);
    }

    @NonNull
    public static FragmentHomeKidBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_kid, null, false);
    }

    @NonNull
    public static FragmentHomeKidBinding bind(@NonNull View view) {
        // Looks up the binding for a root inflated from fragment_home_kid; null selects the
        // default binding component.
        return (FragmentHomeKidBinding) bind(null, view, R.layout.fragment_home_kid);
    }
}
