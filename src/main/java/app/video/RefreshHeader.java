/*
 * Pull-to-refresh header that measures its layout once to learn a natural height, then starts
 * collapsed at height 0. Drag events grow it by a third of the finger movement and switch between
 * pull (0) and release (1) around that natural height. On release, checkRefreshTrigger either
 * enters refreshing (3) and animates to the natural height, or animates back to 0. finishRefresh
 * sets state 2 and collapses the header. The end of any collapse resets the state to 0 unless it
 * is refreshing, and notifies the registered listener. All height reads and writes go through the
 * view's layout params.
 */
package app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.baike.R;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public class RefreshHeader implements VSRecyclerView.IRefreshHeader
{
   public int state;
   /**
    * Natural height measured once at inflation; growing past it while dragging is what arms a
    * refresh.
    */
   public int headerHeight;
   public LinearLayout headerView;
   public VSRecyclerView.RefreshCompleteListener refreshListener;
   public RefreshHeader(Context context) {
       state = 0;//初始化状态为：下拉刷新
       inflateHeader(context);
   }

   private void inflateHeader(Context context) {
      headerView = (LinearLayout) LayoutInflater.from(context)
              .inflate(R.layout.layout_video_list_refresh_header, null);
       headerView.setPadding(0, 0, 0, 0);
       headerView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       // Read before the height-0 params below are set, so this is the layout's own height while
       // the header itself stays hidden until dragged.
       headerHeight = headerView.getMeasuredHeight();
       ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT, 0);
       headerView.setLayoutParams(lp);
   }

   public void setHeaderHeight(int height) {
       // Negative heights clamp to 0, so dragging upward past the top leaves the header collapsed
       // instead of passing a negative size to the layout.
       if (height < 0) height = 0;
       ViewGroup.LayoutParams lp = headerView.getLayoutParams();
       lp.height = height;
       headerView.setLayoutParams(lp);
   }

   private void animateHeaderTo(int targetHeight) {
      // With no animation started no end callback runs, so a finished refresh with the header
      // already at 0 runs the end logic directly.
      if (getHeaderHeight() == targetHeight) {
          if (targetHeight == 0 && state == 2) new RefreshEndListener(this, 0).onAnimationEnd(null);
          return;
      }
      ValueAnimator animator = ValueAnimator.ofInt(getHeaderHeight(), targetHeight);
      animator.setDuration(400);
      // Each frame writes the animated height back through onHeightAnimated; the end listener acts
      // only when the target is 0.
      animator.addUpdateListener(new FooterAnimationUpdateListener(this));
      animator.addListener(new RefreshEndListener(this, targetHeight));
      animator.start();

   }

   @Override
   public void moveHeader(float x, float y) {
       //下拉位移按1/3缩放
       y = y / 3;
       // Once collapsed, upward drags are ignored; otherwise a raw drag of 90 px adds 30 px and a
       // drag of -60 px removes 20 px.
       if (getHeaderHeight() > 0 || y > 0) {
           int newHeight = getHeaderHeight() + (int) y;
           setHeaderHeight(newHeight);
           if (state <= 1) {//1释放刷新，完成动作不需要更新状态
               //是否要改变状态为释放刷新
               if (getHeaderHeight() > headerHeight) {
                   setState(1);
               } else {
                   setState(0);
               }
           }
       }
   }

   /***
    * 获取Header View
    */
   @Override
   public View getHeaderView() {
       return headerView;
   }

   /**
    * 设置刷新状态
    * @param state 下拉刷新0，释放刷新1，刷新完成2，刷新中3
    */
   @Override
   public void setState(int state){
       // Repeated states return early, so calling setState(3) again does not restart the expand
       // animation.
       if(state ==this.state){
           return;
       }else if(state==3){
           //正在刷新回滚，回滚到头布局的高度，调用动画
           animateHeaderTo(headerHeight);
       }
       //保存当前状态
       this.state=state;
   }
   /**
    * 是否需要开启刷新
    */
   @Override
   public boolean checkRefreshTrigger(){
       boolean isTriggerRefresh=false;
       // Example: natural height 120, current 150, state 1 gives state 3, returns true and
       // animates back down to 120; at height 100 it returns false and collapses to 0.
       if (getHeaderHeight() > headerHeight){
           if (state < 3){//请求刷新中（回滚）不算
               /*
               头布局高度大于头布局原始高度代表已经处于释放刷新状态，
               设置状态为3，正在回滚刷新中。
                */
               setState(3);
               isTriggerRefresh =true;

           }
       }
       //未进入刷新状态时
       if (state != 3){
           //高度回滚到0
           animateHeaderTo(0);

       }


       //如果刷新回滚(状态为3）
       if (state == 3){
           //头布局回弹回原来的高度
           animateHeaderTo(headerHeight);
       }
       return isTriggerRefresh;
   }

   /**
    * 获取状态
    */
   @Override
   public int getState(){
       return state;
   }
    /**
     * 完成刷新操作，复位头布局
     */
    @Override
    public void finishRefresh(){

        //当刷新完成状态 2
       setState(2);
       // State is already 2 here, so the collapse end runs the reset to 0 and the listener call,
       // directly if the header was already hidden.
       resetHeader();
    }

    public void onHeightAnimated(ValueAnimator va){
        // ofInt animators yield boxed Integer values, hence the cast and unboxing.
        setHeaderHeight(((Integer)va.getAnimatedValue()).intValue());

    }
    static class FooterAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private RefreshHeader refreshHeader;
        FooterAnimationUpdateListener(RefreshHeader header){
            refreshHeader = header;
        }
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
           refreshHeader.onHeightAnimated(valueAnimator);
        }
    }

    /**
     * 动画执行结束之后的回调
     */
    static class RefreshEndListener extends AnimatorListenerAdapter {
       private final RefreshHeader header;
       private final int targetState;
       public RefreshEndListener(RefreshHeader header,int state){
            this.header= header;
            targetState=state;
       }
       @Override
       public void onAnimationEnd(Animator animation){
            //回滚到0的动画结束后
           if(targetState ==0){
               //当前状态不在刷新中,初始状态
               if(header.state!=3){
                   header.setState(0);
               }
               if(header.refreshListener != null) header.refreshListener.complete();//动画完成后通知状态
           }

       }
    }

    /**
     * 回滚头布局，使其完全隐藏
     */
    public void resetHeader(){
        animateHeaderTo(0);
    }


    /**
     * 获取头布局高度
     */
    @Override
    public int getHeaderHeight(){
        // Returns the height last set in the layout params, not the measured height, so it is
        // current even before a new layout pass.
        return headerView.getLayoutParams().height;
    }


    @Override
    public void setRefreshListener(VSRecyclerView.RefreshCompleteListener listener) {
       refreshListener = listener;
    }
}
