/*
 * Shows a horizontal strip of other apps, a button that opens the developer's listing in a store,
 * and a floating button that opens the alert list screen. onCreateView inflates fragment_more,
 * builds a fixed list of twelve AppModel entries and hands them to MoreappsAdapter, which draws
 * each entry and handles its taps. The store button goes through openPlaystore. That method tries
 * the store app first and falls back to the web page only if some activity can handle it.
 */
package com.quadetec.daily5questions.ui.aboutus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.alerts.AlertListActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutusFragment extends Fragment {

    private RecyclerView recyclerView;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_more, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Items run horizontally; fixed size lets the RecyclerView skip re-measuring itself when
        // item content changes, since its own size does not depend on that content.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        List<AppModel> appdata =
                new ArrayList<AppModel>();

        // Entries are fixed in code and are shown in this order, left to right.
        appdata.add(new AppModel("\u092a\u094d\u0930\u0947\u0930\u0915 \u092a\u094d\u0930\u0938\u0902\u0917","a1","com.gktalk.inspirational_moral_stories"));
        appdata.add(new AppModel("\u092a\u094d\u0930\u0947\u0930\u0915 \u0935\u093f\u091a\u093e\u0930","a2","com.gktalk.inspirational_quotes"));
        appdata.add(new AppModel("\u0928\u0940\u0924\u093f \u0936\u094d\u0932\u094b\u0915","a3","com.gktalk.nitishloka"));
        appdata.add(new AppModel("\u0935\u093f\u091c\u094d\u091e\u093e\u0928","a4","com.gktalk.general_science"));
        appdata.add(new AppModel("Science World","a5","com.gktalk.science_world"));
        appdata.add(new AppModel("History GK","a6","com.gktalk.history"));
        appdata.add(new AppModel("\u0939\u093f\u0928\u094d\u0926\u0940 \u0935\u094d\u092f\u093e\u0915\u0930\u0923","a7","com.gktalk.hindigrammar"));
        appdata.add(new AppModel("Biology","a8","com.gktalk.biology"));
        appdata.add(new AppModel("Science","a9","com.gktalk.science_questions_answers"));
        appdata.add(new AppModel("\u0935\u093f\u091c\u094d\u091e\u093e\u0928 - 10","a10","com.gktalk.sciencehindi_class_10"));
        appdata.add(new AppModel("Rajasthan GK","a11","com.gktalk.rajasthan_gk_in_hindi"));
        appdata.add(new AppModel("\u0938\u093e\u092e\u093e\u0928\u094d\u092f \u091c\u094d\u091e\u093e\u0928","a12","com.example.rajasthan_one_line"));

        MoreappsAdapter adapter = new MoreappsAdapter(getActivity(), appdata);
        // Stable IDs rely on MoreappsAdapter.getItemId, which returns each item's position as its
        // ID.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        Button moreapps=root.findViewById(R.id.moreapps);
        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlaystore(getContext());
            }
        });

        root.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("MIK",".........");
                startActivity(new Intent(getActivity(),AlertListActivity.class));
            }
        });

        return root;
    }

    private void gomoreapps() {
        // Opens a store search by publisher through the market scheme. startActivity throws
        // ActivityNotFoundException when no installed app handles that URI, and openPlaystore
        // catches it.
        Intent intent=new Intent(Intent.ACTION_VIEW);
        Uri uri= Uri.parse("market://search?q=pub:example_publisher");
        intent.setData(uri);
        startActivity(intent);
    }

    private void openPlaystore(Context mContext) {
        try {
            gomoreapps();
        } catch (ActivityNotFoundException e) {
            // No store app installed: fall back to the web store page
            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=example_publisher"));
            // The web fallback starts only after resolveActivity finds a handler, so a device with
            // neither a store app nor a browser does nothing rather than throwing.
            if (mIntent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(mIntent);
            }
        }
    }

}
