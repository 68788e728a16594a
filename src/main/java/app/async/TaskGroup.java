/*
 * Abstract BdRunnable holding a mutable list of BdRunnable tasks that callers can append to,
 * replace, or read and change directly.
 */
package app.async;

import com.baidu.browser.core.async.BdRunnable;

import java.util.ArrayList;
import java.util.List;

public abstract class TaskGroup extends BdRunnable{
    public List<BdRunnable> tasks = new ArrayList<>();

    public void addTasks(List<BdRunnable> tasks){
        this.tasks.addAll(tasks);
    }

    public void setTasks(List<BdRunnable> tasks){
        // Copying before clear keeps setTasks(getTasks()) from emptying the list, since both would
        // be the same object.
        List<BdRunnable> copy = new ArrayList<>(tasks);
        this.tasks.clear();
        this.tasks.addAll(copy);
    }

    public List<BdRunnable> getTasks(){return tasks;}

    public TaskGroup(){
        super();
    }
    public TaskGroup(TaskListener listener){
        super(listener);
    }

}
