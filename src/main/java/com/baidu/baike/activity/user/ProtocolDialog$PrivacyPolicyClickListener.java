/*
 * Opens the privacy policy web page when its link is tapped. It builds a VIEW intent for that page
 * and starts it through a chooser titled with the choose-browser string, using the owning dialog's
 * context.
 */
package com.baidu.baike.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.baike.R;

public class ProtocolDialog$PrivacyPolicyClickListener implements View.OnClickListener {
    public final ProtocolDialog dialog;

    public ProtocolDialog$PrivacyPolicyClickListener(final ProtocolDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://baikebcs.bdimg.com/baike-app/privacy_policy/privacy_policy.html"));

        // The chooser asks the user to pick a browser on each tap rather than going straight to a
        // default handler.
        dialog.getContext().startActivity(Intent.createChooser(intent, dialog.getContext().getString(R.string.choose_browser)));
    }
}
