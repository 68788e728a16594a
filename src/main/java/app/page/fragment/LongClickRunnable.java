/*
 * Runnable that fires a long click after a delay. When run, it records an event with
 * UiStatsManager and then calls the stored OnLongClickListener with the stored view. A runnable
 * like this can be given to TouchDelayListener, which posts it on touch down and removes it on up
 * or cancel.
 */
package app.page.fragment;

import android.view.View;

import app.sdk.swan.main.stats.ui.slide.UiStatsManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * LongClickRunnable
 */
public class LongClickRunnable implements Runnable {
    /**
     * Titan patch interceptor
     */
    public static Interceptable $ic;

    /**
     * Titan field holder
     */
    public transient FieldHolder $fh;

    /**
     * AboutPage
     */
    public AboutPage aboutPage;

    /**
     * OnLongClickListener
     */
    public View.OnLongClickListener listener;

    /**
     * View
     */
    public View view;

    /**
     * Constructor
     *
     * @param aboutPage AboutPage
     * @param listener  View.OnLongClickListener
     * @param view      View
     */
    public LongClickRunnable(AboutPage aboutPage, View.OnLongClickListener listener, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = aboutPage;
            args[1] = listener;
            args[2] = view;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the interceptor builds the object and none of the three
            // fields are assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
        this.listener = listener;
        this.view = view;
    }

    /**
     * run
     */
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The event is recorded before the listener is called, so it is logged even if
            // onLongClick throws.
            UiStatsManager.getInstance().record();
            // The boolean returned by onLongClick is ignored, so it does not change what happens
            // after run.
            listener.onLongClick(view);
        }
    }
}
