package emojiboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chat.gif.GifPage;

import com.qualatec.im.conversation.emoticon.sticker.StickerPage;

import com.qualatec.im.conversation.databinding.KitLayoutEmojiBoardBinding;
import com.qualatec.widget.emoji.EmojiBoard;
import com.qualatec.widget.emoji.EmojiInputMode;

/**
 * The chat input's emoticon board (kit_layout_emoji_board): its tab row switches the content between the
 * emoji page (shown first), the GIF page and the sticker page (the user's own stickers). Those pages are made
 * with the board, so that their lists are loading before their tab is picked.
 */
public class EmojiBoardView implements View.OnClickListener {
    private final KitLayoutEmojiBoardBinding binding;
    private final EmojiBoard emojiBoard;
    private final GifPage gifPage;
    private final StickerPage stickerPage;

    public EmojiBoardView(Context context, ViewGroup parent) {
        binding = KitLayoutEmojiBoardBinding.inflate(LayoutInflater.from(context), parent, false);
        emojiBoard = new EmojiBoard(context, binding.flBoardContent);
        binding.flBoardContent.addView(emojiBoard.getRootView());
        gifPage = new GifPage(binding.getRoot(), context, binding.flBoardContent, binding.emojiSelectBarLayout);
        stickerPage = new StickerPage(binding.getRoot(), context, binding.flBoardContent);
        binding.ivEmoji.setOnClickListener(this);
        binding.ivGif.setOnClickListener(this);
        binding.ivSticker.setOnClickListener(this);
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
        } else if (v == binding.ivSticker) {
            showPage(stickerPage.getRootView());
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
