/*
 * Lists the groups in which the current user's role is anything other than owner, and opens a
 * group's conversation when tapped. It reuses the layout and RecyclerView id of the created-groups
 * fragment. It also uses the same activity-scoped ContactGroupViewModel and filters the same
 * shared groups resource, which it posts to joinedGroups instead of createGroups. The filtering
 * runs on a ThreadHelper thread. The joinedGroups observer then fills the adapter and toggles the
 * empty view, so initView must have created both before any data arrives.
 */
package com.qualatec.contacts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.model.Resource;
import com.qualatec.contacts.R;
import com.qualatec.contacts.adapter.ContactGroupJoinedViewTypeAdapter;
import com.qualatec.contacts.viewmodel.ContactGroupViewModel;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.imkit.manager.IMConnector;

import router.RouteNavigator;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import thread.ThreadHelper;

public class MainContactsGroupJoinedFragment extends BaseFragment
{
	public ContactGroupJoinedViewTypeAdapter adapter;
	public RecyclerView recyclerView;
	public RelativeLayout emptyView;
	
	public ContactGroupViewModel viewModel;
	
	@Override
	public void initView( final Bundle savedInstanceState, final Intent intentExtras )
	{
		recyclerView = ( RecyclerView ) findView( R.id.rv_contact_group_created_list );
		emptyView = ( RelativeLayout ) findView( R.id.rl_no_content_found );
		// Starts empty, and setDataList fills it from joinedGroups.
		adapter = new ContactGroupJoinedViewTypeAdapter( getActivity(), new ArrayList<>() );
		adapter.setOnItemClickListener( new ContactGroupJoinedViewTypeAdapter.ItemClickListener()
		{
			@Override
			public void onItemClick( View v, int pos )
			{
				// The tapped position is looked up in the adapter's current list, and each item is
				// cast to GroupWithOrgEntity.
				GroupWithOrgEntity groupEntity = ( GroupWithOrgEntity ) adapter.getDataList().get( pos );
				String orgId = groupEntity.getOrgCode();
				// The current conversation is set to the group's org code and id before the route
				// is built.
				IMConnector.getInstance().getConversationHelper().setCurrentConversation( orgId, groupEntity.getId() );
				Bundle bundle = new Bundle();
				bundle.putString( "title", groupEntity.getName() );
				// The route extras match the created-groups screen: the lower-cased GROUP type,
				// group id as target, org code as channel, empty sender id and name, and a new
				// task flag.
				RouteNavigator.getInstance().build( "/conversation/conversation_activity" )
					 .with( bundle )
					 .withString( "ConversationType", Conversation.ConversationType.GROUP.getName().toLowerCase() )
					 .withString( "targetId", groupEntity.getId() )
					 .withString( "channelId", orgId )
					 .withString( "senderId", "" )
					 .withString( "senderName", "" )
					 .addFlags( Intent.FLAG_ACTIVITY_NEW_TASK )
					 .navigation( getActivity() );
			}
		} );
		recyclerView.setAdapter( adapter );
		recyclerView.setLayoutManager( new LinearLayoutManager( getActivity() ) );
		
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_contacts_group_crated;
	}
	
	@Override
	public void initData()
	{
		super.initData();
		// The view model is fetched with the activity as owner, so its LiveData outlives this
		// fragment's view.
		viewModel = new ViewModelProvider( getActivity(), getActivity().getDefaultViewModelProviderFactory() )
						.get( ContactGroupViewModel.class );
		viewModel.getJoinedGroups().observe( getViewLifecycleOwner(), new Observer< ArrayList< GroupWithOrgEntity > >()
		{
			@Override
			public void onChanged( ArrayList< GroupWithOrgEntity > groups )
			{
				// Expects a non-null list. With no groups, the no-content view replaces the list.
				emptyView.setVisibility( groups.size() > 0 ? View.GONE : View.VISIBLE );
				adapter.setDataList( groups );
			}
		} );
		// Registered with the view's lifecycle, like the observer above. It filters
		// the same shared groups resource that the created-groups fragment filters.
		viewModel.getGroups().observe( getViewLifecycleOwner(), new Observer< Resource< List< GroupWithOrgEntity > > >()
		{
			@Override
			public void onChanged( Resource< List< GroupWithOrgEntity > > listResource )
			{
				// The filter runs on a background thread, so its result goes out through
				// postValue.
				ThreadHelper.INSTANCE.execute( new Runnable()
				{
					@Override
					public void run()
					{
						List< GroupWithOrgEntity > allGroup = listResource.data;
						// Null data leaves joinedGroups unchanged.
						if( allGroup != null )
						{
							// Keep only the groups not owned by the current user
							ArrayList< GroupWithOrgEntity > list = new ArrayList<>();
							for( GroupWithOrgEntity groupWithOrgEntity : allGroup )
							{
								// This is the exact complement of the owner test in the
								// created-groups fragment, so each group appears in exactly one of
								// the two lists.
								if( groupWithOrgEntity.getRole() != GroupMemberRoleType.TYPE_OWNER.getValue() )
								{
									list.add( groupWithOrgEntity );
								}
							}
							viewModel.getJoinedGroups().postValue( list );
						}
					}
				} );
			}
		} );
	}
	
	/**
	 * Adds nothing beyond the base class's onCreate.
	 */
	@Override
	public void onCreate( @Nullable Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}
}
