/*
 * Shows a floating follow card at the bottom of a mini-app page for a configured account, records
 * when it was shown, and opens that account's home page when tapped. requestGuide starts a chain
 * of callbacks. GuideScopeCallback checks authorization, the cached GuideConfig, the show interval
 * and the app and path filters, then fetches follow details. GuideRequestCallback parses the reply
 * and posts DelayedShowTask to the main handler, which checks the page lifecycle before calling
 * showGuide. The shown view is held in the static guideViewRef, and the click listeners send a
 * stat and call dismissGuide, whose DismissAnimationListener removes the view and may open the
 * home page.
 */
package app.obvalin.guide;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.swan.apps.api.module.baijiahao.BaijiahaoInfoData;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.baidu.baike.R;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.runtime.SwanAppRuntime;
import app.frame.ActivityListener;
import app.game.factory.SwanServiceLocator;
import app.home.launch.callback.ResultCallback;
import app.page.fragment.CustomPage;
import app.page.fragment.GuideConfigModel;
import app.route.SchemeDispatcher;
import app.runtime.SwanAppController;
import host.sdk.miniapp.core.statistic.ErrorReporter;
import host.sdk.miniapp.core.statistic.event.StabilityEvent;
import app.storage.prefs.PrefStore2;
import app.home.launch.ScreenUtils;

public class ObvalinGuide {
   public static final int BOTTOM_MARGIN_DP = 73;
   public static final int ZERO_INT = 0;
   public static final String DESC_TEXT = "关注百家号，及时获取相关动态。";
   public static final String VIEW_BUTTON_TEXT = "查看百家号";
   public static final String FOLLOW_BUTTON_TEXT = "关注百家号";
   public static final int FOLLOWED_STATE = 1;
   public static final String STAT_KEY_COMPONENT = "component";
   public static final String FAVOR_0_VALUE = "favor_0";
   public static final String FAVOR_1_VALUE = "favor_1";
   public static final String APP_ID_KEY = "app_id";
   public static final String PATH_KEY = "path";
   public static final String STAT_TYPE_SWAN = "swan";
   public static final String ACTION_SHOW = "show";
   public static final String ACTION_CLICK = "click";
   public static final String ACTION_CLOSE = "close";
   public static final int ONE_INT = 1;
   public static final float STROKE_WIDTH = 0.7F;
   public static final double MARGIN_DP = 14.7D;
   public static final String FORBID_SWITCH_KEY = "swan_forbid_obvalin_guide";
   public static final long ZERO_LONG = 0L;
   public static final String SHOW_TIME_KEY = "sp_obvalin_guide_show_time";
   /**
    * Delay between a successful info fetch and the show attempt; DelayedShowTask checks page state
    * again when it fires, because the page may have changed during those 3 seconds.
    */
   public static final long SHOW_DELAY_MS = 3000L;
   /**
    * Holds the value that handleScopeResult last copied from GuideConfig just before its interval
    * test.
    */
   public static long intervalDays;
   /**
    * A non-null reference means a guide is shown or animating out. DelayedShowTask refuses to show
    * a second one while its view is still attached to a window, and only
    * DismissAnimationListener.onAnimationEnd clears it.
    */
   public static WeakReference<View> guideViewRef;
   /**
    * Read once when the class is initialized, so this class does not see a later change to the
    * switch. It gates requestGuide and dismissGuide; showGuide and showGuideView do not check it.
    */
   public static boolean guideDisabled = SwanServiceLocator.getSwitchConfig().getSwitch("swan_forbid_obvalin_guide", false);

   /**
    * Asks the app settings to check the guide scope for the current activity. The result arrives
    * later in GuideScopeCallback, which carries the fragment through the rest of the chain.
    * Nothing happens when the switch disables the guide.
    */
   public static void requestGuide(GuideConfigModel fragment) {
      if (!guideDisabled) {
         SwanAppController.getInstance().getApp().getSetting().checkAuthorize(
                 SwanAppController.getInstance().getActivity(), "scope_guide_obvalin",
                 new ObvalinGuide.GuideScopeCallback(fragment));
      }
   }

   /**
    * Adds no checks of its own; DelayedShowTask calls it only after its lifecycle and duplicate
    * checks pass.
    */
   public static void showGuide(GuideConfigModel fragment, String obvalinId, BaijiahaoInfoData info) {
      showGuideView(fragment, obvalinId, info);
   }

