/*
 * Holds a target file, raw bytes and an append flag; the byte array is stored by reference.
 */
package app.logging.core.payload;

import java.io.File;

public class FileUpload {
    public File file;
    public boolean append;
    public byte[] data;

    public FileUpload(File file, boolean append, byte[] data) {
        this.file = file;
        this.append = append;
        this.data = data;
    }
}
