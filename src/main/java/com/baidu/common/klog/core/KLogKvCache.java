/*
 * Parses form-encoded text such as "a=1&b=x%20y" into a list of name/value pairs, URL-decoding
 * values as UTF-8 but leaving keys as they are. parseList splits text on CRLF and builds one
 * KLogKvCache per line, so blank lines give empty caches.
 */
package com.baidu.common.klog.core;

import android.text.TextUtils;

import app.log.AppLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class KLogKvCache extends ArrayList<BasicNameValuePair> {

    public KLogKvCache() {
    }

    public static KLogKvCache parse(String body) {
        KLogKvCache res = new KLogKvCache();
        res.parseInternal(body);
        return res;
    }

    /**
     * Returns null for empty text, whereas the array overload returns an empty list.
     */
    public static List<KLogKvCache> parseList(String body) {
        if (!TextUtils.isEmpty(body)) {
            String[] bodies = body.split("\r\n");
            return parseList(bodies);
        }
        return null;
    }

    public static List<KLogKvCache> parseList(String[] bodies) {
        List<KLogKvCache> list = new ArrayList<KLogKvCache>();
        if (bodies != null && bodies.length != 0) {
            KLogKvCache kv;
            for (String cache : bodies) {
                kv = new KLogKvCache();
                kv.parseInternal(cache);
                list.add(kv);
            }
        }
        return list;
    }

    private void parseInternal(String body) {
        if (!TextUtils.isEmpty(body)) {
            String[] keyValues = body.split("&");
            if (keyValues != null && keyValues.length != 0) {
                for (String keyValue : keyValues) {
                    if (!TextUtils.isEmpty(keyValue)) {
                        // Only items with exactly one '=' and text after it are kept: "a=" splits
                        // to ["a"] and "a=b=c" to three parts, so both are dropped.
                        String[] kv = keyValue.split("=");
                        if (kv != null && kv.length == 2) {
                            try {
                                add(new BasicNameValuePair(kv[0], URLDecoder.decode(kv[1], "utf-8")));
                            } catch (UnsupportedEncodingException e) {
                                AppLogger.debug("KBaseItem", e.getMessage());
                            }
                        }
                    }
                }
            }
        }
    }
}
