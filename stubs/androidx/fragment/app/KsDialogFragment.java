/*
 * Stand-in for the maker's own DialogFragment (androidx.fragment.app.KsDialogFragment), which is
 * not served: a DialogFragment that can also be shown after its host saved its state.
 */
package androidx.fragment.app;

public class KsDialogFragment extends DialogFragment {

    /** Like show, but the transaction may be lost if the host's state is already saved. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
