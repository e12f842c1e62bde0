/*
 * Fills a RecyclerView with one row per child vitals record from a list passed in by the caller.
 * onCreateViewHolder inflates vital_history_child_item_layout, and the ViewHolder finds its date
 * label and measurement fields once per row. onBindViewHolder writes the record's date and
 * measurements into those fields. The height cell shows length when present, otherwise height. The
 * other fields are copied straight from the record.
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
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;

import java.util.ArrayList;

public class ChildVitalsHistoryAdapter extends RecyclerView.Adapter<ChildVitalsHistoryAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference from the caller; positions index straight into it.
     */
    ArrayList<ChildVitalsHistoryChildSubObject> item;
    View view;
    ViewHolder viewHolder;
    private ChildVitalsHistoryAdapter.OnViewClickListener onViewClickListener;
    public ChildVitalsHistoryAdapter(Context context, ArrayList<ChildVitalsHistoryChildSubObject> item , ChildVitalsHistoryAdapter.OnViewClickListener onViewClickListener) {
        this.context = context;
        this.item = item;
        this.onViewClickListener=onViewClickListener;
    }
    @Override
    public ChildVitalsHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated into parent with attachToRoot false, as RecyclerView adds the row
        // itself.
        view = LayoutInflater.from(context).inflate(R.layout.vital_history_child_item_layout, parent,false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChildVitalsHistoryAdapter.ViewHolder holder, final int position) {

        final ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject = item.get(position);

        // The row date comes from the record's mob_created value.
        holder.tvDate.setText(childVitalsHistoryChildSubObject.getMob_created());
        // One cell shows either length or height. Example: length "52" and height "60" shows 52; a
        // null or empty length with height "60" shows 60; both empty shows blank.
        if(item.get(position).getLength()!=null && item.get(position).getLength().length()>0) {
            holder.etVitalHeight.setText(childVitalsHistoryChildSubObject.getLength());
        }
        else if(item.get(position).getHeight()!=null && item.get(position).getHeight().length()>0) {
            holder.etVitalHeight.setText(childVitalsHistoryChildSubObject.getHeight());
        }
        else {
            // Explicit clearing is needed because rows are recycled, and without it a reused row
            // would keep the previous record's height.
            holder.etVitalHeight.setText("");
        }

        // The remaining measurements and the z-score values are copied directly, with no fallback
        // or formatting.
        holder.etVitalMuac.setText(childVitalsHistoryChildSubObject.getMuac());
        holder.etVitalBirthWeight.setText(childVitalsHistoryChildSubObject.getBirth_weight());
        holder.etVitalBirthLenght.setText(childVitalsHistoryChildSubObject.getBirth_length());
        holder.etVitalBirthHeadCir.setText(childVitalsHistoryChildSubObject.getBirth_head_cir());
        holder.etVitalPulse.setText(childVitalsHistoryChildSubObject.getPulse());
        holder.etVitalTemp.setText(childVitalsHistoryChildSubObject.getTemp());
        holder.etVitalAge.setText(childVitalsHistoryChildSubObject.getAge());
        holder.etVitalWaz.setText(childVitalsHistoryChildSubObject.getWaz());
        holder.etVitalWhz.setText(childVitalsHistoryChildSubObject.getWhz());
        holder.etVitalHaz.setText(childVitalsHistoryChildSubObject.getHaz());
        holder.etVitalMaz.setText(childVitalsHistoryChildSubObject.getMaz());

    }

    @Override
    public int getItemCount() {
        return item.size();
    }
    /**
     * Holds direct references to the row's fields so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMainLayout;
        TextView tvDate;
        EditText etVitalWeight;
        EditText etVitalHeight;
        EditText etVitalMuac;
        EditText etVitalBirthWeight;
        EditText etVitalBirthLenght;
        EditText etVitalBirthHeadCir;
        EditText etVitalPulse;
        EditText etVitalTemp;
        EditText etVitalAge;
        EditText etVitalWaz;
        EditText etVitalWhz;
        EditText etVitalHaz;
        EditText etVitalMaz;


        ViewHolder(View v) {
            super(v);

            llMainLayout=(LinearLayout) v.findViewById(R.id.llMainLayout);
            tvDate=(TextView) v.findViewById(R.id.tvDate);

            etVitalWeight=(EditText) v.findViewById(R.id.etVitalWeight);
            etVitalHeight=(EditText) v.findViewById(R.id.etVitalHeight);
            etVitalMuac=(EditText) v.findViewById(R.id.etVitalMuac);
            etVitalBirthWeight=(EditText) v.findViewById(R.id.etVitalBirthWeight);
            etVitalBirthLenght=(EditText) v.findViewById(R.id.etVitalBirthLenght);
            etVitalBirthHeadCir=(EditText) v.findViewById(R.id.etVitalBirthHeadCir);
            etVitalPulse=(EditText) v.findViewById(R.id.etVitalPulse);
            etVitalTemp=(EditText) v.findViewById(R.id.etVitalTemp);
            etVitalAge=(EditText) v.findViewById(R.id.etVitalAge);
            etVitalWaz=(EditText) v.findViewById(R.id.etVitalWaz);
            etVitalWhz=(EditText) v.findViewById(R.id.etVitalWhz);
            etVitalHaz=(EditText) v.findViewById(R.id.etVitalHaz);
            etVitalMaz=(EditText) v.findViewById(R.id.etVitalMaz);




        }

    }
    /**
     * Callback type for the clicked view together with its adapter position.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
