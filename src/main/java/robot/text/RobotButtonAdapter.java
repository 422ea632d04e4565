package robot.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualatec.im.conversation.R;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean;

import java.util.List;

import router.ConversationRouter;

/**
 * The button row of a robot message card (its actions or its details), one grid cell per button.
 * A tap opens the button's url in the app's web view, or in the system handler when that screen
 * is not registered.
 */
public class RobotButtonAdapter extends BaseAdapter {

    /** Which row of the card the buttons belong to. */
    public enum ButtonType {
        /** The actions row: accent-coloured buttons. */
        ACTION,
        /** The details row: plain-coloured buttons. */
        DETAIL
    }

    private final Context context;
    private final List<BeemRobotMessageBean.OperationItem> items;
    private final ButtonType type;

    public RobotButtonAdapter(Context context, List<BeemRobotMessageBean.OperationItem> items, ButtonType type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BeemRobotMessageBean.OperationItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.rc_beem_robot_btn_item, parent, false);
        TextView button = view.findViewById(R.id.operation_btn);
        BeemRobotMessageBean.OperationItem item = getItem(position);
        button.setText(item.getName());
        button.setTextColor(context.getResources().getColor(type == ButtonType.ACTION
                ? R.color.baselib_color_7565D0_night_0A84FF : R.color.app_search_default_text_color));
        button.setOnClickListener(v -> openUrl(v.getContext(), item.getName(), item.getUrl()));
        return view;
    }

    private static void openUrl(Context context, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Class<?> webView = ConversationRouter.getActivityClass("RongWebViewActivity");
        Intent intent;
        if (webView != null) {
            intent = new Intent(context, webView);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
