/*
 * Runs a draggable bottom sheet that hosts an embedded app view and places it by its FrameLayout
 * top margin: the half position (halfTopMargin), the full position (0), or off screen
 * (screenHeight). When the view attaches, playOpenAnimation slides it up from below and marks it
 * half. onInterceptTouchEvent then decides whether a vertical drag (body or title strip) or a
 * left-edge swipe belongs to the sheet, onTouchEvent moves the margin through slideBy, and
 * onTouchRelease snaps to a target or closes through hideHalfScreen. Each margin change also
 * updates the mask alpha, action bar menu alpha, line view alpha, action bar offset and outline
 * corners, and setState reports settled states to the embed view, listeners and activity listener.
 * playOpenAnimation reads activity and runtimeConfig, so bindHost and setRuntimeConfig are
 * expected to run before the view is attached.
 */
package com.baidu.swan.apps.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;

import app.route.AppContextHolder;
import app.menu2.CubicBezierInterpolator;
import app.util.device.FoldScreenUtils;
import app.service.lifecycle.LifecycleDispatcher;
import app.swan.host.ui.HalfScreenHost;
import app.AppConfig;
import com.baidu.baike.R;
import app.runtime.SwanAppController;
import app.core.base.common.runtime.serial.SwanAppPageState;
import app.embed.page.manager.ComponentHolder;
import app.sdk.swan.main.embed.config.RuntimeConfig;
import app.runtime.SwanApp;
import app.frame.ActivityListener;
import platform.core.apps.runtime.config.FrameConfig;
import app.sdk.swan.main.frame.container.HalfScreenContainer;
import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import g.c.f0.c.q2.NightModeCover;
import app.runtime.retry.LiteRuntime;
import app.page.fragment.GuideConfigModel;
import app.page.fragment.PageContext;
import app.host.component.RouteEvent;
import app.runtime.SwanAppRuntime;
import app.game.factory.SwanServiceLocator;
import app.sdk.swan.main.slide.PageSlideState;
import app.sdk.swan.main.stats.ui.slide.UiStatsManager;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils2;
import app.swan.immersion.ImmersionHelper;

/**
 * Swan App half screen view, contains an SwanApp embed view
 */
public class SwanAppHalfScreenView extends SwanAppEmbedWrapperView implements HalfScreenContainer {
    public static final String TAG = "SwanAppHalfScreenView";
    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * Values compared against mode, config.heightType and sourceTag: in mode one the sheet can
     * only rest at the half position or close, while mode two also allows the full position at top
     * margin 0.
     */
    public static final String MODE_ONE = "1";
    public static final String MODE_TWO = "2";
    /**
     * Values held in state; setState acts only on changes to full, half or close, and open is just
     * the value before the open animation ends.
     */
    public static final String STATE_OPEN = "open";
    public static final String STATE_HALF = "half";
    public static final String STATE_FULL = "full";
    public static final String STATE_CLOSE = "close";

    /**
     * Share of the screen width used for the default half screen top margin
     */
    public static final float DEFAULT_HALF_RATIO = 0.5128205F;

    /**
     * Top margin in full screen state
     */
    public static final int FULL_TOP_MARGIN = 0;

    /**
     * Action bar offset in mode two
     */
    public static final int FRAME_OFFSET = ScreenUtils.dp2px(7);

    /**
     * The corner's radius
     */
    public static final float CORNER_RADIUS = ScreenUtils.dp2px(18);

    /**
     * Fling speed, in pixels per second, above which releasing a downward drag or a rightward edge
     * swipe closes the sheet instead of snapping.
     */
    public static final float VELOCITY_THRESHOLD = ScreenUtils.dp2px(3500);

    /**
     * Read once in the static initializer; it is added to every computed half top margin and
     * becomes the frame offset in the full state.
     */
    public static final int statusBarHeight;

    /**
     * Define view gone
     */
    public static final int GONE = View.GONE;

    /**
     * Fixed height of the half screen
     */
    public static final int COLLAPSED_HEIGHT = ScreenUtils.dp2px(261);


    /**
     * Define alpha property name
     */
    public static final String ALPHA_PROPERTY = "alpha";

    /**
     * Edge width and animation timings
     */
    public static final int EDGE_WIDTH = 20;
    /**
     * Durations in milliseconds: the long one drives the open slide and mask fade-in, the short
     * one the close slide and margin snaps, and the dismiss callback fires 300 ms after the close
     * begins, after its 160 ms slide has finished.
     */
    public static final int ANIM_DURATION_LONG = 240;
    public static final int ANIM_DURATION_SHORT = 160;
    public static final int ANIM_DURATION_SNAP = 160;
    public static final int CLOSE_CALLBACK_DELAY = 300;

    /**
     * Switch key read once in the static block; when the switch is on, applyPageState turns off
     * body dragging.
     */
    public static final String KEY_DISABLE_GESTURE = "swan_disable_half_screen_gesture";
    public static final boolean DISABLE_GESTURE;

    /**
     * Host activity from bindHost; computeLayoutSizes reads the screen size from it at open time,
     * and onDestroy releases it.
     */
    public Activity activity;
    /**
     * Tri-state decision for the current gesture: null means undecided and is reset on each
     * ACTION_DOWN, and the gesture is intercepted only once it becomes true.
     */
    public Boolean handledTouchEvent;
    /**
     * -1 means no anchor yet; onTouchEvent then takes the first move position as the anchor, which
     * covers gestures taken over mid-way whose ACTION_DOWN went to a child.
     */
    public float touchStartY = -1;
    public float touchStartX = -1;
    /**
     * Screen position the intercept step measures movement from; it only advances when a move
     * passes the 8 px threshold, so small jitter adds up until it crosses.
     */
    public float lastRawY;
    public float lastRawX;
    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent; exactly one of the three is true for each
     * gesture.
     */
    public boolean touchedTitle;
    public boolean touchedEdge;
    public boolean touchedBody;
    public String mode;
    public String state;
    public String sourceTag;
    public VelocityTracker velocityTracker;
    public NightModeCover nightModeCover;

