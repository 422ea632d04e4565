/*
 * Shows a full-screen dialog for picking an emoji from one of eight categories. The category index
 * arrives in the arguments, decides which of the eight tab icons starts activated and seeds the
 * EmojiAdapter behind the grid. Tapping a tab switches the adapter's category and moves the
 * activated state to that tab. An emoji tap is forwarded to the caller's EmojiSelectListener and
 * closes the dialog, and every dismissal also calls that listener's onDismiss2. An optional colour
 * argument tints a sign image, which is hidden without it.
 */
package com.alvelix.imageeditlibrary.editimage2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualatec.widget.statusbar.StatusBarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xinlan.imageeditlibrary.R;

import o3.EmojiAdapter;

public class EmojiSelectDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The callback lives only in this field and not in the arguments bundle, so a dialog that the
     * framework re-creates has none, and emoji taps then do nothing.
     */
    public EmojiSelectListener listener;

    /**
     * Current category index from 0 to 7, matching the tags on the eight tab icons; read from
     * "TYPE" and changed by tab taps.
     */
    public int type;

    public EmojiAdapter adapter;

    public ImageView typeIcon1, typeIcon2, typeIcon3, typeIcon4, typeIcon5, typeIcon6, typeIcon7, typeIcon8;

    /**
     * Tab icon currently activated; set by updateSelection and swapped in onClick. It stays null
     * if type is outside 0 to 7.
     */
    public View selectedView;

    @ColorInt
    public int selectedColor = -1;

    /**
     * Same as newInstance, but also stores a colour under "COLOR_INT"; passing -1 has the same
     * effect as passing no colour.
     */
    public static EmojiSelectDialog newInstanceWithColor(int type, @ColorInt int colorInt, EmojiSelectListener listener) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putInt("COLOR_INT", colorInt);
        EmojiSelectDialog dialog = new EmojiSelectDialog();
        dialog.setArguments(args);
        dialog.setListener(listener);
        return dialog;
    }

    public static EmojiSelectDialog newInstance(int type, EmojiSelectListener listener) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        EmojiSelectDialog dialog = new EmojiSelectDialog();
        dialog.setArguments(args);
        dialog.setListener(listener);
        return dialog;
    }

    /**
     * Activates the icon whose tag equals type and records it. It only sets and never clears, so
     * it fits the first layout in onViewCreated, while later changes go through onClick.
     */
    public final void updateSelection() {
        switch (type) {
            case 0:
                typeIcon1.setActivated(true);
                selectedView = typeIcon1;
                break;
            case 1:
                typeIcon2.setActivated(true);
                selectedView = typeIcon2;
                break;
            case 2:
                typeIcon3.setActivated(true);
                selectedView = typeIcon3;
                break;
            case 3:
                typeIcon4.setActivated(true);
                selectedView = typeIcon4;
                break;
            case 4:
                typeIcon5.setActivated(true);
                selectedView = typeIcon5;
                break;
            case 5:
                typeIcon6.setActivated(true);
                selectedView = typeIcon6;
                break;
            case 6:
                typeIcon7.setActivated(true);
                selectedView = typeIcon7;
                break;
            case 7:
                typeIcon8.setActivated(true);
                selectedView = typeIcon8;
                break;
            default:
                break;
        }
    }

    public void setListener(EmojiSelectListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag set in onViewCreated is the category index, and it drives both the field and the
        // adapter; the adapter is updated even when the same tab is tapped again.
        int type = (int) v.getTag();
        this.type = type;
        adapter.setType(type);
        // Deactivates the old icon before activating the new one, so exactly one tab looks
        // selected.
        if (selectedView != v) {
            selectedView.setActivated(false);
            selectedView = v;
            v.setActivated(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emoji_select_dialog, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener hears about every dismissal, whether it comes from an emoji pick, the
        // cancel button or any other way of closing.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss2();
        }
    }

    @Override
    public void onStart() {
        // Runs on each start: the transparent background and match-parent size let the layout fill
        // the screen, and a black navigation bar is drawn only when the device has one.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        StatusBarUtils.clearDarkStatusBar(window);
        if (app.util5.StatusBarUtils.hasNavigationBar(getActivity())) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
        super.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        type = bundle.getInt("TYPE");
        // The -1 default means a dialog built by newInstance, which stores no colour, hides the
        // sign.
        selectedColor = bundle.getInt("COLOR_INT", -1);
        ImageView ivSign = view.findViewById(R.id.iv_emoji_sign);
        if (selectedColor != -1) {
            ivSign.setVisibility(View.VISIBLE);
            // The sign's background must be a GradientDrawable for this cast to work; its fill is
            // replaced with the chosen colour.
            GradientDrawable background = (GradientDrawable) ivSign.getBackground();
            background.setColor(selectedColor);
        } else {
            ivSign.setVisibility(View.GONE);
        }
        GridView emojiListView = view.findViewById(R.id.emoji_list);
        // This callback reads the outer listener at tap time, forwards the emoji and then
        // dismisses; with no outer listener the tap is ignored and the dialog stays open.
        adapter = new EmojiAdapter(getActivity(), type, new EmojiSelectListener() {
            @Override
            public void onEmojiClick(String emoji) {
                if (getListener(EmojiSelectDialog.this) != null) {
                    getListener(EmojiSelectDialog.this).onEmojiClick(emoji);
                    dismiss();
                }
            }

            @Override
            public void onDismiss2() {
            }
        });
        emojiListView.setAdapter(adapter);
        typeIcon1 = view.findViewById(R.id.emoji_type_1);
        typeIcon2 = view.findViewById(R.id.emoji_type_2);
        typeIcon3 = view.findViewById(R.id.emoji_type_3);
        typeIcon4 = view.findViewById(R.id.emoji_type_4);
        typeIcon5 = view.findViewById(R.id.emoji_type_5);
        typeIcon6 = view.findViewById(R.id.emoji_type_6);
        typeIcon7 = view.findViewById(R.id.emoji_type_7);
        typeIcon8 = view.findViewById(R.id.emoji_type_8);
        // These tags are the category indexes that onClick reads back, and they must match the
        // cases in updateSelection.
        typeIcon1.setTag(0);
        typeIcon2.setTag(1);
        typeIcon3.setTag(2);
        typeIcon4.setTag(3);
        typeIcon5.setTag(4);
        typeIcon6.setTag(5);
        typeIcon7.setTag(6);
        typeIcon8.setTag(7);
        // Needs the icon fields assigned above, and must run before the click listeners so that
        // selectedView is set before onClick can use it.
        updateSelection();
        typeIcon1.setOnClickListener(this);
        typeIcon2.setOnClickListener(this);
        typeIcon3.setOnClickListener(this);
        typeIcon4.setOnClickListener(this);
        typeIcon5.setOnClickListener(this);
        typeIcon6.setOnClickListener(this);
        typeIcon7.setOnClickListener(this);
        typeIcon8.setOnClickListener(this);


        // Cancelling dismisses, which still reaches the listener's onDismiss2 through onDismiss.
        view.findViewById(R.id.bt_dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * The anonymous adapter callback uses this accessor; it reads the field at call time, so a
     * listener set after the adapter was built is still used.
     */
    public static EmojiSelectListener getListener(EmojiSelectDialog emojiSelectDialog) {
        return emojiSelectDialog.listener;
    }

    public interface EmojiSelectListener {
        void onEmojiClick(String emoji);

        void onDismiss2();
    }
}
