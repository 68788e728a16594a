package swan.download.pms;

import swan.pms.http.task.core.TaskListener;

/**
 * PMS 任务的监听：即 TaskListener，以 PmsStatsHelper 预加载的名字
 */
public interface PmsTaskListener extends TaskListener {
}
