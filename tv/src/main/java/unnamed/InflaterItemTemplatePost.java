/*
 * Binds one suggestion entry's layout. The constructor maps the poster and name views by id.
 * setModel stores a Content and asks for a rebind, after which executeBindings writes the
 * content's name into the text view and loads its horizontal poster with Glide. One dirty bit in
 * mDirtyFlags, read and written under this object's lock, records that a rebind is pending. The
 * static inflate and bind methods go through DataBindingUtil, which builds the binding for that
 * layout id.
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
import vn.brivinia.mytvb2c.model.SuggestionModel.Content;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_item_clip_suggestion.xml (a content of the players' suggestion panel,
 * SuggestionAdapter): its poster and name, put into the views from the bound content.
 */
public class InflaterItemTemplatePost extends ViewDataBinding {
    /**
     * Maps each view id in the layout to its slot in the array mapBindings fills: slot 0 becomes
     * poster and slot 1 becomes name, so these indices must match the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.suggestion_poster, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.suggestion_name, 1);
    }

    @NonNull
    public final CustomImageView poster;

    @NonNull
    public final CustomTextView name;

    @Nullable
    private Content mModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0, which
     * marks the model as still to be written.
     */
    private long mDirtyFlags = -1L;

    public InflaterItemTemplatePost(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the two id'd views under root and returns them in a two-slot array;
        // the count 2 must cover the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InflaterItemTemplatePost(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.poster = (CustomImageView) bindings[0];
        this.name = (CustomTextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so the first frame writes any model already set into the views.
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

    public void setModel(@Nullable Content model) {
        mModel = model;
        synchronized (this) {
            // OR keeps any other pending bits, and requestRebind schedules executeBindings for a
            // later frame instead of running it now, so several setModel calls before that frame
            // lead to one write.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public Content getModel() {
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
        synchronized (this) {
            // The flag is cleared before mModel is read, so a setModel that lands while this
            // method runs sets the bit again and gets its own pass.
            mDirtyFlags = 0L;
        }
        Content model = mModel;
        // With a null model nothing is written, so a reused view keeps the name and poster it
        // showed before.
        if (model != null) {
            name.setText(model.getContentName());
            GlideApp.with(poster).load(model.getContentHorPoster()).into(poster);
        }
    }

    @NonNull
    public static InflaterItemTemplatePost inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_clip_suggestion, root, attachToRoot);
    }

    @NonNull
    public static InflaterItemTemplatePost inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_item_clip_suggestion, null, false);
    }

    @NonNull
    public static InflaterItemTemplatePost bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with no binding component; the cast
        // holds only if that layout id maps to this class.
        return (InflaterItemTemplatePost) bind(null, view, pio.enf.navigatiON.R.layout.layout_item_clip_suggestion);
    }
}
