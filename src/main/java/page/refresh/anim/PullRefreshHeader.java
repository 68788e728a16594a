/*
 * Drives a pull-to-refresh header for the recycler view. Dragging grows a container that starts at
 * zero height, releasing past the trigger height starts a refresh and holds the header open, and
 * finishing collapses it back. Height lives in the container's layout params and is mirrored into
 * the refresh view's pull distance. Every height change after release goes through
 * animateHeightTo, which keeps one 400 ms animator: its update listener resizes the header, and
 * its end listener clears animTarget and, for collapses, reports completion. While dragging the
 * state moves between IDLE and RELEASING; it becomes REFRESHING after release past the threshold,
 * FINISHING after finishRefresh, and IDLE again when the collapse ends.
 */
package page.refresh.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.eureka.page.common.recyclerview.EurekaRefreshView;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class PullRefreshHeader implements VSRecyclerView.RefreshHeader {
    public static final int STATE_IDLE = 0;        // 空闲 / 回弹中
    public static final int STATE_RELEASING = 1;   // 下拉超过阈值但未释放
    public static final int STATE_FINISHING = 2;   // 正在回弹收起
    public static final int STATE_REFRESHING = 3;  // 加载中，保持展开
    public FrameLayout container;
    public EurekaRefreshView refreshView;
    public int state = STATE_IDLE;
    /**
     * Pixel height the header must exceed for a release to start a refresh; it is also the height
     * held while refreshing.
     */
    public int triggerHeight;
    /**
     * Target of the running height animation, or 0 once it has ended; used to skip restarting the
     * same nonzero target.
     */
    public int animTarget;
    public VSRecyclerView.OnRefreshCompleteListener completeListener;
    private ValueAnimator heightAnimator;

    public PullRefreshHeader(Context context) {
        initViews(context);
    }

    public static int setAnimTarget(PullRefreshHeader header, int target) {
        header.animTarget = target;
        return target;
    }

    public static int stateOf(PullRefreshHeader header) {
        return header.state;
    }

    private void initViews(Context context) {
        container = new FrameLayout(context);
        refreshView = new EurekaRefreshView(context);
        refreshView.setPullDistance(0);
        triggerHeight = 120;
        // Zero height keeps the header hidden until the first pull.
        ViewGroup.LayoutParams containerLp = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0);
        container.setLayoutParams(containerLp);
        FrameLayout.LayoutParams refreshLp = new FrameLayout.LayoutParams(132, 24);
        refreshLp.gravity = Gravity.CENTER;
        container.addView(refreshView, refreshLp);
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public int getHeaderHeight() {
        // Reads the layout params rather than the measured height, so a value set by
        // setHeaderHeight is seen at once, before layout.
        return container.getLayoutParams().height;
    }

    // 下拉时更新 header高度
    @Override
    public void onPull(float dx, float dy) {
        // Drag is damped by three: a dy of 90 adds 30 px, so a header at 100 becomes 130, which is
        // above the 120 trigger and turns RELEASING.
        float factor = 3.0f;
        float delta = dy / factor;
        // 仅在下拉(dy>0)或已有高度时更新
        if (getHeaderHeight() > 0 || delta > 0) {
            setHeaderHeight((int) delta + getHeaderHeight());
            // Only the drag states are updated here; during REFRESHING or FINISHING the height
            // still follows the finger but the state is left alone.
            if (state <= STATE_RELEASING) {
                if (getHeaderHeight() > triggerHeight) {
                    setState(STATE_RELEASING);
                } else {
                    setState(STATE_IDLE);
                }
            }
        }
    }

    public void setHeaderHeight(int height) {
        // Clamping lets an upward drag shrink the header to zero but never below.
        if (height < 0) height = 0;
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
        refreshView.setPullDistance(height);
    }

    @Override
    public int getState() {
        return state;
    }

    // 尝试触发刷新:超过阈值则进入加载中状态
    @Override
    public boolean tryRefresh() {
        boolean started = false;
        getHeaderHeight();
        if (getHeaderHeight() > triggerHeight) {
            // A refresh already running is not restarted, so started is true only on the
            // transition.
            if (state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                started = true;
            }
        }
        // 非加载中则回弹到0, 否则保持在triggerHeight
        if (state != STATE_REFRESHING) {
            animateHeightTo(0);
        }
        // setState(REFRESHING) has already begun animating to triggerHeight, so this call is
        // normally dropped by the animTarget check; it acts when the header was already refreshing
        // and its earlier animation had ended.
        if (state == STATE_REFRESHING) {
            animateHeightTo(triggerHeight);
        }
        return started;
    }

    // 完成刷新:切换到收起状态并收起
    @Override
    public void finishRefresh() {
        // State is set before collapsing so animateHeightTo sees FINISHING and still runs an
        // animator when the header is already at zero, which makes the end listener call
        // complete().
        setState(STATE_FINISHING);
        collapse();
    }

    public void collapse() {
        animateHeightTo(0);
    }

    // 动画展开/收起到目标高度
    private void animateHeightTo(int target) {
        // Already at target means no animator and no end callback, except for a finished refresh
        // (STATE_FINISHING) collapsing a hidden header, which still animates so complete() is
        // called; a running nonzero target is not restarted, so the repeat from tryRefresh after
        // setState is dropped.
        if (getHeaderHeight() == target && !(target == 0 && state == STATE_FINISHING)) return;
        if (animTarget == target && animTarget != 0) return;
        animTarget = target;
        // Listeners are removed before cancelling so the old animator's end callback cannot clear
        // animTarget or report completion for a target that was replaced.
        if (heightAnimator != null) {
            heightAnimator.removeAllListeners();
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
        }
        // Starting from the current height lets an interrupted animation continue from where it
        // stopped.
        ValueAnimator anim = ValueAnimator.ofInt(getHeaderHeight(), target);
        anim.setDuration(400);
        anim.addUpdateListener(new HeaderAnimUpdater(this));
        anim.addListener(new HeightAnimListener(this, target));
        heightAnimator = anim;
        anim.start();
    }

    public void applyAnimatedHeight(ValueAnimator anim) {
        // The animator was built with ofInt, so the animated value is an Integer.
        int h = (int) anim.getAnimatedValue();
        setHeaderHeight(h);
    }

    @Override
    public void setState(int state) {
        // Repeated calls with the current state do nothing, so the refresh animation is not
        // restarted.
        if (state == this.state) return;
        if (state == STATE_REFRESHING) {
            // This runs before the state is assigned, so animateHeightTo still sees the previous
            // state.
            animateHeightTo(triggerHeight);
            refreshView.setPullDistance(triggerHeight);
            refreshView.startAnimation();
        } else if (state == STATE_FINISHING) {
            refreshView.stopAnimation();
        } else {
            refreshView.stopAnimation();
        }
        this.state = state;
    }

    @Override
    public void setCompleteListener(VSRecyclerView.OnRefreshCompleteListener listener) {
        this.completeListener = listener;
    }
}
