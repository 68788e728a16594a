package dorrario.handshake;

import android.text.TextUtils;

import com.baidu.swan.bdtls.Certificate;
import com.baidu.swan.bdtls.DH;
import com.baidu.swan.bdtls.RSA;
import com.google.protobuf.ByteString;

import app.context.AppContextHolder;
import app.session.DorrarioConstants;
import app.session.DorrarioCrypto;
import app.oss.client.OssClientProvider;
import dorrario.messages.DorrarioModels;
import app.proto.messages.MessageProto;
import app.util.BodyEncoder;
import app.util.ClientInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 握手请求编解码, 生成并解析握手数据
 */
public class HandshakeCodec {

    public static final boolean ENABLED = false;

    public static byte[] buildClientHello(DorrarioModels.UploadSession session, DorrarioModels.Envelope recordHello) {

        if (recordHello == null) {
            return null;
        }

        int timestamp = (int) (System.currentTimeMillis() / 1000);

        byte[] nonce = new byte[32];
        new SecureRandom().nextBytes(nonce);

        MessageProto.Metadata metaData = MessageProto.Metadata.newBuilder().setVersion(timestamp).setSignature(ByteString.copyFrom(nonce)).build();

        byte[] msg = new byte[0];
        byte[] sig = new byte[0];
        int type = 0;
        try {
            type = DH.getDHGroupId();
            int secret = DH.getDHSecret();
            int publicKey = DH.getDHPublicKey(type, secret);

            session.setPartCount(type);
            session.setPartIndex(secret);
            session.setTotalParts(publicKey);

            msg = DorrarioCrypto.intToBytes(publicKey);
            msg = RSA.encrypt(msg);
            if (msg == null) {
                return null;
            }
            sig = Certificate.getSignature(AppContextHolder.getContext());
        } catch (Throwable ignored) {
        }

        byte[] payload = BodyEncoder.bytesToHex(sig, "", ENABLED).getBytes(StandardCharsets.UTF_8);

        LinkedList<MessageProto.TypedData> dataList = new LinkedList<>();

        dataList.offer(MessageProto.TypedData.newBuilder().setType(0).setData(ByteString.copyFrom(msg)).build());
        dataList.offer(MessageProto.TypedData.newBuilder().setType(1).setData(ByteString.copyFrom(new byte[]{0})).build());
        dataList.offer(MessageProto.TypedData.newBuilder().setType(2).setData(ByteString.copyFrom(DorrarioCrypto.intToBytes(type))).build());
        dataList.offer(MessageProto.TypedData.newBuilder().setType(3).setData(ByteString.copyFrom(payload)).build());
        dataList.offer(MessageProto.TypedData.newBuilder().setType(4).setData(ByteString.copyFrom(OssClientProvider.getClient().getClientId().getBytes())).build());
        dataList.offer(MessageProto.TypedData.newBuilder().setType(5).setData(ByteString.copyFrom(ClientInfo.getOsName().getBytes())).build());
        if (!TextUtils.isEmpty(session.getUploadToken())) {
            dataList.offer(MessageProto.TypedData.newBuilder().setType(6).setData(ByteString.copyFrom(session.getUploadToken().getBytes())).build());
            String flag = session.isTokenMissing() ? "1" : "2";
            dataList.offer(MessageProto.TypedData.newBuilder().setType(7).setData(ByteString.copyFrom(flag.getBytes())).build());
        }


        MessageProto.Batch.BatchBuilder builder = MessageProto.Batch.newBuilder();
        for (MessageProto.TypedData data : dataList) {
            builder.addItems(data);
        }

        MessageProto.Batch batch = builder.setMetadata(metaData).addTokens(ByteString.copyFrom(DorrarioConstants.PREFIX_BYTES)).build();

        byte[] batchBytes = batch.toByteArray();

        /* client_hello */
        byte[] helloBytes = batchBytes;
        ByteBuffer buffer = ByteBuffer.allocate(1 + helloBytes.length);
        buffer.put((byte) 0x01);
        buffer.put(helloBytes);
        return buffer.array();
    }

    /**
     * 解析握手包{@link DorrarioModels.Envelope}
     *
     * @param session   session
     * @param recordBuf 握手包数据
     * @return 握手包
     */
    public static DorrarioModels.Envelope parseServerHello(DorrarioModels.UploadSession session, byte[] recordBuf) {
        if (session == null || recordBuf == null || recordBuf.length == 0) {
            return null;
        }
        DorrarioModels.Envelope envelope = null;
        try {
            if (recordBuf[0] != 0x02) {
                return null;
            }
            envelope = new DorrarioModels.Envelope();

            MessageProto.Envelope optEnvelpe = MessageProto.Envelope.fromBytes(Arrays.copyOfRange(recordBuf, 1, recordBuf.length));
            if (optEnvelpe == null) {
                return null;
            }
            envelope.setRecord(optEnvelpe);

            List<MessageProto.TypedData> items = optEnvelpe.getItemsList();
            if (items == null) {
                return null;
            }
            for (MessageProto.TypedData item : items) {
                int type = item.getType();
                byte[] data = item.getData().toByteArray();
                switch (type) {
                    case 0:
                        byte[] secretKey = new byte[0];
                        int partCount = 0;

                        try {
                            byte[] decode = RSA.decrypt(data);
                            partCount = DorrarioCrypto.bytesToInt(decode);

                            secretKey = DH.getDHSecretKey(partCount, session.getPartCount(), session.getPartIndex());
                        } catch (Throwable ignored) {
                        }
                        session.setSignature(secretKey);
                        session.setRetryCount(partCount);
                        break;
                }
            }

            if (optEnvelpe.getData3() == null) {
                return null;
            }

            byte[] payloadData = MessageProto.RawPayload.newBuilder().setData(optEnvelpe.getData3()).build().toByteArray();
            session.setPolicy(payloadData);


            if (session.getSignature() == null) {
                return null;
            }

            // 过期设置
            long cur = System.currentTimeMillis() / 1000;
            long expireAt = cur + optEnvelpe.getRetryCount();

            session.setExpireAt(expireAt);

            if (optEnvelpe.getNonce() != null) {
                session.setNonce(optEnvelpe.getNonce().toByteArray());
            }
        } catch (Exception ignored) {
        }
        return envelope;
    }

}
