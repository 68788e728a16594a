/*
 * A FileStreamLoader for one file that adds only a fixed toString label. All loading behavior
 * comes from the superclass.
 */
package app.fileloader;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * SwanCore 文件加载器
 */
public class SwanCoreFileLoader extends FileStreamLoader {
    public SwanCoreFileLoader(@NonNull File file) {
        super(file);
    }

    @NonNull
    @Override
    public String toString() {
        return "SwanCoreFileLoader";
    }
}
