/*
 * Touch listener that runs a task only after a press has lasted delayMillis. ACTION_DOWN posts the
 * runnable on the touched view with that delay, and ACTION_UP or ACTION_CANCEL removes it. It
 * always returns false when not intercepted, so the event is not consumed and the view's own touch
 * handling continues.
 */
package app.page.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * TouchDelayListener
 */
public class TouchDelayListener implements View.OnTouchListener{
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
     * Runnable
     */
    public Runnable runnable;

    /**
     * long
     */
    public long delayMillis;

    /**
     * Constructor
     *
     * @param aboutPage AboutPage
     * @param runnable Runnable
     * @param delayMillis long
     */
    public TouchDelayListener(AboutPage aboutPage, Runnable runnable, long delayMillis) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = aboutPage;
            args[1] = runnable;
            // delayMillis is autoboxed to a Long so it fits in the Object array.
            args[2] = delayMillis;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the interceptor builds the object and the three fields
            // are not assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.aboutPage = aboutPage;
        this.runnable = runnable;
        this.delayMillis = delayMillis;
    }
    /**
     * onTouch
     *
     * @param view View
     * @param event MotionEvent
     * @return boolean
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult supplies the return value directly, in place of the
            // switch below.
            InterceptResult result = interceptable.invokeLL(1048576, this, view, event);
            if (result != null) {
                return result.booleanValue;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // removeCallbacks has no effect if the task already ran or was never posted.
                // Example with delayMillis 500: down at 0 ms and up at 300 ms cancels the task,
                // while up at 600 ms comes after it has already run.
                view.removeCallbacks(runnable);
                break;
            case MotionEvent.ACTION_DOWN:
                // Each ACTION_DOWN posts again, so two downs without an up between them queue the
                // task twice.
                view.postDelayed(runnable, delayMillis);
                break;
            // ACTION_MOVE and other actions leave any pending task in place, so moving the finger
            // does not cancel it.
            default:
                break;
        }

        return false;
    }
}
