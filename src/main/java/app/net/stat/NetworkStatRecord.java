package app.net.stat;

/**
 * 一次网络请求的统计记录
 */
public class NetworkStatRecord {
    public Exception exception;
    public long time;

    public NetworkStatRecord build() {
        time = System.currentTimeMillis();
        return this;
    }

    @Override
    public String toString() {
        return "time=" + time + " exception=" + exception;
    }
}
