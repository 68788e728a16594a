/*
 * Interface that takes log files tagged with product line and type, and has a parameterless
 * upload.
 */
package anr.report;

import java.io.File;
import java.util.List;

public interface LogUploader {

    void addFiles(List<File> files, String productLine, String type);

    void upload();
}
