/*
 * Polls the server for order payment status and signing status, handing each response to
 * QueryCallback or SignCallback. The timed start methods record a start time in static fields. The
 * callbacks read that time and issue untimed queries until one second has passed, so a timed start
 * must come first for the window to mean anything. The start times are static and shared, so a new
 * timed start resets the window for any poll already running.
 */
package app.pay.poll;

import android.text.TextUtils;

import com.baidu.poly.util.param.PolyParam;

import app.pay.sdk.data.config.CashierConfig;
import app.pay.sdk.data.state.CountdownManager;
import app.http2.FormParams;
import app.http2.TerminalDataConstants;
import app.cashier.pay.http2.sign.SignRequester;
import app.pay.session.CashierLog;

import java.net.URLDecoder;

public class PayStatusPoller {

	/**
	 * Epoch milliseconds set only by startTimedQuery. While it is still zero, every elapsed-time
	 * check already exceeds one second, so the first retry decision reports failure.
	 */
	public static long pollStartTime;
	public static long signPollStartTime;

	public static long getSignPollStartTime() {
		return signPollStartTime;
	}

	public static long getPollStartTime() {
		return pollStartTime;
	}

	public static void startTimedQuery(PollListener listener) {
		pollStartTime = System.currentTimeMillis();
		queryPayStatus(listener);
	}

	/**
	 * Untimed restart that the callbacks use for retries, leaving the window start unchanged.
	 */
	public static void startQuery(PollListener listener) {
		queryPayStatus(listener);
	}

	public static void queryPayStatus(PollListener listener) {
		if (null == listener) {
			return;
		}

		String queryString = CashierConfig.getInstance().getQueryString();
		String channel = CountdownManager.getInstance().getChannel();
		// An empty or missing query string fails the poll at once, with no request sent.
		if (TextUtils.isEmpty(queryString)) {
			listener.onFailure();
			return;
		}

		FormParams params = new FormParams();

		try {
			String[] queryParams = queryString.split("&");

			// only the timestamp and terminal data values arrive URL-encoded
			for (String param : queryParams) {
				// Only pairs with exactly one '=' are kept. For example, "a=b=c" splits into three
				// parts, and "flag" or "a=" into one, so each of these is dropped.
				String[] keyValue = param.split("=");
				if (2 == keyValue.length) {
					if (TextUtils.equals(keyValue[0], "timestamp")) {
						params.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
					} else if (TextUtils.equals(keyValue[0], TerminalDataConstants.TERMINAL_DATA)) {
						params.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
					} else {
						params.put(keyValue[0], keyValue[1]);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			CashierLog.logObjects(new Object[]{e.getMessage()});
		}

		SignRequester.getInstance().queryPayStatus(params, new QueryCallback(channel, listener));
	}

	public static void startTimedSignQuery(PolyParam param, final PollListener listener) {
		signPollStartTime = System.currentTimeMillis();
		querySignStatus(param, listener);
	}

	public static void startSignQuery(PolyParam param, final PollListener listener) {
		querySignStatus(param, listener);
	}

	public static void querySignStatus(PolyParam param, final PollListener listener) {
		if (null == listener) {
			return;
		}

		// The param goes into the callback so that retries can resend the same signing query.
		SignRequester.getInstance().querySignStatus(param, new SignCallback(listener, param));
	}
}
