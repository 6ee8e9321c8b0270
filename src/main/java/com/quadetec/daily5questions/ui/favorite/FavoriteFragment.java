/*
 * Shows bookmarked questions by reusing the home layout with its paging and reset controls hidden.
 * The full question list is read as JSON from default SharedPreferences, filtered by the
 * space-separated IDs in "savedquestions", and handed to SavedQuestionAdapter. IDs are compared
 * against each question's Base64-decoded _id. While the fragment is resumed, a receiver for
 * "data_action" shows the empty box, and SavedQuestionAdapter sends that broadcast when its last
 * item is removed.
 */
package com.quadetec.daily5questions.ui.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.home.QuestionModel;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavoriteFragment extends Fragment {
    private LinearLayout nodatabox;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Set in onCreateView and also used by the inner CriteriaSavedQu, so filtering must happen
     * after this assignment.
     */
    private MyPersonalData javaUtils;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        javaUtils = new MyPersonalData(getContext());
        TextView pageButton = root.findViewById(R.id.buttonpre);
        pageButton.setVisibility(View.GONE);
        pageButton = root.findViewById(R.id.buttonnext);
        pageButton.setVisibility(View.GONE);
        ImageButton reset = root.findViewById(R.id.buttonreset);
        reset.setVisibility(View.GONE);
        TextView title = root.findViewById(R.id.textView);
        title.setText(R.string.favqu);
        nodatabox = root.findViewById(R.id.nodatabox);
        progressBar = root.findViewById(R.id.progressBar);
        recyclerView = root.findViewById(R.id.recycler_view);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The question list is JSON stored under "qusaved" plus versionNum, so another version
        // number reads another key. With nothing stored this is null, showdata is skipped and the
        // empty box shows.
        List<QuestionModel> allqlist = getArrayList(getContext(), "qusaved" + javaUtils.versionNum());
        if(allqlist!=null){
            String savedquestions = javaUtils.readSharedPref("savedquestions");
            // The stored string splits on single spaces; for example, "12 40" gives ["12", "40"],
            // and an empty string gives one empty element that matches no decoded id.
            ArrayList<String> savedquList = new ArrayList<>(Arrays.asList(savedquestions.split(" ")));
            showdata(allqlist, savedquList);
        } else {
            progressBar.setVisibility(View.GONE);
            nodatabox.setVisibility(View.VISIBLE);
        }
        return root;
    }

    /**
     * The TypeToken carries the generic List<QuestionModel> type so Gson builds QuestionModel
     * elements rather than untyped maps.
     */
    private List<QuestionModel> getArrayList(Context c, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<List<QuestionModel>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * With a non-empty filtered list the progress bar and empty box are hidden and the adapter is
     * set. Otherwise the empty box is shown. The raw "savedquestions" string is re-read and passed
     * to the adapter for its initial bookmark icons.
     */
    private void showdata(List<QuestionModel> questionModelList, ArrayList<String> savedquList) {
        CriteriaSavedQu savedqu = new CriteriaSavedQu();
        List<QuestionModel> questionModelsfiltered = savedqu.applyFilter(savedquList, questionModelList);
        if(questionModelsfiltered!=null && questionModelsfiltered.size()>0) {
            Log.d("MIK", " not null");
            progressBar.setVisibility(View.GONE);
            nodatabox.setVisibility(View.GONE);
            String savedquestions = javaUtils.readSharedPref("savedquestions");
            SavedQuestionAdapter mAdapter = new SavedQuestionAdapter(getActivity(), questionModelsfiltered, savedquestions);
            // Stable ids come from the adapter's getItemId, which returns the position.
            mAdapter.setHasStableIds(true);
            recyclerView.setAdapter(mAdapter);
        }else {
            Log.d("MIK", "  null");
            progressBar.setVisibility(View.GONE);
            nodatabox.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Filtering contract taking a list of question ids and the full question list.
     */
    public interface Criteria {
        List<QuestionModel> applyFilter(ArrayList<String> quIds, List<QuestionModel> questionModelList);
    }

    /**
     * An inner, non-static class, so it reads the fragment's javaUtils. The output follows the
     * order of the saved ids, not of the question list; for example, ids ["40", "12"] over
     * questions 12 and 40 give [40, 12]. An id listed twice adds its question twice.
     */
    public  class CriteriaSavedQu implements Criteria {
        @Override
        public List<QuestionModel> applyFilter(ArrayList<String> savdIds, List<QuestionModel> questionModelList) {
            List<QuestionModel> filtered = new ArrayList<>();
            if (savdIds != null) {
                for (String id : savdIds) {
                    for (QuestionModel qu : questionModelList) {
                        if (   id.equals(javaUtils.decodeBase64(qu.get_id()))) {
                            filtered.add(qu);
                        }
                    }
                }
            }
            return filtered;
        }
    }

    /**
     * This only shows the empty box; the list is already empty when the adapter sends the
     * broadcast.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            nodatabox.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onResume() {
        // register the receiver
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("data_action"));
        super.onResume();
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

}
