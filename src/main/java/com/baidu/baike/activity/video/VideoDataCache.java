package com.baidu.baike.activity.video;

import android.content.Context;

import com.baidu.baike.common.net.RecommendWordList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.globals.AppGlobals;
import app.log.AppLogger;

/** The video screens' data kept on the device: the last recommended words (a file in the cache). */
public final class VideoDataCache {
    private static final String RECOMMEND_WORDS = "recommend_words";

    private VideoDataCache() {
    }

    public static synchronized void saveRecommendWords(Context context, RecommendWordList words) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context)))) {
            out.writeObject(words);
        } catch (IOException e) {
            AppLogger.warning("recommend words not kept: " + e);
        }
    }

    /** The words last kept; null when none are. */
    public static synchronized RecommendWordList getRecommendWords() {
        File file = file(AppGlobals.application);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (RecommendWordList) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private static File file(Context context) {
        return new File(context.getCacheDir(), RECOMMEND_WORDS);
    }
}
