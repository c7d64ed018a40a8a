/*
 * Plain mutable holder for one video's title, url, type, size and quality, all kept as strings
 * with getters and setters and no checks; fields are package-visible and stay null until set.
 */
package com.video.fbdownload.facevideodownloader.fragment;

public class VideoModel {
    String title;
    String url;
    String type;
    String size;
    String quality;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
