/*
 * Resolves layout resource ids to view binding classes for the data binding library. A static
 * table turns each of four layout resource ids into a small internal constant, and the view's tag
 * then picks the portrait or landscape binding class. Two nested holders give the reverse lookups,
 * from tag strings to layout resource ids and from binding resource ids to names.
 * collectDependencies adds the base adapters mapper so its bindings are resolved as well.
 */
package gb.xxy.hr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.xxy.hr.databinding.HelpLayoutBindingImpl;
import gb.xxy.hr.databinding.HelpLayoutBindingLandImpl;
import gb.xxy.hr.databinding.KeyconfigBindingImpl;
import gb.xxy.hr.databinding.SettingsLayoutBindingImpl;
import gb.xxy.hr.databinding.SettingsLayoutBindingLandImpl;
import gb.xxy.hr.databinding.TestBindingImpl;
import gb.xxy.hr.databinding.TestBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not handled here.
   */
  private static final int LAYOUT_HELPLAYOUT = 1;

  private static final int LAYOUT_KEYCONFIG = 2;

  private static final int LAYOUT_SETTINGSLAYOUT = 3;

  private static final int LAYOUT_TEST = 4;

  /**
   * Capacity 4 matches the four layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.xxy.hr.R.layout.help_layout, LAYOUT_HELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.xxy.hr.R.layout.keyconfig, LAYOUT_KEYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.xxy.hr.R.layout.settings_layout, LAYOUT_SETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(gb.xxy.hr.R.layout.test, LAYOUT_TEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id missing from the table yields 0, and the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every handled layout needs its tag to choose a variant, so a missing tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Inside each case the tag picks the class; for example layout-land/help_layout_0 gives
      // HelpLayoutBindingLandImpl, and any other tag throws IllegalArgumentException. The tags are
      // distinct, so checking land first for test gives the same result.
      switch(localizedLayoutId) {
        case  LAYOUT_HELPLAYOUT: {
          if ("layout/help_layout_0".equals(tag)) {
            return new HelpLayoutBindingImpl(component, view);
          }
          if ("layout-land/help_layout_0".equals(tag)) {
            return new HelpLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYCONFIG: {
          if ("layout/keyconfig_0".equals(tag)) {
            return new KeyconfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyconfig is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLAYOUT: {
          if ("layout/settings_layout_0".equals(tag)) {
            return new SettingsLayoutBindingImpl(component, view);
          }
          if ("layout-land/settings_layout_0".equals(tag)) {
            return new SettingsLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TEST: {
          if ("layout-land/test_0".equals(tag)) {
            return new TestBindingLandImpl(component, view);
          }
          if ("layout/test_0".equals(tag)) {
            return new TestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a handled layout whose first view has a tag also ends at
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Portrait and landscape tags of one layout map to the same resource id, which reverses the
    // tag checks in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adding the base adapters mapper lets bindings that mapper knows about be resolved too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when the class is first used, on the first
   * name lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handlers");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Seven entries: two tags each for help_layout, settings_layout and test, and one for
     * keyconfig.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/help_layout_0", gb.xxy.hr.R.layout.help_layout);
      sKeys.put("layout-land/help_layout_0", gb.xxy.hr.R.layout.help_layout);
      sKeys.put("layout/keyconfig_0", gb.xxy.hr.R.layout.keyconfig);
      sKeys.put("layout/settings_layout_0", gb.xxy.hr.R.layout.settings_layout);
      sKeys.put("layout-land/settings_layout_0", gb.xxy.hr.R.layout.settings_layout);
      sKeys.put("layout-land/test_0", gb.xxy.hr.R.layout.test);
      sKeys.put("layout/test_0", gb.xxy.hr.R.layout.test);
    }
  }
}
