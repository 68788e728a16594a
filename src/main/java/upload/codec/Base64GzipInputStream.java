/*
 * Decodes Base64 input and turns the 'u' and '{' markers written by the matching output stream
 * back into the two gzip header bytes, so the result can be fed to a gzip reader. Two flags, which
 * start false, record which marker has been restored.
 */
package upload.codec;

import android.util.Base64InputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class Base64GzipInputStream extends Base64InputStream {
    public static final byte GZIP_MARK_U = (byte) 'u';
    public static final byte GZIP_MARK_OPEN_BRACE = (byte) '{';
    public static final int GZIP_MAGIC = GZIPInputStream.GZIP_MAGIC;
    /**
     * These are the low and high bytes of the library's gzip magic number, which are the first and
     * second bytes of any gzip stream.
     */
    public static final int GZIP_ID1 = GZIP_MAGIC & 0xFF;
    public static final int GZIP_ID2 = (GZIP_MAGIC >> 8) & 0xFF;
    public boolean firstByteReplaced = false;
    public boolean secondByteReplaced = false;

    public Base64GzipInputStream(InputStream in, int flags) {
        super(in, flags);
    }

    @Override
    public int read() throws IOException {
        int ret = super.read();
        if (!firstByteReplaced && ret == GZIP_MARK_U) {
            ret = GZIP_ID1;
            firstByteReplaced = true;
        } else if (!secondByteReplaced && ret == GZIP_MARK_OPEN_BRACE) {
            ret = GZIP_ID2;
            secondByteReplaced = true;
        }

        return ret;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int ret = super.read(buffer, byteOffset, byteCount);
        // A bulk read of at least two bytes overwrites its first two bytes without checking for
        // the markers. A read returning -1 or 1 leaves the buffer untouched.
        if (!firstByteReplaced && ret >= 2) {
            buffer[byteOffset] = GZIP_ID1;
            buffer[byteOffset + 1] = (byte) GZIP_ID2;
            firstByteReplaced = true;
        }

        return ret;
    }
}
