package com.baidu.ar.core.detector;

/**
 * 检测器基础接口 所有检测器，直接或间接实现该抽象方法；
 */
public interface IDetector {

    /**
     * 启动检测器，检测器启动后调用回调返回检测器的启动结果
     *
     * @param source 检测器可读取的数据源
     */
    void setup(DetectorSource source, DetectorCallback callback);

    /**
     * Detector identity; ResultModel carries such a name.
     */
    String getName();

    /**
     * 设置初始化参数
     *
     * @param param 用于初始化检测器的参数
     */
    void setInitParam(Object param);

    /**
     * 执行检测
     *
     * @param params 执行检测的所需参数
     */
    void detect(DetectParams params);

    boolean isAsyncCallback();

    /**
     * Counterpart of setup.
     */
    void release();
}
