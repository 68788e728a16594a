package com.baidu.browser.core;

import android.content.Context;

import com.baidu.browser.core.async.AsyncTask;

/**
 * A background task of the browser core with the Context it works in: doInBackground (with String
 * params) on the task queue, then onPostExecute on the main thread.
 */
public abstract class BdTask extends AsyncTask<String, Object> {
    public final Context mContext;

    public BdTask(Context context) {
        mContext = context;
    }

    public abstract Object doInBackground(Object[] params);

    @Override
    public Object runInBackground(String[] params) {
        return doInBackground(params);
    }

    public void start() {
        execute();
    }
}
