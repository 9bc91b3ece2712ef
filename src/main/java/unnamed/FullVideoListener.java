/*
 * Callbacks from a full-screen video item for its like, comment and share buttons.
 */
package unnamed;

import android.view.View;

import com.smile.dayvideo.networds.responses.VideoResponse;

public interface FullVideoListener {
    void onLikeClick(int position, View view);

    void onCommentClick(int position, View view);

    void onShareClick(int position, VideoResponse video);
}
