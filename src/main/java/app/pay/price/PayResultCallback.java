package app.pay.price;

/**
 * Receives the price the server calculated for a choice (a coupon, a market).
 */
public interface PayResultCallback {
    void onResult(CalculateResult result);

    /**
     * status: 0 priced, else the server's error level (2 when it could not be read); code 0 lets
     * the choice stand.
     */
    class CalculateResult {
        public int status;
        public int code;
        public String message;
        public long totalAmount;
        public long userPayAmount;
        public String usedHostMarketingDetail;
    }
}
