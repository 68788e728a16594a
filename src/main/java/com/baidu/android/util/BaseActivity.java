/*
 * Base activity that binds annotated layout, views and listeners on create and retries the missing
 * ones on each resume. It registers itself with the shared state manager on create and unregisters
 * on destroy. It is marked as top activity only between resume and pause.
 */
package com.baidu.android.util;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.baidu.android.util.internal.ApplicationStateManager;

import java.lang.reflect.Field;

public class BaseActivity extends FragmentActivity{
	
	private final static ApplicationStateManager asm = ApplicationStateManager.getInstance();
	
	Field[] failedFileds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Annotation.doCreate(this);
		asm.addActivity(this);
		CommonUtil.init(getApplication());
	}

	@Override
	protected void onDestroy() {
		asm.removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		asm.setTopActivity(null);
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so views that only exist after onCreate are bound by then,
		// for example a layout set by a subclass after super.onCreate.
		reroadFields();
		super.onResume();
		asm.setTopActivity(this);
	}

	protected void reroadFields() {
		Annotation.reroadFields(this);
	}

}
