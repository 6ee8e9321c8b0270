/*
 * Shows the stored questions for one day in a list and lets the user step to the previous or next
 * day. onCreateView takes the day from the activity's "dated" intent extra, or today when it is
 * absent, then filters the stored question list through CriteriaDateQuestions and hands the
 * matches to a QuestionAdapter. Each day button restarts MainActivity with the neighbouring day as
 * that extra, so the day moves through the intent rather than through fragment state.
 */
package com.quadetec.daily5questions.ui.home;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetec.daily5questions.MainActivity;
import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment {

    private LinearLayout nodatabox;
    private ProgressBar progressBar;
    private MyPersonalData javaUtils;
    private RecyclerView recyclerView;
    /**
     * Day being shown as "dd-MMM" text, set once in onCreateView and read later by the click
     * listeners to work out the neighbouring day.
     */
    private String datestring;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);

        javaUtils = new MyPersonalData(getContext());
        nodatabox = root.findViewById(R.id.nodatabox);
        progressBar = root.findViewById(R.id.progressBar);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        TextView textView = root.findViewById(R.id.textView);
        TextView buttonpre = root.findViewById(R.id.buttonpre);
        TextView buttonnext = root.findViewById(R.id.buttonnext);
        ImageButton buttonreset = root.findViewById(R.id.buttonreset);

        // The preference key includes the version number, so a list stored under another version
        // number is not read here.
        List<QuestionModel> quList = javaUtils.getSavedQuestionModelDatafromPref(getContext(), "qusaved" + javaUtils.versionNum());
        String datetoday = javaUtils.todayDate("dd-MMM");

        if (requireActivity().getIntent().getExtras() != null && requireActivity().getIntent().getStringExtra("dated") != null) {
            datestring = requireActivity().getIntent().getStringExtra("dated");
        } else {
            datestring = datetoday;
        }

        // Viewing today hides next and reset, so stepping forward stops at today; on an earlier
        // day both buttons stay visible.
        if (datestring.equals(datetoday)) {
            buttonnext.setVisibility(View.GONE);
            buttonreset.setVisibility(View.GONE);
        }
        textView.setText(datestring);
        // The offset is -1 for previous and 1 for next. Reset passes 0, which starts MainActivity
        // with no extra, so the new screen opens on today.
        onClickNextPrevoiusButton(buttonpre, -1);
        onClickNextPrevoiusButton(buttonnext, 1);
        onClickNextPrevoiusButton(buttonreset, 0);
        // The spinner is hidden only inside showdata, so it stays visible whenever the stored list
        // is null or too old to show.
        progressBar.setVisibility(View.VISIBLE);

        // Saved questions are only shown if they were updated within the last day
        long curtime = javaUtils.currentTimeStamp();
        // A missing "updatetime" reads as 0, which makes the difference the whole current
        // timestamp.
        long savedtime = javaUtils.findPrefs().getLong("updatetime", 0);
        if (quList != null) {
            if ((curtime - savedtime) < 86400) {
                showdata(quList, datestring);
            }
        }
        return root;
    }

    private void onClickNextPrevoiusButton(View bt, Integer oneoreminusone) {
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("MIK", lastnextdate(javaUtils.stringtoDate("dd-MMM", datestring), oneoreminusone).substring(0, 2));
                Intent intent = new Intent(getActivity(), MainActivity.class);
                if (oneoreminusone != 0) {
                    intent.putExtra("dated", lastnextdate(javaUtils.stringtoDate("dd-MMM", datestring), oneoreminusone));
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Zero for both animations, together with FLAG_ACTIVITY_NO_ANIMATION, makes the
                // switch to the new activity appear instant.
                getActivity().overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Calendar.add rolls across month ends: "31-Jan" with 1 gives "01-Feb", and "10-Mar" with -1
     * gives "09-Mar". Month abbreviations are English whatever the device locale.
     */
    private String lastnextdate(Date date, Integer num) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, num);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM", Locale.ENGLISH);
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * Keeps only questions whose Base64-decoded dated field equals the requested day text. A null
     * list, or a date that decodes to null, adds nothing, so the result is an empty list rather
     * than null.
     */
    public class CriteriaDateQuestions implements Criteria {

        @Override
        public List<QuestionModel> applyFilter(String datenum, List<QuestionModel> allquestions) {
            List<QuestionModel> filterquestion = new ArrayList<>();
            if (allquestions != null) {
                for (QuestionModel qu : allquestions) {
                    if (javaUtils.decodeBase64(qu.getDated()) != null && javaUtils.decodeBase64(qu.getDated()).equals(datenum)) {
                        filterquestion.add(qu);
                    }
                }
            }
            return filterquestion;
        }
    }

    /**
     * The filtered list is shown even when empty, and the no-data box is hidden either way.
     */
    private void showdata(List<QuestionModel> allquestions, String datenum) {
        CriteriaDateQuestions criteriaDateQuestions = new CriteriaDateQuestions();
        List<QuestionModel> quList = criteriaDateQuestions.applyFilter(datenum, allquestions);
        progressBar.setVisibility(View.GONE);
        nodatabox.setVisibility(View.GONE);

        QuestionAdapter adapter = new QuestionAdapter(getActivity(), quList);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
    }


    public interface Criteria {
        List<QuestionModel> applyFilter(String datestring, List<QuestionModel> allquestions);
    }
}
