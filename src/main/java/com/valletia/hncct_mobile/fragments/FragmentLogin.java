/*
 * Checks typed credentials against users stored in the local database and, on a match, records the
 * user id and moves on to CNIC verification. initializeData loads the user list once into
 * userDataObjectArrayList, and each login click compares against that snapshot. Empty fields are
 * flagged first, and an empty list produces a not-registered dialog. Otherwise isValidUser scans
 * the list for a matching username and password.
 */
package com.valletia.hncct_mobile.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;

public class FragmentLogin extends BaseFragment {

    Button btnLogin;
    EditText etLoginUserName,etLoginPassword;
    ArrayList<UserDataObject> userDataObjectArrayList=new ArrayList<>();
    public FragmentLogin() {
    }
    public static FragmentLogin getInstance(Bundle bundle, String title, int id) {
        FragmentLogin fragment = new FragmentLogin();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(id);
        return fragment;
    }

    @Override
    protected void initializeControls(View v) {
        btnLogin=(Button)v.findViewById(R.id.btnLogin);
        etLoginUserName=(EditText)v.findViewById(R.id.etLoginUserName);
        etLoginPassword=(EditText)v.findViewById(R.id.etLoginPassword);
    }
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {

    }

    @Override
    protected void attachListeners() {
        btnLogin.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        if(view==btnLogin)
        {
            if(isValidate())
            {
                // An empty user list is reported as not registered before any credentials are
                // compared, whatever was typed.
                if(userDataObjectArrayList.size()>0)
                {
                    if(isValidUser(etLoginUserName,etLoginPassword))
                    {
                        Bundle bundle = new Bundle();
                        FragmentCNICVerification fragmentCNICVerification= FragmentCNICVerification.getInstance(bundle,getString(R.string.app_name),-1);
                        replaceFragment(fragmentCNICVerification,false,false,false,"");
                    }
                    else {
                        Dialogs.showDialog(
                                getResources().getString(R.string.please_enter_valid_user_name_password),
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
                    Dialogs.showDialog(
                            getResources().getString(R.string.user_not_registered),
                            getString(R.string.app_name),
                            getActivity(),
                            Boolean.TRUE,
                            Boolean.FALSE,
                            getString(R.string.ok),
                            "",
                            Boolean.FALSE);
                }

            }
        }
        else super.onClick(view);
    }

    @Override
    protected void initializeData() {
        // The list is read once here; users added to the database later are not seen until this
        // runs again.
        userDataObjectArrayList=mDbManager.getUserDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.login));
    }
    /**
     * Both fields are checked without stopping at the first failure, so an empty username and an
     * empty password get their errors at the same time.
     */
    private boolean isValidate()
    {
        boolean ret = true;
        if (TextUtils.isEmpty(etLoginUserName.getText().toString())) {
            ret = false;
            setError(etLoginUserName, getResources().getString(R.string.please_enter_username));
        }
        if (TextUtils.isEmpty(etLoginPassword.getText().toString())) {
            ret = false;
            setError(etLoginPassword, getResources().getString(R.string.please_enter_password));
        }
        return ret;
    }
    /**
     * Usernames match case-insensitively, so a stored Admin accepts admin, and the password check
     * is left to Utils.isPasswordValid with the stored value. The first matching user wins: its id
     * is saved and the loop stops. With no match the result stays false.
     */
    private boolean isValidUser(EditText userName, EditText password)
    {
        boolean ret = false;
        String strUserName=userName.getText().toString();
        String strPassword= password.getText().toString();
        for(UserDataObject userDataObject: userDataObjectArrayList)
        {
            if(strUserName.equalsIgnoreCase(userDataObject.getUsername())&&Utils.isPasswordValid(strPassword, userDataObject.getUser_password()))
            {
                ret=true;
                Utils.saveUserId(userDataObject.getUser_id(),getActivity());
                break;
            }
            else ret=false;
        }
        return ret;
    }

}
