/*
 * DialogFragment whose dismiss and show path both use state-loss-allowing variants. This lets them
 * be called after the host has saved its state without throwing that IllegalStateException.
 */
package ui.rx;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 *  消除dialog异常 @{link java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState*/
public class SafeDialogFragment extends DialogFragment {

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // Added without a container, so the fragment appears only as a dialog.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
