/*
 * Search result wrapping a ContactAndOrgUserInfo; it stores the keyword, filter, name start, alias
 * start and length alongside the keyword start given to SearchModel, and checkType starts at NONE.
 */
package app.search.broadcast;

import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.search.model.CheckType;
import com.qualatec.im.search.model.SearchModel;

public class SearchUserModel extends SearchModel<ContactAndOrgUserInfo> {
    public CheckType checkType = CheckType.NONE;
    public String keyword;
    public String filter;
    public int nameStart;
    public int length;
    public int aliasStart;

    /**
     * The size argument is stored in length, which getLength returns.
     */
    public SearchUserModel(ContactAndOrgUserInfo user, int keywordStart, int nameStart, int aliasStart, int size, String filter, String keyword) {
        super(user, keywordStart);
        this.nameStart = nameStart;
        this.aliasStart = aliasStart;
        this.length = size;
        this.filter = filter;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLength() {
        return length;
    }

    public int getNameStart() {
        return nameStart;
    }
}
