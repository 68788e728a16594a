/*
 * Counts named events per tag in memory and flushes them as perf log items. count finds or creates
 * the tag's counter and bumps the key's counter, both through putIfAbsent so racing threads share
 * one instance. upload removes each tag and writes its counts as key and value string pairs.
 */
package com.baidu.common.klog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class KPerfCounter {
    public static ConcurrentHashMap<String, KPerfCounter> mCounters = new ConcurrentHashMap<String, KPerfCounter>();
    public ConcurrentHashMap<String, AtomicLong> mEventCounts = new ConcurrentHashMap<String, AtomicLong>();

    /**
     * putIfAbsent returns the winner when another thread inserted first, so both threads count
     * into the same counter.
     */
    public static void count(String tag, String key){
        KPerfCounter counter = mCounters.get(tag);
        if (counter == null) {
            counter = new KPerfCounter();
            KPerfCounter existCounter = mCounters.putIfAbsent(tag, counter);
            if (existCounter != null) {
                counter = existCounter;
            }
        }
        counter.count(key);
    }

    /**
     * Each tag is removed before it is written, so counts arriving afterwards start a fresh
     * counter that goes out with the next upload.
     */
    public static void upload() {
        synchronized (KPerfCounter.class) {
            Iterator<?> it = mCounters.entrySet().iterator();
            Map.Entry curEntry;

            while(it.hasNext()){
                curEntry = (Map.Entry) it.next();
                it.remove();
                KPerfItem item = new KPerfItem((String) curEntry.getKey(), ((KPerfCounter) curEntry.getValue()).toArray());
                KLog.write(item);
            }
        }
    }

    public void count(String key) {
        AtomicLong curCounter = mEventCounts.get(key);
        if (curCounter == null) {
            // A new key starts at 1. If another thread inserted first, putIfAbsent returns that
            // counter, and the block below increments it.
            curCounter = mEventCounts.putIfAbsent(key, new AtomicLong(1));
        }

        if (curCounter != null) {
            curCounter.incrementAndGet();
        }
    }

    /**
     * Flattens the counts into alternating key and count strings; for example {a=3, b=1} becomes
     * ["a","3","b","1"]. The copy grows the array if keys were added during iteration.
     */
    public String[] toArray(){
        String[] retStr = new String[mEventCounts.size()*2];
        int i=0;

        Iterator<?> it = mEventCounts.entrySet().iterator();
        Map.Entry curEntry;

        while(it.hasNext()) {
            curEntry = (Map.Entry) it.next();
            if (i * 2 >= retStr.length) {
                retStr = Arrays.copyOf(retStr, i * 2 + 2);
            }
            retStr[i * 2] = (String) curEntry.getKey();
            retStr[i * 2 + 1] = ((AtomicLong) curEntry.getValue()).toString();
            i++;
        }
        return retStr;
    }
}
