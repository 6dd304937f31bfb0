/*
 * Gives typed access to one play-list row's eight views and binds a single PlayListModel, whose
 * name it writes into tvName. setModel stores the model, sets the dirty bit and runs the pending
 * bind at once. executeBindings then clears the flags and copies the name before setModel returns.
 * The other seven views are only exposed, so callers fill the index, contents and buttons
 * themselves.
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
import vn.brivinia.mytvb2c.model.PlayListModel;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_play_list.xml
 * (PlayListViewHolder): the views with ids, and its variable model, whose name is put into the row
 * when bound.
 */
public class PlayListItemBinding extends ViewDataBinding {
    /**
     * Eight ids fill slots 0 to 7, matching the size 8 given to mapBindings. divider is the only
     * slot cast to a plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_index, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_name, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.tv_contents, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_play, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_detail, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_edit, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_delete, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.divider, 7);
    }

    @NonNull
    public final CustomTextView tvIndex;
    @NonNull
    public final CustomTextView tvName;
    @NonNull
    public final CustomTextView tvContents;
    @NonNull
    public final CustomTextView btnPlay;
    @NonNull
    public final CustomTextView btnDetail;
    @NonNull
    public final CustomTextView btnEdit;
    @NonNull
    public final CustomTextView btnDelete;
    @NonNull
    public final View divider;

    /**
     * Stays null until setModel is first called. A pass queued by the constructor's invalidateAll
     * that runs before then leaves tvName as the layout set it.
     */
    @Nullable
    private PlayListModel mModel;

    private long mDirtyFlags = -1L;

    public PlayListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PlayListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvIndex = (CustomTextView) bindings[0];
        this.tvName = (CustomTextView) bindings[1];
        this.tvContents = (CustomTextView) bindings[2];
        this.btnPlay = (CustomTextView) bindings[3];
        this.btnDetail = (CustomTextView) bindings[4];
        this.btnEdit = (CustomTextView) bindings[5];
        this.btnDelete = (CustomTextView) bindings[6];
        this.divider = (View) bindings[7];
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

    /**
     * Worked case: setModel(m) with name "Rock" ORs bit 1 into the flags and requestRebind queues
     * a pass. executePendingBindings then sees hasPendingBindings true and calls executeBindings
     * right away, so tvName reads "Rock" on return and the queued pass later finds the flags at 0.
     * Passing null clears the flags without touching tvName, so the row keeps the previous name.
     */
    public void setModel(@Nullable PlayListModel model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
        executePendingBindings();
    }

    @Nullable
    public PlayListModel getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setVariable accepts no id, so the model can be set only through setModel, not through
        // the generic variable path.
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
        // The null check stops a pass without a model from changing the row. Only tvName is
        // written here.
        if (mModel != null) tvName.setText(mModel.getName());
    }

    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return is inferred as this class, so the layout must produce a
        // PlayListItemBinding or the assignment throws ClassCastException.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_play_list, root, attachToRoot);
    }
}
