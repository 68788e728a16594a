package com.baidu.ugc.utils;

import com.baidu.ugc.ar.duar.EffectItem;

/**
 * What the capture screen's tool column (EffectToolsView) and its record panel ask of the screen.
 */
public interface EffectToolsListener {

    /** the beauty entry: open the effect panel */
    void showArEffectPanel();

    /** the record-audio switch */
    void setAudioEnabled(boolean isAudioEnabled);

    /** the question entry: show or hide the question */
    void toggleQuestion();

    /** the speed entry */
    void onRecordViewClicked();

    /** opens the filter panel on AR devices; true when it did */
    boolean handleArDeviceMonitor();

    void onZoomChanged(float distance);

    void onMusicClicked();

    void applyMaxDuration();

    void onCountDownFinished();
}
