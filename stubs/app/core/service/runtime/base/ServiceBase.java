// Stand-in for the pyramid SDK's service runtime (not served): a module's service, which hands out
// its API.
package app.core.service.runtime.base;

import com.baidu.pyramid.runtime.service.ServiceNotFoundException;

public abstract class ServiceBase<T> {
    public abstract T getApi() throws ServiceNotFoundException;
}
