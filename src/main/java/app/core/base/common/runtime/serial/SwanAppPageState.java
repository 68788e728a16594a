package app.core.base.common.runtime.serial;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.base.common.codec.DataReader;
import app.io.codec.ObjectDataWriter;

/**
 * 页面的窗口设置：导航栏样式、是否整页、是否关闭手势
 */
public class SwanAppPageState {
    public static final String NAVIGATION_STYLE_CUSTOM = "custom";

    public static final ResponseCallback<SwanAppPageState> READER = new ResponseCallback<SwanAppPageState>() {
        @Override
        public SwanAppPageState read(@NonNull DataReader dataReader) throws Exception {
            SwanAppPageState state = new SwanAppPageState();
            state.navigationStyle = dataReader.readString();
            state.fullPage = dataReader.readBoolean();
            state.hideGesture = dataReader.readBoolean();
            state.enableLiteViewPrefetch = dataReader.readBoolean();
            return state;
        }
    };

    public static final ConfigWriterBase WRITER = new ConfigWriterBase() {
        @Override
        public void write(@NonNull Object data, @NonNull ObjectDataWriter objectWriter) throws Exception {
            SwanAppPageState state = (SwanAppPageState) data;
            objectWriter.writeString(state.navigationStyle);
            objectWriter.writeBoolean(state.fullPage);
            objectWriter.writeBoolean(state.hideGesture);
            objectWriter.writeBoolean(state.enableLiteViewPrefetch);
        }
    };

    public String navigationStyle;
    public boolean fullPage;
    public boolean hideGesture;
    /** Whether the page's data is fetched ahead of the light frame (its json's enableLiteViewPrefetch). */
    public boolean enableLiteViewPrefetch;

    /**
     * 自定义导航栏的页面内容延伸到状态栏下
     */
    public static boolean isImmersive(SwanAppPageState state) {
        return state != null && TextUtils.equals(state.navigationStyle, NAVIGATION_STYLE_CUSTOM);
    }
}
