/*
 * Holds the views of the tele-conference home screen, resolved once by id: a poster image, a text,
 * the time, an info group with title and description, watch-live and watch-recorded buttons, a
 * related-items label and list, and a loading placeholder. Field names differ from several ids;
 * tvTime comes from id time and btnWatchTvod from id button_watch_tvod. The slot read for each
 * field must match the table. The placeholder view is wrapped in its own LayoutProgressBinding
 * rather than kept as a raw view. A dirty flag marks pending passes, and a pass only clears it.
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
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_tele_conference_home.xml
 * (TeleConferenceHomeFragment: poster, clock, title, description, watch live / recorded, related row, loading): the views with ids, looked up once when the layout is bound.
 */
public class TeleConferenceHomeBinding extends ViewDataBinding {
    /**
     * Slots 0 to 10 map the eleven ids, which is why mapBindings below is asked for 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.image, 0);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.text, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.time, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.group_info, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.title, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.description, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_watch_live, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.button_watch_tvod, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.group_related, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.rv_related, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.shimmer, 10);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final CustomTextView text;
    /**
     * Found under id time, not tv_time. The table, not the field name, decides which view this is.
     */
    @NonNull
    public final CustomTextView tvTime;
    @NonNull
    public final ConstraintLayout groupInfo;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView tvDesc;
    @NonNull
    public final CustomButton btnWatchLive;
    @NonNull
    public final CustomButton btnWatchTvod;
    /**
     * Despite its name, this field must be a CustomTextView in the layout, or the cast throws
     * during construction.
     */
    @NonNull
    public final CustomTextView groupRelated;
    @NonNull
    public final CustomHorizontalGridView rvRelated;
    @NonNull
    public final LayoutProgressBinding shimmer;

    private long mDirtyFlags = -1L;

    public TeleConferenceHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 11-slot array in one tree walk. A missing id leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TeleConferenceHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[0];
        this.text = (CustomTextView) bindings[1];
        this.tvTime = (CustomTextView) bindings[2];
        this.groupInfo = (ConstraintLayout) bindings[3];
        this.tvTitle = (CustomTextView) bindings[4];
        this.tvDesc = (CustomTextView) bindings[5];
        this.btnWatchLive = (CustomButton) bindings[6];
        this.btnWatchTvod = (CustomButton) bindings[7];
        // The slot for group_related is cast to a text view, not a layout. It must match the real
        // view class.
        this.groupRelated = (CustomTextView) bindings[8];
        this.rvRelated = (CustomHorizontalGridView) bindings[9];
        // Slot 10 holds the raw placeholder view. LayoutProgressBinding.bind wraps it so callers
        // reach its inner views through shimmer.
        this.shimmer = LayoutProgressBinding.bind((View) bindings[10]);
        setRootTag(root);
        // Tagging the root and then invalidating schedules one pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs this write with the read in hasPendingBindings.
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
        // No variable id is accepted, so callers set every view directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. The nested shimmer binding is not touched here.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static TeleConferenceHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This three-argument inflate is the only factory in the class. Its generic result is cast
        // unchecked, so the mapper must return this class for fragment_tele_conference_home.
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.fragment_tele_conference_home, root, attachToRoot);
    }
}
