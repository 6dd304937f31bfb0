/*
 * Abstract ViewDataBinding for a layout holding a CustomHorizontalGridView and a CustomTextView;
 * the constructor passes obj, view and i to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class GridTextBinding extends ViewDataBinding {

    public GridTextBinding(Object obj, View view, int i, CustomHorizontalGridView customHorizontalGridView, CustomTextView textView) {
        super(obj, view, i);

    }
}
