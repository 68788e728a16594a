/*
 * Reads and writes CardAchievement objects as JSON for the LoganSquare JsonMapper base class.
 * parse checks for a START_OBJECT token, then loops over the object's keys and hands each key and
 * the parser to the typed parseField, which fills the matching field and ignores unknown keys.
 * serialize writes the non-null fields in a fixed order and calls G() and C() around them only
 * when writeStartAndEnd is true. The two Object overloads cast and forward to the typed methods.
 * Except for the constructor, every method first offers the call to the static $ic when it is
 * non-null and runs its own body only if that call returns null.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CardAchievement$$JsonObjectMapper extends JsonMapper {
    /**
     * Static and shared by all instances; while it stays null, every method below runs its own
     * body directly.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CardAchievement$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag from invokeUnInit is set, invokeInitBody receives this
            // instance and the constructor returns at once; otherwise nothing beyond super() runs.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * A non-null InterceptResult from $ic is cast and returned as the parsed object, and the
     * parser is not touched here.
     */
    @Override
    public CardAchievement parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (CardAchievement) result.objValue;
            }
        }
        // Created before the token check, so when null is returned below this instance is simply
        // discarded.
        CardAchievement cardAchievement = new CardAchievement();
        // A null from w() gets one i0() call first; if w() is still not START_OBJECT after that,
        // the next check returns null.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Any token other than START_OBJECT, for example START_ARRAY, ends in one m0() call and a
        // null result rather than an exception.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass takes the key from v() and calls i0() before parseField and m0() after it, so
        // known and unknown keys go through the same token calls. A repeated key is parsed again,
        // and its later value overwrites the earlier one.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(cardAchievement, fieldName, jsonParser);
            jsonParser.m0();
        }
        return cardAchievement;
    }

    /**
     * Matches fieldName exactly and case-sensitively against six keys; an unrecognized or null
     * name matches no branch and changes nothing, as does a non-null invokeLLL result.
     */
    public void parseField(CardAchievement cardAchievement, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, cardAchievement, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                cardAchievement._id = jsonParser.c((String) null);
            } else if ("_type".equals(fieldName)) {
                cardAchievement._type = jsonParser.c((String) null);
            } else if ("certPicUrls".equals(fieldName)) {
                // Only a START_ARRAY token builds a new list: for a two-item array the loop adds
                // two c(null) results and stops when i0() returns END_ARRAY. Any other token sets
                // the field to null, replacing even the empty list set in the CardAchievement
                // constructor.
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList certPicUrlList = new ArrayList();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        certPicUrlList.add(jsonParser.c((String) null));
                    }
                    cardAchievement.certPicUrls = certPicUrlList;
                    return;
                }
                cardAchievement.certPicUrls = null;
            } else if ("certPics".equals(fieldName)) {
                // Handled the same way as certPicUrls: a key missing from the JSON leaves the
                // constructor's empty list, while a present non-array value leaves null.
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList certPicList = new ArrayList();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        certPicList.add(jsonParser.c((String) null));
                    }
                    cardAchievement.certPics = certPicList;
                    return;
                }
                cardAchievement.certPics = null;
            } else if ("desc".equals(fieldName)) {
                cardAchievement.desc = jsonParser.c((String) null);
            } else if ("reason".equals(fieldName)) {
                cardAchievement.reason = jsonParser.c((String) null);
            }
        }
    }

    /**
     * Keys come out in a fixed order regardless of the order they were parsed in, and a null field
     * produces no key at all.
     */
    public void serialize(CardAchievement cardAchievement, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, cardAchievement, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            String id = cardAchievement._id;
            if (id != null) {
                jsonGenerator.a("_id", id);
            }
            String type = cardAchievement._type;
            if (type != null) {
                jsonGenerator.a("_type", type);
            }
            List<String> certPicUrls = cardAchievement.certPicUrls;
            // A null list writes nothing, while an empty list still makes the d(), F() and A()
            // calls with no k() call between them.
            if (certPicUrls != null) {
                jsonGenerator.d("certPicUrls");
                jsonGenerator.F();
                for (String certPicUrl : certPicUrls) {
                    // Null entries are skipped, so a list holding "a", null, "b" produces only two
                    // k() calls.
                    if (certPicUrl != null) {
                        jsonGenerator.k(certPicUrl);
                    }
                }
                jsonGenerator.A();
            }
            List<String> certPics = cardAchievement.certPics;
            if (certPics != null) {
                jsonGenerator.d("certPics");
                jsonGenerator.F();
                for (String certPic : certPics) {
                    if (certPic != null) {
                        jsonGenerator.k(certPic);
                    }
                }
                jsonGenerator.A();
            }
            String desc = cardAchievement.desc;
            if (desc != null) {
                jsonGenerator.a("desc", desc);
            }
            String reason = cardAchievement.reason;
            if (reason != null) {
                jsonGenerator.a("reason", reason);
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }

    /**
     * Casts to CardAchievement, so any other object throws ClassCastException. If invokeLLL
     * returns non-null, the typed overload is never reached; otherwise that overload makes its own
     * $ic check with a different constant.
     */
    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((CardAchievement) object, fieldName, jsonParser);
        }
    }

    /**
     * Same cast and $ic gate as the parseField overload above; writeStartAndEnd is passed through
     * unchanged.
     */
    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((CardAchievement) object, jsonGenerator, writeStartAndEnd);
        }
    }
}
