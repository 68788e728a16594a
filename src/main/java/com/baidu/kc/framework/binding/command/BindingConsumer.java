package com.baidu.kc.framework.binding.command;

/**
 * A command body that takes the value the bound view hands over, such as the changed text.
 */
public interface BindingConsumer<T> {

    void call(T t);
}
