/*
 * Base64-encodes a stream whose first two bytes are replaced by 'u' and '{' before encoding, which
 * is the counterpart of the input stream that restores them. The array and single-byte write paths
 * share the two flags, so the markers land on the first two bytes whichever path carries them.
 */
package upload.codec;

import android.util.Base64OutputStream;

import java.io.IOException;
import java.io.OutputStream;

public class Base64GzipOutputStream extends Base64OutputStream {
    public static final byte GZIP_MARK_U = (byte) 'u';
    public static final byte GZIP_MARK_OPEN_BRACE = (byte) '{';
    public boolean firstByteWritten = false;
    public boolean secondByteWritten = false;
    /**
     * Holds the sum of the counts passed to the array write; single-byte writes are not added.
     */
    public long bytesWritten = 0;

    public Base64GzipOutputStream(OutputStream out, int flags) {
        super(out, flags);
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
        throws IOException {
        // 示例原串：uxxxxxxxxx
        // 1 写u
        // 2 写 {
        // 3 写剩余字节
        if (firstByteWritten && !secondByteWritten && count > 0 &&
                buffer.length - offset > 0) {
            // 步骤2：用 { 替换buffer中的第一个字符
            buffer[offset] = GZIP_MARK_OPEN_BRACE;
            secondByteWritten = true;
        } else if (!firstByteWritten && count == 1 &&
                buffer.length - offset > 0) {
            // 步骤1：用 u 替换buffer中的唯一字符
            buffer[offset] = GZIP_MARK_U;
            firstByteWritten = true;
        } else if (!firstByteWritten && count > 1 &&
                buffer.length - offset > 1) {
            // 步骤1：用 u 替换buffer中的第一个字符
            buffer[offset] = GZIP_MARK_U;
            firstByteWritten = true;
            // 步骤2：用 { 替换buffer中的第二个字符
            buffer[offset + 1] = GZIP_MARK_OPEN_BRACE;
            secondByteWritten = true;
        }

        if (count > 0) {
            bytesWritten += count;
        }

        super.write(buffer, offset, count);
    }

    @Override
    public void write(int oneByte) throws IOException {
        // For the first two calls the passed byte is discarded, and a marker is written in its
        // place.
        if (!firstByteWritten) {
            super.write(GZIP_MARK_U);
            firstByteWritten = true;
        } else if (!secondByteWritten) {
            super.write(GZIP_MARK_OPEN_BRACE);
            secondByteWritten = true;
        } else {
            super.write(oneByte);
        }
    }
}
