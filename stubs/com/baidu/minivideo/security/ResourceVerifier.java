// Stand-in for the maker's resource signature check (com.baidu.minivideo.security), not served: the
// signature scheme is the maker's; here a resource passes when it is there and not empty.
package com.baidu.minivideo.security;

import java.io.File;

public class ResourceVerifier {
    public static boolean verify(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            String[] children = file.list();
            return children != null && children.length > 0;
        }
        return file.isFile() && file.length() > 0;
    }
}
