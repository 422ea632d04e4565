/*
 * Feeds ringtone items to a RecyclerView. While the loading flag is set, every row uses one
 * loading view type; otherwise each row is a sound row. It tracks the single checked row in
 * selectedPosition, which markSelected sets from the stored ringtone for key. On a row click it
 * unchecks the old row and passes the new position and item to the listener, which checks the new
 * item. replaceItems swaps the contents in place, so the list given to the constructor is the one
 * that changes.
 */
package com.qualatec.im.setting.dialog.ringtone;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.main.R;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

import java.util.List;

import app.util5.DensityUtils;

public class RingtoneSoundAdapter extends RecyclerView.Adapter<BaseViewHolder>
{
    public final Context               context;
    public final List<RingtoneItem>    items;
    public       OnItemClickListener   listener;
    public       boolean               loading;
    public final String                key;
    /**
     * Index of the checked row, or -1 while no row has been matched.
     */
    public int                         selectedPosition = -1;

    public RingtoneSoundAdapter( Context context, List<RingtoneItem> itemList, String key, boolean loading )
    {
        this.context = context;
        this.items = itemList;
        this.loading = loading;
        this.key = key;

        markSelected( key, loading, items );
    }

    public RingtoneItem getItem( int position )
    {
        if ( position >= 0 && position < items.size() )
        {
            return items.get( position );
        }

        // Any out-of-range position, including -1, falls back to the first item; an empty list
        // makes this throw.
        return items.get( 0 );
    }

    @Override
    public void onBindViewHolder( @NonNull BaseViewHolder holder, int position )
    {
        holder.bind( position );
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType )
    {
        // The view type, taken from the loading flag, picks the holder, so a loading holder is
        // never rebound as a sound row.
        if ( viewType == 1 )
        {
            View loadingView = LayoutInflater.from( context ).inflate( R.layout.item_notification_sound_loading, null );
            // The loading row fills the screen below the status bar, the same height the dialog
            // window uses.
            int layoutHeight = DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight();
            loadingView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight ) );
            return new LoadingViewHolder( loadingView );
        }

        View itemView = LayoutInflater.from( context ).inflate( R.layout.item_notification_sound, null );
        itemView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );

        return new RingtoneSoundViewHolder( itemView, this );
    }

    public void selectItem( int position )
    {
        // The old row is unchecked and rebound before the position moves; the listener checks the
        // new row, not this method. With selectedPosition at -1, the fallback in getItem unchecks
        // the first item.
        if ( position != selectedPosition || selectedPosition == -1 )
        {
            RingtoneItem model = getItem( selectedPosition );
            model.setSelected( false );
            this.notifyItemChanged( selectedPosition );
            selectedPosition = position;
            if ( listener != null )
            {
                listener.onItemClick( position, getItem( selectedPosition ) );
            }
        }
    }

    public void replaceItems( List<RingtoneItem> itemList )
    {
        int oldSize = items.size();
        items.clear();
        items.addAll( itemList );
        // markSelected reads the current loading flag, so the caller must clear it first for the
        // Default row to be chosen.
        markSelected( key, loading, itemList );
        // The old rows are rebound and the rows past them are announced as inserted.
        this.notifyItemRangeChanged( 0, oldSize );
        this.notifyItemRangeInserted( oldSize, items.size() - oldSize );
    }

    public void setLoading( boolean loading )
    {
        this.loading = loading;
    }

    public final void markSelected( String key, boolean loading, List<RingtoneItem> itemList )
    {
        RingtoneItem ringtone = RingtoneStore.getInstance().queryRingtone( key );

        // An empty stored title means the default sound, so row 1 is checked; with [None, Default,
        // A], row 1 is selected. Otherwise every row whose title matches is checked, and the last
        // match sets selectedPosition.
        if ( TextUtils.isEmpty( ringtone.getTitle() ) && items.size() > 1 && !loading )
        {
            items.get( 1 ).setSelected( true );
            selectedPosition = 1;
            return;
        }

        for ( int i = 0, size = itemList.size(); i < size; i++ )
        {
            if ( TextUtils.equals( items.get( i ).getTitle(), ringtone.getTitle() ) )
            {
                items.get( i ).setSelected( true );
                this.selectedPosition = i;
            }
        }
    }

    @Override
    public int getItemViewType( int position )
    {
        // All rows share one type, so while loading the whole list is drawn with loading holders.
        return loading ? 1 : 0;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setOnItemClickListener( OnItemClickListener listener )
    {
        this.listener = listener;
    }

    public interface OnItemClickListener
    {
        void onItemClick( int position, RingtoneItem model );
    }
}
