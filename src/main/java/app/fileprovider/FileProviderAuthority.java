/*
 * Builds the file provider authority from the caller's package name plus a fixed suffix.
 */
package app.fileprovider;

import android.content.Context;

import app.host.api.NameProvider;
import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;

@HostScope
@AutoRegister
public class FileProviderAuthority implements NameProvider {
    @Override
    public String getName(Context context) {
        // Package a.b yields a.b.swan.fileprovider.
        return context.getPackageName() + ".swan.fileprovider";
    }
}
