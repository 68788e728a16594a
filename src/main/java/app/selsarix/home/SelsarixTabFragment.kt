/*
 * Hosts a two-tab pager whose first page depends on a mode read from the fragment's arguments and
 * whose second page is a ClassroomFragment. newInstance stores the mode under the shared argument
 * key. initParam reads it back into currentMode, falling back to defaultMode. initData then builds
 * the pages and wires the pager to the tab strip. Mode values, the argument key and the tab type
 * live in the companion object, so every instance shares them, and a change through its setters
 * affects each fragment created or initialised afterwards.
 */
package app.selsarix.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentSelsarixBinding
import app.mine.adapter.ClassroomFragment
import g.c.p.a.mine.MineTabPagerAdapter
import app.storage.StatusBarUtil
import com.baidu.baike.R
import com.baidu.eureka.page.selsarix.SelsarixViewModel
import com.baidu.kc.framework.base.BaseFragment

class SelsarixTabFragment : BaseFragment<FragmentSelsarixBinding,SelsarixViewModel>() {
    /**
     * Starts at whatever defaultMode holds when the instance is constructed; initParam then
     * replaces it.
     */
    private var currentMode: Int = defaultMode

    companion object {
        private var tabType: Int = 0
        private var defaultMode: Int = 1
        private var managerMode: Int = 2
        private var modeArgKey: String = "CURRENT_MODE"

        fun setTabType(type: Int) {
            this.tabType = type
        }

        fun setModeArgKey(key: String) {
            this.modeArgKey = key
        }

        fun setDefaultMode(defaultMode: Int) {
            this.defaultMode = defaultMode
        }

        fun setManagerMode(managerMode: Int) {
            this.managerMode = managerMode
        }

        fun getTabType(): Int {
            return tabType
        }

        fun getModeArgKey(): String {
            return modeArgKey
        }

        fun getManagerMode(): Int {
            return managerMode
        }

        fun getDefaultMode(): Int {
            return defaultMode
        }

        fun newInstance(mode: Int) : SelsarixTabFragment {
            val fragment = SelsarixTabFragment()
            val args = Bundle()
            // The key is read at this moment; if setModeArgKey changes it before initParam runs,
            // the lookup misses and the fragment falls back to defaultMode.
            args.putInt(modeArgKey, mode)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    /**
     * Paired by index with fragments: the first title labels the mode page, the second labels the
     * classroom page.
     */
    private var titles = arrayOf("我的词条", "词条管理")
    private var pagerAdapter: MineTabPagerAdapter? = null

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_selsarix
    }

    // data binding variable id of the view model
    override fun initVariableId(): Int {
        return 2
    }

    override fun initParam() {
        this.currentMode = if (this.arguments != null) {
            this.arguments!!.getInt(
                modeArgKey,
                defaultMode
            )
        } else {
            defaultMode
        }
    }

    override fun initData() {
        this.initTabs()
    }

    private fun initTabs() {
        this.setupViewPager()
    }

    private fun createFragment(mode: Int) : Fragment {
        // managerMode is checked first, so if both modes are set to the same value the special
        // page wins; with the defaults, mode 2 gives SpecialHomeFragment, while 1 or any unknown
        // value such as 5 gives NormalHomeFragment.
        if (mode == managerMode) {
            return SpecialHomeFragment()
        } else if (mode == defaultMode) {
            return NormalHomeFragment()
        }
        return NormalHomeFragment()
    }

    private fun setupViewPager() {
        // Appends rather than replaces, and the order must match titles.
        this.fragments.add(this.createFragment(this.currentMode))
        this.fragments.add(ClassroomFragment.newInstance(tabType))
        binding.tabStrip.setSelectedTypeface(Typeface.BOLD)
        this.pagerAdapter = MineTabPagerAdapter(this.childFragmentManager, this.fragments, this.titles)
        binding.viewPager.setAdapter(pagerAdapter)
        binding.tabStrip.setViewPager(binding.viewPager)
        binding.tabStrip.setShouldExpand(true)
        binding.tabStrip.setIndicatorColor(Color.parseColor("#6487FA"))
    }

    override fun initViewObservable() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setCurrentMode(currentMode: Int) {
        this.currentMode = currentMode
    }

    fun getCurrentMode() : Int {
        return currentMode
    }

    fun getFragments() : ArrayList<Fragment> {
        return fragments
    }

    fun getTitles() :Array<String> {
        return titles
    }

    fun getPagerAdapter() :MineTabPagerAdapter? {
        return pagerAdapter
    }

    fun setFragments(fragments: ArrayList<Fragment>) {
        this.fragments = fragments
    }

    fun setTitles(titles: Array<String>) {
        this.titles = titles
    }

    fun setPagerAdapter(pagerAdapter: MineTabPagerAdapter?) {
        this.pagerAdapter = pagerAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reapplied each time the fragment resumes.
        StatusBarUtil.applyStatusBarStyle(activity)
    }
}
