/*
 * Gives the voting panel typed access to its number pad: a button for each digit from 0 to 9, an
 * erase button, a change button and the pad's container. mapBindings fills a thirteen-slot array
 * from sViewsWithIds. The private constructor casts slots 1 to 12 to the button fields and takes
 * the pad container from the root view itself. No value is bound, so each bind pass only clears
 * the dirty flag. Instances come from the static inflate and bind methods.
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
import vn.privavel.b2c.androidtv.common.widget.CustomButton;

/**
 * Written by hand in place of the data-binding compiler's class for
 * layout/layout_keyboard_voting.xml (the number pad of the voting panel): the views with ids.
 */
public class LayoutKeyboardVotingBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pio.enf.navigatiON.R.id.layout_keypad, 0);
        // Digit n's button sits at slot n + 1, so btn0 is slot 1, btn5 is slot 6 and btn9 is slot
        // 10.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn0, 1);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn1, 2);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn2, 3);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn3, 4);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn4, 5);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn5, 6);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn6, 7);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn7, 8);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn8, 9);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn9, 10);
        // Erase and change take the last two slots, 11 and 12, which together with slot 0 gives
        // the thirteen slots passed to mapBindings.
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_erase, 11);
        sViewsWithIds.put(pio.enf.navigatiON.R.id.btn_change, 12);
    }

    @NonNull
    public final View layoutKeypad;

    @NonNull
    public final CustomButton btn0;

    @NonNull
    public final CustomButton btn1;

    @NonNull
    public final CustomButton btn2;

    @NonNull
    public final CustomButton btn3;

    @NonNull
    public final CustomButton btn4;

    @NonNull
    public final CustomButton btn5;

    @NonNull
    public final CustomButton btn6;

    @NonNull
    public final CustomButton btn7;

    @NonNull
    public final CustomButton btn8;

    @NonNull
    public final CustomButton btn9;

    @NonNull
    public final CustomButton btnErase;

    @NonNull
    public final CustomButton btnChange;

    private long mDirtyFlags = -1L;

    public LayoutKeyboardVotingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be at least the highest slot plus one, here 12 + 1. A smaller array has
        // no room for btnChange, and indexing it fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LayoutKeyboardVotingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // the layout's root, whose id an include's own id replaces
        this.layoutKeypad = root;
        // Each cast must match the view class at that slot in the layout; a different class throws
        // ClassCastException while the binding is built.
        this.btn0 = (CustomButton) bindings[1];
        this.btn1 = (CustomButton) bindings[2];
        this.btn2 = (CustomButton) bindings[3];
        this.btn3 = (CustomButton) bindings[4];
        this.btn4 = (CustomButton) bindings[5];
        this.btn5 = (CustomButton) bindings[6];
        this.btn6 = (CustomButton) bindings[7];
        this.btn7 = (CustomButton) bindings[8];
        this.btn8 = (CustomButton) bindings[9];
        this.btn9 = (CustomButton) bindings[10];
        this.btnErase = (CustomButton) bindings[11];
        this.btnChange = (CustomButton) bindings[12];
        setRootTag(root);
        // The first bind pass then clears the flag; until it runs, hasPendingBindings reports
        // true.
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
        // Returns false for any id, so no variable can be set through this binding.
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
    public static LayoutKeyboardVotingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_keyboard_voting, root, attachToRoot);
    }

    @NonNull
    public static LayoutKeyboardVotingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, pio.enf.navigatiON.R.layout.layout_keyboard_voting, null, false);
    }

    @NonNull
    public static LayoutKeyboardVotingBinding bind(@NonNull View view) {
        // Uses a null DataBindingComponent and casts the result, which holds only when the binding
        // made for layout_keyboard_voting is this class.
        return (LayoutKeyboardVotingBinding) bind(null, view, pio.enf.navigatiON.R.layout.layout_keyboard_voting);
    }
}
