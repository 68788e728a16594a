/*
 * Maps HomepageModel.UserInfo, which has four string fields, to and from JSON. It walks the object
 * the same way as the parent mapper, which calls parse and serialize here for its userInfo key.
 */
package com.baidu.baike.common.net;

import com.b.a.a.g_2;
import com.b.a.a.j;
import com.b.a.a.n;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class HomepageModel$UserInfo$$JsonObjectMapper extends JsonMapper<HomepageModel.UserInfo> {
    @Override // com.bluelinelabs.logansquare.JsonMapper
    public HomepageModel.UserInfo parse(j p) throws IOException {
        HomepageModel.UserInfo instance = new HomepageModel.UserInfo();
        if (p.o() == null) {
            p.h();
        }
        // Non-object input yields null, and the parent stores that directly into userInfo.
        if (p.o() != n.START_OBJECT) {
            p.m();
            return null;
        }
        while (p.h() != n.END_OBJECT) {
            String fieldName = p.r();
            p.h();
            parseField(instance, fieldName, p);
            p.m();
        }
        return instance;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(HomepageModel.UserInfo instance, String fieldName, j jsonParser) throws IOException {
        // Each known key is stored through the same string read with a null argument. Other keys
        // are ignored, and a repeated key overwrites the earlier value.
        if ("onlineSecondNum".equals(fieldName)) {
            instance.onlineSecondNum = jsonParser.b((String) null);
        } else if ("portraitUrl".equals(fieldName)) {
            instance.portraitUrl = jsonParser.b((String) null);
        } else if ("uk".equals(fieldName)) {
            instance.uk = jsonParser.b((String) null);
        } else if ("uname".equals(fieldName)) {
            instance.uname = jsonParser.b((String) null);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(HomepageModel.UserInfo object, g_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.q();
        }
        // Null fields are omitted rather than written as JSON null. A UserInfo with only uname set
        // serializes to a single key, and parsing it back leaves the other three fields null.
        if (object.onlineSecondNum != null) {
            jsonGenerator.a("onlineSecondNum", object.onlineSecondNum);
        }
        if (object.portraitUrl != null) {
            jsonGenerator.a("portraitUrl", object.portraitUrl);
        }
        if (object.uk != null) {
            jsonGenerator.a("uk", object.uk);
        }
        if (object.uname != null) {
            jsonGenerator.a("uname", object.uname);
        }
        if (writeStartAndEnd) {
            jsonGenerator.r();
        }
    }
}
