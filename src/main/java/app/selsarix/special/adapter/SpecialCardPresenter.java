/*
 * Builds the special header card in its constructor: it inflates the layout, binds the view model,
 * starts observing and then adds the root to the given parent. The description's shrink/expand
 * listener is armed once, detached by its first callback, and armed again each time the view
 * model's achievementsCleared event fires. updateLayout reads measured widths and line counts, so
 * it is only valid once layout has run, which scheduleLayout ensures by posting it.
 */
package app.selsarix.special.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;
import com.baidu.kc.widget.textview.ExpandableTextView;

import app.databinding.SpecialCardBinding;
import app.player.clarity.DensityUtil;

/**
 * 专题头部卡片展示器
 *
 */
public class SpecialCardPresenter implements ExpandableTextView.OnCanShrinkOrExpandListener {
    public SpecialCardBinding binding;

    public SpecialCardPresenter(LifecycleOwner lifecycleOwner, LinearLayout parent, SpecialHomeViewModel viewModel) {
        // attachToParent is false; the root is added at the end of the constructor, after
        // observation is set up.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_special_card, parent, false);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // observeData reads the lifecycle owner back from the binding, so it must be called after
        // this line.
        binding.setLifecycleOwner(lifecycleOwner);
        observeData();
        parent.addView(binding.getRoot());
    }

    private void observeData() {
        // Attaches the shrink/expand listener. onCanShrinkOrExpand detaches it after its first
        // call; new achievement text arms it again.
        binding.descriptionView.setCanShrinkOrExpandListener(this);
        // Tied to the binding's lifecycle owner, so LiveData stops delivering once that owner is
        // destroyed.
        binding.getViewModel().events.achievementsCleared.observe(binding.getLifecycleOwner(), new SpecialCardObserver(this));
    }

    public void updateExpandText(Object obj) {
        binding.descriptionView.toggleExpandState();
        // 展开状态为1
        boolean isExpanded = binding.descriptionView.getExpandState() == 1;
        binding.moreView.setText(isExpanded ? "收起" : "展开");
        binding.moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded
                ? R.drawable.ic_selsarix_special_card_shrink
                : R.drawable.ic_selsarix_special_card_expand, 0);
    }


    public void restoreListener(Object obj) {
        binding.descriptionView.setCanShrinkOrExpandListener(this);
    }

    public void scheduleLayout() {
        binding.sourceView.post(new ScheduledLayoutTask(this));
    }

    /**
     * 根据文本能否收缩展开，显示或隐藏展开按钮。
     */
    @Override
    public void onCanShrinkOrExpand(boolean shrinkAllow) {
        binding.descriptionView.setCanShrinkOrExpandListener(null);
        // The more button appears only when the description is long enough to be shrunk or
        // expanded.
        binding.moreView.setVisibility(shrinkAllow ? View.VISIBLE : View.GONE);
    }

    /**
     * 在post中执行。
     */
    public void updateLayout() {
        if (binding.sourceView.getLineCount() > 1) { // 原文名过长，显示在次行，则只显示时间。
            binding.authorView.setVisibility(View.GONE);
            binding.timeView.setVisibility(View.VISIBLE);
        } else { // 原文名在同一行
            int countWidth = binding.countView.getWidth();
            int authorWidth = binding.authorView.getWidth();
            float sourceWidth = binding.sourceView.getPaint().measureText(
                    binding.sourceView.getText().toString()
            );
            int margin = DensityUtil.dp2px(binding.getRoot().getContext(), 5);
            // A zero sourceWidth means the source text is empty. Example: countWidth 600,
            // authorWidth 200, sourceWidth 300, margin 10 gives 600 > 510, so the author is shown.
            if (countWidth > authorWidth + sourceWidth + margin && sourceWidth != 0) { // 空间够用并且有作者，显示作者
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.authorView.getLayoutParams();
                // Places the author right after the measured source text plus the margin, e.g. 300
                // + 10 = 310px, so the two do not overlap.
                params.leftMargin = (int) sourceWidth + margin;
                binding.authorView.setLayoutParams(params);

                binding.authorView.setVisibility(View.VISIBLE);
                binding.timeView.setVisibility(View.GONE);
            } else { // 空间不够用或者无作者，显示时间
                binding.authorView.setVisibility(View.GONE);
                binding.timeView.setVisibility(View.VISIBLE);
            }
        }
    }
}
