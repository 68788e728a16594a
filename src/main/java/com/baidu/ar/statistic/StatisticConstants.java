/*
 * Defines the string keys and event ids that the AR component attaches to its statistics reports,
 * covering engine start and exit, permission dialogs, camera, speech, capture, resource and so
 * loading, and UI creation. It also holds two process-wide static flags: one marking whether the
 * first 3D model load is still pending, and one marking whether a model is rendering. Callers read
 * and write these flags through the static getters and setters, and reset restores their defaults.
 * The static initializer, the constructor and every accessor first consult the static interceptor
 * $ic. They fall back to plain field access only when it is null or, for the accessors, when it
 * returns null. The flags carry no locking, so all threads share one unsynchronized copy.
 */
package com.baidu.ar.statistic;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Baidu Component
 */
public class StatisticConstants {
    /**
     * 统计 > id
     */
    public static final String STATISTIC_ID = "id";

    /**
     * 统计 > type
     */
    public static final String STATISTIC_TYPE = "type";

    /**
     * 统计id > 使用AR引擎
     */
    public static final String START_AR = "start_ar";

    /**
     * 统计id 退出AR引擎
     */
    public static final String END_AR = "end_ar";

    /**
     * 统计id 切换替换资源
     */
    public static final String DESTROY_AR_CASE = "destroy_ar_case";

    /**
     * 统计id 重新扫描
     */
    public static final String RESCAN = "rescan";

    /**
     * 统计id SDK AR 视角切换
     */
    public static final String MODEL_CAMERA_SWITCH = "model_camera_switch";

    /**
     * 统计id 手机摇动
     */
    public static final String MODEL_PHONE_SHAKE = "model_phone_shake";

    /**
     * 统计id 模型点击
     */
    public static final String MOEDL_CLICK = "model_click";

    /**
     * 统计id SDK 请求无线网弹框
     */
    public static final String NET_REQUEST_NO_WIFI_DIALOG = "request_no_wifi_dialog";

    /**
     * 统计id 用户拒绝无线网弹框
     */
    public static final String NET_NO_WIFI_PERMISSION_DENY = "no_wifi_permission_deny";

    /**
     * 统计id 无无线网络
     */
    public static final String NET_NO_WIFI = "no_wifi";

    /**
     * 统计id 系统弹权限前通知弹框
     */
    public static final String BAIDU_CUSTOMIZED_PERMISSION_DIALOG_REQUEST_CAMERA =
            "baidu_customized_permission_dialog_request_camera";

    /**
     * 统计id 系统弹权限前通知弹框，相机被拒绝
     */
    public static final String BAIDU_CUSTOMIZED_PERMISSION_DIALOG_CAMERA_DENY =
            "baidu_customized_permission_dialog_camera_deny";

    /**
     * 统计id 系统弹权限前通知弹框，相机被授权
     */
    public static final String BAIDU_CUSTOMIZED_PERMISSION_DIALOG_CAMERA_GRANTED =
            "baidu_customized_permission_dialog_camera_granted";

    /**
     * 统计id 系统弹权限弹框，相机被授权
     */
    public static final String SYSTEM_CAMERA_PERMISSION_GRANTED = "system_camera_permission_granted";

    /**
     * 统计id 系统弹权限弹框，相机被拒绝
     */
    public static final String SYSTEM_CAMERA_PERMISSION_DENY = "system_camera_permission_deny";

    /**
     * 统计id SDK setting界面相机权限
     */
    public static final String USER_SETTING_CAMERA_PERMISSION = "user_setting_camera_permission";

    /**
     * 统计id SDK 系统弹权限调用次数
     */
    public static final String SYSTEM_REQUEST_CAMERA_PERMISSION = "system_request_camera_permission";

    /**
     * 统计id SDK 用户弹权限弹框
     */
    public static final String USER_REQUEST_CAMERA_PERMISSION = "user_request_camera_permission";

