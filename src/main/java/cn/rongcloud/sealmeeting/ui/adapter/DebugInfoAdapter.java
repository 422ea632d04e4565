package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.rongcloud.sealmeeting.bean.custom.BeemStatusBean;
import cn.rongcloud.sealmeeting.databinding.DebugInfoListItemBinding;

import java.util.ArrayList;
import java.util.List;

/** The meeting's stream statistics, one row a stream: member, codec, size, frame rate, bit rate, loss. */
public class DebugInfoAdapter extends BaseAdapter {
    private final Context context;
    private final List<BeemStatusBean> statusBeanList = new ArrayList<>();

    public DebugInfoAdapter(Context context) {
        this.context = context;
    }

    public void setStatusBeanList(List<BeemStatusBean> list) {
        statusBeanList.clear();
        statusBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return statusBeanList.size();
    }

    @Override
    public BeemStatusBean getItem(int position) {
        return statusBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DebugInfoListItemBinding binding = convertView == null
                ? DebugInfoListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : DebugInfoListItemBinding.bind(convertView);
        BeemStatusBean bean = getItem(position);
        binding.debugInfoUname.setText(bean.userName);
        binding.debugInfoCodec.setText(bean.codecName);
        binding.debugInfoResolution.setText(bean.frameWidth + "x" + bean.frameHeight);
        binding.debugInfoFps.setText(String.valueOf(bean.frameRate));
        binding.debugInfoBitrate.setText(String.valueOf(bean.bitRate));
        binding.debugInfoLostRate.setText(String.valueOf(bean.packetLostRate));
        binding.debugInfoMediaType.setText(bean.trackId);
        return binding.getRoot();
    }
}
