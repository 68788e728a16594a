package app.common.callback;

import com.baidu.kc.framework.binding.command.BindingAction;

/**
 * A single no-argument action; each preview task binds one view model method, so it is also the
 * BindingAction of the command that runs it.
 */
public interface Callback2 extends BindingAction {
    void call();
}
