/*
 * Shows a single rounded download button for an ad app and drives it through the download
 * lifecycle. bind must run first: it creates the DownloadInfo2 record and the button, and wires
 * the click handler. Outside callers push changes in through setState and setProgress. Both go
 * through updateButton, which redraws the label and progress only when the value actually changed.
 * A click reads the current state and asks the handler from AdConfig to start, pause or install
 * the download, or it launches the installed app. The DownloadParams stored as the button's tag is
 * sent along with each request.
 */
package ad.download.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import com.baidu.swan.game.ad.downloader.model.DownloadState;
import com.baidu.swan.game.ad.downloader.view.SwanAdDownloadButtonView;

import app.route.AppContextHolder;
import app.game.ad.AdResources;
import app.game.ad.AdConfig;
import app.client.game.platform.ad.download.api.AdDownloadCallback;
import app.client.game.platform.ad.download.api.AdDownloadViewContract;
import app.game.ad.install.AppInstallChecker;

import java.util.List;

public class AdDownloadView implements AdDownloadViewContract {

    public static final String TAG = "AdDownloadViewImpl";
    public static final boolean DEBUG = false;

    public static final String ACTION_MAIN = "android.intent.action.MAIN";
    public static final String CATEGORY_LAUNCHER = "android.intent.category.LAUNCHER";
    /**
     * Set by bind and used for resources, package queries and starting activities.
     */
    public Context context;
    public SwanAdDownloadButtonView button;
    /**
     * Shared mutable record read by the click handler and changed by updateState, updateProgress
     * and setPackageName.
     */
    public DownloadInfo2 info;

    public AdDownloadCallback callback;

    /**
     * Requires info to be set already, because the starting progress comes from info.progress.
     */
    private void initView() {
        this.button = new SwanAdDownloadButtonView(context);
        String label = context.getResources().getString(AdResources.StringRes.swanapp_ad_download_button);
        FrameLayout.LayoutParams btLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The bottom margin lifts the button off the bottom edge of a FrameLayout parent.
        btLayoutParams.bottomMargin = (int) context.getResources().getDimension(AdResources.DimenRes.dimens_30dp);
        button.setLayoutParams(btLayoutParams);
        float roundSize = readFloatRes(context, AdResources.DimenRes.swan_ad_round_text_size);
        int _color = context.getResources().getColor(AdResources.ColorRes.swanapp_ad_download_button_color);
        // Runs after setLayoutParams so applySize resizes these FrameLayout params and keeps the
        // gravity and margin.
        applySize(button);
        // The corner radius resource is in dp and is converted with the display density, e.g. 4 at
        // density 3.0 gives a 12px radius.
        button.setRadius(dpToPx(roundSize))
                .setRounded(true)
                .setTextColor(Color.WHITE)
                .setColor(_color)
                .setShowProgress(true);
        button.setText(label);
        button.setVisibility(View.VISIBLE);
        button.setProgress(info.progress);
    }

