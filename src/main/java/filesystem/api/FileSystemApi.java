/*
 * Exposes file operations as named API methods that each take a JSON params object and return an
 * ApiResult2. Each method checks its required fields with TextUtils.isEmpty and returns code 202
 * at the first one that is missing or empty. Sync methods call FileManager on the caller's thread
 * and return its result. Callback methods store "cb" in callbackId and build a task that copies
 * that id. They queue the task on the executor under a tag and return 0 at once. The task reports
 * later through invokeCallback.
 */
package filesystem.api;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.route.AppContextHolder;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import app.runtime.SwanApp;
import app.core.swan.framework.env.context.SwanAppContext;
import app.core.swan.framework.file.DefaultSwanAppConfig;
import app.core.swan.framework.file.FileExecutor;
import app.core.swan.framework.file.FileManager;
import app.core.swan.framework.file.FileResult;
import app.log.SwanLog;
import app.runtime.SwanAppRuntime;
import swan.api.annotation.ApiMethod;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns one FileManager and one executor reference, which all of its API methods and
 * queued tasks share. The tasks reach them through the static accessors below.
 */
public class FileSystemApi extends SwanBaseApi {
    /**
     * Each callback-taking API writes this field before queuing its task. Tasks read it through
     * getCallbackId when they are built, so each keeps the id of the call that queued it.
     */
    public String callbackId;
    /**
     * Created once in initDependencies. Every sync method and every task does its file work
     * through this object, so the sync and callback forms of an operation act on the same storage.
     */
    public FileManager fileManager;
    /**
     * Taken from FileExecutor.getInstance(). Each callback method passes its task to execute with
     * a tag made of SWAN_SAFE_TAG and the operation's prefix.
     */
    public FileExecutor taskExecutor;
    /**
     * Dependencies are built here, after super, so both fields are set before any API method can
     * run on the instance.
     */
    public FileSystemApi(@NonNull SwanApiContext apiContext) {
        super(apiContext);
        initDependencies();
    }
    /**
     * Reads the current app, the application context and the runtime's file storage once, at
     * construction, and passes all three to a new FileManager.
     */
    private void initDependencies() {
        SwanApp swanApp = SwanApp.getCurrent();
        // When no app is current, a DefaultSwanAppConfig takes the context's place, so
        // construction still succeeds.
        SwanAppContext swanAppContext = swanApp != null ? swanApp.getSwanAppContext() : new DefaultSwanAppConfig();
        fileManager = new FileManager(AppContextHolder.getAppContext(), SwanAppRuntime.getInstance().getFileStorage(), swanAppContext);
        taskExecutor = FileExecutor.getInstance();
    }

    /**
     * The task classes use this static accessor in run() to reach the FileManager of the instance
     * that queued them.
     */
    public static FileManager getFileManager(FileSystemApi fileSystemApi) {
        return fileSystemApi.fileManager;
    }

    /**
     * Read by the tasks when they are built, so it returns the value stored by the async call
     * that queues them.
     */
    public static String getCallbackId(FileSystemApi fileSystemApi) {
        return fileSystemApi.callbackId;
    }
//获取保存文件系列
    public static final String SWAN_GET_SAVED_FILE_LIST = "swanAPI/getSavedFileList";
    public static final String GET_SAVED_FILE_LIST = "getSavedFileList";
    /**
     * Each prefix ends in a colon. Joined to SWAN_SAFE_TAG it forms the executor tag: "aigames" +
     * "getSavedFileList:" gives "aigamesgetSavedFileList:".
     */
    public static final String GET_SAVED_FILE_LIST_PREFIX = GET_SAVED_FILE_LIST + ":";
//读文件系列
    public static final String SWAN_READ_FILE = "swanAPI/readFile";

    public static final String READ_FILE = "readFile";
    public static final String READ_FILE_PREFIX = READ_FILE + ":";
//读文件夹系列
    public static final String SWAN_READDIR = "swanAPI/readdir";
    public static final String READDIR = "readdir";

    public static final String READDIR_PREFIX = READDIR + ":";
//创建文件夹系列
    public static final String SWAN_MKDIR = "swanAPI/mkdir";
    public static final String MKDIR = "mkdir";

