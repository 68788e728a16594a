/*
 * Holds one card's data in public fields, which the generated mapper reads and writes by name; the
 * class also implements Serializable.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CardInfo implements Serializable {


    public int status;

    public int userType;

    public String _id;

    public String _type;

    public List<CardAchievement> achievement;

    public CardAvatar avatar;

    public List<CardExpertise> expertise;

    public String lemmaTitle;

    public List<CardLesson> lesson;

    public CardPersonal personal;


    /**
     * The three lists start empty, so a card built here, or parsed from JSON that lacks those
     * keys, has no null list.
     */
    public CardInfo() {
        expertise = new ArrayList<>();
        achievement = new ArrayList<>();
        lesson = new ArrayList<>();
    }


}