    /**
     * 统计id 用户授权
     */
    public static final String USER_CAMERA_PERMISSION_GRANTED = "user_camera_permission_granted";

    /**
     * 统计id 用户拒绝
     */
    public static final String USER_CAMERA_PERMISSION_DENY = "user_camera_permission_deny";

    /**
     * 统计id 系统弹权限前通知弹框，请求麦克风
     */
    public static final String BAIDU_CUSTOMIZED_PERMISSION_DIALOG_REQUEST_MICROPHONE =
            "baidu_customized_permission_dialog_request_microphone";

    /**
     * 统计id 系统弹权限前通知弹框，麦克风被拒绝
     */
    public static final String BAIDU_CUSTOMIZED_PERMISSION_DIALOG_MICROPHONE_DENY =
            "baidu_customized_permission_dialog_microphone_deny";

    /**
     * 统计id 系统弹权限前通知弹框，麦克风被授权
     */
    public static final String BAIDU_CUSTOMIZED_PERMISSION_DIALOG_MICROPHONE_GRANTED =
            "baidu_customized_permission_dialog_microphone_granted";

    /**
     * 统计id 系统弹权限弹框，麦克风被授权
     */
    public static final String SYSTEM_MIC_PERMISSION_TYPE_GRANTED = "system_mic_permission_type_granted";

    /**
     * 统计id 系统弹权限弹框，麦克风被拒绝
     */
    public static final String SYSTEM_MIC_PERMISSION_TYPE_DENIED = "system_mic_permission_type_denied";

    /**
     * 统计id 已有麦克风权限
     */
    public static final String AUDIO_HAS_PERMISSION = "audio_has_permission";

    /**
     * 统计id 没有麦克风权限
     */
    public static final String AUDIO_NO_PERMISSION = "audio_no_permission";

    /**
     * 统计id 用户拒绝权限弹框
     */
    public static final String AUDIO_DIALOG_NO = "audio_dialog_no";

    /**
     * 统计id 用户同意权限弹框
     */
    public static final String AUDIO_DIALOG_YES = "audio_dialog_yes";

    /**
     * 统计id 权限弹框显示
     */
    public static final String AUDIO_APP_DIALOG_SHOW = "audio_app_dialog_show";

    /**
     * 统计id setting界面麦克风权限
     */
    public static final String USER_MIC_PERMISSION_TYPE_SETTING = "user_mic_permission_type_setting";

    /**
     * 统计id 用户取消setting界面权限跳转
     */
    public static final String USER_MIC_PERMISSION_TYPE_CANCEL = "user_mic_permission_type_cancel";

    /**
     * 统计id 用户知道设置权限，不跳转setting
     */
    public static final String USER_MIC_PERMISSION_TYPE_IKNOW = "user_mic_permission_type_iknow";

    /**
     * 统计id MDL 手势打开
     */
    public static final String MDL_GESTURE_OPEN = "paddle_gesture_open";

    /**
     * 统计id MDL 手势关闭
     */
    public static final String MDL_GESTURE_CLOSE = "paddle_gesture_close";

    /**
     * 统计id MDL 手势单帧平均处理时间
     */
    public static final String MDL_GESTURE_FRAME_AVG_TIME = "paddle_gesture_frame_avg_time";

    /**
     * 统计id MDL 图像分割打开
     */
    public static final String MDL_IMG_SEG_OPEN = "event_seg_on";

    /**
     * 统计id 图像分割单帧平均处理时间
     */
    public static final String MDL_IMG_SEG_FRAME_AVG_TIME = "paddle_img_seg_frame_avg_time";

    /**
     * SLAM跟踪开启
     */
    public static final String SLAM_TRACK_ON = "slam_track_on";
    /**
     * SLAM跟踪单帧平均处理时间
     */
    public static final String SLAM_TRACK_FRAME_AVG_TIME = "slam_track_frame_avg_time";

