/*
 * Loads the contacts that can be invited, sorts them by first letter and publishes them in
 * inviteContactsResult. searchContact filters that published list by local name into a separate
 * result. selectAllContacts fills or clears a caller's selection map and posts the select-all
 * flag. The sort, the search and the selection all run on TaskExecutor. Search and select-all read
 * inviteContactsResult.getValue(), so getInviteContacts must have published a list first.
 */
package com.qualatec.contacts.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.R;
import com.qualatec.im.db.model.InviteContactEntity;

import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import contactbook.ContactBookTask;

public class InviteMoreContactViewModel extends AndroidViewModel
{
	private final String TAG = InviteMoreContactViewModel.class.getSimpleName();
	/**
	 * Starts as false, so observers see "not all selected" before any selection is made.
	 */
	private MutableLiveData< Boolean > inviteContactsAllSelectLiveData = new MutableLiveData( false );
	private MediatorLiveData< List< InviteContactEntity > > inviteContactsResult =
		new MediatorLiveData();
	private ContactBookTask contactBookTask;
	private MediatorLiveData< List< InviteContactEntity > >
		inviteContactsSearchResult = new MediatorLiveData();
	
	public InviteMoreContactViewModel( @NonNull Application application )
	{
		super( application );
		contactBookTask = new ContactBookTask( application );
	}
	
	/**
	 * Returns 0 for letters that are equal ignoring case. If both letters are in the sidebar list,
	 * it returns the difference of their positions, so positions 2 and 5 give -3. A letter outside
	 * the list sorts after those in it, and a missing one (null f) after both; two letters outside
	 * the list compare ignoring case. The list lookup is case-sensitive.
	 */
	private int compareFirstChar( String firstChar, String f )
	{
		// The array is read from resources on every comparison, so one sort reads it many times.
		List< String > allSortKey = Arrays.asList(
			getApplication().getResources().getStringArray( R.array.sidebar_letter_all ) );
		if( firstChar.equalsIgnoreCase( f ) )
		{
			return 0;
		}
		if( allSortKey.contains( firstChar ) && allSortKey.contains( f ) )
		{
			
			return allSortKey.indexOf( firstChar ) - allSortKey.indexOf( f );
		}
		else if( allSortKey.contains( firstChar ) || f == null )
		{
			return -1;
		}
		else
		{
			// If f is in the list and firstChar is not, the result is 1, so the listed letter f
			// sorts first.
			return allSortKey.contains( f ) ? 1 : firstChar.compareToIgnoreCase( f );
		}
	}
	
	private void searchWithKey( String key )
	{
		ArrayList< InviteContactEntity > searchResult = new ArrayList<>();
		// Requires a published contact list and a non-null local name on every entry.
		for( InviteContactEntity entity : inviteContactsResult.getValue() )
		{
			// Matching is a case-insensitive substring test, so the key "an" matches "Dan" and
			// "ANNA".
			if( entity.getLocalName().toLowerCase().contains( key.toLowerCase() ) )
			{
				searchResult.add( entity );
			}
		}
		// Always posts a new list, even an empty one when nothing matches.
		inviteContactsSearchResult.postValue( searchResult );
	}
	
	public LiveData< List< InviteContactEntity > > getInviteContacts()
	{
		// Each call adds a new source to the mediator, and each returns the same
		// inviteContactsResult.
		LiveData< List< InviteContactEntity > > sourceLiveData =
			contactBookTask.getInviteContacts();
		inviteContactsResult.addSource(
			sourceLiveData, new Observer< List< InviteContactEntity > >()
			{
				@Override
				public void onChanged( List< InviteContactEntity > contactBookUserInfos )
				{
					// The source is removed on its first value, so one call yields one sorted
					// snapshot and later changes to that source are ignored.
					inviteContactsResult.removeSource( sourceLiveData );
					TaskExecutor.getInstance().execute( new Runnable()
					{
						@Override
						public void run()
						{
							// Entries under "#" or without a first letter sort last
							Collections.sort( contactBookUserInfos, new Comparator< InviteContactEntity >()
							{
								@Override
								public int compare( InviteContactEntity o1, InviteContactEntity o2 )
								{
									// "#" on either side is checked before anything else. A null
									// first letter on o2 reaches compareFirstChar and gets -1, so
									// null entries also sort after lettered ones; two nulls are equal.
									if( "#".equals( o2.getFirstChar() ) )
									{
										// If o1 is "A" and o2 is "#", the result is -1, so "A"
										// sorts first. Two "#" entries compare as equal.
										return "#".equals( o1.getFirstChar() ) ? 0 : -1;
									}
									else if( "#".equals( o1.getFirstChar() ) )
									{
										return 1;
									}
									else if( o1.getFirstChar() == null )
									{
										return o2.getFirstChar() == null ? 0 : 1;
									}
									else
									{
										return compareFirstChar(
											o1.getFirstChar(), o2.getFirstChar() );
									}
								}
							} );
							// The received list is sorted in place and then posted as the result.
							inviteContactsResult.postValue( contactBookUserInfos );
						}
					} );
				}
			} );
		return inviteContactsResult;
	}
	
	public void selectAllContacts( boolean selectAll, ArrayMap< Integer, InviteContactEntity > selectedContacts )
	{
		// The map is changed on the TaskExecutor thread, not the caller's thread.
		InviteMoreContactViewModel.SelectAllTask task =
			new InviteMoreContactViewModel.SelectAllTask( selectAll, selectedContacts );
		TaskExecutor.getInstance().execute( task );
	}
	
	public MutableLiveData< Boolean > getInviteContactsAllSelectLiveData()
	{
		return inviteContactsAllSelectLiveData;
	}
	
	public MediatorLiveData< List< InviteContactEntity > > getInviteContactsSearchResult()
	{
		return inviteContactsSearchResult;
	}
	
	public void searchContact( String key )
	{
		TaskExecutor.getInstance().execute( new Runnable()
		{
			@Override
			public void run()
			{
				searchWithKey( key );
			}
		} );
	}
	
	public class SelectAllTask implements Runnable
	{
		public boolean selectAll;
		public ArrayMap< Integer, InviteContactEntity > selectedContacts;
		private ArrayMap< Integer, InviteContactEntity > inviteContacts = new ArrayMap<>();
		
		public SelectAllTask( boolean selectAll, ArrayMap< Integer, InviteContactEntity > sContacts )
		{
			this.selectAll = selectAll;
			selectedContacts = sContacts;
		}
		
		@Override
		public void run()
		{
			if( selectAll )
			{
				// Selected contacts are keyed by their hash code
				List< InviteContactEntity > contacts = inviteContactsResult.getValue();
				// Throws if no contact list has been published yet.
				Objects.requireNonNull( contacts );
				for( InviteContactEntity inviteContact : contacts )
				{
					selectedContacts.put( inviteContact.hashCode(), inviteContact );
				}
			}
			else
			{
				// Deselecting clears the whole map, including entries the caller added one at a
				// time.
				selectedContacts.clear();
			}
			// The flag is posted after the map has been changed, so an observer of it sees the map
			// already updated.
			inviteContactsAllSelectLiveData.postValue( selectAll );
		}
	}
}
