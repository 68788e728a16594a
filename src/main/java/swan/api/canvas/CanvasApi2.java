/*
 * Exposes the canvas component's script API. Each entry method parses the JSON parameter string
 * and runs the shared checks in checkRequest and, for most calls, checkCanvasParams. A failed
 * check is answered at once with its error. Otherwise the method posts a task and returns success
 * straight away, while the task does the view work later and delivers the real outcome through
 * sendResult with the callback id from the "cb" key. measureTextSync is the exception: it measures
 * inline and returns the width directly. Codes used here are 201 for missing or bad input, 202 for
 * an unusable position and 1001 when no SwanApp instance exists.
 */
package swan.api.canvas;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.AppConfig;
import app.log.SwanLog;
import app.runtime.SwanAppRuntime;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import app.file.FileUtils;
import app.canvas.model.CanvasDrawParams;
import app.canvas.model.CanvasGetImageDataParams;
import app.canvas.model.CanvasInsertParams;
import app.canvas.model.MeasureTextParams;
import app.canvas.model.PutImageDataParams;
import app.canvas.model.ToTempFileParams;
import app.component.utils.LogUtils;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils;
import app.home.launch.ThreadUtils2;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import swan.api.annotation.ApiMethod;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序 Canvas 组件的 api 入口
 *
 */
public class CanvasApi2 extends CanvasApi {

    /*****************************
     * api annotation、alias 常量区  *
     *****************************/

    public static final String TAG = "CanvasApi";

    public static final String DRAW_CANVAS = "drawCanvas";
    public static final String DRAW_CANVAS_WHITELIST = "swanAPI/drawCanvas";

    public static final String GET_IMAGE_DATA = "getImageData";
    public static final String GET_IMAGE_DATA_WHITELIST = "swanAPI/getImageData";

    public static final String INSERT = "insert";
    public static final String INSERT_WHITELIST = "swanAPI/insert";

    public static final String MEASURE_TEXT_SYNC = "measureTextSync";
    public static final String MEASURE_TEXT_SYNC_WHITELIST = "swanAPI/measureTextSync";

    public static final String PUT_IMAGE_DATA = "putImageData";
    public static final String PUT_IMAGE_DATA_WHITELIST = "swanAPI/putImageData";

    public static final String REMOVE = "remove";
    public static final String REMOVE_WHITELIST = "swanAPI/remove";

    public static final String TO_TEMP_FILE_PATH = "toTempFilePath";
    public static final String TO_TEMP_FILE_PATH_WHITELIST = "swanAPI/toTempFilePath";

    public static final String UPDATE = "update";
    public static final String UPDATE_WHITELIST = "swanAPI/update";

    /*****************************
     *           常量区           *
     *****************************/

    public static boolean DEBUG = AppConfig.DEBUG;

    /*****************************
     *           方法区           *
     *****************************/