    public static final String MKDIR_PREFIX = MKDIR + ":";
    //删除本地文件夹系列
    public static final String SWAN_RMDIR = "swanAPI/rmdir";
    /**
     * Built from a literal, it still equals RMDIR + ":", which is "rmdir:", the same shape as the
     * other prefixes.
     */
    public static final String RMDIR_PREFIX = "rmdir" + ":";
    //删除已保存的文件
    public static final String SWAN_REMOVE_SAVED_FILE = "swanAPI/removeSavedFile";
    public static final String REMOVE_SAVED_FILE = "removeSavedFile";
    public static final String REMOVE_SAVED_FILE_PREFIX = REMOVE_SAVED_FILE + ":";
    //删除本地文件夹
    public static final String RMDIR = "rmdir";
    //重命名文件
    public static final String SWAN_RENAME = "swanAPI/rename";
    public static final String RENAME = "rename";
    public static final String RENAME_PREFIX = RENAME + ":";
    //保存文件
    public static final String SWAN_SAVE_FILE = "swanAPI/saveFile";
    public static final String SAVE_FILE = "saveFile";
    public static final String SAVE_FILE_PREFIX = "saveFile" + ":";
    //判文件或目录是否存在
    public static final String SWAN_ACCESS = "swanAPI/access";
    public static final String ACCESS_PREFIX = "access" + ":";
    //获取文件状态信息
    public static final String SWAN_STAT = "swanAPI/stat";
    public static final String STAT = "stat";
    public static final String STAT_PREFIX = STAT + ":";
    public static final String STAT_SYNC = "statSync";
    public static final String SWAN_STAT_SYNC = "swanAPI/statSync";
    //写文件
    public static final String SWAN_WRITE_FILE = "swanAPI/writeFile";
    public static final String WRITE_FILE_PREFIX = "writeFile" + ":";
    public static final String APPEND_FILE_PREFIX = "appendFile" + ":";
    public static final String COPY_FILE_PREFIX = "copyFile" + ":";
    public static final String UNLINK_PREFIX = "unlink" + ":";
//删除文件系列
    public static final String SWAN_UNLINK = "swanAPI/unlink";
    public static final String UNLINK = "unlink";
    public static final String UNLINK_SYNC = "unlinkSync";
    public static final String SWAN_UNLINK_SYNC = "swanAPI/unlinkSync";
    /**
     * In this class it is only prepended to the queue prefixes given to taskExecutor.execute,
     * never to API or whitelist names.
     */
    public static final String SWAN_SAFE_TAG = "aigames";
//解压系列
    public static final String SWAN_UNZIP = "swanAPI/unzip";
    public static final String UNZIP = "unzip";



    public static final String SWAN_APPEND_FILE = "swanAPI/appendFile";
    public static final String APPEND_FILE = "appendFile";
    public static final String SWAN_APPEND_FILE_SYNC = "swanAPI/appendFileSync";
    public static final String APPEND_FILE_SYNC = "appendFileSync";
//拷贝文件
    public static final String SWAN_COPY_FILE = "swanAPI/copyFile";
    public static final String COPY_FILE = "copyFile";
    public static final String SWAN_COPY_FILE_SYNC = "swanAPI/copyFileSync";
    public static final String COPY_FILE_SYNC = "copyFileSync";
//判断文件访问
    public static final String SWAN_ACCESS_SYNC = "swanAPI/accessSync";
    public static final String ACCESS = "access";
    public static final String ACCESS_SYNC = "accessSync";
//获取文件信息
    public static final String SWAN_GET_FILE_INFO = "swanAPI/getFileInfo";
    public static final String GET_FILE_INFO = "getFileInfo";

    /**
     * Holds the same value as PATH. access, accessSync, stat and statSync read their path through
     * PATH.
     */
    public static final String ACCESS_PATH = "path";

    public static final String PATH = "path";
    public static final String FILES = "files";
    public static final String FILE_LIST = "fileList";
    public static final String STATS = "stats";

    public static final String API_NAME = "FileSystemApi";

    /**
     * Optional in requests. An empty or absent encoding makes readFile and readFileSync return
     * base64 text instead of result.get(0).
     */
    public static final String ENCODING = "encoding";
    public static final String DATA_KEY = "data";
    public static final String DIGEST = "digest";

    public static final String DEST_PATH = "destPath";
    public static final String TEMP_FILE_PATH = "tempFilePath";

    public static final String MKDIR_SYNC = "mkdirSync";
    public static final String SWAN_MKDIR_SYNC = "swanAPI/mkdirSync";
//读文件夹
    public static final String READDIR_SYNC = "readdirSync";
    public static final String SWAN_READDIR_SYNC = "swanAPI/readdirSync";
    public static final String SWAN_RMDIR_SYNC = "swanAPI/rmdirSync";
//删除文件夹
    public static final String RMDIR_SYNC = "rmdirSync";
    public static final String SWAN_RENAME_SYNC = "swanAPI/renameSync";
    public static final String RENAME_SYNC = "renameSync";
    public static final String SWAN_SAVE_FILE_SYNC = "swanAPI/saveFileSync";
    public static final String SAVE_FILE_SYNC = "saveFileSync";
    public static final String READ_FILE_SYNC = "readFileSync";
    public static final String SWAN_READ_FILE_SYNC = "swanAPI/readFileSync";
    /**
     * Read with optBoolean, so an absent flag counts as false for mkdir and rmdir.
     */
    public static final String RECURSIVE = "recursive";
    public static final String FILE_PATH = "filePath";
    public static final String NEW_PATH = "newPath";

