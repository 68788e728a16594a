/*
 * Supplies child views to a ViewSwitcher by delegating makeView to SearchLayout.createHintView for
 * the layout given at construction. ViewSwitcher calls makeView for each of its two child views
 * when this factory is installed. Construction and makeView first consult the static Titan
 * interceptable. Unlike the void callbacks, makeView can return a view produced by a patch.
 */
package app.home.search;

import android.view.View;
import android.widget.ViewSwitcher;

import com.baidu.baike.activity.home.search.SearchLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SearchViewFactory implements ViewSwitcher.ViewFactory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The layout that every default makeView call passes to createHintView; it is set only by the
     * constructor.
     */
    public SearchLayout searchLayout;

    public SearchViewFactory(SearchLayout searchLayout) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over construction.
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = searchLayout;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Flag bit 1 hands the constructor body to the patch, so the early return means
            // searchLayout is not assigned here.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        SearchLayout searchLayout2 = searchLayout;
        this.searchLayout = searchLayout2;
    }

    @Override
    public final View makeView() {
        Interceptable interceptable = $ic;
        // A non-null InterceptResult means the patch has handled the call, and its objValue is
        // cast to View and returned instead of calling createHintView.
        if (interceptable != null) {
            // A Titan patch may supply the view instead.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (View) invokeV.objValue;
            }
        }
        return SearchLayout.createHintView(this.searchLayout);
    }
}
