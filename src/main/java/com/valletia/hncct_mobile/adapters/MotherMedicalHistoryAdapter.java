/*
 * Shows a mother's medical history records in a RecyclerView, one row per
 * PatientHistoryMotherObject. The RecyclerView calls onCreateViewHolder to inflate a row and find
 * its fields once through ViewHolder, then onBindViewHolder to copy the record at a position into
 * that row. getItemCount sets the range of positions from the size of the list given to the
 * constructor.
 */
package com.valletia.hncct_mobile.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;

import java.util.ArrayList;

public class MotherMedicalHistoryAdapter extends RecyclerView.Adapter<MotherMedicalHistoryAdapter.ViewHolder> {


    View view;
    ViewHolder viewHolder;
    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list are what
     * getItemCount and onBindViewHolder see on their next call.
     */
    ArrayList<PatientHistoryMotherObject> item;
    private OnViewClickListener onViewClickListener;

    public MotherMedicalHistoryAdapter(Context context, ArrayList<PatientHistoryMotherObject> item, OnViewClickListener onViewClickListener) {

        this.context = context;
        this.item = item;
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void onViewClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView itself.
        view = LayoutInflater.from(this.context).inflate(R.layout.mother_medical_history_item_layout, parent, false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MotherMedicalHistoryAdapter.ViewHolder holder, int position) {

        PatientHistoryMotherObject patientHistoryMotherObject = item.get(position);
        holder.tvDate.setText(patientHistoryMotherObject.getHistory_time_stamp());

        // String.valueOf turns the gravida, para and abortion values into text, so a value of 2
        // shows as "2"; trimester and LMP are passed to setText as they are.
        holder.etHistoryGravida.setText(String.valueOf(patientHistoryMotherObject.getGravida()));
        holder.etHistoryPara.setText(String.valueOf(patientHistoryMotherObject.getPara()));
        holder.etHistoryAbortion.setText(String.valueOf(patientHistoryMotherObject.getAbortion()));
        holder.etHistoryTrimester.setText(patientHistoryMotherObject.getTrimester());
        holder.etHistoryLmp.setText(patientHistoryMotherObject.getLmp());
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMainLayout;
        TextView tvDate;
        EditText etHistoryGravida, etHistoryPara, etHistoryAbortion, etHistoryTrimester, etHistoryLmp, etHistoryPastMedicalHistory, etHistoryPastObstatricHistory;

        /**
         * Looks up the child views once per row, so rebinding a recycled row only has to set text.
         */
        ViewHolder(View v) {
            super(v);
            llMainLayout = (LinearLayout) v.findViewById(R.id.llMainLayout);
            tvDate = (TextView) v.findViewById(R.id.tvDate);
            etHistoryGravida = (EditText) v.findViewById(R.id.etHistoryGravida);
            etHistoryPara = (EditText) v.findViewById(R.id.etHistoryPara);
            etHistoryAbortion = (EditText) v.findViewById(R.id.etHistoryAbortion);
            etHistoryTrimester = (EditText) v.findViewById(R.id.etHistoryTrimester);
            etHistoryLmp = (EditText) v.findViewById(R.id.etHistoryLmp);
        }
    }

}
