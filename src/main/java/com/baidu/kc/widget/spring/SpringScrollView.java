/*
 * Adds an elastic overscroll to a NestedScrollView. While a finger drags past the top or bottom
 * edge, the view itself moves by a third of the drag distance through translationY. On release, a
 * SpringAnimation pulls translationY back to finalPosition. onTouchEvent sends move events to the
 * edge handlers chosen by scrollType, and starts the spring on up or cancel. dragStartY carries
 * the drag origin between moves and is cleared on release. The animating flag lets
 * dispatchNestedPreFling swallow fast flings while the spring runs.
 */
package com.baidu.kc.widget.spring;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.baidu.baike.R;

/**
 * 带有回弹动画的ScrollView
 */
public class SpringScrollView extends NestedScrollView {
    //阻尼值
    public static final int DAMPING_NO_BOUNCE = 1;
    public static final int DAMPING_LOW_BOUNCE = 2;
    public static final int DAMPING_MEDIUM_BOUNCE = 3;
    public static final int DAMPING_HIGH_BOUNCE = 4;

    //弹簧刚度强度
    public static final int STIFFNESS_VERY_LOW = 1;
    public static final int STIFFNESS_LOW = 2;
    public static final int STIFFNESS_MEDIUM = 3;
    public static final int STIFFNESS_HIGH = 4;

    /**
     * Selects the edges that stretch: TYPE_HEAD the top, TYPE_TAIL the bottom, TYPE_BOTH runs both
     * handlers on each move, the bottom one only while the top has not stretched.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_TAIL = 2;
    public static final int TYPE_BOTH = 3;
    //回弹动画
    public SpringAnimation springAnimation;
    //是否正在执行动画
    public boolean animating = false;
    //定义松手时必达位置
    public float finalPosition;
    //记录拖动开始的Y坐标
    public float dragStartY;
    //弹性束缚类型
    public int scrollType;

    public SpringScrollView(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public SpringScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public SpringScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads the XML attributes with defaults of final position 0, DAMPING_NO_BOUNCE,
     * STIFFNESS_MEDIUM and TYPE_HEAD, and every constructor calls it after super.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpringScrollView, defStyleAttr, 0);

        finalPosition = typedArray.getFloat(R.styleable.SpringScrollView_ssv_final_position, 0);

        int dampingRatio = typedArray.getInt(R.styleable.SpringScrollView_ssv_damping_ratio, DAMPING_NO_BOUNCE);
        int stiffness = typedArray.getInt(R.styleable.SpringScrollView_ssv_stiffness, STIFFNESS_MEDIUM);
        scrollType = typedArray.getInt(R.styleable.SpringScrollView_ssv_type, TYPE_HEAD);

        // The spring must exist before setDampingRatio and setStiffness below, since both
        // configure it through this field; it drives translationY toward finalPosition.
        springAnimation = new SpringAnimation(this, DynamicAnimation.TRANSLATION_Y, finalPosition);
        springAnimation.addUpdateListener(new SpringUpdateListener(this));
        // The update listener sets animating on each frame and this end listener clears it, so the
        // flag stays true for the whole bounce.
        springAnimation.addEndListener((animation, canceled, value, velocity) -> animating = false);
        setDampingRatio(dampingRatio);
        setStiffness(stiffness);

        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                switch (scrollType) {
                    case TYPE_HEAD:
                        handleTopOverScroll(ev);
                        break;
                    case TYPE_TAIL:
                        handleBottomOverScroll(ev);
                        break;
                    case TYPE_BOTH:
                        handleTopOverScroll(ev);
                        // A downward stretch from the top handler leaves translationY positive, so
                        // the bottom handler is skipped and cannot reset the view to 0 in the same
                        // move.
                        if (getTranslationY() <= 0) {
                            handleBottomOverScroll(ev);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a stretched view starts the spring: released at translationY 30 it animates
                // back to finalPosition, while at 0 nothing runs.
                if (getTranslationY() != 0) {
                    animating = true;

                    //执行回弹动画
                    springAnimation.start();
                }
                // Clearing the origin makes the next drag take a fresh raw Y in the edge handlers.
                dragStartY = 0;
                break;
            default:
                break;
        }

        // Every event still reaches NestedScrollView, so ordinary scrolling and flinging work
        // alongside the stretch.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // Returning true reports the fling as consumed, so while the spring runs, any fling faster
        // than 150 in either direction is dropped; slower flings, and all flings when idle, are
        // not consumed.
        if (animating && (velocityY > 150 || velocityY < -150)) {
            return true;
        }
        return false;
    }

    private void handleTopOverScroll(MotionEvent ev) {
        //上方滚动到头
        if (getScrollY() <= 0) {
            // A dragStartY of 0 means no origin has been recorded yet, so the first move at the
            // top edge becomes the origin.
            if (dragStartY == 0) {
                dragStartY = ev.getRawY();
            }

            if (ev.getRawY() - dragStartY > 0) {
                // Pulling down gives a third of the distance: a finger 90 px below the origin
                // moves the view 30 px down.
                setTranslationY((ev.getRawY() - dragStartY) / 3);
            } else {
                springAnimation.cancel();
                setTranslationY(0);
            }
        }
    }

    /**
     * The bottom counts as reached when scrollY plus the view height meets the first child's
     * measured height, e.g. 400 + 800 >= 1200, so a child at index 0 is required. A finger 60 px
     * above the origin shifts the view 20 px up.
     */
    private void handleBottomOverScroll(MotionEvent ev) {
        //下方滚动到底
        if (getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            if (dragStartY == 0) {
                dragStartY = ev.getRawY();
            }

            if (ev.getRawY() - dragStartY < 0) {
                setTranslationY((ev.getRawY() - dragStartY) / 3);
            } else {
                springAnimation.cancel();
                setTranslationY(0);
            }
        }
    }

    /**
     * Maps a DAMPING_* constant to a SpringForce damping ratio on the existing spring; any other
     * value leaves the ratio unchanged.
     */
    public void setDampingRatio(int dampingRatio) {
        switch (dampingRatio) {
            case DAMPING_NO_BOUNCE://无弹性
                springAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY);
                break;
            case DAMPING_LOW_BOUNCE:
                springAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
                break;
            case DAMPING_MEDIUM_BOUNCE:
                springAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
                break;

            case DAMPING_HIGH_BOUNCE:
                springAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a STIFFNESS_* constant to the matching SpringForce stiffness; any other value leaves
     * the stiffness unchanged.
     */
    public void setStiffness(int stiffness) {
        switch (stiffness) {
            case STIFFNESS_VERY_LOW:
                springAnimation.getSpring().setStiffness(SpringForce.STIFFNESS_VERY_LOW);
                break;
            case STIFFNESS_LOW:
                springAnimation.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
                break;
            case STIFFNESS_MEDIUM:
                springAnimation.getSpring().setStiffness(SpringForce.STIFFNESS_MEDIUM);
                break;
            case STIFFNESS_HIGH:
                springAnimation.getSpring().setStiffness(SpringForce.STIFFNESS_HIGH);
                break;
            default:
                break;
        }
    }


}
