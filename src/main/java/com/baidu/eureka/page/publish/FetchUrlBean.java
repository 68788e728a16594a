package com.baidu.eureka.page.publish;

/**
 * What FetchUrlDialog reads from a pasted link's page: its title and first image, and whether the
 * page could be read at all.
 */
public class FetchUrlBean {
    private String title;
    private String imageUrl;
    private boolean success;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