    public View maskView;
    public ShadowRoundRectView lineView;
    public HalfScreenHost.UiStateListener uiStateListener;
    public HalfScreenHost.AnimationListener animationListener;
    /**
     * Snapshot taken when the sheet takes over a drag; sendSlideState merges it with a fresh
     * snapshot once a drag settles into a new state.
     */
    public PageSlideState touchState;

    /**
     * Switch of capturing drag gestures on the body.
     */
    public boolean bodySlidable;

    /**
     * Switch of capturing drag on title view.
     */
    public boolean titleSlidable;

    /**
     * Switch of capturing swipe gesture on edge.
     */
    public boolean edgeSwipable;

    /**
     * Alpha of the mask in half screen state.
     */
    public float halfRatio = 0.5f;

    /**
     * Alpha of the mask when full-screen on top
     */
    public float upperMaskAlpha = 0.5f;

    /**
     * FRAME_OFFSET in mode two and 0 otherwise; it is written back to the frame config whenever
     * the sheet returns to the half state.
     */
    public int actionBarOffset;
    /**
     * Fetched lazily by setMenuBtnAlpha during a drag and cleared on the next ACTION_DOWN after
     * its menu alpha is restored, so each gesture looks it up again.
     */
    public SwanAppActionBar actionBar;

    public int screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext());
    /**
     * screenHeight, halfTopMargin and containerHeight keep containerHeight equal to screenHeight
     * minus halfTopMargin in every method that sets them.
     */
    public int screenHeight;
    public int safeHeight;
    public int halfTopMargin;

    /**
     * Height of the whole half-screen container
     */
    public int containerHeight;
    /**
     * Alpha of the action bar when it was fetched; the right menu fades relative to this value and
     * is restored to it on the next touch down.
     */
    public float menuBaseAlpha;

    /**
     * Last measured height in half screen state
     */
    public int halfHeight;

    /**
     * When set, dragging the body is only taken over when moving upward
     */
    public boolean fullPage;

    /**
     * Disables dragging the body when set.
     */
    public boolean hideGesture;

    /**
     * The current state of outline.
     * Used to detect whether outline has been set or not,
     * to reduce the number of calls to setOutlineProvider().
     */
    public boolean outlineSet;

    /**
     * Set while the close animation runs, so the view is closed and dismissed only once.
     */
    private boolean closing;

    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Radius used by the rounded outline provider installed in updateOutline.
     */
    public static float getCornerRadius() {
        return CORNER_RADIUS;
    }

    public SwanAppHalfScreenView(Context context) {
        this(context, null);
    }

    public SwanAppHalfScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwanAppHalfScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starting geometry taken from the runtime screen size; computeLayoutSizes recomputes it
        // from the activity when the open animation plays.
        screenHeight = SwanAppRuntime.getInstance().getScreenSize().second;
        safeHeight = FoldScreenUtils.computeAdjustedWidth(screenWidth, screenHeight);
        int fullTopMargin = FoldScreenUtils.isFoldableDevice() ? safeHeight : screenWidth;
        // Example: screenWidth 1080 and status bar 72 give 1080 × 0.5128205 ≈ 553.8, cut to 553,
        // so halfTopMargin is 625, and a screenHeight of 2340 leaves containerHeight 1715; on
        // foldable devices safeHeight takes the place of the width.
        halfTopMargin = statusBarHeight + (int) (fullTopMargin * DEFAULT_HALF_RATIO);
        containerHeight = screenHeight - halfTopMargin;

        touchStartY = -1;
        touchStartX = -1;

        bodySlidable = true;
        titleSlidable = true;
        edgeSwipable = true;

        mode = MODE_ONE;
        state = STATE_OPEN;
        nightModeCover = null;
        menuBaseAlpha = 1F;
        // The recorded half height starts 30 dp taller than the container; applyHalfTopMargin
        // replaces it with the measured height after layout.
        halfHeight = containerHeight + ScreenUtils.dp2px(30);

        fullPage = false;
        hideGesture = false;
        // outlineSet starts false, so this call installs the rounded provider, and clipping to the
        // outline makes the content follow the rounded corners.
        updateOutline(true);
        setClipToOutline(true);
    }

    /**
     * Looks up the action bar of the first page component in the runtime holder and returns null
     * when the holder or page is missing.
     */
    private SwanAppActionBar getActionBar() {
        ComponentHolder componentHolder = SwanAppRuntime.getInstance().getComponentHolder();
        if (componentHolder == null) {
            return null;
        }
        PageContext pageContext = componentHolder.getComponent(0);
        if (pageContext == null) {
            return null;
        }
        return pageContext.getActionBar();
    }

    /**
     * Each call builds a new interpolator, so every animation gets its own instance.
     */
    private Interpolator getBezierInterpolator() {
        return new CubicBezierInterpolator(0.41f, 0.05f, 0.1f, 1f);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tracker obtained here is recycled in onDetachedFromWindow, so each attach gets a
        // fresh one, and the open animation replays on every attach.
        velocityTracker = VelocityTracker.obtain();
        playOpenAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Moves to the close state, which only notifies the embed view with "onScreenClosed", and
        // skips the notification if the state is already close.
        setState(STATE_CLOSE, true);
        activity = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Decides whether the half screen container takes over the current gesture.
     *
     * @param event touch event
     * @return whether the event should be intercepted by the half screen container
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Multi-finger gestures are never intercepted and leave the recorded state untouched.
        if (event.getPointerCount() > 1) {
            return false;
        }

        boolean isUpward = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = event.getRawY();
                lastRawX = event.getRawX();
                handledTouchEvent = null;

                // The title strip is everything above the action bar bottom (its top plus the base
                // bar height) in this view's coordinates; the edge is the leftmost EDGE_WIDTH
                // pixels below that strip, and the rest counts as body.
                int actionBarHeight = ScreenUtils.getActionBarTop() + SwanApp.getContext()
                        .getResources().getDimensionPixelSize(R.dimen.aiapps_normal_base_action_bar_height);
                touchedTitle = event.getY() <= actionBarHeight;
                touchedEdge = event.getX() <= EDGE_WIDTH && event.getY() > actionBarHeight;
                touchedBody = !touchedTitle && !touchedEdge;

                // Restores the menu alpha the previous drag may have faded, and drops the cached
                // bar so the next drag fetches it again.
                if (actionBar != null) {
                    actionBar.setRightMenuAlpha(menuBaseAlpha);
                    actionBar = null;
                }

                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // With all three switches off the gesture is never intercepted and
                // handledTouchEvent stays as set on ACTION_DOWN.
                if (bodySlidable || titleSlidable || edgeSwipable) {
                    float deltaY = event.getRawY() - lastRawY;
                    float absDY = Math.abs(deltaY);
                    float absDX = Math.abs(event.getRawX() - lastRawX);
                    isUpward = deltaY < 0;
                    // A body drag is considered in any direction unless fullPage is set, in which
                    // case only upward moves count; a title drag is always considered.
                    if ((bodySlidable && touchedBody && (!fullPage || isUpward)) ||
                            (titleSlidable && touchedTitle)) {
                        // Needs a mainly vertical move of more than 8 px since the last anchor;
                        // for example dx 3 and dy -12 counts as an upward drag.
                        if (absDX < absDY && absDY > 8) {
                            lastRawY = event.getRawY();
                            lastRawX = event.getRawX();
                            // The decision is made again on each qualifying move; once it is true
                            // the parent stops calling this method and routes the rest of the
                            // gesture to onTouchEvent.
                            handledTouchEvent = shouldHandleTouch(event, isUpward);
                            if (handledTouchEvent) {
                                touchState = PageSlideState.create();
                                if (isUpward) {
                                    // Only upward takeovers are recorded as a slide in the UI
                                    // stats.
                                    UiStatsManager.getInstance().recordSlide();
                                }
                            }
                            if (isDebug()) {
                                String message = "onInterceptTouchEvent mHandledTouchEvent:" + handledTouchEvent;
                            }
                        }
                    }

                    if (edgeSwipable && touchedEdge) {
                        // Needs a mainly horizontal move of more than 8 px; a null result from
                        // handleHorizontalSwipe keeps the gesture undecided so later moves can ask
                        // again.
                        if (absDX > absDY && absDX > 8) {
                            lastRawY = event.getRawY();
                            lastRawX = event.getRawX();

                            handledTouchEvent = handleHorizontalSwipe(event);
                            if (handledTouchEvent != null && handledTouchEvent) {
                                touchState = PageSlideState.create();
                            }
                            if (isDebug()) {
                                String message = "onInterceptTouchEvent mHandledTouchEvent:" + handledTouchEvent;
                            }
                        }
                    }
                } else {
                    return false;
                }

                break;
            default:
                break;
        }
        // Both null and false leave the event with the children.
        return handledTouchEvent != null && handledTouchEvent;
    }

    /**
     * Handle sliding gestures according to the accepted events intercepted
     *
     * @param event touch event
     * @return whether the event should be consumed
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event that reaches this method feeds the tracker, so onTouchRelease can read the
        // release velocity.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        float rawY = event.getRawY();
        float rawX = event.getRawX();

        boolean handled = false;
        int action = event.getAction();
        switch (action) {
            // ACTION_DOWN arrives here only when no child consumed it; returning true for a
            // matching region claims the rest of the gesture.
            case MotionEvent.ACTION_DOWN:
                touchStartY = rawY;
                touchStartX = rawX;
                if ((bodySlidable && touchedBody) || (titleSlidable && touchedTitle)) {
                    handled = true;
                }
                if (edgeSwipable && touchedEdge) {
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if ((bodySlidable && touchedBody) || (titleSlidable && touchedTitle)) {
                    handled = true;
                    // The anchor is -1 when the gesture was intercepted mid-way; without this line
                    // the first delta would be measured from -1.
                    if (touchStartY == -1) {
                        touchStartY = rawY;
                    }
                    float deltaY = rawY - touchStartY;
                    // The margin moves in steps larger than 8 px; a positive delta means the
                    // finger moved down, which increases the top margin and lowers the sheet.
                    if (Math.abs(deltaY) > 8) {
                        touchStartY = rawY;
                        slideBy(deltaY);
                    }
                }

                if (edgeSwipable && touchedEdge) {
                    handled = true;

                    if (touchStartX == -1) {
                        touchStartX = rawX;
                    }
                    float deltaX = rawX - touchStartX;
                    // Horizontal travel is scaled to vertical travel: with screenWidth 1080 and
                    // containerHeight 1715, a 108 px rightward swipe lowers the sheet by 171.5 px,
                    // while leftward swipes raise it.
                    float translation = deltaX / screenWidth * containerHeight;
                    if (Math.abs(translation) > 8) {
                        touchStartX = rawX;
                        slideBy(translation);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Anchors are cleared before snapping so the next gesture starts fresh.
                touchStartY = -1;
                touchStartX = -1;
                onTouchRelease();
                handled = true;
                break;
            default:
                break;
        }

        return handled;
    }

    /**
     * Release the finger from the canvas and determine
     * whether it enter the new state or return to the original position
     */
    private void onTouchRelease() {
        int topMargin = ((FrameLayout.LayoutParams) this.getLayoutParams()).topMargin;
        // The snap target is computed from the current margin before the fling check, which may
        // override it by closing.
        int snapTarget = resolveSnapTarget(topMargin);
        // A fling can only close the sheet while it sits below the half position and the last
        // settled state is half; velocities are in pixels per second because of the 1000 unit.
        if (velocityTracker != null && topMargin > halfTopMargin && TextUtils.equals(state, STATE_HALF)) {
            velocityTracker.computeCurrentVelocity(1000);
            float yVelocity = velocityTracker.getYVelocity();
            float xVelocity = velocityTracker.getXVelocity();
            if (((bodySlidable && touchedBody) || (titleSlidable && touchedTitle))
                    && yVelocity > VELOCITY_THRESHOLD) {
                hideHalfScreen();
                return;
            }
            if (edgeSwipable && touchedEdge && xVelocity > VELOCITY_THRESHOLD) {
                hideHalfScreen();
                return;
            }
        }
        // A target of screenHeight means the sheet closes; a margin already at its target only
        // updates the state, and any other margin animates, with the state updated when the
        // animation ends.
        if (snapTarget == screenHeight) {
            hideHalfScreen();
        } else if (topMargin == snapTarget) {
            updateStateBySnap(snapTarget);
        } else {
            animateTopMargin(snapTarget);
        }
    }

    /**
     * Decides whether a horizontal edge swipe is handled by the half screen.
     *
     * @param event touch event
     * @return true to handle it, false to leave it, null when the page takes it
     */
    private Boolean handleHorizontalSwipe(MotionEvent event) {
        // When the embed view shows an error page, the sheet always takes the swipe.
        if (embedView.hasErrorPage()) {
            return true;
        }
        ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
        ComponentHolder componentHolder;
        boolean singlePage;
        PageContext pageContext;
        // Without an activity listener or holder the sheet counts as multi-page, so the swipe is
        // left to the page.
        if (activityListener != null && (componentHolder = activityListener.getComponentHolder()) != null) {
            singlePage = componentHolder.getPageCount() <= 1;
            pageContext = componentHolder.getComponent(0);
        } else {
            pageContext = null;
            singlePage = false;
        }
        // With more than one page the swipe is left to the page stack; with a single page that is
        // not a GuideConfigModel the sheet takes it.
        if (!singlePage) {
            return false;
        }
        if (!(pageContext instanceof GuideConfigModel)) {
            return true;
        }
        // The page callback can veto the swipe; otherwise the route event decides: slide disabled,
        // or enabled and this event slidable, means the sheet takes it, and any other case,
        // including a null route event, stays undecided.
        if (!pageContext.getCallback().isSwipeEnabled()) {
            return false;
        }
        RouteEvent routeEvent = pageContext.getRouteEvent();
        if ((routeEvent != null && routeEvent.isSlideEnabled() && routeEvent.isSlidable(event))
                || (routeEvent != null && !routeEvent.isSlideEnabled())) {
            return true;
        }
        return null;
    }

    private boolean shouldHandleTouch(MotionEvent event, boolean isUpward) {
        // Mode one cannot go above the half position and the full state is already at the top, so
        // upward drags in either case stay with the page.
        if (TextUtils.equals(mode, MODE_ONE) && isUpward) {
            return false;
        }
        if (TextUtils.equals(state, STATE_FULL) && isUpward) {
            return false;
        }
        if (isUpward) {
            return true;
        }

        // Downward drags in the title strip always go to the sheet; below it, the first page
        // decides, and a missing holder or page leaves the drag to the children.
        int actionBarHeight = ScreenUtils.getActionBarTop() + SwanApp.getContext()
                .getResources().getDimensionPixelSize(R.dimen.aiapps_normal_base_action_bar_height);
        if (event.getY() < actionBarHeight) {
            return true;
        }

        ComponentHolder componentHolder = SwanAppRuntime.getInstance().getComponentHolder();
        if (componentHolder == null) {
            return false;
        }
        PageContext pageContext = componentHolder.getComponent(0);
        if (pageContext == null) {
            return false;
        }
        // The sheet takes the drag only when the first page does not claim the event itself.
        return !pageContext.shouldInterceptTouch(event, isUpward);
    }

    private int resolveSnapTarget(int topMargin) {
        // Example with halfTopMargin 625 and containerHeight 1715: a quarter of the container is
        // 428.75, so margins up to 1053.75 return to 625 and deeper ones close at screenHeight.
        if (TextUtils.equals(mode, MODE_ONE)) {
            // In mode one
            float limitLine = containerHeight / 4f;
            if (topMargin <= limitLine + halfTopMargin) {
                return halfTopMargin;
            } else {
                return screenHeight;
            }
        } else if (TextUtils.equals(mode, MODE_TWO)) {
            // In mode two
            if (topMargin <= halfTopMargin / 4f) {
                return 0;
            } else if (topMargin <= halfTopMargin * 3 / 4f) {
                return TextUtils.equals(state, STATE_HALF) ? 0 : halfTopMargin;
            } else if (topMargin <= halfTopMargin + containerHeight / 4f) {
                return halfTopMargin;
            } else {
                return screenHeight;
            }

        }
        // Any other mode always snaps back to the half position.
        return halfTopMargin;
    }

    /**
     * Moves the view to the half screen position and records
     * its height once it has been laid out.
     */
    private void applyHalfTopMargin() {
        // Sets the margin right away, then records the height after the next layout pass; the
        // listener removes itself so it runs once, and a height of 0 keeps the earlier halfHeight.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.topMargin = halfTopMargin;
        setLayoutParams(params);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getHeight();
                if (height > 0) {
                    halfHeight = height;
                }
                if (isDebug()) {
                    String message = "mHalfHeight=" + halfHeight + ";CONTAINER_HEIGHT=" + containerHeight;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void updateStateBySnap(int topMargin) {
        // Only the half and full margins change the state; any other target, such as screenHeight,
        // leaves it unchanged.
        if (topMargin == halfTopMargin) {
            setState(STATE_HALF, true);
        } else if (topMargin == FULL_TOP_MARGIN) {
            setState(STATE_FULL, true);
        }
    }

    private void slideBy(float translationY) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        // After clamping and cutting to int, an unchanged margin returns early so no listeners or
        // dependents are updated.
        int topMargin = (int) clampTopMargin(params.topMargin + translationY);
        if (topMargin == params.topMargin) {
            return;
        }
        params.topMargin = topMargin;
        // Below the half position the height is fixed at the current height, so a larger margin
        // pushes the sheet down past the bottom instead of shrinking it; at or above half the
        // sheet fills down to the parent's bottom.
        if (params.topMargin > halfTopMargin) {
            if (params.height <= 0) {
                params.height = getHeight() > 0 ? getHeight() : halfHeight;
                if (DEBUG) {
                    String message = "getHeight=" + getHeight();
                }
            }
        } else {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        setLayoutParams(params);
        // Same per-frame sequence as the animateTopMargin update listener, so dragging and
        // animating keep the mask, menu, line, action bar offset and outline in step.
        setMaskAlpha(params.topMargin);
        setMenuBtnAlpha(params.topMargin);
        setLineViewAlpha(params.topMargin);
        setActionBarTopMargin(params.topMargin);
        setViewOutline(params.topMargin);

        if (animationListener != null) {
            // The listener gets the recorded half height and the visible distance from the margin
            // to the screen bottom.
            animationListener.onAnimationFrame(halfHeight, calcDistance(screenHeight, topMargin));
        }
    }

    /**
     * Clamps the top margin to the range allowed in the current mode.
     *
     * @param topMargin the next topMargin
     * @return clamped topMargin
     */
    private float clampTopMargin(float topMargin) {
        // Keeps the margin within 0 to screenHeight, and in mode one not above halfTopMargin; for
        // example a mode-one drag from 625 up by 100 gives 525, which is clamped back to 625.
        if (topMargin < FULL_TOP_MARGIN) {
            topMargin = FULL_TOP_MARGIN;
        }
        if (topMargin > screenHeight) {
            topMargin = screenHeight;
        }
        if (TextUtils.equals(mode, MODE_ONE)) {
            // In mode one
            if (topMargin < halfTopMargin) {
                topMargin = halfTopMargin;
            }
        } else if (TextUtils.equals(mode, MODE_TWO)) {
            // In mode two
            if (TextUtils.equals(state, STATE_FULL)) {
                // No further limit in full screen
            }
        }
        return topMargin;
    }

    /**
     * Play half screen open animation only,
     * which is to go from the bottom to the half screen height position
     */
    private void playOpenAnimation() {
        // Clears the close guard so a sheet that was closed and attached again can close again.
        closing = false;
        // Recomputes sizes from the activity, then lets the runtime config override them and apply
        // the half margin before the slide starts.
        computeLayoutSizes();

        setContainerHeight(runtimeConfig);

        // Slides from one full own height below its place up to its place.
        TranslateAnimation halfAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.00f);

        halfAnimation.setInterpolator(getBezierInterpolator());
        halfAnimation.setDuration(ANIM_DURATION_LONG);
        halfAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animationListener != null) {
                    animationListener.onAnimationEvent(
                            new HalfScreenHost.AnimationEvent(halfHeight, 0, halfHeight, ANIM_DURATION_LONG, 0));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Marked half without the drag flag, so no slide state event is sent for the
                // opening.
                setState(STATE_HALF, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(halfAnimation);
        if (maskView != null) {
            // The mask fades from clear to the half-state alpha over the same duration as the
            // slide.
            ObjectAnimator maskAppearAnimation = ObjectAnimator.ofFloat(maskView, ALPHA_PROPERTY,
                    0F, halfRatio);
            maskAppearAnimation.setInterpolator(new LinearInterpolator());
            maskAppearAnimation.setDuration(ANIM_DURATION_LONG);
            maskAppearAnimation.start();
        }
    }

    /**
     * Play the close slide down animation of half screen,
     * and then notify the dismiss callback
     */
    public void hideHalfScreen() {
        // Mask taps, flings and several embed exit callbacks can all call this; the guard lets
        // only the first one run the close and schedule the dismiss.
        if (closing) {
            return;
        }
        closing = true;
        TranslateAnimation closeAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.00f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        // The layout margin is not changed, so the view would jump back after the animation
        // without fill-after.
        closeAnimation.setFillAfter(true);
        closeAnimation.setInterpolator(getBezierInterpolator());
        closeAnimation.setDuration(ANIM_DURATION_SHORT);
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animationListener != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    animationListener.onAnimationEvent(
                            new HalfScreenHost.AnimationEvent(halfHeight,
                                    calcDistance(screenHeight, params.topMargin),
                                    0, ANIM_DURATION_SHORT, 1));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(closeAnimation);
        if (maskView != null) {
            // The mask fades from its current alpha, which a drag may already have lowered.
            ObjectAnimator maskDisappearAnimation = ObjectAnimator.ofFloat(maskView, ALPHA_PROPERTY,
                    maskView.getAlpha(), 0F);
            maskDisappearAnimation.setInterpolator(new LinearInterpolator());
            maskDisappearAnimation.setDuration(ANIM_DURATION_SHORT);
            maskDisappearAnimation.start();
        }

        // Dismissal runs after a fixed delay rather than on animation end; if no listener is set
        // when it fires, nothing is dismissed.
        ThreadUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (uiStateListener != null) {
                    uiStateListener.onDismiss();
                }
            }
        }, CLOSE_CALLBACK_DELAY);
    }

    /**
     * Slide the half screen view up and make it full-screen
     */
    public void expandFull() {
        // Animates to margin 0 in any mode; the state becomes full when the animation ends or is
        // cancelled.
        animateTopMargin(FULL_TOP_MARGIN);
    }

    /**
     * Set the state callback of Swan App half screen view
     *
     * @param uiStateListener the Swan half screen visibility callback
     */
    public void setLifecycleCallback(HalfScreenHost.UiStateListener uiStateListener) {
        this.uiStateListener = uiStateListener;
    }

    /**
     * Set callback of sliding from the lowest point to half screen
     *
     * @param animationListener half screen animation callback
     */
    public void setViewChangeCallback(HalfScreenHost.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public HalfScreenHost.UiStateListener getLifecycleCallback() {
        return uiStateListener;

    }

    public HalfScreenHost.AnimationListener getViewChangeCallback() {
        return animationListener;
    }

    /**
     * Set style configuration of Swan App half screen view
     *
     * @param config half screen configuration
     */
    public void setRuntimeConfig(RuntimeConfig config) {
        // A null config changes nothing, and the mode and heights from a previous config stay in
        // effect.
        if (config == null) {
            return;
        }
        this.runtimeConfig = config;
        this.mode = config.mode;
        setContainerHeight(config);
        // Mode two shifts the action bar by FRAME_OFFSET; the embed view receives the offset and
        // mode through a new frame config.
        actionBarOffset = TextUtils.equals(MODE_TWO, mode) ? FRAME_OFFSET : 0;
        if (embedView != null) {
            FrameConfig frameConfig = new FrameConfig();
            frameConfig.offset = actionBarOffset;
            frameConfig.type = mode;
            embedView.setFrameConfig(frameConfig);
        }
        if (maskView != null) {
            // Without showMask the mask stays clickable but becomes transparent.
            if (config.showMask) {
                maskView.setBackgroundColor(config.maskColor);
            } else {
                maskView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        if (lineView != null) {
            if (TextUtils.equals(MODE_TWO, this.mode)) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(GONE);
            }
        }
        this.sourceTag = config.source;
        // Both alphas are replaced together, and only when the validator accepts the pair;
        // otherwise both keep their defaults of 0.5.
        if (RuntimeConfig.isValidMaskAlpha(config.halfMaskAlpha, config.fullMaskAlpha)) {
            this.halfRatio = config.halfMaskAlpha;
            this.upperMaskAlpha = config.fullMaskAlpha;
        }
    }

    /**
     * Bind the host activity and the mask view,
     * and set up the line view and embed view callback.
     *
     * @param activity activity instance
     * @param rootView root view instance
     */
    public void bindHost(@NonNull final Activity activity, @NonNull View rootView) {
        // Finds the line and embed views by id, so setRuntimeConfig calls made after this apply
        // their embed, mask and line settings, which it skips while those views are null.
        this.activity = activity;
        setMaskView(rootView);
        initLineView();
        initEmbedCallback();
    }

    /**
     * Check the current state of mode
     *
     * @return the result of whether the half screen is in a fixed state
     */
    public boolean isFixedMode() {
        // Mode one counts as fixed because the sheet cannot leave the half position except to
        // close.
        return TextUtils.equals(mode, MODE_ONE);
    }

    public boolean isFullScreen() {
        return TextUtils.equals(state, STATE_FULL);
    }
    public void applyPageState(@NonNull SwanAppPageState state) {
        // Only turns body dragging off, when the global switch or hideGesture is set; a later
        // state without them never turns it back on.
        fullPage = state.fullPage;
        hideGesture = state.hideGesture;
        if (DISABLE_GESTURE || hideGesture) {
            bodySlidable = false;
        }
    }

    private void setMaskView(View maskView) {
        this.maskView = maskView;
        if (maskView == null) {
            return;
        }
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the source tag equals "1", tapping the mask does not close the sheet.
                if (TextUtils.equals(sourceTag, MODE_ONE)) {
                    return;
                }
                hideHalfScreen();
            }
        });
    }

    private void initLineView() {
        lineView = (ShadowRoundRectView) findViewById(R.id.swan_app_half_screen_line_view);
    }

    private void initEmbedCallback() {
        embedView = (SwanAppEmbedView) findViewById(R.id.swan_app_embed_view);
        // Close, exit and app-exit events from the embedded app all run the guarded close; action
        // bar color changes recolor the line and night-mode changes go to updateCover.
        embedView.setEmbedCallback(new LifecycleDispatcher() {
            @Override
            public void onActionBarColorChange(SwanAppLifecycleEvent event) {
                setLineViewBg(event.lightBackground);
            }

            @Override
            public void onHandleSwanExit(SwanAppLifecycleEvent event) {
                hideHalfScreen();
            }

            @Override
            public void onAppExit(SwanAppLifecycleEvent event) {
                hideHalfScreen();
            }

            @Override
            public void onNightModeChange(SwanAppLifecycleEvent event) {
                updateCover(event.showCover, event.notifyChange);
            }

            @Override
            public void onCloseApp(SwanAppLifecycleEvent event) {
                hideHalfScreen();
            }
        });
    }

    private void setContainerHeight(RuntimeConfig config) {
        if (config == null) {
            return;
        }
        // Sizing priority: an explicit pixel height, then a height ratio, then heightType; for
        // example a ratio of "0.6" on a 2340 px screen gives container 1404 and half margin 936.
        if (applyHeightPx(config)) {
            applyHalfTopMargin();
            return;
        }
        if (applyRatio(config)) {
            applyHalfTopMargin();
            return;
        }
        switch (config.heightType) {
            case MODE_ONE:
                // Fixed half screen height
                halfTopMargin = screenHeight - COLLAPSED_HEIGHT;
                containerHeight = screenHeight - halfTopMargin;
                break;
            default:
                // Top margin derived from the screen width
                float fullTopMargin = FoldScreenUtils.isFoldableDevice() ? safeHeight : screenWidth;
                halfTopMargin = statusBarHeight + (int) (fullTopMargin * DEFAULT_HALF_RATIO);
                containerHeight = screenHeight - halfTopMargin;
                break;
        }
        halfHeight = containerHeight + ScreenUtils.dp2px(30);
        applyHalfTopMargin();
    }

    private boolean applyHeightPx(RuntimeConfig config) {
        int heightPx = config.height;
        // Accepted only when greater than 0 and at most screenHeight; a height equal to
        // screenHeight gives halfTopMargin 0.
        if (heightPx > 0 && heightPx <= screenHeight) {
            containerHeight = heightPx;
            halfTopMargin = screenHeight - containerHeight;
            halfHeight = containerHeight + ScreenUtils.dp2px(30);
            return true;
        }
        return false;
    }

    private boolean applyRatio(RuntimeConfig config) {
        // An empty or unparsable ratio, or one outside the open range 0 to 1, falls back to 0 and
        // the method returns false.
        float ratio = 0;
        if (!TextUtils.isEmpty(config.heightRatio)) {
            try {
                ratio = Float.parseFloat(config.heightRatio);
            } catch (NumberFormatException e) {
                ratio = 0;
            }
        }
        if (ratio > 0 && ratio < 1) {
            containerHeight = (int) (screenHeight * ratio);
            halfTopMargin = screenHeight - containerHeight;
            halfHeight = containerHeight + ScreenUtils.dp2px(30);
            applyHalfTopMargin();
            return true;
        }
        return false;
    }

    private void computeLayoutSizes() {
        screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext());
        // Screen height comes from the activity here, while the constructor used the runtime
        // screen size.
        screenHeight = ScreenUtils.getScreenSize(activity).second;
        safeHeight = FoldScreenUtils.computeAdjustedWidth(screenWidth, screenHeight);
        int fullTopMargin = FoldScreenUtils.isFoldableDevice() ? safeHeight : screenWidth;
        halfTopMargin = statusBarHeight + (int) (fullTopMargin * DEFAULT_HALF_RATIO);
        containerHeight = screenHeight - halfTopMargin;
        halfHeight = containerHeight + ScreenUtils.dp2px(30);
    }

    private void setLineViewAlpha(int topMargin) {
        if (lineView == null) {
            return;
        }
        // Example with halfTopMargin 625: the limit is 156.25, so a margin of 234 gives (234 -
        // 156.25) / 156.25 ≈ 0.5, and the line is hidden near full screen.
        float limitPosition = halfTopMargin / 4f;
        if (topMargin <= limitPosition) {
            // Up to a quarter of the half top margin: hidden
            lineView.setAlpha(0f);
        } else if (topMargin <= 2 * limitPosition) {
            // Between a quarter and a half of the half top margin: fades in
            lineView.setAlpha((topMargin - limitPosition) / limitPosition);
        } else {
            // Below that: fully visible
            lineView.setAlpha(1f);
        }
    }

    private void setLineViewBg(boolean bgWhite) {
        if (DEBUG) {
            String message = "setLineViewBg:" + bgWhite;
        }
        if (lineView == null) {
            return;
        }
        // A light background gets the stroke shadow and white fill, a dark one no shadow and the
        // dark fill.
        if (bgWhite) {
            lineView.setShadowColor(AppContextHolder.getAppContext().getResources().getColor(
                    R.color.swan_app_half_screen_line_stoke));
            lineView.setColor(AppContextHolder.getAppContext().getResources().getColor(R.color.swan_app_half_screen_line_white));
        } else {
            lineView.setShadowColor(Color.TRANSPARENT);
            lineView.setColor(AppContextHolder.getAppContext().getResources().getColor(R.color.swan_app_half_screen_line_dark));
        }
    }

    private void setMaskAlpha(int topMargin) {
        if (maskView == null) {
            return;
        }
        float maskAlpha;
        // Both branches give halfRatio at halfTopMargin, so the alpha changes smoothly across the
        // half position; closing by a further half container (857.5 px with container 1715) halves
        // it.
        if (topMargin >= halfTopMargin) {
            // Below the half position: fades from the half screen alpha to 0
            float fraction = (topMargin - halfTopMargin) / (float) containerHeight;
            fraction = fraction < 0 ? 0 : fraction;
            fraction = fraction > 1 ? 1 : fraction;
            maskAlpha = halfRatio * (1 - fraction);
        } else {
            // Above the half position: moves from the upper alpha to the half screen alpha
            float fraction = (topMargin + 0) / (float) halfTopMargin;
            fraction = fraction < 0 ? 0 : fraction;
            fraction = fraction > 1 ? 1 : fraction;
            maskAlpha = halfRatio + (upperMaskAlpha - halfRatio) * (1 - fraction);
        }
        maskView.setAlpha(maskAlpha);
    }

    private void setMenuBtnAlpha(int topMargin) {
        // The action bar and its base alpha are captured on the first frame of each drag and
        // reused until the next touch down clears them.
        if (actionBar == null) {
            actionBar = getActionBar();
            if (actionBar != null) {
                menuBaseAlpha = actionBar.getAlpha();
            }
        }
        if (actionBar == null) {
            return;
        } else {
            // With halfTopMargin 625 the factor is 156.25: the menu fades out as the margin nears
            // 156.25 from either side, switching to the full-screen style above it, so a margin of
            // 78 shows about half of the base alpha in full style.
            final float factor = halfTopMargin / 4f;
            float fraction;
            if (topMargin <= factor) {
                actionBar.setFullScreenStyle(true);
                fraction = (factor - topMargin) / factor;
                float alpha = (menuBaseAlpha * fraction);
                actionBar.setRightMenuAlpha(alpha);
            } else if (topMargin <= 2 * factor) {
                actionBar.setFullScreenStyle(false);
                fraction = (topMargin - factor) / factor;
                float alpha = (menuBaseAlpha * fraction);
                actionBar.setRightMenuAlpha(alpha);
            } else {
                actionBar.setRightMenuAlpha(menuBaseAlpha);
            }
        }
    }

    @Override
    public void updateCover(boolean visible, boolean byCtl) {
        // The cover is created on first use; the notify flag also broadcasts an event message
        // through the dispatcher.
        if (nightModeCover == null) {
            nightModeCover = new NightModeCover();
        }
        if (visible) {
            nightModeCover.showCover(this);
        } else {
            nightModeCover.hideCover(this);
        }
        if (byCtl) {
            EventDispatcher.getInstance().dispatch(new EventMessage(5).build());
        }
    }

    private void setState(String stateEvent, boolean isDrag) {
        if (stateEvent == null) {
            return;
        }

        // A null state or one equal to the current state is ignored, so repeated snaps to the same
        // position send nothing.
        if (!TextUtils.equals(this.state, stateEvent)) {
           ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
            state = stateEvent;
            switch (state) {
                // Full state: the embed view gets "onFullScreen", the listener onHide, the frame
                // offset becomes the status bar height, and the activity switches to fullScreen
                // mode.
                case STATE_FULL:
                    notifyEmbedEvent("onFullScreen");
                    if (uiStateListener != null) {
                        uiStateListener.onHide();
                    }
                    if (activityListener != null) {
                        FrameConfig frameConfig = activityListener.getFrameConfig();
                        if (frameConfig != null) {
                            frameConfig.offset = statusBarHeight;
                        }

                        activityListener.setScreenMode("fullScreen");
                    }
                    // Only drag or snap transitions send the slide state; the open animation
                    // passes false.
                    if (isDrag) {
                        sendSlideState();
                    }
                    break;
                // Half state mirrors full: onShow, the frame offset goes back to actionBarOffset,
                // and the activity switches to halfScreen mode.
                case STATE_HALF:
                    notifyEmbedEvent("onHalfScreen");
                    if (uiStateListener != null) {
                        uiStateListener.onShow();
                    }
                    if (activityListener != null) {
                        FrameConfig frameConfig = activityListener.getFrameConfig();
                        if (frameConfig != null) {
                            frameConfig.offset = actionBarOffset;
                        }
                        activityListener.setScreenMode("halfScreen");
                    }
                    if (isDrag) {
                        sendSlideState();
                    }
                    break;
                // Closing only notifies the embed view; dismissal is handled separately by
                // hideHalfScreen.
                case STATE_CLOSE:
                    notifyEmbedEvent("onScreenClosed");
                    break;
                default:
                    break;
            }
        }
    }

    public void sendSlideState() {
        // Merges the snapshot taken at drag takeover with one taken now and sends the result
        // through the runtime.
        PageSlideState oldState = touchState;
        PageSlideState newState = PageSlideState.create();
        SwanAppRuntime.getInstance().sendEvent(PageSlideState.merge(oldState, newState));
    }

    private void setActionBarTopMargin(int topMargin) {
        ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
        if (activityListener == null) {
            return;
        }
        FrameConfig frameConfig = activityListener.getFrameConfig();
        if (frameConfig == null) {
            return;
        }
        // Near the top the bar is pushed down by whatever status bar the margin no longer covers:
        // with a status bar of 72 and an offset of 21, margins up to 51 give 72 minus the margin,
        // so 30 gives 42 and 0 gives 72.
        int expected = actionBarOffset;
        if (topMargin <= statusBarHeight - actionBarOffset) {
            expected = statusBarHeight - topMargin;
        }
        // The frame config is only written once an immersion helper exists, so the comparison
        // keeps retrying on later frames until one does.
        if (frameConfig.offset == expected) {
            return;
        }
        ComponentHolder componentHolder = activityListener.getComponentHolder();
        if (componentHolder == null) {
            return;
        }
        PageContext pageContext = componentHolder.getComponent(0);
        if (pageContext == null) {
            return;
        }
        ImmersionHelper immersionHelper = pageContext.getImmersionHelper();
        if (immersionHelper == null) {
            return;
        }
        frameConfig.offset = expected;
        immersionHelper.updateTopOffset(pageContext, expected);
    }

    public void animateTopMargin(int snapTarget) {
        // The same params object is changed on every frame; the update listener mirrors slideBy,
        // using the same height rule and dependent updates.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.topMargin, snapTarget);
        valueAnimator.setInterpolator(getBezierInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.topMargin = (int) animation.getAnimatedValue();
                if (params.topMargin > halfTopMargin) {
                    if (params.height <= 0) {
                        params.height = getHeight() > 0 ? getHeight() : halfHeight;
                        if (isDebug()) {
                            String message = "getHeight=" + getHeight();
                        }
                    }
                } else {
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                setLayoutParams(params);
                setMaskAlpha(params.topMargin);
                setMenuBtnAlpha(params.topMargin);
                setLineViewAlpha(params.topMargin);
                setActionBarTopMargin(params.topMargin);
                setViewOutline(params.topMargin);
                if (animationListener != null) {
                    animationListener.onAnimationFrame(halfHeight,
                            calcDistance(screenHeight, (int) animation.getAnimatedValue()));
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // The state is settled both on end and on cancel, so an interrupted snap still reports
            // half or full when its target was one of them.
            @Override
            public void onAnimationEnd(Animator animation) {
                updateStateBySnap(snapTarget);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                updateStateBySnap(snapTarget);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(ANIM_DURATION_SHORT);
        valueAnimator.start();
    }

    private boolean updateOutline(boolean enabled) {
        // Returns true only when the corner style actually changes, so the provider is not rebuilt
        // on every frame.
        if (outlineSet == enabled) {
            return false;
        }
        outlineSet = enabled;
        if (enabled) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(
                            0,
                            0,
                            view.getWidth(),
                            view.getHeight(),
                            getCornerRadius()
                    );
                }
            });
        } else {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(
                            0,
                            0,
                            view.getWidth(),
                            view.getHeight(),
                            0F
                    );
                }
            });
        }
        return true;
    }

    /**
     * Visible height of the sheet: the distance from its top margin to the screen bottom.
     */
    private int calcDistance(int screenHeight, int topMargin) {
        return screenHeight - topMargin;
    }

    private void setViewOutline(int topMargin) {
        // At margin 0 or above the sheet has square corners; anywhere lower they are rounded, and
        // a return to rounded corners is recorded as a slide.
        if (topMargin <= 0) {
            updateOutline(false);
        } else if (updateOutline(true)) {
            UiStatsManager.getInstance().recordSlide();
        }
    }

    static {
        // Both values are read once when the class loads and shared by every instance.
        statusBarHeight = ScreenUtils.getStatusBarHeight();
        DISABLE_GESTURE = SwanServiceLocator.getSwitchConfig().getSwitch(KEY_DISABLE_GESTURE, false);
    }
}
