/*
 * Stand-in for the maker's storage library: a file operation whose data is text (UTF-8).
 */
package com.baidu.storage.opertion;

import java.nio.charset.StandardCharsets;

public class StorageString extends StorageFile {

    public StorageString(String path, String name, StorageAction action) {
        super(path, name, action);
    }

    public String getContent() {
        byte[] data = getData();
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public void setContent(String content) {
        setData(content == null ? null : content.getBytes(StandardCharsets.UTF_8));
    }
}
