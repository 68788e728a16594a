package app.home.banner;

import com.baidu.baike.activity.home.banner.BannerViewPager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Bridges an RxJava Consumer callback to the banner pager: each value passed to accept advances the
 * BannerViewPager given at construction.
 */
public final class BannerPageAcceptor implements Consumer<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BannerViewPager bannerPager;

    public BannerPageAcceptor(BannerViewPager bannerViewPager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over construction.
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = bannerViewPager;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With bit 1 of the flag set, the patch built the object and this returns early, so
            // bannerPager stays null unless the patch set it.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bannerPager = bannerViewPager;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // Runs only when no Titan patch handled the call.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // A non-Long argument throws ClassCastException here, while null passes the cast
            // unchanged.
            BannerViewPager.advancePage(this.bannerPager, (Long) obj);
        }
    }
}
