/*
 * Abstract binding that holds the player controls layout's views, an icon, three buttons, a title,
 * a container and a logo, as final fields set once by the constructor for subclasses to supply
 * after mapping the layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import vn.privavel.b2c.androidtv.common.widget.CustomButton;
import vn.privavel.b2c.androidtv.common.widget.CustomImageView;
import vn.privavel.b2c.androidtv.common.widget.CustomTextView;

public abstract class PlayerControlsBinding extends ViewDataBinding {

  public final CustomImageView icon;

  public final CustomButton buttonPrimary;

  public final CustomButton buttonSecondary;

  public final CustomButton buttonTertiary;

  public final CustomTextView title;

  public final FrameLayout container;

  public final CustomImageView logo;


  /**
   * Subclasses must pass views in exactly this order, since several parameters share a type and a
   * swap would compile but wire the wrong view.
   */
  public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,CustomImageView icon,CustomButton buttonPrimary,CustomButton buttonSecondary,CustomButton buttonTertiary,CustomTextView title,FrameLayout ribbon,FrameLayout container,CustomImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.title = title;
        this.container = container;
        this.logo = logo;
  }

}
