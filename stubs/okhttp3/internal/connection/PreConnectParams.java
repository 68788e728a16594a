// Stand-in for PreConnectParams of the maker's OkHttp fork, whose OkHttpClient.Builder could
// open connections ahead of use. OkHttp 4 has no such option; the nearest form is start(): it
// sends a HEAD to each listed URL through the client, so later calls find pooled connections
// (the "no delay" URLs at once, the "delay" URLs after the delay).
package okhttp3.internal.connection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PreConnectParams {
    public boolean enabled;
    public List<String> allowlist = new ArrayList<>();
    public int maxNum;
    public int maxSingleHostNum;
    public long delayTimeMs;
    public long periodTimeMs;
    public List<String> delayUrls = new ArrayList<>();
    public List<String> noDelayUrls = new ArrayList<>();

    public void start(final OkHttpClient client) {
        if (!enabled) {
            return;
        }
        open(client, noDelayUrls);
        if (!delayUrls.isEmpty()) {
            new Timer("PreConnect", true).schedule(new TimerTask() {
                @Override
                public void run() {
                    open(client, delayUrls);
                }
            }, Math.max(0, delayTimeMs));
        }
    }

    private void open(OkHttpClient client, List<String> urls) {
        int count = 0;
        for (String url : urls) {
            if (count++ >= maxNum && maxNum > 0) {
                return;
            }
            client.newCall(new Request.Builder().url(url).head().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        }
    }

    public static final class Builder {
        private final PreConnectParams params = new PreConnectParams();

        public Builder setPreConnectEnabled(boolean enabled) { params.enabled = enabled; return this; }
        public Builder setPreConnectUrlsAllowlist(List<String> urls) { if (urls != null) params.allowlist = urls; return this; }
        public Builder setMaxPreConnectNum(int num) { params.maxNum = num; return this; }
        public Builder setMaxSingleHostPreConnectNum(int num) { params.maxSingleHostNum = num; return this; }
        public Builder setPreConnectDelayTimeMs(long ms) { params.delayTimeMs = ms; return this; }
        public Builder setPreConnectPeriodTimeMs(long ms) { params.periodTimeMs = ms; return this; }
        public Builder setPreConnectDelayUrlsWithNum(List<String> urls) { if (urls != null) params.delayUrls = urls; return this; }
        public Builder setPreConnectNoDelayUrlsWithNum(List<String> urls) { if (urls != null) params.noDelayUrls = urls; return this; }

        public PreConnectParams build() {
            return params;
        }
    }
}
