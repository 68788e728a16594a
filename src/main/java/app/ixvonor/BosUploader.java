/*
 * Uploads local files to BOS object storage in two steps. chooseFile or chooseFileWithOptions
 * posts a JSON body naming the target object (plus bucket and app key when a bucket is given) to
 * an upload-info endpoint, appending the locally stored clock offset to the URL, and an
 * UploadCallback hands the parsed reply and object name back. validateFile then takes a FileInfo
 * carrying temporary credentials, endpoint, bucket and object name and puts the file through a
 * BosClient over HTTPS, judging success by the returned ETag. The clock offset is shared state in
 * PrefStore2: saveServerTimeDelta writes it from a response's Date header and getDeltaTime reads
 * it, with one key for bucket requests and another for the rest.
 */
package app.ixvonor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidubce.Protocol;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectResponse;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;

import app.AppConfig;
import app.config.ApiConfig;
import app.config.RequestParams;
import app.file.FileInfo;
import app.fileupload.FileUploadBridge;
import app.fileupload.FileUploadConfig;
import app.home.launch.FileNameGenerator;
import app.home.launch.UriUtils;
import app.network.api.client.HttpClient;
import app.network.api.request.HttpRequest;
import app.storage.prefs.PrefStore2;
import app.runtime.SwanAppController;

import annotations.Nullable2;
import dorrario.http.HttpConstants;

import net.sydalor.ResponseCallback;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向 bos 服务器上传文件
 */
@AutoRegister
@HostScope
public class BosUploader implements FileUploadBridge {

    public static final String TAG = "BosManagerFacadeImpl";
    /**
     * Gates the stack-trace printing in buildRequestBody and validateFile.
     */
    public static boolean DEBUG = AppConfig.DEBUG;

    /**
     * JSON field names written by buildRequestBody into the upload-info request body.
     */
    public static final String ONAME_LIST_KEY = "oname_list";
    public static final String BUCKET_KEY = "bucket";
    public static final String ENDPOINT = "bj.bcebos.com";
    /**
     * Preference keys for the stored clock offset; requests that name a bucket and requests that
     * don't each keep their own offset.
     */
    public static final String TIME_DELTA_BUCKET_KEY = "server_time_delta_bos_bucket";
    public static final String TIME_DELTA_COMMENT_KEY = "server_time_delta_comment";

    public BosUploader() {
    }

    /**
     * 请求上传本地文件所需的服务端信息，不指定 bucket
     *
     * @param context       上下文
     * @param bizType       业务label
     * @param path          本地文件路径
     * @param uploadCallback 回调
     */
    @Override
    public void chooseFile(Context context, String bizType, String path, final UploadResultCallback uploadCallback) {
        // Passing null bucket and object name makes hasBucketParams false, so the object name is
        // generated from the path and the URL comes from getServerUrl.
        chooseFileWithOptions(context, bizType, path, null, null, uploadCallback);
    }

