/*
 * Forwards a view click to the held TitleBarFragment's onBackClick, passing the clicked view
 * along.
 */
package app.ui.base;

import android.view.View;

/**
 * 将点击事件转发给 TitleBarFragment
 */
public final class ViewClickListener implements View.OnClickListener {

    public TitleBarFragment helper;

    public ViewClickListener(TitleBarFragment helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // The helper field is read on each click.
        helper.onBackClick(v);
    }

}
