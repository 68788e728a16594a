/*
 * Drives the launch loading animation of two dots and the fade-out that hides it.
 * startEntryAnimation plays an enter step, then an endless loop. animateForMode chooses how the
 * loading container fades, either directly or through a StartRunnable posted to the UI thread.
 * Every started set is added to animatorSets so that cancelAnimations can stop them all through
 * CancelRunnable. attachView looks up the circle view that the hide path and the cancel path stop.
 */
package swan.app.launch.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.baidu.swan.apps.performance.UbcFlowEvent;
import com.baidu.swan.apps.view.SwanAppLaunchCircleAnimationView;

import app.route.AppContextHolder;
import swan.app.sdk.core.R;
import app.frame.ActivityListener;
import app.swan.apps.core.perf.UbcFlowHelper;
import app.report.EventReporter;
import app.runtime.SwanAppController;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LaunchCircleAnimator {
    public static final String TRANSLATION_Y_PROPERTY = "translationY";
    public static final String TRANSLATION_X_PROPERTY = "translationX";
    public static final String ALPHA_PROPERTY = "alpha";
    public static final float MAX_ALPHA = 1.0f;
    public static final float MIN_OFFSET = 0.0f;
    public static final int FADE_IN_DURATION = 150;
    public static final int FADE_OUT_DURATION = 150;
    public static final int HIDE_DELAY = 100;
    public static final int ENTER_DURATION = 240;
    public static final int LOOP_DURATION = 380;
    public static final float ZERO_OFFSET = 0.0f;
    /**
     * In dp. The first dot swings from -9.5 to +9.5 dp, a 19 dp range.
     */
    public static final float DOT_AMPLITUDE = 9.5f;
    /**
     * In dp. The second dot slides from 0 to -19 dp and back.
     */
    public static final float DOT_SPREAD = 19f;
    /**
     * Modes read by animateForMode. A value that is not listed falls back to the MODE_SHOW
     * behaviour.
     */
    public static final int MODE_SHOW = 1;
    public static final int MODE_DISMISS = 2;
    public static final int MODE_FINISH = 3;
    public SwanAppLaunchCircleAnimationView circleAnimationView;
    /**
     * A copy-on-write list, so CancelRunnable can iterate it while UI-thread runnables are still
     * adding sets.
     */
    public List<AnimatorSet> animatorSets = new CopyOnWriteArrayList<>();

    // Accessors used by the separate listener and runnable classes.
    public static ObjectAnimator getTimedFadeOut(LaunchCircleAnimator owner, ActivityListener activity, long duration) {
        return owner.createTimedFadeOut(activity, duration);
    }

    public static SwanAppLaunchCircleAnimationView getLoadingView(LaunchCircleAnimator owner) {
        return owner.circleAnimationView;
    }

    public static List<AnimatorSet> getAnimatorSets(LaunchCircleAnimator owner) {
        return owner.animatorSets;
    }

    /**
     * The enter set runs once and then hands over to the loop. The loop repeats without end and
     * stops only when cancelled.
     */
    public void startEntryAnimation(ActivityListener activity) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(createEnterAnimator(activity)).before(createLoopAnimator(activity));
        animatorSet.start();
        UbcFlowHelper.getInstance().addEvent(new UbcFlowEvent("first_anim_start"));
        EventReporter.getInstance().mark("first_anim_start");
        this.animatorSets.add(animatorSet);
    }

    /**
     * Both dots reverse every 380 ms. One full back-and-forth cycle therefore takes 760 ms.
     */
    private AnimatorSet createLoopAnimator(ActivityListener activity) {
        ObjectAnimator translationLeft = ObjectAnimator.ofFloat(activity.getLoadingView().firstDot, TRANSLATION_X_PROPERTY,
                -ScreenUtils.dp2px(AppContextHolder.getAppContext(), DOT_AMPLITUDE),
                ScreenUtils.dp2px(AppContextHolder.getAppContext(), DOT_AMPLITUDE));
        translationLeft.setDuration(LOOP_DURATION);
        translationLeft.setRepeatMode(ValueAnimator.REVERSE);
        translationLeft.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator translationRight = ObjectAnimator.ofFloat(activity.getLoadingView().secondDot, TRANSLATION_X_PROPERTY,
                ZERO_OFFSET, -ScreenUtils.dp2px(AppContextHolder.getAppContext(), DOT_SPREAD));
        translationRight.setDuration(LOOP_DURATION);
        translationRight.setRepeatMode(ValueAnimator.REVERSE);
        translationRight.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationLeft).with(translationRight);
        return animatorSet;
    }

    /**
     * The first dot ends at -9.5 dp, which is where the loop starts it, so the dot does not jump.
     * Meanwhile the second dot fades from alpha 0 to 1 over 240 ms.
     */
    private AnimatorSet createEnterAnimator(ActivityListener activity) {
        ObjectAnimator translationLeft = ObjectAnimator.ofFloat(activity.getLoadingView().firstDot, TRANSLATION_X_PROPERTY,
                ZERO_OFFSET, -ScreenUtils.dp2px(AppContextHolder.getAppContext(), DOT_AMPLITUDE));
        translationLeft.setDuration(ENTER_DURATION);

        ObjectAnimator alphaRight = ObjectAnimator.ofFloat(activity.getLoadingView().secondDot, ALPHA_PROPERTY,
                MIN_OFFSET, MAX_ALPHA);
        alphaRight.setDuration(ENTER_DURATION);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationLeft).with(alphaRight);
        return animatorSet;
    }

    /**
     * MODE_DISMISS fades at once. MODE_FINISH waits HIDE_DELAY first. Any other mode hides through
     * the circle view path.
     */
    public void animateForMode(ActivityListener activity, int mode) {
        switch (mode) {
        case MODE_SHOW:
            hideIfReady(activity);
            break;
        case MODE_DISMISS:
            animateWithDelay(activity, false);
            break;
        case MODE_FINISH:
            animateWithDelay(activity, true);
            break;
        default:
            hideIfReady(activity);
            break;
        }
    }

    // 慢慢隐藏
    private void hideIfReady(ActivityListener activity) {
        if (activity.isReleased()) {
            return;
        }
        if (activity.getLoadingView() == null) {
            return;
        }
        // This runs only while the activity is live and has a loading view.
        hideLoadingView(activity);
    }

    private void hideLoadingView(ActivityListener activity) {
        SwanAppController.getMainHandler();
        // The circle view is made invisible and stopped before the container fade is posted.
        if (circleAnimationView != null) {
            circleAnimationView.setVisibility(View.INVISIBLE);
            circleAnimationView.stopLoading();
        }
        postStartAnimation(activity);
    }

    private void postStartAnimation(ActivityListener activity) {
        StartRunnable animation = new StartRunnable(this, activity);
        ThreadUtils2.runOnUiThread(animation);
    }

    private ObjectAnimator createFadeOut(ActivityListener activity) {
        ObjectAnimator fadeOut =
            ObjectAnimator.ofFloat(activity.getLoadingView().container, ALPHA_PROPERTY, MAX_ALPHA, MIN_OFFSET);
        fadeOut.setDuration(FADE_OUT_DURATION);
        return fadeOut;
    }

    /**
     * Fades the loading container from alpha 1 to 0 over the given duration in ms.
     */
    private ObjectAnimator createTimedFadeOut(ActivityListener activity, long duration) {
        ObjectAnimator fadeOut =
                ObjectAnimator.ofFloat(activity.getLoadingView().container, ALPHA_PROPERTY, MAX_ALPHA, MIN_OFFSET);
        fadeOut.setDuration(duration);
        return fadeOut;
    }

    private void animateWithDelay(ActivityListener activity, boolean isFinishing) {
        if (activity.isReleased() || activity.getLoadingView() == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // With MODE_FINISH the fade starts after 100 ms and ends at 250 ms. With MODE_DISMISS it
        // ends at 150 ms.
        int delay = isFinishing ? HIDE_DELAY : 0;
        animatorSet.play(createTimedFadeOut(activity, FADE_OUT_DURATION));
        animatorSet.addListener(new AnimStateListener(this, activity));
        animatorSet.setStartDelay(delay);
        animatorSet.start();
        // The set is tracked so that cancelAnimations can detach its listener and stop it.
        animatorSets.add(animatorSet);
    }

    /**
     * The cancel is posted to the main handler, so it runs on the main thread after work that was
     * posted earlier.
     */
    public void cancelAnimations() {
        SwanAppController.getMainHandler().post(new CancelRunnable(this));
    }

    /**
     * The view must contain App_Launch_Circle_Animation_View, because startLoading is called on
     * the result with no null check. The same "first_anim_start" event as startEntryAnimation is
     * recorded here.
     */
    public void attachView(View view) {
        circleAnimationView = view.findViewById(R.id.App_Launch_Circle_Animation_View);
        circleAnimationView.startLoading();
        UbcFlowHelper.getInstance().addEvent(new UbcFlowEvent("first_anim_start"));
        EventReporter.getInstance().mark("first_anim_start");
    }
}
