/*
 * Turns a banner item's view model into a no-argument callback: calling call hands the stored
 * model to BannerItemViewModel.onBannerClick. The constructor first offers construction to the
 * static Titan interceptable and stores the model only when no patch claims it. call checks the
 * same interceptable before it takes the default path.
 */
package app.home.banner;

import app.common.callback.VoidCallback;
import com.baidu.baike.activity.home.banner.BannerItemViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BannerItemCaller implements VoidCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set only by the constructor and passed unchanged to onBannerClick; it is not assigned here
     * when a patch claims construction.
     */
    public BannerItemViewModel bannerItem;

    public BannerItemCaller(BannerItemViewModel bannerItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over construction.
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = bannerItemViewModel;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // Flag bit 1 means the patch runs the constructor body itself, so the constructor
            // returns before the field assignment below and the model is not stored here.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bannerItem = bannerItemViewModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // Runs only when no Titan patch handled the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            BannerItemViewModel.onBannerClick(this.bannerItem);
        }
    }
}
