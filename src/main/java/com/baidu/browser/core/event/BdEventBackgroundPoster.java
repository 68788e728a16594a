/*
 * Runs event deliveries on a dedicated background thread. start launches the HandlerThread and
 * then binds a Handler to its looper. postMessage wraps a BdSubscription in a message for that
 * Handler, and handleMessage invokes the subscription on the background thread, one message at a
 * time in the order they were posted.
 */
package com.baidu.browser.core.event;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BdEventBackgroundPoster extends HandlerThread {
    public static Interceptable $ic;
    /**
     * Message code for a subscription delivery; handleMessage ignores any other code.
     */
    public static final int MSG_POST = 0;
    public transient FieldHolder $fh;
    /**
     * Stays null until start runs, and while it is null postMessage silently drops subscriptions.
     */
    public Handler mHandler;

    public BdEventBackgroundPoster(String name) {
        super(name);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{name};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // getLooper blocks until the new thread has prepared its looper, so the Handler can
            // only be created after super.start. Calling start a second time fails inside
            // super.start, because a Thread can be started only once.
            synchronized (this) {
                super.start();
                if (this.mHandler == null) {
                    this.mHandler = new Handler(getLooper()) { // from class: com.baidu.browser.core.event.BdEventBackgroundPoster.1
                        public transient FieldHolder $fh;

                        @Override // android.os.Handler
                        public void handleMessage(Message m) {
                            Interceptable interceptable2 = $ic;
                            if (interceptable2 == null || interceptable2.invokeL(1048576, this, m) == null) {
                                switch (m.what) {
                                    case 0:
                                        try {
                                            ((BdSubscription) m.obj).invoke();
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                    default:
                                        return;
                                }
                            }
                        }
                    };
                }
            }
        }
    }

    public void postMessage(BdSubscription subscription) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, subscription) == null) {
            if (this.mHandler != null) {
                Message msg = this.mHandler.obtainMessage(0, subscription);
                this.mHandler.sendMessage(msg);
            }
        }
    }
}
