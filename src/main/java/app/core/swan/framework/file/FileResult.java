package app.core.swan.framework.file;

import java.util.List;

/**
 * The outcome of one file operation: code 0 and what it read, or a failure code and the message
 * the page gets ("writeFile:fail no such file or directory, ...").
 */
public class FileResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = 1001;

    public int code;
    public String message;
    /**
     * Text results: the text read, the names in a directory, or the path a file was saved under.
     */
    public List<String> result;
    public byte[] bytes;
    public FileStats stats;
    public List<FileInfo> fileList;
    public long size;
    public String digest;

    public static FileResult success() {
        FileResult fileResult = new FileResult();
        fileResult.code = CODE_SUCCESS;
        return fileResult;
    }

    public static FileResult fail(String message) {
        FileResult fileResult = new FileResult();
        fileResult.code = CODE_FAIL;
        fileResult.message = message;
        return fileResult;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
