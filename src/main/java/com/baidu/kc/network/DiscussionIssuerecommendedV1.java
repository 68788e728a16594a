/*
 * Holds four int counters and an Issue list that DiscussionIssuerecommendedV1$$JsonObjectMapper
 * fills from JSON and writes back.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class DiscussionIssuerecommendedV1 implements Serializable {



    public int headQuarterTotal;
    public List<Issue> issueList;
    public int more;
    public int pn;
    public int total;
}
