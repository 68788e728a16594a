/*
 * Runs the settings screen, where each change is written straight to stored preferences through
 * PreferenceHelper under the keys "font_size", "pic_setting", "is_offline_first" and
 * "is_auto_cache_wifi". onCreate sets the layout and logs a stat event, then calls initView,
 * bindMoreTools, initFontSizeSetting and initPicSetting in that order. initView restores the two
 * checkboxes and attaches their listeners. bindMoreTools looks up the radio buttons and wires them
 * and their title views. The two init methods then show the stored font size and picture mode by
 * clicking the matching radio button.
 */
package com.baidu.baike.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.R;
import com.baidu.baike.base.ui.SlidingBackAcitivity;
import com.baidu.baike.common.Config;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.lemma.DownloadLemmaTask;
import com.baidu.mobstat.StatService;

public class SettingActivity extends SlidingBackAcitivity {
	// 正文显示设置
	RadioButton fontSmallRadioButton; // 字号小
	RadioButton fontMediumRadioButton; // 字号中
	RadioButton fontLargeRadioButton; // 字号大
	// 图片显示设置
	RadioButton nopicRadioButton; // 无图模式
	RadioButton goodpicRadioButton; // 优图模式
	RadioButton autopicRadioButton; // 自动模式
	// 离线功能设置
	private CheckBox mIsOfflineFirstCheck; // 是否离线优先
	private CheckBox mIsAutoCacheWifiCheck; // 是否Wifi自动缓存

