/*
 * Sends one HTTP request through HttpURLConnection. It applies the 15-second timeouts, copies the
 * caller's headers, forces a JSON content type, writes the body as UTF-8 and reads a 200 response
 * back as text. Any other status, and any IOException along the way, ends in a null return. The
 * connection, output stream and reader are closed in finally blocks.
 */
package valmenex.urlconnection;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import valmenex.http.AbstractHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public class UrlConnectionRequester extends AbstractHttpClient {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public UrlConnectionRequester() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public String request(String urlStr, @HttpMethod2 String method, Map<String, String> headers, JSONObject body) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048576, this, urlStr, method, headers, body);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // TextUtils.isEmpty is true for both null and "", so either value fails with a
        // NullPointerException before any connection is opened.
        if (TextUtils.isEmpty(urlStr)) {
            throw new NullPointerException("urlStr should not be null");
        }

        HttpURLConnection conn = null;
        OutputStream os = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(urlStr);

            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            // An unsupported method string makes setRequestMethod throw ProtocolException, and the
            // outer catch turns that into a null result.
            conn.setRequestMethod(method);

            if (headers != null && headers.size() > 0) {
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }
            // The JSON content type is always set. It is set after the caller's headers, so it is
            // written last.
            conn.setRequestProperty("Content-type", CONTENT_TYPE_JSON);

            os = conn.getOutputStream();

            // body must be non-null. A null body throws NullPointerException here, which no catch
            // below handles, although the finally block still closes the connection.
            String encodedBody = body.toString();

            // The JSON text is encoded with ENCODING. For example, {"a":1} goes out as 7 bytes.
            os.write(encodedBody.getBytes(ENCODING));
            os.flush();

            String sResp = "";

            int responseCode = conn.getResponseCode();

            // Only status 200 is read. A 201, a 204 or any error status skips the body and falls
            // through to the null return.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                final InputStream responseStream = conn.getInputStream();
                final InputStreamReader inputStreamReader = new InputStreamReader(responseStream, ENCODING);
                reader = new BufferedReader(inputStreamReader);
                // A read error is passed on to the outer catch, so no partial text is returned.
                try {
                    String readLine;
                    // readLine strips line endings, so the lines are joined with no separator: a
                    // body of a, a newline and b comes back as "ab".
                    while ((readLine = reader.readLine()) != null) {
                        sResp = sResp + readLine;
                    }
                } catch (IOException e) {
                    throw e;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                return sResp;
            }
        } catch (MalformedURLException e){

        } catch (UnsupportedEncodingException e){

        } catch (ProtocolException e){

        } catch (IOException e){

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Reached for statuses other than 200 and for every caught IOException, so a null result
        // covers both cases.
        return null;
    }
}
