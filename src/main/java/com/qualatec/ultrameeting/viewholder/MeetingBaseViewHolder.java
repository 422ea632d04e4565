/*
 * Base RecyclerView holder for meeting list rows: subclasses implement bindItem for a
 * MeetingListItem, and stripHtml turns HTML markup into plain text.
 */
package com.qualatec.ultrameeting.viewholder;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import meetinglist.MeetingListItem;

public abstract class MeetingBaseViewHolder extends RecyclerView.ViewHolder
{
  public MeetingBaseViewHolder(@NonNull View itemView) { super(itemView); }

  public abstract void bindItem(@NonNull MeetingListItem meetingListItem);

  public String stripHtml(String html)
  {
    // Below API N, or for null or empty input, the string comes back unchanged; for example
    // "<b>Hi</b>" becomes "Hi" only on N and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !TextUtils.isEmpty(html))
    {
      return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }
    else
    {
      return html;
    }
  }
}
