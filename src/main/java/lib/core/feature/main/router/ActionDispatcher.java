package lib.core.feature.main.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.kc.framework.base.ContainerActivity;

/**
 * Opens the page that an action of the creator home asks for. The actions are the card editor's
 * audit statuses (ProfileFragment.launch): 1000 adds the special card's content, 1001 mends content
 * that was refused, 1002 edits the card online and 1003 updates it; each opens the card editor in
 * ContainerActivity with that status, the way ProfileFragment.launch does.
 */
public final class ActionDispatcher {
    public static final ActionDispatcher INSTANCE = new ActionDispatcher();

    /** ProfileFragment's class and its AUDIT_STATUS_KEY; the page is named, as ContainerActivity takes it. */
    static final String CARD_EDITOR = "app.profile.ProfileFragment";
    static final String AUDIT_STATUS_KEY = "AUDIT_STATUS";

    private ActionDispatcher() {
    }

    public void dispatch(Context context, int action) {
        if (action < 1000 || action > 1003) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(AUDIT_STATUS_KEY, action);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("fragment", CARD_EDITOR);
        intent.putExtra("bundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
