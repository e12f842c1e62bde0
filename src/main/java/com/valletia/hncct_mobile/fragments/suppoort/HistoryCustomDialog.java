/*
 * Builds a support-library dialog with no title bar. onCreateDialog inflates the layout and calls
 * initializeControls, which finds the views, sets the title and then calls populateHistoryData.
 * populateHistoryData fills the registration and name fields and attaches the adapter the subclass
 * returns. The only state is the title and name from the constructor and the view references found
 * during creation.
 */
package com.valletia.hncct_mobile.fragments.suppoort;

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
import com.valletia.hncct_mobile.constants.Globals;

/**
 * The history dialogs (MotherVitalHistoryCustomDialog, ChildVitalHistoryCustomDialog,
 * ChildMedicalHistoryCustomDialog): the records listed through the adapter a subclass makes, under
 * the registration number and the name, in the layout of MotherMedicalHistoryCustomDialog. The
 * subclasses' constructors take arguments, so the system cannot recreate such a dialog after a
 * configuration change; onPause dismisses it so it never has to be restored.
 */
@SuppressLint("ValidFragment")
public abstract class HistoryCustomDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set once in the constructor; title is read in initializeControls and name in
     * populateHistoryData.
     */
    String title, name;
    ImageView btnClose;

    EditText etRegAnc, etName;
    RecyclerView rvMedicalHistory;
    TextView tvTitle;

    @SuppressLint("ValidFragment")
    protected HistoryCustomDialog(String title, String name) {
        this.title = title;
        this.name = name;
    }

    /**
     * Called once for each dialog creation, after the views are found, so a subclass must have its
     * data ready before the dialog is shown.
     */
    protected abstract RecyclerView.Adapter createHistoryAdapter();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.dialog_mother_medical_history_layout, null);
        initializeControls(rootView);

        Dialog dialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStylePrimary);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        return dialog;
    }

    private void initializeControls(View view) {
        rvMedicalHistory = (RecyclerView) view.findViewById(R.id.rvMedicalHistory);
        // The layout manager is set before populateHistoryData attaches the adapter, because a
        // RecyclerView with no layout manager shows no rows.
        rvMedicalHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        etRegAnc = (EditText) view.findViewById(R.id.etRegAnc);
        etName = (EditText) view.findViewById(R.id.etName);
        btnClose = (ImageView) view.findViewById(R.id.btnClose);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        btnClose.setOnClickListener(this);
        // Must come after every findViewById above, since it writes to etRegAnc, etName and
        // rvMedicalHistory.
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

    private void populateHistoryData() {
        // The registration number is read from the global when the dialog is created, so a later
        // change to Globals.RegNo does not update an open dialog.
        etRegAnc.setText(Globals.RegNo);
        etName.setText(name);
        rvMedicalHistory.setAdapter(createHistoryAdapter());
    }
}
