package app.database.helper;

/**
 * 数据操作的基类：可把自身交给DbOperator，或直接执行一个操作
 */
public abstract class DbOperation {
    /**
     * Passes this object to DbOperator.postCallback rather than running it now.
     */
    public void register() {
        DbOperator.getInstance().postCallback(this);
    }

    /**
     * 直接执行一个数据操作
     *
     * @param operation 具体的操作
     * @return DbOperator返回的结果
     */
    public long execute(BaseOperation operation) {
        return DbOperator.getInstance().execute(operation);
    }

    public abstract void performOperation();
}
