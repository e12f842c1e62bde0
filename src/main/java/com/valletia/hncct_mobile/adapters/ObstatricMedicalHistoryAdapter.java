/*
 * Shows past obstetric history entries in a RecyclerView, one row per PastObstatricHistoryObject.
 * The RecyclerView inflates past_obstatric_history_item_layout and caches its views in ViewHolder.
 * onBindViewHolder then copies each entry's time stamp, year, outcome and mode of delivery into
 * text views and its three flags into check boxes.
 */
package com.valletia.hncct_mobile.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.model_entities.PastObstatricHistoryObject;

import java.util.ArrayList;

public class ObstatricMedicalHistoryAdapter extends RecyclerView.Adapter<ObstatricMedicalHistoryAdapter.ViewHolder> {


    View view;
    ViewHolder viewHolder;
    Context context;
    ArrayList<PastObstatricHistoryObject> item;
    private OnViewClickListener onViewClickListener;

    public ObstatricMedicalHistoryAdapter(Context context, ArrayList<PastObstatricHistoryObject> item, OnViewClickListener onViewClickListener) {

        this.context = context;
        this.item = item;
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void onViewClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(this.context).inflate(R.layout.past_obstatric_history_item_layout, parent, false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ObstatricMedicalHistoryAdapter.ViewHolder holder, int position) {

        // The entry comes from the list passed to the constructor, so the position must be below
        // getItemCount.
        PastObstatricHistoryObject obstatricHistoryItem = item.get(position);
        holder.tvDate.setText(obstatricHistoryItem.getTimeStamp());


        holder.etYear.setText(obstatricHistoryItem.getYear());
        holder.etOutcome.setText(obstatricHistoryItem.getOutcome());
        holder.etModOfDelivery.setText(obstatricHistoryItem.getModeOfDelivery());
        // setChecked is called on all three boxes on every bind, both true and false, so a
        // recycled row never keeps a tick from an earlier entry.
        holder.cbPregnant.setChecked(obstatricHistoryItem.isPregnant());
        holder.cbNatal.setChecked(obstatricHistoryItem.isNatal());
        holder.cbPostNatal.setChecked(obstatricHistoryItem.isPostNatal());


    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMainLayout;
        TextView tvDate;
        /**
         * The year, outcome and mode of delivery are bound through the plain TextView type.
         */
        TextView etYear, etOutcome, etModOfDelivery;
        CheckBox cbPregnant, cbNatal, cbPostNatal;

        ViewHolder(View v)
        {
            super(v);
            llMainLayout = (LinearLayout) v.findViewById(R.id.llMainLayout);
            // The ids here differ from the field names: tvDate reads tvDateTime and the check
            // boxes read ids starting with rb, so renaming an id in the layout means changing it
            // here as well.
            tvDate = (TextView) v.findViewById(R.id.tvDateTime);
            etYear = (TextView) v.findViewById(R.id.etYears);
            etOutcome = (TextView) v.findViewById(R.id.etOutcomes);
            etModOfDelivery = (TextView) v.findViewById(R.id.etModeOfDelivery);
            cbPregnant = (CheckBox) v.findViewById(R.id.rbPregnancy);
            cbNatal = (CheckBox) v.findViewById(R.id.rbNatal);
            cbPostNatal = (CheckBox) v.findViewById(R.id.rbPostNatal);

        }
    }

}
