/*
 * Starts face-ID verification from the fragment's activity on each click; the new
 * VerifyCallbackImpl keeps this listener so the result can reach the fragment.
 */
package app.account2;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final AuthAreaFragment fragment;

    public ConfirmClickListener(AuthAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AuthPassportUtils.checkFaceId(fragment.getActivity(), new VerifyCallbackImpl(this));
    }
}
