package com.baidu.kc.library.bellenex.model;

import java.util.List;

/**
 * 播放器设置面板数据: 倍速、定时关闭与清晰度选项.
 */
public class KsPlayerSettingsModel {

    public List<KsPlayerSpeedMode> speedModes;

    public List<BelleNexTimingMode> timingModes;

    public List<BelleNexClarityMode> clarityModes;

    /**
     * One option of the settings panel: value is the button's tag, selected colours it.
     */
    public static class BelleNexSettingModeBase {
        public String title;
        public int value;
        public boolean selected;
    }

    /**
     * value is the speed in percent: 100 is 1X.
     */
    public static class KsPlayerSpeedMode extends BelleNexSettingModeBase {
    }

    /**
     * value 0 is no timer, 1 stops at the end of the video, 2 to 4 after 30, 60 or 90 minutes.
     */
    public static class BelleNexTimingMode extends BelleNexSettingModeBase {
    }

    /**
     * value is the clarity id (ClarityHelper), title its name.
     */
    public static class BelleNexClarityMode extends BelleNexSettingModeBase {
    }
}
