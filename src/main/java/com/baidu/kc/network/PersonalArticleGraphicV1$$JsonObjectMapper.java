/*
 * Converts PersonalArticleGraphicV1 objects to and from JSON for LoganSquare, using the keys base,
 * hasMore and list. parse steps through one JSON object key by key and passes each value to
 * parseField. parseField fills the matching field and sends every element of the list array to the
 * shared ArticleGraphicV1 mapper held in a static field. serialize writes the same three keys and
 * uses that same nested mapper for each element. Every entry point first checks the static Titan
 * interceptor $ic; when a patch call returns a non-null result, the body below it is skipped.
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

public final class PersonalArticleGraphicV1$$JsonObjectMapper extends JsonMapper<PersonalArticleGraphicV1> {
    /**
     * Element mapper shared by every instance of this class. The static block below sets it
     * through LoganSquare.mapperFor, except on the path where the patch result has bit 1 set; that
     * path leaves it unassigned here.
     */
    public static JsonMapper<ArticleGraphicV1> COM_BAIDU_KC_NETWORK_ARTICLEGRAPHICV1__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: an installed patch may take over class initialisation
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // The numeric id and the type descriptor identify this class to the interceptor. If
            // bit 1 of the returned flags is set, only the post-init call runs. Otherwise, and
            // whenever there is no interceptor or no result, the nested mapper is looked up as
            // usual.
            InterceptResult result = interceptable.invokeClinit(-942476964,
                    "Lcom/baidu/kc/network/PersonalArticleGraphicV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-942476964,
                            "Lcom/baidu/kc/network/PersonalArticleGraphicV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_ARTICLEGRAPHICV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ArticleGraphicV1.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_ARTICLEGRAPHICV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ArticleGraphicV1.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_ARTICLEGRAPHICV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ArticleGraphicV1.class);
        }
    }

    /**
     * With no patch installed, the constructor does nothing beyond calling super. When the init
     * context comes back with bit 1 set, the patch runs the body with thisArg pointing at this
     * instance.
     */
    public PersonalArticleGraphicV1$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public PersonalArticleGraphicV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result means the patch handled the call, and its objValue is returned as
            // the parsed object, even when that value is null.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (PersonalArticleGraphicV1) result.objValue;
            }
        }
        PersonalArticleGraphicV1 instance = new PersonalArticleGraphicV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // If the token is not START_OBJECT, the method returns null rather than an empty instance,
        // and the instance created above is discarded.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass reads a key with v(), calls i0() before parseField stores the value, then
        // calls m0() whether or not the key was recognised. Keys missing from the JSON leave the
        // constructor defaults: null for base and list, 0 for hasMore.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(PersonalArticleGraphicV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // If there is no patch, or the patch call returns null, the key is matched below; any
        // other result means the patch handled the field. Unknown keys match no branch and change
        // nothing.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("base".equals(fieldName)) {
                instance.base = jsonParser.c((String) null);
            } else if ("hasMore".equals(fieldName)) {
                instance.hasMore = jsonParser.Y();
            } else if ("list".equals(fieldName)) {
                // A value that is not an array, such as a JSON null, sets list to null rather than
                // to an empty list. Whatever the nested mapper returns for an element, null
                // included, is appended, so two array elements give two entries in order.
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList<ArticleGraphicV1> list = new ArrayList<ArticleGraphicV1>();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        ArticleGraphicV1 item = COM_BAIDU_KC_NETWORK_ARTICLEGRAPHICV1__JSONOBJECTMAPPER.parse(jsonParser);
                        list.add(item);
                    }
                    instance.list = list;
                } else {
                    instance.list = null;
                }
            }
        }
    }

    public void serialize(PersonalArticleGraphicV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // Keys are written in sorted order: base, hasMore, list. With writeStartAndEnd false, a
        // caller can place these keys inside an object it opened itself. The nested mapper is
        // called with true, so each element becomes its own object.
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }

            // A null base leaves out the key entirely. hasMore is an int and is always written,
            // including when it is 0.
            if (object.base != null) {
                jsonGenerator.a("base", object.base);
            }
            jsonGenerator.a("hasMore", object.hasMore);

            List<ArticleGraphicV1> list = object.list;
            // A null list writes no list key, while an empty list writes the key with an empty
            // array. Null elements are skipped, so [a, null, b] is written as two objects and
            // reads back as two entries.
            if (list != null) {
                jsonGenerator.d("list");
                jsonGenerator.F();

                for (ArticleGraphicV1 element : list) {
                    if (element != null) {
                        COM_BAIDU_KC_NETWORK_ARTICLEGRAPHICV1__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                    }
                }

                jsonGenerator.A();
            }

            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
