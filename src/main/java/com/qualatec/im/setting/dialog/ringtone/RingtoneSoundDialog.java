/*
 * Bottom sheet that lets the user pick a notification or call sound for one conversation type.
 * showDialog passes the title and type as arguments. onCreateView reads them, builds the views,
 * shows a single loading row and starts the view-model load; the result is filtered and shown with
 * None and Default rows on top. Tapping a row plays it and records it as pendingItem, while
 * savedItem keeps the stored value from that moment. Done stores pendingItem and posts a
 * RingtoneSelectEvent, Cancel stores savedItem back and posts it, and every dismissal stops the
 * player.
 */
package com.qualatec.im.setting.dialog.ringtone;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.main.R;
import com.qualatec.im.setting.viewmodel.RingtoneSoundViewModel;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsTracker;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ringtoneevent.RingtoneSelectEvent;
import app.util5.DensityUtils;

/**
 * 提醒音选择的弹窗
 */
public class RingtoneSoundDialog extends BaseBottomDialog implements RingtoneSoundAdapter.OnItemClickListener
{
    public RecyclerView          recyclerView;
    public RingtoneSoundAdapter  adapter;
    /**
     * Stored ringtone, read again on each row click; Cancel writes it back.
     */
    public RingtoneItem          savedItem;
    /**
     * Last clicked row; it is stored and posted only on Done.
     */
    public RingtoneItem          pendingItem;
    /**
     * Conversation type value from the arguments. In string form it is the store key, and
     * getRingtoneType maps it to a system ringtone category.
     */
    public int                   ringtoneType;
    public TextView              cancelView;
    public TextView              doneView;
    public TextView              titleView;
    public String                title;
    public String                noneTitle;
    public String                defaultTitle;

    private void dismissDialog()
    {
        dismiss();
    }

    private void initViews( View view )
    {
        cancelView = view.findViewById( R.id.tv_sound_cancel );
        doneView = view.findViewById( R.id.tv_sound_done );
        titleView = view.findViewById( R.id.tv_sound_title );
        titleView.setText( title );

        noneTitle = getContext().getResources().getString( R.string.rc_cs_none );
        defaultTitle = getContext().getResources().getString( R.string.rc_cs_default );

        recyclerView = view.findViewById( R.id.rv_sound_recycler_view );
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper( view.getContext() );
        recyclerView.setLayoutManager( layoutManager );

        cancelView.setOnClickListener( this::onCancelClick );
        doneView.setOnClickListener( this::onDoneClick );
    }

    @SensorsDataInstrumented
    private void onCancelClick( View view )
    {
        if ( savedItem != null )
        {
            RingtoneStore.getInstance().storeRingtone( String.valueOf( ringtoneType ), savedItem );
            // An empty stored title stands for the system default, so the event carries the
            // localized Default label.
            String title = savedItem.getTitle().isEmpty() ? defaultTitle : savedItem.getTitle();
            EventBus.getDefault().post( new RingtoneSelectEvent( ringtoneType, title ) );
        }

        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick( view );
    }

    @SensorsDataInstrumented
    private void onDoneClick( View view )
    {
        // Without a click there is nothing new to store, so Done just closes.
        if ( pendingItem == null )
        {
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick( view );
            return;
        }

        RingtoneStore.getInstance().storeRingtone( String.valueOf( ringtoneType ), pendingItem );
        EventBus.getDefault().post( new RingtoneSelectEvent( ringtoneType, pendingItem.getTitle() ) );

        // This must stay after the null check above, because it reads pendingItem's URI.
        trackSelection();

        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick( view );
    }

    public static void showDialog( FragmentActivity activity, String title, int type )
    {
        if ( activity == null || activity.isFinishing() || activity.isDestroyed() )
        {
            return;
        }

        RingtoneSoundDialog dialog = new RingtoneSoundDialog();
        Bundle data = new Bundle();
        // These keys must match the ones read in onCreateView.
        data.putString( "key_ringtone_sound_title", title );
        data.putInt( "key_ringtone_sound_type", type );
        dialog.setArguments( data );
        dialog.show( activity.getSupportFragmentManager(), "select sound" );
    }

    private void initRecyclerView()
    {
        List<RingtoneItem> list = new ArrayList<>();
        // One empty placeholder keeps the list non-empty, so the loading row has an entry to draw.
        list.add( new RingtoneItem( "", "", false ) );

        adapter = new RingtoneSoundAdapter( getContext(), list, String.valueOf( ringtoneType ), false );
        adapter.setOnItemClickListener( this );
        // The adapter is built with loading false, so markSelected runs on the placeholder.
        // Setting the flag afterwards makes that row render as the loading view.
        adapter.setLoading( true );
        recyclerView.setAdapter( adapter );
    }

    public final int getRingtoneType( int type )
    {
        // Private and group chats use the notification sound and RTC rooms use the phone ringtone.
        // Any other type, including NONE, falls back to notification.
        if ( type == Conversation.ConversationType.PRIVATE.getValue() || type == Conversation.ConversationType.GROUP.getValue() )
        {
            return RingtoneManager.TYPE_NOTIFICATION;
        }
        else if ( type == Conversation.ConversationType.RTC_ROOM.getValue() )
        {
            return RingtoneManager.TYPE_RINGTONE;
        }
        return RingtoneManager.TYPE_NOTIFICATION;
    }

