package app.database.helper;

/**
 * 数据操作的基类：可把自身交给DbManager，或直接执行一个操作
 */
public abstract class DbCallback {
    /**
     * Passes this object to DbManager.postCallback rather than running it now.
     */
    public void register() {
        DbManager.getInstance().postCallback(this);
    }

    /**
     * 直接执行一个数据操作
     *
     * @param operation 具体的操作
     * @return DbManager返回的结果
     */
    public long execute(DbOperation2 operation) {
        return DbManager.getInstance().execute(operation);
    }

    public abstract void performOperation();
}
