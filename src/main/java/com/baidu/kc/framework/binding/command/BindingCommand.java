package com.baidu.kc.framework.binding.command;

/**
 * What a layout binds to a view event: an action without an argument, or a consumer of the value
 * the view hands over. A command built with one of them ignores calls meant for the other.
 */
public class BindingCommand<T> {
    public BindingAction execute;
    public BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /**
     * Kotlin's `BindingCommand<Any> { ... }`: a lambda without parameters is an action. Kotlin
     * prefers this constructor to converting the lambda to either interface, which is ambiguous.
     */
    public BindingCommand(kotlin.jvm.functions.Function0<kotlin.Unit> execute) {
        this.execute = execute::invoke;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
