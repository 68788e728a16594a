/*
 * Serializable value object for a question with headline and tail text and a flag to show only the
 * question. It is built from explicit values, where the four-argument form sets the flag to false,
 * or read from a Parcel in a fixed field order.
 */
package com.baidu.ugc.api;

import android.os.Parcel;

import java.io.Serializable;

public class Question implements Serializable {

    public int id;
    public String question;
    public String headline;
    public String tail;
    public boolean onlyShowQuestion = false;

    private void initFields(int id, String question, String headLine, String tail, boolean onlyShowQuestion) {
        this.id = id;
        this.question = question;
        this.headline = headLine;
        this.tail = tail;
        this.onlyShowQuestion = onlyShowQuestion;
    }

    public Question(int id, String question, String headline, String tail) {
        this(id, question, headline, tail, false);
    }

    public Question(int id, String question, String headline, String tail, boolean onlyShowQuestion) {
        initFields(id, question, headline, tail, onlyShowQuestion);
    }

    /**
     * Widens the int id to long.
     */
    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getHeadLine() {
        return headline;
    }

    public String getTail() {
        return tail;
    }

    public boolean isOnlyShowQuestion() {
        return onlyShowQuestion;
    }

    /**
     * Reads in order id, question, headline, tail, then one byte where any nonzero value means
     * true; whatever wrote the Parcel must use this same order.
     */
    public Question(Parcel in) {
        id = in.readInt();
        question = in.readString();
        headline = in.readString();
        tail = in.readString();
        onlyShowQuestion = in.readByte() != 0;
    }
}
