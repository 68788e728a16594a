/*
 * Converts Lemma objects to and from JSON for LoganSquare. Each public method first offers the
 * call to the static interceptor and runs its own body only when there is none or it returns null.
 * parse walks an object's keys and hands each value to the typed parseField, which fills one of
 * five fields and ignores any other key. serialize emits those fields, with G() and C() around
 * them only when writeFields is true. The Object overloads cast and delegate to the typed ones, so
 * the object passed must be a Lemma.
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

/**
 * Keeps no parsing state of its own; everything in progress lives in the JsonParser or
 * JsonGenerator passed to each call.
 */
public final class Lemma$$JsonObjectMapper extends JsonMapper {
    // Titan hot-fix hook; a non-null interceptor may take over method bodies.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When an interceptor is set and bit 1 of its reported flag is on, the patched init body runs
     * with this bound and the constructor returns early; otherwise the body is empty.
     */
    public Lemma$$JsonObjectMapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
    
    @ Override
    public void parseField(Object obj, String fieldName, JsonParser jsonparser) throws IOException{
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the call was handled, so the cast and delegation are
        // skipped.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, fieldName, jsonparser) == null) {
            parseField((Lemma) obj, fieldName, jsonparser);
        }
    }
    
    @ Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeFields) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeFields) == null) {
            serialize((Lemma) obj, jsonGenerator, writeFields);
        }
    }
        
    @ Override
    public Lemma parse(JsonParser jsonparser) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result is returned as the Lemma without this method touching the parser.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonparser);
            if (result != null) {
                return (Lemma) result.objValue;
            }
        }
        // The Lemma is built before the token check, so non-object input discards it and yields
        // null rather than an empty Lemma.
        Lemma obj = new Lemma();
        // i0() is called once, and only when w() returns null, before the START_OBJECT test.
        if (jsonparser.w() == null) {
            jsonparser.i0();
        }
        if (jsonparser.w() != JsonToken.START_OBJECT) {
            jsonparser.m0();
            return null;
        }
        
        // Each pass stores v() as the key, calls i0() before parseField, then calls m0(). The loop
        // stops on END_OBJECT, so {} yields a Lemma with null strings and lemmaId 0.
        while (jsonparser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonparser.v();
            jsonparser.i0();
            parseField(obj, fieldName, jsonparser);
            jsonparser.m0();
        }
        return obj;
    }
    
    /**
     * Keys match exactly and case-sensitively. An unmatched key makes no parser call here, and a
     * repeated key overwrites the earlier value.
     */
    public void parseField(Lemma obj, String fieldName, JsonParser jsonparser) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, obj, fieldName, jsonparser) == null) {
            if ("_id".equals(fieldName)) {
            // Every string field is read with c(null); lemmaId alone uses Y().
            obj._id = jsonparser.c((String) null);
            } else if ("_type".equals(fieldName)) {
            obj._type = jsonparser.c((String) null);
            } else if ("lemmaId".equals(fieldName)) {
            obj.lemmaId = jsonparser.Y();
            } else if ("lemmaTitle".equals(fieldName)) {
            obj.lemmaTitle = jsonparser.c((String) null);
            } else if ("lemmaUrl".equals(fieldName)) {
            obj.lemmaUrl = jsonparser.c((String) null);
            }
        }
    }
    
    /**
     * Null strings are skipped while lemmaId is always written. For example, lemmaId 7, title "x"
     * and the other strings null produce only a("lemmaId", 7) and then a("lemmaTitle", "x").
     */
    public void serialize(Lemma obj, JsonGenerator jsonGenerator, boolean writeFields) throws IOException{
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, obj, jsonGenerator, writeFields) == null) {
            // With writeFields false only the per-field calls are made, and neither G() nor C() is
            // called.
            if (writeFields) {
                jsonGenerator.G();
            }
            if(obj._id != null) {
                jsonGenerator.a("_id", obj._id);
            }
            if(obj._type != null) {
                jsonGenerator.a("_type", obj._type);
            }
            jsonGenerator.a("lemmaId", obj.lemmaId);
            if(obj.lemmaTitle != null) {
                jsonGenerator.a("lemmaTitle", obj.lemmaTitle);
            }
            if(obj.lemmaUrl != null) {
                jsonGenerator.a("lemmaUrl", obj.lemmaUrl);
            }
            if (writeFields) {
                jsonGenerator.C();
            }
        }
    }
}
