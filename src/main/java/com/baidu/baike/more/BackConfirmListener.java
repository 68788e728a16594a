package com.baidu.baike.more;

import android.app.Activity;

/** The back key's question on the more screen was answered yes: the client's screens close. */
class BackConfirmListener extends ExitConfirmListener {
    BackConfirmListener(Activity activity) {
        super(activity);
    }
}
