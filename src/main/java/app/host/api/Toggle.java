/*
 * A single on/off query; DefaultToggle always answers true.
 */
package app.host.api;

public interface Toggle {
    boolean isOn();

    class DefaultToggle implements Toggle {
        @Override
        public boolean isOn() {
            return true;
        }
    }
}
