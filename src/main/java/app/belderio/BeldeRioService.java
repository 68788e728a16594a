/*
 * Exposes the cpu booster as a service module: getApi hands every caller the lazily created,
 * double-checked BeldeRioManager singleton, so all lookups share one instance.
 */
package app.belderio;

import com.baidu.pyramid.runtime.service.ServiceNotFoundException;

import app.core.cpu.booster.CpuBoosterApi;
import app.core.service.annotation.ModuleAnnotation;
import app.core.service.runtime.base.ServiceBase;

/**
 * Implement of service of CPU BOOSTER.
 */
@ModuleAnnotation(module = "cpu_booster",
        name = "CPU_BOOSTER")
public class BeldeRioService extends ServiceBase<CpuBoosterApi> {
    @Override
    public CpuBoosterApi getApi() throws ServiceNotFoundException {
        return BeldeRioManager.getInstance();
    }
}
