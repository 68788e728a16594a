package pay.dialog;

/**
 * Told when the user has read the order-timeout dialog.
 */
public interface TimeoutListener {
    void onConfirm();
}
