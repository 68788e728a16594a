/*
 * Hosts a two-tab pager for one celebrity, with a user-source video list and an ImgTextFragment,
 * both keyed by the id given to newInstance. initParam reads that id from the arguments into
 * celebrityId. initData then builds the child fragments and wires the ViewPager to the tab strip,
 * so the id has to be read before initData runs.
 */
package app.mine.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.baike.R;
import com.baidu.eureka.page.play.pagervideo.EurekaVideoListFragment;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.eureka.page.user.mine.ClassroomViewModel;
import com.baidu.kc.framework.base.BaseFragment;

import g.c.p.a.mine.MineTabPagerAdapter;
import app.databinding.FragmentUserClassroomBinding;

import java.util.ArrayList;
import java.util.List;

public class ClassroomFragment extends BaseFragment<FragmentUserClassroomBinding, ClassroomViewModel> {
    public static final String ARG_CELEBRITY_ID = "celebrity_id";
    /**
     * -1 marks a missing id, and initParam finishes the host activity when it sees it.
     */
    public int celebrityId = -1;
    public MineTabPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Two titles, one for each fragment setupViewPager adds, in the same order.
     */
    public String[] tabTitles = {"视频", "其他"};

    public static ClassroomFragment newInstance(int celebrityId) {
        ClassroomFragment fragment = new ClassroomFragment();
        Bundle args = new Bundle();
        // Uses the same key as ARG_CELEBRITY_ID, which initParam reads back.
        args.putInt("celebrity_id", celebrityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_user_classroom;
    }

    @Override
    public void initData() {
        initView();
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        int i = -1;
        if (getArguments() != null) {
            i = getArguments().getInt("celebrity_id", -1);
        }
        this.celebrityId = i;
        // Both a missing argument bundle and an absent key give -1 here, which closes the activity
        // unless it is already finishing.
        if (this.celebrityId == -1 && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        setupViewPager();
    }

    private void setupViewPager() {
        this.fragments.add(EurekaVideoListFragment.newInstanceWithDefaults(SourceType.USER, this.celebrityId, true));
        this.fragments.add(ImgTextFragment.newInstance(this.celebrityId));
        // Both child fragments are added before the adapter is created, so it sees both pages. The
        // tab strip is attached only after the pager has its adapter.
        this.binding.tabStrip.setSelectedTypeface(Typeface.BOLD);
        this.pagerAdapter = new MineTabPagerAdapter(getChildFragmentManager(), this.fragments, this.tabTitles);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.binding.tabStrip.setViewPager(this.binding.viewPager);
        this.binding.tabStrip.setShouldExpand(false);
    }
}
