/*
 * Sends one KNetRequest over HttpURLConnection and reads the whole response body into a
 * KNetResponse. The connection is opened directly or through the request's proxy, gets fixed
 * timeouts, the request headers and cache flag, and a body is written only when data is non-null.
 * An IOException or AssertionError yields null instead of a response, and the connection is
 * disconnected in finally whenever it was opened.
 */
package com.baidu.common.klog.net;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

/**
 * 处理网络请求:处理超时和发送请求。
 */
public class KNetClient {

    /**
     * Timeouts in milliseconds, cast to int for HttpURLConnection: 40 s to connect, 60 s per read.
     */
    public static final long CONNECT_TIME_OUT = (long) (1000 * 40);
    public static final long READ_TIME_OUT = (long) (1000 * 60);

    public static KNetResponse call(KNetRequest request) {
        HttpURLConnection con = null;
        try {
            URL url = new URL(request.getUrl());
            Proxy proxy = request.getProxy();
            if (proxy == null) {
                con = (HttpURLConnection) url.openConnection();
            } else {
                con = (HttpURLConnection) url.openConnection(proxy);
            }
            con.setConnectTimeout((int) CONNECT_TIME_OUT);
            con.setReadTimeout((int) READ_TIME_OUT);

            // Data can only be sent with POST, since output is enabled only here; otherwise
            // getOutputStream throws and call returns null.
            if (KNetRequest.REQUEST_POST.equals(request.getMethod())) {
                con.setDoOutput(true);
            }

            Map<String, String> headerMap = request.getHeaders();
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                con.addRequestProperty(entry.getKey(), entry.getValue());
            }

            // Redirects are not followed, so a 3xx code comes back as the result and KLogUploader
            // counts it as a failure.
            con.setInstanceFollowRedirects(false);
            con.setUseCaches(request.isCache());
            con.connect();

            byte[] reqData = request.getData();
            if (reqData != null) {
                DataOutputStream outStream = new DataOutputStream(con.getOutputStream());
                outStream.write(reqData);
                outStream.flush();
                outStream.close();
            }
            InputStream in;
            int responseCode = con.getResponseCode();
            // Non-200 codes read the error stream so the server's body still ends up in the
            // response data.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                in = con.getErrorStream();
            } else {
                in = con.getInputStream();
            }
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            BufferedInputStream buffered = new BufferedInputStream(in);
            byte[] byteArray = new byte[1024];
            while ((ch = buffered.read(byteArray)) != -1) {
                bytestream.write(byteArray, 0, ch);
            }
            con.disconnect();
            bytestream.close();
            buffered.close();
            return new KNetResponse(con.getResponseCode(), bytestream.toByteArray());
        } catch (IOException e) {
            return null;
        } catch (AssertionError e1) {
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