    public static final String CREATE_TIME = "createTime";

    public static final String SIZE = "size";
    public static final String SRC_PATH = "srcPath";

    /**
     * Same value as DATA_KEY. Requests are read with DATA; read responses are written with
     * DATA_KEY.
     */
    public static final String DATA = "data";
    public static final String OLD_PATH = "oldPath";

    public static final String ZIP_FILE_PATH = "zipFilePath";
    public static final String TARGET_PATH = "targetPath";

    public static final String SAVED_FILE_PATH = "savedFilePath";
    public static final String DIR_PATH = "dirPath";

    /**
     * Request-side marker. Only the exact value "base64" in this field makes the write and append
     * methods decode data before use.
     */
    public static final String DATA_TYPE_KEY = "__dataType";

    /**
     * Response-side key, set to "base64" by the read paths when they return base64 text. It is a
     * different string from DATA_TYPE_KEY.
     */
    public static final String DATA_TYPE = "dataType";

    public static final String BASE64 = "base64";
//写入文件
    public static final String SWAN_WRITE_FILE_SYNC = "swanAPI/writeFileSync";
    public static final String WRITE_FILE = "writeFile";
    public static final String WRITE_FILE_SYNC = "writeFileSync";

    /**
     * Same value as FILE_PATH. GetSavedFileListTask uses it as the key for each entry's path.
     */
    public static final String FILE_PATH_KEY = "filePath";

    /**
     * Checks cb, filePath and data in that order and returns 202, naming the field, at the first
     * failure. Otherwise it queues a WriteFileTask and returns 0 before the write happens; the
     * write's outcome goes to the callback.
     */
    @ApiMethod(
            module = "FileSystem",
            name = WRITE_FILE,
            whitelistName = SWAN_WRITE_FILE
    )
    public ApiResult2 writeFile(@NonNull JSONObject params) {
        // The field is assigned before the emptiness check, so a call rejected here still replaces
        // the id stored by the previous call.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        String data = params.optString(DATA);
        // An empty string is rejected too, so a zero-length write cannot be requested through this
        // method.
        if (TextUtils.isEmpty(data)) {
            SwanLog.error(API_NAME, "data is null");
            return new ApiResult2(202, "data is null");
        }

        byte[] byteData = null;
        String dataType = params.optString(DATA_TYPE_KEY);
        // TextUtils.equals is exact and null-safe. "base64" matches, but "BASE64" or an absent
        // field leaves byteData null, and the text is then written as given.
        if (TextUtils.equals(dataType, BASE64)) {
            // Base64.decode turns "aGk=" into the two bytes {0x68, 0x69}, and wrap(...).array()
            // returns that same backing array. Malformed input makes decode throw
            // IllegalArgumentException, which leaves this method before anything is queued.
            byteData = ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP)).array();
        }

        String encoding = params.optString(ENCODING);
        // WriteFileTask's constructor runs here, before execute, and copies callbackId at that
        // moment. The tag is "aigameswriteFile:".
        taskExecutor.execute(new WriteFileTask(this, filePath, data, byteData, encoding), SWAN_SAFE_TAG + WRITE_FILE_PREFIX);
        // Code 0 only means the task was queued. The write's own code and message reach the
        // callback later.
        return new ApiResult2(0);
    }
//同步写入文件
    @ApiMethod(
            module = "FileSystem",
            name = WRITE_FILE_SYNC
            , whitelistName = SWAN_WRITE_FILE_SYNC
    )
    public ApiResult2 writeFileSync(@NonNull JSONObject params) {
        // Same filePath, data and base64 handling as writeFile, but no cb is needed. It writes on
        // the caller's thread and returns FileManager's code and message directly.
        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        String data = params.optString(DATA);
        if (TextUtils.isEmpty(data)) {
            SwanLog.error(API_NAME, "data is null");
            return new ApiResult2(202, "data is null");
        }

        byte[] byteData = null;
        String dataType = params.optString(DATA_TYPE_KEY);
        if (TextUtils.equals(dataType, BASE64)) {
            byteData = ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP)).array();
        }

        String encoding = params.optString(ENCODING);
        // Passes true where WriteFileTask passes false. For writeFile this flag comes first, while
        // appendFile and the other FileManager calls take it last.
        FileResult fileResult = fileManager.writeFile(true, filePath, byteData != null ? byteData : data, encoding);
        return new ApiResult2(fileResult.code, fileResult.message);
    }
