/*
 * Shows the stored speed-test summaries in a vertical list, newest first, or an empty-state layout
 * when there are none. The host activity is captured in onAttach and then used as the context for
 * the layout manager, the database helper and the adapter, so onAttach must run before
 * onCreateView. Records are read once each time the view is created, so the list shows the
 * database as it was at that moment.
 */
package com.example.internetspeedmeter.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.internetspeedmeter.R;
import com.example.internetspeedmeter.adapter.SummaryAdapter;
import com.example.internetspeedmeter.model.DataModel;
import com.example.internetspeedmeter.utility.SummaryReportDatabase;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class SummaryReportFragment extends Fragment{

    /**
     * list holding the stored summary records
     */
    ArrayList<DataModel> arrayList;

    /**
     * views
     */View view;
    Activity activity;

    RecyclerView summaryRecyclerView;
    LinearLayout noSummeryFound;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other Context type fails here
        // with a ClassCastException.
        activity= (Activity)context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        /**
         * select layout
         */
        view=inflater.inflate(R.layout.fragment_summary_report, container,false);

        noSummeryFound=view.findViewById(R.id.noSummeryFound);
        summaryRecyclerView =view.findViewById(R.id.summaryRecyclerView);
        summaryRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        /**
         * load the summary records from the database
         */
        arrayList=new ArrayList<>();
        // Rows arrive sorted by descending id, so the most recently added test is at the top of
        // the list.
        arrayList.addAll(new SummaryReportDatabase(activity).getSUMMARYdata());

        // With zero rows no adapter is set, so the RecyclerView stays empty and only the
        // noSummeryFound layout is made visible.
        if(arrayList.size()!=0){
            summaryRecyclerView.setAdapter(new SummaryAdapter(activity,arrayList));
        }
        else{
            noSummeryFound.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
