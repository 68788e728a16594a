package g.c.f0.device.info.ioc;

/**
 * 宿主提供的设备信息
 */
public interface HostCapability {
    String getBrand();

    String getModel();

    String getManufacturer();

    String getVersion();

    /**
     * 把每个调用转给另一个实现
     */
    class DelegatingCapability implements HostCapability {
        private final HostCapability delegate;

        public DelegatingCapability(HostCapability delegate) {
            this.delegate = delegate;
        }

        @Override
        public String getBrand() {
            return delegate.getBrand();
        }

        @Override
        public String getModel() {
            return delegate.getModel();
        }

        @Override
        public String getManufacturer() {
            return delegate.getManufacturer();
        }

        @Override
        public String getVersion() {
            return delegate.getVersion();
        }
    }
}
