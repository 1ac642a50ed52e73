/*
 * Binds a list of DataModel speed test summaries to rows of a RecyclerView. Each row shows a date
 * label and a time parsed from the stored summary date, an icon chosen by network name, and the
 * download, upload and ping texts. In those three texts, spaces are turned into line breaks. The
 * adapter keeps the list reference it is given rather than a copy. The view holder stores no child
 * views, so onBindViewHolder looks them up on every bind.
 */
package com.example.internetspeedmeter.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.internetspeedmeter.R;
import com.example.internetspeedmeter.model.DataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SubAdapter> {

    private ArrayList<DataModel> arrayList;
    private Activity context;


    public SummaryAdapter(Activity context, ArrayList<DataModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public SubAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout parameters on the item's root are not
        // resolved against the RecyclerView.
        return new SubAdapter(LayoutInflater.from(context).inflate(R.layout.item_summary_report, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SubAdapter subAdapter, int i) {

        ImageView netNameTxt = subAdapter.itemView.findViewById(R.id.netNameTxt);
        TextView netDateTimeTxt = subAdapter.itemView.findViewById(R.id.netDateTimeTxt);
        TextView netDownloadTxt = subAdapter.itemView.findViewById(R.id.netDownloadTxt);
        TextView netUploadTxt = subAdapter.itemView.findViewById(R.id.netUploadTxt);
        TextView netPingTxt = subAdapter.itemView.findViewById(R.id.netPingTxt);

        try {

            Date todaysDate = new Date();

            Calendar cal = Calendar.getInstance();
            cal.setTime(todaysDate);
            // Yesterday is found by moving the current time back one calendar day, so only its day
            // part matters in the comparisons below.
            cal.add(Calendar.DATE, -1);
            Date yesterdaysDate = cal.getTime();


            Date date = new Date();
            // Stored summary dates must match this pattern. The formats use the default locale, so
            // month abbreviations have to match the device language for the parse to succeed.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm");
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat simpleDateOnlyFormat = new SimpleDateFormat("MMM dd, yyyy");
            Date strDate = simpleDateFormat.parse(arrayList.get(i).getSummaryDate());
            // Show "Today"/"Yesterday" instead of the date where it applies
            String reportDate = "";
            // Comparing the day-only strings compares calendar days and ignores the time, so any
            // entry from earlier today still shows "Today".
            if (simpleDateOnlyFormat.format(date).equals(simpleDateOnlyFormat.format(strDate))) {
                reportDate = "Today";
            } else if (simpleDateOnlyFormat.format(yesterdaysDate).equals(simpleDateOnlyFormat.format(strDate))) {
                reportDate = "Yesterday";
            } else {
                reportDate = simpleDateOnlyFormat.format(strDate);
            }

            netDateTimeTxt.setText(reportDate + "\n" + simpleTimeFormat.format(strDate));
        } catch (ParseException e) {
            // An unparseable date shows "N/A", and the rest of the row is still bound below.
            netDateTimeTxt.setText("N/A");
        }

        // The name is matched to "wifi" without regard to case, and any other name gets the mobile
        // network icon.
        if (arrayList.get(i).getSummaryName().toLowerCase().equals("wifi")) {
            netNameTxt.setImageResource(R.drawable.ic_wifi_network);
        } else {
            netNameTxt.setImageResource(R.drawable.ic_mobile_network);
        }
        // Replacing spaces with newlines puts the number and unit on separate lines; "12.5 Mbps"
        // shows as "12.5" above "Mbps".
        netDownloadTxt.setText(arrayList.get(i).getSummaryDownloadSpeed().replace(" ", "\n"));
        netUploadTxt.setText(arrayList.get(i).getSummaryUploadSpeed().replace(" ", "\n"));
        netPingTxt.setText(arrayList.get(i).getSummaryPingSpeed().replace(" ", "\n"));

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The holder adds nothing to the base class, which is why binding calls findViewById on
     * itemView each time.
     */
    class SubAdapter extends RecyclerView.ViewHolder {

        SubAdapter(@NonNull View itemView) {
            super(itemView);

        }
    }


}
