/*
 * Shows one row per poll option. Each row has a formatted title (vote count, singular or plural
 * vote word, percentage, option text) and a progress bar sized from the option's percentage. In
 * full mode a row also shows up to six voter avatars and a button that opens
 * PollResultDetailActivity for that option. Options arrive later through setOptions, which
 * replaces the list and redraws every row; until then the adapter has no rows. Compact mode hides
 * the avatar row and button and adds margins around the progress bar.
 */
package com.qualatec.im.feature.poll.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.poll.model.GetPollResultBean;
import com.qualatec.im.feature.poll.ui.PollResultDetailActivity;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.util5.DensityUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class PollResultAdapter extends RecyclerView.Adapter<PollResultAdapter.PollResultViewHolder> {
    public Context context;
    public List<GetPollResultBean.OptionVote> options;
    /**
     * Fixed at construction and shared by every row, so all rows use the same layout rules.
     */
    public boolean compactMode;
    public String pollId;

    public PollResultAdapter(Context context, String id, boolean compactMode) {
        this.context = context;
        this.compactMode = compactMode;
        pollId = id;
    }

    public class PollResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView moreButton;
        /**
         * Shadows the adapter's pollId; the click listener reads this holder field, which setIds
         * refreshes on each bind.
         */
        public String pollId;
        public String optionId;
        public RelativeLayout userLine;
        public ArrayList<ImageView> userAvatars;
        public ProgressBar progressBar;

        public PollResultViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.result_title);
            moreButton = itemView.findViewById(R.id.iv_more);
            progressBar = itemView.findViewById(R.id.vote_progress);
            userLine = itemView.findViewById(R.id.user_line);
            // List order is the slot order: bind fills index 0 with the first voter, index 1 with
            // the second, up to six.
            userAvatars = new ArrayList<>();
            userAvatars.add(itemView.findViewById(R.id.user_one));
            userAvatars.add(itemView.findViewById(R.id.user_two));
            userAvatars.add(itemView.findViewById(R.id.user_three));
            userAvatars.add(itemView.findViewById(R.id.user_four));
            userAvatars.add(itemView.findViewById(R.id.user_five));
            userAvatars.add(itemView.findViewById(R.id.user_six));

            // Attached once per holder but reads pollId and optionId at click time, so a recycled
            // holder opens the option it currently shows.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    PollResultDetailActivity.start(context, pollId, optionId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void setIds(String pollId, String optionId) {
            this.pollId = pollId;
            this.optionId = optionId;
        }
    }

    @NonNull
    @Override
    public PollResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.poll_result_item, parent, false);
        return new PollResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PollResultViewHolder holder, int position) {
        GetPollResultBean.OptionVote option = options.get(position);
        int votes = option.getVotes();
        // The singular string is used for 0 and 1 votes; only counts above 1 take the plural form.
        String v = context.getResources().getString(votes > 1 ? R.string.vote_number_string : R.string.vote_number_string_without_s);
        // Format arguments in order: vote count, vote word, scale with "%" appended, option text;
        // e.g. 3 votes and scale "37.5" give 3, the plural word, "37.5%".
        String l = String.format(context.getResources().getString(R.string.beem_poll_result_option_title), votes, v, option.getScale() + "%", option.getOptionText());
        holder.titleView.setText(l);

        if (compactMode) {
            holder.userLine.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.userLine.setVisibility(View.VISIBLE);
            // Hides all six slots first, because a recycled holder may still show avatars from an
            // option with more voters.
            for (ImageView avatar : holder.userAvatars) {
                avatar.setVisibility(View.GONE);
            }
            // Shows at most six avatars: with 9 voters only the first six appear, and with 2
            // voters only slots 0 and 1 appear.
            for (int i = 0; i < Math.min(option.getVoters().size(), 6); i++) {
                holder.userAvatars.get(i).setVisibility(View.VISIBLE);
                // A null or empty logo is replaced by a generated avatar URI from the voter's vid
                // and name. Both branches load through Glide with a circular crop.
                if (TextUtils.isEmpty(option.getVoters().get(i).getLogo())) {
                    String logo = AvatarUtils.getOrCreateAvatarUri(context,
                            option.getVoters().get(i).getVid(), option.getVoters().get(i).getName());
                    Glide.with(context).load(logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.userAvatars.get(i));
                } else {
                    Glide.with(context).load(option.getVoters().get(i).getLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.userAvatars.get(i));
                }

            }

            // The detail button appears only when the option has at least one vote.
            if (option.getVotes() == 0) {
                holder.moreButton.setVisibility(View.GONE);
            } else {
                holder.moreButton.setVisibility(View.VISIBLE);
            }
        }

        // Scale is a numeric string: "0" or "0.0" hides the bar. Otherwise the bar shows the
        // rounded value, e.g. "66.67" becomes 67.
        if (Float.parseFloat(option.getScale()) == 0) {
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(Math.round(Float.parseFloat(option.getScale())));
            if (compactMode) {
                // The cast assumes the bar's parent is a LinearLayout. The margins are 16dp left
                // and right and 8dp top, converted to pixels.
                LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) holder.progressBar.getLayoutParams();
                Params.setMargins(DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(8.0F), DensityUtils.dpToPx(16.0F), 0);
                holder.progressBar.setLayoutParams(Params);
            }
        }

        // Stores the ids after binding so the click listener opens this option; the long option id
        // is passed on as a String.
        holder.setIds(pollId, String.valueOf(option.getId()));

    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setOptions supplies a list.
        return options == null ? 0 : options.size();
    }

    public void setOptions(List<GetPollResultBean.OptionVote> options) {
        this.options = options;
        notifyDataSetChanged();
    }

}
