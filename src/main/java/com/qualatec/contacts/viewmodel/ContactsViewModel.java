/*
 * Supplies contact data to the contacts screens. It gives the current user's organisations, the
 * contacts held on the server, the contacts not on the server, and new server contacts.
 * reloadContactsInServerDbSource attaches a server-contacts LiveData to the contactsList mediator
 * and gives the current user's own entry a sidebar index letter. getContactsInServerDb exposes
 * that mediator. reloadContacts starts a sync through SyncContactManager, and onCleared detaches
 * the source and releases that manager.
 */
package com.qualatec.contacts.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import contactorg.ContactOrgTask;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import contactbook.ContactBookTask;

import parser.CharacterParser;

public class ContactsViewModel extends AndroidViewModel
{
	private ContactBookTask contactBookTask;
	private ContactOrgTask contactTask2B;
	private MediatorLiveData< List< ContactAndOrgUserInfo > > filterContactsList = new MediatorLiveData();
	/**
	 * Starts as a MutableLiveData that is never added to contactsList, so the first removeSource
	 * call has nothing to remove.
	 */
	private LiveData< List< ContactBookUserInfo> > contactBookUserInServer = new MutableLiveData<>();
	
	private MediatorLiveData< List< ContactBookUserInfo > > contactsList = new MediatorLiveData();
	private MutableLiveData< List< ContactBookUserInfo > > contacts = new MutableLiveData();
	private Context context;
	private CharacterParser characterParser;
	/**
	 * The sidebar index letters come from a string array resource, and later lookups are
	 * case-sensitive.
	 */
	private List< String > letterList;
	
	public ContactsViewModel( @NonNull Application application )
	{
		super( application );
		context = application;
		contactBookTask = new ContactBookTask( application );
		contactTask2B = new ContactOrgTask( application );
		characterParser = CharacterParser.getInstance();
		letterList = Arrays.asList(
			context.getResources().getStringArray( R.array.sidebar_letter_all ) );
	}
	
	public LiveData< Resource< List< OrgInfoWithCurrentUserJoinTimeRole > > > getContactOrgList()
	{
		// The user id is read at call time, and each call returns the LiveData that getUserOrgs
		// gives for it.
		String uid = UserCacheInfoManager.getInstance( getApplication() ).getCurrentUserId();
		return contactTask2B.getUserOrgs( uid );
	}
	
	@Override
	public void onCleared()
	{
		super.onCleared();
		// Detaches whichever server-contacts source was last attached, so it no longer feeds
		// contactsList.
		contactsList.removeSource( contactBookUserInServer );
		SyncContactManager.getInstance().release();
	}
	
	public void reloadContacts()
	{
		Logger.get().d("首页默认加载数据   联系人 信息 刷新 reloadContacts");
		Logger.get().d("syncContact","首页默认加载数据   联系人 信息 刷新 reloadContacts");
		SyncContactManager.getInstance().syncContacts();
	}
	public void reloadContactsInServerDbSource()
	{
		// Each call removes the previous source from contactsList, replaces the field and adds
		// the new LiveData as the source.
		contactsList.removeSource( contactBookUserInServer );
		// Each call gets a new LiveData from the task. Observers of contactsList stay attached
		// across reloads because only the mediator's source changes.
		contactBookUserInServer = contactBookTask.getContactsInServer();
		contactsList.addSource(contactBookUserInServer, new Observer< List< ContactBookUserInfo > >()
		{
			@Override
			public void onChanged( List< ContactBookUserInfo > data )
			{
				// A null emission becomes an empty list, so observers of contactsList never
				// receive null from here.
				if( data == null )
				{
					data = new ArrayList< ContactBookUserInfo >();
				}
				for( final ContactBookUserInfo contact : data )
				{
					// Only the entry whose user id equals the current user id gets a first letter,
					// and others keep whatever they had. Each getUserId must be non-null.
					if(contact.getUserId().equals( UserCacheInfoManager.getInstance( getApplication() ).getCurrentUserId() )){
						String name = contact.getName();
						if( name == null )
						{
							continue;
						}
						String pinyin = characterParser.getSpelling( name );
						// If getSpelling returns "zhang", sortString is "Z". An empty spelling
						// gives "#".
						String sortString = pinyin.isEmpty() ? "#" : pinyin.substring( 0, 1 ).toUpperCase();
						
						// Names whose first letter is not in the sidebar index go under "#"
						if( letterList.contains( sortString.toUpperCase() ) )
						{
							contact.setFirstChar( sortString.toUpperCase() );
						}
						else
						{
							contact.setFirstChar( "#" );
						}
					}
				}
				
				// Posts the same list it received, with the current user's entry changed in place.
				contactsList.postValue( data );
			}
		} );
	}
	
	public MutableLiveData< List< ContactBookUserInfo > > getContacts()
	{
		return contacts;
	}
	
	public LiveData< List< ContactBookUserInfo > > getContactsInServerDb()
	{
		return contactsList;
	}
	
	/**
	 * Each call returns the LiveData that the task gives for contacts not on the server.
	 */
	public LiveData< List< ContactUserInfoEntity > > getContactsNotInServerDb()
	{
		return contactBookTask.getContactsNotInServer();
	}
	
	public MediatorLiveData< List< ContactAndOrgUserInfo > > getFilterContactsList()
	{
		return filterContactsList;
	}
	
	public LiveData< List< ContactBookUserInfo > > getNewContactsInServerDb()
	{
		return contactBookTask.getNewContactsInServer();
	}
	
	public void searchContacts( String query, List< ContactBookUserInfo > contacts )
	{
	}
}
