/*
 * Holds a list of Message items read from JSON, with a base string and the int fields hasMore and
 * msgUnreadNum.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class MessageListV1 implements Serializable {

    public String base;
    public int hasMore;
    public List<Message> list;
    public int msgUnreadNum;
}
