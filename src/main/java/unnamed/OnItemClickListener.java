/*
 * Callback through which lists report a tapped row's position and item.
 */
package unnamed;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
