package callback;

/**
 * Told which row of a file list was tapped.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
