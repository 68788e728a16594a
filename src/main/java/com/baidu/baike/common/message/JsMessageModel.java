/*
 * Serializable message holder with an integer type and six string fields, each defaulting to 0 or
 * empty rather than null.
 */
package com.baidu.baike.common.message;

import java.io.Serializable;

public class JsMessageModel implements Serializable {

    private static final long serialVersionUID = -1536176565137380023L;

    public Integer type = 0;

    public String id = "";
    public String secondId = "";
    public String url = "";
    public String title = "";
    public String description = "";
    public String customData = "";
}
