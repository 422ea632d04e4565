/*
 * A scrolling invite card that inflates a team-invite layout, looks up its text and image views
 * once in the constructor, and fills them through setData with a QR bitmap, names, a spaced team
 * code and a formatted expiry date. The title line and the visibility of the header line come from
 * string resources at construction; setData only changes the other fields and may be called again
 * to refresh them.
 */
package com.qualatec.team.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.qualatec.im.team.R;

import app.util5.DateUtils2;

@Keep
public class SimpleViewForQRCodeView extends ScrollView {

    private TextView mTvInviteHead;

    private TextView mTvInviterTitle;

    private TextView mTvInviterName;

    private TextView mTvJoinTeamName;
    private TextView mTvTeamCode;
    private TextView mTvQrcodeExpirationTime;
    private ImageView mImvQrcode;

    /**
     * Kept so that initView and setData can read string resources after construction.
     */
    private Context mContext;

    public SimpleViewForQRCodeView(Context context) {
        this(context, null);
    }

    public SimpleViewForQRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleViewForQRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Must run before setData, because setData writes into the views found here; each constructor
     * ends by calling it.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_team_invite_card, this);
        mTvInviterName = (TextView)findViewById(R.id.tv_invite_card_user_name);
        mTvJoinTeamName = (TextView) findViewById(R.id.tv_invite_card_team_name);
        mTvTeamCode = (TextView) findViewById(R.id.tv_invite_card_invite_code);
        mTvQrcodeExpirationTime = (TextView) findViewById(R.id.tv_invite_card_expiration_time);
        mImvQrcode = (ImageView) findViewById(R.id.imv_invite_card_qr_code);

        mTvInviterTitle = (TextView) findViewById(R.id.tv_invite_card_des);
        // The title is fixed here and setData never changes it.
        mTvInviterTitle.setText(mContext.getString(R.string.create_team_success_des, "Orbitly"));
        mTvInviteHead = (TextView)findViewById(R.id.tv_invite_card_text_head);
        // The header line is hidden with GONE when its string resource is empty, so it takes no
        // space in the card.
        if(TextUtils.isEmpty(mContext.getString(R.string.create_team_success_invite_des_head))){
            mTvInviteHead.setVisibility(GONE);
        }else {
            mTvInviteHead.setVisibility(VISIBLE);
        }
    }

    // Inserts a space after the fourth character of the code
    private String splitStr(String code) {
        // A null code shows as an empty string instead of reaching the insert below.
        if(code == null)
            return "";

        StringBuilder sb = new StringBuilder(code);
        sb.insert(4, " ");
        return sb.toString();
    }

    /**
     * For example, a team code of "ABCD1234" is shown as "ABCD 1234".
     */
    public void setData(Bitmap bitmap, String inviter, String title, String joinTeamName, String teamCode, String expirationTimeStamp) {
        mImvQrcode.setImageBitmap(bitmap);
        mTvInviterName.setText(inviter);
        mTvJoinTeamName.setText(joinTeamName);
        mTvTeamCode.setText(splitStr(teamCode));

        // The timestamp string and the pattern "MMM.d" go to the date helper, and its result fills
        // the placeholder in the expiry string resource.
        String expirationTime = DateUtils2.formatTimestampString(expirationTimeStamp, "MMM.d");
        mTvQrcodeExpirationTime.setText(mContext.getString(R.string.team_invite_expiration_time, expirationTime));
    }
}
