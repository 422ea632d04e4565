/*
 * Carries the result of a contact upload: two lists of NetProfileByPhone profiles, one for
 * cancelled users and one for contacts, plus a version number. The inner UploadContactEntity pairs
 * Gson field names with Room column names for one uploaded phone entry.
 */
package com.qualatec.contacts.entity;

import androidx.room.ColumnInfo;

import com.qualatec.baselib.model.NetProfileByPhone;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadContactResult
{
	private List<NetProfileByPhone> cancelUsers;
	private List<NetProfileByPhone> contacts;
	/**
	 * Gson reads and writes this field under the JSON key "ver".
	 */
	@SerializedName( "ver" )
	private long version;
	
	/**
	 * Non-static inner class, so each instance needs an enclosing UploadContactResult.
	 */
	public class UploadContactEntity
	{
		@ColumnInfo( name = "user_id" )
		@SerializedName( "uid" )
		private String userId;
		/**
		 * The phone field maps to the local_phone_number column, while mobile below maps to
		 * phone_number.
		 */
		@ColumnInfo( name = "local_phone_number" )
		private String phone;
		@ColumnInfo( name = "phone_number" )
		private String mobile;
		@ColumnInfo( name = "region" )
		private String region;
		public String getMobile()
		{
			return mobile;
		}
		
		public String getPhone()
		{
			return phone;
		}
		
		public String getRegion()
		{
			return region;
		}
		
		public String getUserId()
		{
			return userId;
		}
		
		public void setMobile( String mobile )
		{
			this.mobile = mobile;
		}
		
		public void setPhone( String phone )
		{
			this.phone = phone;
		}
		
		public void setRegion( String region )
		{
			this.region = region;
		}
		
		public void setUserId( String userId )
		{
			this.userId = userId;
		}
	}
	
	public List<NetProfileByPhone> getCancelUsers()
	{
		return cancelUsers;
	}
	
	public List<NetProfileByPhone> getContacts()
	{
		return contacts;
	}
	
	public long getVersion()
	{
		return version;
	}
	
	public void setCancelUsers( List<NetProfileByPhone> cancelUsers )
	{
		this.cancelUsers = cancelUsers;
	}
	
	public void setContacts( List<NetProfileByPhone> contacts )
	{
		this.contacts = contacts;
	}
	
	public void setVersion( long version )
	{
		this.version = version;
	}
}
