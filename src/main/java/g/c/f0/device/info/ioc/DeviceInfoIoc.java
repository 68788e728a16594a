package g.c.f0.device.info.ioc;

/**
 * The device-information service that the host may provide (DeviceInfoIocProvider hands it out);
 * the one made here is the process's single instance, with no host information of its own.
 */
public interface DeviceInfoIoc {

    final class Holder {
        public static final DeviceInfoIoc INSTANCE = new DeviceInfoIoc() {
        };

        private Holder() {
        }
    }
}
