// Stand-in for the pyramid SDK's service runtime (not served): a module's service, which hands out
// its API.
package app.core.service.runtime.base;

import com.baidu.pyramid.runtime.service.ServiceNotFoundException;

public abstract class ServiceBase<T> {
    /** The module's API: by default the service that createService makes. */
    public T getApi() throws ServiceNotFoundException {
        return createService();
    }

    /** Makes the module's service; a module that makes none has none. */
    public T createService() throws ServiceNotFoundException {
        throw new ServiceNotFoundException(getClass().getName() + " makes no service");
    }
}
