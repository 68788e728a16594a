package app.cloud.control.service.model;

/**
 * How a service is to treat the data of a request: a mode and option bits.
 */
public class RequestConfig {
    private int mode;
    private int options;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int options) {
        this.options = options;
    }
}
