/*
 * Binds the keyconfig layout. The constructor maps the view tree into ten slots, fills the base
 * fields and clears binding tags, then schedules a first rebind. setHandlers and invalidateAll set
 * bits in mDirtyFlags under a lock. executeBindings reads and clears those bits and attaches two
 * listeners: one sends button1 clicks to the handler's save, the other sends buttonCleanKeycode
 * clicks to its cleanKeyCode.
 */
package gb.xxy.hr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.xxy.hr.R;

public class KeyconfigBindingImpl extends KeyconfigBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 to 9; slot 0 is the root, and slots 1 and 2 are the two buttons found
        // by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_home, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.spinner2, 6);
        sViewsWithIds.put(R.id.textView5, 7);
        sViewsWithIds.put(R.id.key_value, 8);
        sViewsWithIds.put(R.id.textView6, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mHandlersSaveAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersCleanKeyCodeAndroidViewViewOnClickListener;

    public KeyconfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, two tagged buttons and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private KeyconfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is button1 and slot 1 is buttonCleanKeycode, matching the constructor's parameter
        // order rather than slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.Spinner) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The binding tags are cleared once mapping is done.
        this.button1.setTag(null);
        this.buttonCleanKeycode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root so bind on that view finds it again.
        setRootTag(root);
        // Forces an initial executeBindings so the button listeners get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) falls inside the 0x3 mask that executeBindings tests, so
                // invalidating rewires both buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; this includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handlers variable; any other id returns false.
        if (1 == variableId) {
            setHandlers((gb.xxy.hr.fragments.KeyConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable gb.xxy.hr.fragments.KeyConfig Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // The bit is set under the lock that executeBindings takes, so it cannot be cleared
            // before it is read.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 and then requests a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; later updates mark the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener HandlersCleanKeyCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlersSaveAndroidViewViewOnClickListener = null;
        gb.xxy.hr.fragments.KeyConfig Handlers = mHandlers;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves both listeners null, which clears the buttons' click
                // listeners below.
                if (Handlers != null) {
                    // read handlers::save
                    HandlersSaveAndroidViewViewOnClickListener = (((mHandlersSaveAndroidViewViewOnClickListener == null) ? (mHandlersSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersSaveAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::cleanKeyCode
                    HandlersCleanKeyCodeAndroidViewViewOnClickListener = (((mHandlersCleanKeyCodeAndroidViewViewOnClickListener == null) ? (mHandlersCleanKeyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersCleanKeyCodeAndroidViewViewOnClickListener).setValue(Handlers));
                }
        }
        // Listeners are created once and kept in fields; each pass only resets their handler
        // through setValue.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button1.setOnClickListener(HandlersSaveAndroidViewViewOnClickListener);
            this.buttonCleanKeycode.setOnClickListener(HandlersCleanKeyCodeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of save clicks; it is replaced on each rebind.
         */
        private gb.xxy.hr.fragments.KeyConfig value;
        public OnClickListenerImpl setValue(gb.xxy.hr.fragments.KeyConfig value) {
            this.value = value;
            // Returns null for a null handler so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to save.
            this.value.save(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Target of cleanKeyCode clicks, kept apart from the save listener's field.
         */
        private gb.xxy.hr.fragments.KeyConfig value;
        public OnClickListenerImpl1 setValue(gb.xxy.hr.fragments.KeyConfig value) {
            this.value = value;
            // Same null rule as the save listener: no handler, no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to cleanKeyCode.
            this.value.cleanKeyCode(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