    /**
     * Each click looks at info.state at that moment, so the same button gives start, pause,
     * resume, retry, install or open. Nothing is sent when AdConfig has no download handler.
     */
    private void bindClickListener() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (AdConfig.getDownloadHandler() == null) {
                    return;
                }
                if (info.state == DownloadState.NOT_START || info.state == DownloadState.DELETED) {

                    // The tag must hold a DownloadParams, set through setTag, before any click;
                    // its JSON tells the handler which download to act on.
                    AdConfig.getDownloadHandler().handleDownload(context, ((DownloadParams) getTag()).toJson(),
                            DownloadParams.SwanAppDownloadType.TYPE_START_DOWNLOAD, callback);
                }
                if (info.state == DownloadState.DOWNLOADING) {

                    AdConfig.getDownloadHandler().handleDownload(context, ((DownloadParams) getTag()).toJson(),
                            DownloadParams.SwanAppDownloadType.TYPE_PAUSE_DOWNLOAD, callback);
                }
                if (info.state == DownloadState.DOWNLOAD_PAUSED) {

                    // Paused and failed downloads both go through the start request, so resuming
                    // and retrying are the same call.
                    AdConfig.getDownloadHandler().handleDownload(context, ((DownloadParams) getTag()).toJson(),
                            DownloadParams.SwanAppDownloadType.TYPE_START_DOWNLOAD, callback);
                }
                if (info.state == DownloadState.DOWNLOAD_FAILED) {

                    AdConfig.getDownloadHandler().handleDownload(context, ((DownloadParams) getTag()).toJson(),
                            DownloadParams.SwanAppDownloadType.TYPE_START_DOWNLOAD, callback);
                }
                if (info.state == DownloadState.DOWNLOADED) {
                    // The callback is told about the install before the install request is sent to
                    // the handler.
                    callback.onInstall();
                    AdConfig.getDownloadHandler().handleDownload(context, ((DownloadParams) getTag()).toJson(),
                            DownloadParams.SwanAppDownloadType.TYPE_INSTALL_APP, callback);
                }
                if (info.state == DownloadState.INSTALLED) {
                    String pkg = callback.getPackageName();
                    // A package name supplied by the callback is only used when none is known yet,
                    // so a name given at bind or through setPackageName wins.
                    if (TextUtils.isEmpty(info.packageName) && !TextUtils.isEmpty(pkg)) {
                        setPackageName(pkg);
                    }
                    launchApp(info.packageName);
                }
            }
        });
    }

    /**
     * While downloading, the label shows the percentage, e.g. progress 45 gives the downloading
     * text with "45%". Once progress reaches the button's maximum it shows the install text. In
     * every other state the label comes from stateToLabelRes.
     */
    private void updateButton() {
        if (info.state == DownloadState.DOWNLOADING) {
            if (button != null && button.getVisibility() != View.GONE) {
                String label;
                if (info.progress < button.getMax()) {
                    label = String.format(context.getResources().getString(AdResources.StringRes.swanapp_ad_button_downloading), info.progress + "%");
                } else {
                    label = context.getResources().getString(AdResources.StringRes.swanapp_ad_download_button_install);
                }
                button.setText(label);
                button.setProgress(info.progress);
            }
        } else {
            // Being installed on the device overrides any other non-downloading state, so the
            // button offers to open the app even if a download was paused or failed.
            if (AppInstallChecker.isInstalled(context, info.packageName)) {
                info.state = DownloadState.INSTALLED;
            }

            String label = context.getResources().getString(stateToLabelRes(info.state));
            if (info.state == DownloadState.DOWNLOADED) {
                // A finished download shows a full bar whatever the last reported progress was.
                button.setProgress(100);
            }
            if (info.state == DownloadState.DOWNLOAD_PAUSED) {
                button.setProgress(info.progress);
            }

            button.setText(label);
        }
        // postInvalidate lets the redraw be requested from a thread other than the UI thread.
        if (button != null)
            button.postInvalidate();
    }

    /**
     * Equal values are ignored, so repeated progress reports do not redraw the button.
     */
    private void updateProgress(int progress) {
        if (progress != info.progress) {
            info.progress = progress;
            updateButton();
        }
    }

    private void updateState(DownloadState state) {
        if (state != info.state) {
            info.state = state;
            updateButton();
        }
    }

    /**
     * Reads a float stored as a resource value; the resolve flag set to true follows references to
     * other resources.
     */
    private float readFloatRes(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(resId, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * Uses the application context's display density, and gives 0 when the metrics are null.
     */
    public static float dpToPx(float dp) {
        final DisplayMetrics displayMetrics = AppContextHolder.getAppContext().getResources()
                .getDisplayMetrics();
        final float scale = displayMetrics != null ? displayMetrics.density : 0;
        return (dp * scale);
    }

    // Sizes within the unit range are ratios of the screen size, others are pixel values.
    private void applySize(View view) {
        if (view != null) {
            // Both values are read fresh on each call, so applyLayout picks up resources that
            // change with the configuration.
            float widthSize = readFloatRes(context, AdResources.DimenRes.swan_ad_round_width_size);
            float heightSize = readFloatRes(context, AdResources.DimenRes.swan_ad_round_height_size);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A view that is not attached yet may have no params; full width and wrap-content are
            // placed so the later width and height can be written into them.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                view.setLayoutParams(lp);
            }
            // A width of 0.5 on a 1080px-wide screen becomes 540px. Values outside 0 to 1 are kept
            // as raw pixels.
            if (widthSize >= 0f && widthSize <= 1f) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                widthSize = widthSize * width;
            }
            if (heightSize <= 0f || heightSize > 1f) {
                lp.height = (int) heightSize;
            } else {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                int height = dm.heightPixels;
                heightSize = heightSize * height;
            }
            lp.width = (int) widthSize;
            // This line sets the final height in both cases, using either the raw value or the
            // scaled one.
            lp.height = (int) heightSize;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Asks the package manager for launcher activities inside the package and takes the first
     * match. Returns null for a null context, an empty name or no match.
     */
    private ResolveInfo findLaunchActivity(Context context, String packageName) {
        ResolveInfo resolveinfo = null;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(ACTION_MAIN);
            intent.addCategory(CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfos.size() > 0) {
                resolveinfo = resolveInfos.iterator().next();
            }
        }
        return resolveinfo;
    }

    private void launchApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        ResolveInfo resolveInfo = findLaunchActivity(context, packageName);
        if (resolveInfo == null) {
            return;
        }
        // The launcher intent points at the exact component that was found. The new-task flag is
        // needed because the context may not be an Activity.
        Intent launcherIntent = new Intent(ACTION_MAIN);
        launcherIntent.addCategory(CATEGORY_LAUNCHER);
        launcherIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to start the app is swallowed, so the click then does nothing.
        try {
            context.startActivity(launcherIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Maps each state to the label text used outside the downloading branch of updateButton;
     * unlisted states fall back to the download label.
     */
    private int stateToLabelRes(DownloadState state) {
        int labelRes;
        switch (state) {
            case NOT_START:
                labelRes = AdResources.StringRes.swanapp_ad_download_button;
                break;
            case DOWNLOADING:
                labelRes = AdResources.StringRes.swanapp_ad_download_button_pause;
                break;
            case DOWNLOAD_PAUSED:
                labelRes = AdResources.StringRes.swanapp_ad_download_button_continue;
                break;
            case DOWNLOADED:
                labelRes = AdResources.StringRes.swanapp_ad_download_button_install;
                break;
            case DOWNLOAD_FAILED:
                labelRes = AdResources.StringRes.swanapp_ad_download_button_failed_retry;
                break;
            case INSTALLED:
                labelRes = AdResources.StringRes.swanapp_ad_download_button_open;
                break;
            default:
                labelRes = AdResources.StringRes.swanapp_ad_download_button;
                break;
        }
        return labelRes;
    }

    /**
     * Creates the state record before initView, which reads its progress, and binds the click
     * handler after the button exists. The other methods that use button or info need bind to have
     * run.
     */
    @Override
    public AdDownloadView bind(Context context, DownloadParams params, AdDownloadCallback callback) {
        this.context = context;
        // The download URL and package name are taken, and progress starts at 0.
        this.info = DownloadInfo2.create(params.url, params.packageName);
        this.callback = callback;
        initView();
        bindClickListener();
        return this;
    }

    @Override
    public View getView() {
        return button;
    }

    /**
     * This tag is the DownloadParams the click handler casts and serializes, so it should be a
     * DownloadParams.
     */
    @Override
    public void setTag(Object tag) {
        button.setTag(tag);
    }

    @Override
    public Object getTag() {
        return button.getTag();
    }

    @Override
    public void setState(DownloadState state) {
        updateState(state);
    }

    /**
     * Only stores the name and does not redraw; the next updateButton uses it to check whether the
     * app is installed.
     */
    @Override
    public void setPackageName(String packageName) {
        this.info.packageName = packageName;
    }

    @Override
    public void setProgress(int progress) {
        updateProgress(progress);
    }

    /**
     * Sizes the button again from the current screen metrics and size resources.
     */
    @Override
    public void applyLayout() {
        applySize(button);
    }
}
