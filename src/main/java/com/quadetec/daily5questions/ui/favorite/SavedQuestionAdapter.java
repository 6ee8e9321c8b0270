/*
 * Shows the filtered bookmarked questions with the decoded question and answer, a 1-based number,
 * a share button and a bookmark icon. The answer is always shown and its reveal button is hidden.
 * Tapping a filled bookmark removes that question's id from the "savedquestions" preference and
 * removes the item from the list. When the list becomes empty, the adapter sends the "data_action"
 * broadcast that FavoriteFragment turns into its empty box. Item ids and view types are both the
 * position.
 */
package com.quadetec.daily5questions.ui.favorite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.home.QuestionModel;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SavedQuestionAdapter extends RecyclerView.Adapter<SavedQuestionAdapter.PageViewHolder> {
    private Context context;
    private List<QuestionModel> questionModelsfiltered;
    private ArrayList<String> savedquList;
    private MyPersonalData javaUtils;
    /**
     * A snapshot of the preference taken at construction, used only for the icons shown on bind.
     * Clicks re-read the preference.
     */
    private String savedquestions;
    SavedQuestionAdapter(Context context, List<QuestionModel> questionModelsfiltered, String savedquestions) {
        this.context = context;
        this.questionModelsfiltered = questionModelsfiltered;
        this.savedquestions = savedquestions;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created here, before any bind, because onBindViewHolder and its listeners depend on it.
        javaUtils = new MyPersonalData(context);
        View view = LayoutInflater.from(context).inflate(R.layout.single_qu, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final QuestionModel questionModel = questionModelsfiltered.get(position);
        // Rebuilt from the construction-time snapshot, so ids removed by earlier clicks still
        // count here.
        savedquList = new ArrayList<>(Arrays.asList(savedquestions.split(" ")));
        final String question_text = javaUtils.decodeBase64(questionModel.getQu());
        holder.question_tv.setText(question_text);

        final String ans_text = javaUtils.decodeBase64(questionModel.getAns());
        holder.ans_tv.setText(ans_text);

        // The number shown is 1-based; position 0 shows "1".
        String noo = "" + (position + 1);
        holder.quno.setText(noo);

        holder.ans_tv.setVisibility(View.GONE);
        // The second call wins, so the answer text is always visible.
        holder.ans_tv.setVisibility(View.VISIBLE);
        holder.ans.setVisibility(View.GONE);
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                javaUtils.shareQu("Qu. " + question_text + "\nAns. " + ans_text + "\n\n" + "From Daily 5 Questions App \nhttps://play.google.com/store/apps/details?id=com.quadetec.daily5questions");
            }
        });

        // Only the saved case sets an icon. Since each position has its own view type, a holder is
        // rebound only to the same position.
        if (savedquList.contains(javaUtils.decodeBase64(questionModel.get_id()))) {
            holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_b));
        }

        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-reading the preference at click time picks up removals made through other
                // items.
                savedquList = new ArrayList<>(Arrays.asList(javaUtils.readSharedPref("savedquestions").split(" ")));

                // If the id is no longer in the preference, the click does nothing.
                if (savedquList.contains(javaUtils.decodeBase64(questionModel.get_id()))) {
                    holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_a));
                    savedquList.remove(javaUtils.decodeBase64(questionModel.get_id()));
                    javaUtils.storeSharedPref("savedquestions", javaUtils.convertToString(savedquList));
                    // The index comes from the holder's current adapter position rather than the
                    // bound position, which can be stale after earlier removals. Until notified,
                    // the adapter still reports that old index.
                    questionModelsfiltered.remove(holder.getAdapterPosition());
                    if(holder.getAdapterPosition() >0) {
                        notifyItemRemoved(holder.getAdapterPosition());
                    }else {
                        notifyItemRemoved(holder.getAdapterPosition());
                        notifyItemRangeChanged(position, questionModelsfiltered.size());
                    }
                    // Sent only when the last item goes. The "refresh" extra is not read by
                    // FavoriteFragment's receiver.
                    if(questionModelsfiltered.size()<1) {
                        Intent broadcastIntent = new Intent("data_action");
                        broadcastIntent.putExtra("refresh", "yes");
                        context.sendBroadcast(broadcastIntent);
                    }
                     // 500 is a custom duration in milliseconds.
                     Snackbar.make(v, "Deleted", 500).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return questionModelsfiltered.size();
    }

    static class PageViewHolder extends RecyclerView.ViewHolder{
        Button ans;
        TextView question_tv,ans_tv, quno;
        ImageButton bookmark, share;
        PageViewHolder(@NonNull View itemView) {
            super(itemView);
            ans =  itemView.findViewById(R.id.button);
            question_tv =  itemView.findViewById(R.id.question_tv);
            ans_tv =  itemView.findViewById(R.id.answer_tv);
            quno = itemView.findViewById(R.id.quno);
            bookmark = itemView.findViewById(R.id.bookmark);
            share = itemView.findViewById(R.id.share);
        }
    }

    /**
     * Combined with setHasStableIds in FavoriteFragment, each item's id is simply its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so holders are never reused across
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
