/*
 * Room result row that pairs a whole group, whose columns are flattened in through Embedded, with
 * one member's id and local name. memberName has no ColumnInfo, so Room looks for a column named
 * memberName.
 */
package com.qualatec.im.db.action.query;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

public class SearchGroupMember {
	/**
	 * Embedded means every SearchGroupEntity column sits at the top level of the query result, so
	 * member columns must not reuse those names.
	 */
	@Embedded
	private SearchGroupEntity groupEntity;
	@ColumnInfo(name = "member_id")
	private String memberId;
	@ColumnInfo(name = "local_name")
	private String localName;
	private String memberName;

	public SearchGroupEntity getGroupEntity() {
		return groupEntity;
	}

	public String getLocalName() {
		return localName;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setGroupEntity(SearchGroupEntity groupEntity) {
		this.groupEntity = groupEntity;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
