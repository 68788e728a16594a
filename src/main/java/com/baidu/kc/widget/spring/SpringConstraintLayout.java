/*
 * Lets the layout be pulled past the edge of a tagged target view and springs it back on release.
 * dispatchTouchEvent inspects every touch before passing it on. On a move, when the target view
 * cannot scroll further toward a configured edge, a stretch helper anchors the first raw
 * coordinate and translates the whole layout by a third of the finger travel. Any other action
 * starts the spring on the displaced axis and clears the anchors. Spring damping and stiffness
 * come from XML attributes, and type picks the stretched edges and, through isVertical, the axis
 * the scroll checks query.
 */
package com.baidu.kc.widget.spring;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.baidu.baike.R;

/**
 * 目标视图滚动到边缘后可拉伸、松手后回弹的 ConstraintLayout
 */
public class SpringConstraintLayout extends ConstraintLayout {
    //需要拉伸的顶部
    public static final int TYPE_VERTICAL_TOP = 1;
    //需要拉伸的底部
    public static final int TYPE_VERTICAL_BOTTOM = 2;
    //需要拉伸的顶部及底部
    public static final int TYPE_VERTICAL_BOTH = 3;
    //需要拉伸的左侧
    public static final int TYPE_HORIZONTAL_START = 4;
    //需要拉伸的右侧
    public static final int TYPE_HORIZONTAL_END = 5;
    //需要拉伸的左侧及右侧
    public static final int TYPE_HORIZONTAL_BOTH = 6;
    //无反弹：将 dampingRatio 设置为 1f，动画不会有反弹效果。
    public static final int DAMPING_RATIO_NO_BOUNCE = 1;
    //中等反弹：将 dampingRatio 设置为 0.5f，动画会有明显的反弹效果。
    public static final int DAMPING_RATIO_MEDIUM_BOUNCE = 2;
    //轻微反弹：将 dampingRatio 设置为 0.75f，动画会有轻微的反弹效果。
    public static final int DAMPING_RATIO_LOW_BOUNCE = 3;
    //强烈反弹：将 dampingRatio 设置为 0.2f，动画会有更明显的反弹效果。
    public static final int DAMPING_RATIO_HIGH_BOUNCE = 4;
    //极低刚度
    public static final int STIFFNESS_VERY_LOW = 1;
    //低刚度
    public static final int STIFFNESS_LOW = 2;
    //中等刚度
    public static final int STIFFNESS_MEDIUM = 3;
    //高刚度
    public static final int STIFFNESS_HIGH = 4;

    /**
     * Chooses vertical or horizontal scroll queries on the target view; written only by
     * updateOrientation, which derives it from type.
     */
    public boolean isVertical;
    /**
     * Raw Y where the current vertical stretch began; 0 means no anchor yet, and every non-move
     * event resets it to 0.
     */
    public float touchStartY;
    public float touchStartX;
    /**
     * Animates translationX back to finalPosition; started from dispatchTouchEvent and cancelled
     * when a drag returns past its anchor.
     */
    public SpringAnimation springX;
    public SpringAnimation springY;
    /**
     * Rest value shared by both springs; read from an attribute that defaults to 0.
     */
    public float finalPosition;
    /**
     * One of the TYPE_ constants; selects the stretch helpers in dispatchTouchEvent and the anchor
     * axis in getScrollLength.
     */
    public int type;
    /**
     * When true, dispatchTouchEvent skips all stretch handling and only forwards events.
     */
    public boolean intercept;
    /**
     * Looked up with findViewWithTag on every scroll check, so the target can be added or replaced
     * after inflation.
     */
    public String targetViewTag;
    /**
     * Overwritten by each canScrollForward or canScrollBackward call with the latest lookup
     * result, which may be null.
     */
    public View targetView;

    /**
     * SpringConstraintLayout
     *
     * @param context Context
     * */
    public SpringConstraintLayout(@NonNull Context context) {
        // A null attribute set makes initAttributes fall back to every attribute default: top
        // stretch, no bounce, medium stiffness.
        this(context, null);
    }