//在文件结尾添加内容
    @ApiMethod(
            module = "FileSystem",
            name = APPEND_FILE
            , whitelistName = SWAN_APPEND_FILE
    )
    public ApiResult2 appendFile(@NonNull JSONObject params) {
        // Same checks and base64 step as writeFile, but it queues an AppendFileTask instead.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        String data = params.optString(DATA);
        if (TextUtils.isEmpty(data)) {
            SwanLog.error(API_NAME, "data is null");
            return new ApiResult2(202, "data is null");
        }

        byte[] byteData = null;
        String dataType = params.optString(DATA_TYPE_KEY);
        if (TextUtils.equals(dataType, BASE64)) {
            byteData = ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP)).array();
        }

        String encoding = params.optString(ENCODING);
        // The tag is "aigamesappendFile:", and filePath is also passed to execute. access and
        // copyFile pass their paths the same way; the other callback methods pass only the tag.
        taskExecutor.execute(new AppendFileTask(this, filePath, data, byteData, encoding), SWAN_SAFE_TAG + APPEND_FILE_PREFIX, filePath);
        return new ApiResult2(0);
    }
//同步在文件结尾添加内容
    @ApiMethod(
            module = "FileSystem",
            name = APPEND_FILE_SYNC
            , whitelistName = SWAN_APPEND_FILE_SYNC
    )
    public ApiResult2 appendFileSync(@NonNull JSONObject params) {
        // Same validation as appendFile without cb. It appends on the caller's thread with the
        // flag true and returns only the code and message.
        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        String data = params.optString(DATA);
        if (TextUtils.isEmpty(data)) {
            SwanLog.error(API_NAME, "data is null");
            return new ApiResult2(202, "data is null");
        }

        byte[] byteData = null;
        String dataType = params.optString(DATA_TYPE_KEY);
        if (TextUtils.equals(dataType, BASE64)) {
            byteData = ByteBuffer.wrap(Base64.decode(data, Base64.NO_WRAP)).array();
        }

        String encoding = params.optString(ENCODING);
        // The text is used only when byteData is null, that is, when __dataType was not exactly
        // "base64".
        FileResult fileResult = fileManager.appendFile(filePath, byteData != null ? byteData : data, encoding, true);
        return new ApiResult2(fileResult.code, fileResult.message);
    }
//拷贝
    @ApiMethod(
            module = "FileSystem",
            name = COPY_FILE
            , whitelistName = SWAN_COPY_FILE
    )
    public ApiResult2 copyFile(@NonNull JSONObject params) {
        // Checks cb, srcPath and destPath in that order, then queues a CopyFileTask. Both paths
        // are passed to execute after the tag, source first.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String srcPath = params.optString(SRC_PATH);
        if (TextUtils.isEmpty(srcPath)) {
            SwanLog.error(API_NAME, "srcPath is null");
            return new ApiResult2(202, "srcPath is null");
        }

        String destPath = params.optString(DEST_PATH);
        if (TextUtils.isEmpty(destPath)) {
            SwanLog.error(API_NAME, "destPath is null");
            return new ApiResult2(202, "destPath is null");
        }

        taskExecutor.execute(new CopyFileTask(this, srcPath, destPath), SWAN_SAFE_TAG + COPY_FILE_PREFIX, srcPath, destPath);
        return new ApiResult2(0);


    }
//同步拷贝文件
    @ApiMethod(
            module = "FileSystem",
            name = COPY_FILE_SYNC
            , whitelistName = SWAN_COPY_FILE_SYNC
    )
    public ApiResult2 copyFileSync(@NonNull JSONObject params) {
        // Copies on the caller's thread and returns only FileManager's code and message, with no
        // data object.
        String srcPath = params.optString(SRC_PATH);
        if (TextUtils.isEmpty(srcPath)) {
            SwanLog.error(API_NAME, "srcPath is null");
            return new ApiResult2(202, "srcPath is null");
        }

        String destPath = params.optString(DEST_PATH);
        if (TextUtils.isEmpty(destPath)) {
            SwanLog.error(API_NAME, "destPath is null");
            return new ApiResult2(202, "destPath is null");
        }

        FileResult fileResult = fileManager.copyFile(srcPath, destPath, true);
        return new ApiResult2(fileResult.code, fileResult.message);
    }
