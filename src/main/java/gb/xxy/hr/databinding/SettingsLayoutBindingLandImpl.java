/*
 * Binds the settings screen variant whose layout has pane button containers and no side containers
 * to a SettingLoader. The back arrow calls back, while TexView1 and six category icons call
 * loadSetting. The constructor maps the layout into a 24-slot array, fills the inherited fields,
 * sets tags and marks the binding dirty. setHandlers records the loader and sets a dirty bit.
 * executeBindings later takes and clears the bits under the lock and points the views at two
 * reusable listener objects.
 */
package gb.xxy.hr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gb.xxy.hr.R;

public class SettingsLayoutBindingLandImpl extends SettingsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so mapBindings gets null for included layouts.
        sIncludes = null;

        // Id-to-slot map for the views found by id. Slots 0 to 8 are absent; the constructor reads
        // them as the root, backArrow, TexView1 at slot 3, and the six category icons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentwrapp, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.pane_a, 11);
        sViewsWithIds.put(R.id.pane_a_button1, 12);
        sViewsWithIds.put(R.id.pane_a_button2, 13);
        sViewsWithIds.put(R.id.TexView2, 14);
        sViewsWithIds.put(R.id.pane_a_button3, 15);
        sViewsWithIds.put(R.id.TexView3, 16);
        sViewsWithIds.put(R.id.pane_b, 17);
        sViewsWithIds.put(R.id.pane_b_button1, 18);
        sViewsWithIds.put(R.id.TexView4, 19);
        sViewsWithIds.put(R.id.pane_b_button2, 20);
        sViewsWithIds.put(R.id.TexView6, 21);
        sViewsWithIds.put(R.id.pane_b_button3, 22);
        sViewsWithIds.put(R.id.TexView7, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Lazily created on the first bind with a non-null loader and kept for later passes.
     */
    @Nullable
    private OnClickListenerImpl mHandlersBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersLoadSettingAndroidViewViewOnClickListener;

    public SettingsLayoutBindingLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, because the highest index used is 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SettingsLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftA to leftC and rightA to rightC receive null here. The six pane button containers
        // are filled from slots 12, 13, 15, 18, 20 and 22.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[7]
            );
        // TexView1 sits among the tagged views and has its tag cleared, like backArrow and the
        // root.
        this.TexView1.setTag(null);
        // Icon tags become their title string resources.
        this.audio.setTag(audio.getResources().getString(R.string.cat_aud_tit));
        this.backArrow.setTag(null);
        this.connection.setTag(connection.getResources().getString(R.string.wifi_cat_tit));
        this.gps.setTag(gps.getResources().getString(R.string.cat_gps_tit));
        this.graphics.setTag(graphics.getResources().getString(R.string.cat_vis_tit));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.other.setTag(other.getResources().getString(R.string.other_cat_tit));
        this.touch.setTag(touch.getResources().getString(R.string.input));
        // Records this binding on the root view for later lookup from it.
        setRootTag(root);
        // Writes 0x2 and asks for a pass. The first pass then runs the listener block even if no
        // loader has been set, assigning null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone is enough to pass the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value, including the all-ones starting value, means bindings are still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setHandlers, and a non-SettingLoader object throws on the cast. Every
        // other id is rejected by returning false.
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
            // ORs in 0x1 so a bit already pending, such as 0x2 from invalidateAll, survives.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 1, the same id setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock; a concurrent setHandlers
            // lands in the next pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Single read so the back and loadSetting listeners are built from one loader.
        gb.xxy.hr.fragments.SettingLoader handlers = mHandlers;
        OnClickListenerImpl handlersBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersLoadSettingAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null loader leaves both listener locals null, removing click handling.
                // Example: after setHandlers(null) the flags hold 0x1, so the block runs and all
                // eight views get null.
                if (handlers != null) {
                    // read handlers::back
                    handlersBackAndroidViewViewOnClickListener = (((mHandlersBackAndroidViewViewOnClickListener == null) ? (mHandlersBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersBackAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::loadSetting
                    handlersLoadSettingAndroidViewViewOnClickListener = (((mHandlersLoadSettingAndroidViewViewOnClickListener == null) ? (mHandlersLoadSettingAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersLoadSettingAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TexView1 shares the loadSetting listener with the six category icons, so eight views
            // get listeners in all, seven of them calling loadSetting.
            this.TexView1.setOnClickListener(handlersLoadSettingAndroidViewViewOnClickListener);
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
         * Null loader gives a null return so no listener is installed; the value is stored
         * regardless.
         */
        public OnClickListenerImpl setValue(gb.xxy.hr.fragments.SettingLoader value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called only while installed, which required setValue to receive a non-null loader;
            // hands the tapped view to back.
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private gb.xxy.hr.fragments.SettingLoader value;
        /**
         * Mirrors the back listener's setValue: a non-null loader returns this, a null one returns
         * null.
         */
        public OnClickListenerImpl1 setValue(gb.xxy.hr.fragments.SettingLoader value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed on, so loadSetting can tell TexView1 and the icons apart
            // only by that view.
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
