/*
 * Shows a procedure screen whose radio group switches between investigation, radiology and
 * medicine sections, one visible at a time. Arguments arrive through initializationBundle, and
 * initializeData copies their CNIC string into cnicVal. onPostExecution handles only request code
 * 108 and shows the server's message in an alert whose OK reports BACK_TO_DASH_BOARD.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.utils.Dialogs;

public class FragmentExamProcedureMother extends BaseMotherFragment implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, OnDialogButtonClickListener {
    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;
    /**
     * Null unless the arguments carry a "CNIC" key.
     */
    String cnicVal;

    Button btnSave;
    RadioGroup rgOrder;
    LinearLayout llInvestigation,llRadiology,llMedicine;
    public static FragmentExamProcedureMother getInstance(Bundle bundle, String fagmentTitle, int fragmentIconId) {
        FragmentExamProcedureMother mFragmentObject = new FragmentExamProcedureMother();
        mFragmentObject.setArguments(bundle);
        mFragmentObject.setFragmentTitle(fagmentTitle);
        mFragmentObject.setFragmentIconId(fragmentIconId);
        return mFragmentObject;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_procedure_child;
    }

    @Override
    protected void initializeControls(View rootView) {
        // Only the radio group and the three sections are bound from the layout here.
        rgOrder = (RadioGroup) rootView.findViewById(R.id.rgOrder);
        llInvestigation = (LinearLayout) rootView.findViewById(R.id.llInvestigation);
        llRadiology = (LinearLayout) rootView.findViewById(R.id.llRadiology);
        llMedicine = (LinearLayout) rootView.findViewById(R.id.llMedicine);
    }

    @Override
    protected void initializationBundle(Bundle mNewBundle) {
        mBundle = mNewBundle;
    }

    @Override
    protected void attachListeners() {
        // Only the radio group gets a listener; the CompoundButton callback below is not attached
        // anywhere in this class.
        rgOrder.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initializeData() {
        if (mBundle != null) {
            // A missing key leaves cnicVal unchanged.
            if (mBundle.containsKey("CNIC")) {
                cnicVal = mBundle.getString("CNIC");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    private boolean isValidate() {
        boolean flag = true;

        return flag;
    }


    @Override
    public void onPostExecution(String response, int requestCode) {
        // Null responses and those of zero or one character are skipped.
        if (response != null && response.length() > 1) {
            // Other request codes are ignored; malformed JSON makes Gson throw JsonSyntaxException
            // before the null check is reached.
            if (requestCode == 108) {
                MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                if (messageMainObject != null) {
                    // The alert's positive button calls onDialogPositiveButtonClick below with
                    // BACK_TO_DASH_BOARD.
                    Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(), getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                    Log.d(Globals.TAG, response);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Each matched button shows its own section and hides the other two, so after a tap
        // exactly one section is visible. An unmatched id, such as -1 when the check is cleared,
        // leaves visibility as it was.
        switch(i){
            case R.id.rbInvestigationOrders: {
                llInvestigation.setVisibility(View.VISIBLE);
                llRadiology.setVisibility(View.GONE);
                llMedicine.setVisibility(View.GONE);
                break;
            }
            case R.id.rbRadiology:{
                llInvestigation.setVisibility(View.GONE);
                llRadiology.setVisibility(View.VISIBLE);
                llMedicine.setVisibility(View.GONE);
                break;
            }
            case R.id.rbMedicine:{
                llInvestigation.setVisibility(View.GONE);
                llRadiology.setVisibility(View.GONE);
                llMedicine.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {

    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }
}
