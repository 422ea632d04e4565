package core;

import java.util.ArrayList;
import java.util.List;

/**
 * The item list of an adapter. setDatas tells the source to redraw everything; replaceDatas only
 * swaps the list, for callers that dispatch their own finer updates (DiffUtil).
 */
public class DataStore2<D> {

    private final DataSource<D> source;
    private final List<D> datas = new ArrayList<>();

    public DataStore2(DataSource<D> source) {
        this.source = source;
    }

    public int getCount() {
        return datas.size();
    }

    public List<D> getDatas() {
        return datas;
    }

    public D getItem(int position) {
        return datas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public void replaceDatas(List<? extends D> newDatas) {
        datas.clear();
        if (newDatas != null) {
            datas.addAll(newDatas);
        }
    }

    public void setDatas(List<? extends D> newDatas) {
        replaceDatas(newDatas);
        source.notifyDataSetChanged();
    }
}
