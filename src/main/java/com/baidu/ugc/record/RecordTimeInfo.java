package com.baidu.ugc.record;

import java.io.Serializable;

/**
 * UGC视频时长相关信息
 */
public class RecordTimeInfo implements Serializable {

    /**
     * 视频实际长度 非编辑长度 多段视频叠加长度
     */
    public int videoLength = 0;

    /**
     * 真实物理视频的长度 所有分段拼接长度
     */
    public int videoTrueLength = 0;

    /**
     * 视频播放速率 默认为1 慢动作小于1
     */
    public float speed = 1;

    /**
     * 构造
     *
     * @param videoLength     动态 对应原始时长 录制完成为总录制时间
     * @param videoTrueLength 视频实际地址的时长
     */
    public RecordTimeInfo(int videoLength, int videoTrueLength, float speed) {
        // Fields are reset to their defaults first; speed then keeps 1 unless the argument passes
        // the check below.
        this.videoLength = 0;
        this.videoTrueLength = 0;
        this.speed = 1;

        // Zero, negative or NaN speed fails this test and leaves speed at 1.
        if (speed > 0) {
            this.speed = speed;
        }

        this.videoLength = videoLength;
        this.videoTrueLength = videoTrueLength;
    }

}
