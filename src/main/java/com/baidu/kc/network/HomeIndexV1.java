/*
 * Holds the decoded home-index payload: its eight public data fields are the keys that
 * HomeIndexV1$$JsonObjectMapper reads and writes, and the class also supports Java serialization.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeIndexV1 implements Serializable {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves the Titan field holder out.
     */
    public transient FieldHolder $fh;

    public List<Sapp> baikeSappList;

    public int h5Open;

    public List<LemmaIndex> hotSearchLemma;

    public int memorial;

    public String searchSchema;

    public List<SecondVideo> secondVideo;

    public TodayHistory todayHistory;

    public List<Topbanner> topBanner;

    /**
     * With no interceptor, or with flag bit 1 clear, the body is empty, so the lists, searchSchema
     * and todayHistory start null and both ints start at 0.
     */
    public HomeIndexV1() {
        // Titan hotfix hook: an installed patch may take over construction.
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
    }
}