   /**
    * Plays the out animation on the shown guide and leaves the rest to DismissAnimationListener.
    * If no view is held, the view was collected, or it is not attached, nothing happens and info
    * is dropped, so no home page opens.
    */
   public static void dismissGuide(BaijiahaoInfoData info) {
      if (!guideDisabled) {
         if (guideViewRef != null) {
            View guideView = guideViewRef.get();
            if (guideView != null && guideView.getParent() != null) {
               Animation animation = AnimationUtils.loadAnimation(SwanServiceLocator.getAppContext(),
                       R.anim.swanapp_floating_layer_out_anim);
               // A null info, as sent by the close button, makes the listener only remove the
               // view; a non-null info also opens its home page after removal.
               ObvalinGuide.DismissAnimationListener listener = new ObvalinGuide.DismissAnimationListener(guideView, info);
               animation.setAnimationListener(listener);
               guideView.startAnimation(animation);
               return;
            }

         }
      }
   }

   /**
    * True means neither the launch app id nor the current page path is blocked by the config.
    */
   public static boolean canShowGuide(GuideConfig config) {
      return checkGuideFilters(config);
   }

   /**
    * Builds the card from info and adds it at the bottom of the fragment's web view container with
    * an in animation. It then wires the three click targets, sends the show stat and stores the
    * show time. It returns silently when the container or activity is null or homePageUrl is
    * empty, because that URL is what a tap opens.
    */
   public static void showGuideView(GuideConfigModel fragment, String obvalinId, BaijiahaoInfoData info) {
      ViewGroup container = fragment.getWebViewContainer();
      if (container != null) {
         Activity activity = SwanAppController.getInstance().getActivity();
         if (activity != null) {
            if (!TextUtils.isEmpty(info.homePageUrl)) {
               LayoutInflater inflater = LayoutInflater.from(activity);
               // The guide is full width minus 14.7dp margins and as tall as its content.
               FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               params.leftMargin = ScreenUtils.dp2px(14.7F);
               params.rightMargin = ScreenUtils.dp2px(14.7F);
               View guideView = inflater.inflate(R.layout.swan_app_obvalin_guide, null, false);
               // Stored before the view is attached; DelayedShowTask uses it to block a second
               // guide, and dismissGuide uses it to find the view to remove.
               guideViewRef = new WeakReference<>(guideView);
               LinearLayout guideLayout = (LinearLayout) guideView.findViewById(R.id.ll_bajiahao_guide);
               TextView nameView = (TextView) guideView.findViewById(R.id.guide_obvalin_name);
               TextView authInfoView = (TextView) guideView.findViewById(R.id.guide_obvalin_auth_info);
               Button followButton = (Button) guideView.findViewById(R.id.btn_guide_bajiahao_follow_status);
               ImageView closeView = (ImageView) guideView.findViewById(R.id.iv_close_obvalin_guide);
               SimpleDraweeView avatarView = (SimpleDraweeView) guideView.findViewById(R.id.guide_obvalin_avatar);
               SimpleDraweeView vIconView = (SimpleDraweeView) guideView.findViewById(R.id.guide_obvalin_v_icon);
               nameView.getPaint().setStrokeWidth(STROKE_WIDTH);
               nameView.setText(info.name);
               if (TextUtils.isEmpty(info.authIntroduction)) {
                  // An empty authIntroduction falls back to the default description text.
                  authInfoView.setVisibility(View.VISIBLE);
                  authInfoView.setText("关注百家号，及时获取相关动态。");
               } else {
                  authInfoView.setVisibility(View.VISIBLE);
                  authInfoView.setText(info.authIntroduction);
               }

               String buttonText;
               // A followed value of 1 selects the view label; any other value, including 0,
               // selects the follow label.
               if (info.followed == FOLLOWED_STATE) {
                  buttonText = "查看百家号";
               } else {
                  buttonText = "关注百家号";
               }

               followButton.getPaint().setStrokeWidth(STROKE_WIDTH);
               followButton.setText(buttonText);
               // An empty avatar uses the bundled default drawable instead of a URI.
               if (TextUtils.isEmpty(info.avatar)) {
                  avatarView.setImageResource(R.drawable.swanapp_obvalin_default_avatar);
               } else {
                  avatarView.setImageURI(Uri.parse(info.avatar));
               }

               if (TextUtils.isEmpty(info.vIcon)) {
                  // An empty vIcon takes no space.
                  vIconView.setVisibility(View.GONE);
               } else {
                  Uri vIconUri = Uri.parse(info.vIcon);
                  vIconView.setVisibility(View.VISIBLE);
                  vIconView.setImageURI(vIconUri);
               }

               // Non-tab pages sit 73dp above the bottom. On a tab page with a visible bar, the
               // bar's pixel height is subtracted: if 73dp converts to 219 px and the bar is 150
               // px, the margin is 69 px. A missing bar counts as 0 px. A tab page with a hidden
               // bar gets no margin.
               int bottomMargin;
               if (!fragment.isTabPage()) {
                  bottomMargin = ScreenUtils.dp2px(73.0F);
               } else if (fragment.isTabBarVisible()) {
                  // keep the guide above the tab bar
                  int tabBarHeight = fragment.getTabBar() != null ? fragment.getTabBar().getHeight() : 0;
                  bottomMargin = ScreenUtils.dp2px(73.0F) - tabBarHeight;
               } else {
                  bottomMargin = 0;
               }

               params.bottomMargin = bottomMargin;
               params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
               guideView.setVisibility(View.VISIBLE);
               Animation animation = AnimationUtils.loadAnimation(SwanServiceLocator.getAppContext(),
                       R.anim.swanapp_floating_layer_in_anim);
               container.addView(guideView, params);
               guideView.startAnimation(animation);
               // favor records the follow state at show time, and every listener reuses it
               // unchanged, so later click and close stats report the state as shown, not the
               // current one.
               String favor;
               if (info.followed == FOLLOWED_STATE) {
                  favor = "favor_1";
               } else {
                  favor = "favor_0";
               }

               sendGuideStat(obvalinId, favor, "show");
               closeView.setOnClickListener(new ObvalinGuide.CloseClickListener(obvalinId, favor));
               followButton.setOnClickListener(new ObvalinGuide.FollowClickListener(obvalinId, favor, info));
               guideLayout.setOnClickListener(new ObvalinGuide.GuideClickListener(obvalinId, favor, info));
               // handleScopeResult compares against this timestamp, so the interval counts from
               // the last actual show, not from the last request.
               long currentTime = System.currentTimeMillis();
               PrefStore2.getInstance().putLong("sp_obvalin_guide_show_time", currentTime);
            }
         }
      }
   }

