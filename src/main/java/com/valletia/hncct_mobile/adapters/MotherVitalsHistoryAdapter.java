/*
 * Lists a mother's recorded vitals in a RecyclerView, one row per PatientVitalsMotherObject.
 * onCreateViewHolder inflates vital_history_mother_item_layout and ViewHolder finds every field
 * once. onBindViewHolder then fills that row from the record at the given position, and
 * getItemCount gives the RecyclerView the size of the list. The two blood sugar readings are the
 * only fields whose visibility changes from record to record, so their containers are set again on
 * each bind.
 */
package com.valletia.hncct_mobile.adapters;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;

import java.util.ArrayList;

public class MotherVitalsHistoryAdapter extends RecyclerView.Adapter<MotherVitalsHistoryAdapter.ViewHolder> {


    View view;
    ViewHolder viewHolder;
    Context context;
    /**
     * Held by reference from the constructor; onBindViewHolder indexes it by position, so
     * positions run from 0 to its size minus one.
     */
    ArrayList<PatientVitalsMotherObject> item;
    private OnViewClickListener onViewClickListener;

    public MotherVitalsHistoryAdapter(Context context, ArrayList<PatientVitalsMotherObject> item, OnViewClickListener onViewClickListener) {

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
        // while leaving the attaching to the RecyclerView.
        view = LayoutInflater.from(this.context).inflate(R.layout.vital_history_mother_item_layout, parent, false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MotherVitalsHistoryAdapter.ViewHolder holder, int position) {

        PatientVitalsMotherObject patientVitalsMotherObject = item.get(position);
        // The time stamp is written as given, without formatting.
        holder.tvDate.setText(patientVitalsMotherObject.getVital_time_stamp());

        holder.etVitalWeight.setText(patientVitalsMotherObject.getWeight());
        holder.etVitalHeight.setText(patientVitalsMotherObject.getHeight());
        holder.etVitalMuac.setText(patientVitalsMotherObject.getMuac());
        holder.etVitalHb.setText(patientVitalsMotherObject.getHb());
        holder.etVitalDiastolicBP.setText(patientVitalsMotherObject.getDiastolic_bp());
        holder.etVitalSystolic.setText(patientVitalsMotherObject.getSystolic_bp());
        holder.etVitalPulse.setText(patientVitalsMotherObject.getPulse());
        holder.etVitalTemp.setText(patientVitalsMotherObject.getTemp());
        holder.etVitalAge.setText(patientVitalsMotherObject.getAge());
        // Only the USG value goes through String.valueOf before display; the other getters here
        // are passed to setText as they are.
        holder.etVitalUsg.setText(String.valueOf(patientVitalsMotherObject.isUsg()));
        holder.etVitalFhr.setText(patientVitalsMotherObject.getFhr());
        holder.etVitalBmi.setText(patientVitalsMotherObject.getBmi());

        // Blood sugar fields are only shown when a reading was recorded
        if (patientVitalsMotherObject.getBsr_random().length() > 0){
            // Both branches are needed: a recycled row may have been hidden for an earlier record,
            // so VISIBLE has to be restored here for one with a reading.
            holder.tilBSRRandom.setVisibility(View.VISIBLE);
            holder.etVitalBsrRandom.setText(patientVitalsMotherObject.getBsr_random());
        } else {
            // An empty reading hides the whole input layout; the hidden field keeps whatever text
            // an earlier record left in it.
            holder.tilBSRRandom.setVisibility(View.GONE);
        }

        if (patientVitalsMotherObject.getBsr_fasting().length() > 0){
            holder.tilBSRFasting.setVisibility(View.VISIBLE);
            holder.etVitalBsrFasting.setText(patientVitalsMotherObject.getBsr_fasting());
        } else {
            // Hiding with View.GONE also frees the space, so the fields below move up instead of
            // leaving a gap.
            holder.tilBSRFasting.setVisibility(View.GONE);
        }

        holder.etFundalHt.setText(patientVitalsMotherObject.getFundal_ht());
        holder.etVitalAlbunium.setText(patientVitalsMotherObject.getAlbunium());
        holder.etVitalGlucose.setText(patientVitalsMotherObject.getGlucose());
        holder.etVitalWtGain.setText(patientVitalsMotherObject.getWeight_gain());

    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMainLayout;
        TextView tvDate;
        EditText etVitalWeight, etVitalHeight, etVitalMuac, etVitalHb, etVitalDiastolicBP, etVitalSystolic, etVitalPulse, etVitalTemp, etVitalAge, etVitalUsg, etVitalFhr, etVitalBmi, etVitalBsrRandom, etVitalBsrFasting, etVitalAlbunium, etVitalGlucose, etVitalWtGain, etFundalHt;
        /**
         * Containers of the two blood sugar fields; onBindViewHolder toggles these rather than the
         * EditTexts, so each field and its hint hide together.
         */
        TextInputLayout tilBSRFasting, tilBSRRandom;

        /**
         * Each id must exist in the row layout with the matching widget type, or the cast fails or
         * the field stays null and onBindViewHolder throws when it sets text.
         */
        ViewHolder(View v) {
            super(v);
            llMainLayout = (LinearLayout) v.findViewById(R.id.llMainLayout);
            tvDate = (TextView) v.findViewById(R.id.tvDate);
            etVitalWeight = (EditText) v.findViewById(R.id.etVitalWeight);
            etVitalHeight = (EditText) v.findViewById(R.id.etVitalHeight);
            etVitalMuac = (EditText) v.findViewById(R.id.etVitalMuac);
            etVitalHb = (EditText) v.findViewById(R.id.etVitalHb);
            etVitalDiastolicBP = (EditText) v.findViewById(R.id.etVitalDiastolicBP);
            etVitalSystolic = (EditText) v.findViewById(R.id.etVitalSystolic);
            etVitalPulse = (EditText) v.findViewById(R.id.etVitalPulse);
            etVitalTemp = (EditText) v.findViewById(R.id.etVitalTemp);
            etVitalAge = (EditText) v.findViewById(R.id.etVitalAge);
            etVitalUsg = (EditText) v.findViewById(R.id.etVitalUsg);
            etVitalFhr = (EditText) v.findViewById(R.id.etVitalFhr);
            etVitalBmi = (EditText) v.findViewById(R.id.etVitalBmi);
            etVitalBsrRandom = (EditText) v.findViewById(R.id.etVitalBsrRandom);
            etVitalBsrFasting = (EditText) v.findViewById(R.id.etVitalBsrFasting);
            etFundalHt = (EditText) v.findViewById(R.id.etFundalHt);
            tilBSRFasting = (TextInputLayout) v.findViewById(R.id.tilBSRFasting);
            tilBSRRandom = (TextInputLayout) v.findViewById(R.id.tilBSRRandom);
            etVitalWtGain = (EditText) v.findViewById(R.id.etVitalWtGain);
            etVitalGlucose = (EditText) v.findViewById(R.id.etVitalGlucose);
            etVitalAlbunium = (EditText) v.findViewById(R.id.etVitalAlbunium);


        }
    }

}
