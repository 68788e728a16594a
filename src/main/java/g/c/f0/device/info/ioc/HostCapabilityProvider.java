package g.c.f0.device.info.ioc;

import android.os.Build;

/**
 * 设备信息的默认实现：系统的 Build 信息
 */
public final class HostCapabilityProvider {
    private HostCapabilityProvider() {
    }

    public static HostCapability impl() {
        return new HostCapability() {
            @Override
            public String getBrand() {
                return Build.BRAND;
            }

            @Override
            public String getModel() {
                return Build.MODEL;
            }

            @Override
            public String getManufacturer() {
                return Build.MANUFACTURER;
            }

            @Override
            public String getVersion() {
                return Build.VERSION.RELEASE;
            }
        };
    }
}
