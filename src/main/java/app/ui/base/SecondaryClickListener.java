/*
 * Forwards a view click to the held BaseTitleActivity's onRightClick, passing the clicked view
 * along.
 */
package app.ui.base;

import android.view.View;

import com.baidu.kc.framework.base.BaseTitleActivity;

/**
 * 将点击事件转发给 BaseTitleActivity
 */
public final class SecondaryClickListener implements View.OnClickListener {

    public BaseTitleActivity activity;

    public SecondaryClickListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
               // The activity field is read on each click, so replacing it redirects later clicks.
               activity.onRightClick(v);
    }

}
