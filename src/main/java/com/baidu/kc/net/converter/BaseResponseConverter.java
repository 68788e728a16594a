package com.baidu.kc.net.converter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Generic response convertor
 *
 * @param <T> T
 */
public abstract class BaseResponseConverter<T> implements Converter<ResponseBody, T> {
}
