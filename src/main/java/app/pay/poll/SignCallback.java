/*
 * Reads signing status responses. A status of 200 succeeds, 300 or 400 retries within one second
 * of startTimedSignQuery, and any other value fails at once.
 */
package app.pay.poll;

import com.baidu.poly.util.param.PolyParam;

import app.http2.ResultCallback;

import org.json.JSONObject;

public class SignCallback extends ResultCallback {

	public final PollListener listener;
	public final PolyParam param;

	public SignCallback(PollListener listener, PolyParam param) {
		this.listener = listener;
		this.param = param;
	}

	@Override
	public void onSuccess(Object response) {
		handleSignStatus((JSONObject) response);
	}

	/**
	 * Transport failures retry under the same window and reuse the stored param.
	 */
	@Override
	public void onFailure(Throwable cause, int statusCode, String content) {
		if (System.currentTimeMillis()
				- PayStatusPoller.getSignPollStartTime() >= 1000L) {
			listener.onFailure();
		} else {
			PayStatusPoller.startSignQuery(param, listener);
		}
	}

	public void handleSignStatus(JSONObject responseData) {
		// An absent signStatus reads as 0, which falls through to immediate failure.
		int signStatus = responseData.optInt("signStatus");
		if (200 == signStatus) {
			listener.onSuccess();
		} else if (400 == signStatus || 300 == signStatus) {
			if (System.currentTimeMillis()
					- PayStatusPoller.getSignPollStartTime() >= 1000L) {
				listener.onFailure();
			} else {
				PayStatusPoller.startSignQuery(param, listener);
			}
		} else {
			listener.onFailure();
		}
	}

}
