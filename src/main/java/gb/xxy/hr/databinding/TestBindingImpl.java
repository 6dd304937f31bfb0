/*
 * Binds one variant of the test layout: it locates the views once through sViewsWithIds and
 * mapBindings, hands them to TestBinding, and wires six image views to click listeners. Each
 * listener carries a source id, and _internalCallbackOnClick turns that id into a call on the
 * current mHandlers. mDirtyFlags, guarded by this object's monitor, records pending work;
 * invalidateAll and setHandlers set bits and request a rebind, and executeBindings takes them,
 * attaching listeners only when the invalidate-all bit is set.
 */
package gb.xxy.hr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.xxy.hr.R;

public class TestBindingImpl extends TestBinding implements gb.xxy.hr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 25 of the bindings array; slots 0 to 6 are left out here and
        // hold the top ConstraintLayout and the six clickable images, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentwrapp, 7);
        sViewsWithIds.put(R.id.pane_a, 8);
        sViewsWithIds.put(R.id.left_a, 9);
        sViewsWithIds.put(R.id.TexView1, 10);
        sViewsWithIds.put(R.id.right_a, 11);
        sViewsWithIds.put(R.id.TexView2, 12);
        sViewsWithIds.put(R.id.pane_b, 13);
        sViewsWithIds.put(R.id.left_b, 14);
        sViewsWithIds.put(R.id.TexView3, 15);
        sViewsWithIds.put(R.id.right_b, 16);
        sViewsWithIds.put(R.id.TexView4, 17);
        sViewsWithIds.put(R.id.pane_c, 18);
        sViewsWithIds.put(R.id.left_c, 19);
        sViewsWithIds.put(R.id.TexView6, 20);
        sViewsWithIds.put(R.id.right_c, 21);
        sViewsWithIds.put(R.id.TexView7, 22);
        sViewsWithIds.put(R.id.hiddenoption, 23);
        sViewsWithIds.put(R.id.animationimage, 24);
        sViewsWithIds.put(R.id.listening, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;

    public TestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 to 25, listening being the highest; sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The paneA and paneB button arguments are null because no slot is mapped for them in this
        // variant.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Clears the tags on the views from slots 0 to 6 now that they are held directly;
        // setRootTag then ties this binding to root.
        this.helpAndSupport.setTag(null);
        this.mainExit.setTag(null);
        this.mainSelf.setTag(null);
        this.mainSettings.setTag(null);
        this.mainUsb.setTag(null);
        this.mainWifi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new gb.xxy.hr.generated.callback.OnClickListener(this, 5);
        mCallback8 = new gb.xxy.hr.generated.callback.OnClickListener(this, 2);
        mCallback12 = new gb.xxy.hr.generated.callback.OnClickListener(this, 6);
        mCallback10 = new gb.xxy.hr.generated.callback.OnClickListener(this, 4);
        mCallback9 = new gb.xxy.hr.generated.callback.OnClickListener(this, 3);
        mCallback7 = new gb.xxy.hr.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with only the invalidate-all bit, so the first pass
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setHandlers, even though
            // executeBindings does no view work for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and it must be a HomeScreen or the cast throws
        // ClassCastException; other ids return false.
        if (1 == variableId) {
            setHandlers((gb.xxy.hr.fragments.HomeScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable gb.xxy.hr.fragments.HomeScreen Handlers) {
        // Clicks read mHandlers when they happen, so a new handler takes effect at once; the dirty
        // bit and rebind keep the binding state in step.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for every field, since the binding observes 0 fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gb.xxy.hr.fragments.HomeScreen Handlers = mHandlers;
            // A pass holding only 0x1 from setHandlers skips this block; the listeners stay as
            // they are because they fetch the handler on each click.
            if ((dirtyFlags & 0x2L) != 0) {
                this.helpAndSupport.setOnClickListener(mCallback9);
                this.mainExit.setOnClickListener(mCallback12);
                this.mainSelf.setOnClickListener(mCallback7);
                this.mainSettings.setOnClickListener(mCallback11);
                this.mainUsb.setOnClickListener(mCallback10);
                this.mainWifi.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handlers != null
        boolean Handlers1 = false;
        // Reads the field once so the null check and the call in a case use the same handler.
        gb.xxy.hr.fragments.HomeScreen Handlers = mHandlers;
        // Example: tapping mainUsb fires mCallback10 with id 4, reaching case 4 and usb(); with no
        // handler the tap does nothing, and an id outside 1 to 6 matches no case.
        switch(sourceId) {
            case 1: {
                Handlers1 = (Handlers) != (null);
                if (Handlers1) {
                    Handlers.startself();
                }
                break;
            }
            case 2: {
                Handlers1 = (Handlers) != (null);
                if (Handlers1) {
                    Handlers.startwifi();
                }
                break;
            }
            case 3: {
                Handlers1 = (Handlers) != (null);
                if (Handlers1) {
                    Handlers.support();
                }
                break;
            }
            case 4: {
                Handlers1 = (Handlers) != (null);
                if (Handlers1) {
                    Handlers.usb();
                }
                break;
            }
            case 5: {
                Handlers1 = (Handlers) != (null);
                if (Handlers1) {
                    Handlers.settings();
                }
                break;
            }
            case 6: {
                Handlers1 = (Handlers) != (null);
                if (Handlers1) {
                    Handlers.exit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handlers
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