//获取文件信息
    @ApiMethod(
            module = "FileSystem",
            name = GET_FILE_INFO
            , whitelistName = SWAN_GET_FILE_INFO
    )
    public ApiResult2 getFileInfo(@NonNull JSONObject params) {
        // Unlike the other cb methods, this one queues nothing. It calls FileManager on the
        // caller's thread, delivers the result through invokeCallback before returning, and then
        // returns 0.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        FileResult fileResult = fileManager.getFileInfo(filePath);
        JSONObject data = new JSONObject();
        try {
            // size and digest are copied as FileResult holds them. If digest is null,
            // JSONObject.put leaves that key out of the callback data.
            data.put(SIZE, fileResult.size);
            data.put(DIGEST, fileResult.digest);
        } catch (JSONException unused) {
        }
        // The callback gets FileManager's code and message plus the data object. The 0 returned
        // below does not depend on that code.
        invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message, data));
        return new ApiResult2(0);
    }
//获取保存文件列表
    @ApiMethod(
            module = "FileSystem",
            name = GET_SAVED_FILE_LIST
            , whitelistName = SWAN_GET_SAVED_FILE_LIST
    )
    public ApiResult2 getSavedFileList(@NonNull JSONObject params) {
        // Needs only cb. GetSavedFileListTask builds the list and delivers it through the
        // callback, queued under "aigamesgetSavedFileList:".
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }
        taskExecutor.execute(new GetSavedFileListTask(this), SWAN_SAFE_TAG + GET_SAVED_FILE_LIST_PREFIX);
        return new ApiResult2(0);
    }
//创建文件夹
    @ApiMethod(
            module = "FileSystem",
            name = MKDIR
            , whitelistName = SWAN_MKDIR
    )
    public ApiResult2 mkdir(@NonNull JSONObject params) {
        // Checks cb and dirPath. recursive comes from optBoolean, so it is false when the field is
        // absent.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }
        String dirPath = params.optString(DIR_PATH);
        if (TextUtils.isEmpty(dirPath)) {
            SwanLog.error(API_NAME, "dirPath is null");
            return new ApiResult2(202, "dirPath is null");
        }
        boolean recursive = params.optBoolean(RECURSIVE);
        taskExecutor.execute(new MkdirTask(this, dirPath, recursive), SWAN_SAFE_TAG + MKDIR_PREFIX);
        return new ApiResult2(0);
    }
//同步创建文件夹
    @ApiMethod(
            module = "FileSystem",
            name = MKDIR_SYNC
            , whitelistName = SWAN_MKDIR_SYNC
    )
    public ApiResult2 mkdirSync(@NonNull JSONObject params) {
        // Same checks as mkdir without cb. Creates the directory on the caller's thread and
        // returns FileManager's code and message.
        String dirPath = params.optString(DIR_PATH);
        if (TextUtils.isEmpty(dirPath)) {
            SwanLog.error(API_NAME, "dirPath is null");
            return new ApiResult2(202, "dirPath is null");
        }
        boolean recursive = params.optBoolean(RECURSIVE);
        FileResult fileResult = fileManager.mkdir(dirPath, recursive, true);
        return new ApiResult2(fileResult.code, fileResult.message);
    }
//读取文件
    @ApiMethod(
            module = "FileSystem",
            name = READ_FILE
            , whitelistName = SWAN_READ_FILE
    )
    public ApiResult2 readFile(@NonNull JSONObject params) {
        // Checks cb and filePath. encoding is optional and goes to ReadFileTask, which chooses
        // base64 or text output from it.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }
        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        String encoding = params.optString(ENCODING);
        taskExecutor.execute(new ReadFileTask(this, filePath, encoding), SWAN_SAFE_TAG + READ_FILE_PREFIX);
        return new ApiResult2(0);
    }
//列出文件夹
    @ApiMethod(
            module = "FileSystem",
            name = READDIR
            , whitelistName = SWAN_READDIR
    )
    public ApiResult2 readdir(@NonNull JSONObject params) {
        // Checks cb and dirPath and queues a ReaddirTask. The entry names reach the callback under
        // the "files" key.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }
        String dirPath = params.optString(DIR_PATH);
        if (TextUtils.isEmpty(dirPath)) {
            SwanLog.error(API_NAME, "dirPath is null");
            return new ApiResult2(202, "dirPath is null");
        }
        taskExecutor.execute(new ReaddirTask(this, dirPath), SWAN_SAFE_TAG + READDIR_PREFIX);
        return new ApiResult2(0);
    }
