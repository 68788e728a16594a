/*
 * Builds, but does not start, the ObjectAnimators that move the menu in and out. They fade a
 * view's alpha and slide the menu, its background, cover and content along translationY. Each
 * animator gets only an end value, so it runs from whatever alpha or offset the view has when
 * started. Durations are 240 ms when the menu has multiple rows and 200 ms otherwise, except for
 * the fixed 160 ms fade-out and slide-out. Start delays stagger the background, content slide and
 * content fades.
 */
package app.menu2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.baidu.swan.menu.BaseMenuView;
import com.baidu.swan.menu.MainMenuView;

public class MenuAnimator {

  public static final long DURATION_SHORT = 160;
  public static final long DURATION_MEDIUM = 200;
  public static final long DURATION_LONG = 240;

  public static final long DELAY_MINIMUM = 30;
  public static final long DELAY_EXTRA_SHORT = 60;
  public static final long DELAY_SHORT = 80;
  public static final long DELAY_MEDIUM = 90;
  public static final long DELAY_LONG = 140;

  /**
   * Control points for the slide curve: output climbs quickly at first and then levels off toward
   * 1.
   */
  public static final float BEZIER_X1 = 0.32f;
  public static final float BEZIER_Y1 = 0.6f;
  public static final float BEZIER_X2 = 0.10f;
  public static final float BEZIER_Y2 = 1.0f;

  public static ObjectAnimator createFadeOutAnimator(View view) {
    // A single-value ofFloat animates from the property's current value, so the fade starts from
    // whatever alpha the view has.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0f});
    animator.setDuration(DURATION_SHORT);
    animator.setInterpolator(new LinearInterpolator());
    return animator;
  }

  public static ObjectAnimator createSlideInAnimator(BaseMenuView menuView) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "translationY",
            new float[]{0f});
    animator.setDuration(getAnimationDuration(menuView));
    animator.setInterpolator(
            new CubicBezierInterpolator(BEZIER_X1, BEZIER_Y1, BEZIER_X2,
                    BEZIER_Y2));
    return animator;
  }

  public static ObjectAnimator createSlideOutAnimator(BaseMenuView menuView) {
    // The target is the height read when the animator is created. Before layout getHeight returns
    // 0, so the menu would not move.
    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "translationY",
            new float[]{menuView.getHeight()});
    // Slide-out always takes 160 ms, whatever the row count.
    animator.setDuration(DURATION_SHORT);
    animator.setInterpolator(
            new CubicBezierInterpolator(BEZIER_X1, BEZIER_Y1, BEZIER_X2,
                    BEZIER_Y2));
    return animator;
  }

  public static ObjectAnimator createFadeInAnimator(View view, BaseMenuView menuView) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f});
    animator.setDuration(getAnimationDuration(menuView));
    animator.setInterpolator(new LinearInterpolator());
    return animator;
  }

  public static ObjectAnimator createContentFadeInAnimator(BaseMenuView menuView) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView.getContentView(), "alpha",
            new float[]{1.0f});
    // setDuration returns the animator itself, which is why the start delay can be chained onto
    // it.
    animator.setDuration(getAnimationDuration(menuView)).setStartDelay(DELAY_SHORT);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    return animator;
  }

  public static ObjectAnimator createContentFadeDelayedAnimator(BaseMenuView menuView) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView.getContentView(), "alpha",
            new float[]{1.0f});
    // The 140 ms delay lets this fade begin later than the 80 ms content fade above.
    animator.setDuration(getAnimationDuration(menuView)).setStartDelay(DELAY_LONG);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    return animator;
  }

  @Nullable
  public static ObjectAnimator createCoverSlideAnimator(@Nullable MainMenuView menuView) {
    // Returns null when there is no menu or no cover view, so callers must check before starting
    // it.
    if (menuView == null || menuView.getCoverView() == null) {
      return null;
    }
    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView.getCoverView(), "translationY",
            new float[]{0});
    animator.setDuration(getAnimationDuration(menuView));
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    return animator;
  }

  public static ObjectAnimator createBgSlideAnimator(BaseMenuView menuView) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView.getBgView(), "translationY",
            new float[]{0F});
    animator.setDuration(getAnimationDuration(menuView));
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    return animator;
  }

  public static ObjectAnimator createBgSlideDelayedAnimator(BaseMenuView menuView) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView.getBgView(), "translationY",
            new float[]{0F});
    // The background starts after 60 ms, ahead of the content slide at 90 ms, so the layers move
    // in sequence.
    animator.setDuration(getAnimationDuration(menuView)).setStartDelay(DELAY_EXTRA_SHORT);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    return animator;
  }

  public static ObjectAnimator createContentSlideAnimator(BaseMenuView menuView) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView.getContentView(), "translationY",
            new float[]{0F});
    animator.setDuration(getAnimationDuration(menuView)).setStartDelay(DELAY_MEDIUM);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    return animator;
  }

  /**
   * Example: a menu with two rows gets 240 ms and a single-row menu gets 200 ms.
   */
  public static long getAnimationDuration(final BaseMenuView menuView) {
    return menuView.hasMultipleRows() ? DURATION_LONG : DURATION_MEDIUM;
  }
}
