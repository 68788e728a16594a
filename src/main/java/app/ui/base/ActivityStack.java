/*
 * Keeps app-wide records of Activities and Fragments in two static stacks, so every ActivityStack
 * object, including the lazily created shared instance, works on the same state. Each stack is
 * created on its first push. Before that, the null-checking readers report empty or null, while
 * the other methods dereference the stack directly. Finishing an Activity only calls finish on it
 * and leaves its entry in place, so callers remove it themselves or empty the stack through
 * finishAllActivities or finishAllSafely.
 */
package app.ui.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Stack;

/**
 * app内Actitiy栈
 */
public class ActivityStack {

    /**
     * Null until the first pushActivity; the top is the last element added.
     */
    public static Stack<Activity> activityStack;
    public static Stack<Fragment> fragmentStack;
    public static ActivityStack instance;

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public static ActivityStack getInstance() {
        // Created on first call; because all state is static, any instance sees the same stacks.
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public static Stack<Fragment> getFragmentStack() {
        return fragmentStack;
    }

    /**
     * 压入新的Activity到栈中去
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are kept, so an Activity pushed twice occupies two entries.
        activityStack.add(activity);
    }

    /**
     * 获取栈顶的Activity
     */
    public Activity getTopActivity() {
        // Throws NoSuchElementException on an empty stack, and NullPointerException if nothing was
        // ever pushed.
        return activityStack.lastElement();
    }

    /**
     * 从Activity栈中移除指定Activity
     */
    public void removeActivity(Activity activity) {
        if (null != activity) {
            // Stack.remove drops only the first occurrence, counting from the bottom.
            activityStack.remove(activity);
        }
    }

    /**
     * 结束当前栈顶Activity
     */
    public void finishTopActivity() {
        finishActivity(activityStack.lastElement());
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // Size is read once; finishActivity never touches the stack, so the indices stay valid
        // during the loop.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                finishActivity(activityStack.get(i));
            }
        }
        // Empties the stack whether or not each finish call took effect.
        activityStack.clear();
    }

    /**
     * 判断是否有任何activity在堆栈中
     */
    public boolean hasActivities() {
        return activityStack != null ? !activityStack.isEmpty() : false;
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Skips activities already finishing so finish is not requested twice.
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 将一个fragment压入堆栈中去
     */
    public void pushFragment(Fragment fragment) {
        if (fragmentStack == null) {
            fragmentStack = new Stack<Fragment>();
        }
        fragmentStack.add(fragment);
    }

    /**
     * 获取stack中栈顶的fragment
     */
    public Fragment getTopFragment() {
        // Returns null before the first push, but throws NoSuchElementException once the stack
        // exists and is empty.
        return fragmentStack != null ? fragmentStack.lastElement() : null;
    }

    /**
     * 判断是否有任何fragment存于堆栈中
     */
    public boolean hasFragments() {
        return fragmentStack != null ? !fragmentStack.isEmpty() : false;
    }

    /**
     * 结束第一个属于指定类的Activity
     */
    public void finishActivityOfClass(Class<?> cls) {
        // Scans oldest first and matches the exact class only, not subclasses; the matched
        // Activity stays in the stack.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 从堆栈中移除一个指定的fragment
     */
    public void removeFragment(Fragment fragment) {
        if (null != fragment) {
            fragmentStack.remove(fragment);
        }
    }

    /**
     * 获取第一个属于指定类的Activity
     */
    public Activity getActivityOfClass(Class<?> cls) {
        // Same oldest-first, exact-class match as finishActivityOfClass; null when nothing matches
        // or no stack exists.
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 安全删除所有的activity,通过try-catch
     */
    public void finishAllSafely() {

        try {
            finishAllActivities();
        } catch (Exception e) {
            // If finishing throws partway, the stack is still emptied, so later pushes start from
            // nothing.
            activityStack.clear();
            e.printStackTrace();
        }
    }

}
