/*
 * Holds the group data shared by the created-groups and joined-groups fragments.
 * getCreatedGroupContactData points the groups resource at the LiveData returned by
 * ContactGroupTask.loadGroups. Each fragment observes that resource, filters it by role and posts
 * its part to createGroups or joinedGroups.
 */
package com.qualatec.contacts.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import contactgroup.ContactGroupTask;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.livedata.SingleSourceLiveData;

import java.util.ArrayList;
import java.util.List;

import group.GroupTask;

public class ContactGroupViewModel extends AndroidViewModel
{
	private GroupTask groupTask;
	private ContactGroupTask contactTask2B;
	/**
	 * Stays empty until getCreatedGroupContactData gives it a source.
	 */
	private SingleSourceLiveData< Resource< List< GroupWithOrgEntity > > > groups = new SingleSourceLiveData<>();
	public ContactGroupViewModel( @NonNull Application application )
	{
		super( application );
		groupTask = new GroupTask( application );
		contactTask2B = new ContactGroupTask( application );
	}
	/**
	 * Java runs field initializers before the constructor body whatever their position, so this
	 * field already exists when the constructor runs.
	 */
	private MutableLiveData< ArrayList< GroupWithOrgEntity > > createGroups = new MutableLiveData<>();
	
	
	private MutableLiveData< ArrayList< GroupWithOrgEntity > > joinedGroups = new MutableLiveData<>();
	
	public MutableLiveData< ArrayList< GroupWithOrgEntity > > getCreateGroups()
	{
		return createGroups;
	}
	
	/**
	 * Each call hands a freshly loaded groups LiveData to setSource.
	 */
	public void getCreatedGroupContactData()
	{
		groups.setSource( contactTask2B.loadGroups() );
	}
	
	public SingleSourceLiveData< Resource< List< GroupWithOrgEntity > > > getGroups()
	{
		return groups;
	}
	public MutableLiveData< ArrayList< GroupWithOrgEntity > > getJoinedGroups()
	{
		return joinedGroups;
	}
	
	/**
	 * Only calls the base class, so no source is detached here.
	 */
	@Override
	public void onCleared()
	{
		super.onCleared();
	}
}
