package emojiboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chat.gif.GifPage;

import com.qualatec.im.conversation.databinding.KitLayoutEmojiBoardBinding;
import com.qualatec.widget.emoji.EmojiBoard;
import com.qualatec.widget.emoji.EmojiInputMode;

/**
 * The chat input's emoticon board (kit_layout_emoji_board): its tab row switches the content between the
 * emoji page (shown first) and the GIF page. The GIF page is made with the board, so that its lists are
 * loading before its tab is picked.
 */
public class EmojiBoardView implements View.OnClickListener {
    private final KitLayoutEmojiBoardBinding binding;
    private final EmojiBoard emojiBoard;
    private final GifPage gifPage;

    public EmojiBoardView(Context context, ViewGroup parent) {
        binding = KitLayoutEmojiBoardBinding.inflate(LayoutInflater.from(context), parent, false);
        emojiBoard = new EmojiBoard(context, binding.flBoardContent);
        binding.flBoardContent.addView(emojiBoard.getRootView());
        gifPage = new GifPage(binding.getRoot(), context, binding.flBoardContent, binding.emojiSelectBarLayout);
        binding.ivEmoji.setOnClickListener(this);
        binding.ivGif.setOnClickListener(this);
    }

    public View getRootView() {
        return binding.getRoot();
    }

    public EmojiInputMode getInputMode() {
        return emojiBoard.inputMode;
    }

    public void setInputMode(EmojiInputMode mode) {
        emojiBoard.setInputMode(mode);
    }

    public void setEmojiListener(EmojiBoard.OnEmojiListener listener) {
        emojiBoard.setEmojiListener(listener);
    }

    public void setQuickEmojiListener(EmojiBoard.OnQuickEmojiListener listener) {
        emojiBoard.setQuickEmojiListener(listener);
    }

    /** Quick-emoji mode opens on the emoji page. */
    public void resetQuickMode() {
        showPage(emojiBoard.getRootView());
        emojiBoard.resetQuickMode();
    }

    public void release() {
        emojiBoard.release();
        gifPage.onDestroyPage();
    }

    /** The content shows the picked tab's page (a page still being made shows when it is ready and picked again). */
    @Override
    public void onClick(View v) {
        if (v == binding.ivEmoji) {
            showPage(emojiBoard.getRootView());
        } else if (v == binding.ivGif) {
            showPage(gifPage.getView());
        }
    }

    private void showPage(View page) {
        if (page == null) {
            return;
        }
        binding.flBoardContent.removeAllViews();
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        binding.flBoardContent.addView(page);
    }
}
