/*
 * Turns the inflated terms layout into five typed fields: a WebView, the check-box container and
 * image, and Back and Agree buttons. The public constructor gathers the views in one mapBindings
 * walk. The private constructor casts each slot, tags the root and marks a pending pass.
 * executeBindings only clears the flag, since no data flows into the views. The static inflate and
 * bind helpers reach this class through DataBindingUtil.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_extra_package_base_intro.xml (TermsFragment: the terms page, the check box, Back and Agree):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class FragmentExtraPackageBaseIntroBinding extends ViewDataBinding {
    /**
     * Slots 0 to 4 must match the size 5 passed to mapBindings and the five casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webview_intro, 0);
        sViewsWithIds.put(R.id.checkbox_container, 1);
        sViewsWithIds.put(R.id.image_checkbox, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.button_agree, 4);
    }

    @NonNull
    public final WebView webviewIntro;

    @NonNull
    public final LinearLayout checkboxContainer;

    @NonNull
    public final ImageView imageCheckbox;

    @NonNull
    public final CustomButton buttonBack;

    @NonNull
    public final CustomButton buttonAgree;

    /**
     * Starts with all bits set, becomes 1 in invalidateAll and 0 when executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentExtraPackageBaseIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, image_checkbox is stored at index 2 and becomes imageCheckbox. A missing id
        // leaves that field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentExtraPackageBaseIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.webviewIntro = (WebView) bindings[0];
        this.checkboxContainer = (LinearLayout) bindings[1];
        this.imageCheckbox = (ImageView) bindings[2];
        this.buttonBack = (CustomButton) bindings[3];
        this.buttonAgree = (CustomButton) bindings[4];
        // Tags the root so that bind on this view returns this instance.
        setRootTag(root);
        // Marks a first pass as pending and asks the base class to schedule it.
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
        // The layout has no variables, so any id is rejected.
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
    public static FragmentExtraPackageBaseIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_extra_package_base_intro, root, attachToRoot);
    }

    @NonNull
    public static FragmentExtraPackageBaseIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_extra_package_base_intro, null, false);
    }

    @NonNull
    public static FragmentExtraPackageBaseIntroBinding bind(@NonNull View view) {
        // Null selects the default binding component. The cast depends on this layout id mapping
        // to this class.
        return (FragmentExtraPackageBaseIntroBinding) bind(null, view, R.layout.fragment_extra_package_base_intro);
    }
}
