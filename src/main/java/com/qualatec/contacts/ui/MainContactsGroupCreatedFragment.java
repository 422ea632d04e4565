/*
 * Lists the groups in which the current user's role is owner, and opens a group's conversation
 * screen when its row is tapped. initView builds the RecyclerView, the adapter and the click
 * handler. initData gets the activity-scoped ContactGroupViewModel and observes its shared groups
 * resource. Each emission is filtered on a ThreadHelper thread and posted to createGroups, and the
 * observer on createGroups updates the adapter and toggles the empty view. Both observers use
 * adapter and emptyView, so initView must have set them before data arrives.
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

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.contacts.R;
import com.qualatec.contacts.adapter.ContactGroupCreatedViewTypeAdapter;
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

public class MainContactsGroupCreatedFragment extends BaseFragment
{
	public ContactGroupCreatedViewTypeAdapter adapter;
	public RecyclerView recyclerView;
	public RelativeLayout emptyView;
	
	public ContactGroupViewModel viewModel;
	
	@Override
	public void initView( Bundle savedInstanceState, Intent intentExtras )
	{
		recyclerView = ( RecyclerView ) findView( R.id.rv_contact_group_created_list );
		emptyView = ( RelativeLayout ) findView( R.id.rl_no_content_found );
		// The adapter starts with an empty list, and setDataList replaces it once filtered groups
		// arrive.
		adapter = new ContactGroupCreatedViewTypeAdapter( getActivity(), new ArrayList<>() );
		adapter.setOnItemClickListener( new ContactGroupCreatedViewTypeAdapter.ItemClickListener()
		{
			@Override
			public void onItemClick( View v, int pos )
			{
				// pos indexes the adapter's current data list, and the cast requires every item to
				// be a GroupWithOrgEntity.
				GroupWithOrgEntity groupEntity = ( GroupWithOrgEntity ) adapter.getDataList().get( pos );
				String orgId = groupEntity.getOrgCode();
				// The conversation helper is told the current org code and group id before
				// navigation starts.
				IMConnector.getInstance().getConversationHelper().setCurrentConversation( orgId, groupEntity.getId() );
				Bundle bundle = new Bundle();
				bundle.putString( "title", groupEntity.getName() );
				// The group conversation route gets the lower-cased GROUP type name, the group id
				// as target, the org code as channel and empty sender fields, and it starts with
				// FLAG_ACTIVITY_NEW_TASK.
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
		// Scoping to the activity gives every fragment of that activity the same view model, so
		// the groups resource is shared with the joined-groups fragment.
		viewModel = new ViewModelProvider( getActivity(), getActivity().getDefaultViewModelProviderFactory() )
						.get( ContactGroupViewModel.class );
		viewModel.getCreateGroups().observe( getViewLifecycleOwner(), new Observer< ArrayList< GroupWithOrgEntity > >()
		{
			@Override
			public void onChanged( ArrayList< GroupWithOrgEntity > groups )
			{
				Logger.get().d( "群列表数据返回   + " + groups );
				// groups must be non-null. An empty list shows the no-content view and hides it
				// otherwise.
				emptyView.setVisibility( groups.size() > 0 ? View.GONE : View.VISIBLE );
				adapter.setDataList( groups );
			}
		} );
		// This observer uses the view's lifecycle as its owner, so it is removed once the view is
		// destroyed. Each view of this fragment adds its own observer.
		viewModel.getGroups().observe( getViewLifecycleOwner(), new Observer< Resource< List< GroupWithOrgEntity > > >()
		{
			@Override
			public void onChanged( Resource< List< GroupWithOrgEntity > > listResource )
			{
				Logger.get().d( "群列表数据返回   + " + listResource.status + "  ---  " + listResource.data );
				// Filtering runs off the main thread, which is why the result is posted instead of
				// set.
				ThreadHelper.INSTANCE.execute( new Runnable()
				{
					@Override
					public void run()
					{
						Logger.get().d( "群列表数据返回 处理  + " + listResource.status + "  ---  " + listResource.data );
						List< GroupWithOrgEntity > allGroup = listResource.data;
						// A resource with null data posts nothing, so the list keeps showing its
						// previous contents.
						if( allGroup != null )
						{
							// Keep only the groups owned by the current user
							ArrayList< GroupWithOrgEntity > list = new ArrayList<>();
							for( GroupWithOrgEntity groupWithOrgEntity : allGroup )
							{
								// Only an exact match with the owner role value counts, so every
								// other role is left out here.
								if( groupWithOrgEntity.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() )
								{
									list.add( groupWithOrgEntity );
								}
							}
							// postValue hands the list to the main thread. If several lists are
							// posted before dispatch, only the latest reaches the observer.
							viewModel.getCreateGroups().postValue( list );
						}
					}
				} );
			}
		} );
	}
	
	/**
	 * Only delegates to the base class, and adds no state of its own.
	 */
	@Override
	public void onCreate( @Nullable Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}
}
