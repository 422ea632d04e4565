/*
 * Search result wrapping a SearchEndInfo, always passing 0 as the keyword start.
 */
package app.search.broadcast;

import com.qualatec.im.search.model.SearchEndInfo;
import com.qualatec.im.search.model.SearchModel;

public class SearchEndModel extends SearchModel<SearchEndInfo> {

    public SearchEndModel(SearchEndInfo data) {
        super(data, 0);
    }

}
