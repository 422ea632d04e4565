/*
 * Renders one row of the country picker. initViews inflates login_item_country into this
 * RelativeLayout and keeps its child views in public fields, and bindData fills them from a
 * CountryInfo. Every constructor calls initViews, so the fields are set before any bindData call.
 */
package com.qualatec.im.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatec.im.login.R;
import com.qualatec.protocol.account.model.CountryInfo;

import util.ResourceUtils;

public class SelectCountryItem extends RelativeLayout {
    public TextView tvChar;
    public ImageView flagView;
    public Context context;
    public TextView countryNameView;
    public LinearLayout firstCharLayout;
    public RelativeLayout countryBgLayout;
    public TextView codeView;

    public SelectCountryItem(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SelectCountryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SelectCountryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.login_item_country, this);
        tvChar = (TextView) findViewById(R.id.tv_char);
        flagView = (ImageView) findViewById(R.id.tv_country_flag);
        countryNameView = (TextView) findViewById(R.id.tv_country);
        firstCharLayout = (LinearLayout) findViewById(R.id.ll_firstchar);
        countryBgLayout = (RelativeLayout) findViewById(R.id.ll_country_bg);
        codeView = (TextView) findViewById(R.id.tv_code);
    }


    /**
     * isShowFirstChar controls the letter header. When it is false the header is GONE, so it takes
     * no space and keeps whatever letter it held before. The name follows the layout direction:
     * getRtlName in right-to-left layouts, getName otherwise.
     */
    public void bindData(CountryInfo info, boolean isShowFirstChar) {
        if (isShowFirstChar) {
            firstCharLayout.setVisibility(View.VISIBLE);
            tvChar.setText(info.getFirstChar());
        } else {
            firstCharLayout.setVisibility(View.GONE);
        }
        flagView.setImageResource(info.getFlagResId());
        codeView.setText(info.getCode());
        if (ResourceUtils.isRtlLayout()) {
            countryNameView.setText(info.getRtlName());
        } else {
            countryNameView.setText(info.getName());
        }

    }
}
