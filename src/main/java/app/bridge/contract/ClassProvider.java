/*
 * Names the PageContext subclass that callers should instantiate.
 */
package app.bridge.contract;

import app.page.fragment.PageContext;

public interface ClassProvider {

    Class<? extends PageContext> getTargetClass();
}
