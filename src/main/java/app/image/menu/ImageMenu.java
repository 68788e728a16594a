/*
 * Shows a context popup for an image and routes the chosen entry to an image or share service.
 * show replaces any visible popup, attaches a MenuItemListener holding this menu and the URL, adds
 * the items and then displays it. Each action builds a JSON payload and hands it, with the
 * activity, to a service from SwanServiceLocator.
 */
package app.image.menu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.swan.pms.model.PMSAppInfo;

import app.AppConfig;
import app.R;
import app.runtime.SwanAppRuntime;
import app.game.factory.SwanServiceLocator;
import app.home.launch.JsonUtils;
import app.runtime.SwanApp;
import swan.ui.contextmenu.ContextMenuPopup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageMenu {
  public static final String KEY_URLS = "urls";
  public static final String KEY_FROM = "from";
  public static final String KEY_INDEX = "index";
  public static final String KEY_TYPE = "type";
  /**
   * Sent as both type and index in the preview payload, so the index points at the single URL
   * sent.
   */
  public static final String DEFAULT_VALUE = "0";

  /**
   * These ids are given to addItemFromRes and matched in dispatchAction; this class adds only save
   * and share to the popup.
   */
  public static final int TYPE_SHARE = 5;
  public static final int TYPE_SAVE = 6;
  public static final int TYPE_PREVIEW = 7;
  public static final int TYPE_COLLECT = 8;

  public Activity activity;
  /**
   * Null until the first show, then replaced by each call.
   */
  public ContextMenuPopup menu;

  public ImageMenu(@NonNull Activity activity) {
    this.activity = activity;
  }

  /**
   * 弹出图片菜单，已显示的菜单先关闭
   */
  public void show(View dialogView, final String imageUrl) {
    // Closing the visible popup first keeps repeated show calls from stacking popups.
    if (menu != null && menu.isShowing()) {
      menu.dismiss();
    }

    menu = new ContextMenuPopup(dialogView);
    menu.setItemClickListener(new MenuItemListener(this, imageUrl));

    addMenuItems(imageUrl);

    menu.show();
  }

  /**
   * 添加菜单项
   */
  private void addMenuItems(String imageUrl) {
    // 非本地文件才显示保存
    if (!isLocalFile(imageUrl)) {
      menu.addItemFromRes(TYPE_SAVE, R.string.swan_app_img_menu_save_image);
    }

    menu.addItemFromRes(TYPE_SHARE, R.string.swan_app_img_menu_share_image);
  }

  /**
   * 是否是本地文件，即content或file协议
   */
  public static boolean isLocalFile(String uri) {
    // Null or empty counts as not local, so such a URL still gets the save item.
    if (TextUtils.isEmpty(uri)) {
      return false;
    }

    return uri.startsWith("content://") || uri.startsWith("file://");
  }

  /**
   * 菜单的事件处理
   */
  public static void dispatchAction(int id, Activity activity, String imageUrl) {
    switch (id) {
      case TYPE_SAVE:
        saveImage(activity, imageUrl);
        break;
      case TYPE_SHARE:
        shareImage(activity, imageUrl);
        break;
      case TYPE_PREVIEW:
        previewImage(activity, imageUrl);
        break;
      case TYPE_COLLECT:
        collectImage(activity, imageUrl);
        break;
      default:
        break;
    }
  }

  /**
   * 保存图片
   */
  public static void saveImage(Activity activity, String imageUrl) {
    // The payload is just {"imageUrl": url}; collectImage sends the same shape.
    Map<String, String> action = new HashMap<>();
    action.put("imageUrl", imageUrl);
    JSONObject json = new JSONObject(action);
    SwanServiceLocator.getImageService().saveImage(activity, json);
  }

  /**
   * 分享图片
   */
  public static void shareImage(Activity activity, String imageUrl) {
    JSONObject json = new JSONObject();
    JsonUtils.put(json, "type", "3");
    JsonUtils.put(json, "imageUrl", imageUrl);
    // The image URL also serves as the share icon.
    JsonUtils.put(json, "iconUrl", imageUrl);
    JsonUtils.put(json, "source", "swan");
    JsonUtils.put(json, "path", SwanAppRuntime.getInstance().getCurrentPageUrl());
    SwanApp app = SwanApp.getInstance();
    // With no running app, title and linkUrl are left out; with an app but no PMS info, linkUrl
    // falls back to the image URL.
    if (app != null) {
      JsonUtils.put(json, "title", app.getLaunchInfo().getAppTitle());
      PMSAppInfo appInfo = app.getPmsAppInfo();
      if (appInfo != null) {
        JsonUtils.put(json, "linkUrl", appInfo.linkUrl);
      } else {
        JsonUtils.put(json, "linkUrl", imageUrl);
      }
    }
    // ShareCallback ignores both outcomes, so the share result is not acted on here.
    SwanServiceLocator.getShareService().openPage(activity, json, new ShareCallback());
  }

  /**
   * 收藏图片
   */
  public static void collectImage(Activity activity, String imageUrl) {
    Map<String,String> action = new HashMap<>();
    action.put("imageUrl", imageUrl);
    JSONObject json = new JSONObject(action);
    SwanServiceLocator.getImageService().collectImage(activity,json);
  }

  /**
   * 预览图片
   */
  public static void previewImage(Activity activity, String imageUrl) {
    JSONObject json = new JSONObject();
    // On JSONException the stack trace prints only in debug builds, and the service still gets
    // whatever fields were set before it.
    try {
      json.put(KEY_FROM, "swan");
      JSONArray array = new JSONArray(new String[]{imageUrl});
      json.put(KEY_URLS, array);
      json.put(KEY_TYPE, DEFAULT_VALUE);
      json.put(KEY_INDEX, DEFAULT_VALUE);
    } catch (JSONException e) {
      if (AppConfig.DEBUG) {
        e.printStackTrace();
      }
    }
    SwanServiceLocator.getImageService().previewImage(activity, json);
  }

  public static Activity getActivity(ImageMenu menu) {
    return menu.activity;
  }

  public static ContextMenuPopup getMenu(ImageMenu menu) {
    return menu.menu;
  }
}
