/*
 * Forwards a view click to the held BaseTitleActivity's onBackClick, passing the clicked view
 * along.
 */
package app.ui.base;

import android.view.View;

import com.baidu.kc.framework.base.BaseTitleActivity;

/**
 * 将点击事件转发给 BaseTitleActivity
 */
public final class BackClickListener implements View.OnClickListener {

    public BaseTitleActivity activity;

    public BackClickListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The public field is read at click time, so reassigning it redirects later clicks.
        activity.onBackClick(v);
    }

}
