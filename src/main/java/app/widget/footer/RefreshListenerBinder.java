/*
 * bindRefreshListener takes a header and a listener and does nothing with either.
 */
package app.widget.footer;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;

public final class RefreshListenerBinder {

    public static void bindRefreshListener(VSRecyclerView.RefreshHeader footer, VSRecyclerView.OnRefreshCompleteListener listener) {
        // 默认空实现
    }
    
}
