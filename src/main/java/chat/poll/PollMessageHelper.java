/*
 * Renders a poll message's options as either selectable vote rows or result bars, and drives
 * voting from the shared action button. bindOptions picks the mode from the current user's
 * expansion value. In vote mode, addVoteItem rows record the choice in selectedOption and through
 * CallManager. A PollVoteClickListener then submits the vote, and its PollVoteCallback calls
 * submitVoteRequest, which writes the user's choice into the message expansion. The fields carry
 * state between these steps: options, selectedOption, hasVoted and voting are read and written by
 * the listener and callback as well as here.
 */
package chat.poll;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.model.MessageExpansionValue;
import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.poll.widget.PollOptionsContainer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.message.poll.NewPollEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vote.PollVoteRepository;

import util.ToastUtils;

public class PollMessageHelper {

    public Context context;
    /**
     * The current user's own expansion value; a non-empty option list in it means this user has
     * already voted. submitVoteRequest creates it if it is null, or overwrites its options.
     */
    public MessageExpansionValue expansion;

    public List<NewPollEntity.OptionBean> options;
    public String questionId;
    public TextView actionButton;
    public boolean hasVoted = false;
    public ArrayList<ImageView> optionCheckIcons;
    /**
     * True from the moment a vote request is sent until PollVoteCallback reports back. Option
     * clicks leave the button disabled while it is set, so a second request cannot be started
     * mid-flight.
     */
    public volatile boolean voting = false;
    /**
     * Last option the user picked or that was bound already selected; PollVoteClickListener
     * submits this one.
     */
    public NewPollEntity.OptionBean selectedOption;

    public PollVoteRepository voteRepository;

    public String networkUnavailableText;

    /**
     * Caches the network-error text once, so the async error callback in submitVoteRequest only
     * has to show it.
     */
    public PollMessageHelper(Context context, MessageExpansionValue expansion) {
        this.context = context;
        this.expansion = expansion;
        this.networkUnavailableText =
                context.getResources().getString(com.qualatec.baselib.R.string.baselib_common_network_unavailable);

        voteRepository = new PollVoteRepository();
    }

    /**
     * 绑定选项数据
     *
     * @param options       选项数据
     * @param pollOptionBox 选项容器
     * @param button        提交按钮
     */
    public void bindOptions(
            UiMessage message,
            String questionId,
            List<NewPollEntity.OptionBean> options,
            PollOptionsContainer pollOptionBox,
            TextView button) {
        this.questionId = questionId;
        this.actionButton = button;
        if (options == null || options.isEmpty()) {
            return;
        }

        // Vote mode versus result mode depends only on the local expansion value, not on the
        // message's expansion map read below.
        hasVoted = (expansion != null
                && expansion.getPollOptions() != null
                && !expansion.getPollOptions().isEmpty());

        // Existing rows are removed first, so calling bind again for the same container rebuilds
        // it instead of appending duplicates.
        pollOptionBox.removeAllViews();
        this.options = options;

        if (hasVoted) {
            Map<Byte, Integer> resultMap = new HashMap<>();

            int allCount = 0;
            // Each map entry is one voter's encoded record. submitVoteRequest writes these under
            // the voter's user id. Entries that fail to parse or hold no options are skipped and
            // not counted.
            Map<String, String> expansionTemp = message.getMessage().getExpansion();
            for (Map.Entry<String, String> entry : expansionTemp.entrySet()) {
                MessageExpansionValue value = MessageExpansionValue.fromJson(entry.getValue());
                if (value == null) {
                    continue;
                }

                List<Byte> optionSet = value.getPollOptions();
                if (optionSet == null || optionSet.isEmpty()) {
                    continue;
                }

                allCount++;
                //每个用户只统计第一个选项
                Byte option = optionSet.get(0);
                // Tally example: entries [1], [2] and [1, 2] give resultMap {1: 2, 2: 1} and
                // allCount 3, because the third voter counts only for option 1.
                Integer count = resultMap.get(option);
                int size = count == null ? 1 : count + 1;
                resultMap.put(option, size);
            }

            for (int i = 0; i < options.size(); i++) {
                NewPollEntity.OptionBean option = options.get(i);
                if (option == null) {
                    continue;
                }

                // Counts are keyed by the option's seq byte, not its id. Options nobody chose show
                // 0.
                Integer count = resultMap.get(option.getSeq());
                count = count == null ? 0 : count;
                addResultItem(context, option, pollOptionBox, message, allCount, count);
            }
            // In result mode the button stays enabled so the listener can open the result screen.
            button.setEnabled(true);
            button.setText(context.getString(R.string.beem_view_result));
        } else {
            //每个选项的投票选择icon
            optionCheckIcons = new ArrayList<>();

            boolean hasSelect = false;
            // 0 means CallManager returned no earlier choice. It is compared with each option id
            // to restore the choice after a rebind.
            long selectOptionID = 0;
            if (message.getMessage() != null) {
                Long lastSelectOption = CallManager.INSTANCE.getSelectedOption(message.getMessage().getMessageId());

                if (lastSelectOption != null) {
                    selectOptionID = lastSelectOption;
                }
            }

            for (int i = 0; i < options.size(); i++) {
                NewPollEntity.OptionBean option = options.get(i);
                if (option == null) {
                    continue;
                }
                if (selectOptionID == option.getId()) {
                    option.setSelected(true);
                }
                // An option also counts if its own selected flag is already set, not only when it
                // matches the restored id.
                if (option.isSelected()) {
                    hasSelect = true;
                }
                // Icons are kept in option order so a row's click handler can reset all other
                // rows' icons.
                ImageView imageView = addVoteItem(context, option, pollOptionBox, message);
                optionCheckIcons.add(imageView);
            }
            button.setText(context.getString(R.string.beem_view_vote));
            //已经选择才设置可以点击
            button.setEnabled(hasSelect);
        }
        // 设置选项按钮
        button.setOnClickListener(new PollVoteClickListener(this, message, button));
    }

