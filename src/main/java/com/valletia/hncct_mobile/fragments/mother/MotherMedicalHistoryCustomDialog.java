/*
 * Shows a mother's medical history as a list in a dialog, with her name and the registration
 * number from Globals in the header. The constructor stores the data, onCreateDialog inflates the
 * layout and hands it to initializeControls, which binds views, attaches the close listener and
 * fills the list through the adapter. onResume makes the dialog centred and not cancelable, so the
 * close icon is the only user path out, while onPause dismisses it whenever the host pauses.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.adapters.MotherMedicalHistoryAdapter;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class MotherMedicalHistoryCustomDialog extends DialogFragment implements View.OnClickListener, MotherMedicalHistoryAdapter.OnViewClickListener {
    AlertDialog.Builder mDialogBuilder;
    String title, message, positiveText, negativeText, cnicVal, name;
    OnDialogButtonClickListener onDialogButtonClickListener;
    ArrayList<PatientHistoryMotherObject> patientHistoryMotherObject;
    Button tvOk, tvCancel;
    ImageView btnClose;

    EditText etRegAnc, etName;
    RecyclerView rvMedicalHistory;
    TextView tvMessage, tvTitle;
    int requestCode;
    /**
     * Data arrives through the constructor rather than fragment arguments, so the fields hold only
     * what the creating code passed; the annotation silences the lint check on non-default
     * fragment constructors.
     */
    @SuppressLint("ValidFragment")
    public MotherMedicalHistoryCustomDialog(String title, String message, String positiveText, String negativeText, int requestCode,
                                            OnDialogButtonClickListener listener, String cnicVal, ArrayList<PatientHistoryMotherObject> patientHistoryMotherObject, String name){

        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.onDialogButtonClickListener = listener;
        this.requestCode = requestCode;
        this.cnicVal = cnicVal;
        this.patientHistoryMotherObject = patientHistoryMotherObject;
        this.name = name;


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.dialog_mother_medical_history_layout, null);
        initializeControls(rootView);

        // A plain Dialog with the app's alert style and no title bar is returned, with the
        // inflated view as its whole content.
        Dialog dialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStylePrimary);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        return dialog;
    }
    private void initializeControls(View view) {
        rvMedicalHistory = (RecyclerView) view.findViewById(R.id.rvMedicalHistory);
        rvMedicalHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        etRegAnc = (EditText) view.findViewById(R.id.etRegAnc);
        etName = (EditText) view.findViewById(R.id.etName);
        btnClose = (ImageView) view.findViewById(R.id.btnClose);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        // Set before populateMotherData, which writes the same value again after the adapter is
        // attached.
        etRegAnc.setText(Globals.RegNo);
        tvTitle.setText(title);
        attachListener();
        populateMotherData();
    }

    private void attachListener() {
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

            // Only the close icon is listened to, so this is the one click handled.
            if (v == btnClose) {
                dismiss();

            }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both cancel flags are turned off, so neither the back key nor a tap outside closes the
        // dialog.
        if (getDialog() != null){
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog never outlives the host going to the background.
        dismiss();
    }

    @Override
    public void onViewClick(View view, int pos) {

    }

    private void populateMotherData(){
        etName.setText(name);
        // The dialog is passed as the adapter's click listener, so row clicks reach onViewClick,
        // which takes no action.
        MotherMedicalHistoryAdapter motherMedicalHistoryAdapter = new MotherMedicalHistoryAdapter(getActivity(), patientHistoryMotherObject, this);
        rvMedicalHistory.setAdapter(motherMedicalHistoryAdapter);
        etRegAnc.setText(Globals.RegNo);
    }
}
