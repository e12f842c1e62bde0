/*
 * Lets the user enter a mother's CNIC and either look it up on the server or continue to the
 * mother registration form. The register button checks the local store through mDbManager and
 * opens FragmentRegistrationMotherForm with a bundle key showing whether the CNIC was already
 * known. The search button sends a GET request whose reply comes back asynchronously through
 * onPostExecution, which parses it into MessageMainObject and shows the outcome in tvPatient. Both
 * buttons first require isCNICEmpty to report false for the field.
 */
package com.valletia.hncct_mobile.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.communication.NetworkUtil;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.fragments.mother.FragmentRegistrationMotherForm;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

public class FragmentCNICVerification extends BaseFragment {

    EditText etCNICVerification;
    Button btnSearch,btnRegisterPatient;
    TextView tvPatient;
    /**
     * Replaced by each parsed search reply; until the first reply it holds a default instance.
     */
    MessageMainObject messageMainObject=new MessageMainObject();
    public FragmentCNICVerification() {
    }

    public static FragmentCNICVerification getInstance(Bundle bundle, String title, int id) {
        FragmentCNICVerification fragment = new FragmentCNICVerification();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(id);
        return fragment;
    }

    @Override
    protected void initializeControls(View v) {
        tvPatient=(TextView)v.findViewById(R.id.tvPatient);
        // The CNIC field is bound to the etMotherCNIC view.
        etCNICVerification=(EditText)v.findViewById(R.id.etMotherCNIC);
        btnSearch=(Button)v.findViewById(R.id.btnSearch);
        btnRegisterPatient=(Button)v.findViewById(R.id.btnPatientRegistration);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cnic_verification;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {

    }

    @Override
    protected void attachListeners() {
        btnRegisterPatient.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    protected void initializeData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.cnic_verification));
    }

    @Override
    public void onClick(View view) {
        if(view==btnRegisterPatient)
        {
            if(!isCNICEmpty(etCNICVerification.getText().toString()))
            {
                // A known CNIC sends the form a type key carrying the beneficiary string, and an
                // unknown one sends a NEW_USERS key with the new-user string instead, so the form
                // receives exactly one of the two keys.
                if (mDbManager.isRecordAvailable(etCNICVerification.getText().toString()))
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("type",getResources().getString(R.string.beneficiary));
                    FragmentRegistrationMotherForm fragmentRegistrationMotherForm= FragmentRegistrationMotherForm.getInstance(bundle,getString(R.string.app_name),-1);
                    replaceFragment(fragmentRegistrationMotherForm,false,false,false,"");
                }

                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("NEW_USERS",getResources().getString(R.string.new_user));
                    FragmentRegistrationMotherForm fragmentRegistrationMotherForm= FragmentRegistrationMotherForm.getInstance(bundle,getString(R.string.app_name),-1);
                    replaceFragment(fragmentRegistrationMotherForm,false,false,false,"");
                }

            }
            else {
                setError(etCNICVerification, getResources().getString(R.string.please_enter_valid_cnic));
            }
        }
        else if(view==btnSearch)
        {
            if(!isCNICEmpty(etCNICVerification.getText().toString()))
            {
                // The request is sent only when a network is available; otherwise a dialog is
                // shown and nothing is sent.
                if (NetworkUtil.isNetworkAvailable(getActivity()))
                {
                    // Uri.encode percent-escapes the typed text before it is appended, so a space,
                    // for example, becomes %20 and cannot split the query.
                    String url= Globals.APIs.BASE_URL+Globals.APIs.ParamKeys.CNIC+Uri.encode(etCNICVerification.getText().toString());
                    // The request code ties the asynchronous reply to this search; onPostExecution
                    // ignores replies with any other code.
                    callGetMethod(url,Globals.RequestCodes.GET_MOTHER_CNIC);
                }
                else {
                    Dialogs.showDialog(
                            getResources().getString(R.string.no_internet_connect),
                            getString(R.string.app_name),
                            getActivity(),
                            Boolean.TRUE,
                            Boolean.FALSE,
                            getString(R.string.ok),
                            "",
                            Boolean.FALSE);
                }

            }
            else {
                setError(etCNICVerification, getResources().getString(R.string.please_enter_valid_cnic));
            }
        }
        else super.onClick(view);
    }

    @Override
    public void onPostExecution(String response, int requestId) {
        // Null or empty replies are dropped without changing tvPatient.
        if (requestId == Globals.RequestCodes.GET_MOTHER_CNIC && response != null && response.length() > 0)
        {

            // Gson throws JsonSyntaxException on malformed JSON, so a reply that is not valid JSON
            // stops here.
            messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
            if (messageMainObject.isStatus())
            {
                // Only a successful reply is persisted, and it is saved as the raw JSON string
                // rather than the parsed object.
                Utils.saveInfo(response,getActivity());
                tvPatient.setText(getResources().getString(R.string.beneficiary));
            }
            else if (!messageMainObject.isStatus())
            {
                // On a failed lookup the server's own message is shown as it is.
                tvPatient.setText(messageMainObject.getMessage());
            }
        }
    }

}