   /**
    * Returns false when the launch app id is in blockedAppIds or the current page URL is in
    * blockedPaths. A null list skips that test, so a config with neither list passes. Matching is
    * exact string equality through ArrayList.contains.
    */
   public static boolean checkGuideFilters(GuideConfig config) {
      String appId = SwanAppController.getInstance().getApp().getLaunchInfo().getAppId();
      ArrayList<String> blockedAppIds = config.blockedAppIds;
      if (blockedAppIds != null && blockedAppIds.contains(appId)) {
         return false;
      }

      String pagePath = SwanAppRuntime.getInstance().getCurrentPageUrl();
      ArrayList<String> blockedPaths = config.blockedPaths;
      if (blockedPaths != null) {
         return !blockedPaths.contains(pagePath);
      } else {
         return true;
      }
   }

   /**
    * The click listeners go through this method; it forwards its arguments unchanged.
    */
   public static void sendStat(String obvalinId, String favor, String action) {
      sendGuideStat(obvalinId, favor, action);
   }

   /**
    * Builds a stability event and reports it as JSON under event id "5594". The action extra is
    * show, click or close, as passed by the callers in this class.
    */
   public static void sendGuideStat(String obvalinId, String favor, String action) {
      StabilityEvent event = new StabilityEvent();
      event.category = "swan";
      event.value = favor;
      event.type = "component";
      event.put("action", action);
      event.appId = SwanAppController.getInstance().getApp().getLaunchInfo().getAppId();
      event.put("appkey", SwanAppController.getInstance().getApp().getLaunchInfo().getAppKey());
      // The "app_id" extra carries the Obvalin id, while event.appId carries the host app's id.
      event.put("app_id", obvalinId);
      event.put("path", SwanAppRuntime.getInstance().getCurrentPageUrl());
      ErrorReporter.report("5594", event.toJson());
   }

