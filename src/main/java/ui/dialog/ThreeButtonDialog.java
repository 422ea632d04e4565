/*
 * A dialog with a title, a content text and up to three buttons. Setters store text and listeners
 * in fields, and onCreate inflates the layout and makes this dialog the click handler of all three
 * buttons. onStart copies the stored values onto the views each time the dialog starts. Any button
 * tap calls that button's listener, if one is set, and then dismisses the dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.qualatec.im.common.R;
import com.qualatec.protocol.utils.DimUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 三个button的dialog
 *
 */
public class ThreeButtonDialog extends Dialog implements View.OnClickListener {

    /**
     * btn1Listener holds the inflated root view, not a listener; the first button's click listener
     * is btn1Listener2.
     */
    public View btn1Listener;
    public TextView titleView, contentView, btn1View, btn2View, btn3View;
    public View.OnClickListener btn1Listener2, btn2Listener, btn3Listener;
    public String titleText = "", contentText = "", btn1Text = "", btn2Text = "", btn3Text = "";
    /**
     * The two flags work in opposite senses: btn3 is shown while btn3Visible is true, but btn2 is
     * hidden while btn2Hidden is true. With the defaults, all three buttons and the title are
     * shown.
     */
    public boolean btn3Visible = true, btn2Hidden = false, titleVisible = true;
    public int gravity = Gravity.START, tipColor;
    /**
     * When non-empty, this replaces btn3Text on the third button, because onStart applies it
     * afterward.
     */
    public String btn3TextAlt = "";

    public ThreeButtonDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
    }

    public ThreeButtonDialog setBtn1Text(String btnText) {
        this.btn1Text = btnText;
        return this;
    }
    public ThreeButtonDialog setBtn1Listener(View.OnClickListener clickListener) {
        this.btn1Listener2 = clickListener;
        return this;
    }

    public ThreeButtonDialog setBtn3Text(String btnText) {
        this.btn3Text = btnText;
        return this;
    }

    public ThreeButtonDialog setBtn2Text(String btnText) {
        this.btn2Text = btnText;
        return this;
    }
    public ThreeButtonDialog setBtn2Listener(View.OnClickListener clickListener) {
        this.btn2Listener = clickListener;
        return this;
    }

    public ThreeButtonDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }

    /**
     * The string is resolved here at call time rather than in onStart, so the dialog's context
     * must be able to load it now.
     */
    public ThreeButtonDialog setContentTextRes(@StringRes int id) {
        this.contentText = getContext().getResources().getString(id);
        return this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_btn_1) {
            if (btn1Listener2 != null) {
                btn1Listener2.onClick(v);
            }
        } else if (id == R.id.tv_btn_2) {
            if (btn2Listener != null) {
                btn2Listener.onClick(v);
            }
        } else if (id == R.id.tv_btn_3) {
            if (btn3Listener != null) {
                btn3Listener.onClick(v);
            }
        }
        // This runs for every tap, whether or not that button has a listener, so no button keeps
        // the dialog open.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn1Listener = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips_three, null);
        titleView = btn1Listener.findViewById(R.id.tv_tips_title);
        contentView = btn1Listener.findViewById(R.id.content_text);
        btn1View = btn1Listener.findViewById(R.id.tv_btn_1);
        btn2View = btn1Listener.findViewById(R.id.tv_btn_2);
        btn3View = btn1Listener.findViewById(R.id.tv_btn_3);
        btn1View.setOnClickListener(this);
        btn2View.setOnClickListener(this);
        btn3View.setOnClickListener(this);
        setContentView(btn1Listener);
    }

    @Override
    public void onStart() {
        super.onStart();
        DimUtils.applyDimAmount(getContext(), getWindow());
        // Title and content are set even when empty. The button labels are different: each keeps
        // the layout's text while its field is empty.
        titleView.setText(titleText);
        contentView.setText(contentText);
        // gravity defaults to Gravity.START and applies only to the content text.
        contentView.setGravity(gravity);
        if (!TextUtils.isEmpty(btn1Text)) {
            btn1View.setText(btn1Text);
        }
        if (!TextUtils.isEmpty(btn2Text)) {
            btn2View.setText(btn2Text);
        }
        if (!TextUtils.isEmpty(btn3Text)) {
            btn3View.setText(btn3Text);
        }

        if (!TextUtils.isEmpty(btn3TextAlt)) {
            btn3View.setText(btn3TextAlt);
        }

        if (!btn3Visible) {
            btn3View.setVisibility(View.GONE);
        } else {
            btn3View.setVisibility(View.VISIBLE);
        }
        if (btn2Hidden) {
            btn2View.setVisibility(View.GONE);
        } else {
            btn2View.setVisibility(View.VISIBLE);
        }

        if (!titleVisible) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        // Applied only when non-zero; the default 0 keeps the layout's content color.
        if (tipColor != 0) {
            contentView.setTextColor(tipColor);
        }
    }


}
