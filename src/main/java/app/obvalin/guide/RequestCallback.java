package app.obvalin.guide;

import org.json.JSONObject;

/**
 * 网络请求回调接口
 */
public interface RequestCallback {

    /**
     * 请求成功回调
     *
     * @param jsonObject 结果
     */
    void onSuccess(JSONObject jsonObject);

    /**
     * 请求失败回调
     */
    void onFailure();
}
