package host.sdk.miniapp.core.statistic;

import com.baidu.ubc.UbcRecorder;

/**
 * Hands the host's 606 (page) events on to the UBC statistics service, as the string of their data.
 */
public final class UbcDispatcher {
    private static final String EVENT_ID = "606";
    private static final UbcDispatcher INSTANCE = new UbcDispatcher();

    private UbcDispatcher() {
    }

    public static UbcDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String data) {
        UbcRecorder.getInstance().onEvent(EVENT_ID, data);
    }
}
