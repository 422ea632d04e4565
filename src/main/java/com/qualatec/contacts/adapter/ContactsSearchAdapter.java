/*
 * Lists contact search results, coloring the first case-insensitive match of keyword inside each
 * display name. Contacts outside the default organization get an "@"-prefixed tag. Each row loads
 * a network portrait or a bitmap generated from the user. The caller fills the public fields
 * first: onCreateViewHolder inflates with context, onBindViewHolder reads contacts and keyword,
 * and a row tap hands the contact last bound to that row to listener.
 */
package com.qualatec.contacts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.contacts.R;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import di.k_2;

import avatar.PortraitUrlBuilder;

import java.util.List;

import mi.h_2;

/**
 * 联系人搜索
 */
public class ContactsSearchAdapter extends RecyclerView.Adapter<ContactsSearchAdapter.ContactViewHolder> {

    /**
     * Used to inflate every row, so it must be set before the list first asks for views.
     */
    public Context context;
    /**
     * May be null, in which case getItemCount reports zero and nothing is bound.
     */
    public List<ContactAndOrgUserInfo> contacts;
    public OnItemClickListener listener;
    /**
     * Must be non-null whenever a row is bound, since its length drives the match scan for every
     * name.
     */
    public String keyword;

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {

        // 隐藏字母
        holder.getFirstCharLayout().setVisibility(View.GONE);
        // 获取昵称
        ContactAndOrgUserInfo contactInfo = contacts.get(position);

        String nickName = CommonUserInfoUtils.userDisplayName(contactInfo);
        SpannableString style = new SpannableString(nickName);
        // 查询 keyword
        int startIndex = -1;
        // The bound stops once fewer than keyword.length() characters remain, so the compared
        // region never passes the end of the name, and a keyword longer than the name leaves no
        // highlight. For name "Alice" and keyword "LI", i=0 compares "Al" and fails, and i=1
        // compares "li", which matches ignoring case, so startIndex becomes 1.
        for (int i = 0; i + keyword.length() <= nickName.length(); i++) {
            if (nickName.regionMatches(true, i, keyword, 0, keyword.length())) {
                startIndex = i;
                break;
            }
        }
        // An empty keyword matches at index 0 and gives a zero-length span, so the name shows with
        // nothing colored.
        if (startIndex != -1) {
            // 添加颜色
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3370FE"));
            // In the "Alice" example the span runs from 1 to 3 and colors "li". The exclusive
            // flags keep text inserted at either edge uncolored.
            style.setSpan(span, startIndex, startIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置 Textview 高亮字符串  style
            holder.getNameView().setText(style);   // 列表高亮匹配字体颜色

        } else {
            holder.getNameView().setText(nickName);
        }

        // 企业标识
        if (TextUtils.equals(Consts.DefaultOrgCode, contactInfo.getOrgCode())) {
            // Both branches set visibility because a recycled row may still show the previous
            // contact's tag. A short name "Ops" shows as "@Ops".
            holder.getTeamTagView().setVisibility(View.GONE);
        } else {
            holder.getTeamTagView().setVisibility(View.VISIBLE);
            holder.getTeamTagView().setText(String.format("@%s",contactInfo.getShortName()));
        }

        // 设置头像链接
        if (!TextUtils.isEmpty(contactInfo.getPortraitUri()) && contactInfo.getPortraitUri().startsWith("http")) {
            // Only URIs beginning with "http", which includes "https", are fetched, with the
            // placeholder shown meanwhile. Empty or other URIs fall back to a bitmap built from
            // the user id and display name.
            Glide.with(holder.getLogoView()).load(contactInfo.getPortraitUri())
                .apply(h_2.o0(new k_2()))
                .placeholder(R.mipmap.ic_detault_header_place_holder).into(holder.getLogoView());
        } else {
            // 生成默认头像
            Bitmap bitmap = PortraitUrlBuilder.createDefaultPortrait(contactInfo.getUserId(), nickName);
            Glide.with(holder.getLogoView()).load(bitmap).apply(h_2.o0(new k_2()))
                .into(holder.getLogoView());
        }

        // Stored so the click handler reports the contact this recycled row currently shows, not
        // the one it was created for.
        holder.setContactInfo(contacts.get(position));
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_book, parent, false);
        return new ContactViewHolder(view);
    }

    /**
     * Inner class so its click handler reaches the adapter's listener field, which must be set
     * before any row is tapped.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView charView;
        public ImageView logoView;
        public TextView nameView;
        public TextView teamTagView;
        public LinearLayout firstCharLayout;
        public ConstraintLayout userBgLayout;
        public ContactAndOrgUserInfo contactInfo;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);

            charView = itemView.findViewById(R.id.tv_char);
            logoView = itemView.findViewById(R.id.iv_user_logo);
            nameView = itemView.findViewById(R.id.tv_user_name);
            firstCharLayout = itemView.findViewById(R.id.ll_firstchar);
            userBgLayout = itemView.findViewById(R.id.ll_user_bg);
            // 标识
            teamTagView = itemView.findViewById(R.id.tv_search_team_tag);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    listener.onItemClick(getContactInfo());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        public ContactAndOrgUserInfo getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(ContactAndOrgUserInfo info) {
            contactInfo = info;
        }

        public ImageView getLogoView() {
            return logoView;
        }

        public LinearLayout getFirstCharLayout() {
            return firstCharLayout;
        }


        public TextView getNameView() {
            return nameView;
        }

        public TextView getTeamTagView() {
            return teamTagView;
        }
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ContactAndOrgUserInfo info);
    }
}
