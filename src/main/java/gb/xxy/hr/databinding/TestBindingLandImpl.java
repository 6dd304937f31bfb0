/*
 * Binds the variant of the test layout that holds three buttons in each of paneA and paneB,
 * locating its views once through sViewsWithIds and mapBindings and handing them to TestBinding.
 * Six image views get click listeners tagged with source ids, and _internalCallbackOnClick maps
 * each id to one HomeScreen method on whatever mHandlers holds at click time. mDirtyFlags, guarded
 * by this object's monitor, tracks pending work: invalidateAll and setHandlers set bits, and
 * executeBindings takes them, wiring listeners only on an invalidate-all pass.
 */
package gb.xxy.hr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gb.xxy.hr.R;

public class TestBindingLandImpl extends TestBinding implements gb.xxy.hr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 7 to 24, each button container sitting just before its TexView; slots 0 to
        // 6 are not listed and hold the top ConstraintLayout and the six clickable images.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentwrapp, 7);
        sViewsWithIds.put(R.id.pane_a, 8);
        sViewsWithIds.put(R.id.pane_a_button1, 9);
        sViewsWithIds.put(R.id.TexView1, 10);
        sViewsWithIds.put(R.id.pane_a_button2, 11);
        sViewsWithIds.put(R.id.TexView2, 12);
        sViewsWithIds.put(R.id.pane_a_button3, 13);
        sViewsWithIds.put(R.id.TexView3, 14);
        sViewsWithIds.put(R.id.pane_b, 15);
        sViewsWithIds.put(R.id.pane_b_button1, 16);
        sViewsWithIds.put(R.id.TexView4, 17);
        sViewsWithIds.put(R.id.pane_b_button2, 18);
        sViewsWithIds.put(R.id.TexView6, 19);
        sViewsWithIds.put(R.id.pane_b_button3, 20);
        sViewsWithIds.put(R.id.TexView7, 21);
        sViewsWithIds.put(R.id.hiddenoption, 22);
        sViewsWithIds.put(R.id.animationimage, 23);
        sViewsWithIds.put(R.id.listening, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public TestBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots span indices 0 to 24, one fewer than TestBindingImpl, because this layout maps
        // no left, right or paneC views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TestBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null goes to leftA to leftC, paneC and rightA to rightC, which have no slot here, while
        // the six pane button fields come from slots 9, 11, 13, 16, 18 and 20.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , null
            , null
            , null
            , null
            );
        // The views from slots 0 to 6 are now held directly, so their tags are cleared before
        // setRootTag ties this binding to root.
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
        mCallback6 = new gb.xxy.hr.generated.callback.OnClickListener(this, 6);
        mCallback4 = new gb.xxy.hr.generated.callback.OnClickListener(this, 4);
        mCallback2 = new gb.xxy.hr.generated.callback.OnClickListener(this, 2);
        mCallback5 = new gb.xxy.hr.generated.callback.OnClickListener(this, 5);
        mCallback3 = new gb.xxy.hr.generated.callback.OnClickListener(this, 3);
        mCallback1 = new gb.xxy.hr.generated.callback.OnClickListener(this, 1);
        // Drops the all-ones initial value down to the 0x2 bit, the only bit executeBindings acts
        // on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding a pending 0x1, which needs no view work
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, so a lone 0x1 from setHandlers still counts as pending until
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; anything else returns false, and a non-HomeScreen value for
        // id 1 throws ClassCastException on the cast.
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
        // Written before the flag change and notification, so observers and the next click both
        // see the new handler.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields there is no field whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock keeps any bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gb.xxy.hr.fragments.HomeScreen Handlers = mHandlers;
            // Example: the constructor's pass sees 0x2 and wires all six; a later setHandlers pass
            // sees only 0x1 and skips this, which is enough because clicks look up mHandlers
            // themselves.
            if ((dirtyFlags & 0x2L) != 0) {
                this.helpAndSupport.setOnClickListener(mCallback3);
                this.mainExit.setOnClickListener(mCallback6);
                this.mainSelf.setOnClickListener(mCallback1);
                this.mainSettings.setOnClickListener(mCallback5);
                this.mainUsb.setOnClickListener(mCallback4);
                this.mainWifi.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handlers != null
        boolean Handlers1 = false;
        // A single read keeps the null check and the call on the same object within each case.
        gb.xxy.hr.fragments.HomeScreen Handlers = mHandlers;
        // Example: tapping mainExit fires mCallback6 with id 6, reaching case 6 and exit(); a null
        // handler makes the tap a no-op.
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
