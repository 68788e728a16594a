/*
 * Receives an auth request result and hands the untyped result object, with the stored fragment,
 * to IndexFragment's static handleAuthResult.
 */
package app.selsarix.home;

import com.baidu.eureka.page.selsarix.IndexFragment;

import app.account2.AuthRequestManager;

public final class IndexFragmentListener implements AuthRequestManager.ResultCallback {
    public IndexFragment fragment;

    public IndexFragmentListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        IndexFragment.handleAuthResult(this.fragment, obj);
    }
}
