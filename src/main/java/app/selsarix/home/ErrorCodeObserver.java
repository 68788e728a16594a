/*
 * Casts each observed value to ErrorCode and passes it to handleErrorCode, which shows the content
 * view only on SUCCESS and the error view otherwise.
 */
package app.selsarix.home;

import androidx.lifecycle.Observer;

import com.baidu.kc.network.ErrorCode;

public final class ErrorCodeObserver implements Observer {
    public SpecialHomeFragment owner;

    public ErrorCodeObserver(SpecialHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        owner.handleErrorCode((ErrorCode)obj);
    }
}
