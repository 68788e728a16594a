/*
 * Base activity that runs a fixed chain of init hooks each time content is set, and marks itself
 * destroyed on teardown. Subclasses override the empty hooks instead of placing setup in onCreate.
 */
package com.baidu.ugc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class SuperActivity extends Activity {

  /**
   * Set to true at the start of onDestroy, before platform teardown, so later checks can see the
   * activity is going away.
   */
  public boolean destroyed = false;


  /*                  ----------------- 生命周期 --------------             */


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    initAfterContentSet();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    initAfterContentSet();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    initAfterContentSet();
  }

  /**
   * Runs from every setContentView overload, so setting content twice runs all hooks again. The
   * order handleIntent, initViews, initData2, initListeners means views exist before data and
   * listeners use them.
   */
  private void initAfterContentSet() {
    handleIntent(getIntent());
    initViews();
    initData2();
    initListeners();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public void onDestroy() {
    destroyed = true;
    super.onDestroy();
  }


  /*
   *               ----------------- 初始化 ----------------
   */


  public void handleIntent(Intent intent) {

  }

  public void initViews() {

  }

  public void initListeners() {

  }

  public void initData2() {

  }


  /*
   *                  ----------------- util ------------------
   */

  public Activity getActivity() {
    // Returns this activity. BaseActivity uses it for stack registration and the tint helper.
    return this;
  }
}