//同步列出文件夹
    @ApiMethod(
            module = "FileSystem",
            name = READDIR_SYNC
            , whitelistName = SWAN_READDIR_SYNC
    )
    public ApiResult2 readdirSync(@NonNull JSONObject params) {
        // Lists the directory on the caller's thread and builds the same {"files": [...]} shape
        // that ReaddirTask sends to its callback.
        String dirPath = params.optString(DIR_PATH);
        if (TextUtils.isEmpty(dirPath)) {
            SwanLog.error(API_NAME, "dirPath is null");
            return new ApiResult2(202, "dirPath is null");
        }
        FileResult fileResult = fileManager.readdir(dirPath, true);
        JSONObject data = new JSONObject();
        try {
            JSONArray fileJsonArray = new JSONArray();
            // When result is null, the response still carries "files": [] together with
            // FileManager's code and message.
            if (fileResult.result != null) {
                for (String item : fileResult.result) {
                    fileJsonArray.put(item);
                }
            }
            data.put(FILES, fileJsonArray);
        } catch (JSONException ignored) {

        }
        // Data is returned with the code and message even when the code reports a failure.
        return new ApiResult2(fileResult.code, fileResult.message, data);
    }
//删除已保存文件
    @ApiMethod(
            module = "FileSystem",
            name = REMOVE_SAVED_FILE
            , whitelistName = SWAN_REMOVE_SAVED_FILE
    )
    public ApiResult2 removeSavedFile(@NonNull JSONObject params) {
        // Checks cb and filePath, then queues a RemoveSavedFileTask under
        // "aigamesremoveSavedFile:".
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        taskExecutor.execute(new RemoveSavedFileTask(this, filePath), SWAN_SAFE_TAG + REMOVE_SAVED_FILE_PREFIX);
        return new ApiResult2(0);
    }
//重命名文件或文件夹
    @ApiMethod(
            module = "FileSystem",
            name = RENAME
            , whitelistName = SWAN_RENAME
    )
    public ApiResult2 rename(@NonNull JSONObject params) {
        // Checks cb, oldPath and newPath in that order, then queues a RenameTask. Only the tag is
        // passed to execute.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String oldPath = params.optString(OLD_PATH);
        if (TextUtils.isEmpty(oldPath)) {
            SwanLog.error(API_NAME, "oldPath is null");
            return new ApiResult2(202, "oldPath is null");
        }

        String newPath = params.optString(NEW_PATH);
        if (TextUtils.isEmpty(newPath)) {
            SwanLog.error(API_NAME, "newPath is null");
            return new ApiResult2(202, "newPath is null");
        }

        taskExecutor.execute(new RenameTask(this, oldPath, newPath), SWAN_SAFE_TAG + RENAME_PREFIX);
        return new ApiResult2(0);

    }
//同步重命名文件或文件夹
    @ApiMethod(
            module = "FileSystem",
            name = RENAME_SYNC
            , whitelistName = SWAN_RENAME_SYNC
    )
    public ApiResult2 renameSync(@NonNull JSONObject params) {
        // Renames on the caller's thread with the flag true and returns only the code and message.
        String oldPath = params.optString(OLD_PATH);
        if (TextUtils.isEmpty(oldPath)) {
            SwanLog.error(API_NAME, "oldPath is null");
            return new ApiResult2(202, "oldPath is null");
        }

        String newPath = params.optString(NEW_PATH);
        if (TextUtils.isEmpty(newPath)) {
            SwanLog.error(API_NAME, "newPath is null");
            return new ApiResult2(202, "newPath is null");
        }

        FileResult fileResult = fileManager.rename(oldPath, newPath, true);
        return new ApiResult2(fileResult.code, fileResult.message);
    }
//删除文件夹
    @ApiMethod(
            module = "FileSystem",
            name = RMDIR,
            whitelistName = SWAN_RMDIR
    )
    public ApiResult2 rmdir(@NonNull JSONObject params) {
        // Checks cb and dirPath. An absent recursive flag counts as false, and the flag is handed
        // to RmdirTask unchanged.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }
        String dirPath = params.optString(DIR_PATH);
        if (TextUtils.isEmpty(dirPath)) {
            SwanLog.error(API_NAME, "dirPath is null");
            return new ApiResult2(202, "dirPath is null");
        }
        boolean recursive = params.optBoolean(RECURSIVE);
        taskExecutor.execute(new RmdirTask(this, dirPath, recursive), SWAN_SAFE_TAG + RMDIR_PREFIX);
        return new ApiResult2(0);
    }
