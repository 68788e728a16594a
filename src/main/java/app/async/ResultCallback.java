/*
 * Base callback whose hooks do nothing by default; onSuccess and onError each end by calling
 * onFinish, so overrides that skip super lose that call.
 */
package app.async;

/**
 * 异步任务结果的Callback，有异常与结果两种情况
 */

public class ResultCallback<T> {
    public ResultCallback(boolean useMainThread) {
        initWithFlag(useMainThread);
    }

    public ResultCallback() {
        this(true);
    }

    /**
     * 全体对外方法统一抽出重写
     *
     * @param errorResult 错误信息
     */
    public void onError(Object errorResult) {
        onFinish();
    }

    /**
     * 全体对外方法统一抽出重写
     *
     * @param o 进度数据
     */
    public void onProgress(Object o) {
    }

    /**
     * 全体对外方法统一抽出重写
     */
    public void onStart() {
    }

    /**
     * 全体对外方法统一抽出重写
     */
    public void onFinish() {
    }

    /**
     * 全体对外方法统一抽出重写
     *
     * @param result 数据
     */
    public void onSuccess(T result) {
        onFinish();
    }

    private void initWithFlag(boolean useMainThread) {
        if (useMainThread) {
            // Runs during construction on the constructing thread, before subclass field
            // initializers, whenever the flag is true, which the no-argument constructor always
            // passes.
            onStart();
        }

    }

    public String tag;

    public final String getTag() {
        return tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }
}
