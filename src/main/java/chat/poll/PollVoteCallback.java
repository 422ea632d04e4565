/*
 * Receives the result of a submitted vote for one option. Either outcome clears the voting flag
 * and re-enables the button. On success it marks the poll as voted, relabels the button, clears
 * the stored selection and then writes the choice to the message expansion through
 * submitVoteRequest. On failure it shows the message mapped from the error code.
 */
package chat.poll;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.conversation.R;
import com.qualatec.protocol.im.message.poll.NewPollEntity;

import util.ToastUtils;

public class PollVoteCallback implements ResultCallback<Void> {
    public final PollVoteClickListener listener;
    public final NewPollEntity.OptionBean option;

    public PollVoteCallback(PollVoteClickListener listener, NewPollEntity.OptionBean option) {
        this.listener = listener;
        this.option = option;
    }

    @Override
    public void onSuccess(Void aVoid) {
        listener.helper.voting = false;
        listener.button.setEnabled(true);

        // The saved choice is no longer needed once the vote has gone through.
        CallManager.INSTANCE.clearSelectedOption(listener.message.getMessage().getMessageId());
        // With hasVoted set, the next click on the same listener opens the results instead of
        // voting again.
        listener.helper.hasVoted = true;
        listener.button.setText(listener.helper.context.getString(R.string.beem_view_result));

        listener.helper.submitVoteRequest(listener.message, option);
    }

    @Override
    public void onFail(int code) {
        listener.helper.voting = false;
        listener.button.setEnabled(true);

        ToastUtils.show(ErrorCode.fromCode(code).getMessage());
    }
}
