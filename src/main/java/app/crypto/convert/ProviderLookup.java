/*
 * Contract for finding a class, and one of its methods, by reflection.
 */
package app.crypto.convert;

import java.lang.reflect.Method;

public interface ProviderLookup {
    Class findProviderClass();

    Method findProviderMethod();
}
