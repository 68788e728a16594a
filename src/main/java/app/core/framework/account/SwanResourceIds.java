package app.core.framework.account;

import com.baidu.baike.R;

/**
 * Resource ids of the host's account pages, grouped by the names its classes use for them.
 */
public final class SwanResourceIds {
    private SwanResourceIds() {
    }

    public static final class StringIds {
        public static final int account_onekey_login_yd_agree_text = R.string.account_onekey_login_yd_agree_text;
        public static final int account_onekey_login_lt_agree_text = R.string.account_onekey_login_lt_agree_text;
        public static final int account_onekey_login_dx_agree_text = R.string.account_onekey_login_dx_agree_text;

        private StringIds() {
        }
    }
}
