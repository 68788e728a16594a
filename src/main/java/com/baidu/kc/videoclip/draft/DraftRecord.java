package com.baidu.kc.videoclip.draft;

import android.text.TextUtils;

import com.baidu.kc.network.LessonContentTag;
import com.baidu.kc.videoclip.publish.WordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One video draft: its files, the text and choices of the publish screen, and its state
 * (-1 not saved yet, 4 a saved draft, 1 uploading, 0 published, 5 failed upload).
 */
public class DraftRecord {
    public static final int STATUS_NEW = -1;
    public static final int STATUS_PUBLISHED = 0;
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_DRAFT = 4;
    public static final int STATUS_FAILED = 5;

    private long id = -1;
    private String title;
    private String time;
    private String videoPath;
    private String coverPath;
    private String desc;
    private int copyrightType = 1;
    private boolean titleEditable = true;
    private String entityType;
    private int entityId;
    private long videoId;
    private int status = STATUS_NEW;
    private String captureDraftName;
    private float coverPercent;
    private boolean saveToAlbum;
    private ArrayList<WordItem> wordItems = new ArrayList<>();
    private List<LessonContentTag> tags = new ArrayList<>();

    public DraftRecord() {
    }

    public DraftRecord(String title, String time, String videoPath, String coverPath) {
        this.title = title;
        this.time = time;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** 1 original, 2 reposted. */
    public int getCopyrightType() {
        return copyrightType;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }

    /** False when the title is a search word the capture started from. */
    public boolean isTitleEditable() {
        return titleEditable;
    }

    public void setTitleEditable(boolean titleEditable) {
        this.titleEditable = titleEditable;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCaptureDraftName() {
        return captureDraftName;
    }

    public void setCaptureDraftName(String captureDraftName) {
        this.captureDraftName = captureDraftName;
    }

    /** Where in the video the cover frame is, 0 to 1. */
    public float getCoverPercent() {
        return coverPercent;
    }

    public void setCoverPercent(float coverPercent) {
        this.coverPercent = coverPercent;
    }

    public boolean isSaveToAlbum() {
        return saveToAlbum;
    }

    public void setSaveToAlbum(boolean saveToAlbum) {
        this.saveToAlbum = saveToAlbum;
    }

    /** Whether the video comes from the capture SDK's recorder (it keeps a draft of its own). */
    public boolean isUgcDraft() {
        return !TextUtils.isEmpty(captureDraftName);
    }

    public List<WordItem> getWordItems() {
        return wordItems;
    }

    public void setWordItems(ArrayList<WordItem> wordItems) {
        this.wordItems = wordItems;
    }

    public void addWordItem(WordItem item) {
        wordItems.add(item);
    }

    public void removeWordItem(WordItem item) {
        wordItems.remove(item);
    }

    public List<LessonContentTag> getTags() {
        return tags;
    }

    public void addTag(LessonContentTag tag) {
        tags.add(tag);
    }

    public void removeTag(LessonContentTag tag) {
        tags.remove(tag);
    }
}
