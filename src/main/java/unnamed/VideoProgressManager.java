/*
 * Keeps play positions in one static map keyed by URL, shared by all instances and held only in
 * memory; a URL with no saved position starts at 0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

/** Keeps each video's play position in memory, so a video played again resumes where it stopped. */
public class VideoProgressManager extends ProgressManager {
    private static final Map<String, Long> PROGRESS = new HashMap<>();

    @Override
    public void saveProgress(String url, long progress) {
        PROGRESS.put(url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        Long progress = PROGRESS.get(url);
        return progress == null ? 0 : progress;
    }
}
