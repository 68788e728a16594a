/*
 * Declares a named loader taking a base path and URL prefixes.
 */
package app.provider;

import java.util.List;

public interface ResourceLoader {

    String getName();

    void load(String baseFilePath, List<String> urlPrefixWhitList);
}
