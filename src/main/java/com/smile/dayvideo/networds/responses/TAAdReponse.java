/*
 * Data holder for an activity URL, a single image URL and a list of image URLs. Each is a public
 * field with a getter and setter over that same field, and all three start null.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

public class TAAdReponse implements Serializable {

    public String activityUrl;
    public String imageUrl;
    public List<String> imageUrlList;

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through getImageUrlList().
     */
    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
