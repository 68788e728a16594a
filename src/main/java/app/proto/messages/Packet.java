package app.proto.messages;

import dorrario.request2.RequestBase;

/**
 * 等待会话建立的请求：请求体与请求对象
 */
public class Packet {
    public final byte[] data;
    public final RequestBase meta;

    public Packet(byte[] data, RequestBase meta) {
        this.data = data;
        this.meta = meta;
    }
}
