package unnamed;

/**
 * A row of a video list: tapped, or its "more" action.
 */
public interface VideoItemListener<T> {
    void onItemClick(int position, T item);

    void onActionClick(int position, T item);
}
