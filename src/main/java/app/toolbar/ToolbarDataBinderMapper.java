/*
 * Connects the toolbar layout resource to its binding class for the data binding runtime.
 * LAYOUT_IDS turns a resource id into a local index, and getDataBinder uses that index and the
 * root view's tag to build a ToolbarBinding2. getLayoutId maps a tag string back to the resource
 * id. collectDependencies lists two further mappers, and BrIdLookup names the bindable ids.
 */
package app.toolbar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolbarDataBinderMapper extends DataBinderMapper {
  public static final int LAYOUT_TOOLBAR = 1;

  /**
   * SparseIntArray.get returns 0 for unknown keys, so local indices start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(ResourceIds.LayoutIds.layout_toolbar, LAYOUT_TOOLBAR);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding2.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.BR_ID_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layout_toolbar yields 1 and reaches the switch, while any other resource id
    // yields 0 and the method returns null.
    final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLBAR: {
          // A known layout with any other tag throws instead of returning null.
          if("layout/layout_toolbar_0".equals(tag)) {
            return new app.databinding.toolbar.ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_ID_BY_TAG.get(tag);
    // A null or unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Several roots are only tag-checked for a known layout, and null is always returned.
    if(view == null || view.length == 0) {
      return null;
    }
    final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(1);

    static {
      LAYOUT_ID_BY_TAG.put("layout/layout_toolbar_0", ResourceIds.LayoutIds.layout_toolbar);
    }
  }

  public static class BrIdLookup {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(2);

    static {
      // Id 0 stands for all properties at once; 1 names the toolbarViewModel variable.
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "toolbarViewModel");
    }
  }
}
