/*
 * Handles choices from the settings panel that KsControllerView opens. A timing value, read as a
 * percentage, sets the player's playback speed, marks that speed as selected in the video's
 * settings model, and is reported as a click.
 */
package com.baidu.kc.library.bellenex.controller;

import com.baidu.kc.library.bellenex.extraview.SettingsExtraView;

import app.player.clarity.SpeedModes;
import app.player.model.PlayerInfo;
import app.player.stats.PlayerStatistics;

public class SpeedSettingListener implements SettingsExtraView.Listener {

    /**
     * The controller's fields are read at each callback, so a player or model set later still
     * applies.
     */
    public final KsControllerView controller;

    public SpeedSettingListener(KsControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onSpeedSelected(int speed) {
    }

    @Override
    public void onTimingSelected(int timing) {
        // timing is a percentage: 150 becomes speed 1.5.
        float factor = timing / 100.0F;
        if (controller.mediaPlayer != null) {
            controller.mediaPlayer.setSpeed(factor);
        }

        /*Remember the selected speed in the settings model*/
        if (!PlayerInfo.isInvalid(controller.videoModel) && controller.videoModel.settings != null) {
            controller.videoModel.settings.speedModes = SpeedModes
                    .markSelected(controller.videoModel.settings.speedModes, timing);
        }

        // Reported even with no player or valid model, using the raw percentage, e.g. "150".
        PlayerStatistics.reportClick(controller.videoModel, "player_speed", "speed_label", String.valueOf(timing));

    }
}
