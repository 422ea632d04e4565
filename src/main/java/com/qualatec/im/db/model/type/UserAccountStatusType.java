/*
 * Maps account states normal, banned and cancelled to the codes 0, 1 and 2; setValue converts a
 * stored code back.
 */
package com.qualatec.im.db.model.type;

public enum UserAccountStatusType {
    //账号状态正常
    TYPE_STATUS_NORMAL(0),

    //账号状态冻结
    TYPE_STATUS_BAN(1),

    //账号状态注销
    TYPE_STATUS_CANCELLATION(2);

	int value;
	UserAccountStatusType(int value) {
		this.value = value;
	}

	/**
	 * Unknown codes, such as 5, fall back to TYPE_STATUS_NORMAL instead of null.
	 */
	public static UserAccountStatusType setValue(int value) {
		for(UserAccountStatusType status : values()){
			if (value == status.getValue()) {
				return status;
			}
		}
		return TYPE_STATUS_NORMAL;
	}

	public int getValue() {
		return value;
	}
}
