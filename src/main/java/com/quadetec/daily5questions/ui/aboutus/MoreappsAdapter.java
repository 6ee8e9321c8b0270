/*
 * Feeds the list of AppModel entries into a RecyclerView, one single_app row per entry.
 * onCreateViewHolder inflates the row, and PageViewHolder finds its name text and image once.
 * onBindViewHolder fills them from the entry at that position and makes a tap on the image open
 * that entry's package through MyPersonalData.
 */
package com.quadetec.daily5questions.ui.aboutus;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadetec.daily5questions.R;
import com.quadetec.daily5questions.ui.utils.MyPersonalData;

import java.util.List;

public class MoreappsAdapter extends RecyclerView.Adapter<MoreappsAdapter.PageViewHolder> {


    private List<AppModel> appModels;
    private Context context;

    MoreappsAdapter(Context context, List<AppModel> appModels) {
        this.context = context;
        this.appModels = appModels;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(context).inflate(R.layout.single_app, parent, false);

        return new PageViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(PageViewHolder holder,

                                 int position) {
        final AppModel appModel = appModels.get(position);
        holder.appname.setText(appModel.getAppname());

        // A new MyPersonalData is made on every bind. The click listener captures it along with
        // the entry, so each tap opens the package of the item bound most recently to this holder.
        final MyPersonalData javaUtils=new MyPersonalData(context);
        javaUtils.showimage(context,appModel.getImage(),holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("MIK","........");

                 javaUtils.openAppatPlaystore(context,appModel.getPackagename());
            }
        });

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {

        TextView appname;
        ImageView imageView;

        PageViewHolder(View itemView) {

            super(itemView);
            appname = itemView.findViewById(R.id.appname);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return appModels.size();
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
