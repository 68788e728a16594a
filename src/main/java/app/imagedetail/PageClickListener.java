/*
 * Click handler that ImagePagerAdapter.instantiateItem sets on each page view it hands out. A tap
 * calls the adapter's finishHostActivity, which finishes the host activity when the fragment is
 * attached and the activity is not already finishing. The listener holds the adapter rather than
 * the fragment, and the adapter reaches the fragment through its outer instance.
 */
package app.imagedetail;

import android.view.View;

import app.imagedetail.ImgDetailFragment.ImagePagerAdapter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PageClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ImagePagerAdapter adapter;

    public PageClickListener(ImagePagerAdapter imagePagerAdapter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{imagePagerAdapter};
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.adapter = imagePagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The clicked view is passed along, but finishHostActivity does not use it.
            this.adapter.finishHostActivity(view);
        }
    }
}
