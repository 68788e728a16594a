/*
 * Base cookie store whose defaults store nothing, answer false to every save check and true to
 * every load check; subclasses must supply getCookie2.
 */
package app.dorrario.cookie;

import net.garvevia.CookieStore;

import java.util.List;

public abstract class AbstractCookieStore implements CookieStore {
    @Override
    public abstract String getCookie2(String header);

    @Override
    public void setCookies(String header, List<String> cookies) {

    }

    @Override
    public boolean shouldSaveCookie(String host, String header) {
        return false;
    }

    @Override
    public boolean shouldLoadCookie(String host, String cookie) {
        return true;
    }

}
