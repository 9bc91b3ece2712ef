/*
 * Abstracts a video player behind listener setters for its lifecycle events: prepared, completion,
 * buffering, seek, size change, timed text, error and info. It also exposes the current video
 * dimensions. Callers register listeners first and are then notified with the player instance plus
 * event-specific values.
 */
package unnamed;

public interface VideoPlayer {

    void setOnPreparedListener(VideoPlayer.OnPreparedListener listener);

    void setOnCompletionListener(VideoPlayer.OnCompletionListener listener);

    void setOnBufferingUpdateListener(VideoPlayer.OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(VideoPlayer.OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(VideoPlayer.OnVideoSizeChangedListener listener);

    void setOnTimedTextListener(VideoPlayer.OnTimedTextListener listener);

    void setOnErrorListener(VideoPlayer.OnErrorListener listener);

    void setOnInfoListener(VideoPlayer.OnInfoListener listener);

    int getVideoWidth();

    int getVideoHeight();

    /**
     * Every callback receives the player that raised it, so one listener object can serve several
     * players.
     */
    interface OnPreparedListener {
        void onPrepared(VideoPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(VideoPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(VideoPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(VideoPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VideoPlayer mp, int width, int height, int sar_num, int sar_den);
    }

    interface OnTimedTextListener {
        void onTimedText(VideoPlayer mp, MediaTrack IJKTimedText);
    }

    interface OnErrorListener {
        boolean onError(VideoPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(VideoPlayer mp, int what, int extra);
    }
}
