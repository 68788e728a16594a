package app.http.stat;

import java.util.List;

/**
 * 预连接配置：HttpManager 创建 OkHttpClient 时读取
 */
public interface MetricsReporter {
    boolean isPreConnectEnabled();

    List<String> getPreConnectUrlsAllowlist();

    int getMaxPreConnectNum();

    int getMaxSingleHostPreConnectNum();

    long getPreConnectDelayTimeMs();

    long getPreConnectPeriodTimeMs();

    List<String> getPreConnectDelayUrlsWithNum();

    List<String> getPreConnectNoDelayUrlsWithNum();
}
