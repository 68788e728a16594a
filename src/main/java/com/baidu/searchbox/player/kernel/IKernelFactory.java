package com.baidu.searchbox.player.kernel;

import androidx.annotation.NonNull;

/**
 * 内核创建工厂
 *
 */
public interface IKernelFactory {

    /**
     * 创建播发内核
     *
     * @param kernelType 播放内核类型
     * @return 某一种播放内核实体
     */
    @NonNull
    AbsVideoKernel create(@NonNull String kernelType);
}