    public SpringConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before updateOrientation, which reads the type loaded here.
        initAttributes(context, attrs, defStyleAttr);
        updateOrientation();
    }

    /**
     * 初始化
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The styleable also pulls values from defStyleAttr, so a theme style can supply the
        // spring settings.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpringConstraintLayout, defStyleAttr, 0);
        finalPosition = typedArray.getFloat(R.styleable.SpringConstraintLayout_scl_final_position, 0f);
        int dampingRatio = typedArray.getInt(R.styleable.SpringConstraintLayout_scl_damping_ratio, DAMPING_RATIO_NO_BOUNCE);
        int stiffness = typedArray.getInt(R.styleable.SpringConstraintLayout_scl_stiffness, STIFFNESS_MEDIUM);
        type = typedArray.getInt(R.styleable.SpringConstraintLayout_scl_type, TYPE_VERTICAL_TOP);
        targetViewTag = typedArray.getString(R.styleable.SpringConstraintLayout_scl_target_view_tag);

        // Both springs have to exist before setDampingRatio and setStiffness run, because those
        // setters dereference them.
        springX = new SpringAnimation(this, SpringAnimation.TRANSLATION_X, finalPosition);
        springY = new SpringAnimation(this, SpringAnimation.TRANSLATION_Y, finalPosition);
        // A value that matches no constant leaves the spring library's own default in place.
        setDampingRatio(dampingRatio);
        setStiffness(stiffness);
        // Recycled only after every attribute has been read, since the TypedArray is unusable
        // afterwards.
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (intercept) {
            return super.dispatchTouchEvent(ev);
        }
        // A missing target makes both checks return true, so without an anchor every event passes
        // straight through.
        boolean canScroll = canScrollBackward() && canScrollForward();
        // With no anchor on the active axis and the target able to scroll both ways, the content
        // scrolls normally and nothing stretches.
        if (getScrollLength() == 0 && canScroll) {
            return super.dispatchTouchEvent(ev);
        }
        // Down, up and cancel all land here; the Y spring takes priority, so only one axis is
        // animated back per event.
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            if (getTranslationY() != 0) {
                springY.start();
            } else if (getTranslationX() != 0) {
                springX.start();
            }
            // Clearing the anchors makes the next drag re-anchor at its own first qualifying move.
            touchStartY = 0;
            touchStartX = 0;
        } else {
            // For the BOTH types the second edge runs only while the first has not stretched, so
            // it cannot reset the first edge's stretch when both edges match.
            switch (type) {
                case TYPE_VERTICAL_TOP:
                    stretchTop(ev);
                    break;
                case TYPE_VERTICAL_BOTTOM:
                    stretchBottom(ev);
                    break;
                case TYPE_VERTICAL_BOTH:
                    stretchTop(ev);
                    // A top stretch leaves translationY positive, and that skips the bottom check
                    // for this move.
                    if (getTranslationY() <= 0) {
                        stretchBottom(ev);
                    }
                    break;
                case TYPE_HORIZONTAL_START:
                    stretchLeft(ev);
                    break;
                case TYPE_HORIZONTAL_END:
                    stretchRight(ev);
                    break;
                case TYPE_HORIZONTAL_BOTH:
                    stretchLeft(ev);
                    if (getTranslationX() <= 0) {
                        stretchRight(ev);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /*
     * 拉伸左侧
     */
    private void stretchLeft(MotionEvent ev) {
        // Besides the target being at its start, this layout's own horizontal scroll must be at or
        // before 0.
        if (!canScrollBackward() && getScrollX() <= 0) {
            if (touchStartX == 0) {
                touchStartX = ev.getRawX();
            }
            // A rightward drag of 60 px gives translationX 20; dragging back past the anchor
            // cancels the spring and snaps to 0 without animation.
            if (ev.getRawX() - touchStartX > 0) {
                setTranslationX((ev.getRawX() - touchStartX) / 3);
            } else {
                springX.cancel();
                setTranslationX(0);
            }
        }

    }

    /*
     * 拉伸右侧
     */
    private void stretchRight(MotionEvent ev) {
        // Reads the first child's measured width, so the layout needs at least one child when this
        // edge is checked.
        if (!canScrollForward() && ((getScrollX() + getWidth()) >= getChildAt(0).getMeasuredWidth())) {
            if (touchStartX == 0) {
                touchStartX = ev.getRawX();
            }
            // Only leftward travel stretches: a 45 px leftward drag gives translationX -15.
            if (ev.getRawX() - touchStartX < 0) {
                setTranslationX((ev.getRawX() - touchStartX) / 3);
            } else {
                springX.cancel();
                setTranslationX(0);
            }
        }
    }

    /*
     * 拉伸底部
     */
    private void stretchBottom(MotionEvent ev) {
        // Applies only when the target view is at its end edge and this layout reaches its first
        // child's height.
        if (!canScrollForward() && (getScrollY() + getHeight()) >= getChildAt(0).getMeasuredHeight()) {
            // The anchor is taken on the first move that meets the edge condition, not on the down
            // event.
            if (touchStartY == 0) {
                touchStartY = ev.getRawY();
            }
            // An upward drag yields a negative translation, for example -30 px of travel gives
            // -10.
            if (ev.getRawY() - touchStartY < 0) {
                setTranslationY((ev.getRawY() - touchStartY) / 3);
            } else {
                springY.cancel();
                setTranslationY(0);
            }
        }
    }

    /*
     * 拉伸顶部
     */
    private void stretchTop(MotionEvent ev) {
        // Applies only when the target view is at its start edge. A downward drag of 90 px gives a
        // translation of 30 px.
        if (!canScrollBackward() && getScrollY() <= 0) {
            if (touchStartY == 0) {
                touchStartY = ev.getRawY();
            }
            if (ev.getRawY() - touchStartY > 0) {
                setTranslationY((ev.getRawY() - touchStartY) / 3);
            } else {
                springY.cancel();
                setTranslationY(0);
            }
        }
    }

    /*
     * 目标视图能否继续向下（或向右）滚动；找不到目标视图时返回 true
     */
    private boolean canScrollForward() {
        // Returns true when no view carries the tag, which reads as still scrollable and so blocks
        // stretching.
        View forTarget = findViewWithTag(targetViewTag);
        targetView = forTarget;
        if (forTarget == null) {
            return true;
        }
        boolean canScrollVertically = false;
        // Below API 14, an AbsListView is judged by its children's positions instead of
        // canScrollVertically or canScrollHorizontally.
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (forTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) forTarget;
                // Needs at least one child. In the horizontal case with the last visible position
                // at or past childCount - 1, it compares the last child's right edge with the
                // right padding; otherwise its bottom edge with the bottom padding.
                return absListView.getChildCount() > 0
                        && (absListView.getLastVisiblePosition() >= absListView.getChildCount() - 1
                        && !isVertical
                        ? absListView.getChildAt(absListView.getChildCount() - 1)
                        .getRight() > absListView.getPaddingRight()
                        : absListView.getChildAt(absListView.getChildCount() - 1)
                        .getBottom() > absListView.getPaddingBottom());
            }
            if (isVertical) {
                canScrollVertically = forTarget.canScrollVertically(1) || targetView.getScrollY() < 0;
            } else {
                canScrollVertically = forTarget.canScrollHorizontally(1) || targetView.getScrollX() < 0;
            }
            return canScrollVertically;
        } else {
            // Direction 1 asks whether the target can move further toward its bottom or right end.
            if (isVertical) {
                canScrollVertically = forTarget.canScrollVertically(1);
            } else {
                canScrollVertically = forTarget.canScrollHorizontally(1);
            }
            return canScrollVertically;
        }
    }

    /*
     * 目标视图能否向上（或向左）滚动；找不到目标视图时返回 true
     */
    private boolean canScrollBackward() {
        // Same lookup and missing-target rule as canScrollForward, for the start edge.
        View targetViewTemp = findViewWithTag(targetViewTag);
        targetView = targetViewTemp;
        if (targetView == null) {
            return true;
        }
        boolean canScrollVertically = false;
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (targetViewTemp instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) targetViewTemp;
                // Horizontal with the first visible position at or before 0 compares the first
                // child's left edge with the left padding; otherwise its top edge with the top
                // padding.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() <= 0 && !isVertical
                        ? absListView.getChildAt(0).getLeft() < absListView.getPaddingLeft()
                        : absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            }

            if (isVertical) {
                canScrollVertically = targetViewTemp.canScrollVertically(-1) || targetView.getScrollY() > 0;
            } else {
                canScrollVertically = targetViewTemp.canScrollHorizontally(-1) || targetView.getScrollX() > 0;
            }
            return canScrollVertically;
        } else {
            if (isVertical) {
                // Direction -1 asks whether the target can still move toward its top or left
                // start.
                canScrollVertically = targetViewTemp.canScrollVertically(-1);
            } else {
                canScrollVertically = targetViewTemp.canScrollHorizontally(-1);
            }
            return canScrollVertically;
        }
    }

    /**
     * Returns the anchor coordinate on the active axis rather than a distance; non-zero only means
     * a stretch has been anchored, and unknown types give 0.
     */
    private float getScrollLength() {
        float scrollLength = 0;
        switch (type) {
            case TYPE_VERTICAL_TOP:
            case TYPE_VERTICAL_BOTTOM:
            case TYPE_VERTICAL_BOTH:
                scrollLength = touchStartY;
                break;
            case TYPE_HORIZONTAL_START:
            case TYPE_HORIZONTAL_END:
            case TYPE_HORIZONTAL_BOTH:
                scrollLength = touchStartX;
            default:
                break;
        }
        return scrollLength;
    }

    /**
     * Unknown type values fall back to vertical scroll checks.
     */
    private void updateOrientation() {
        switch (type) {
            case TYPE_VERTICAL_BOTH:
            case TYPE_VERTICAL_TOP:
            case TYPE_VERTICAL_BOTTOM:
                isVertical = true;
                break;
            case TYPE_HORIZONTAL_BOTH:
            case TYPE_HORIZONTAL_END:
            case TYPE_HORIZONTAL_START:
                isVertical = false;
                break;
            default:
                isVertical = true;
                break;
        }
    }

    /*
     * 设置刚度系数
     * STIFFNESS_VERY_LOW
     * STIFFNESS_LOW
     * STIFFNESS_MEDIUM
     * STIFFNESS_HIGH
     */
    public void setStiffness(int stiffness) {
        // Both springs share one stiffness; values outside the four constants change nothing, and
        // a new value takes effect on the next spring start.
        switch (stiffness) {
            case STIFFNESS_VERY_LOW:
                springX.getSpring().setStiffness(50f);
                springY.getSpring().setStiffness(50f);
                break;

            case STIFFNESS_LOW:
                springX.getSpring().setStiffness(200f);
                springY.getSpring().setStiffness(200f);
                break;

            case STIFFNESS_MEDIUM:
                springX.getSpring().setStiffness(1500f);
                springY.getSpring().setStiffness(1500f);
                break;

            case STIFFNESS_HIGH:
                springX.getSpring().setStiffness(10000f);
                springY.getSpring().setStiffness(10000f);
                break;
            default:
                break;
        }
    }

    /*
     * 设置阻尼系数
     * DAMPING_RATIO_NO_BOUNCE
     * DAMPING_RATIO_HIGH_BOUNCE
     * DAMPING_RATIO_MEDIUM_BOUNCE
     * DAMPING_RATIO_LOW_BOUNCE
     */
    public void setDampingRatio(int dampingRatio) {
        // Applies the same damping ratio to both springs; unmatched values leave the current ratio
        // unchanged.
        switch (dampingRatio) {
            case DAMPING_RATIO_NO_BOUNCE:
                springX.getSpring().setDampingRatio(1f);
                springY.getSpring().setDampingRatio(1f);
                break;

            case DAMPING_RATIO_MEDIUM_BOUNCE:
                springX.getSpring().setDampingRatio(0.5f);
                springY.getSpring().setDampingRatio(0.5f);
                break;

            case DAMPING_RATIO_LOW_BOUNCE:
                springX.getSpring().setDampingRatio(0.75f);
                springY.getSpring().setDampingRatio(0.75f);
                break;

            case DAMPING_RATIO_HIGH_BOUNCE:
                springX.getSpring().setDampingRatio(0.2f);
                springY.getSpring().setDampingRatio(0.2f);
                break;
            default:
                break;
        }
    }

    /*
     * 设置是否拦截事件
     */
    public void setIntercept(boolean intercept) {
        // Turning this on while the layout is stretched leaves the translation in place, because
        // the release handling in dispatchTouchEvent no longer runs.
        this.intercept = intercept;
    }

    /*
     * 设置拉伸方向
     */
    public void setType(int type) {
        this.type = type;
        // Recomputes isVertical so the scroll checks query the new axis; current translation and
        // anchors are left as they are.
        updateOrientation();
    }
}
