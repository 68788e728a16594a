/*
 * Shows the video production screen by setting its layout inside the base titled activity, with no
 * further logic.
 */
package com.baidu.baike.activity.video.production;

import android.os.Bundle;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseTitleActivity;

public class VideoProductionActivity extends BaseTitleActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_production);
	}
}
