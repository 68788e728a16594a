/*
 * Integer codes for screens to open (1000–1002) and actions (3000–3003), with the Chinese comments
 * naming each one.
 */
package com.baidu.baike.common.message;

public class MessageType {

    //跳转到登录界面
    public static final int LAUNCH_LOGIN = 1001;

    //跳转到视频详情界面
    public static final int LAUNCH_VIDEO_DETAIL = 1000;

    //跳转到反馈界面
    public static final int LAUNCH_FEEDBACK = 1002;


    //退出登录
    public static final int ACTION_LOGOUT = 3000;

    //获取已选的词条列表
    public static final int ACTION_GET_WORD_LIST = 3001;

    //分享到第三方接口
    public static final int ACTION_GET_SHARE_INFO = 3002;

    //获取lemmaiD
    public static final int ACTION_GET_LEMMAID=3003;
}
