package swan.app.video.player.media.video.gesture;

/**
 * 视频手势开关。默认值同视频组件的属性默认值：进度手势开，非全屏亮度/音量手势关，全屏亮度/音量手势开，
 * 双击手势关。全屏状态与提示状态在每次按下时从视频读取。
 */
public final class GestureConfig {

    /** 没有提示（如网络、出错提示）盖在视频上 */
    public static final int TIP_NONE = 0;

    private final boolean fastForwardEnabled;
    private final boolean slideEnabled;
    private final boolean fullScreenSlideEnabled;
    private final boolean doubleTapEnabled;
    private boolean fullScreen;
    private int tipState = TIP_NONE;

    private GestureConfig(Builder builder) {
        fastForwardEnabled = builder.fastForwardEnabled;
        slideEnabled = builder.slideEnabled;
        fullScreenSlideEnabled = builder.fullScreenSlideEnabled;
        doubleTapEnabled = builder.doubleTapEnabled;
    }

    public boolean isFastForwardEnabled() {
        return fastForwardEnabled;
    }

    public boolean isSlideEnabled() {
        return slideEnabled;
    }

    public boolean isFullScreenSlideEnabled() {
        return fullScreenSlideEnabled;
    }

    public boolean isDoubleTapEnabled() {
        return doubleTapEnabled;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setTipState(int tipState) {
        this.tipState = tipState;
    }

    /**
     * 提示盖住视频时不响应滑动手势
     */
    public boolean isGestureEnabled() {
        return tipState == TIP_NONE;
    }

    public static final class Builder {
        private boolean fastForwardEnabled = true;
        private boolean slideEnabled = false;
        private boolean fullScreenSlideEnabled = true;
        private boolean doubleTapEnabled = false;

        public GestureConfig build() {
            return new GestureConfig(this);
        }
    }
}
