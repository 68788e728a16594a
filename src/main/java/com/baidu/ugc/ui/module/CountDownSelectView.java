/*
 * Image button that cycles through three capture-delay choices. Each selectNext advances the
 * index, wrapping back to the first choice. It then stores the matching delay in the shared
 * CaptureDelayConfig and shows the matching drawable, so the icon and the stored delay always
 * change together.
 */
package com.baidu.ugc.ui.module;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.utils.CaptureDelayConfig;

public class CountDownSelectView extends AppCompatImageView {
    public int[] delayOptions;
    public int selectedIndex = 0;

    public CountDownSelectView(Context context) {
        this(context, null);
    }

    public CountDownSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownSelectView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        delayOptions = new int[]{
                ResourceIds.DrawableRes.ic_record_time,
                ResourceIds.DrawableRes.ic_record_timethree,
                ResourceIds.DrawableRes.ic_record_timesix
        };
        // Construction also resets the shared delay to zero seconds.
        resetToFirst();
    }

    public void selectNext() {
        if (delayOptions == null || delayOptions.length == 0) {
            return;
        }

        // With three options the index steps 0, 1, 2, then wraps back to 0.
        if (delayOptions != null && delayOptions.length > 0 && selectedIndex + 1 < delayOptions.length) {
            selectedIndex++;
        } else {
            selectedIndex = 0;
        }
        updateDelayIcon();
    }

    public void resetToFirst() {
        if (delayOptions != null && delayOptions.length > 0) {
            selectedIndex = 0;
            updateDelayIcon();
        }
    }

    private void updateDelayIcon() {
        // The delay is written before the icon changes; the display view reads this value when a
        // capture is requested.
        CaptureDelayConfig.setDelaySeconds(getDelayTime());
        setBackgroundResource(delayOptions[selectedIndex]);
    }

    private int getDelayTime() {
        int delayTime = 0;
        // Indexes 0, 1 and 2 map to 0, 3 and 6 seconds; any other index gives 0.
        switch (selectedIndex) {
            case 0:
                delayTime = 0;
                break;
            case 1:
                delayTime = 3;
                break;
            case 2:
                delayTime = 6;
                break;
        }
        return delayTime;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }
}
