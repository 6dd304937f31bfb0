/*
 * Abstract data-binding base for a layout with two buttons, a title text and a horizontal grid. A
 * subclass passes every view from the layout to the constructor, which keeps four of them as
 * public fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class AbstractGridBinding extends ViewDataBinding {

    // UI views
    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final CustomTextView titleText;

    public final HorizontalGridView gridView;

    /**
     * The barrier, both image views and the extra plain view are accepted to match the layout's
     * argument order, but none of them is stored.
     */
    public AbstractGridBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2,
                                  CustomTextView customTextView, Barrier barrier,
                                  ImageView imageView, CustomImageView customImageView, View view2, HorizontalGridView horizontalGridView) {
        super(obj, view, i);
        firstButton = appCompatButton;
        secondButton = appCompatButton2;
        titleText = customTextView;
        gridView = horizontalGridView;
    }

}
