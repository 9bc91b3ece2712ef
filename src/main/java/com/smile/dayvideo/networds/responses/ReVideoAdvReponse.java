/*
 * A plain holder: it is neither parsed from JSON nor Serializable.
 */
package com.smile.dayvideo.networds.responses;

import android.view.View;

import java.util.List;

/**
 * A feed row as the screens keep it: the video, its ads and the view it is shown in.
 */
public class ReVideoAdvReponse {

    /**
     * Null for an ad-only row; both adapters then hide the video info block.
     */
    private VideoResponse video;
    private List<AdResponse> adResponses;
    /**
     * A prepared ad view. A View can be in only one parent, so the adapters detach it before
     * adding it to a cell.
     */
    private View view;

    public VideoResponse getVideo() {
        return video;
    }

    public void setVideo(VideoResponse video) {
        this.video = video;
    }

    public List<AdResponse> getAdResponses() {
        return adResponses;
    }

    public void setAdResponses(List<AdResponse> adResponses) {
        this.adResponses = adResponses;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
