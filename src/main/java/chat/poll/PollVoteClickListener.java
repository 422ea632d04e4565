/*
 * Handles clicks on a poll's action button. Clicks on an outgoing message that has not finished
 * sending do nothing. Once the user has voted, the click opens the poll result screen with the
 * poll id and anonymity flag taken from the message content. Otherwise it submits the selected
 * option's id for the question, disabling the button and setting the voting flag until
 * PollVoteCallback reports back. Every exit path reports the click to SensorsDataAutoTrackHelper.
 */
package chat.poll;

import android.view.View;
import android.widget.TextView;

import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.qualatec.protocol.im.message.poll.NewPollEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import router.RouteNavigator;

public class PollVoteClickListener implements View.OnClickListener {
    public final PollMessageHelper helper;
    public final UiMessage message;
    public final TextView button;

    public PollVoteClickListener(PollMessageHelper helper,
                          UiMessage message,
                          TextView button) {
        this.helper = helper;
        this.message = message;
        this.button = button;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (!helper.isMessageSent(message)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (helper.hasVoted) {
            // The content is cast to BeemPollMessage, so this listener assumes poll message
            // content.
            BeemPollMessage beemPollMessage = (BeemPollMessage) message.getMessage().getContent();
            RouteNavigator.getInstance().build("/poll/activity_poll_result")
                    .withString("questionId", beemPollMessage.getPollId())
                    .withBoolean("is_anonymity", beemPollMessage.getIsAnonymity())
                    .navigation(helper.context);
        } else {
            // Clicks before any option is picked do nothing, since there is no option to submit.
            if (helper.selectedOption == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            NewPollEntity.OptionBean selected = helper.selectedOption;

            // The button is disabled and voting is set before the request starts, so option clicks
            // during the request cannot re-enable it.
            button.setEnabled(false);
            helper.voting = true;
            // The server gets the option id as a one-element string array. The selected option
            // object goes to the callback so the expansion can later record its seq.
            helper.voteRepository.submitVote(
                    new String[]{selected.getId() + ""},
                    helper.questionId,
                    new PollVoteCallback(this, selected));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