	/**
	 * Saves the new offline-first state and logs "1" or "0" for on or off.
	 */
	CompoundButton.OnCheckedChangeListener offlineFirstCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(final CompoundButton buttonView,
				final boolean isChecked) {
			// 设置是否离线优先
			PreferenceHelper.getInstance(SettingActivity.this).putBoolean(
					"is_offline_first", isChecked);
			StatService.onEvent(getApplicationContext(), "setOfflineFirst", isChecked ? "1" : "0");
		}
	};

	CompoundButton.OnCheckedChangeListener autoCacheCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(final CompoundButton buttonView,
				final boolean isChecked) {
			// 设置是否Wifi自动缓存
			PreferenceHelper.getInstance(SettingActivity.this).putBoolean(
					"is_auto_cache_wifi", isChecked);

			// A download starts only when the option is turned on, no download task is already
			// running and the device is online. Turning the option off starts nothing and leaves a
			// running task alone.
			if (isChecked && !DownloadLemmaTask.hasRunningTask() && CommonUtil.isInternetConnected()) {
				new DownloadLemmaTask(getApplicationContext()).execute(new Integer[]{0});
			}
			StatService.onEvent(getApplicationContext(), "setAutoDownMyBaike",
					isChecked ? "1" : "0");
		}
	};

	// 图片模式和字号设置
	private void bindMoreTools() {
		nopicRadioButton = (RadioButton) findViewById(R.id.no_pic);
		goodpicRadioButton = (RadioButton) findViewById(R.id.good_pic);
		autopicRadioButton = (RadioButton) findViewById(R.id.auto_pic);

		// Maps the clicked view's id to a Config picture constant and saves it under
		// "pic_setting". An id that matches none of the branches saves nothing.
		View.OnClickListener picModeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PreferenceHelper pre = PreferenceHelper
						.getInstance(SettingActivity.this);
				if (v.getId() == R.id.no_pic || v.getId() == R.id.no_pic_title) {
					pre.putInt("pic_setting", Config.PIC_SETTING_NO);
				} else if (v.getId() == R.id.good_pic
						|| v.getId() == R.id.good_pic_title) {
					pre.putInt("pic_setting", Config.PIC_SETTING_FULL);
				} else if (v.getId() == R.id.auto_pic
						|| v.getId() == R.id.auto_pic_title) {
					pre.putInt("pic_setting", Config.PIC_SETTING_AUTO);
				}
			}
		};
		nopicRadioButton.setOnClickListener(picModeListener);
		goodpicRadioButton.setOnClickListener(picModeListener);
		autopicRadioButton.setOnClickListener(picModeListener);

		fontSmallRadioButton = (RadioButton) findViewById(R.id.font_size_small);
		fontMediumRadioButton = (RadioButton) findViewById(R.id.font_size_medium);
		fontLargeRadioButton = (RadioButton) findViewById(R.id.font_size_large);

		// Font size is saved as code 1, 2 or 3 for small, medium or large. initFontSizeSetting
		// reads the same codes back.
		View.OnClickListener fontSizeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PreferenceHelper pre = PreferenceHelper
						.getInstance(SettingActivity.this);
				if (v.getId() == R.id.font_size_small
						|| v.getId() == R.id.font_size_small_title) {
					pre.putInt("font_size", 1);

				} else if (v.getId() == R.id.font_size_medium
						|| v.getId() == R.id.font_size_medium_title) {
					pre.putInt("font_size", 2);

				} else if (v.getId() == R.id.font_size_large
						|| v.getId() == R.id.font_size_large_title) {
					pre.putInt("font_size", 3);

				}
			}
		};
		fontSmallRadioButton.setOnClickListener(fontSizeListener);
		fontMediumRadioButton.setOnClickListener(fontSizeListener);
		fontLargeRadioButton.setOnClickListener(fontSizeListener);

		// Tapping a title calls performClick on its radio button, so the radio's own listener
		// saves the choice. The toast appears only on this path, not when the radio itself is
		// tapped.
		findViewById(R.id.no_pic_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nopicRadioButton.performClick();
				Toast.makeText(SettingActivity.this, R.string.pic_mode_close_tip, Toast.LENGTH_SHORT).show();
			}
		});
		findViewById(R.id.good_pic_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goodpicRadioButton.performClick();
				Toast.makeText(SettingActivity.this, R.string.pic_mode_open_tip, Toast.LENGTH_SHORT).show();
			}
		});
		findViewById(R.id.auto_pic_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				autopicRadioButton.performClick();
				Toast.makeText(SettingActivity.this, R.string.pic_mode_auto_tip, Toast.LENGTH_SHORT).show();
			}
		});
		// The font title views forward the tap the same way but show no toast.
		findViewById(R.id.font_size_small_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fontSmallRadioButton.performClick();
			}
		});
		findViewById(R.id.font_size_medium_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fontMediumRadioButton.performClick();
			}
		});
		findViewById(R.id.font_size_large_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fontLargeRadioButton.performClick();
			}
		});
	}

	/**
	 * With nothing stored, the default is 2, so the medium button is clicked. For example, a
	 * stored 3 clicks the large button, and its listener writes 3 back again. A value outside 1 to
	 * 3 clicks no button.
	 */
	private void initFontSizeSetting() {
		int fontSize = PreferenceHelper.getInstance(this).getInt("font_size", 2);
		if(fontSize==1) fontSmallRadioButton.performClick();
		if(fontSize==2) fontMediumRadioButton.performClick();
		if(fontSize==3) fontLargeRadioButton.performClick();
	}

	/**
	 * Needs bindMoreTools to have run first, or the radio fields are still null. A performClick
	 * here fires only the radio listener, so no toast is shown.
	 */
	private void initPicSetting() {
		int picSetting = PreferenceHelper.getInstance(this).getInt("pic_setting", Config.PIC_SETTING_AUTO);
		if(picSetting==Config.PIC_SETTING_NO) nopicRadioButton.performClick();
		if(picSetting==Config.PIC_SETTING_FULL) goodpicRadioButton.performClick();
		if(picSetting==Config.PIC_SETTING_AUTO) autopicRadioButton.performClick();
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Each checkbox is set before its listener is attached, so restoring the stored state neither
	 * saves it again nor starts a download. When nothing is stored, offline-first defaults to
	 * false and Wifi auto-cache defaults to true.
	 */
	@Override
	protected void initView() {
		PreferenceHelper pre = PreferenceHelper.getInstance(SettingActivity.this);
		mIsOfflineFirstCheck = (CheckBox) findViewById(R.id.offline_first_checkbox);
		mIsOfflineFirstCheck.setChecked(pre.getBoolean("is_offline_first", false));
		mIsOfflineFirstCheck.setOnCheckedChangeListener(offlineFirstCheckedChangeListener);
		mIsAutoCacheWifiCheck = (CheckBox) findViewById(R.id.auto_cache_wifi_checkbox);
		mIsAutoCacheWifiCheck.setChecked(pre.getBoolean("is_auto_cache_wifi", true));
		mIsAutoCacheWifiCheck.setOnCheckedChangeListener(autoCacheCheckedChangeListener);
		findViewById(R.id.bar_back_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The order of these calls matters: bindMoreTools assigns the radio fields that
	 * initFontSizeSetting and initPicSetting click.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		StatService.onEvent(this, "setting", "setting");
		initView();
		bindMoreTools();
		initFontSizeSetting();
		initPicSetting();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
