/*
 * Gives typed access to the single id'd image view of the intro screen's layout. The constructor
 * has mapBindings find it once and stores it in imageInfo. The layout has no variables, so the
 * dirty-flag methods only record whether the initial pass is still pending, and executeBindings
 * writes nothing.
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

/**
 * Written by hand in place of the data-binding compiler's class for layout/fragment_intro.xml (IntroFragment: imageInfo the image):
 * the views with ids, looked up once when the layout is bound. The layout binds no variables.
 */
public class IntroBinding extends ViewDataBinding {
    /**
     * image_info goes to slot 0, the only slot the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_info, 0);
    }

    @NonNull
    public final ImageView imageInfo;

    private long mDirtyFlags = -1L;

    public IntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough for the one id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the view with this id to be an ImageView; any other class throws
        // ClassCastException during construction.
        this.imageInfo = (ImageView) bindings[0];
        setRootTag(root);
        // Sets the single dirty bit so the first frame runs executeBindings once.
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
            // True from construction until the first executeBindings clears the flag, then false
            // unless invalidateAll runs again.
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
            // With nothing to bind, this pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_intro, root, attachToRoot);
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the view is not attached, and the layout root's layout params
        // are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_intro, null, false);
    }

    @NonNull
    public static IntroBinding bind(@NonNull View view) {
        return (IntroBinding) bind(null, view, R.layout.fragment_intro);
    }
}
