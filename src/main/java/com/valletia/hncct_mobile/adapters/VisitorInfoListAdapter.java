/*
 * Shows a list of VisitInfoObject records as RecyclerView rows, one row per list element. Each row
 * has a name, a beneficiary label, four identifier fields and three action buttons. How a row
 * looks depends on the record's relation. When it matches the localized "mother" string, the row
 * shows the mother's name and all three buttons. Otherwise the add-child button is hidden, and the
 * other two buttons follow whether a child name exists. Every button click goes to the
 * OnViewClickListener given to the constructor, along with the clicked view and the row's current
 * adapter position. The list is kept by reference, so the rows follow the caller's list once the
 * caller notifies the adapter.
 */
package com.valletia.hncct_mobile.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;

import java.util.ArrayList;

public class VisitorInfoListAdapter extends RecyclerView.Adapter<VisitorInfoListAdapter.ViewHolder> {
    Context context;
    /**
     * This is the caller's own list, not a copy, and getItemCount reads its size on each call.
     */
    ArrayList<VisitInfoObject> item;
    /**
     * These hold only the most recently created row; each onCreateViewHolder call overwrites them.
     */
    View view;
    ViewHolder viewHolder;
    /**
     * Receives clicks from all three buttons of every row. It is called without a null check, so
     * the constructor must be given a non-null listener.
     */
    private OnViewClickListener onViewClickListener;

    public VisitorInfoListAdapter(Context context, ArrayList<VisitInfoObject> list,
                                  OnViewClickListener onViewClickListener) {
        this.context = context;
        this.item = list;
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params come from it.
        view = LayoutInflater.from(context).inflate(R.layout.visitor_info_item_layout, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VisitInfoObject visitInfoObject = item.get(position);
        // When the relation is null, the name, beneficiary label and button visibility are left
        // untouched, so the row keeps what this holder last showed.
        if (visitInfoObject.getRelation() != null) {
            // The comparison is case-insensitive against the localized string resource, so in an
            // English locale both "Mother" and "MOTHER" select this branch.
            if (visitInfoObject.getRelation().equalsIgnoreCase(context.getResources().getString(R.string.mother))) {
                // If the mother's name is null, neither the name nor the button visibility is set
                // here.
                if (visitInfoObject.getMotherName() != null) {
                    holder.tvName.setText(item.get(position).getMotherName().trim());
                    holder.btnVisitConfirmation.setVisibility(View.VISIBLE);
                    holder.btnEditProfile.setVisibility(View.VISIBLE);
                    holder.btnAddChild.setVisibility(View.VISIBLE);
                }

                if (visitInfoObject.getIsBeneficiary() != null) {
                    if (visitInfoObject.getIsBeneficiary() != null) {
                        // "true" or "TRUE" shows the beneficiary label and "false" shows the
                        // new-user label. Any other non-null value, such as "yes", is shown as it
                        // stands.
                        if (visitInfoObject.getIsBeneficiary().equalsIgnoreCase("true")) {
                            holder.tvBeneficiary.setText(context.getResources().getString(R.string.beneficiary));
                        } else if (visitInfoObject.getIsBeneficiary().equalsIgnoreCase("false")) {
                            holder.tvBeneficiary.setText(context.getResources().getString(R.string.new_user));
                        } else {
                            holder.tvBeneficiary.setText(item.get(position).getIsBeneficiary());
                        }
                    }
                }
            } else {
                // Add-child is offered only on mother rows. It is hidden explicitly because a
                // holder recycled from a mother row would otherwise keep it visible.
                holder.btnAddChild.setVisibility(View.GONE);
                if (visitInfoObject.getChildName() != null) {
                    holder.btnVisitConfirmation.setVisibility(View.VISIBLE);
                    holder.btnEditProfile.setVisibility(View.VISIBLE);
                    holder.tvName.setText(item.get(position).getChildName().trim());
                } else {
                    holder.btnVisitConfirmation.setVisibility(View.GONE);
                    holder.btnEditProfile.setVisibility(View.GONE);
                }

                if (visitInfoObject.getIsBeneficiary() != null) {
                    if (visitInfoObject.getIsBeneficiary().equalsIgnoreCase("true")) {
                        holder.tvBeneficiary.setText(context.getResources().getString(R.string.beneficiary));
                    } else if (visitInfoObject.getIsBeneficiary().equalsIgnoreCase("false")) {
                        holder.tvBeneficiary.setText(context.getResources().getString(R.string.new_user));
                    } else {
                        holder.tvBeneficiary.setText(item.get(position).getIsBeneficiary());
                    }
                }
            }
        }

        // Each of these four fields is emptied when its value is null, so a recycled holder does
        // not keep the text of a previously bound row.
        if (visitInfoObject.getCnic() != null) {
            holder.tvCNIC.setText(item.get(position).getCnic());
        } else {
            holder.tvCNIC.setText("");
        }

        if (visitInfoObject.getMrn_no() != null) {
            holder.tvMrn.setText(item.get(position).getMrn_no());
        } else {
            holder.tvMrn.setText("");
        }

        if (visitInfoObject.getReg_no() != null) {
            holder.tvANC.setText(item.get(position).getReg_no());
        } else {
            holder.tvANC.setText("");
        }

        if (visitInfoObject.getContact_no() != null) {
            holder.tvContact.setText(item.get(position).getContact_no());
        } else {
            holder.tvContact.setText("");
        }


        // The listener is replaced on each bind. getAdapterPosition is read at click time, so it
        // reports the row's current place even if items moved after binding. It returns
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.btnVisitConfirmation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener.onViewClick(view, holder.getAdapterPosition());
            }
        });

        holder.btnEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener.onViewClick(view, holder.getAdapterPosition());
            }
        });

        holder.btnAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener.onViewClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    /**
     * A single callback serves all three buttons, so the implementer tells the action apart by the
     * clicked view's id.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    /**
     * Looks up every child view once, when the row is inflated, so onBindViewHolder only sets
     * values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMainLayout;
        TextView tvName;
        TextView tvCNIC;
        TextView tvMrn;
        TextView tvANC;
        TextView tvBeneficiary;
        TextView tvContact;
        Button btnVisitConfirmation;
        Button btnEditProfile;
        Button btnAddChild;

        ViewHolder(View v) {
            super(v);
            llMainLayout = (LinearLayout) v.findViewById(R.id.llMainLayout);
            tvName = (TextView) v.findViewById(R.id.tvName);
            tvCNIC = (TextView) v.findViewById(R.id.tvCNIC);
            tvMrn = (TextView) v.findViewById(R.id.tvMRN);
            tvANC = (TextView) v.findViewById(R.id.tvANC);
            tvBeneficiary = (TextView) v.findViewById(R.id.tvBenificiary);
            tvContact = (TextView) v.findViewById(R.id.tvContact);
            btnVisitConfirmation = (Button) v.findViewById(R.id.btnVisitConfirmation);
            btnEditProfile = (Button) v.findViewById(R.id.btnEditProfile);
            btnAddChild = (Button) v.findViewById(R.id.btnAddChild);
            // Edit-profile starts visible; onBindViewHolder may later hide it for child rows that
            // have no child name.
            btnEditProfile.setVisibility(View.VISIBLE);
        }
    }
}
