/*
 * Collects key-value pairs and serializes them joined by '&'. Each value first has spaces,
 * brackets and '&' replaced, then is URL-encoded as UTF-8. Pairs with an empty key or value are
 * dropped when added and skipped again when printed.
 */
package com.baidu.common.klog.core;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.message.BasicNameValuePair;

/**
 * 内部对象，k=v列表
 */
public abstract class KBaseItem {

    public KLogKvCache mKvLists;

    public KBaseItem() {

    }

    /**
     * 将要发布的字符串中的空格，“[]”,“&”转义
     */
    private String valueEscapeSpace(String value) {

        // For example, "a b[c]&d" becomes "a_b(c|d".
        return value.replace(" ", "_").replace("[", "(").replace("]", "").replace("&", "|");
    }

    public void add(String key, String value) {

        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {

            // The list is created only when the first valid pair arrives, so an item with nothing
            // added prints an empty string.
            if (mKvLists == null) {

                mKvLists = new KLogKvCache();
            }

            mKvLists.add(new BasicNameValuePair(key, value));
        }
    }

    public void add(String... kvs) {

        // Arguments are read as key, value pairs; a trailing key with no value is ignored.
        for (int i = 0; i + 1 < kvs.length; i += 2) {

            add(kvs[i], kvs[i + 1]);
        }
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder(100);
        if (mKvLists != null) {

            for (BasicNameValuePair kv : mKvLists) {

                if (!TextUtils.isEmpty(kv.getName()) && !TextUtils.isEmpty(kv.getValue())) {

                    if (sb.length() > 0) {

                        sb.append('&');
                    }

                    sb.append(kv.getName());
                    sb.append('=');

                    try {
                        sb.append(URLEncoder.encode(valueEscapeSpace(kv.getValue()), "utf-8"));

                    } catch (UnsupportedEncodingException e) {

                        // Falls back to the escaped but unencoded value if UTF-8 is reported as
                        // unsupported.
                        sb.append(valueEscapeSpace(kv.getValue()));
                    }
                }
            }
        }

        return sb.toString();
    }

}
