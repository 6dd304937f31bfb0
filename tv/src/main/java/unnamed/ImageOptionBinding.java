/*
 * Holds a voting answer's picture and label and copies the bound choice's text into the label.
 * setModel stores the choice, raises the dirty bit and schedules a pass. executeBindings then
 * clears the flags and writes getChoiceText into the label, so the text shows on a later frame,
 * not during the call. The picture is never touched here. Because setVariable refuses every id,
 * setModel is the only way to supply a choice.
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
import vn.brivinia.mytvb2c.model.VotingModel.Choice;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_voting_question_image.xml (a picture answer of the voting panel,
 * VotingOptionAdapter): its picture and label, the label put from the bound choice.
 */
public class ImageOptionBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.label, 1);
    }

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CustomTextView label;

    /**
     * Last choice passed to setModel; getModel returns it even before a pass has shown it.
     */
    @Nullable
    private Choice mModel;

    private long mDirtyFlags = -1L;

    public ImageOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: image at 0, label at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (CustomImageView) bindings[0];
        this.label = (CustomTextView) bindings[1];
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

    public void setModel(@Nullable Choice model) {
        mModel = model;
        synchronized (this) {
            // ORs instead of assigning so pending bits already set are kept; with bit 1 the only
            // one used, the result is 1 either way.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public Choice getModel() {
        return mModel;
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
        // Flags are cleared before mModel is read, so a setModel arriving in between raises the
        // bit again and earns another pass showing the newer choice.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        Choice model = mModel;
        // A null model leaves the label's current text as it was; the label is not cleared.
        if (model != null) {
            label.setText(model.getChoiceText());
        }
    }

    @NonNull
    public static ImageOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_voting_question_image, root, attachToRoot);
    }

    @NonNull
    public static ImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the top element's layout_ attributes wait until the view is added to a
        // container.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_voting_question_image, null, false);
    }

    @NonNull
    public static ImageOptionBinding bind(@NonNull View view) {
        return (ImageOptionBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_voting_question_image);
    }
}
