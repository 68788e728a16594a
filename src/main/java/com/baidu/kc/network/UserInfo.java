/*
 * Holds user profile data that UserInfo$$JsonObjectMapper reads and writes: string ids and names,
 * long counters, an int level and a nested Helpedpeople. The JsonObject annotation makes
 * LoganSquare detect non-private fields. Because the class is Serializable, it can also go through
 * Java serialization, which leaves out the transient $fh.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserInfo implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String uname;
    public int level;
    public String portrait;
    public Helpedpeople helpedPeople;
    public long issueCount;
    public long wealth;
    public long commitCount;
    public String uk;
    public long videoCount;
    public String _id;
    public long browseHistoryCount;
    public long favoriteCount;
    public String contributeFlags;
    public String bdAppUk;
    public String _type;

    public UserInfo() {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // helpedPeople starts out non-null, so a freshly built UserInfo can be read without a null
        // check. An interceptor-run constructor body returns before this line, and parsing may
        // replace the value with null.
        helpedPeople = new Helpedpeople();
    }
}
