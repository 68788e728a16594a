package pay.dialog;

/**
 * The two answers of the "abandon payment?" dialog.
 */
public interface PayActionListener {
    void onAbandonPay();

    void onContinuePay();
}
