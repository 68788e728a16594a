/*
 * Keeps one process-wide list of pending pay orders and drains it when a resume lasts 300 ms.
 * Lifecycle calls only record the latest event in lastEvent, and the delayed task posted on the
 * main looper checks it again before flushing. Each flushed order whose id is CHECK_RESULT_ACTION
 * shows loading, reports a stat and starts a timed status query; the query's listener passes the
 * outcome to the callback. The channel helpers work out the cashier type from CashierConfig's
 * chain rule and cashier type.
 */
package app.cashier;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.core.Component;

import app.pay.poll.PayStatusPoller;
import app.pay.poll.PollListener;
import app.pay.session.LoginStateChecker;
import app.pay.session.PayKeys;
import app.pay.ui.PayCallback;

import app.pay.sdk.data.config.CashierConfig;
import app.pay.sdk.data.state.CountdownManager;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayOrderCache implements PayOrderStore, Component {

    public static final int CHANNEL_UNKNOWN = -1;
    public static final int CHANNEL_CASHIER = 1;
    public static final int CHANNEL_INNER = 2;
    public static final int CHANNEL_DIRECT = 3;

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed object.
     */
    public volatile static PayOrderCache instance;

    /**
     * Created on first use by getOrders; the list operations below all go through that getter, so
     * they never see null.
     */
    public volatile List<PayOrder> orders;
    /**
     * Starts empty, so the resume check compares against a non-null value before the first
     * lifecycle call.
     */
    public String lastEvent;

    public Handler handler;

    public PayOrderCache() {
        lastEvent = "";
        // Bound to the main looper, so delayed flushes run on the main thread whatever thread
        // calls onResume.
        handler = new Handler(Looper.getMainLooper());
    }

    public static PayOrderCache getInstance() {
        if (instance == null) {
            synchronized (PayOrderCache.class) {
                if (instance == null) {
                    instance = new PayOrderCache();
                }
            }
        }
        return instance;
    }

    @Override
    public List<PayOrder> getOrders() {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        return orders;
    }

    @Override
    public void addOrder(PayOrder order) {
        // Duplicates are kept, and each copy is processed on flush.
        getOrders().add(order);
    }

    @Override
    public void removeOrder(String orderId) {
        // Matches by id through PayOrder.equals; only the first equal entry is removed.
        getOrders().remove(new PayOrder(orderId));
    }

    @Override
    public void clearOrders() {
        getOrders().clear();
    }

    public void onStart(PayCallback callback) {
        setLastEvent("ON_START");
    }

    @Override
    public void onResume(final PayCallback callback) {
        setLastEvent("ON_RESUME");

        if (handler != null) {
            // 延迟处理，期间若离开 ON_RESUME 状态则不处理订单
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals("ON_RESUME", lastEvent)) {
                        flushOrders(callback);
                    }
                }
            }, 300);
        }
    }

    public void onPause(PayCallback callback) {
        setLastEvent("ON_PAUSE");
    }

    public void onStop(PayCallback callback) {
        setLastEvent("ON_STOP");
    }


    public String getChannelName() {
        // Maps the type to a name; for example, type 2 gives innercashiersdk, and -1 or any other
        // value gives unknown.
        int channelType = PayOrderCache.getInstance().getChannelType();
        if (CHANNEL_CASHIER == channelType) {
            return "cashiersdk";
        } else if (CHANNEL_INNER == channelType) {
            return "innercashiersdk";
        } else if (CHANNEL_DIRECT == channelType) {
            return "directcashiersdk";
        }
        return "unknown";
    }

    public int getChannelType() {
        String chainrule = CashierConfig.getInstance().getChainRule();
        String cashiertype = CashierConfig.getInstance().getCashierType();

        // Example: chain rule NONE with cashier type DIRECTPAY gives 3, NONE with any other type
        // gives 2, HALF gives 1 whatever the type, and a null or other rule gives -1.
        if ("HALF".equals(chainrule)) {
            return CHANNEL_CASHIER;
        } else if ("NONE".equals(chainrule)) {
            if ("DIRECTPAY".equals(cashiertype)) {
                return CHANNEL_DIRECT;
            }
            return CHANNEL_INNER;
        }
        return CHANNEL_UNKNOWN;
    }

    public boolean isHalfPay() {
        return getChannelType() == CHANNEL_CASHIER;
    }

    private void setLastEvent(String event) {
        lastEvent = event;
    }

    private boolean isPayAllowed(String channel) {
        // The list is rebuilt on each call. The listed channels are refused only while
        // isSwanLoggedIn reports true; otherwise every channel passes.
        List<String> blackList = new ArrayList<>();
        blackList.add("BAIDU-SUPER-WECHAT-WISE");
        blackList.add("BAIDU-CHINAPAY-WECHAT");
        blackList.add("BAIDU-BOC-DRMB-WISE");
        if (LoginStateChecker.isSwanLoggedIn() && blackList.contains(channel)) {
            return false;
        }
        return true;
    }

    public boolean isSupportedChannel(String payChannelId, String scheme) {
        List<String> supportPay = new ArrayList<>();
        supportPay.add("BAIDU-SUPER-WECHAT-WISE");
        supportPay.add("BAIDU-CHINAPAY-WECHAT");
        supportPay.add("BAIDU-QUICKPAY");
        supportPay.add("BAIDU-CHINAPAY-B2C");
        supportPay.add("BAIDU-BOC-DRMB-WISE");
        // Five ids are always accepted; a sixth is accepted only for these two schemes.
        if ("SIGN_AND_PAY_SCHEME".equals(scheme) ||
                "AGREEMENT_PAY_PRE_ORDER_CHECK_SCHEME".equals(scheme)) {
            supportPay.add("BAIDU-ALIPAY-ZHIMA-WISE");
        }
        return supportPay.contains(payChannelId);
    }

    public boolean canUseChannel(int pluginType, String payChannelId, String scheme) {
        // All four conditions must hold. The caller's pluginType must equal 2, the config-derived
        // type is checked separately to be 1, and the channel must be both supported and allowed.
        return CHANNEL_INNER == pluginType && isSupportedChannel(payChannelId, scheme) && isHalfPay() && isPayAllowed(payChannelId);
    }

    /**
     * Returns quietly on a null order, an empty id or a null callback. Only CHECK_RESULT_ACTION
     * shows the loading, reports a stat and starts the timed query, whose listener hides it.
     */
    public static void processOrder(PayOrder order, PayCallback callback) {
        if (order == null
                || TextUtils.isEmpty(order.getOrderId())
                || callback == null) {
            return;
        }
        String orderId = order.getOrderId();
        if (PayOrder.CHECK_RESULT_ACTION.equals(orderId)) {
            callback.showLoading("支付结果查询中");
            // Stat 13 records scene 3, a code of 0 for half pay or 1 otherwise, the countdown pay
            // channel and the channel name.
            StatReporter.report(new StatEvent("13")
                    .put("payChannel", CountdownManager.getInstance().getPayChannel())
                    .put(PayKeys.KEY_SCENE, 3)
                    .put(PayKeys.KEY_CHANNEL, getInstance().getChannelName())
                    .put(PayKeys.KEY_CODE, getInstance().isHalfPay() ? 0 : 1));
            PayStatusPoller.startTimedQuery(new ResultListener(callback));
        }
    }

    private void flushOrders(PayCallback callback) {
        // Every order is removed after processing, including ones whose id is not
        // CHECK_RESULT_ACTION, which processOrder passes over. Removing through the iterator keeps
        // the loop valid.
        Iterator<PayOrder> iterator = getOrders().iterator();
        while (iterator.hasNext()) {
            PayOrder order = iterator.next();
            processOrder(order, callback);
            iterator.remove();
        }
    }

    /**
     * Holds the callback given to processOrder and hides loading before reporting either outcome.
     */
    private static class ResultListener implements PollListener {

        private final PayCallback callback;

        private ResultListener(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            callback.hideLoading();
            // Success reports code 0 with the current countdown pay channel.
            callback.onPayResult(0, "支付成功", "0", "", null,  CountdownManager.getInstance().getPayChannel());
        }

        @Override
        public void onFailure() {
            // Half pay is read when the query fails, not when it starts. Half pay asks the
            // callback to handle a failed query; otherwise code 3 is reported as a payment
            // failure.
            boolean isHalfPay = PayOrderCache.getInstance().isHalfPay();
            callback.hideLoading();
            if (isHalfPay) {
                callback.onQueryFailed();
            } else {
                callback.onPayResult(3, "支付失败", "0", "", null,  CountdownManager.getInstance().getPayChannel());
            }
        }
    }
}
