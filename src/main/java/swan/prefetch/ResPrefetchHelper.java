/*
 * Turns task descriptors into configured executor tasks placed on a queue. The lazily created
 * single instance builds the queue and a type-to-class map, then fills the map from the prototypes
 * in PrefetchTaskList. schedule looks up the descriptor's type, instantiates the registered class
 * reflectively, passes the descriptor in through a builder and enqueues the result. Types with no
 * registered class are dropped without notice.
 */
package swan.prefetch;

import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

import swan.api.inject.provider.ListHolder;
import app.AppConfig;
import swan.prefetch.queue.DefaultTaskQueue;
import swan.prefetch.queue.TaskQueue;
import swan.prefetch.task.PrefetchTask;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * prefetch资源的helper类
 * <p>
 * ResPrefetchHelper.getInstance().schedule(task);
 * <p>
 * task注册，调度的助手类
 */
public class ResPrefetchHelper {
    public static final String TAG = "SwanResPrefetchHelper";
    public static boolean DEBUG = AppConfig.DEBUG;

    /**
     * The instance is created only when getInstance first touches this class, and class
     * initialization runs just once.
     */
    public static class InstanceHolder {
        public static ResPrefetchHelper instance = new ResPrefetchHelper();
    }

    public static ResPrefetchHelper getInstance() {
        return InstanceHolder.instance;
    }

    public TaskQueue<app.prefetch.task.PrefetchTask> taskStore;

    public Map<ResType, Class<? extends app.prefetch.task.PrefetchTask>> taskClasses;

    public ResPrefetchHelper() {
        this.taskStore = new DefaultTaskQueue();
        this.taskClasses = new ConcurrentHashMap<>();

        // Runs after both fields exist, since registration writes into taskClasses.
        this.loadTasks();
    }

    /**
     * 加载自定义的 task 列表
     */
    private void loadTasks() {
        PrefetchTaskList list = new PrefetchTaskList();

        ListHolder<app.prefetch.task.PrefetchTask> tasks = list.tasks;
        if (tasks == null) return;

        // Only each prototype's class is kept; a later prototype whose type is already registered
        // is ignored.
        for (app.prefetch.task.PrefetchTask task : tasks.getList()) {
            this.registerTask(task.getResType(), task.getClass());
        }
    }

    /**
     * 负责把类型转化成实体类
     */
    private app.prefetch.task.PrefetchTask createTask(ResType type) {
        if (type == ResType.NONE) return null;

        Class<? extends app.prefetch.task.PrefetchTask> taskClass = taskClasses.get(type);
        if (taskClass == null) return null;

        try {
            // Needs an accessible no-argument constructor; any failure yields null, so the task is
            // skipped.
            return taskClass.newInstance();
        } catch (Throwable e) {
            if (DEBUG) e.printStackTrace();
        }
        return null;
    }

    public void registerTask(ResType type, Class<? extends app.prefetch.task.PrefetchTask> taskClass) {
        if (type == ResType.NONE || taskClass == null) {
            return;
        }
        if (DEBUG) {
            String message = "register a task - " + taskClass.getSimpleName();
        }
        // can't replace
        if (taskClasses.containsKey(type)) {
            return;
        }
        taskClasses.put(type, taskClass);
    }

    /**
     * 暴露给外部调用者做一个任务安排
     */
    public void schedule(PrefetchTask task) {
        if (task == null) return;
        // The descriptor supplies the type and becomes the builder's resource; the created task is
        // what gets queued.
        app.prefetch.task.PrefetchTask task2 = createTask(task.getType());
        if (task2 != null) {
            app.prefetch.task.PrefetchTask.TaskBuilder builder = app.prefetch.task.PrefetchTask.newBuilder();
            builder.setResource(task);
            task2.configure(builder);
            this.taskStore.schedule(task2);
        }
    }

    /**
     * A null or empty collection does nothing; null elements are skipped by schedule.
     */
    public void scheduleAll(Collection<PrefetchTask> tasks) {
        if (tasks != null && tasks.size() > 0) {
            for (PrefetchTask task : tasks) {
                this.schedule(task);
            }
        }
    }
}