    /**
     * 2D识别算法开始跟踪
     */
    public static final String TRACKED = "tracked";
    /**
     * 2D识别算法丢失/关闭
     */
    public static final String UNTRACKED = "untracked";
    /**
     * 2D识别算法单帧平均处理时间
     */
    public static final String TRACK_FRAME_AVG_TIME = "2D_track_frame_avg_time";
    /**
     * 单帧渲染模型耗时
     */
    public static final String MODEL_RENDER_FRAME_TIME = "model_render_frame_time";
    /**
     * 单帧渲染画面耗时
     */
    public static final String VIEW_RENDER_FRAME_TIME = "view_render_frame_time";

    /**
     * 摄像头预览帧率
     */
    public static final String CAMERA_PREVIEW_FRAME_RATE = "camera_preview_frame_rate";

    /**
     * 语音识别结果 speech_type_result
     */
    public static final String SPEECH_TYPE_RESULT = "speech_type_result";

    /**
     * Event id sent as the literal "speech_type_hit". It sits with the other speech recognition
     * ids and has no description of its own. Like the other constants it is a compile-time
     * constant, so callers in other classes embed the literal itself.
     */
    public static final String SPEECH_TYPE_HIT = "speech_type_hit";
    /**
     * 语音识别监听 speech_type_listener
     */
    public static final String SPEECH_TYPE_LISTENER = "speech_type_listener";
    /**
     * 用户点击语音识别 speech_type_open
     */
    public static final String SPEECH_TYPE_OPEN = "speech_type_open";
    /**
     * sdk 开启相机 open_camera
     */
    public static final String OPEN_CAMERA = "open_camera";
    /**
     * sdk 开启相机成功 open_camera_success
     */
    public static final String OPEN_CAMERA_SUCCESS = "open_camera_success";

    /**
     * sdk 开启相机失败 open_camera_failure
     */
    public static final String OPEN_CAMERA_FAILURE = "open_camera_failure";
    /**
     * 用户点击打开地址 open_url
     */
    public static final String OPEN_URL = "open_url";
    /**
     * 地址参数 url
     */
    public static final String URL = "url";
    /**
     * 用户点击拍照 capture_screen
     */
    public static final String ONCLICK_CAPTURE_SCREEN = "capture_screen";
    /**
     * 用户拍照后点击保存 capture_screen_save
     */
    public static final String ONCLICK_CAPTURE_SCREEN_SAVE = "capture_screen_save";
    /**
     * 用户拍照后点击分享 capture_screen_share
     */
    public static final String ONCLICK_CAPTURE_SCREEN_SHARE = "capture_screen_share";
    /**
     * 用户点击拍摄视频 capture_video
     */
    public static final String ONCLICK_CAPTURE_VIDEO = "capture_video";
    /**
     * 用户视频拍摄后点击保存 capture_video_save
     */
    public static final String ONCLICK_CAPTURE_VIDEO_SAVE = "capture_video_save";
    /**
     * 用户视频拍摄后点击分享 capture_video_share
     */
    public static final String ONCLICK_CAPTURE_VIDEO_SHARE = "capture_video_share";

    /**
     * capture_video_duration（视频拍摄时长）
     */
    public static final String ONCLICK_CAPTURE_VIDEO_DURATION = "capture_video_duration";

    /**
     * 神策事件统计类型
     */
    public static final String EVENT_ID = "event_id";
    /**
     * 神策事件参数
     */
    public static final String EVENT_PARAM = "event_param";

    /**
     * request_id
     */
    public static final String REQUEST_ID = "request_id";
    /**
     * device_id
     */
    public static final String DEVICE_ID = "device_id";

    /**
     * 用户操作系统类型 os_type
     */
    public static final String OS_TYPE = "os_type";

    /**
     * 事件触发时间 time
     */
    public static final String TIME = "time";

