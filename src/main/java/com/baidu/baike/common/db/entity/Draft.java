package com.baidu.baike.common.db.entity;

import java.io.Serializable;

/**
 * A video draft of the older version, kept on the device (DraftManager): its title, cover, the date
 * it was saved, the video it edits (secondId, 0 for a new one), the local video file and the
 * submit form as JSON. The draft list hands it to the edit screen and gets it back in an Intent.
 */
public class Draft implements Serializable {
    private Long id;
    private String title;
    private String imageUrl;
    private String date;
    private long secondId;
    private String localPath;
    private String submitParam;

    public Draft(Long id, String title, String imageUrl, String date, long secondId, String localPath,
                 String submitParam) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.date = date;
        this.secondId = secondId;
        this.localPath = localPath;
        this.submitParam = submitParam;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }

    public long getSecondId() {
        return secondId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getSubmitParam() {
        return submitParam;
    }
}
