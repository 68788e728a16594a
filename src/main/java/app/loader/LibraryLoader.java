package app.loader;

/**
 * 动态库的加载
 */
public interface LibraryLoader {

    // 对应调用 System.load()
    void load(String path) throws Throwable;

    // 对应调用 System.loadLibrary()
    void loadLibrary(String libName) throws Throwable;

}
