package dorrario.handshake;

import dorrario.messages.DorrarioModels.RecordParams;

import java.nio.ByteBuffer;

public class RecordCodec {


    public static final String TAG = "Record";

    public static final int HEADER_SIZE = 20;

    /**
     * 编码Record
     *
     * @param recordParams {@link RecordParams}
     * @return 编码结果
     */
    public static byte[] encode(RecordParams recordParams) {
        if (recordParams == null) {
            return null;
        }

        ByteBuffer buffer = ByteBuffer.allocate(HEADER_SIZE + recordParams.getSchemeLen() + recordParams.getContentLen());
        buffer.put((byte) 0xe5);
        buffer.put((byte) 0xa7);

        /* protocol_version */
        if (recordParams.getProtocolVersion() == null || recordParams.getProtocolVersion().length != 2) {
            return null;
        }
        buffer.put(recordParams.getProtocolVersion()[0]);
        buffer.put(recordParams.getProtocolVersion()[1]);


        buffer.put(recordParams.getSchemeType());
        buffer.put(recordParams.getSchemeExtType());

        if (recordParams.getScheme() == null || recordParams.getScheme().length == 0) {
            return null;
        }

        int schemeLen = recordParams.getScheme().length;

        buffer.put((byte) ((schemeLen >> 8) & 0xFF));
        buffer.put((byte) ((schemeLen) & 0xFF));

        if (recordParams.getContent() == null || recordParams.getContent().length == 0) {
            buffer.putInt(0);
        } else {
            buffer.putInt(recordParams.getContent().length);
        }

        buffer.putLong(recordParams.getIdentity());

        if (recordParams.getScheme() != null) {
            buffer.put(recordParams.getScheme());
        }

        if (recordParams.getContent() != null) {
            buffer.put(recordParams.getContent());
        }

        return buffer.array();
    }


    /**
     * 解码Record
     *
     * @param record Record 数据
     * @return {@link RecordParams}
     */
    public static RecordParams decode(byte[] record) {
        if (record == null) {
            return null;
        }
        RecordParams recordParams = null;
        ByteBuffer buffer = ByteBuffer.wrap(record);

        byte s1 = buffer.get();
        byte s2 = buffer.get();

        if ((s1 & 0xFF) == 0xe5 && (s2 & 0xFF) == 0xa7) {

            recordParams = new RecordParams();

            /* protocol_version */
            byte v1 = buffer.get();
            byte v2 = buffer.get();

            byte st = buffer.get();
            byte et = buffer.get();

            recordParams.setSchemeType(st);
            recordParams.setSchemeExtType(et);

            int schemeLen = buffer.getShort();
            int contentLen = buffer.getInt();
            long id = buffer.getLong();
            recordParams.setSchemeLen((short) schemeLen);
            recordParams.setContentLen(contentLen);
            recordParams.setIdentity(id);


            byte scheme[] = new byte[schemeLen];
            buffer.get(scheme, 0, schemeLen);
            recordParams.setScheme(scheme);

            if (contentLen > 0) {
                byte content[] = new byte[contentLen];
                buffer.get(content, 0, contentLen);
                recordParams.setContent(content);
            }

        }
        return recordParams;
    }


}