    /**
     * 请求上传本地文件所需的服务端信息，结果通过回调返回
     *
     * @param context       上下文
     * @param bizType       业务label
     * @param path          本地文件路径
     * @param bucket         bucket 桶名称
     * @param objectName     object名称
     * @param uploadCallback 回调
     */
    @Override
    public void chooseFileWithOptions(final Context context, String bizType, String path,
         final String bucket, final String objectName, final UploadResultCallback uploadCallback) {
        // Missing context or path reports (null, null) to the callback at once and sends no
        // request.
        if (context == null || TextUtils.isEmpty(path)) {
            uploadCallback.onResult(null, null);
            return;
        }
        if (TextUtils.isEmpty(bizType)) {
            bizType = "uploadFileToBosApi";
        }
        final String finalBizType = bizType;
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");

        String uploadFilename = "";
        // Both bucket and objectName must be non-empty; if only bucket is given this is false, so
        // a generated name is used, yet buildRequestBody still adds bucket and appkey because it
        // checks bucket alone.
        boolean hasBucketParams = !TextUtils.isEmpty(bucket) && !TextUtils.isEmpty(objectName);
        // 按是否指定 bucket 选择请求地址和时间差缓存 key
        String requestBosUrl;
        String timeDeltaKey;
        if (hasBucketParams) {
            requestBosUrl = FileUploadConfig.BASE_URL;
            timeDeltaKey = TIME_DELTA_BUCKET_KEY;
            uploadFilename = objectName;
        } else {
            uploadFilename = buildObjectName(context, path);
            requestBosUrl = getServerUrl(finalBizType);
            timeDeltaKey = TIME_DELTA_COMMENT_KEY;
        }

        if (DEBUG) {
            String.format("checkAuthorizeForBos: isUploadToSpecifiedBucket=%s uploadFileName=%s", hasBucketParams, uploadFilename);
        }

        // Turns the chosen relative or default URL into a full address before the offset
        // parameters are appended.
        requestBosUrl = ApiConfig.getBaseUrl(requestBosUrl);

        // 追加服务端时间差参数
        for (Map.Entry<String, String> entry : RequestParams.forDelta(getDeltaTime(timeDeltaKey)).params.entrySet()) {
            requestBosUrl = UriUtils.appendParam(requestBosUrl, entry.getKey(), entry.getValue());
        }
        RequestBody requestBody = buildRequestBody(uploadFilename, bucket);
        // Null only when building the JSON threw, and the caller then gets (null, null) without a
        // request.
        if (requestBody == null) {
            uploadCallback.onResult(null, null);
            return;
        }
        // The callback carries timeDeltaKey so the reply's Date header refreshes the same offset
        // slot, and uploadFilename so the caller learns which object name was requested.
        ResponseCallback responseCallback = new UploadCallback(this, timeDeltaKey, uploadCallback, uploadFilename);

        HttpRequest request = new HttpRequest(requestBosUrl, requestBody, responseCallback);
        // Authentication is requested only for a logged-in client; otherwise the request goes out
        // without it.
        if (HttpClient.getInstance().isLoggedIn()) {
            request.authRequired = true;
        }

        // With caching off each call gets a fresh server reply, whose Date header feeds the stored
        // offset.
        request.useCache = false;
        request.headers = headerMap;

        HttpClient.getInstance().send(request);
    }

    /**
     * Generated name plus the path's extension, e.g. "/sdcard/a.jpg" gives the generated name with
     * ".jpg". A path without a dot gets the generated name alone as the object name.
     */
    private String buildObjectName(@NonNull Context context, @NonNull String path) {
        String pureName = FileNameGenerator.generateName(context);
        int indexOfSuffix = path.lastIndexOf(".");
        String suffix;
        if (indexOfSuffix == -1) {
            return pureName;
        } else {
            suffix = path.substring(indexOfSuffix);
            return FileNameGenerator.appendSuffix(pureName, suffix);
        }
    }

