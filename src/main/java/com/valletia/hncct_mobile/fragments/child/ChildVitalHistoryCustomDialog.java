package com.valletia.hncct_mobile.fragments.child;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.adapters.ChildVitalsHistoryAdapter;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;

import java.util.ArrayList;

/**
 * Lists the child's stored vitals through ChildVitalsHistoryAdapter, under the registration number and the name. Same form as
 * MotherMedicalHistoryCustomDialog: the constructor takes arguments, so the system cannot recreate
 * this dialog after a configuration change; onPause dismisses it so it never has to be restored.
 */
@SuppressLint("ValidFragment")
public class ChildVitalHistoryCustomDialog extends DialogFragment implements View.OnClickListener, ChildVitalsHistoryAdapter.OnViewClickListener {
    String title, message, positiveText, negativeText, cnicVal, name;
    OnDialogButtonClickListener onDialogButtonClickListener;
    ArrayList<ChildVitalsHistoryChildSubObject> historyList;
    ImageView btnClose;

    EditText etRegAnc, etName;
    RecyclerView rvMedicalHistory;
    TextView tvTitle;
    int requestCode;

    @SuppressLint("ValidFragment")
    public ChildVitalHistoryCustomDialog(String title, String message, String positiveText, String negativeText, int requestCode,
               OnDialogButtonClickListener listener, String cnicVal, ArrayList<ChildVitalsHistoryChildSubObject> historyList, String name) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.onDialogButtonClickListener = listener;
        this.requestCode = requestCode;
        this.cnicVal = cnicVal;
        this.historyList = historyList;
        this.name = name;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater mLayoutInflator = getActivity().getLayoutInflater();
        View mView = mLayoutInflator.inflate(R.layout.dialog_mother_medical_history_layout, null);
        initializeControls(mView);

        // A plain Dialog is returned so the custom style applies and no title bar is shown.
        Dialog d = new Dialog(getActivity(), R.style.AppCompatAlertDialogStylePrimary);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(mView);
        return d;
    }

    private void initializeControls(View view) {
        rvMedicalHistory = (RecyclerView) view.findViewById(R.id.rvMedicalHistory);
        rvMedicalHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        etRegAnc = (EditText) view.findViewById(R.id.etRegAnc);
        etName = (EditText) view.findViewById(R.id.etName);
        btnClose = (ImageView) view.findViewById(R.id.btnClose);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        btnClose.setOnClickListener(this);
        populateHistoryData();
    }

    @Override
    public void onClick(View v) {
        if (v == btnClose) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the close button dismisses the dialog.
        if (getDialog() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public void onViewClick(View view, int pos) {

    }

    private void populateHistoryData() {
        etRegAnc.setText(Globals.RegNo);
        etName.setText(name);
        ChildVitalsHistoryAdapter historyAdapter = new ChildVitalsHistoryAdapter(getActivity(), historyList, this);
        rvMedicalHistory.setAdapter(historyAdapter);
    }
}
