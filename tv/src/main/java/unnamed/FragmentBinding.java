/*
 * Declares the two views the card-type screen uses, a back text and a recycler, as final fields
 * that a concrete subclass supplies through the protected constructor. It answers the generic
 * variable and field-change calls with false and leaves dirty tracking to the subclass. inflate
 * returns the binding that the app's mapper creates for the card-type layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pio.enf.navigatiON.R;
import vn.privavel.b2c.androidtv.common.widget.CustomRecyclerView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

/**
 * Written by hand in place of the data-binding compiler's base class for layout/fragment_select_card_type.xml
 * (CardPaymentFragment, the card brands; the tree's RecyclerScreenBinding is its implementation).
 */
public abstract class FragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView btnBack;

    @NonNull
    public final CustomRecyclerView recycler;

    /**
     * Subclasses find the views and pass them in; localFieldCount goes straight to the base class
     * as the number of observed fields.
     */
    protected FragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CustomTextView btnBack, CustomRecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.recycler = recycler;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_card_type, root, attachToRoot);
    }
}
