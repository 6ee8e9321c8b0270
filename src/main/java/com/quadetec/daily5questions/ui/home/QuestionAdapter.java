/*
 * Binds each question to a card that keeps its answer hidden until the reveal button is pressed,
 * then offers sharing and a bookmark toggle. Bookmarks live in one preference, "savedquestions",
 * as decoded question ids separated by spaces. Every bind and every toggle reads that preference
 * again, so all cards work from the same stored list. Item ids and view types both equal the
 * position.
 */
package com.quadetec.daily5questions.ui.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.PageViewHolder> {

    private List<QuestionModel> questionModels;
    private MyPersonalData javaUtils;
    private ArrayList<String> savedquList;
    private Context context;

    QuestionAdapter(Context context, List<QuestionModel> questionModels) {
        this.context = context;
        this.questionModels = questionModels;
    }

    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The helper needs the context and is used during binding, which works because
        // RecyclerView creates a holder before it binds one.
        javaUtils = new MyPersonalData(context);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.single_qu, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PageViewHolder holder, final int position) {
        final QuestionModel questionModel = questionModels.get(position);
        // Reads the preference at each bind, so a bookmark change made later in this adapter is
        // reflected when the card is bound again.
        savedquList = new ArrayList<String>(Arrays.asList(javaUtils.readSharedPref("savedquestions").split(" ")));
        final String questin_text = javaUtils.decodeBase64(questionModel.getQu());
        holder.question_tv.setText(questin_text);

        final String ans_text = javaUtils.decodeBase64(questionModel.getAns());
        holder.ans_tv.setText(ans_text);

        // Numbers are 1-based: position 0 shows "1".
        String qun_text = "" + (position + 1);
        holder.quno.setText(qun_text);

        // Each bind puts the card back in its unanswered state: answer and share hidden, reveal
        // button shown.
        holder.ans_tv.setVisibility(View.GONE);
        holder.ans.setVisibility(View.VISIBLE);
        holder.ans_tv.setVisibility(View.GONE);
        holder.share.setVisibility(View.GONE);

        holder.ans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswer(holder.ans, holder.ans_tv);
                holder.share.setVisibility(View.VISIBLE);
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                javaUtils.shareQu("Qu. "+questin_text+"\nAns. "+ans_text+"\n\nFrom Daily 5 Questions App \nhttps://play.google.com/store/apps/details?id=com.quadetec.daily5questions");
            }
        });

        // Only the saved case sets an icon here, so an unsaved question keeps whatever bookmark
        // icon the view already has.
        if (savedquList.contains(javaUtils.decodeBase64(questionModel.get_id()))) {
            holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_b));
        }

        Log.d("MIK Pre", javaUtils.readSharedPref("savedquestions"));

        // Toggles the bookmark state of this question in the saved list
        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time, since another card may have changed the preference
                // after this card was bound.
                savedquList = new ArrayList<>(Arrays.asList(javaUtils.readSharedPref("savedquestions").split(" ")));
                if (savedquList.contains(javaUtils.decodeBase64(questionModel.get_id()))) {
                    holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_a));
                    // remove drops only the first matching entry, and the rest of the list is
                    // written back through convertToString.
                    savedquList.remove(javaUtils.decodeBase64(questionModel.get_id()));
                    javaUtils.storeSharedPref("savedquestions", javaUtils.convertToString(savedquList));
                    Log.d("MIK r", "Remove");
                } else {
                    holder.bookmark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark_b));
                    // Adding appends a space and the id to the stored text instead of rebuilding
                    // it from the list, so empty stored text becomes a leading space followed by
                    // the id.
                    javaUtils.storeSharedPref("savedquestions", javaUtils.readSharedPref("savedquestions") + " " + javaUtils.decodeBase64(questionModel.get_id()));
                    Log.d("MIK r", "Add");
                }
                Log.d("MIK post", javaUtils.readSharedPref("savedquestions"));
            }
        });
    }

    public int getItemCount() {
        return questionModels.size();
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        Button ans;
        TextView question_tv, ans_tv, quno;
        ImageButton bookmark, share;

        public PageViewHolder(final View itemView) {
            super(itemView);
            ans = itemView.findViewById(R.id.button);
            question_tv = itemView.findViewById(R.id.question_tv);
            ans_tv = itemView.findViewById(R.id.answer_tv);
            quno = itemView.findViewById(R.id.quno);
            bookmark = itemView.findViewById(R.id.bookmark);
            share = itemView.findViewById(R.id.share);
        }
    }

    private void showAnswer(Button bt, TextView ans) {
        bt.setVisibility(View.GONE);
        ans.setVisibility(View.VISIBLE);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are simply positions, so an id stays tied to one question only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position.
        return position;
    }
}
