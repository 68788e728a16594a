/*
 * Converts HomepageModel to and from JSON with LoganSquare's streaming parser and generator. parse
 * walks one JSON object and passes each field name to parseField, which fills the matching field.
 * Nested list entries and the userInfo object go to the two child mappers held in static fields.
 * serialize writes the same four keys back and delegates the nested values to those same mappers.
 */
package com.baidu.baike.common.net;

import com.b.a.a.g_2;
import com.b.a.a.j;
import com.b.a.a.n;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HomepageModel$$JsonObjectMapper extends JsonMapper<HomepageModel> {
    /**
     * The child mappers are looked up once when the class loads and are shared by every parse and
     * serialize call.
     */
    private static final JsonMapper<HomepageModel.UserInfo> COM_BAIDU_BAIKE_COMMON_NET_HOMEPAGEMODEL_USERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(HomepageModel.UserInfo.class);
    private static final JsonMapper<UserMyVideoList.UserMyVideoModel> COM_BAIDU_BAIKE_COMMON_NET_USERMYVIDEOLIST_USERMYVIDEOMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserMyVideoList.UserMyVideoModel.class);

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public HomepageModel parse(j p) throws IOException {
        HomepageModel instance = new HomepageModel();
        if (p.o() == null) {
            p.h();
        }
        // Input that does not start with START_OBJECT yields null rather than an empty model.
        if (p.o() != n.START_OBJECT) {
            p.m();
            return null;
        }
        while (p.h() != n.END_OBJECT) {
            String fieldName = p.r();
            p.h();
            // Names that parseField does not recognise fall through untouched, so extra keys are
            // skipped rather than rejected.
            parseField(instance, fieldName, p);
            p.m();
        }
        return instance;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(HomepageModel instance, String fieldName, j jsonParser) throws IOException {
        if ("hasMore".equals(fieldName)) {
            instance.hasMore = jsonParser.U();
        } else if ("list".equals(fieldName)) {
            // Any value that is not an array leaves list null rather than empty. Entries that are
            // not objects come back from the child mapper as null and are still added.
            if (jsonParser.o() == n.START_ARRAY) {
                ArrayList<UserMyVideoList.UserMyVideoModel> arrayList = new ArrayList<>();
                while (jsonParser.h() != n.END_ARRAY) {
                    arrayList.add(COM_BAIDU_BAIKE_COMMON_NET_USERMYVIDEOLIST_USERMYVIDEOMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.list = arrayList;
                return;
            }
            instance.list = null;
        } else if ("pn".equals(fieldName)) {
            instance.pn = jsonParser.R();
        } else if ("userInfo".equals(fieldName)) {
            instance.userInfo = COM_BAIDU_BAIKE_COMMON_NET_HOMEPAGEMODEL_USERINFO__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(HomepageModel object, g_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.q();
        }
        // hasMore and pn are primitives, so they are written on every call, while list and
        // userInfo are left out when null.
        jsonGenerator.a("hasMore", object.hasMore);
        List<UserMyVideoList.UserMyVideoModel> list = object.list;
        if (list != null) {
            jsonGenerator.a("list");
            jsonGenerator.o();
            for (UserMyVideoList.UserMyVideoModel userMyVideoModel : list) {
                // Null entries are dropped, so a list holding a, null and b is written as a
                // two-element array.
                if (userMyVideoModel != null) {
                    COM_BAIDU_BAIKE_COMMON_NET_USERMYVIDEOLIST_USERMYVIDEOMODEL__JSONOBJECTMAPPER.serialize(userMyVideoModel, jsonGenerator, true);
                }
            }
            jsonGenerator.p();
        }
        jsonGenerator.a("pn", object.pn);
        if (object.userInfo != null) {
            jsonGenerator.a("userInfo");
            COM_BAIDU_BAIKE_COMMON_NET_HOMEPAGEMODEL_USERINFO__JSONOBJECTMAPPER.serialize(object.userInfo, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.r();
        }
    }
}
