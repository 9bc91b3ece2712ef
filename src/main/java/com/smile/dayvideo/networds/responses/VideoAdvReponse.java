/*
 * Pairs one video with the list of ads delivered with it. Both are read-only and returned as held.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;

public class VideoAdvReponse implements Serializable {

    private VideoResponse video;
    private List<AdResponse> adv;

    public VideoResponse getVideo() {
        return video;
    }

    public List<AdResponse> getAdv() {
        return adv;
    }
}
