/*
 * Binds the landscape variant of help_layout. It matches the default variant except that it also
 * maps the top, middle and bottom row containers into the base fields. The constructor maps the
 * view tree into 18 slots, fills the base fields and fixes up tags, then schedules a rebind.
 * setHandlers and invalidateAll set dirty bits under a lock. executeBindings clears them and
 * attaches one listener to five image buttons, each forwarding to the handler's helpClick.
 */
package gb.xxy.hr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.xxy.hr.R;

public class HelpLayoutBindingLandImpl extends HelpLayoutBinding {

    /**
     * No included layouts are used here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 6 to 17; this variant adds top_row, middle_row and bottom_row to the
        // ids of the default variant. Slots 0 to 5 hold the root and the tagged image buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_row, 6);
        sViewsWithIds.put(R.id.middle_row, 7);
        sViewsWithIds.put(R.id.faq, 8);
        sViewsWithIds.put(R.id.TexView1, 9);
        sViewsWithIds.put(R.id.bug_report, 10);
        sViewsWithIds.put(R.id.TexView2, 11);
        sViewsWithIds.put(R.id.online, 12);
        sViewsWithIds.put(R.id.TexView3, 13);
        sViewsWithIds.put(R.id.contact, 14);
        sViewsWithIds.put(R.id.TexView4, 15);
        sViewsWithIds.put(R.id.back, 16);
        sViewsWithIds.put(R.id.bottom_row, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mHandlersHelpClickAndroidViewViewOnClickListener;

    public HelpLayoutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root, five tagged views and twelve id-mapped views; a smaller count
        // would leave the row slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HelpLayoutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the default variant, slots 17, 7 and 6 supply bottomRow, middleRow and topRow, so
        // those fields are non-null here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Tags used during mapping are overwritten: null for backArrow and the root, and the
        // R.string.cat_vis_tit string for the other four buttons.
        this.backArrow.setTag(null);
        this.bugReportButton.setTag(bugReportButton.getResources().getString(R.string.cat_vis_tit));
        this.contactButton.setTag(contactButton.getResources().getString(R.string.cat_vis_tit));
        this.faqButton.setTag(faqButton.getResources().getString(R.string.cat_vis_tit));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlineButton.setTag(onlineButton.getResources().getString(R.string.cat_vis_tit));
        // Records this binding on the root view so later lookups return this instance.
        setRootTag(root);
        // Forces the first executeBindings, so click wiring happens even without setHandlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which the 0x3 test in executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a new binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (handlers) is accepted; other ids return false and leave the binding
        // unchanged.
        if (1 == variableId) {
            setHandlers((gb.xxy.hr.fragments.HelpFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable gb.xxy.hr.fragments.HelpFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Sets flag 0 (0x1) under the lock shared with executeBindings; together with
            // invalidateAll's 0x2 the flags can reach 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before a rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen atomically; setHandlers calls that come later mark
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener HandlersHelpClickAndroidViewViewOnClickListener = null;
        gb.xxy.hr.fragments.HelpFragment Handlers = mHandlers;

        if ((dirtyFlags & 0x3L) != 0) {

                // When Handlers is null the listener variable stays null, and every button's click
                // listener is cleared below.
                if (Handlers != null) {
                    // read handlers::helpClick
                    HandlersHelpClickAndroidViewViewOnClickListener = (((mHandlersHelpClickAndroidViewViewOnClickListener == null) ? (mHandlersHelpClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersHelpClickAndroidViewViewOnClickListener).setValue(Handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One shared listener serves all five buttons; it is created once and given the
            // current handler on each pass.
            this.backArrow.setOnClickListener(HandlersHelpClickAndroidViewViewOnClickListener);
            this.bugReportButton.setOnClickListener(HandlersHelpClickAndroidViewViewOnClickListener);
            this.contactButton.setOnClickListener(HandlersHelpClickAndroidViewViewOnClickListener);
            this.faqButton.setOnClickListener(HandlersHelpClickAndroidViewViewOnClickListener);
            this.onlineButton.setOnClickListener(HandlersHelpClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current handler, set by setValue during executeBindings.
         */
        private gb.xxy.hr.fragments.HelpFragment value;
        public OnClickListenerImpl setValue(gb.xxy.hr.fragments.HelpFragment value) {
            this.value = value;
            // A null handler returns null, so the view gets no listener instead of one that would
            // fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to helpClick, which can tell the buttons apart by it.
            this.value.helpClick(view); 
        }
    }
}
