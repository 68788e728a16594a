package app.core.task;

/**
 * 一个可交给线程执行的任务
 */
public abstract class TaskBase implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
