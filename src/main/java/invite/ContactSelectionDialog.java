package invite;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.baselib.org.net.request.TeamMemberJoinRequestEntity;
import com.qualatec.im.team.R;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms inviting picked contacts into a team: lists the contacts with a check box each (all
 * checked at first) under "invite to <team>". Confirm hands the checked ones, as join requests
 * (uid + display name), to the OnConfirmListener and leaves the dialog open: the caller dismisses
 * it once the invitation went through. Cancel closes it.
 */
public class ContactSelectionDialog {

    public interface OnConfirmListener {
        void onConfirm(List<TeamMemberJoinRequestEntity> checkedList);
    }

    private final AppCompatActivity activity;
    private final List<BaseSelectContactInfo> contacts = new ArrayList<>();
    private String orgCode;
    private String teamName;
    private String logoUrl;
    private OnConfirmListener onConfirmListener;
    private View.OnClickListener cancelClickListener;
    private AlertDialog dialog;
    private boolean[] checked = new boolean[0];

    public ContactSelectionDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public ContactSelectionDialog setContacts(List<BaseSelectContactInfo> list) {
        contacts.clear();
        if (list != null) {
            contacts.addAll(list);
        }
        return this;
    }

    public ContactSelectionDialog setOrgInfo(String orgCode, String teamName, String logoUrl) {
        this.orgCode = orgCode;
        this.teamName = teamName;
        this.logoUrl = logoUrl;
        return this;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    public void show() {
        String[] names = new String[contacts.size()];
        checked = new boolean[contacts.size()];
        for (int i = 0; i < contacts.size(); i++) {
            BaseSelectContactInfo info = contacts.get(i);
            names[i] = TextUtils.isEmpty(info.getDisplayName()) ? info.getUserId() : info.getDisplayName();
            checked[i] = true;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.beem_main_team_invite_member_txt, teamName == null ? "" : teamName))
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.beem_tips_dialog_conform_text, null)
                .setNegativeButton(R.string.beem_tips_dialog_cancel_text, null)
                .create();
        dialog.setOnShowListener(d -> {
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(getCheckedList());
                }
            });
            Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negative.setOnClickListener(v -> {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
                dialog.dismiss();
            });
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private List<TeamMemberJoinRequestEntity> getCheckedList() {
        List<TeamMemberJoinRequestEntity> list = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            if (checked[i]) {
                BaseSelectContactInfo info = contacts.get(i);
                TeamMemberJoinRequestEntity entity = new TeamMemberJoinRequestEntity();
                entity.setUid(info.getUserId());
                entity.setRealName(info.getDisplayName());
                list.add(entity);
            }
        }
        return list;
    }
}
