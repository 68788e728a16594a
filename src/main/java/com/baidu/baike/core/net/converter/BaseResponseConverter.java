package com.baidu.baike.core.net.converter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 响应转换器，负责解析http请求结果
 * @param <T> 转换结果类型
 */
public abstract class BaseResponseConverter<T> implements Converter<ResponseBody, T> {

}
