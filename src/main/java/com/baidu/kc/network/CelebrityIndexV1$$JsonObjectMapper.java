/*
 * Converts CelebrityIndexV1, an object holding four lists and one CelebrityDetail, to and from
 * JSON by handing each element to the mapper for its type. The static block fetches those four
 * mappers from LoganSquare once. parseField fills each list element by element through them, and
 * serialize writes each non-null list as an array of wrapped elements. Keys outside the five known
 * ones are dropped, since parseField has no fallback branch. As in the other mappers, the static
 * interceptor $ic can take over any method by returning a non-null result.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CelebrityIndexV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Shared by all instances; the Card mapper serves both cardList and dailyList.
     */
    public static final JsonMapper<Tag> COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER;
    public static final JsonMapper<Card> COM_BAIDU_KC_NETWORK_CARD__JSONOBJECTMAPPER;
    public static final JsonMapper<CelebrityDetail> COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER;
    public static final JsonMapper<QuestionTagType> COM_BAIDU_KC_NETWORK_QUESTIONTAGTYPE__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Same interceptor handshake as the other mappers' constructors.
     */
    public CelebrityIndexV1$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Casts and forwards to the typed overload; the interceptor is consulted again there.
     */
    @Override
    public void parseField(Object object, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, str, jsonParser) == null) {
            parseField((CelebrityIndexV1) object, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean wrapInObject) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, wrapInObject) == null) {
            serialize((CelebrityIndexV1) object, jsonGenerator, wrapInObject);
        }
    }

    @Override
    public CelebrityIndexV1 parse(JsonParser jsonParser) throws IOException {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, jsonParser)) != null) {
            return (CelebrityIndexV1) invokeL.objValue;
        }
        CelebrityIndexV1 celebrityIndexV1 = new CelebrityIndexV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // When w() isn't START_OBJECT, null is returned, as in the other mappers.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(celebrityIndexV1, fieldName, jsonParser);
            jsonParser.m0();
        }
        return celebrityIndexV1;
    }

    public void parseField(CelebrityIndexV1 celebrityIndexV1, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, celebrityIndexV1, str, jsonParser) == null) {
            // A list key is read only when w() is START_ARRAY; for any other token the field
            // becomes null, and the return after a successful read skips that null store. The
            // inner loop stops when i0() returns END_ARRAY, so an empty array yields an empty list
            // rather than null. Whatever the element mapper's parse returns, null included, is
            // added to the list.
            if ("areaTagList".equals(str)) {
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList<Tag> areaTags = new ArrayList<>();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        areaTags.add(COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                    celebrityIndexV1.areaTagList = areaTags;
                    return;
                }
                celebrityIndexV1.areaTagList = null;
            } else if ("cardList".equals(str)) {
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList<Card> cards = new ArrayList<>();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        cards.add(COM_BAIDU_KC_NETWORK_CARD__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                    celebrityIndexV1.cardList = cards;
                    return;
                }
                celebrityIndexV1.cardList = null;
            } else if ("celebrity".equals(str)) {
                celebrityIndexV1.celebrity = COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER.parse(jsonParser);
            } else if ("dailyList".equals(str)) {
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList<Card> dailyCards = new ArrayList<>();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        dailyCards.add(COM_BAIDU_KC_NETWORK_CARD__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                    celebrityIndexV1.dailyList = dailyCards;
                    return;
                }
                celebrityIndexV1.dailyList = null;
            } else if ("questionTagList".equals(str)) {
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList<QuestionTagType> questionTags = new ArrayList<>();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        questionTags.add(COM_BAIDU_KC_NETWORK_QUESTIONTAGTYPE__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                    celebrityIndexV1.questionTagList = questionTags;
                    return;
                }
                celebrityIndexV1.questionTagList = null;
            }
        }
    }

    public void serialize(CelebrityIndexV1 celebrityIndexV1, JsonGenerator jsonGenerator, boolean wrapInObject) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, celebrityIndexV1, jsonGenerator, wrapInObject) == null) {
            // Only the outer framing depends on wrapInObject; every element and the celebrity are
            // always written with true.
            if (wrapInObject) {
                jsonGenerator.G();
            }
            List<Tag> areaTagList = celebrityIndexV1.areaTagList;
            // A null list writes no key, and an empty list writes the key with an empty F()/A()
            // pair. Null elements are skipped, so [tagA, null, tagB] writes two entries.
            if (areaTagList != null) {
                jsonGenerator.d("areaTagList");
                jsonGenerator.F();
                for (Tag tag : areaTagList) {
                    if (tag != null) {
                        COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.serialize(tag, jsonGenerator, true);
                    }
                }
                jsonGenerator.A();
            }
            List<Card> cardList = celebrityIndexV1.cardList;
            if (cardList != null) {
                jsonGenerator.d("cardList");
                jsonGenerator.F();
                for (Card card : cardList) {
                    if (card != null) {
                        COM_BAIDU_KC_NETWORK_CARD__JSONOBJECTMAPPER.serialize(card, jsonGenerator, true);
                    }
                }
                jsonGenerator.A();
            }
            // A null celebrity writes no key; otherwise the CelebrityDetail mapper writes it
            // framed by its own G()/C().
            if (celebrityIndexV1.celebrity != null) {
                jsonGenerator.d("celebrity");
                COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER.serialize(celebrityIndexV1.celebrity, jsonGenerator, true);
            }
            List<Card> dailyList = celebrityIndexV1.dailyList;
            if (dailyList != null) {
                jsonGenerator.d("dailyList");
                jsonGenerator.F();
                for (Card card : dailyList) {
                    if (card != null) {
                        COM_BAIDU_KC_NETWORK_CARD__JSONOBJECTMAPPER.serialize(card, jsonGenerator, true);
                    }
                }
                jsonGenerator.A();
            }
            // Keys are written in the order areaTagList, cardList, celebrity, dailyList,
            // questionTagList, whatever order they arrived in.
            List<QuestionTagType> questionTagList = celebrityIndexV1.questionTagList;
            if (questionTagList != null) {
                jsonGenerator.d("questionTagList");
                jsonGenerator.F();
                for (QuestionTagType questionTagType : questionTagList) {
                    if (questionTagType != null) {
                        COM_BAIDU_KC_NETWORK_QUESTIONTAGTYPE__JSONOBJECTMAPPER.serialize(questionTagType, jsonGenerator, true);
                    }
                }
                jsonGenerator.A();
            }
            if (wrapInObject) {
                jsonGenerator.C();
            }
        }
    }

    static {
        // The interceptor's result decides the mapper setup: if bit 1 of its flags is set,
        // invokePostClinit runs and the mappers are not fetched. $ic is replaced only by a
        // non-null interceptor in that result.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean clinitTakenOver = false;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(946172479, "Lcom/baidu/kc/network/CelebrityIndexV1$$JsonObjectMapper;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(946172479, "Lcom/baidu/kc/network/CelebrityIndexV1$$JsonObjectMapper;");
                    clinitTakenOver = true;
                }
            }
        }
        // Java requires each static final field to be assigned exactly once on every path, so the
        // outcome is kept in clinitTakenOver and both branches assign all four.
        if (clinitTakenOver) {
            // The interceptor took over class init, so the mappers stay unset.
            COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER = null;
            COM_BAIDU_KC_NETWORK_CARD__JSONOBJECTMAPPER = null;
            COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER = null;
            COM_BAIDU_KC_NETWORK_QUESTIONTAGTYPE__JSONOBJECTMAPPER = null;
        } else {
            // Each mapper is fetched once here; parse and serialize reach them only through these
            // fields.
            COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(Tag.class);
            COM_BAIDU_KC_NETWORK_CARD__JSONOBJECTMAPPER = LoganSquare.mapperFor(Card.class);
            COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CelebrityDetail.class);
            COM_BAIDU_KC_NETWORK_QUESTIONTAGTYPE__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionTagType.class);
        }
    }
}
