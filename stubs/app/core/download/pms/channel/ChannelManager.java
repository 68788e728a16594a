// Stand-in for the PMS SDK's channel manager (app.core.download.pms.channel). report asks the PMS
// server, at the app's base URL (ApiConfig.baseUrl + "/pms/channel"), for the packages of the
// channel, on a background thread, and hands the answer to the channel's callback: onResultData
// with the new packages, or onFetchError with the server's or the connection's error.
package app.core.download.pms.channel;

import com.baidu.searchbox.pms.bean.PackageInfo;
import com.baidu.searchbox.pms.init.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.config.ApiConfig;
import g.c.b0.z.e.c_2;
import g.c.b0.z.e.e_2;

public class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public void report(final ChannelBase channel) {
        final RequestParams.Channel patchChannel = channel.getPatchChannel();
        if (patchChannel == null || patchChannel.getCallback() == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(channel.getChannelName(), patchChannel);
            }
        }, "pms-channel").start();
    }

    private void fetch(String channelName, RequestParams.Channel patchChannel) {
        JSONObject answer;
        try {
            URL url = new URL(ApiConfig.baseUrl + "/pms/channel?channel_id="
                    + URLEncoder.encode(patchChannel.getChannelId(), "UTF-8") + "&package_name="
                    + URLEncoder.encode(patchChannel.getPackageName(), "UTF-8") + "&channel_name="
                    + URLEncoder.encode(String.valueOf(channelName), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                answer = new JSONObject(bytes.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            patchChannel.getCallback().onFetchError(new c_2(-1, e.toString()));
            return;
        }
        int errno = answer.optInt("errno", -1);
        if (errno != 0) {
            patchChannel.getCallback().onFetchError(new c_2(errno, answer.optString("errmsg")));
            return;
        }
        JSONObject data = answer.optJSONObject("data");
        e_2 result = new e_2();
        if (data != null) {
            read(data.optJSONArray("add"), result.addList);
            read(data.optJSONArray("update"), result.updateList);
            read(data.optJSONArray("config_change"), result.configChangeList);
        }
        patchChannel.getCallback().onResultData(result);
    }

    private static void read(JSONArray array, java.util.List<PackageInfo> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            PackageInfo info = new PackageInfo();
            info.channelId = item.optString("channel_id");
            info.packageName = item.optString("package_name");
            info.downloadUrl = item.optString("download_url");
            info.updateVersion = item.optString("update_version");
            info.wifi = item.optInt("wifi");
            into.add(info);
        }
    }
}
