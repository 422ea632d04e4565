/*
 * Flags whether a user is a stranger, code 1, or not, code 0; setValue converts a stored code
 * back.
 */
package com.qualatec.im.db.model.type;

public enum UserStrangerType {
	//正常，非陌生人
	TYPE_STATUS_NORMAL(0),
	//陌生人
	TYPE_STATUS_STRANGER(1);

	int value;

	UserStrangerType(int value) {
		this.value = value;
	}

	/**
	 * Any code other than 0 or 1 returns TYPE_STATUS_NORMAL.
	 */
	public static UserStrangerType setValue(int value) {
		for(UserStrangerType status : values()){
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
