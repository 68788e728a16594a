/*
 * Three parameterless initialization hooks for a view; nothing here enforces their call order.
 */
package app.ui.base;

public interface InitializableView {

    void initParam();

    void initViewObservable();

    void initData();

}