    /**
     * Builds e.g. {"oname_list":["abc.jpg"]}, or with a non-empty bucket
     * {"oname_list":["abc.jpg"],"bucket":"b","appkey":...} using the current app's key; returns
     * null if JSON building throws.
     */
    @Nullable2
    public static RequestBody buildRequestBody(String uploadFilename, String bucket) {
        JSONArray uploadArray = new JSONArray();
        uploadArray.put(uploadFilename);

        try {
            JSONObject uploadNameJSON = new JSONObject();
            uploadNameJSON.put(ONAME_LIST_KEY, uploadArray);
            if (!TextUtils.isEmpty(bucket)) {
                uploadNameJSON.put(BUCKET_KEY, bucket);
                uploadNameJSON.put("appkey", SwanAppController.getInstance().getApp().getAppKey());
            }
            return RequestBody.create(HttpConstants.MediaTypes.MEDIA_JSON, uploadNameJSON.toString());
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void requestFileUpload(String fileClientUrl, final UploadResultCallback uploadCallback) {
    }

    @Override
    public boolean saveFile(byte[] byteArr, FileInfo saveFileInfo, boolean saveFile) {
        return false;
    }

    /**
     * 将 file 上传到 bos 上
     *
     * @param filePath     文件绝对路径
     * @param fileInfo  文件上传信息
     * @param contentType 文件类型
     * @return upload result
     */
    @Override
    public boolean validateFile(String filePath, FileInfo fileInfo, @Nullable2 String contentType) {
        // Path, FileInfo, all three credential parts and the object name are required; bucket and
        // endpoint are not checked here and go straight to the client.
        if (TextUtils.isEmpty(filePath) || fileInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(fileInfo.accessKey)
                || TextUtils.isEmpty(fileInfo.secretKey) || TextUtils.isEmpty(fileInfo.sessionToken)) {
            return false;
        }
        if (TextUtils.isEmpty(fileInfo.objectName)) {
            return false;
        }

        // Declared outside the try so the finally block can shut the client down on every exit,
        // including exceptions.
        BosClient bosClient = null;
        try {
            BosClientConfiguration config = new BosClientConfiguration();
            config.setCredentials(
                    new DefaultBceSessionCredentials(
                            fileInfo.accessKey,
                            fileInfo.secretKey,
                            fileInfo.sessionToken
                    )
            );
            config.setEndpoint(fileInfo.endpoint);
            config.setProtocol(Protocol.HTTPS);

            bosClient = new BosClient(config);
            File uploadFile = new File(filePath);
            // A path that does not exist skips the upload and falls through to false.
            if (uploadFile.exists()) {
                PutObjectResponse putObjectResponse = null;
                // Content type is attached as object metadata only when the caller supplies a
                // non-empty one.
                if (TextUtils.isEmpty(contentType)) {
                    putObjectResponse = bosClient.putObject(fileInfo.bucket, fileInfo.objectName, uploadFile);
                } else {
                    ObjectMetadata objectMetadata = new ObjectMetadata();
                    objectMetadata.setContentType(contentType);
                    putObjectResponse = bosClient.putObject(fileInfo.bucket, fileInfo.objectName, uploadFile, objectMetadata);
                }
                // putObjectResponse 为空就忽略.
                if (putObjectResponse != null && !TextUtils.isEmpty(putObjectResponse.getETag())) {
                    return true;
                }
            }
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        } finally {
            if (bosClient != null) {
                bosClient.shutdown();
            }
        }
        return false;
    }

    /**
     * Only "albeza" uses the app's host with biz_type appended; any other label, including the
     * default "uploadFileToBosApi", gets FileUploadConfig.DEFAULT_URL.
     */
    private String getServerUrl(String bizType) {
        String url = null;
        // Only "albeza" uses the per-app host with biz_type attached; every other label uses the
        // default URL.
        if (TextUtils.equals(bizType, "albeza")) {
            url = ApiConfig.getHost(SwanAppController.getInstance().getAppId());
            url = UriUtils.appendParam(url, "biz_type", bizType);
        }
        else {
            url = FileUploadConfig.DEFAULT_URL;
        }
        return url;
    }

    /**
     * Stores local time minus server time; a missing or unparsable Date header, or a server time
     * below 1 ms, leaves the previous value untouched.
     */
    public static void saveServerTimeDelta(Response response, long localTime, String timeDeltaKey) {
        final String sDate = response.header("Date");
        if (TextUtils.isEmpty(sDate)) {
            return;
        }
        Date date = response.headers().getDate("Date");
        if (date == null) {
            return;
        }
        final long sTime = date.getTime();
        if (sTime < 1) {
            return;
        }
        // E.g. local 1,000,500 ms and server Date 1,000,000 ms store 500, meaning the device clock
        // runs half a second ahead.
        long deltaTime = localTime - sTime;

        PrefStore2.getInstance().putLong(timeDeltaKey, deltaTime);
        if (DEBUG) {
            String message = "deltaTime"
                    + " sDate:" + date
                    + "  sTime:" + sTime
                    + "   diff:" + deltaTime;
        }
    }

    /**
     * Returns 0 when nothing has been saved under the key yet.
     */
    public static long getDeltaTime(String timeDeltaKey) {
        long deltaTime = PrefStore2.getInstance().getLong(timeDeltaKey, 0);
        if (DEBUG) {
            String message = "deltaTime get:" + deltaTime;
        }
        return deltaTime;
    }
}
