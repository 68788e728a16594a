/*
 * Runtime-retained method annotation whose listener element names a ProgressListener class, so
 * reflection can read it from an annotated method.
 */
package com.baidu.baike.core.net.converter;

import com.baidu.baike.core.net.ProgressListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要观察进度的上传
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UploadListener {

    Class<? extends ProgressListener> listener();
}
