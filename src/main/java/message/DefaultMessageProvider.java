/*
 * Fallback message provider that shows a plain TextView with a fixed default string for any
 * message and binds no data. ProviderRegistry creates it as its default provider. Implementing the
 * raw MessageProvider type lets the same instance serve a registry of any message type.
 */
package message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.common.R;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import app.util5.AppInfo;

/**
 * 默认消息Provider，用于处理未知类型的消息，显示通用的提示信息
 */
public class DefaultMessageProvider implements MessageProvider {

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // A fresh TextView is made on each call, so every holder gets its own view and the text
        // needs no binding for each message.
        View rootView = new TextView(parent.getContext());
        ((TextView)rootView).setText(R.string.rc_default_message);

        if (rootView.getParent() != null) {
            UmbrellaLog.d(1, LogTag.COMMON_E,
                    "ver|className|methodName|dec",
                    AppInfo.getAppVersionName(),
                    DefaultMessageProvider.class.getSimpleName(),
                    "onCreateViewHolder",
                    getClass().getSimpleName()+" rootView parent not null");
        }
        return new ViewHolder(parent.getContext(), rootView);
    }

    @Override
    public boolean canHandle(Object data) {
        // 默认处理所有消息
        return true;
    }

    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner lifecycleOwner) {
        // 默认Provider不需要生命周期处理
    }

    @Override
    public void bindViewHolder(ViewHolder holder, Object data, int position, BaseAdapter adapter) {
        // 默认Provider使用静态布局，不需要数据绑定
    }

    @Override
    public void onViewAttached(ViewHolder holder) {
        // Marks the holder's adapter position as visible for one-row list refreshes; detaching
        // clears it.
        ProviderHooks.onViewAttached(this,holder);
    }

    @Override
    public void onViewDetached(ViewHolder holder) {
        ProviderHooks.onViewDetached(this,holder);
    }
}
