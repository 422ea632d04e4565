/*
 * Search result wrapping a SearchContactsResponse with the keyword start passed to SearchModel,
 * plus name start, alias start, length and filter values stored as given; checkType starts at
 * NONE.
 */
package app.search.broadcast;

import com.qualatec.im.search.model.CheckType;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;

public class SearchContactModel extends SearchModel<SearchContactsResponse> {
    public CheckType checkType = CheckType.NONE;
    public String filter;
    public int nameStart;
    public int length;
    public int aliasStart;

    public SearchContactModel(SearchContactsResponse data, int keywordStart, int nameStart, int aliasStart, int length, String filter) {
        super(data, keywordStart);
        this.nameStart = nameStart;
        this.aliasStart = aliasStart;
        this.length = length;
        this.filter = filter;
    }

    public int getLength() {
        return length;
    }

    public int getNameStart() {
        return nameStart;
    }


    /**
     * aliasStart has no getter and appears here, while the keyword start and the wrapped data are
     * left out of this string.
     */
    @Override
    public String toString() {
        return "SearchContactModel{" +
                "nameStart=" + nameStart +
                ", aliasStart=" + aliasStart +
                ", length=" + length +
                ", filter='" + filter + '\'' +
                ", checkType=" + checkType +
                '}';
    }
}
