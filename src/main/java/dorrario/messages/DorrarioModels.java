package dorrario.messages;

import app.proto.messages.MessageProto;

/**
 * Dorrario 协议的数据模型：会话、记录、握手包与响应头
 */
public final class DorrarioModels {
    private DorrarioModels() {
    }

    /**
     * 一个 appKey 的会话。状态：0 未建立，1 已建立，2 已降级（明文发送），-1 建立失败
     */
    public static class UploadSession {
        /** 连续恢复（重新握手）的上限 */
        public static final int MAX_DOWNGRADE = 3;
        private String uploadToken;
        private volatile int state;
        private volatile boolean ready;
        private int responseCode;
        private int downgradeCount;
        private int partCount;
        private int partIndex;
        private int totalParts;
        private int retryCount;
        private byte[] signature;
        private byte[] policy;
        private byte[] nonce;
        private long expireAt;

        public String getUploadToken() { return uploadToken; }
        public void setUploadToken(String uploadToken) { this.uploadToken = uploadToken; }
        public int getState() { return state; }
        public void setState(int state) { this.state = state; }
        public boolean isReady() { return ready; }
        public void setReady(boolean ready) { this.ready = ready; }
        public void setResponseCode(int responseCode) { this.responseCode = responseCode; }
        /** DH 组号 */
        public int getPartCount() { return partCount; }
        public void setPartCount(int partCount) { this.partCount = partCount; }
        /** DH 私有值 */
        public int getPartIndex() { return partIndex; }
        public void setPartIndex(int partIndex) { this.partIndex = partIndex; }
        /** DH 公开值 */
        public void setTotalParts(int totalParts) { this.totalParts = totalParts; }
        /** 服务端 DH 公开值 */
        public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
        /** 协商出的会话密钥 */
        public byte[] getSignature() { return signature; }
        public void setSignature(byte[] signature) { this.signature = signature; }
        /** 服务端下发的会话票据，随每个加密记录发回 */
        public byte[] getPolicy() { return policy; }
        public void setPolicy(byte[] policy) { this.policy = policy; }
        public void setNonce(byte[] nonce) { this.nonce = nonce; }
        public void setExpireAt(long expireAt) { this.expireAt = expireAt; }

        /** 无票据时在握手中声明 */
        public boolean isTokenMissing() {
            return policy == null || policy.length == 0;
        }

        /** 已建立且未过期，可以加密发送 */
        public boolean isValid() {
            return state == 1 && signature != null && System.currentTimeMillis() / 1000 < expireAt;
        }

        public synchronized boolean canDowngrade() {
            return downgradeCount < MAX_DOWNGRADE;
        }

        public synchronized void downgrade() {
            downgradeCount++;
        }

        public synchronized void resetDowngrade() {
            downgradeCount = 0;
        }
    }

    /**
     * 记录：E5 A7 魔数，2 字节版本，类型，扩展类型，2 字节 scheme 长度，4 字节内容长度，8 字节标识，scheme，内容
     */
    public static class RecordParams {
        private byte[] protocolVersion = {0, 1};
        private byte schemeType;
        private byte schemeExtType;
        private short schemeLen;
        private int contentLen;
        private long identity;
        private byte[] scheme;
        private byte[] content;

        public byte[] getProtocolVersion() { return protocolVersion; }
        public byte getSchemeType() { return schemeType; }
        public void setSchemeType(byte schemeType) { this.schemeType = schemeType; }
        public byte getSchemeExtType() { return schemeExtType; }
        public void setSchemeExtType(byte schemeExtType) { this.schemeExtType = schemeExtType; }
        public short getSchemeLen() { return schemeLen; }
        public void setSchemeLen(short schemeLen) { this.schemeLen = schemeLen; }
        public int getContentLen() { return contentLen; }
        public void setContentLen(int contentLen) { this.contentLen = contentLen; }
        public long getIdentity() { return identity; }
        public void setIdentity(long identity) { this.identity = identity; }
        public byte[] getScheme() { return scheme; }

        public void setScheme(byte[] scheme) {
            this.scheme = scheme;
            this.schemeLen = (short) (scheme == null ? 0 : scheme.length);
        }

        public byte[] getContent() { return content; }

        public void setContent(byte[] content) {
            this.content = content;
            this.contentLen = content == null ? 0 : content.length;
        }
    }

    /**
     * 握手包：服务端握手响应的 protobuf 内容
     */
    public static class Envelope {
        private MessageProto.Envelope record;

        public MessageProto.Envelope getRecord() { return record; }
        public void setRecord(MessageProto.Envelope record) { this.record = record; }
    }

    /**
     * 解开的响应：version 为响应状态（1 成功），payload 为明文
     */
    public static class Header {
        private final Integer version;
        private final byte[] payload;

        public Header(Integer version, byte[] payload) {
            this.version = version;
            this.payload = payload;
        }

        public Integer getVersion() { return version; }
        public byte[] getPayload() { return payload; }
    }
}