   /**
    * Finishes a dismissal: it removes the view, clears guideViewRef so a later guide can show, and
    * then, only when info is non-null, opens the account home page.
    */
   private static class DismissAnimationListener implements Animation.AnimationListener {
      private final View view;
      private final BaijiahaoInfoData info;


      DismissAnimationListener(View view, BaijiahaoInfoData info) {
         this.view = view;
         this.info = info;
      }

      @Override
      public void onAnimationEnd(Animation animation) {
         // The view was attached when dismissGuide started the animation, so it still has a parent
         // here. Removing it only after the animation ends lets the out animation be seen.
         ViewGroup parent = (ViewGroup) this.view.getParent();
         parent.removeView(this.view);
         ObvalinGuide.guideViewRef = null;
         BaijiahaoInfoData info = this.info;
         if (info != null) {
            int homePageType = info.homePageType;
            // A homePageType of 0 sends homePageUrl through the scheme dispatcher with the current
            // activity, which is skipped when there is no activity; any other value opens the URL
            // as a custom page.
            if (homePageType == 0) {
               Activity activity = SwanAppController.getInstance().getActivity();
               if (activity != null) {
                  SchemeDispatcher.openUriString(activity, this.info.homePageUrl);
               }
            } else {
               CustomPage.create(info.homePageUrl).open();
            }
         }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }
   }

   /**
    * Follow button: sends a click stat and dismisses with info, so the home page opens after the
    * out animation. It does not change the follow state itself.
    */
   private static class FollowClickListener implements View.OnClickListener {
      /**
       * Receives the obvalinId from showGuideView.
       */
      private final String appId;
      private final String favor;
      private final BaijiahaoInfoData info;


      FollowClickListener(String appId, String favor, BaijiahaoInfoData info) {
         this.appId = appId;
         this.favor = favor;
         this.info = info;
      }

      @Override
      public void onClick(View view) {
         ObvalinGuide.sendStat(this.appId, this.favor, "click");
         ObvalinGuide.dismissGuide(this.info);
      }
   }

   /**
    * Close icon: sends a close stat and dismisses with null info, so the view is only removed and
    * no page opens.
    */
   private static class CloseClickListener implements View.OnClickListener {
      private final String appId;
      private final String favor;


      CloseClickListener(String appId, String favor) {
         this.appId = appId;
         this.favor = favor;
      }

      @Override
      public void onClick(View view) {
         ObvalinGuide.sendStat(this.appId, this.favor, "close");
         ObvalinGuide.dismissGuide((BaijiahaoInfoData) null);
      }
   }

   /**
    * A tap on the card body does the same as the follow button: it sends click and opens the home
    * page after dismissal.
    */
   private static class GuideClickListener implements View.OnClickListener {
      private final String appId;
      private final String favor;
      private final BaijiahaoInfoData info;


      GuideClickListener(String appId, String favor, BaijiahaoInfoData info) {
         this.appId = appId;
         this.favor = favor;
         this.info = info;
      }

      @Override
      public void onClick(View view) {
         ObvalinGuide.sendStat(this.appId, this.favor, "click");
         ObvalinGuide.dismissGuide(this.info);
      }
   }

   /**
    * Runs on the main handler after SHOW_DELAY_MS. It shows the guide only if the activity is not
    * closing, destroyed or in the background, the page is ready, the fragment still has a web view
    * container, no earlier guide is attached to a window, and the fragment is still the current
    * model. If any check fails, the guide is dropped with no retry.
    */
   private static class DelayedShowTask implements Runnable {
      private final ObvalinGuide.GuideRequestCallback requestCallback;
      private final BaijiahaoInfoData info;


      DelayedShowTask(ObvalinGuide.GuideRequestCallback requestCallback, BaijiahaoInfoData info) {
         this.requestCallback = requestCallback;
         this.info = info;
      }

