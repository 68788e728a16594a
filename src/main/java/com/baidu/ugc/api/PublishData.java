/*
 * Holds a question, a video id and a capture callback, and persists the whole object by Java
 * serialization to a single private app file. save writes it, load reads it back or returns null
 * on any failure, and clearData deletes the file. Every non-null field must itself be
 * serializable, or save fails and only prints the error.
 */
package com.baidu.ugc.api;

import android.content.Context;

import app.util.device.IoUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PublishData implements Serializable {

    public Question question;
    public Long videoId;
    public CaptureCallback captureCallback;

    public static final String fileName = "ilsdhg";

    public void save(Context context) {
        ObjectOutputStream output = null;
        FileOutputStream stream = null;
        try {
            // MODE_PRIVATE without append replaces earlier content, so only the last saved object
            // is kept.
            stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            output = new ObjectOutputStream(stream);
            output.writeObject(this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(stream);
            IoUtils.closeQuietly(output);
        }
    }

    public static PublishData load(Context context) {
        ObjectInputStream input = null;
        FileInputStream stream = null;
        try {
            stream = context.openFileInput(fileName);
            input = new ObjectInputStream(stream);
            // A missing file or a class mismatch lands in the catch, so the caller gets null.
            return (PublishData) input.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(stream);
            IoUtils.closeQuietly(input);
        }
        return null;
    }

    public static void clearData(Context context) {
        // Builds the same path under the files directory that openFileOutput writes to.
        IoUtils.deleteFile(context.getFilesDir().getPath() + "/" + fileName);
    }
}
