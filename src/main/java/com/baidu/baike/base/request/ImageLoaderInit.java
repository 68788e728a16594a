package com.baidu.baike.base.request;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.baike.BaikeApp;

/**
 * The one Volley request queue of the oldest screens, made on first use over the process's
 * application.
 */
public class ImageLoaderInit {
    private static ImageLoaderInit sInstance;
    private final RequestQueue mRequestQueue;

    private ImageLoaderInit() {
        mRequestQueue = Volley.newRequestQueue(BaikeApp.getAppContext());
    }

    public static synchronized ImageLoaderInit getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoaderInit();
        }
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public <T> Request<T> add(Request<T> request) {
        return mRequestQueue.add(request);
    }

    public <T> Request<T> addToRequestQueue(Request<T> request) {
        return add(request);
    }
}
