package app.account2;

/**
 * Submits the token from a successful verification and handles the result.
 */
public class VerifyCallbackImpl implements AuthPassportUtils.VerifyCallback {
    public final ConfirmClickListener clickListener;

    public VerifyCallbackImpl(ConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String token) {
        AuthRequestManager.getInstance().loadAuthCallback(token, new AuthResultCallback(this));
    }

    /**
     * A failed verification does nothing here: no request is sent and no message is shown.
     */
    @Override
    public void onFail() {
    }
}