    public CanvasApi2(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    /**
     * Static accessor so InsertTask can build a CanvasComponent with this API's context.
     */
    public static Context getContext(CanvasApi2 canvasApi) {
        return canvasApi.getContext();
    }

    @Override
    public String getApiName() {
        return TAG;
    }

    /*****************************
     *           API 区          *
     *****************************/

    /**
     * 用于绘制小程序组件层
     *
     * @param paramStr 参数
     * @return 执行结果
     */
    @ApiMethod(module = "Canvas", name = DRAW_CANVAS, whitelistName = DRAW_CANVAS_WHITELIST)
    public ApiResult2 drawCanvas(String paramStr) {
        // Fills a missing slaveId from the runtime, validates slaveId, canvasId and "cb", then
        // posts a DrawTask; the code 0 returned here only means the draw was queued, and the draw
        // outcome reaches the page later through the callback id.
        logApi("#drawCanvas", false);

        if (DEBUG) {
            String debugMsg = "#drawCanvas params=" + paramStr;
        }

        // Only the JSON half of the parseParams pair is used; a null object makes checkRequest
        // answer 201 once an app exists.
        JSONObject jsonObj = SwanBaseApi.parseParams(paramStr).second;

        // The params object is built from the raw string rather than from jsonObj, and it is
        // passed to checkCanvasParams, so CanvasDrawParams is a CanvasInsertParams.
        CanvasDrawParams params = new CanvasDrawParams(paramStr);
        //slaveId 为空时，从当前页面获取
        if(TextUtils.isEmpty(params.slaveId)){
            LogUtils.log(TAG, "canvasId is empty ");
            // Without a page shown, slaveId stays empty and checkCanvasParams rejects the call
            // with 201.
            params.slaveId = SwanAppRuntime.getInstance().getSlaveId();
        }

        // Passing true requires the "cb" key, so a request without a callback is refused before
        // any task is queued.
        ApiResult2 checkResult = checkCanvasParams(jsonObj, params, true, DRAW_CANVAS);
        if (!checkResult.equals(ApiResult2.success())) {
            return checkResult;
        }

        String cb = jsonObj.optString("cb");
        // The component lookup happens inside DrawTask, so a missing component is reported through
        // the callback with 1001 rather than by this return value.
        ThreadUtils2.post(new DrawTask(this, params, cb));
        return new ApiResult2(0);
    }

    /**
     * 获取 Canvas 组件当前对应 bitmap 中像素点的数据
     *
     * @param paramStr 参数
     * @return 执行结果
     */
    @ApiMethod(module = "Canvas", name = GET_IMAGE_DATA, whitelistName = GET_IMAGE_DATA_WHITELIST)
    public ApiResult2 getImageData(String paramStr) {
        // Runs the same check sequence as drawCanvas, then posts a GetImageDataTask; the pixel
        // data is sent later through the callback, not in this return value.
        logApi("#getImageData", false);

        if (DEBUG) {
            String debugMsg = "#getImageData params=" + paramStr;
        }

        JSONObject jsonObj = SwanBaseApi.parseParams(paramStr).second;

        CanvasGetImageDataParams params = new CanvasGetImageDataParams(paramStr);
        if(TextUtils.isEmpty(params.slaveId)){
            params.slaveId = SwanAppRuntime.getInstance().getSlaveId();
        }
        ApiResult2 checkResult = checkCanvasParams(jsonObj, params, true, GET_IMAGE_DATA);
        if (!checkResult.equals(ApiResult2.success())) {
            return checkResult;
        }

        String cb = jsonObj.optString("cb");
        ThreadUtils2.post(new GetImageDataTask(this, params, cb));
        return ApiResult2.success();
    }

    /**
     * 插入 Canvas 组件
     *
     * @param paramStr 参数
     * @return 执行结果
     */
    @ApiMethod(module = "Canvas", name = INSERT, whitelistName = INSERT_WHITELIST)
    public ApiResult2 insert(String paramStr) {
        // No slaveId default is filled here, so an insert request must carry its own slaveId and
        // canvasId or it gets 201.
        logApi("#insert", false);

        if (DEBUG) {
            String debugMsg = "#insert params=" + paramStr;
        }

        JSONObject jsonObj = SwanBaseApi.parseParams(paramStr).second;

        CanvasInsertParams params = new CanvasInsertParams(paramStr);
        ApiResult2 checkResult = checkCanvasParams(jsonObj, params, true, INSERT);
        if (!checkResult.equals(ApiResult2.success())) {
            return checkResult;
        }

        String cb = jsonObj.optString("cb");

        // The position check runs after the parameter checks, so a request missing both canvasId
        // and position gets 201, not 202; the position must exist and isSizeResolved must report
        // true.
        if (params.position == null || !params.position.isSizeResolved()) {
            final String msg = "#insert - position is empty or invalid";
            SwanLog.error(TAG, msg);
            return new ApiResult2(202, msg);
        }

        // InsertTask creates the component, and its ComponentResult code and message become the
        // callback result.
        ThreadUtils2.post(new InsertTask(this, params, cb));
        return ApiResult2.success();
    }

    /**
     * 测量文本尺寸
     *
     * @param paramStr 参数
     * @return 执行结果
     */
    @ApiMethod(module = "Canvas", name = MEASURE_TEXT_SYNC, whitelistName = MEASURE_TEXT_SYNC_WHITELIST)
    public ApiResult2 measureTextSync(String paramStr) {
        // Works synchronously: "cb" is not required (checkRequest with false), and the width is
        // returned directly as {"width": n} with code 0.
        logApi("#measureText", false);

        if (DEBUG) {
            String debugMsg = "#measureText params=" + paramStr;
        }

        JSONObject jsonObj = SwanBaseApi.parseParams(paramStr).second;
        ApiResult2 checkResult = checkRequest(jsonObj, false);
        if (!checkResult.equals(ApiResult2.success())) {
            return checkResult;
        }

        MeasureTextParams measureTextParams = new MeasureTextParams(paramStr);

        int textWidth = 0;
        // Null or empty text skips measuring, so the result is width 0.
        if (measureTextParams.text != null && measureTextParams.text.length() > 0) {
            int style = Typeface.NORMAL;

            // The bold and italic flags map to one Typeface style; both set gives BOLD_ITALIC, and
            // neither set leaves NORMAL.
            if (measureTextParams.bold && measureTextParams.italic) {
                style = Typeface.BOLD_ITALIC;
            } else if (measureTextParams.bold) {
                style = Typeface.BOLD;
            } else if (measureTextParams.italic) {
                style = Typeface.ITALIC;
            }

            // fontSize is applied as given, with no unit conversion here.
            TextPaint tp = new TextPaint();
            tp.setTypeface(Typeface.create(measureTextParams.fontFamily, style));
            tp.setTextSize(measureTextParams.fontSize);
            Rect textBoundRect = new Rect();
            // getTextBounds gives the tight bounds of the drawn glyphs, so the width can differ
            // from the advance width that TextPaint.measureText would report.
            tp.getTextBounds(measureTextParams.text, 0, measureTextParams.text.length(), textBoundRect);

            // The pixel width is converted to dp before returning, so the same text at the same
            // font size yields a value that depends on screen density.
            textWidth = ScreenUtils.pxToDp(textBoundRect.width());
        }

        JSONObject resultJson = new JSONObject();
        // A failure here only prints the trace, and the result is still returned with whatever
        // resultJson holds.
        try {
            resultJson.putOpt("width", textWidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ApiResult2(0, resultJson);
    }

    /**
     * 用于重绘部分区域
     *
     * @param paramStr 参数
     * @return 执行结果
     */
    @ApiMethod(module = "Canvas", name = PUT_IMAGE_DATA, whitelistName = PUT_IMAGE_DATA_WHITELIST)
    public ApiResult2 putImageData(String paramStr) {
        // Runs the same checks as drawCanvas; the PutImageDataTask posted under the name
        // "putImageData" validates the data before any view is touched, and invalid data is
        // reported through the callback with the code from validate.
        logApi("#putImageData", false);

        if (DEBUG) {
            String debugMsg = "#putImageData params=" + paramStr;
        }

        JSONObject jsonObj = SwanBaseApi.parseParams(paramStr).second;

        PutImageDataParams params = new PutImageDataParams(paramStr);
        if(TextUtils.isEmpty(params.slaveId)){
            params.slaveId = SwanAppRuntime.getInstance().getSlaveId();
        }
        ApiResult2 checkResult = checkCanvasParams(jsonObj, params, true, PUT_IMAGE_DATA);
        if (!checkResult.equals(ApiResult2.success())) {
            return checkResult;
        }

        String cb = jsonObj.optString("cb");
        ThreadUtils.postNamed(new PutImageDataTask(this, params, cb), PUT_IMAGE_DATA);
        return ApiResult2.success();
    }

    /**
     * 移除 Canvas 组件
     *
     * @param paramStr 参数
     * @return 执行结果
     */
    @ApiMethod(module = "Canvas", name = REMOVE, whitelistName = REMOVE_WHITELIST)
    public ApiResult2 remove(String paramStr) {
        // Only checkRequest runs here, so canvasId and slaveId are not required to be non-empty
        // and no slaveId default is filled in; whether a matching component exists is left to
        // RemoveTask, which answers 1001 when the lookup fails.
        logApi("#remove", false);

        if (DEBUG) {
            String debugMsg = "#removeCanvas params=" + paramStr;
        }

        JSONObject jsonObj = SwanBaseApi.parseParams(paramStr).second;

        CanvasInsertParams params = new CanvasInsertParams(paramStr);
        ApiResult2 checkResult = checkRequest(jsonObj, true);
        if (!checkResult.equals(ApiResult2.success())) {
            return checkResult;
        }

        String cb = jsonObj.optString("cb");
        ThreadUtils2.post(new RemoveTask(this, params, cb));
        return ApiResult2.success();
    }

    /**
     * 把当前画布的内容导出为临时图片文件
     *
     * @param paramStr 参数
     * @return 执行结果
     */
    @ApiMethod(module = "Canvas", name = TO_TEMP_FILE_PATH, whitelistName = TO_TEMP_FILE_PATH_WHITELIST)
    public ApiResult2 toTempFilePath(String paramStr) {
        // After the usual checks, the output file name is fixed here on the calling thread and
        // carried by ToTempFilePathTask, which writes the bitmap later.
        logApi("#toTempFilePath", false);

        if (DEBUG) {
            String debugMsg = "#toTempFilePath params=" + paramStr;
        }

        JSONObject jsonObj = SwanBaseApi.parseParams(paramStr).second;

        ToTempFileParams params = new ToTempFileParams(paramStr);
        if(TextUtils.isEmpty(params.slaveId)){
            params.slaveId = SwanAppRuntime.getInstance().getSlaveId();
        }
        ApiResult2 checkResult = checkCanvasParams(jsonObj, params, true, TO_TEMP_FILE_PATH);
        if (!checkResult.equals(ApiResult2.success())) {
            return checkResult;
        }

        // The app is taken from SwanAppController, while checkRequest tested
        // SwanApp.getInstance(); its appRoot is used both for the temp directory and later by
        // ToTempFilePathRunnable to resolve the returned path.
        SwanApp app = SwanAppController.getInstance().getSwanApp();

        String cb = jsonObj.optString("cb");

        String tmpPath = FileUtils.getTempDir(app.appRoot);
        // An empty temp directory stops the call with 201 before any task is queued.
        if (TextUtils.isEmpty(tmpPath)) {
            final String msg = "toTempFilePath - path is null";
            SwanLog.error(TAG, msg);
            return new ApiResult2(201, msg);
        }

        // The file is named by the current time in milliseconds: with temp directory "/t" and a
        // time of 12345 the file becomes "/t/12345.png", or "/t/12345.jpg" when isJpg() is true.
        tmpPath = tmpPath + File.separator + Calendar.getInstance().getTimeInMillis();
        final String fileName = params.isJpg() ? tmpPath + ".jpg" : tmpPath + ".png";

        ThreadUtils2.post(new ToTempFilePathTask(this, params, cb, fileName, app));
        return ApiResult2.success();
    }

    /**
     * 更新已插入的 Canvas 组件
     *
     * @param paramStr 参数
     * @return 执行结果
     */
    @ApiMethod(module = "Canvas", name = UPDATE, whitelistName = UPDATE_WHITELIST)
    public ApiResult2 update(String paramStr) {
        // Follows the same order as insert: parameter checks first (201), then the position check
        // (202), then an UpdateTask that applies the new params to the existing component.
        logApi("#update", false);

        if (DEBUG) {
            String debugMsg = "#update params=" + paramStr;
        }

        JSONObject jsonObj = SwanBaseApi.parseParams(paramStr).second;

        CanvasInsertParams params = new CanvasInsertParams(paramStr);
        ApiResult2 checkResult = checkCanvasParams(jsonObj, params, true, UPDATE);
        if (!checkResult.equals(ApiResult2.success())) {
            return checkResult;
        }

        String cb = jsonObj.optString("cb");

        if (params.position == null || !params.position.isSizeResolved()) {
            final String msg = "#update - position is empty or invalid";
            SwanLog.error(TAG, msg);
            return new ApiResult2(202, msg);
        }

        ThreadUtils2.post(new UpdateTask(this, params, cb));
        return ApiResult2.success();
    }

    /**
     * Static accessor so PutImageDataTask can turn a validate code into text, since
     * buildErrorMessage is private.
     */
    public static String getErrorMessage(CanvasApi2 canvasApi, int errorCode) {
        return canvasApi.buildErrorMessage(errorCode);
    }

    /**
     * 检查请求参数
     *
     * @param jsonObject       参数
     * @param checkCallbackKey swan层传的cb可能为空
     * @return 检查结果
     */
    public ApiResult2 checkRequest(JSONObject jsonObject, boolean checkCallbackKey) {
        // Checks run in a fixed order and the first failure wins: no SwanApp instance gives 1001,
        // a null object gives 201, and a missing "cb" key gives 201 when checkCallbackKey is true.
        // Only the key's presence is tested, so "cb" with an empty value passes.
        if (SwanApp.getInstance() == null) {
            final String msg = "swan app is null";
            SwanLog.error(TAG, msg);
            return new ApiResult2(1001, msg);
        }

        if (jsonObject == null) {
            final String msg = "json str is empty";
            SwanLog.error(TAG, msg);
            return new ApiResult2(201, msg);
        }

        if (checkCallbackKey && !jsonObject.has("cb")) {
            final String msg = "cb is empty";
            SwanLog.error(TAG, msg);
            return new ApiResult2(201, msg);
        }

        return ApiResult2.success();
    }

    /**
     * 检查请求参数是否合法
     *
     * @param json 参数
     * @return 检查结果
     */
    public ApiResult2 checkCanvasParams(JSONObject json, CanvasInsertParams params, boolean checkCallback, String method) {
        // Runs checkRequest first and returns its failure unchanged. Both slaveId and canvasId
        // must then be non-empty, otherwise it returns 201 with a message naming the method and
        // both ids; for example, slaveId "5" with an empty canvasId on insert gives "insert: slave
        // id = 5; canvas id = ".
        ApiResult2 baseCheck = checkRequest(json, checkCallback);
        if (!baseCheck.equals(ApiResult2.success())) {
            return baseCheck;
        }

        if (TextUtils.isEmpty(params.slaveId) || TextUtils.isEmpty(params.canvasId)) {
            String msg = method + ": slave id = " + params.slaveId + "; canvas id = " + params.canvasId;
            SwanLog.error(TAG, msg);
            return new ApiResult2(201, msg);
        }

        return ApiResult2.success();
    }

    /**
     * Codes 2001 and 2002 get specific texts, and any other code, including 0, maps to "error draw
     * on canvas".
     */
    private String buildErrorMessage(int errorCode) {
        String errorMsg;
        switch (errorCode) {

            case 2001:
                errorMsg = "data length invalid";
                break;
            case 2002:
                errorMsg = "width / height must > 0";
                break;
            default:
                errorMsg = "error draw on canvas";
        }

        return errorMsg;
    }

}
