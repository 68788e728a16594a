package config;

import com.baidu.baike.activity.user.UserInfoCache;
import com.baidu.baike.common.net.UserInfoModel;

import app.account3.AccountManager;

/**
 * The host's profile of the signed-in user, read at each call: name, email and phone from the
 * host's account, the level from the user info the user page keeps. The host keeps no age; a value
 * the host does not know is "" (text) or 0 (numbers), as it is when nobody is signed in.
 */
public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    private static AccountManager.AccountInfo account() {
        return AccountManager.getInstance().isLoggedIn() ? AccountManager.getInstance().getAccountInfo() : null;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public String getName() {
        AccountManager.AccountInfo account = account();
        return account == null ? "" : orEmpty(account.displayName);
    }

    public String getEmail() {
        AccountManager.AccountInfo account = account();
        return account == null ? "" : orEmpty(account.secureEmail);
    }

    public String getPhone() {
        AccountManager.AccountInfo account = account();
        return account == null ? "" : orEmpty(account.secureMobile);
    }

    public int getAge() {
        return 0;
    }

    public int getLevel() {
        UserInfoModel info = account() == null ? null : UserInfoCache.load();
        return info == null ? 0 : (int) info.level;
    }
}
