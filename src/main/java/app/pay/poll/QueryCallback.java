/*
 * Reads an order status response and reports success, or retries through PayStatusPoller until the
 * one-second window set by startTimedQuery runs out.
 */
package app.pay.poll;

import app.http2.ResultCallback;
import app.pay.channel.PayChannel;

import org.json.JSONObject;

public class QueryCallback extends ResultCallback {

	public final String channel;
	public final PollListener listener;

	public QueryCallback(String channel, PollListener listener) {
		this.channel = channel;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object response) {
		handleStatus((JSONObject) response);
	}

	@Override
	public void onError(Throwable e, String error) {
		// Request errors retry under the same window as unfinished statuses.
		if (System.currentTimeMillis() - PayStatusPoller.getPollStartTime() >= 1000L) {
			listener.onFailure();
		} else {
			PayStatusPoller.startQuery(listener);
		}
	}

	public void handleStatus(JSONObject data) {
		// The -1 defaults mean an absent field never matches a success case.
		int status = data.optInt("status", -1);
		int payStatus = data.optInt("payStatus", -1);

		int ALIPAY_SUCCESS = 2;
		int NORMAL_SUCCESS = 2;
		int SIGN_PROCESSING = 5;

		// Example: status 2 succeeds whatever payStatus is. Status 1 with payStatus 2 succeeds on
		// any channel, and status 1 with payStatus 5 succeeds only on the Zhima channel.
		if (ALIPAY_SUCCESS == status
				|| (1 == status && NORMAL_SUCCESS == payStatus)
				|| (1 == status && SIGN_PROCESSING == payStatus
				&& PayChannel.ALIPAY_ZHIMA_CHANNEL.equals(this.channel))) {
			listener.onSuccess();
		} else {
			// keep polling until a second has passed since the timed query started
			if (System.currentTimeMillis() - PayStatusPoller.getPollStartTime() >= 1000L) {
				listener.onFailure();
			} else {
				PayStatusPoller.startQuery(listener);
			}
		}

	}

}
