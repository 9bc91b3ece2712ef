package unnamed;

import android.widget.TextView;

/** Taps on a home list item: like, play, share and the detail page. */
public interface ItemActionListener<T> {
    void onApproveClick(int position, T item, TextView view);

    void onItemClick(int position, T item);

    void onShareClick(int position, TextView view);

    void onDetailClick(int position, T item, TextView view);
}
