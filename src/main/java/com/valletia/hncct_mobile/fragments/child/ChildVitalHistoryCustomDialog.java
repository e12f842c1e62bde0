/*
 * Gives HistoryCustomDialog a ChildVitalsHistoryAdapter over the vitals list passed at
 * construction. The base class asks for that adapter while onCreateDialog builds the views.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valletia.hncct_mobile.adapters.ChildVitalsHistoryAdapter;
import com.valletia.hncct_mobile.fragments.suppoort.HistoryCustomDialog;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;

import java.util.ArrayList;

/**
 * Lists the child's stored vitals through ChildVitalsHistoryAdapter (see HistoryCustomDialog). The
 * constructor takes the arguments of MotherMedicalHistoryCustomDialog; only the title, the list and
 * the name are shown.
 */
@SuppressLint("ValidFragment")
public class ChildVitalHistoryCustomDialog extends HistoryCustomDialog implements ChildVitalsHistoryAdapter.OnViewClickListener {
    /**
     * Stored as passed, without a copy, so changes the caller makes before the dialog is created
     * show up in the list.
     */
    ArrayList<ChildVitalsHistoryChildSubObject> historyList;

    @SuppressLint("ValidFragment")
    public ChildVitalHistoryCustomDialog(String title, String message, String positiveText, String negativeText, int requestCode,
               OnDialogButtonClickListener listener, String cnicVal, ArrayList<ChildVitalsHistoryChildSubObject> historyList, String name) {
        // The list must be set here, before onCreateDialog runs, because createHistoryAdapter
        // reads it during creation.
        super(title, name);
        this.historyList = historyList;
    }

    @Override
    protected RecyclerView.Adapter createHistoryAdapter() {
        // The adapter gets this object as its click listener, so row taps are routed to
        // onViewClick.
        return new ChildVitalsHistoryAdapter(getActivity(), historyList, this);
    }

    @Override
    public void onViewClick(View view, int pos) {

    }
}
