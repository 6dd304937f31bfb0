/*
 * Binds one survey row: a banner image, name and description texts, and a SurveyModel variable.
 * setModel stores the model, sets bit 1 of mDirtyFlags under the lock and requests a rebind.
 * executeBindings then takes and clears the flags. If that bit was set and a model is present, it
 * writes the name and description and starts a Glide load of the banner into the image view.
 * Several setModel calls before one rebind end in a single pass that shows only the last model.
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
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/layout_item_survey.xml (SurveyListAdapter):
 * the views with ids, looked up once when the layout is bound, and the layout's variable 'model'.
 */
public class ItemSurveyBinding extends ViewDataBinding {
    /**
     * The three slots follow these entries and are cast in this order to banner, name and desc.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.survey_banner, 0);
        sViewsWithIds.put(R.id.survey_name, 1);
        sViewsWithIds.put(R.id.survey_desc, 2);
    }

    @NonNull
    public final ImageView banner;
    @NonNull
    public final CustomTextView name;
    @NonNull
    public final CustomTextView desc;

    /**
     * Stays null until setModel is called; a null model leaves the three views as they were on the
     * next pass.
     */
    @Nullable
    private vn.brivinia.mytvb2c.model.SurveyModel mModel;

    /**
     * Every bit is set at first, and the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemSurveyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.banner = (ImageView) bindings[0];
        this.name = (CustomTextView) bindings[1];
        this.desc = (CustomTextView) bindings[2];
        setRootTag(root);
        // The initial rebind finds mModel null, so it clears the flag and writes nothing.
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

    /** The layout's one variable: the row's model, shown by the next executeBindings. */
    public void setModel(@Nullable vn.brivinia.mytvb2c.model.SurveyModel model) {
        // Stored before the flag is raised, so the rebind that the flag triggers reads this model.
        this.mModel = model;
        synchronized (this) {
            // The OR keeps any bits already pending. Bit 1 is the only bit that executeBindings
            // tests.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public vn.brivinia.mytvb2c.model.SurveyModel getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model changes only through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a setModel that lands after this point
            // raises bit 1 again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so the null check and all three writes use the same model.
        vn.brivinia.mytvb2c.model.SurveyModel m = mModel;
        // For example, after setModel(x) the flags are 1 and x is non-null, so the views update.
        // After setModel(null) the flags are 1 but m is null, so nothing is written, although the
        // flags are still cleared.
        if ((dirtyFlags & 1L) != 0 && m != null) {
            name.setText(m.getSurveyName());
            desc.setText(m.getSurveyDesc());
            // Glide ties this request to the banner view, and loading into the same view replaces
            // any earlier request for it, so a reused row does not keep loading the previous
            // banner.
            com.bumptech.glide.Glide.with(banner).load(m.getBanner()).into(banner);
        }
    }

    @NonNull
    public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_survey, root, attachToRoot);
    }

    @NonNull
    public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_survey, null, false);
    }

    @NonNull
    public static ItemSurveyBinding bind(@NonNull View view) {
        // The view passed in is expected to be the root of an inflated layout_item_survey.
        return (ItemSurveyBinding) bind(null, view, R.layout.layout_item_survey);
    }
}
