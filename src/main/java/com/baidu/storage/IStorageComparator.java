package com.baidu.storage;

import java.io.File;

/**
 * @ClassName: IStorageComparator
 * @Description:Storage相关业务特殊需求
 */
public interface IStorageComparator {

    /**
     * 返回判断该文件是否继续存储
     */
    boolean compare(File file);
}
