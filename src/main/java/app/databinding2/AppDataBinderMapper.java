/*
 * Supplies a data-binding mapper that never builds a binding itself. It hands callers one
 * dependency mapper and resolves binding ids and layout tags through two nested static tables.
 * Every static initializer, constructor and overridden method first consults an interceptor held
 * in its class's static $ic field. When that interceptor returns a result, the method returns it
 * instead of running its own body. Class initialization can be taken over the same way, which
 * leaves the tables unset.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  /**
   * Layout ids whose root view must carry a tag. It is created empty, so the tag checks in both
   * getDataBinder overloads never fire unless entries are added.
   */
  public static SparseIntArray viewTagRequiredIds;
  static {
    // An installed interceptor may take over class initialization
    ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
    clinit: {
      if (classClinitInterceptable != null) {
        InterceptResult invokeClinit;
        // A non-null result can install an interceptor for the whole class before any default
        // setup runs.
        if ((invokeClinit = classClinitInterceptable.invokeClinit(-839069537, "Lk/a/a/h;")) != null) {
          Interceptable interceptable = invokeClinit.interceptor;
          if (interceptable != null) {
            $ic = interceptable;
          }
          // When flag bit 1 is set, the interceptor has handled initialization, so the default
          // setup is skipped and viewTagRequiredIds stays null.
          if ((invokeClinit.flags & 1) != 0) {
            classClinitInterceptable.invokePostClinit(-839069537, "Lk/a/a/h;");
            break clinit;
          }
        }
      }
      viewTagRequiredIds = new SparseIntArray(0);
    }
  }

  public AppDataBinderMapper() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, newInitContext);
      int flag = newInitContext.flag;
      // Bit 1 means the interceptor runs the constructor body itself with this instance.
      if ((flag & 1) != 0) {
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65537, newInitContext);
        return;
      }
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    // A non-null interceptor result replaces the whole method; a null one falls through to the
    // default body.
    if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
      return (List) invokeV.objValue;
    }
    // Returns exactly one dependency, the base-adapters mapper, so callers that merge mappers also
    // consult that one.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    InterceptResult invokeI;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, localId)) != null) {
      return (String) invokeI.objValue;
    }
    // SparseArray.get returns null for unmapped ids; only id 0 is mapped, so
    // convertBrIdToString(0) gives "_all" and, for example, 5 gives null.
    String id = BrIdLookup.BR_ID_NAMES.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    InterceptResult invokeLLI;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLLI = interceptable.invokeLLI(1048578, this, bindingComponent, view, layoutId)) != null) {
      return (ViewDataBinding) invokeLLI.objValue;
    }
    // SparseIntArray.get returns 0 for absent keys, so only layouts stored with a positive value
    // require a tag, and an untagged view then throws RuntimeException.
    if (viewTagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a tagged view yields null here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, tag)) != null) {
      return invokeL.intValue;
    }
    // A null tag maps straight to 0 without touching the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(tag);
    // Unknown tags, which with the empty table means every tag, give 0 rather than unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    InterceptResult invokeLLI;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeLLI = interceptable.invokeLLI(1048579, this, bindingComponent, views, layoutId)) != null) {
      return (ViewDataBinding) invokeLLI.objValue;
    }
    // A null or empty array returns null before views[0] is read, which would otherwise fail.
    if (views == null || views.length == 0) {
      return null;
    }
    if (viewTagRequiredIds.get(layoutId) > 0) {
      // Only the first view's tag is checked.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdLookup {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Binding-id names keyed by id, used by convertBrIdToString.
     */
    public static SparseArray<String> BR_ID_NAMES;
    static {
      ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
      clinit: {
        if (classClinitInterceptable != null) {
          InterceptResult invokeClinit;
          if ((invokeClinit = classClinitInterceptable.invokeClinit(1108007554, "Lk/a/a/h$a;")) != null) {
            Interceptable interceptable = invokeClinit.interceptor;
            if (interceptable != null) {
              $ic = interceptable;
            }
            if ((invokeClinit.flags & 1) != 0) {
              classClinitInterceptable.invokePostClinit(1108007554, "Lk/a/a/h$a;");
              break clinit;
            }
          }
        }
        // Capacity 2 is only a sizing hint; the table holds a single entry, for id 0.
        BR_ID_NAMES = new SparseArray<String>(2);
        BR_ID_NAMES.put(0, "_all");
      }
    }

    public BrIdLookup() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65537, newInitContext);
        int flag = newInitContext.flag;
        if ((flag & 1) != 0) {
          newInitContext.thisArg = this;
          interceptable.invokeInitBody(65537, newInitContext);
          return;
        }
      }
    }

  }

  public static class LayoutIdLookup {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Layout ids keyed by tag, used by getLayoutId.
     */
    public static HashMap<String, Integer> LAYOUT_IDS;

    static {
      ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
      clinit: {
        if (classClinitInterceptable != null) {
          InterceptResult invokeClinit;
          if ((invokeClinit = classClinitInterceptable.invokeClinit(1108007585, "Lk/a/a/h$b;")) != null) {
            Interceptable interceptable = invokeClinit.interceptor;
            if (interceptable != null) {
              $ic = interceptable;
            }
            if ((invokeClinit.flags & 1) != 0) {
              classClinitInterceptable.invokePostClinit(1108007585, "Lk/a/a/h$b;");
              break clinit;
            }
          }
        }
        // Created empty, so getLayoutId returns 0 for every non-null tag.
        LAYOUT_IDS = new HashMap<String, Integer>(0);
      }
    }

    public LayoutIdLookup() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65537, newInitContext);
        int flag = newInitContext.flag;
        if ((flag & 1) != 0) {
          newInitContext.thisArg = this;
          interceptable.invokeInitBody(65537, newInitContext);
          return;
        }
      }
    }

  }

}
