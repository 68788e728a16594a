/*
 * Click listener tied to one certificate item that hands each click to the adapter's delete
 * handler, passing along the item and the clicked view.
 */
package app.account2;

import android.view.View;

import com.baidu.eureka.page.authentication.AuthOverseasViewModel;

public final class ClassroomItemActions implements View.OnClickListener {
    private CertificateAdapter presenter;
    private AuthOverseasViewModel.CertificateItem config;

    public ClassroomItemActions(CertificateAdapter presenter, AuthOverseasViewModel.CertificateItem config) {
        this.presenter = presenter;
        this.config = config;
    }

    @Override
    public final void onClick(View v) {
        presenter.onDeleteClick(config, v);
    }
}
