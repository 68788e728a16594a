/*
 * Full-screen image viewer. initParam reads a url list and a start position from the arguments.
 * initData gives the list to the view model and to an ImagePagerAdapter, then opens the start
 * page, and a page-change listener keeps a "current/total" counter in step. Tapping a page, or any
 * emission of the view model's imageData, finishes the host activity. Every method except
 * notifyPageChanged first offers its call to the static $ic hook and runs its own body only when
 * the hook is absent or returns null.
 */
package app.imagedetail;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.FragmentImgDetailBinding;

import com.baidu.baike.R;
import com.baidu.eureka.page.detail.vm.ImgDetailViewModel;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.imageloader.ImageLoaderHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class ImgDetailFragment extends BaseFragment<FragmentImgDetailBinding, ImgDetailViewModel> {
    /**
     * Argument key for the ArrayList<String> of image urls. initParam reads the literal "img_list"
     * rather than this constant, so the two must stay equal.
     */
    public static final String IMG_LIST_KEY = "img_list";
    public static Interceptable $ic = null;
    /**
     * initParam reads the literal "position" and uses -1 when the key is absent, so this constant
     * must match it.
     */
    public static final String POSITION_KEY = "position";
    public transient FieldHolder $fh;
    /**
     * Null when there are no arguments or no list under the key. The same list reference goes to
     * the view model and to the adapter.
     */
    public List<String> imageUrls;
    /**
     * Index of the page to open first; -1 when the arguments do not supply one.
     */
    public int position;
    /**
     * Created in initData only when imageUrls is non-null, which is why onDestroyView checks it
     * before use.
     */
    public ImagePagerAdapter pagerAdapter;

    /**
     * The object returned for each page is the page view itself, so isViewFromObject can compare
     * by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Null until setUrls is called and again after releaseViews; getCount reports 0 pages
         * while it is null.
         */
        public List<String> urls;
        /**
         * Detached page views keyed by position. destroyItem fills it, and setUrls and
         * releaseViews empty it.
         */
        public ArrayMap<Integer, View> views = new ArrayMap<>();

        /**
         * Stored as a page view's tag, so a reused view gets its ImageView back without another
         * findViewById.
         */
        public class PageItemHolder {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            public ImageView imageView;

            public PageItemHolder() {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext newInitContext = TitanRuntime.newInitContext();
                    newInitContext.initArgs = new Object[]{ImagePagerAdapter.this};
                    interceptable.invokeUnInit(65536, newInitContext);
                    int flags = newInitContext.flag;
                    if ((flags & 1) != 0) {
                        newInitContext.thisArg = this;
                        interceptable.invokeInitBody(65536, newInitContext);
                        return;
                    }
                }
            }
        }

        public ImagePagerAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{ImgDetailFragment.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flags = newInitContext.flag;
                if ((flags & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        /**
         * The view argument is unused. The activity is finished only while the fragment is
         * attached and the activity is not already finishing, so a second tap does not call finish
         * again.
         */
        public void finishHostActivity(View view) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
                Activity activity = ImgDetailFragment.this.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }

        /**
         * Clearing the cache stops views built for the previous list from being reused at the same
         * positions of the new one.
         */
        public void setUrls(List<String> list) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048578, this, list) == null) {
                this.urls = list;
                this.views.clear();
            }
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object obj) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLIL(1048579, this, viewGroup, position, obj) == null) {
                View view = (View) obj;
                viewGroup.removeView(view);
                // Keep the page view so instantiateItem can reuse it for the same position
                this.views.put(Integer.valueOf(position), view);
            }
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
                return invokeV.intValue;
            }
            // For example, three urls give 3 pages, and a null list gives 0.
            List<String> list = this.urls;
            return list != null ? list.size() : 0;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
            InterceptResult invokeLI;
            PageItemHolder pageItemHolder;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeLI = interceptable.invokeLI(1048581, this, viewGroup, position)) != null) {
                return invokeLI.objValue;
            }
            // A cached view already carries its PageItemHolder as a tag, so only a freshly
            // inflated view needs the lookup.
            View view = this.views.get(Integer.valueOf(position));
            if (view == null) {
                pageItemHolder = new PageItemHolder();
                // The null root means the inflated view is not attached here; addView below
                // attaches it to the pager.
                view = LayoutInflater.from(ImgDetailFragment.this.getContext()).inflate(R.layout.layout_detail_img_viewpager_item, null);
                pageItemHolder.imageView = (ImageView) view.findViewById(R.id.img);
                view.setTag(pageItemHolder);
            } else {
                pageItemHolder = (PageItemHolder) view.getTag();
            }
            viewGroup.addView(view);
            // A fresh PageClickListener is set on every instantiation and replaces any listener
            // left on a cached view; a click finishes the activity.
            view.setOnClickListener(new PageClickListener(this));
            // The image is requested again even for a reused view. This requires urls to be set
            // and position to be below its size.
            ImageLoaderHelper.Companion.getLazyInstance().loadImage(ImgDetailFragment.this.getContext(), this.urls.get(position), pageItemHolder.imageView);
            // The returned view becomes the page key that isViewFromObject and destroyItem later
            // receive.
            return view;
        }

        /**
         * Because urls is the list passed to setUrls, which is the fragment's imageUrls, only the
         * reference is dropped and the list itself is left intact.
         */
        public void releaseViews() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                List<String> list = this.urls;
                if (list != null) {
                    this.urls = null;
                }
                ArrayMap<Integer, View> arrayMap = this.views;
                if (arrayMap != null) {
                    arrayMap.clear();
                }
            }
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            InterceptResult invokeLL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeLL = interceptable.invokeLL(1048582, this, view, obj)) != null) {
                return invokeLL.booleanValue;
            }
            return view == obj;
        }
    }

    /**
     * newInstance uses this no-argument constructor and then attaches the arguments with
     * setArguments.
     */
    public ImgDetailFragment() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    // Lets PageChangeListener reach the private updateIndicator
    public static void notifyPageChanged(ImgDetailFragment imgDetailFragment, int index) {
        imgDetailFragment.updateIndicator(index);
    }

    /**
     * Shows the counter only when there is more than one image; for example, index 0 with 3 urls
     * shows "1/3". With a single image, tvCount keeps the visibility the layout gave it. imageUrls
     * must be non-null, which holds for the calls from initData and from the listener registered
     * there.
     */
    private void updateIndicator(int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(65537, this, index) == null) {
            if (this.imageUrls.size() > 1) {
                this.binding.tvCount.setVisibility(View.VISIBLE);
                this.binding.tvCount.setText((index + 1) + "/" + this.imageUrls.size());
            }
        }
    }

    /**
     * If the Bundle has no non-empty list under IMG_LIST_KEY, initParam later finishes the
     * activity.
     */
    public static ImgDetailFragment newInstance(Bundle bundle) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65539, null, bundle)) != null) {
            return (ImgDetailFragment) invokeL.objValue;
        }
        ImgDetailFragment imgDetailFragment = new ImgDetailFragment();
        imgDetailFragment.setArguments(bundle);
        return imgDetailFragment;
    }

    /**
     * The observed value is ignored: any emission ends the activity, unless the fragment is
     * detached or the activity is already finishing.
     */
    public void finishHost(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override // com.baidu.kc.framework.base.BaseFragment
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // Gives the base class the layout id for this screen, unless the hook returns its own
        // value.
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048577, this, layoutInflater, viewGroup, bundle)) == null) ? R.layout.fragment_eureka_detail_img : invokeLLL.intValue;
    }

    @Override // com.baidu.kc.framework.base.BaseFragment
    public void initData() {
        Interceptable interceptable = $ic;
        // Does nothing when imageUrls is null. An empty list still gets through and produces a
        // pager with no pages.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            List<String> list = this.imageUrls;
            if (list != null) {
                this.binding.getViewModel().imageUrls.set(this.imageUrls);
                this.pagerAdapter = new ImagePagerAdapter();
                this.binding.viewPager.setAdapter(this.pagerAdapter);
                this.binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));
                this.pagerAdapter.setUrls(list);
                this.binding.viewPager.setCurrentItem(this.position, false);
                // Reads the pager's current item rather than position, so the counter shows the
                // page the pager actually selected.
                updateIndicator(this.binding.viewPager.getCurrentItem());
                // Comes last to tell the pager about the list handed over in setUrls, since the
                // adapter had no urls when it was attached.
                this.pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override // com.baidu.kc.framework.base.BaseFragment
    public void initParam() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Missing arguments or a missing key leave imageUrls null.
            this.imageUrls = getArguments() != null ? getArguments().getStringArrayList("img_list") : null;
            this.position = getArguments() != null ? getArguments().getInt("position", -1) : -1;
            List<String> list = this.imageUrls;
            // A null or empty list finishes the activity, but the method still returns normally,
            // so later callbacks still see that list.
            if ((list == null || list.size() == 0) && getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override // com.baidu.kc.framework.base.BaseFragment
    public int initVariableId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? 2 : invokeV.intValue;
    }

    @Override // com.baidu.kc.framework.base.BaseFragment
    public void initViewObservable() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // Uses the fragment as the lifecycle owner; FinishObserver sends each delivered value
            // to finishHost.
            this.viewModel.store.imageData.observe(this, new FinishObserver(this));
        }
    }

    @Override // com.baidu.kc.framework.base.BaseFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            super.onDestroyView();
            // pagerAdapter is still null when initData found no urls.
            if (this.pagerAdapter != null) {
                // Drops the adapter's reference to the url list, which is the fragment's
                // imageUrls, and empties the cached views once the view is gone.
                this.pagerAdapter.releaseViews();
            }
        }
    }
}