    /**
     * AR类型 ar_type
     */
    public static final String AR_TYPE = "ar_type";
    /**
     * AR引擎id ar_key
     */
    public static final String AR_KEY = "ar_key";

    /**
     * AR入口id ar_entrance
     */
    public static final String AR_ENTRANCE = "ar_entrance";

    /**
     * 客户端操作系统版本 os_version
     */
    public static final String OS_VERSION = "os_version";

    /**
     * 客户端设备机型 device_type
     */
    public static final String DEVICE_TYPE = "device_type";

    /**
     * 客户端app版本 app_version
     */
    public static final String APP_VERSION = "app_version";

    /**
     * 推荐入口点击 recommend_entrance_click
     */
    public static final String RECOMMEND_ENTRANCE_CLICK = "recommend_entrance_click";
    /**
     * 推荐点击 recommend_case_click
     */
    public static final String RECOMMEND_CASE_CLICK = "recommend_case_click";

    /**
     * 宿主：box
     */
    public static final String HOST_PLATFORM_BOX = "box";
    /**
     * 宿主：openSDK 直接使用SDK
     */
    public static final String HOST_PLATFORM_OPEN_SDK = "platform_open_sdk";

    /**
     * sdk start_download_3d_res
     */
    public static final String START_DOWNLOAD_3D_RES = "start_download_3d_res";
    /**
     * sdk download_3d_res_failure
     */
    public static final String DOWNLOAD_3D_RES_FAILURE = "download_3d_res_failure";

    /**
     * sdk download_3d_res_success
     */
    public static final String DOWNLOAD_3D_RES_SUCCESS = "download_3d_res_success";

    /**
     * sdk start_loading_3d_model 开始加载模型
     */
    public static final String START_LOADING_3D_MODEL = "start_loading_3d_model";

    /**
     * sdk loading_3d_model_success
     */
    public static final String LOADING_3D_MODEL_SUCCESS = "loading_3d_model_success";
    /**
     * sdk first_loading_3d_model_success
     */
    public static final String FRIST_LOADING_3D_MODEL_SUCCESS = "first_loading_3d_model_success";

    /**
     * 神策集成  事件开始 event_sdk_start
     */
    public static final String EVENT_SDK_START = "event_sdk_start";
    /**
     * 神策集成  事件结束 event_sdk_end
     */
    public static final String EVENT_SDK_END = "event_sdk_end";

    /**
     * 神策集成  人脸识别事件 event_face_masks_on
     */
    public static final String EVENT_FACE_MASKS_ON = "event_face_masks_on";

    /**
     * 神策集成 人脸表情识别事件 event_face_expression
     */
    public static final String EVENT_FACE_EXPRESSION = "event_face_expression";

    /**
     * 神策集成 TSticker挂件加载起始时刻 event_sticker_start
     */
    public static final String EVENT_TSTICKER_START = "event_sticker_start";

    /**
     * 神策集成 TSticker挂件加载成功的时刻 event_sticker_first
     */
    public static final String EVENT_TSTICKER_FIRST = "event_sticker_first";

    /**
     * 神策集成 TSticker挂件最终加载完毕时刻 event_sticker_end
     */
    public static final String EVENT_TSTICKER_END = "event_sticker_end";

    /**
     * sdk soload_start so加载开始
     */
    public static final String SOLOAD_START = "soload_start";
    /**
     * sdk soload_start_download 开始so下载
     */
    public static final String SOLOAD_START_DOWNLOAD = "soload_start_download";

    /**
     * sdk load_start_download 开始下载资源
     */
    public static final String LOAD_START_DOWNLOAD = "load_start_download";
    /**
     * sdk load_download_success
     */
    public static final String LOAD_DOWNLOAD_SUCCESS = "load_download_success";

    /**
     * sdk load_download_failure
     */
    public static final String LOAD_DOWNLOAD_FAILURE = "load_download_failure";

