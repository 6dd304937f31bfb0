/*
 * Binds the default variant of help_layout, which has no row containers. The constructor maps the
 * view tree into a slot array and passes the slots to the base fields. It then fixes up the tags
 * and schedules a first rebind. Later, setHandlers and invalidateAll set bits in mDirtyFlags under
 * a lock. executeBindings reads and clears those bits, then points the five image buttons at one
 * listener that forwards to the handler's helpClick.
 */
package gb.xxy.hr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.xxy.hr.R;

public class HelpLayoutBindingImpl extends HelpLayoutBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 14 of the bindings array. Slots 0 to 5 (the root and the
        // five image buttons) are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faq, 6);
        sViewsWithIds.put(R.id.TexView1, 7);
        sViewsWithIds.put(R.id.bug_report, 8);
        sViewsWithIds.put(R.id.TexView2, 9);
        sViewsWithIds.put(R.id.online, 10);
        sViewsWithIds.put(R.id.TexView3, 11);
        sViewsWithIds.put(R.id.contact, 12);
        sViewsWithIds.put(R.id.TexView4, 13);
        sViewsWithIds.put(R.id.back, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mHandlersHelpClickAndroidViewViewOnClickListener;

    public HelpLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root, five tagged views and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HelpLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three nulls fill bottomRow, middleRow and topRow, which this variant does not have.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , null
            );
        // After mapping, the binding tags are replaced: backArrow and the root get null, and the
        // four other buttons get the string R.string.cat_vis_tit as their tag.
        this.backArrow.setTag(null);
        this.bugReportButton.setTag(bugReportButton.getResources().getString(R.string.cat_vis_tit));
        this.contactButton.setTag(contactButton.getResources().getString(R.string.cat_vis_tit));
        this.faqButton.setTag(faqButton.getResources().getString(R.string.cat_vis_tit));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlineButton.setTag(onlineButton.getResources().getString(R.string.cat_vis_tit));
        // setRootTag records this binding on the root, so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first executeBindings so the listeners get set even if setHandlers is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) alone is enough: executeBindings tests the mask 0x3, so
                // invalidating reruns the listener wiring. For example, invalidating then calling
                // setHandlers gives 0x2 | 0x1 = 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is handlers; any other id is ignored and returns false.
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
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change is never lost between a read and a clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that handlers (property 1) changed, then queues a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together; a change made after this point sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener HandlersHelpClickAndroidViewViewOnClickListener = null;
        gb.xxy.hr.fragments.HelpFragment Handlers = mHandlers;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the listener stays null, so the calls below clear any
                // earlier click listeners.
                if (Handlers != null) {
                    // read handlers::helpClick
                    HandlersHelpClickAndroidViewViewOnClickListener = (((mHandlersHelpClickAndroidViewViewOnClickListener == null) ? (mHandlersHelpClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersHelpClickAndroidViewViewOnClickListener).setValue(Handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The five image views share one listener instance, which is reused across passes and
            // retargeted through setValue.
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
         * The handler that clicks are forwarded to; it is replaced on each rebind.
         */
        private gb.xxy.hr.fragments.HelpFragment value;
        public OnClickListenerImpl setValue(gb.xxy.hr.fragments.HelpFragment value) {
            this.value = value;
            // Returns null for a null handler so the caller installs no listener rather than one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The clicked view is passed on so helpClick can tell which button fired.
            this.value.helpClick(view); 
        }
    }
}
