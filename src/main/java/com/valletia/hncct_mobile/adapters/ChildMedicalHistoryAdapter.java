/*
 * Fills a RecyclerView with one row per child medical-history record from a list passed in by the
 * caller. onCreateViewHolder inflates child_medical_history_item_layout, and the ViewHolder looks
 * up its text views once per row. onBindViewHolder then writes the record's date, three feeding
 * flags shown as localized yes/no, and its text fields into those views.
 */
package com.valletia.hncct_mobile.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.model_entities.ChildMedicalHistorySubObject;

import java.util.ArrayList;

public class ChildMedicalHistoryAdapter extends RecyclerView.Adapter<ChildMedicalHistoryAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list is kept by reference, so getItemCount and binding always read its current
     * contents.
     */
    ArrayList<ChildMedicalHistorySubObject> item;
    /**
     * view and viewHolder are overwritten on every inflation and only hold the most recent row.
     */
    View view;
    ViewHolder viewHolder;
    /**
     * Stored from the constructor; onBindViewHolder here does not call it.
     */
    private ChildMedicalHistoryAdapter.OnViewClickListener onViewClickListener;
    public ChildMedicalHistoryAdapter(Context context, ArrayList<ChildMedicalHistorySubObject> item , ChildMedicalHistoryAdapter.OnViewClickListener onViewClickListener) {
        this.context = context;
        this.item = item;
        this.onViewClickListener=onViewClickListener;
    }
    @Override
    public ChildMedicalHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.child_medical_history_item_layout, parent,false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChildMedicalHistoryAdapter.ViewHolder holder, final int position) {

        final ChildMedicalHistorySubObject childMedicalHistorySubObject = item.get(position);
        holder.tvDate.setText(childMedicalHistorySubObject.getTime_stamp());

        // Each boolean flag turns into the localized yes or no string, so the row never shows raw
        // true/false.
        holder.tvBreastFed.setText(childMedicalHistorySubObject.isBreast_fed_within_one_hour() ? context.getResources().getString(R.string.yes) : context.getResources().getString(R.string.no));
        holder.tvExclusiveBreastFed.setText(childMedicalHistorySubObject.isExclusive_breast_fed_for_six_months() ? context.getResources().getString(R.string.yes) : context.getResources().getString(R.string.no));
        holder.tvComplimentary.setText(childMedicalHistorySubObject.isComplimentary_breast_fed_for_six_months() ? context.getResources().getString(R.string.yes) : context.getResources().getString(R.string.no));

        // Text values are set directly, so a null field shows as empty text.
        holder.tvComplication.setText(childMedicalHistorySubObject.getOther_complication());
        holder.tvIllness.setText(childMedicalHistorySubObject.getIllness_history());
        holder.tvBirthWeight.setText(childMedicalHistorySubObject.getBirth_weight());
        holder.tvBirthHeight.setText(childMedicalHistorySubObject.getBirth_height());
        holder.tvBirthHeadCir.setText(childMedicalHistorySubObject.getBirth_head_cir());


    }

    @Override
    public int getItemCount() {
        return item.size();
    }
    /**
     * Finds every view once when the row is inflated, so binding avoids repeated findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMainLayout;
        TextView tvDate;
        TextView tvBreastFed;
        TextView tvExclusiveBreastFed;
        TextView tvComplimentary;
        TextView tvComplication;
        TextView tvIllness;
        TextView tvBirthWeight;
        TextView tvBirthHeight;
        TextView tvBirthHeadCir;


        ViewHolder(View v) {
            super(v);

            llMainLayout=(LinearLayout) v.findViewById(R.id.llMainLayout);
            tvDate=(TextView) v.findViewById(R.id.tvDate);

            tvBreastFed=(TextView) v.findViewById(R.id.tvBreastFed);
            tvExclusiveBreastFed=(TextView) v.findViewById(R.id.tvExclusiveBreastFed);
            tvComplimentary=(TextView) v.findViewById(R.id.tvComplimentary);
            tvComplication=(TextView) v.findViewById(R.id.tvComplication);
            tvIllness=(TextView) v.findViewById(R.id.tvIllness);
            tvBirthWeight=(TextView) v.findViewById(R.id.tvBirthWeight);
            tvBirthHeight=(TextView) v.findViewById(R.id.tvBirthHeight);
            tvBirthHeadCir=(TextView) v.findViewById(R.id.tvBirthHeadCir);



        }

    }
    /**
     * Callback type for the clicked view together with its adapter position.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
