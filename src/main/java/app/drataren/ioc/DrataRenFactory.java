package app.drataren.ioc;

import com.baidu.swan.webcompat.impl.WebCompatImpl;

import swan.api.ioc.ListSupplier;

public class DrataRenFactory implements ListSupplier {
  @Override
  public Object get() {
    // Each call builds a new instance; nothing is cached or shared here.
    return new WebCompatImpl();
  }
}
