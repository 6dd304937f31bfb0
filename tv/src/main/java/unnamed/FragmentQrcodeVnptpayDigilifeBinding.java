/*
 * Binds a screen of two images, a container, a title and three buttons. A static id table assigns
 * the slots, the constructor fills them from one walk of the inflated tree, stores each view as a
 * typed public field, and then marks everything dirty. Since the layout carries no expressions,
 * the rebind pass only resets the dirty flag, and setVariable turns down every variable.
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

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_qrcode_vnptpay_digilife.xml (QRCodeVNPTPayFragment: the code, the wallet's picture, the countdown, Back, Done, New code):
 * the views with ids, looked up once when the layout is bound.
 */
public class FragmentQrcodeVnptpayDigilifeBinding extends ViewDataBinding {
    /**
     * Seven entries with slots 0 to 6, matching the 7 passed to mapBindings; a view whose id is
     * not in this table is never stored.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logo, 0);
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_primary, 4);
        sViewsWithIds.put(R.id.button_secondary, 5);
        sViewsWithIds.put(R.id.button_tertiary, 6);
    }

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.view.View container;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton buttonPrimary;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton buttonSecondary;

    @NonNull
    public final vn.privavel.b2c.androidtv.common.widget.CustomButton buttonTertiary;

    private long mDirtyFlags = -1L;

    public FragmentQrcodeVnptpayDigilifeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentQrcodeVnptpayDigilifeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each index matches the slot from the static table. For example, R.id.title was put at 3
        // and is read from bindings[3]. A view of another type at that id would throw
        // ClassCastException here.
        this.logo = (android.widget.ImageView) bindings[0];
        this.icon = (android.widget.ImageView) bindings[1];
        this.container = (android.view.View) bindings[2];
        this.title = (android.widget.TextView) bindings[3];
        this.buttonPrimary = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[4];
        this.buttonSecondary = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[5];
        this.buttonTertiary = (vn.privavel.b2c.androidtv.common.widget.CustomButton) bindings[6];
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
        // Returns false for every id, telling the library this layout has no variable with that
        // id, so setting one through the generic API does nothing.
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
    public static FragmentQrcodeVnptpayDigilifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and builds its binding from the layout id. The result is
        // returned as this class, so that id must map to this binding type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_qrcode_vnptpay_digilife, root, attachToRoot);
    }
}
