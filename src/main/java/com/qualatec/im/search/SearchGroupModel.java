/*
 * Wraps a group search hit with what its result row needs: member count, group type, matched
 * keyword, organisation short name, matched text ranges and a selection state. Every value arrives
 * through the constructor, which also passes the entity and position to the SearchModel base.
 */
package com.qualatec.im.search;

import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.search.model.CheckType;
import com.qualatec.im.search.model.SearchModel;

import java.util.List;

public class SearchGroupModel extends SearchModel<SearchGroupEntity> {
    /**
     * 群组类型
     */
    public int groupType;
    /**
     * 成员数量
     */
    public int memberCount;
    public String keyword;

    public int getGroupType() {
        return groupType;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /**
     * Holds the matched ranges exactly as given to the constructor, so the list may be null or
     * empty.
     */
    public List<MatchRange> tags;

    public String orgShortName;

    /**
     * Starts at NONE for every new result.
     */
    public CheckType checkType = CheckType.NONE;

    public SearchGroupModel(SearchGroupEntity wrapper, int pos, int memberCount, int groupType, List<MatchRange> tags, String keyword,String orgShortName) {
        super(wrapper, pos);
        // Every group result gets the inherited priority of 2, whatever it matched.
        this.priority = 2;
        this.tags = tags;
        this.memberCount = memberCount;
        this.groupType = groupType;
        this.keyword = keyword;
        this.orgShortName = orgShortName;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<MatchRange> getTags() {
        return tags;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    /**
     * One matched piece of text with its start and end values, kept exactly as passed in.
     */
    public static class MatchRange{
        public String text;
        public int start;
        public int end;

        public MatchRange( String text, int start, int end) {
            this.text = text;
            this.start = start;
            this.end = end;
        }

        public String getText() {
            return text;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }
    }
}
