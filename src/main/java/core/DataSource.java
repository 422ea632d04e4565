package core;

/**
 * The owner of a DataStore2: told when the stored list has been set anew. A RecyclerView adapter
 * fills this with its own notifyDataSetChanged.
 */
public interface DataSource<D> {

    void notifyDataSetChanged();
}
