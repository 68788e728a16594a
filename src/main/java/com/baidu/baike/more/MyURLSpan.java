/*
 * Link span for text views that routes a tapped url. A bare number opens that lemma, and a path
 * ending in a numeric id before .htm opens the lemma screen. Anything else goes to an external
 * browser if it has an http or https scheme. Toasts use the context given at construction, while
 * the .htm route uses the clicked view's context.
 */
package com.baidu.baike.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.lemma.DetailActivity;

/**
 * 自定义URLSpan，用于处理url此处为粗处理，有百科词条，直接打开；有外部链接，直接浏览器打开
 */

public class MyURLSpan extends URLSpan {
    private static String TAG = "MyURLSpan";
    private Context context;
    private final String area;

    public MyURLSpan(Context context, String url) {
        super(url);
        this.context = context;
        this.area = null;
    }

    private void openExternalUrl(String url) {
        // Only http and https urls are opened; other schemes and a missing viewer both end in the
        // address-error toast.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Toast.makeText(context, R.string.http_addr_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.http_addr_error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        Context ctx = widget.getContext();

        if (url == null) {
            Toast.makeText(context, R.string.http_addr_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: "/view/123.htm" gives start 5 and end 9, so the id is "123"; ".html" also
        // matches, since lastIndexOf finds ".htm" inside it.
        int start = url.lastIndexOf("/");
        int end = url.lastIndexOf(".htm");

        // A url with neither marker is tried as a plain lemma id such as "12345"; if parsing
        // fails, the code falls through to the external-url branch.
        if (start == -1 && end == -1) {
            int lemmaId = 0;
            try {
                lemmaId = Integer.valueOf(url);
                com.baidu.mobstat.StatService.onEvent( context, "historyToDetail", "historyToDetail" );
                DetailActivity.openLemma(context, lemmaId, 0, false);
                return;
            } catch (Exception e) {
            }
        }

        if (start != -1 && end != -1 && start < end) {
            String sid = url.substring(start + 1, end);
            try {
                int nLemmaId = Integer.valueOf(sid);
                // Builds the detail intent with the parsed id under lemmaid. The clicked view's
                // context is cast to Activity before starting it, so that view must belong to an
                // activity.
                Intent intent = new Intent();
                intent.setClass(ctx, DetailActivity.class);
                intent.putExtra("lemmaid", nLemmaId);
                if (area != null) {
                    intent.putExtra("area", area);
                }
                ((Activity) ctx).getApplication();
                BaikeApp.startNewTask(ctx, intent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                openExternalUrl(url);
            }
        } else {
            Log.e(TAG, "start:" + start + " end:" + end);

            openExternalUrl(url);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link underline is not applied; only the color
        // changes.
        ds.setColor(Color.parseColor("#ff2f7fd3"));
    }
}
