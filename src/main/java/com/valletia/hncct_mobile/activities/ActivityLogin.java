/*
 * Checks a typed username and password against users kept in the local database, and opens the
 * main screen on a match. initializeData loads the user list into userDataObjectArrayList, seeding
 * the database from Utils.getUserData JSON when the table is empty. onClick then checks that both
 * fields are filled in, that the list has users, and that the credentials match. On a match
 * isValidUser stores that user's id through Utils.saveUserId before ActivityMain is started.
 */
package com.valletia.hncct_mobile.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.ToolbarActivity;
import com.valletia.hncct_mobile.model_entities.MainUserDataIObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;

public class ActivityLogin extends ToolbarActivity {

    Button btnLogin;
    EditText etLoginUserName;
    EditText etLoginPassword;

   /**
    * Shared between initializeData, which fills it from the database, and onClick/isValidUser,
    * which read it. It starts empty, so a login before it is loaded reports the user as not
    * registered.
    */
   ArrayList<UserDataObject> userDataObjectArrayList=new ArrayList<>();

    @Override
    protected void initializeControls() {
        btnLogin = (Button) findViewById(R.id.btnLogin);
        etLoginUserName = (EditText) findViewById(R.id.etLoginUserName);
        etLoginPassword = (EditText) findViewById(R.id.etLoginPassword);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void attachListeners() {
        // The activity itself is the listener; onClick tells the login button apart by comparing
        // view references.
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected int getUserInfo() {
        return 0;
    }

    @Override
    public void onClick(View view) {



        if (view == btnLogin) {
            if (isValidate()) {

                // An empty list means neither the database nor the seed data gave any user, so
                // "not registered" is shown instead of a credential error.
                if (userDataObjectArrayList.size()>0) {
                    if (isValidUser(etLoginUserName,etLoginPassword)) {

                        // finish() removes the login screen from the back stack, so Back from the
                        // main screen does not come back here.
                        startActivity(new Intent(ActivityLogin.this, ActivityMain.class));
                        finish();
                    } else {
                        Dialogs.showDialog(getResources().getString(R.string.please_enter_valid_user_name_password), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", false); }
                }
                else
                    Dialogs.showDialog(getResources().getString(R.string.user_not_registered), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", false);


            }
        } else
            super.onClick(view);
    }


    @Override
    protected void initializeData()
    {

        // Each database access is bracketed by its own open and close, including each single
        // insert in the loop below.
        mDbOperationOnDS.open();
        userDataObjectArrayList=mDbOperationOnDS.getUserDataList();
        mDbOperationOnDS.close();

        // Seeding runs only while the user table is empty; after that, stored rows are read as
        // they are.
        if (userDataObjectArrayList.size()<1)
        {

            String response = Utils.getUserData(this);

            // A null parse result or a false status skips the inserts, and the list is simply
            // re-read below.
            MainUserDataIObject mainUserDataIObject=new Gson().fromJson(response,MainUserDataIObject.class);
            if (mainUserDataIObject != null && mainUserDataIObject.isStatus())
            {

                // Users are inserted only if the list is non-empty and its first entry has a
                // username; later entries are not checked before insert.
                if(mainUserDataIObject.getUser_data().size()>0 && mainUserDataIObject.getUser_data().get(0).getUsername()!=null)
                {

                    for (UserDataObject userDataObject : mainUserDataIObject.getUser_data()) {
                        mDbOperationOnDS.open();
                        mDbOperationOnDS.insertUserData(userDataObject);
                        mDbOperationOnDS.close();

                    }
                }


            }


            // Re-reading gives the list exactly what the database now holds, not the parsed
            // objects.
            mDbOperationOnDS.open();
            userDataObjectArrayList=mDbOperationOnDS.getUserDataList();
            mDbOperationOnDS.close();

        }



    }

    @Override
    protected int getToolbarTitle() {
        return R.string.login;
    }

    @Override
    public void onResume()
    {
        super.onResume();
             }



    /**
     * Both checks always run, with no early return, so an empty username and an empty password
     * each get their own error at the same time.
     */
    private boolean isValidate()
    {
        boolean invalid = false;
        if (TextUtils.isEmpty(etLoginUserName.getText().toString()))
        {
            invalid = true;
            setError(etLoginUserName, getResources().getString(R.string.please_enter_username));
        }
        if (TextUtils.isEmpty(etLoginPassword.getText().toString()))
        {
            invalid = true;
            setError(etLoginPassword, getResources().getString(R.string.please_enter_password));
        }

        return !invalid;
    }

    /**
     * Scans every stored user and stops at the first match. Example: users [alice, bob], input
     * "BOB" with bob's password fails on alice, then matches bob because of equalsIgnoreCase,
     * saves bob's id and returns true. An empty list leaves invalid at true and returns false.
     */
    private boolean isValidUser(EditText etLoginUserName,EditText etLoginPassword)
    {
        boolean invalid=true;
        String strUserName=etLoginUserName.getText().toString();
        String strPassword=etLoginPassword.getText().toString();

        for (UserDataObject userDataObject : userDataObjectArrayList) {
           if(strUserName.equalsIgnoreCase(userDataObject.getUsername()) && Utils.isPasswordValid(strPassword, userDataObject.getUser_password()))
           {
               Utils.saveUserId(userDataObject.getUser_id(),this);
               invalid=false;
               break;
           }else
           {
               invalid=true;
           }

        }

        return !invalid;
    }


}
