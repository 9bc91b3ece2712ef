package unnamed;

import android.widget.TextView;

/**
 * The buttons of a full-screen video page: like, share and recommend.
 */
public interface VideoActionListener<T> {
    void onApproveClick(int position, TextView view);

    void onShareClick(int position, TextView view);

    void onRecommendClick(int position, T item);
}
