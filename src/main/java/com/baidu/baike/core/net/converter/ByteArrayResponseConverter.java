/*
 * Reads a whole Retrofit response body into a byte array and then closes the body; convert only
 * casts its argument to ResponseBody and delegates.
 */
package com.baidu.baike.core.net.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 把响应结果转换为byte[]
 */
public final class ByteArrayResponseConverter extends BaseResponseConverter {

    @Override
    public Object convert(final Object content) throws IOException {
        return readBytes((ResponseBody) content);
    }

    public byte[] readBytes(final ResponseBody body) throws IOException {
        // bytes() loads the full body into memory before close releases it.
        byte[] bytes = body.bytes();
        body.close();
        return bytes;
    }
}
