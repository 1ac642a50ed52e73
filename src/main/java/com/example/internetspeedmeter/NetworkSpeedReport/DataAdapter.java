/*
 * Shows a list of DataInfo rows in a RecyclerView. onCreateViewHolder inflates card_layout and
 * caches its text views in a DataViewHolder. onBindViewHolder then copies the date, wifi, mobile
 * and total strings of the item at a position into those views. The constructor keeps the caller's
 * list without copying it, so anyone who changes dataList must notify the adapter.
 */
package com.example.internetspeedmeter.NetworkSpeedReport;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.internetspeedmeter.R;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> {

    private Activity context;

    /**
     * getItemCount and onBindViewHolder read this list on every call, so it must not be null once
     * the adapter is attached.
     */
    public List<DataInfo> dataList;

    public DataAdapter(Activity context, List<DataInfo> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, and parent is passed so
        // card_layout's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_layout, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {

        // RecyclerView only passes positions from 0 to getItemCount() minus 1.
        DataInfo info = dataList.get(position);

        holder.vDate.setText(info.date);
        holder.vWifi.setText(info.wifi);
        holder.vMobile.setText(info.mobile);
        holder.vTotal.setText(info.total);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class DataViewHolder extends RecyclerView.ViewHolder {

        TextView vDate, vWifi, vMobile, vTotal;
        LinearLayout rowLayoutBack;

        /**
         * The view lookups happen once per holder here, so binding does no findViewById calls when
         * rows are recycled.
         */
        DataViewHolder(View view) {
            super(view);

            vDate = view.findViewById(R.id.id_date);
            vWifi = view.findViewById(R.id.id_wifi);
            vMobile = view.findViewById(R.id.mobile);
            vTotal = view.findViewById(R.id.total);


            rowLayoutBack = view.findViewById(R.id.rowLayoutBack);


        }
    }
}
