/*
 * Callbacks an indicator receives to attach to and follow a ViewFlow.
 */
package com.baidu.baike.home.widget;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	void setViewFlow(ViewFlow view);

	void onScrolled(int h, int v, int oldh, int oldv);
}
