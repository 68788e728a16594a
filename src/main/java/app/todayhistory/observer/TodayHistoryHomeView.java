/*
 * A FrameLayout that hosts the data-bound today-in-history card. setupView inflates the layout,
 * creates a TodayHistoryHomeViewModel on the application object, binds it and adds the root view.
 * setHistory later hands the owning fragment and the data to that view model.
 */
package app.todayhistory.observer;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.baidu.baike.R;
import com.baidu.baike.activity.home.todayhistory.TodayHistoryHomeViewModel;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.network.TodayHistory;

import app.databinding.TodayHistoryBinding2;
import app.globals.AppGlobals;

public class TodayHistoryHomeView extends FrameLayout {
    public TodayHistoryBinding2 binding;
    public TodayHistoryHomeViewModel viewModel;

    public TodayHistoryHomeView(@NonNull BaseFragment fragment) {
        // The fragment must already have a context here, since that context becomes this view's
        // context.
        super(fragment.getContext());

        setupView(fragment);
    }

    public BaseFragment fragment;

    private void setupView(BaseFragment fragment) {
        this.fragment = fragment;
        // Inflated against this view for layout params but not attached; the addView call at the
        // end attaches it after the bindings are flushed.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(fragment.getContext()),
                R.layout.layout_today_history, this, false);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        viewModel = new TodayHistoryHomeViewModel(AppGlobals.application);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        addView(binding.getRoot());
    }

    public void setHistory(TodayHistory history) {
        viewModel.bindHistory(fragment, history);
    }
}