      @Override
      public void run() {
         ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
         if (activityListener != null) {
            if (!activityListener.isPageClosing()) {
               if (!activityListener.isPageDestroyed()) {
                  if (!activityListener.isBackground()) {
                     if (activityListener.isPageReady()) {
                        GuideConfigModel fragment = this.requestCallback.scope.model;
                        // A held view whose window token is null is detached or was never
                        // attached, so it does not block a new guide.
                        View shownGuide = ObvalinGuide.guideViewRef != null ? ObvalinGuide.guideViewRef.get() : null;
                        if (fragment.getWebViewContainer() != null && (shownGuide == null || shownGuide.getWindowToken() == null)) {
                           // only show on the page that is still on top
                           if (this.requestCallback.scope.model == SwanAppRuntime.getInstance().getCurrentModel()) {
                              ObvalinGuide.showGuide(this.requestCallback.scope.model, this.requestCallback.bjhId, this.info);
                              return;
                           }
                        }

                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Receives the follow-detail response for bjhId, which is the config's obvalinId, and keeps the
    * scope callback so it can reach the fragment.
    */
   private static class GuideRequestCallback implements RequestCallback {
      private final ObvalinGuide.GuideScopeCallback scope;
      private final String bjhId;


      GuideRequestCallback(ObvalinGuide.GuideScopeCallback scope, String bjhId) {
         this.scope = scope;
         this.bjhId = bjhId;
      }

      @Override
      public void onSuccess(JSONObject response) {
         // Goes on only when the response is non-null, errno is 0, the data parses and the name is
         // non-empty; a missing errno also reads as 0 through optInt. Every other outcome ends the
         // chain silently, as onFailure does.
         if (response != null) {
            if (response.optInt("errno") == 0) {
               BaijiahaoInfoData info = BaijiahaoInfoData.parseFromJson(response.optJSONObject("data"), 0);
               if (info != null) {
                  if (!TextUtils.isEmpty(info.name)) {
                     ObvalinGuide.DelayedShowTask task = new ObvalinGuide.DelayedShowTask(this, info);
                     SwanAppController.getMainHandler().postDelayed(task, ObvalinGuide.SHOW_DELAY_MS);
                  }

               }
            }
         }
      }

      @Override
      public void onFailure() {
      }
   }

   /**
    * First step after requestGuide; it holds the fragment the guide will appear in.
    */
   private static class GuideScopeCallback implements ResultCallback {
      private final GuideConfigModel model;


      GuideScopeCallback(GuideConfigModel model) {
         this.model = model;
      }

      @Override
      public void onResult(Object result) {
         // The cast assumes the result is an AsyncResult; any other type throws ClassCastException
         // here.
         this.handleScopeResult((AsyncResult<AuthResultModel.AuthInfo2>) result);
      }

      /**
       * The chain runs in this order: scope authorized, non-empty obvalinId, showFlag exactly 1,
       * interval elapsed, filters passed. Only then is the info requested.
       */
      protected void handleScopeResult(AsyncResult<AuthResultModel.AuthInfo2> result) {
         if (PermissionUtils.isAuthorized(result)) {
            GuideConfig config = GuideConfigApi.getCachedConfig();
            if (!TextUtils.isEmpty(config.obvalinId)) {
               if (config.showFlag == ObvalinGuide.ONE_INT) {
                  long currentTime = System.currentTimeMillis();
                  ObvalinGuide.intervalDays = config.intervalDays;
                  // A missing key reads as 0, so a guide that was never shown passes any interval.
                  // With intervalDays 3 the guard needs 3 × 86,400,000 = 259,200,000 ms since the
                  // last show, while intervalDays 0 passes every time.
                  long lastShowTime = PrefStore2.getInstance().getLong("sp_obvalin_guide_show_time", ObvalinGuide.ZERO_LONG);
                  // show again only after the configured number of days
                  if (currentTime - lastShowTime >= ObvalinGuide.intervalDays * 86400000L) {
                     if (ObvalinGuide.canShowGuide(config)) {
                        String obvalinId = config.obvalinId;
                        // Requests follow details for the configured id; the reply goes to
                        // GuideRequestCallback, which keeps this callback so it can reach the
                        // fragment.
                        GuideConfigApi.fetchFollowDetail("obvalin_guide", obvalinId, ObvalinGuide.ZERO_INT,
                                new ObvalinGuide.GuideRequestCallback(this, obvalinId));
                     }
                  }
               }
            }
         }
      }
   }
}
