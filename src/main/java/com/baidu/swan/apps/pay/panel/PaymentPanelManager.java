package com.baidu.swan.apps.pay.panel;

/**
 * The payment panel of a mini-app: whether it shows its payment inline, in the page, rather than
 * in a panel of its own.
 */
public final class PaymentPanelManager {

    private static final PaymentPanelManager INSTANCE = new PaymentPanelManager();

    /** True while the panel pays inline. */
    public volatile boolean inlineMode;

    public static PaymentPanelManager getInstance() {
        return INSTANCE;
    }
}