    /**
     * 选项投票成功后 展示投票结果
     *
     * @param context    上下文
     * @param optionBean 选项数据
     * @param parent     选项容器
     * @param count      投票总数
     * @param voteNum    选项投票数
     */
    public final void addResultItem(Context context,
                               NewPollEntity.OptionBean optionBean,
                               PollOptionsContainer parent,
                               UiMessage message,
                               int count,
                               Integer voteNum) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.poll_option_result_item, parent, false);
        TextView optionVoteNumber = view.findViewById(R.id.tv_option_vote_number);
        TextView title = view.findViewById(R.id.tv_option_title);
        ProgressBar bar = view.findViewById(R.id.pb_option_bar);
        ImageView selfSelectIcon = view.findViewById(R.id.iv_self_selected);
        // Progress and self-vote drawables differ for sent and received bubbles.
        if (message.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            bar.setProgressDrawable(context.getDrawable(R.drawable.poll_send_progress_bar_drawable));
        } else {
            bar.setProgressDrawable(context.getDrawable(R.drawable.poll_receive_progress_bar_drawable));
        }

        if (message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            selfSelectIcon.setImageResource(R.drawable.common_ic_vote_message_receiver_selected);
        } else {
            selfSelectIcon.setImageResource(R.drawable.common_ic_vote_message_sender_selected);
        }

        // Marks the row matching the first option in the current user's own record. That is the
        // same single option the tally counts for each voter.
        List<Byte> localSelect = expansion.getPollOptions();
        if (!localSelect.isEmpty() && localSelect.get(0).byteValue() == optionBean.getSeq().byteValue()) {
            selfSelectIcon.setVisibility(View.VISIBLE);
        } else {
            selfSelectIcon.setVisibility(View.GONE);
        }

        //计算投票百分比
        int progress = (int) ((voteNum * 1.0 / count) * 100);
        //更新数据
        bar.setProgress(progress);
        title.setText(optionBean.getOptionText());
        // Counts of 10000 or more switch from 12sp to 10sp so the longer number fits.
        optionVoteNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, voteNum < 10000 ? 12 : 10);
        optionVoteNumber.setText(String.valueOf(voteNum));
        //添加选项到选项盒子里
        parent.addView(view);
    }

    /**
     * 添加投票选项
     */
    public final ImageView addVoteItem(Context context,
                                  final @NonNull NewPollEntity.OptionBean option,
                                  PollOptionsContainer parent,
                                  UiMessage message) {
        View view = LayoutInflater.from(context).inflate(R.layout.poll_option_select_item, parent, false);
        TextView contentName = view.findViewById(R.id.poll_option_select_item_option_tx);
        contentName.setText(option.getOptionText());
        final ImageView action = (ImageView) view.findViewById(R.id.poll_option_select_item_option_check_iv);
        //投票按钮禁用
        actionButton.setEnabled(false);
        //关闭点击拦截
        parent.setmIsIntercept(false);

        view.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Single choice: every row icon and every option flag is reset before this option
                // is marked.
                for (int i = 0; i < optionCheckIcons.size(); i++) {
                    optionCheckIcons.get(i).setImageResource(R.mipmap.ic_unselect);
                }
                clearSelection();
                option.setSelected(true);

                // The choice is stored against the message id, which bindOptions reads back to
                // restore it after rebinding.
                CallManager.INSTANCE.saveSelectedOption(message.getMessage().getMessageId(), option.getId());
                selectedOption = option;
                if (message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    action.setImageResource(R.drawable.common_vote_message_receiver_option_selected_state);
                } else {
                    action.setImageResource(R.drawable.common_vote_message_sender_option_selected_state);
                }
                // While a vote request is pending the button stays disabled; PollVoteCallback
                // re-enables it when the request finishes.
                if (!voting) {
                    actionButton.setEnabled(true);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //是否被选中
        if (option.isSelected()) {
            if (message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
                action.setImageResource(R.drawable.common_vote_message_receiver_option_selected_state);
            } else {
                action.setImageResource(R.drawable.common_vote_message_sender_option_selected_state);
            }
            actionButton.setEnabled(true);
            selectedOption = option;
        }

        parent.addView(view);
        // The returned icon goes into optionCheckIcons so later clicks can reset it.
        return action;
    }

    /**
     * Incoming messages always qualify. Outgoing ones qualify only once their status is SENT,
     * RECEIVED or READ, so voting on a bubble still sending is ignored.
     */
    public final boolean isMessageSent(UiMessage message) {
        return message.getMessage().getMessageDirection() != Message.MessageDirection.SEND
                || message.getMessage().getSentStatus() == Message.SentStatus.SENT
                || message.getMessage().getSentStatus() == Message.SentStatus.RECEIVED
                || message.getMessage().getSentStatus() == Message.SentStatus.READ;
    }

    /**
     * Clears only the options' flags; icons and selectedOption are reset by the caller.
     */
    public final void clearSelection() {
        if (options == null || options.isEmpty()) {
            return;
        }

        for (int i = 0; i < options.size(); i++) {
            options.get(i).setSelected(false);
        }
    }

    /**
     * Called after the vote succeeds. It records the chosen seq as the current user's only option,
     * so a later bind sees hasVoted and tallies it.
     */
    public final void submitVoteRequest(UiMessage message, NewPollEntity.OptionBean selectedOption) {
        ArrayList<Byte> arrayList = new ArrayList<>();
        arrayList.add(selectedOption.getSeq());

        if (expansion == null) {
            expansion = new MessageExpansionValue(null, arrayList);
        } else {
            expansion.setPollOptions(arrayList);
        }

        Map<String, String> pointExpansion = new HashMap<>();
        // The key is the current user's id, so each user has one entry in the message expansion.
        // Voting again replaces that entry instead of adding one.
        pointExpansion.put(RongIMClient.getInstance().getCurrentUserId(), expansion.encode());

        RongIMClient.getInstance().updateMessageExpansion(
                pointExpansion, message.getMessage().getUId(),
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {
                        ToastUtils.show(networkUnavailableText);
                    }

                    @Override
                    public void onSuccess() {
                        // On success the message is fetched again so the UiMessage carries the
                        // updated expansion map before the UI is refreshed.
                        RongIMClient.getInstance().getMessage(message.getMessage().getMessageId(), new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message messageSuccess) {
                                message.setMessage(messageSuccess);
                                IMCenter.getInstance().refreshMessage(messageSuccess);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorInfo) {

                            }
                        });
                    }
                });
    }

}
