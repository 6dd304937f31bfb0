/*
 * Holds seventeen views of the profile detail screen and one variable, a profile model whose name
 * is written into nameInput. setModel stores the profile, sets bit 1 of the dirty flags and
 * schedules a pass. executeBindings then takes and clears the flags under the lock and, if bit 1
 * was set and a model is present, copies the profile name into the text field. All other views are
 * only referenced, so callers set their state themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.brivinia.mytvb2c.model.AccountProfileModel;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/fragment_account_profile_detail.xml (AccountProfileDetailFragment, which reads the views
 * under the short names of the app's build): the views with ids, looked up once when the layout is
 * bound, and the variable model, which puts the profile's name in the name field (nameInput).
 */
public class FragmentAccountProfileDetailBinding extends ViewDataBinding {
    /**
     * Slots 0 to 16 must match both the casts in the private constructor and the count of 17 given
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 0);
        sViewsWithIds.put(R.id.bg_avatar, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.kid_badge, 3);
        sViewsWithIds.put(R.id.avatar_hint, 4);
        sViewsWithIds.put(R.id.name_panel, 5);
        sViewsWithIds.put(R.id.name_input, 6);
        sViewsWithIds.put(R.id.kid_switch, 7);
        sViewsWithIds.put(R.id.kid_check, 8);
        sViewsWithIds.put(R.id.kid_hint, 9);
        sViewsWithIds.put(R.id.button_save, 10);
        sViewsWithIds.put(R.id.button_delete, 11);
        sViewsWithIds.put(R.id.button_back, 12);
        sViewsWithIds.put(R.id.favourite_panel, 13);
        sViewsWithIds.put(R.id.favourite_grid, 14);
        sViewsWithIds.put(R.id.button_save_favourite, 15);
        sViewsWithIds.put(R.id.button_edit_name, 16);
    }

    @NonNull
    public final CustomTextView header;
    @NonNull
    public final FrameLayout bgAvatar;
    @NonNull
    public final CustomImageView avatar;
    @NonNull
    public final CustomImageView kidBadge;
    @NonNull
    public final CustomTextView avatarHint;
    @NonNull
    public final LinearLayout namePanel;
    @NonNull
    public final CustomTextView nameInput;
    @NonNull
    public final LinearLayout kidSwitch;
    @NonNull
    public final CustomImageView kidCheck;
    @NonNull
    public final CustomTextView kidHint;
    @NonNull
    public final CustomButton buttonSave;
    @NonNull
    public final CustomButton buttonDelete;
    @NonNull
    public final CustomButton buttonBack;
    @NonNull
    public final LinearLayout favouritePanel;
    @NonNull
    public final CustomVerticalGridView favouriteGrid;
    @NonNull
    public final CustomButton buttonSaveFavourite;
    @NonNull
    public final CustomButton buttonEditName;

    /**
     * Null until setModel is called; a null model leaves nameInput untouched instead of clearing
     * it.
     */
    @Nullable
    private AccountProfileModel.Profile model;

    /**
     * Bit 1 means the model must be written out; the initial -1 holds that bit too, so the first
     * pass binds whatever model has been set by then.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountProfileDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentAccountProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.header = (CustomTextView) bindings[0];
        this.bgAvatar = (FrameLayout) bindings[1];
        this.avatar = (CustomImageView) bindings[2];
        this.kidBadge = (CustomImageView) bindings[3];
        this.avatarHint = (CustomTextView) bindings[4];
        this.namePanel = (LinearLayout) bindings[5];
        // nameInput is the only view that executeBindings writes to.
        this.nameInput = (CustomTextView) bindings[6];
        this.kidSwitch = (LinearLayout) bindings[7];
        this.kidCheck = (CustomImageView) bindings[8];
        this.kidHint = (CustomTextView) bindings[9];
        this.buttonSave = (CustomButton) bindings[10];
        this.buttonDelete = (CustomButton) bindings[11];
        this.buttonBack = (CustomButton) bindings[12];
        this.favouritePanel = (LinearLayout) bindings[13];
        this.favouriteGrid = (CustomVerticalGridView) bindings[14];
        this.buttonSaveFavourite = (CustomButton) bindings[15];
        this.buttonEditName = (CustomButton) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Several calls before a pass runs bind only the last model, since the bit is already set and
     * executeBindings reads the field when it runs. Example: setModel(a) then setModel(b) gives
     * one pass that shows b's name.
     */
    public void setModel(@Nullable AccountProfileModel.Profile model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public AccountProfileModel.Profile getModel() {
        return model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 1, the only flag in use, so the next pass rewrites the name.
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one synchronized block means a setModel that arrives during
            // the pass sets the flag again for the pass it schedules, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after setModel(p) the flags are 1, the test passes and nameInput shows
        // p.getProfileName(); after invalidateAll with no model the bit is set but nothing is
        // written.
        if ((dirtyFlags & 1L) != 0 && model != null) {
            nameInput.setText(model.getProfileName());
        }
    }

    @NonNull
    public static FragmentAccountProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_profile_detail, root, attachToRoot);
    }

    @NonNull
    public static FragmentAccountProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_profile_detail, null, false);
    }

    @NonNull
    public static FragmentAccountProfileDetailBinding bind(@NonNull View view) {
        // For a view inflated from this layout elsewhere; the binding's fields point into that
        // existing tree.
        return (FragmentAccountProfileDetailBinding) bind(null, view, R.layout.fragment_account_profile_detail);
    }
}
