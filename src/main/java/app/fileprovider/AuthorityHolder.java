/*
 * Lazily creates and hands out one shared FileProviderAuthority.
 */
package app.fileprovider;

/**
 * FileProvider 统一的 Authority 管理类
 */
public class AuthorityHolder {

    public static volatile FileProviderAuthority instance;

    public static FileProviderAuthority getInstance() {
        if (instance == null) {
            synchronized (AuthorityHolder.class) {
                // Rechecked inside the lock: a thread that waited may find another thread already
                // created it.
                if (instance == null) {
                    instance = new FileProviderAuthority();
                }
            }
        }

        return instance;
    }

}
