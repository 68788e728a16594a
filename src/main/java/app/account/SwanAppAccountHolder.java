/*
 * Lazily creates one shared SwanAppAccount with double-checked locking; the volatile field makes
 * the finished instance visible to other threads.
 */
package app.account;

public class SwanAppAccountHolder {

    public static volatile SwanAppAccount instance;

    public static SwanAppAccount getInstance() {
        if (instance == null) {
            synchronized (SwanAppAccountHolder.class) {
                if (instance == null) {
                    instance = new SwanAppAccount();
                }
            }
        }
        return instance;
    }

}
