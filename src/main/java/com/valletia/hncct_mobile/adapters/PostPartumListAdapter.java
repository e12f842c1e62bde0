/*
 * Lists post-partum monitoring readings in a RecyclerView, one row per MotherPostPartumObject.
 * onCreateViewHolder inflates post_partum_list_item and ViewHolder finds its text views once.
 * onBindViewHolder fills them from the entry at a position, joins the two blood pressure values
 * into one string and maps the urine answer to the app's own yes or no text. The Context given to
 * the constructor serves both for inflating rows and for reading those strings.
 */
package com.valletia.hncct_mobile.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.model_entities.MotherPostPartumObject;

import java.util.ArrayList;

public class PostPartumListAdapter extends RecyclerView.Adapter<PostPartumListAdapter.ViewHolder> {

    View view;
    ViewHolder viewHolder;
    /**
     * Used for inflating rows and for the yes and no strings in onBindViewHolder.
     */
    Context context;
    ArrayList<MotherPostPartumObject> item;
    private OnViewClickListener onViewClickListener;

    public PostPartumListAdapter(Context context, ArrayList<MotherPostPartumObject> item, OnViewClickListener onViewClickListener) {

        this.context = context;
        this.item = item;
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void onViewClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(this.context).inflate(R.layout.post_partum_list_item, parent, false);

        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PostPartumListAdapter.ViewHolder holder, int position) {

        MotherPostPartumObject postPartumObject = item.get(position);
        holder.tvMonitoring.setText(postPartumObject.getMonitor());
        holder.tvPulse.setText(postPartumObject.getPulse());
        holder.tvTemp.setText(postPartumObject.getTemp());
        holder.tvBleeding.setText(postPartumObject.getBleeding());
        // Joins systolic and diastolic with a slash, so 120 and 80 show as 120/80; a null value
        // would be printed as the word null.
        holder.tvBP.setText(postPartumObject.getSystolic() + "/" + postPartumObject.getDiastolic());
        holder.tvFundleHt.setText(postPartumObject.getFund_ht());

        // Any value other than the yes string, case aside, shows as no. A null value throws
        // before the comparison.
        if(postPartumObject.getUrine_passed().equalsIgnoreCase(context.getString(R.string.yes))){

            // Writes the resource text rather than the stored value, so an answer of YES or Yes
            // shows in the app's own spelling.
            holder.tvUrinePassed.setText(context.getString(R.string.yes));
        }else{
            holder.tvUrinePassed.setText(context.getString(R.string.no));
        }

    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMonitoring, tvPulse, tvTemp, tvBP, tvBleeding, tvFundleHt, tvUrinePassed;

        /**
         * Finds all seven text views once, so rebinding a recycled row only has to set text.
         */
        ViewHolder(View v) {
            super(v);
            tvMonitoring = (TextView) v.findViewById(R.id.tvMonitoring);
            tvPulse = (TextView) v.findViewById(R.id.tvPulse);
            tvTemp = (TextView) v.findViewById(R.id.tvTemp);
            tvBP = (TextView) v.findViewById(R.id.tvBP);
            tvBleeding = (TextView) v.findViewById(R.id.tvBleeding);
            tvFundleHt = (TextView) v.findViewById(R.id.tvFundleHt);
            tvUrinePassed = (TextView) v.findViewById(R.id.tvUrinePassed);


        }
    }

}
