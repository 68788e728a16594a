/*
 * Reads one lemma's text from a byte range of a data file, loading it lazily on the first
 * getContent. initData reads length bytes after offset through a bounded stream. V1 bytes are
 * decrypted and, for non-negative ids, parsed as JSON to take the sub-lemma id and content HTML,
 * while other versions are read as plain UTF-8. getSubId can trigger that load.
 */
package com.baidu.baike.lemma.dao;

import com.baidu.baike.common.util.AESCtr;
import com.baidu.baike.common.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xidea.el.Expression;
import org.xidea.el.ExpressionFactory;
import org.xidea.el.impl.ExpressionFactoryImpl;
import org.xidea.el.json.JSONDecoder;

public class LemmaItem {

    public enum VERSION {
        V1, V2
    }

    /**
     * The expressions are compiled once and shared by every instance.
     */
    static ExpressionFactory instance = ExpressionFactoryImpl.getInstance();
    static Expression elSubLemmaId = instance.create("subLemmas.subLemmaIds[0]");
    static Expression elContentHtml = instance.create("contentHtml");
    private final File dataFile;
    private final int id;
    private final String title;
    final int length;
    private final int offset;
    private String content;
    private int subId;
    private LemmaItem.VERSION version;

    /**
     * With no file and no version, initData can't open a stream, catches the exception and leaves
     * getContent returning null, while getSubId returns the given subId.
     */
    public LemmaItem(final int id, final int subId, final String title) {
        this(id, subId, null, 0, 0, title, null);
    }

    public LemmaItem(final int id, final int subId, final File file, final int offset, final int length, final String title,
                     final LemmaItem.VERSION version) {
        this.id = id;
        this.subId = subId;
        this.dataFile = file;
        this.offset = offset;
        this.length = length;
        this.title = title;
        this.version = version;
    }

    private InputStream getStream() throws IOException {
        final FileInputStream inputStream = new FileInputStream(this.dataFile);
        inputStream.skip(this.offset);
        // 只读取从 offset 起的 length 个字节
        return new FilterInputStream(inputStream) {
            // Counts down the bytes still allowed, and once it reaches 0 both read methods report
            // end of stream.
            private int remaining = LemmaItem.this.length;

            // Mark, reset and skip all throw, so the range can only be read in sequence, with each
            // read counted against remaining.
            public synchronized void mark(int readlimit) {
                throw new UnsupportedOperationException();
            }

            public boolean markSupported() {
                return false;
            }

            public int read() throws IOException {
                int b;

                if (this.remaining > 0) {
                    this.remaining--;
                    b = super.read();
                } else {
                    b = -1;
                }
                return b;
            }

            public int read(byte[] buffer, int offset, int count) throws IOException {
                int result;
                if (this.remaining <= 0) {
                    result = -1;
                } else {

                    // For example, with 10 bytes left and a 4096-byte buffer, at most 10 bytes are
                    // requested and remaining drops by the count actually read. Once all 10 are
                    // consumed, the next call returns -1.
                    result = super.read(buffer, offset, Math.min(count, this.remaining));
                    this.remaining -= result;
                }

                return result;
            }

            public synchronized void reset() {
                throw new UnsupportedOperationException();
            }

            @Override
            public long skip(long byteCount) {
                throw new UnsupportedOperationException();
            }
        };
    }

    private void initData() {
        // Runs only while content is null, so a failed load, which resets content to null, is
        // tried again on the next call.
        if (this.content == null) {
            try {
                final byte[] b = FileUtil.loadData(getStream());
                // A null version takes the else branch and is read as plain UTF-8.
                if (version == VERSION.V1) {
                    final byte[] debuffer = AESCtr.decrypt(b, "YOUR_AES_KEY".getBytes());
                    this.content = new String(debuffer, "UTF-8");
                    // V1 数据为 JSON，从中取出子词条 id 和正文 HTML
                    if (this.id >= 0) {
                        // JSON is parsed only for non-negative ids; otherwise content stays the
                        // whole decrypted text.
                        final Object subLemamcObj = JSONDecoder.decode(this.content);
                        // Takes the first of subLemmas.subLemmaIds. If the path is missing, the
                        // exception is caught and content is reset to null.
                        this.subId = ((Number) elSubLemmaId.evaluate(subLemamcObj)).intValue();
                        // content is overwritten with the HTML field, so after a V1 load it no
                        // longer holds the JSON.
                        this.content = (String) elContentHtml.evaluate(subLemamcObj);
                    }
                } else
                    this.content = new String(b, "utf-8");
            } catch (Exception e) {
                this.content = null;
                e.printStackTrace();
            }
        }
    }

    public String getContent() {
        initData();
        return this.content;
    }

    public int getId() {
        return this.id;
    }

    public int getSubId() {
        // A load is tried only for non-negative ids with no positive subId yet, and getContent
        // won't reload once content is set.
        if (this.id >= 0 && this.subId <= 0) {
            if (version == VERSION.V1) {
                this.getContent();
            }
        }
        return this.subId;
    }

    public String getTitle() {
        return this.title;
    }
}