    /**
     * models arrives as a raw list, and each entry is cast to RingtoneItem.
     */
    public final void onRingtonesLoaded( List models )
    {
        List<RingtoneItem> items = new ArrayList<>();
        Uri defaultSoundUri = RingtoneManager.getDefaultUri( getRingtoneType( ringtoneType ) );
        Ringtone defaultRingtone = RingtoneManager.getRingtone( getContext(), defaultSoundUri );

        String defaultRingtoneTitle = "";
        // Reading the title can throw SecurityException. In that case the title stays empty and
        // only the URI filter below applies.
        try
        {
            if ( defaultRingtone != null )
            {
                defaultRingtoneTitle = defaultRingtone.getTitle( getContext() );
            }
        }
        catch ( SecurityException ex )
        {
            // 不处理
        }

        for ( int i = 0, size = models.size(); i < size; i++ )
        {
            // This drops entries that duplicate the Default row, either by title contained in the
            // default title or by the same URI. When the default title is empty, only the URI
            // check applies. With a non-empty default title, an empty entry title is always
            // dropped, because any string contains "".
            if ( ( TextUtils.isEmpty( defaultRingtoneTitle ) || !defaultRingtoneTitle.contains( ( (RingtoneItem) models.get( i ) ).getTitle() ) ) && !TextUtils.equals( defaultSoundUri.toString(), ( (RingtoneItem) models.get( i ) ).getUri() ) )
            {
                items.add( (RingtoneItem) models.get( i ) );
            }
        }

        // None, with an empty URI, sits at row 0, and Default, with the system default URI, at row
        // 1, which markSelected relies on. For example, loaded [A, B, C] where B has the default
        // URI gives [None, Default, A, C].
        items.add( 0, new RingtoneItem( noneTitle, "", false ) );
        items.add( 1, new RingtoneItem( defaultTitle, defaultSoundUri.toString(), false ) );

        showRingtones( items );
    }

    public final void scrollToTop()
    {
        recyclerView.scrollToPosition( 0 );
    }

    public final void loadRingtones()
    {
        // The view model is scoped to this dialog, and the observer below follows the dialog's
        // lifecycle.
        ViewModelProvider viewModelProvider = new ViewModelProvider( this );
        RingtoneSoundViewModel soundViewModel = viewModelProvider.get( RingtoneSoundViewModel.class );

        soundViewModel.loadRingtoneSound( getContext(), ringtoneType ).observe( this, this::onRingtonesLoaded );
    }

    public final void setViewsVisibility( int visibility )
    {
        cancelView.setVisibility( visibility );
        doneView.setVisibility( visibility );
        titleView.setVisibility( visibility );
    }

    @MainThread
    public final void showRingtones( List<RingtoneItem> items )
    {
        setViewsVisibility( View.VISIBLE );

        recyclerView.removeAllViews();
        // The flag must be cleared before replaceItems so the new rows are created as sound rows
        // and the Default row can be checked.
        adapter.setLoading( false );
        adapter.replaceItems( items );

        // Scrolling is posted so it runs after the RecyclerView has handled the new data.
        recyclerView.postDelayed( this::scrollToTop, 10L );
    }

    public final void trackSelection()
    {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put( "ringtoneType", String.valueOf( ringtoneType ) );
        properties.put( "ringtoneUri", pendingItem.getUri() );
        AnalyticsTracker.getInstance().getReporter().track( "settingNotificationRingtoneUri", properties );
    }

    @Override
    public void onItemClick( int position, RingtoneItem model )
    {
        // This is read from the store on every click, so Cancel restores whatever the store held
        // at the latest click.
        savedItem = RingtoneStore.getInstance().queryRingtone( String.valueOf( ringtoneType ) );
        pendingItem = model;
        // The adapter has already unchecked the previous row; checking and rebinding this one
        // completes the switch.
        model.setSelected( true );
        adapter.notifyItemChanged( position );
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        View rootView = inflater.inflate( R.layout.dialog_select_sound, null );

        if ( getArguments() != null )
        {
            title = getArguments().getString( "key_ringtone_sound_title", "" );
            // A missing type key yields NONE, which getRingtoneType maps to the notification
            // category.
            ringtoneType = getArguments().getInt( "key_ringtone_sound_type", Conversation.ConversationType.NONE.getValue() );
        }

        // Order matters: the views must exist before the adapter is attached, and the adapter must
        // exist before the load can deliver results to it.
        initViews( rootView );
        initRecyclerView();
        loadRingtones();

        return rootView;
    }

    @Override
    public void onDismiss( @NonNull DialogInterface dialog )
    {
        super.onDismiss( dialog );
        // Stops any preview started by a row click, however the dialog closes.
        RingtoneStore.getInstance().stopPlayer();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable( new ColorDrawable( getResources().getColor( com.qualatec.baselib.R.color.baselib_transparent ) ) );

        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics( display );

        // Anchors the window to the bottom at full width. Its height matches the loading row:
        // screen height minus the status bar.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        int height = DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight();
        params.height = height;

        window.setAttributes( params );
    }
}
