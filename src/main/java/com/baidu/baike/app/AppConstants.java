package com.baidu.baike.app;

/**
 * Keys the app keeps its flags under.
 */
public class AppConstants {
    /** Set once the user opened the message list, so the me tab stops flagging new messages. */
    public static final String MSG_READ_MSG_TAG = "msg_read_msg_tag";
}
