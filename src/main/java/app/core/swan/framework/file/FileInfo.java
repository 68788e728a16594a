package app.core.swan.framework.file;

/**
 * One file an app saved: its path as the page names it, its size in bytes and when it was saved
 * (seconds).
 */
public class FileInfo {
    public final String filePath;
    public final long size;
    public final long createTime;

    public FileInfo(String filePath, long size, long createTime) {
        this.filePath = filePath;
        this.size = size;
        this.createTime = createTime;
    }
}
