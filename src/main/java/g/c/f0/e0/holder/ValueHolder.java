/*
 * Holds one value that can be set with chaining and read only once, because reading returns the
 * value and clears the field to null.
 */
package g.c.f0.e0.holder;

/**
 * 值持有者
 */
public class ValueHolder<T> {
    public T value;

    /**
     * 构造方法
     */
    public ValueHolder() {
    }

    /**
     * 接口
     * 会自动创建一个ValueHolder实例
     */
    public static <T> ValueHolder<T> create() {
        return new ValueHolder<>();
    }

    /**
     * 接口：设置实例的当前值
     * 保存当前值
     */
    public ValueHolder<T> setValue(T value) {
        this.value = value;
        return this;
    }

    /**
     * 接口：得到存储的值
     * 释放当前值
     */
    public T getValue() {
        T held = value;
        value = null; //上面已经把value得到了，这里置为null，表示已经拿了值，然后就把原来的值释放掉了
        return held;
    }
}
