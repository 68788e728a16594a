/*
 * Feeds a pager a list of fragments and a parallel array of titles through
 * FragmentStatePagerAdapter. The constructor creates the fragment list when none is given, and
 * addFragment creates it if it is still null. getCount and getItem read the list with
 * hasNoFragments as their null guard. getPageTitle indexes titles by the same position. Each
 * method except the constructors first asks the static $ic interceptor and uses a non-null result
 * in place of its own body.
 */
package g.c.p.a.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class MineTabPagerAdapter extends FragmentStatePagerAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Non-null after a construction the interceptor did not take over, since the constructor
     * substitutes an empty list. A list passed in is stored as is, so fragments added later also
     * show up in the caller's list.
     */
    public List<Fragment> fragments;
    /**
     * Read by position in getPageTitle, so it needs an entry for every page that getCount reports.
     * The one-argument constructor leaves it null.
     */
    public String[] titles;

    public MineTabPagerAdapter(FragmentManager fragmentManager) {
        // Delegates with no fragments and no titles, which yields an empty list. The interceptor
        // block runs only after that, because this(...) must come first.
        this(fragmentManager, null, null);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{fragmentManager};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    public void addFragment(Fragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, fragment) == null) {
            // hasNoFragments tests only for null, so a list that exists but is empty is kept and
            // appended to.
            if (hasNoFragments()) {
                this.fragments = new ArrayList();
            }
            // No notifyDataSetChanged call happens here, so once the adapter is attached to a
            // pager, the caller must make that call after adding.
            this.fragments.add(fragment);
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.intValue;
        }
        // Null and empty both give 0: a null list returns here, and an empty list returns through
        // size().
        if (hasNoFragments()) {
            return 0;
        }
        return this.fragments.size();
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int position) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048579, this, position)) != null) {
            return (Fragment) invokeI.objValue;
        }
        // position must lie in 0..getCount()-1, or List.get throws IndexOutOfBoundsException. Null
        // comes back only when the list itself is null.
        if (hasNoFragments()) {
            return null;
        }
        return this.fragments.get(position);
    }

    // POSITION_NONE: pages are rebuilt on every data change
    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(@NonNull Object object) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048580, this, object)) == null) ? POSITION_NONE : invokeL.intValue;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Example: with three fragments and titles {"A","B","C"}, position 1 gives "B". A titles
        // array shorter than the fragment list throws ArrayIndexOutOfBoundsException for the
        // missing positions.
        return (interceptable == null || (invokeI = interceptable.invokeI(1048581, this, position)) == null) ? this.titles[position] : (CharSequence) invokeI.objValue;
    }

    public boolean hasNoFragments() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            // True only for a null list, not an empty one. getCount, getItem and addFragment rely
            // on it to avoid dereferencing null.
            return this.fragments == null;
        }
        return invokeV.booleanValue;
    }

    public MineTabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{fragmentManager, fragments, titles};
            interceptable.invokeUnInit(65537, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // Example: passing null gives a new empty ArrayList, so getCount returns 0. Passing a list
        // of two fragments stores that same list, so getCount returns 2.
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
        this.titles = titles;
    }
}
