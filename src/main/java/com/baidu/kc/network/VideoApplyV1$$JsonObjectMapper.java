/*
 * Converts VideoApplyV1 objects to and from JSON for LoganSquare, with one key per public field.
 * The four strings are read and written directly, and the nested session is handed to a Session
 * mapper kept in a static field. parse walks the keys of one object and passes each key to the
 * typed parseField; serialize writes the fields in the order parseField tests them. Every entry
 * point first offers the call to the Titan interceptor in $ic and skips its own body when the
 * interceptor returns a non-null result.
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

public final class VideoApplyV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Session mapper shared by every instance. The static block looks it up through LoganSquare
     * unless the class-init interceptor sets flag bit 1; in that case invokePostClinit runs
     * instead and this block leaves the field unassigned.
     */
    public static JsonMapper<Session> COM_BAIDU_KC_NETWORK_SESSION__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: an installed interceptor may take over static initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // A non-null result may install the interceptor into $ic before its flags are read, so
            // later calls in this class go through it.
            InterceptResult result = interceptable.invokeClinit(-1162481477,
                    "Lcom/baidu/kc/network/VideoApplyV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1162481477, "Lcom/baidu/kc/network/VideoApplyV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_SESSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Session.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_SESSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Session.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_SESSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Session.class);
        }
    }

    /**
     * The constructor body is empty apart from the hook; only when invokeUnInit sets bit 1 does
     * the interceptor run a replacement body on this instance.
     */
    public VideoApplyV1$$JsonObjectMapper() {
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

    /**
     * Casts to VideoApplyV1 and defers to the typed overload; any other object type fails with
     * ClassCastException.
     */
    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((VideoApplyV1) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((VideoApplyV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    /**
     * Returns null when the parser is not at START_OBJECT, checked after one i0() call if w()
     * starts out null; m0() is called before that return. The instance is created first, so its
     * constructor has already run even when null comes back.
     */
    @Override
    public VideoApplyV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (VideoApplyV1) result.objValue;
            }
        }
        VideoApplyV1 videoApplyV1 = new VideoApplyV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // The key comes from v(), then i0() is called before parseField and m0() after it, until
        // i0() returns END_OBJECT; a repeated key overwrites the earlier value.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(videoApplyV1, fieldName, jsonParser);
            jsonParser.m0();
        }
        return videoApplyV1;
    }

    /**
     * Matches the key exactly against five names and ignores any other key. The constructor sets
     * no default for session, so it stays null unless a session key arrives.
     */
    public void parseField(VideoApplyV1 videoApplyV1, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, videoApplyV1, fieldName, jsonParser) == null) {
            if ("bucket".equals(fieldName)) {
                videoApplyV1.bucket = jsonParser.c((String) null);
            } else if ("key".equals(fieldName)) {
                videoApplyV1.key = jsonParser.c((String) null);
            } else if ("mediaId".equals(fieldName)) {
                videoApplyV1.mediaId = jsonParser.c((String) null);
            } else if ("session".equals(fieldName)) {
                videoApplyV1.session = COM_BAIDU_KC_NETWORK_SESSION__JSONOBJECTMAPPER.parse(jsonParser);
            } else if ("uploadId".equals(fieldName)) {
                videoApplyV1.uploadId = jsonParser.c((String) null);
            }
        }
    }

    /**
     * Every field is optional on output: each string and the session are written only when
     * non-null. A freshly constructed VideoApplyV1 serialized with writeStartAndEnd true therefore
     * produces only the G() and C() calls. The nested session mapper is passed true for
     * writeStartAndEnd.
     */
    public void serialize(VideoApplyV1 videoApplyV1, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, videoApplyV1, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            String bucket = videoApplyV1.bucket;
            if (bucket != null) {
                jsonGenerator.a("bucket", bucket);
            }
            String key = videoApplyV1.key;
            if (key != null) {
                jsonGenerator.a("key", key);
            }
            String mediaId = videoApplyV1.mediaId;
            if (mediaId != null) {
                jsonGenerator.a("mediaId", mediaId);
            }
            if (videoApplyV1.session != null) {
                jsonGenerator.d("session");
                COM_BAIDU_KC_NETWORK_SESSION__JSONOBJECTMAPPER.serialize(videoApplyV1.session, jsonGenerator, true);
            }
            String uploadId = videoApplyV1.uploadId;
            if (uploadId != null) {
                jsonGenerator.a("uploadId", uploadId);
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
