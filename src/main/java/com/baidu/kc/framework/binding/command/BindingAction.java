package com.baidu.kc.framework.binding.command;

/**
 * A command body that takes no argument, run when a bound view fires its BindingCommand.
 */
public interface BindingAction {

    void call();
}
