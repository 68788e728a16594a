/*
 * Gzip-compresses everything written and hashes it with MD5 between begin() and end(). Callers run
 * begin(), write, end(), then read getDigest() and getInputLength(). Both getters return null or 0
 * until end() sets the done state. When logging is enabled, the hashed bytes are also kept as text
 * for getLog().
 */
package upload.codec;

import app.AppConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

public class DigestGzipOutputStream extends GZIPOutputStream {

    public static final byte PREFIX_SEPARATOR = ':';

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
    public static boolean logEnabled = AppConfig.DEBUG;
    public MessageDigest digest = null;
    public int state = STATE_IDLE;
    public int inputLength = 0;
    public StringBuilder logBuffer = null;

    public DigestGzipOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    /**
     * Creates the MD5 digest lazily. If the algorithm is missing, digest stays null and hashing is
     * skipped.
     */
    private void resetDigest() {
        if (null == digest) {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException nsae) {
                nsae.printStackTrace();
            }
        }
        if (null != digest) {
            digest.reset();
        }
    }

    /**
     * Get md5 digest of the bytes written between begin() and end()
     *
     * @return the digest, or null before end() or without a digest
     */
    public byte[] getDigest() {
        if (null == digest || (state != STATE_DONE)) return null;
        // digest() also resets the MessageDigest, so a second call after the same end() returns
        // the hash of no input.
        return digest.digest();
    }

    public String getLog() {
        String log = "";
        if (null != logBuffer) {
            log = logBuffer.toString();
        }
        return log;
    }

    /**
     * @return bytes written since begin(), or 0 before end()
     */
    public int getInputLength() {
        if (state == STATE_DONE) {
            return inputLength;
        }
        return 0;
    }

    public void begin() {
        state = STATE_ACTIVE;
        inputLength = 0;
        digest = null;
        if (logEnabled) {
            logBuffer = new StringBuilder();
        }
    }

    public void end() {
        state = STATE_DONE;
    }

    @Override
    public synchronized void write(byte[] buff, int offset, int len) throws IOException {
        super.write(buff, offset, len);
        // This is counted in every state, but begin() zeroes it, so the reported length covers
        // only writes since begin().
        inputLength += len;
        if (state == STATE_ACTIVE) {
            // On the first hashed write the digest is still null, because begin() clears it. A
            // leading ':' on that write is left out of the hash, although it is still compressed
            // and counted. For example, writing ":abc" hashes only "abc".
            if (buff[offset] == PREFIX_SEPARATOR && null == digest) {
                offset++;
                len--;
            }
            if (null == digest) {
                resetDigest();
            }
            if (null != digest) {
                digest.update(buff, offset, len);
                if (logEnabled) {
                    logBuffer.append(new String(buff, offset, len));
                }
            }
        }
    }
}
