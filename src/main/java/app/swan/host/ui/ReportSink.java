/*
 * Declares a sink that reports string codes and lists names; CODE is a constant string.
 */
package app.swan.host.ui;

import java.util.List;

public interface ReportSink {
    void report(String code);
    String CODE = "114";
    List<String> getNames();
}
