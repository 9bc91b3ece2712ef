/*
 * Single callback that passes a tapped row's list position and its VideoResponse.
 */
package unnamed;

import com.smile.dayvideo.networds.responses.VideoResponse;

public interface UserVideoListener {
    void onItemClick(int position, VideoResponse video);
}
