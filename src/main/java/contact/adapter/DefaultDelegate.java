/*
 * Fallback row delegate: it accepts every item, shows a fixed default message in a plain TextView
 * and leaves binding empty.
 */
package contact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.BaseAdapter;
import com.qualatec.contact.kit.contactbook.adapter.ViewHolder;

import app.util5.AppInfo;

public class DefaultDelegate implements ItemDelegate {

    public DefaultDelegate() {
    }


    @SuppressWarnings("unchecked")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creating the view directly needs no layout file, and each call yields a new view.
        View rootView = new TextView(parent.getContext());
        ((TextView) rootView).setText(R.string.rc_default_message);
        // Logs a diagnostic line with the app version if the new view already has a parent.
        if (rootView.getParent() != null) {
            UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(), DefaultDelegate.class.getSimpleName(),
                    "onCreateViewHolder",  getClass().getSimpleName() + " rootView parent not null");
        }
        return new ViewHolder(parent.getContext(), rootView);
    }
    @Override
    public boolean isForViewType(Object data) {
        // Returns true for any data, including null.
        return true;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, Object data, int position,BaseAdapter adapter) {
        //Do nothing
    }
}
