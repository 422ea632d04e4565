/*
 * Binds organisation entries for a BaseQuickAdapter list; the base class inflates item_org_list
 * for each row and calls convert with its item. Each row shows the org logo circle-cropped, with a
 * default logo while it loads, and the org name.
 */
package com.qualatec.im.group.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.R;
import com.qualatec.im.group.bean.OrgList;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrgListAdapter extends BaseQuickAdapter<OrgList, BaseViewHolder> {
    public OrgListAdapter() {
        super(R.layout.item_org_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrgList item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // getContext comes from the base adapter, which has it once it is attached to a
        // RecyclerView.
        Glide.with(getContext())
                .load(item.getOrgImage())
                .placeholder(R.mipmap.beem_conversation_ic_org_default_logo)
                .circleCrop()
                .into(imageView);
        TextView tvName = helper.getView(R.id.tv_content);
        tvName.setText(item.getOrgName());
    }
}
