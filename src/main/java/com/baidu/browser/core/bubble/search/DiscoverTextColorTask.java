/*
 * Builds a sample notification titled SearchFor, inflates its layout through the shared
 * discoverer, then fills and searches that view tree and reports the verdict. doInBackground
 * prepares notify, remoteViews and event, and onPostExecute uses them, so the two must run in that
 * order on one instance. The Object-typed overloads forward to the String-typed ones.
 */
package com.baidu.browser.core.bubble.search;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.baidu.browser.core.BdTask;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DiscoverTextColorTask extends BdTask {
    public static Interceptable $ic;
    public BdBubbleNotificationStyleDiscover.OnNotificationStyleListener listener;
    /**
     * Discoverer whose context, helpers and color fields this task reads and updates.
     */
    public BdBubbleNotificationStyleDiscover outer;
    /**
     * Starts as an empty Notification so it is non-null when the API level is below 11 and no
     * builder is used.
     */
    public Notification notify = new Notification();
    /**
     * View tree inflated from the notification layout; null when inflation failed.
     */
    public ViewGroup event = null;
    /**
     * Set only on API 24 and above, where the content view comes from the builder rather than the
     * built notification.
     */
    public RemoteViews remoteViews = null;
    public transient /* synthetic */ FieldHolder $fh;

    public DiscoverTextColorTask(BdBubbleNotificationStyleDiscover discover, Context context, BdBubbleNotificationStyleDiscover.OnNotificationStyleListener discoverListener) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{discover, context, discoverListener};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.outer = discover;
        this.listener = discoverListener;
    }

    /**
     * The title must start with SearchFor so recurseGroup can find it. The builder call depends on
     * the API level: getNotification below 16, build from 16 to 23, and from 24 also
     * createContentView, so a view source exists even if the built notification has no
     * contentView. Always returns null.
     */
    public String doInBackground(String... data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, data);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Notification.Builder builder = new Notification.Builder(this.outer.mContext);
            builder.setContentTitle("SearchFor");
            builder.setContentText("text");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                this.notify = builder.getNotification();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.notify = builder.build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.remoteViews = builder.createContentView();
                this.notify = builder.build();
            }
        }
        // Falls back to the remoteViews layout id when notify has no contentView.
        this.event = this.outer.getNotificationViewGroup(this.notify, this.remoteViews);
        return null;
    }

    /**
     * With no contentView it applies remoteViews to build a fresh tree; otherwise it reapplies
     * contentView onto event so the SearchFor title text is filled in. Only after that can
     * recurseGroup read the title color, before judgeNotificationStyleColor reports to the
     * listener.
     */
    public void onPostExecute(String result) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, result) != null) {
            return;
        }
        if (this.notify.contentView == null) {
            this.event = (ViewGroup) this.remoteViews.apply(this.outer.mContext, null);
        } else if (this.notify != null && this.event != null) {
            this.notify.contentView.reapply(this.outer.mContext, this.event);
        } else if (this.event == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.event = (ViewGroup) this.remoteViews.apply(this.outer.mContext, null);
        }
        this.outer.recurseGroup(this.event);
        this.outer.judgeNotificationStyleColor(this.listener);
    }

    /**
     * Entry point for callers holding the task as a raw type; the cast requires a String array.
     */
    public Object doInBackground(Object[] strs) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, strs);
            if (result != null) {
                return result.objValue;
            }
        }
        return doInBackground((String[]) strs);
    }

    /**
     * Forwards to the String overload; doInBackground always hands over null.
     */
    public void onPostExecute(Object result) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, result) != null) {
            return;
        }
        onPostExecute((String) result);
    }
}
