/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the state of the order
 * now paid, its pay channel and its countdown. The stand-in runs no countdown.
 */
package app.pay.sdk.data.state;

public class CountdownManager {
    private static final CountdownManager INSTANCE = new CountdownManager();

    private String payChannel;

    public static CountdownManager getInstance() {
        return INSTANCE;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getChannel() {
        return payChannel;
    }

    /** The time left to pay, as shown; "" while no countdown runs. */
    public String getRemainTime() {
        return "";
    }
}
