/*
 * Pairs a name with a phone hash string in a mutable holder; the constructor sets both, and the
 * setters can replace either without any null check.
 */
package com.qualatec.common.business.db.contact;

public class ContactPhoneHashEntity {

	private String name;

	private String phoneHash;

	public ContactPhoneHashEntity(String name, String phoneHash) {
		this.name = name;
		this.phoneHash = phoneHash;
	}

	public String getName() {
		return name;
	}

	public String getPhoneHash() {
		return phoneHash;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneHash(String phoneHash) {
		this.phoneHash = phoneHash;
	}

}
