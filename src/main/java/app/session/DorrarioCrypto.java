package app.session;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.proto.messages.MessageProto;
import dorrario.handshake.HandshakeCodec;
import dorrario.handshake.RecordCodec;
import dorrario.messages.DorrarioModels;

/**
 * Dorrario 记录的编解码与加解密：握手记录（类型 22）、应用数据记录（类型 23，AES 加密，
 * 会话票据放在 scheme）与服务端错误记录（类型 21）
 */
public class DorrarioCrypto {
    private static final DorrarioCrypto INSTANCE = new DorrarioCrypto();
    private static final int IV_SIZE = 16;
    private final SecureRandom random = new SecureRandom();

    public static DorrarioCrypto getInstance() {
        return INSTANCE;
    }

    public byte[] buildClientHello(DorrarioModels.UploadSession session) {
        byte[] hello = HandshakeCodec.buildClientHello(session, new DorrarioModels.Envelope());
        if (hello == null) {
            return null;
        }
        return RecordCodec.encode(newRecord(DorrarioConstants.BYTE_16, hello, null));
    }

    /** 用会话密钥加密请求体；没有请求体时只带会话票据 */
    public byte[] encodeRecord(DorrarioModels.UploadSession session, byte[] data) {
        byte[] key = session.getSignature();
        if (key == null || session.getPolicy() == null) {
            return null;
        }
        try {
            byte[] content = data == null ? null : crypt(Cipher.ENCRYPT_MODE, key, data);
            return RecordCodec.encode(newRecord(DorrarioConstants.BYTE_17, session.getPolicy(), content));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** 解开服务端记录；应用数据的状态为 1，错误记录的状态为其错误码 */
    public DorrarioModels.Header unwrapResponse(DorrarioModels.UploadSession session, byte[] data) {
        try {
            DorrarioModels.RecordParams record = data == null || data.length < RecordCodec.HEADER_SIZE
                    ? null : RecordCodec.decode(data);
            if (record == null) {
                return null;
            }
            if (record.getSchemeType() == DorrarioConstants.BYTE_15) {
                return new DorrarioModels.Header(MessageProto.ErrorInfo.fromBytes(record.getScheme()).getCode(), null);
            }
            if (record.getSchemeType() != DorrarioConstants.BYTE_17 || session.getSignature() == null) {
                return null;
            }
            byte[] content = record.getContent();
            return new DorrarioModels.Header(1, content == null ? null
                    : crypt(Cipher.DECRYPT_MODE, session.getSignature(), content));
        } catch (Exception e) {
            return null;
        }
    }

    private DorrarioModels.RecordParams newRecord(byte type, byte[] scheme, byte[] content) {
        HostConfig config = DorrarioManager.getInstance().getConfig();
        DorrarioModels.RecordParams record = new DorrarioModels.RecordParams();
        record.setSchemeType(type);
        record.setScheme(scheme);
        record.setContent(content);
        record.setIdentity(config == null ? HostConfig.DEFAULT_IDENTITY : config.identity);
        return record;
    }

    /** AES/CBC，加密结果前 16 字节为 IV */
    private byte[] crypt(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] iv = new byte[IV_SIZE];
            random.nextBytes(iv);
            cipher.init(mode, keySpec, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data);
            return ByteBuffer.allocate(IV_SIZE + encrypted.length).put(iv).put(encrypted).array();
        }
        cipher.init(mode, keySpec, new IvParameterSpec(Arrays.copyOf(data, IV_SIZE)));
        return cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE);
    }

    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static int bytesToInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }
}
