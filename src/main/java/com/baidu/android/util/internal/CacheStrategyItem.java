/*
 * Pairs a regular expression with a cache decision for URLs. Equality and hashing use only the
 * pattern text, so a set keeps one item per distinct pattern string whatever its strategy.
 */
package com.baidu.android.util.internal;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CacheStrategyItem {
    private String source;
    private Pattern pattern;
    private Boolean strategy;

    public CacheStrategyItem(Pattern pattern, Boolean strategy) {
        this.pattern = pattern;
        this.source = pattern.pattern();
        this.strategy = strategy;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof CacheStrategyItem) && this.source.equals(((CacheStrategyItem) o).source);
    }

    /**
     * Uses find, so a match anywhere in the full URL text counts; null means this item has no
     * opinion on the URL.
     */
    public Boolean getStrategy(URL url) {
        String urlString = url.toString();
        Matcher matcher = pattern.matcher(urlString);
        return matcher.find() ? strategy : null;
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }
}