//同步删除文件夹
    @ApiMethod(
            module = "FileSystem",
            name = RMDIR_SYNC,
            whitelistName = SWAN_RMDIR_SYNC
    )
    public ApiResult2 rmdirSync(@NonNull JSONObject params) {
        // Same as rmdir without cb. Removes the directory on the caller's thread and returns
        // FileManager's code and message.
        String dirPath = params.optString(DIR_PATH);
        if (TextUtils.isEmpty(dirPath)) {
            SwanLog.error(API_NAME, "dirPath is null");
            return new ApiResult2(202, "dirPath is null");
        }
        boolean recursive = params.optBoolean(RECURSIVE);
        FileResult fileResult = fileManager.rmdir(dirPath, recursive, true);
        return new ApiResult2(fileResult.code, fileResult.message);
    }
//保存文件
    @ApiMethod(
            module = "FileSystem",
            name = SAVE_FILE
            , whitelistName = SWAN_SAVE_FILE
    )
    public ApiResult2 saveFile(@NonNull JSONObject params) {
        // Only tempFilePath is required. filePath is read but not checked, so an absent value
        // reaches SaveFileTask as an empty string from optString.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String tempFilePath = params.optString(TEMP_FILE_PATH);
        if (TextUtils.isEmpty(tempFilePath)) {
            SwanLog.error(API_NAME, "tempFilePath is null");
            return new ApiResult2(202, "tempFilePath is null");
        }

        String filePath = params.optString(FILE_PATH);
        taskExecutor.execute(new SaveFileTask(this, tempFilePath, filePath), SWAN_SAFE_TAG + SAVE_FILE_PREFIX);
        return new ApiResult2(0);
    }
//同步保存文件
    @ApiMethod(
            module = "FileSystem",
            name = SAVE_FILE_SYNC
            , whitelistName = SWAN_SAVE_FILE_SYNC
    )
    public ApiResult2 saveFileSync(@NonNull JSONObject params) {
        // Saves on the caller's thread. As in saveFile, filePath may be empty.
        String tempFilePath = params.optString(TEMP_FILE_PATH);
        if (TextUtils.isEmpty(tempFilePath)) {
            SwanLog.error(API_NAME, "tempFilePath is null");
            return new ApiResult2(202, "tempFilePath is null");
        }

        String filePath = params.optString(FILE_PATH);
        FileResult fileResult = fileManager.saveFile(tempFilePath, filePath, true);
        JSONObject data = new JSONObject();
        try {
            // result.get(0) is taken as the saved path. When result is null, put with null removes
            // the key, so data is {} and the caller sees only the code and message.
            data.put(SAVED_FILE_PATH, fileResult.result != null ? fileResult.result.get(0) : null);
        } catch (JSONException ignored) {

        }
        return new ApiResult2(fileResult.code, fileResult.message, data);
    }
//查看文件是否可以访问
    @ApiMethod(
            module = "FileSystem",
            name = ACCESS
            , whitelistName = SWAN_ACCESS
    )
    public ApiResult2 access(@NonNull JSONObject params) {
        // Checks cb and path. path is also passed to execute after the tag "aigamesaccess:".
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String path = params.optString(PATH);
        if (TextUtils.isEmpty(path)) {
            SwanLog.error(API_NAME, "path is null");
            return new ApiResult2(202, "path is null");
        }

        taskExecutor.execute(new AccessTask(this, path), SWAN_SAFE_TAG + ACCESS_PREFIX, path);
        return new ApiResult2(0);
    }
//同步查看文件是否可以访问
    @ApiMethod(
            module = "FileSystem",
            name = ACCESS_SYNC
            , whitelistName = SWAN_ACCESS_SYNC
    )
    public ApiResult2 accessSync(@NonNull JSONObject params) {
        // Checks only path and returns FileManager's code and message from a call made with the
        // flag true.
        String path = params.optString(PATH);
        if (TextUtils.isEmpty(path)) {
            SwanLog.error(API_NAME, "path is null");
            return new ApiResult2(202, "path is null");
        }

        FileResult fileResult = fileManager.access(path, true);
        return new ApiResult2(fileResult.code, fileResult.message);
    }
//stat
    @ApiMethod(
            module = "FileSystem",
            name = STAT
            , whitelistName = SWAN_STAT
    )
    public ApiResult2 stat(@NonNull JSONObject params) {
        // Checks cb and path, then queues a StatTask under "aigamesstat:".
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }
        String path = params.optString(PATH);
        if (TextUtils.isEmpty(path)) {
            SwanLog.error(API_NAME, "path is null");
            return new ApiResult2(202, "path is null");
        }
        taskExecutor.execute(new StatTask(this, path), SWAN_SAFE_TAG + STAT_PREFIX);
        return new ApiResult2(0);
    }
