/*
 * Supplier whose get call builds and returns a new DrataRenProvider each time, so callers never
 * share one instance.
 */
package app.drataren.ioc;

import swan.api.ListSupplier;

public class DrataRenFactory implements ListSupplier {
  @Override
  public Object get() {
    return new DrataRenProvider();
  }
}
