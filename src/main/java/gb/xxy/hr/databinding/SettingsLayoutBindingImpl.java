/*
 * Connects the settings screen views to a SettingLoader. A tap on the back arrow calls back, and a
 * tap on any of six category icons calls loadSetting. The constructor maps the layout into a
 * 25-slot array, fills the inherited fields from fixed slots, sets the views' tags and marks the
 * binding dirty. setHandlers stores the loader and sets a dirty bit. executeBindings, run after a
 * rebind request, reads and clears the bits under the object lock and reassigns the listeners. Two
 * listener objects, created once and reused, hold the current loader.
 */
package gb.xxy.hr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.xxy.hr.R;

public class SettingsLayoutBindingImpl extends SettingsLayoutBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to array slots for the remaining views. Slots 0 to 7 are not listed; the
        // constructor reads them as the root and the seven views it sets tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentwrapp, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.pane_a, 10);
        sViewsWithIds.put(R.id.left_a, 11);
        sViewsWithIds.put(R.id.TexView1, 12);
        sViewsWithIds.put(R.id.right_a, 13);
        sViewsWithIds.put(R.id.TexView2, 14);
        sViewsWithIds.put(R.id.pane_b, 15);
        sViewsWithIds.put(R.id.left_b, 16);
        sViewsWithIds.put(R.id.TexView3, 17);
        sViewsWithIds.put(R.id.right_b, 18);
        sViewsWithIds.put(R.id.TexView4, 19);
        sViewsWithIds.put(R.id.pane_c, 20);
        sViewsWithIds.put(R.id.left_c, 21);
        sViewsWithIds.put(R.id.TexView6, 22);
        sViewsWithIds.put(R.id.right_c, 23);
        sViewsWithIds.put(R.id.TexView7, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created the first time a non-null loader is bound, then reused; each pass only swaps the
     * loader it calls.
     */
    @Nullable
    private OnClickListenerImpl mHandlersBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersLoadSettingAndroidViewViewOnClickListener;

    public SettingsLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the highest slot used is 24, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to field types in parameter order. The six pane button arguments are
        // null, so paneAButton1 to 3 and paneBButton1 to 3 stay null in this binding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[6]
            );
        // Each category icon gets a title string resource as its tag. backArrow and the root have
        // their tags cleared.
        this.audio.setTag(audio.getResources().getString(R.string.cat_aud_tit));
        this.backArrow.setTag(null);
        this.connection.setTag(connection.getResources().getString(R.string.wifi_cat_tit));
        this.gps.setTag(gps.getResources().getString(R.string.cat_gps_tit));
        this.graphics.setTag(graphics.getResources().getString(R.string.cat_vis_tit));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.other.setTag(other.getResources().getString(R.string.other_cat_tit));
        this.touch.setTag(touch.getResources().getString(R.string.input));
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets bit 0x2 and requests a pass, so the first executeBindings assigns listeners even
        // before any loader is set; with no loader they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are replaced by 0x2, which still falls
                // inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; the initial all-ones value counts as pending
            // until the constructor replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Its object must be a SettingLoader or null, or the cast
        // throws. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setHandlers((gb.xxy.hr.fragments.SettingLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable gb.xxy.hr.fragments.SettingLoader Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 marks the loader as changed; OR keeps any other bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 as setVariable, notifying observers of the handlers property before
        // the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setHandlers call during this pass sets bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both listeners in this pass see the same loader.
        gb.xxy.hr.fragments.SettingLoader handlers = mHandlers;
        OnClickListenerImpl handlersBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersLoadSettingAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null loader both locals stay null and every view below gets a null
                // listener. Example: flags are 0x2 after construction with no loader, so all seven
                // listeners are cleared. After setHandlers(loader), flags include 0x1 and the
                // cached listeners are pointed at loader.
                if (handlers != null) {
                    // read handlers::back
                    handlersBackAndroidViewViewOnClickListener = (((mHandlersBackAndroidViewViewOnClickListener == null) ? (mHandlersBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersBackAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::loadSetting
                    handlersLoadSettingAndroidViewViewOnClickListener = (((mHandlersLoadSettingAndroidViewViewOnClickListener == null) ? (mHandlersLoadSettingAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersLoadSettingAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener object is shared by all six category icons; only backArrow gets the
            // back listener.
            this.audio.setOnClickListener(handlersLoadSettingAndroidViewViewOnClickListener);
            this.backArrow.setOnClickListener(handlersBackAndroidViewViewOnClickListener);
            this.connection.setOnClickListener(handlersLoadSettingAndroidViewViewOnClickListener);
            this.gps.setOnClickListener(handlersLoadSettingAndroidViewViewOnClickListener);
            this.graphics.setOnClickListener(handlersLoadSettingAndroidViewViewOnClickListener);
            this.other.setOnClickListener(handlersLoadSettingAndroidViewViewOnClickListener);
            this.touch.setOnClickListener(handlersLoadSettingAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private gb.xxy.hr.fragments.SettingLoader value;
        /**
         * Returns null for a null loader so the caller installs no listener; the field keeps the
         * given value either way.
         */
        public OnClickListenerImpl setValue(gb.xxy.hr.fragments.SettingLoader value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only when setValue returned this, which needs a non-null loader; forwards
            // the tapped view to back.
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private gb.xxy.hr.fragments.SettingLoader value;
        public OnClickListenerImpl1 setValue(gb.xxy.hr.fragments.SettingLoader value) {
            this.value = value;
            // Same contract as the back listener: null in, null out, so a missing loader leaves
            // the icons without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view, the only information loadSetting receives about which icon
            // was pressed.
            this.value.loadSetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
