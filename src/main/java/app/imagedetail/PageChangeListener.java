/*
 * Keeps ImgDetailFragment's page counter current. The fragment registers one instance on its
 * ViewPager in initData. Each onPageSelected index goes through the static notifyPageChanged
 * bridge to the fragment's private updateIndicator, which shows index + 1 over the total. Only
 * page selection is overridden; the scroll callbacks keep SimpleOnPageChangeListener's empty
 * defaults.
 */
package app.imagedetail;

import androidx.viewpager.widget.ViewPager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ImgDetailFragment fragment;

    public PageChangeListener(ImgDetailFragment imgDetailFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{imgDetailFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = imgDetailFragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, position) == null) {
            // For example, selecting the third of five pages delivers 2, which is shown as "3/5".
            ImgDetailFragment.notifyPageChanged(this.fragment, position);
        }
    }
}
