/*
 * Same shape and serialVersionUID as JsMessageModel: a Serializable integer type plus six string
 * fields, each defaulting to 0 or empty.
 */
package com.baidu.baike.common.message;

import java.io.Serializable;

public class MessageModel implements Serializable {

    private static final long serialVersionUID = -1536176565137380023L;
    public Integer type = 0;

    public String id = "";
    public String secondId = "";
    public String url = "";
    public String title = "";
    public String description = "";
    public String customData = "";
}