//同步stat
    @ApiMethod(
            module = "FileSystem",
            name = STAT_SYNC,
            whitelistName = SWAN_STAT_SYNC
    )
    public ApiResult2 statSync(@NonNull JSONObject params) {
        // Stats the path on the caller's thread with the flag true.
        String path = params.optString(PATH);
        if (TextUtils.isEmpty(path)) {
            SwanLog.error(API_NAME, "path is null");
            return new ApiResult2(202, "path is null");
        }

        FileResult fileResult = fileManager.stat(path, true);
        // The stats JSON is returned here as the data object itself, whereas StatTask nests it
        // under the "stats" key. With no stats, only the code and message are returned.
        if (fileResult.stats != null) {
            return new ApiResult2(fileResult.code, fileResult.message, fileResult.stats.toJson());
        } else {
            return new ApiResult2(fileResult.code, fileResult.message);
        }
    }
//删除本地文件
    @ApiMethod(
            module = "FileSystem",
            name = UNLINK
            , whitelistName = SWAN_UNLINK
    )
    public ApiResult2 unlink(@NonNull JSONObject params) {
        // Checks cb and filePath, then queues an UnlinkTask. Only the tag is passed to execute.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        taskExecutor.execute(new UnlinkTask(this, filePath), SWAN_SAFE_TAG + UNLINK_PREFIX);
        return new ApiResult2(0);
    }
//同步删除本地文件
    @ApiMethod(
            module = "FileSystem",
            name = UNLINK_SYNC
            , whitelistName = SWAN_UNLINK_SYNC
    )
    public ApiResult2 unlinkSync(@NonNull JSONObject params) {
        // Deletes the file on the caller's thread with the flag true and returns only the code and
        // message.
        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        FileResult fileResult = fileManager.unlink(filePath, true);
        return new ApiResult2(fileResult.code, fileResult.message);
    }
//解压压缩包
    @ApiMethod(
            module = "FileSystem",
            name = UNZIP
            , whitelistName = SWAN_UNZIP
    )
    public ApiResult2 unzip(@NonNull JSONObject params) {
        // Checks cb, zipFilePath and targetPath in that order, then queues an UnzipTask. This
        // class has no synchronous unzip.
        callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            SwanLog.error(API_NAME, "callback is null");
            return new ApiResult2(202, "callback is null");
        }

        String zipFilePath = params.optString(ZIP_FILE_PATH);
        if (TextUtils.isEmpty(zipFilePath)) {
            SwanLog.error(API_NAME, "zipFilePath is null");
            return new ApiResult2(202, "zipFilePath is null");
        }

        String targetPath = params.optString(TARGET_PATH);
        if (TextUtils.isEmpty(targetPath)) {
            SwanLog.error(API_NAME, "targetPath is null");
            return new ApiResult2(202, "targetPath is null");
        }

        taskExecutor.execute(new UnzipTask(this, zipFilePath, targetPath), SWAN_SAFE_TAG + UNLINK_PREFIX);
        return new ApiResult2(0);
    }
//同步读取
    @ApiMethod(
            module = "FileSystem",
            name = READ_FILE_SYNC
            , whitelistName = SWAN_READ_FILE_SYNC
    )
    public ApiResult2 readFileSync(@NonNull JSONObject params) {
        // Reads on the caller's thread and shapes data the same way ReadFileTask does: base64 text
        // plus dataType when encoding is empty, otherwise the first result string.
        String filePath = params.optString(FILE_PATH);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.error(API_NAME, "filePath is null");
            return new ApiResult2(202, "filePath is null");
        }

        String encoding = params.optString(ENCODING);
        FileResult fileResult = fileManager.readFile(filePath, encoding, true);
        JSONObject data = new JSONObject();
        try {
            // With an empty encoding the bytes are encoded with NO_WRAP, so {0x68, 0x69} becomes
            // "aGk=" with no line breaks, and a read that returned no bytes becomes "".
            if (TextUtils.isEmpty(encoding)) {
                if (fileResult.bytes == null) {
                    // encodeToString needs a non-null array, so a null is replaced by an empty
                    // one.
                    fileResult.bytes = new byte[0];
                }
                data.put(DATA_KEY, Base64.encodeToString(fileResult.bytes, Base64.NO_WRAP));
                data.put(DATA_TYPE, BASE64);
            } else {
                // With an encoding, result.get(0) carries the text. A null result drops the data
                // key, because put with null removes it.
                data.put(DATA_KEY, fileResult.result != null ? fileResult.result.get(0) : null);
            }
        } catch (JSONException ignored) {
        }
        return new ApiResult2(fileResult.code, fileResult.message, data);
    }

    @Override
    public String getModuleName() {
        return "FileSystem";
    }

    /**
     * Returns API_NAME, which is also the tag on every SwanLog.error call in this class.
     */
    @Override
    public String getApiName() {
        return API_NAME;
    }
}
