/*
 * Shows one image full screen and reports the user's choice back to the caller through setResult.
 * onCreate reads the image location from the "url" extra and a type from "image_preview_type", and
 * initViews then sets the title, the right-hand text and extra layouts per type. The same type
 * decides what tapping the right-hand text does. Button taps end the activity with RESULT_OK or
 * RESULT_CANCELED, and a bottom dialog returns one of two actions in the "operate_picture_action"
 * extra.
 */
package com.qualatec.im.conversation.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.im.base.TitleBaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.ui.dialog.OperatePictureBottomDialog;
import com.qualatec.im.widget.TitleBar;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ImagePreviewActivity extends TitleBaseActivity implements View.OnClickListener {
    public ImageView contentImage;
    public TextView cancelText;
    public TextView setText;
    public TextView sendText;

    public LinearLayout setLayout;
    public RelativeLayout originLayout;
    public LinearLayout selectOriginLayout;
    public CheckBox originCheckBox;

    public String imageUrl;
    /**
     * Defaults to 0 when the extra is missing; 0 matches no branch, so no extra layout is shown
     * and tapping the right-hand text only records the click.
     */
    public int previewType;

    /**
     * Requires imageUrl and previewType to be set first, as onCreate does; a null imageUrl makes
     * the toLowerCase check below throw.
     */
    public final void initViews() {
        originLayout = findViewById(R.id.rl_orgin);
        selectOriginLayout = findViewById(R.id.ll_select_orgin);
        originCheckBox = findViewById(R.id.cb_select_orgin);
        selectOriginLayout.setOnClickListener(this);

        setLayout = findViewById(R.id.ll_set);
        sendText = findViewById(R.id.tv_send);
        sendText.setOnClickListener(this);
        contentImage = findViewById(R.id.iv_content);
        TitleBar titleBar = getTitleBar();
        TextView tvRight = titleBar.getTvRight();
        if (previewType == 4663) {
            setLayout.setVisibility(View.VISIBLE);
            titleBar.setTitle(getString(R.string.umbrella_select_chat_bg_title));
        } else if (previewType == 4679) {
            tvRight.setText(R.string.umbrella_select_chat_bg_set);
        } else if (previewType == 4642) {
            originLayout.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.umbrella_select_chat_bg_cancel);
        } else if (previewType == 4644) {
            titleBar.setTitle(getString(R.string.profile_picture_detail));
            tvRight.setText(R.string.profile_picture_more);
        }

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Types 4663 and 4642 finish without setting a result, so the caller gets
                // Android's default RESULT_CANCELED; 4679 returns RESULT_OK with an empty intent;
                // 4644 opens the dialog and stays open.
                if (previewType == 4663) {
                    finish();
                } else if (previewType == 4679) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (previewType == 4642) {
                    finish();
                } else if (previewType == 4644) {
                    showOperateDialog();
                }
                // Runs after the branches, so every tap is tracked, including taps for an unknown
                // type.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        if (!imageUrl.toLowerCase().startsWith("http://") && !imageUrl.toLowerCase().startsWith("https://")) {
            contentImage.setImageURI(Uri.parse(imageUrl));
        } else {
            Glide.with(this).load(imageUrl).into(contentImage);
        }

        cancelText = findViewById(R.id.tv_cancel);
        setText = findViewById(R.id.tv_set);
        setText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    /**
     * The two dialog buttons differ only in the action value, 4626 for the first and 4625 for the
     * second; each one sets RESULT_OK and closes the preview.
     */
    public final void showOperateDialog() {
        OperatePictureBottomDialog operatePictureBottomDialog = new OperatePictureBottomDialog();
        operatePictureBottomDialog.setOnDialogButtonClickListener(new OperatePictureBottomDialog.OnDialogButtonClickListener() {
            @Override
            public void onFirstAction() {
                Intent intent = new Intent();
                intent.putExtra("operate_picture_action", 4626);
                setResult(RESULT_OK, intent);
                ImagePreviewActivity.this.finish();
            }

            @Override
            public void onSecondAction() {
                Intent intent = new Intent();
                intent.putExtra("operate_picture_action", 4625);
                setResult(RESULT_OK, intent);
                ImagePreviewActivity.this.finish();
            }
        });
        // Shown with a null tag, so it cannot be found later by tag.
        operatePictureBottomDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_set) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        } else if (i == R.id.tv_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (i == R.id.ll_select_orgin) {
            // Tapping the surrounding row flips the checkbox, so the whole row works as the
            // toggle.
            originCheckBox.setChecked(!originCheckBox.isChecked());
        } else if (i == R.id.tv_send) {
            Intent intent = new Intent();
            intent.putExtra("url", "file://" + imageUrl);
            intent.putExtra("orgin", originCheckBox.isChecked());
            setResult(RESULT_OK, intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls need these views
        // to exist.
        setContentView(R.layout.activity_image_preview);
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("url");
        previewType = intent.getIntExtra("image_preview_type", 0);
        initViews();
    }
}
