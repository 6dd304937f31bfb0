/*
 * Abstract binding base for a footer layout that keeps only its root LinearLayoutCompat.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class PairFooterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * The three CustomTextView arguments arrive in layout order but are not stored, so root is the
     * only view reachable from this binding.
     */
    public PairFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView tvCancel, CustomTextView tvContinue, CustomTextView tvTitle, LinearLayoutCompat root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