    /**
     * sdk first_load_start_query
     */
    public static final String FIRST_LOAD_START_QUERY = "first_load_start_query";
    /**
     * sdk load_start_query
     */
    public static final String LOAD_START_QUERY = "load_start_query";
    /**
     * sdk soload_download_success 下载成功
     */
    public static final String SOLOAD_DOWNLOAD_SUCCESS = "soload_download_success";
    /**
     * sdk soload_download_failure 下载失败
     */
    public static final String SOLOAD_DOWNLOAD_FAILURE = "soload_download_failure";

    /**
     * sdk first_load_start_file_manage 开始文件解析
     */
    public static final String FIRST_LOAD_START_FILE_MANAGE = "first_load_start_file_manage";

    /**
     * sdk load_start_file_manage 开始文件解析
     */
    public static final String LOAD_START_FILE_MANAGE = "load_start_file_manage";

    /**
     * sdk first_load_query_success
     */
    public static final String FIRST_LOAD_QUERY_SUCCESS = "first_load_query_success";

    /**
     * sdk first_load_query_failure
     */
    public static final String FIRST_LOAD_QUERY_FAILURE = "first_load_query_failure";
    /**
     * sdk load_query_success
     */
    public static final String LOAD_QUERY_SUCCESS = "load_query_success";

    /**
     * sdk load_query_failure
     */
    public static final String LOAD_QUERY_FAILURE = "load_query_failure";

    /**
     * sdk first_load_file_manage_success
     */
    public static final String FIRST_LOAD_FILE_MANAGE_SUCCESS = "first_load_file_manage_success";
    /**
     * sdk first_load_file_manage_failure
     */
    public static final String FIRST_LOAD_FILE_MANAGE_FAILURE = "first_load_file_manage_failure";
    /**
     * sdk load_file_manage_success
     */
    public static final String LOAD_FILE_MANAGE_SUCCESS = "load_file_manage_success";
    /**
     * sdk load_file_manage_failure
     */
    public static final String LOAD_FILE_MANAGE_FAILURE = "load_file_manage_failure";

    /**
     * sdk ar_ui_create_start  ui开始执行
     */
    public static final String AR_UI_CREATE_START = "ar_ui_create_start";

    /**
     * sdk ar_ui_create_complete ui执行完成
     */
    public static final String AR_UI_CREATE_COMPLETE = "ar_ui_create_complete";

    /**
     * sdk start_animation
     */
    public static final String START_AR_ANIM = "start_animation";

    /**
     * so加载成功 soload_load_success
     */
    public static final String SOLOAD_LOAD_SUCCESS = "soload_load_success";

    /**
     * so加载失败 soload_load_failure
     */
    public static final String SOLOAD_LOAD_FAILURE = "soload_load_failure";
    /**
     * 中止AR引擎 interrupt_ar
     */
    public static final String INTERRUPT_AR = "interrupt_ar";
    /**
     * 恢复AR引擎 resume_ar
     */
    public static final String RESUME_AR = "resume_ar";

    /**
     * Starts as true, is cleared by callers through setIsFirst3DModelLoad, and is set back to true
     * by reset. Its initializer is textually above the static block, so it has already run when
     * that block executes.
     */
    public static boolean isFirst3DModelLoad = true;

    /**
     * Render flag that defaults to false, both at class load and after reset. Only the accessors
     * and reset below write it in this class.
     */
    public static boolean mIsRenderModel;

    /**
     * Interceptor that every method here checks before doing its own work. In this class it is
     * assigned only inside the static initializer, and only when the clinit result carries a
     * non-null interceptor. Otherwise it stays null and all methods use the plain fields.
     */
    public static Interceptable $ic;

    /**
     * Per-instance holder, marked transient so that Java serialization skips it. No method shown
     * here reads or writes it.
     */
    public transient FieldHolder $fh;

