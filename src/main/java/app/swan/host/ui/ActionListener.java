package app.swan.host.ui;

/**
 * 菜单操作监听接口
 *
 */
public interface ActionListener {
    /**
     * 重置操作回调
     */
    void onReset();

    /**
     * 选择操作回调
     *
     * @param option 选择的选项
     */
    void onSelect(String option);
}
