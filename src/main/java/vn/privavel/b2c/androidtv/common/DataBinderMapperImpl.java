/*
 * Chooses the data binding class for a layout id and its root view's tag. A static table maps
 * three layout ids to codes 1 to 3. getDataBinder looks up the code, requires the view to carry a
 * tag, and builds the matching binding only when the tag equals the expected layout string.
 * collectDependencies adds the data binding base-adapters mapper, so the framework can search it
 * as well.
 */
package vn.privavel.b2c.androidtv.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogSecurityBinding;
import unnamed.FragmentConfigAppBinding;
import unnamed.LayoutEnvironmentBinding;
import unnamed.LayoutIdConstants;
import unnamed.pd;
import unnamed.qd;

public class DataBinderMapperImpl extends pd {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key. A code of 0 therefore
   * means the layout is not handled here.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(3);

  static {
	layoutIdToCode.put(LayoutIdConstants.DIALOG_SECURITY, 1);
	layoutIdToCode.put(LayoutIdConstants.FRAGMENT_CONFIG_APP, 2);
	layoutIdToCode.put(LayoutIdConstants.LAYOUT_ENVIRONMENT, 3);
  }

  @NonNull
  @Override
  public List<pd> collectDependencies() {
	List<pd> dependencies = new ArrayList<>(1);
	dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
	return dependencies;
  }

  @Nullable
  @Override
  public ViewDataBinding getDataBinder(qd component, View view, int layoutId) {
	// For example, a layout id missing from the table yields 0, and the method falls through to
	// return null.
	int code = layoutIdToCode.get(layoutId);
	if(code > 0) {
	  final Object tag = view.getTag();
	  if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
	  switch(code) {
	    case 1: {
		  // The tag must match this exact string. Any other non-null tag throws instead of
		  // returning null.
		  if("layout/dialog_security_0".equals(tag)) {
		    return new DialogSecurityBinding(component, view);
		  }
		  throw new IllegalArgumentException("The tag for dialog_security is invalid. Received: " + tag);
        }
		case 2: {
		  if("layout/fragment_config_app_0".equals(tag)) {
		    return new FragmentConfigAppBinding(component, view);
		  }
		  throw new IllegalArgumentException("The tag for fragment_config_app is invalid. Received: " + tag);
        }
		case 3: {
		  if("layout/layout_environment_0".equals(tag)) {
		    return new LayoutEnvironmentBinding(component, view);
		  }
		  throw new IllegalArgumentException("The tag for layout_environment is invalid. Received: " + tag);
        }
      }
	}
	return null;
  }

  @Nullable
  @Override
  public ViewDataBinding getDataBinder(qd component, View[] views, int layoutId) {
	// A null or empty array returns null before the table lookup.
	if(views == null || views.length == 0) {
	  return null;
    }

	int code = layoutIdToCode.get(layoutId);
	if(code > 0) {
	  // Only the first view's tag is checked. For known layouts this method throws when that tag
	  // is null and otherwise returns null.
	  final Object tag = views[0].getTag();
	  if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
	}
	return null;
  }

}