    // Titan hotfix hook for the class initializer
    static {
        // Reads the class-init interceptor from shared storage once, at class load. When that
        // storage is null, the whole block does nothing and $ic remains null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // Passes a fixed numeric id together with this class's JVM type descriptor. The
            // returned InterceptResult decides whether an interceptor is installed and whether the
            // post-init callback runs.
            InterceptResult result = interceptable.invokeClinit(1924041869,
                    "Lcom/baidu/ar/statistic/StatisticConstants;");
            // A null result means nothing is installed, so $ic stays null and the post-init
            // callback is skipped as well.
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                // The interceptor is only copied when non-null, so a result that carries flags
                // alone never changes $ic.
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 0 of the result flags alone decides the post-init call, independent of
                // whether an interceptor was installed. For example, flags 3 triggers the call
                // while flags 2 does not.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1924041869, "Lcom/baidu/ar/statistic/StatisticConstants;");
                }
            }
        }
    }

    /**
     * Instances hold no state besides $fh, since every constant and flag is static. Constructing
     * one only matters when an interceptor is present.
     */
    public StatisticConstants() {
        Interceptable interceptable = $ic;
        // With no interceptor, construction does nothing beyond the implicit Object setup.
        if (interceptable != null) {
            // A fresh InitContext carries data between the pre-init call and the body call. The
            // interceptor fills in context.flag during invokeUnInit.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When bit 0 of the context flag is set, the interceptor also runs the init body with
            // this instance, and the constructor returns right after. When the bit is clear, the
            // constructor simply ends as well, so both branches leave the object otherwise
            // untouched.
            if ((flag & 1) != 0) {
                // thisArg must be set before invokeInitBody, because it is the only way the body
                // call receives the object being constructed.
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Returns whether the first 3D model load is still pending. The interceptor is given the first
     * chance through invokeV with a null target, since the method is static. A non-null result
     * wins, and its booleanValue is returned without reading the field. For example, an
     * interceptor returning a result with booleanValue false makes this return false even while
     * the field is still true.
     */
    public static boolean getIsFirst3DModelLoad() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Reached when $ic is null or returns null. In that case the stored flag is returned: true
        // right after class load or reset.
        return isFirst3DModelLoad;
    }

    /**
     * Writes the first-load flag unless an interceptor handles the call. The short-circuit order
     * matters: invokeZ is only evaluated when $ic is non-null, so a null interceptor never causes
     * a call. A non-null result leaves the field unchanged. For example, with $ic null,
     * setIsFirst3DModelLoad(false) stores false, and getIsFirst3DModelLoad then returns false
     * until reset or another set.
     */
    public static void setIsFirst3DModelLoad(boolean isFirst3DModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65541, null, isFirst3DModel) == null) {
            // Plain static write with no synchronization. Concurrent setters race, and the last
            // write wins.
            isFirst3DModelLoad = isFirst3DModel;
        }
    }

    /**
     * Same pattern as getIsFirst3DModelLoad, but with its own call id and for the render flag. An
     * interceptor's non-null result replaces the field value entirely.
     */
    public static boolean getIsRenderModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Defaults to false until setIsRenderModel(true) is called without an interceptor taking
        // over.
        return mIsRenderModel;
    }

    /**
     * Stores the render flag only when no interceptor is present or the interceptor returns null.
     * The argument is passed through invokeZ, so an interceptor sees the requested value even when
     * the field ends up unchanged.
     */
    public static void setIsRenderModel(boolean isRenderModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65542, null, isRenderModel) == null) {
            mIsRenderModel = isRenderModel;
        }
    }

    /**
     * Restores both flags together to their class-load defaults, so that the next model load is
     * again treated as the first. A non-null interceptor result skips both assignments, not just
     * one of them.
     */
    public static void reset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, null) == null) {
            // After this call, with $ic null, getIsFirst3DModelLoad returns true and
            // getIsRenderModel returns false, whatever the earlier setters stored.
            isFirst3DModelLoad = true;
            mIsRenderModel = false;
        }
    }
}
