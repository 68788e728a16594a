/*
 * Web component frame built on BaseWebWidget. It installs a page listener that exposes the slave
 * and component ids to each finished page. It also applies PageParams to a draggable window
 * container, decides whether new params differ from old ones, and updates text zoom on resume. Two
 * error views are provided: an image for network failures, whose click is the retry trigger, and a
 * text for rejected domains.
 */
package app.swan.webview.frame;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.view.SwanAppWindowDrag;

import org.json.JSONException;
import org.json.JSONObject;

import app.resource.ids.AppResources;
import app.lib.swan.core.api.module.web.PageParams;
import app.lib.swan.core.preference.font.TextZoomHelper;
import app.layout.RectPosition;

public class WebViewFrame extends BaseWebWidget {
    public WebViewFrame(Context context) {
        super(context);
        setPageClient(new WebComponentPageListener());
    }

    /**
     * Reads the enclosing frame's current params each time a page finishes loading.
     */
    public class WebComponentPageListener extends BaseWebWidget.PageClient {
        public WebComponentPageListener() {
        }

        @Override
        public void onPageFinished(BdSailorWebView view, String url) {
            // Expose the slave and component ids to the page script
            JSONObject parseUtil = new JSONObject();
            try {
                parseUtil.put("slaveId", WebViewFrame.this.getParams().slaveId);
                parseUtil.put("componentId", WebViewFrame.this.getParams().componentId);
            } catch (JSONException e) {
                // A failed put only prints the trace, and the script is still injected with
                // whatever keys were added.
                e.printStackTrace();
            }
            // The script assignment is issued before super.onPageFinished runs.
            WebViewFrame.this.loadJavascript("javascript:(function() {window._naSwan_webComponent = " + parseUtil + ";})();");
            super.onPageFinished(view, url);
        }
    }

    /**
     * Applies params to the frame and its window container. init marks the first application: it
     * skips the text zoom update and stops a missing rectangle from resizing the container. An
     * empty title leaves the current title as it is.
     */
    public void applyParams(PageParams params, @NonNull SwanAppWindowDrag windowDrag, boolean init) {
        if (!TextUtils.isEmpty(params.title)) {
            setTitle(params.title);
        }
        applyNavigationBar(params);
        // Above Android P the transition alpha is set instead of the plain view alpha.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            windowDrag.setTransitionAlpha(params.alpha);
        } else {
            windowDrag.setAlpha(params.alpha);
        }
        windowDrag.setDragAble(params.dragAble);
        windowDrag.setEdgeSnap(params.edgeSnap, params.edgeMargin);
        if (getWebView() != null) {
            // 8 and 0 are View.GONE and View.VISIBLE, so a hidden component takes no space in the
            // layout.
            getWebView().setVisibility(params.hidden ? 8 : 0);
            if (!init) {
                updateTextZoom();
            }
        }
        applyWindowSize(params, windowDrag, init);
        windowDrag.setTranslationZ(params.translationZ);
    }

    /**
     * On init without a rectangle the container keeps its layout. On a later update a missing
     * rectangle is replaced by RectPosition.createDefault() and written back into params, so later
     * calls see that default.
     */
    private void applyWindowSize(PageParams params, SwanAppWindowDrag container, boolean init) {
        if (init && params.rectPosition == null) {
            return;
        }
        if (params.rectPosition == null) {
            params.rectPosition = RectPosition.createDefault();
        }
        // On the first call the existing LayoutParams object is resized in place. Updates install
        // a new plain ViewGroup.LayoutParams of the rectangle's size.
        if (init) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = params.rectPosition.getWidth();
            layoutParams.height = params.rectPosition.getHeight();
            container.setLayoutParams(layoutParams);
        } else {
            container.setLayoutParams(new ViewGroup.LayoutParams(params.rectPosition.getWidth(), params.rectPosition.getHeight()));
        }
        // Position comes from translation by the rectangle's left and top, not from margins.
        container.setTranslationX(params.rectPosition.getLeft());
        container.setTranslationY(params.rectPosition.getTop());
    }

    /**
     * Returns true when url, pageId, mode or the domain lists differ. Other fields, such as title
     * or alpha, are not compared.
     */
    public boolean isParamsChanged(PageParams oldParams, PageParams params) {
        boolean isEquals = false;
        if (!TextUtils.equals(oldParams.url, params.url)) {
            return true;
        }
        if (!TextUtils.equals(oldParams.pageId, params.pageId)) {
            return true;
        }
        if (oldParams.mode != params.mode) {
            return true;
        }
        if ((oldParams.domains != null && params.domains == null) || (oldParams.domains == null && params.domains != null)) {
            return true;
        }
        // Domain lists are compared through a mutual containsAll
        if (oldParams.domains != null && params.domains != null) {
            // Order and duplicates are ignored, so [a, b] and [b, a, a] count as unchanged while
            // [a] and [a, b] count as changed. isEquals ends true only when the lists differ.
            if (params.domains.containsAll(oldParams.domains) && oldParams.domains.containsAll(params.domains)) {
                isEquals = false;
            } else {
                isEquals = true;
            }
        }
        return isEquals;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTextZoom();
    }

    /**
     * Does nothing when TextZoomHelper reports zoom disabled. Falls back to the mWebView field
     * when getWebView returns null.
     */
    private void updateTextZoom() {
        if (TextZoomHelper.isDisabled()) {
            return;
        }
        BdSailorWebView webView = getWebView() != null ? getWebView() : this.mWebView;
        webView.getSettings().setTextZoom(TextZoomHelper.getTextZoom());
    }

    /**
     * A full-size image is added to the root view and hidden at once. The retry listener is
     * attached to the image itself, so tapping the image triggers the retry.
     */
    public static class NetworkErrorView extends ErrorActionView {
        public ImageView errorImage;

        public NetworkErrorView(@NonNull Context context, @NonNull ViewGroup rootView) {
            super(context, rootView);
            this.errorImage = new ImageView(context);
            this.errorImage.setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes2.swanapp_error_page_network_error));
            FrameLayout.LayoutParams errorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.addView(this.errorImage, errorParams);
            this.errorImage.setVisibility(View.GONE);
        }

        @Override
        public void hideError() {
            this.errorImage.setVisibility(View.GONE);
        }

        @Override
        public void setRetryListener(View.OnClickListener listener) {
            this.errorImage.setOnClickListener(listener);
        }

        @Override
        public void showError() {
            errorImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A full-size text is added with default visibility, so it shows until hideError is called.
     * showError ignores its message and only makes the fixed text visible.
     */
    public static class DomainErrorView extends BaseWebWidget.ErrorStateView {
        public TextView errorText;

        public DomainErrorView(@NonNull Context context, @NonNull ViewGroup container) {
            super(context, container);
            this.errorText = new TextView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.errorText.setText(context.getResources().getText(AppResources.ResourceIds.swanapp_domain_error));
            container.addView(this.errorText, params);
        }

        @Override
        public void showError(String message) {
            this.errorText.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideError() {
            this.errorText.setVisibility(View.GONE);
        }
    }
}
