/*
 * Holds a user's session values and encrypts data with its token through the network service. A
 * fresh record has empty strings, version 0 and keyVersion -1, where -1 means no key is set, so
 * encryption stays off until setToken and setKeyVersion supply real values.
 */
package app.session.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.ServiceFactory;

public class SessionRecord {

    public String token;

    public String userName;

    public String cookie;

    public int version;

    public int keyVersion;

    public long expireTime;

    public SessionRecord() {
        this.token = "";
        this.userName = "";
        this.cookie = "";
        this.version = 0;
        this.keyVersion = -1;
    }

    @Nullable
    public String encryptValue(@NonNull String value) {
        // Returns null instead of calling the service when the value or token is empty or no key
        // version is set; a record straight from the constructor always takes this path.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(token) || keyVersion == -1) {
            return null;
        }

        return ServiceFactory.getNetworkService().encrypt(token, value, keyVersion);
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getCookie() {
        return cookie;
    }

    public int getVersion() {
        return version;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getKeyVersion() {
        return keyVersion;
    }

    public void setKeyVersion(int keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Fixed at 0; no field backs it.
     */
    public int getRetryCount() {
        return 0;
    }

}
