/*
 * Shows a dialog that asks for a user name and password and checks them against user records held
 * in a local database reached through DataSourceOperations. While the dialog is being built, it
 * reads the stored user list. If that list is empty, it parses the saved user-data JSON with Gson,
 * inserts each user, and reads the list again. On the login button, both fields must be non-empty.
 * The first record that matches on name (ignoring case) and passes Utils.isPasswordValid has its
 * user id saved, and the listener then gets the name, facility id and user id. Cancel and the
 * close icon both report a negative click with the request code.
 */
package com.valletia.hncct_mobile.widgets;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.database_1.DataSourceOperations;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListenerWithString;
import com.valletia.hncct_mobile.model_entities.MainUserDataIObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class CustomDialogWithInput extends DialogFragment implements View.OnClickListener {

    Button btnCancel, btnLogin;
    EditText etLoginPassword, etLoginUserName;
    ImageView ivClose;
    TextView tvTitle, tvMessage;
    protected DataSourceOperations mDbOperationOnDS;
    AlertDialog.Builder mDialogBuilder;
    boolean isCancel = false;
    /**
     * Starts empty and is replaced by the database read in initializeControls, so onClick sees the
     * loaded users.
     */
    ArrayList<UserDataObject> userDataObjectArrayList = new ArrayList<>();



    String title, message, positiveText, negativeText;
    OnDialogButtonClickListenerWithString onDialogButtonClickListener;
    int requestCode;

    @SuppressLint("ValidFragment")
    public CustomDialogWithInput(String title, String message, String positiveText, String negativeText, int requestCode, OnDialogButtonClickListenerWithString onDialogButtonClickListener, boolean isCancel) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.onDialogButtonClickListener = onDialogButtonClickListener;
        this.requestCode = requestCode;
        this.isCancel = isCancel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mDialogBuilder = new AlertDialog.Builder(getActivity());
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_fragment_input, null);
        initializeControls(rootView);
        // A plain Dialog with no title bar and a transparent window background, so only the
        // inflated layout is drawn.
        Dialog dialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStylePrimary);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }



    private void initializeControls(View view) {
        mDbOperationOnDS = new DataSourceOperations(getActivity());
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        ivClose = (ImageView)view.findViewById(R.id.ivClose);
        etLoginPassword = (EditText)view. findViewById(R.id.etLoginPassword);
        etLoginUserName= (EditText)view. findViewById(R.id.etLoginUserName);
        btnLogin = (Button) view.findViewById(R.id.btnLogin);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);

        tvTitle.setText(title);
        tvMessage.setText(message);
        attachListener();
        // Each database read and insert is wrapped in its own open and close pair.
        mDbOperationOnDS.open();
        userDataObjectArrayList = mDbOperationOnDS.getUserDataList();
        mDbOperationOnDS.close();
        // No local users yet: import them from the stored user data response
        if(userDataObjectArrayList.size() < 1)
        {
            String response = Utils.getUserData(getActivity());
            MainUserDataIObject mainUserDataIObject=new Gson().fromJson(response, MainUserDataIObject.class);
            // Import only when the parse produced an object, status is true, there is at least one
            // user, and the first user has a name; later entries' names are not checked here.
            if(mainUserDataIObject != null && mainUserDataIObject.isStatus() && mainUserDataIObject.getUser_data().size() > 0 && mainUserDataIObject.getUser_data().get(0).getUsername() !=null)
            {
                for (UserDataObject userDataObject : mainUserDataIObject.getUser_data()) {
                    mDbOperationOnDS.open();
                    mDbOperationOnDS.insertUserData(userDataObject);
                    mDbOperationOnDS.close();
                }
            }
            // Read again so the list holds the inserted users; if nothing was imported, it stays
            // empty and login shows the not-registered message.
            mDbOperationOnDS.open();
            userDataObjectArrayList = mDbOperationOnDS.getUserDataList();
            mDbOperationOnDS.close();
        }

    }




    private void attachListener() {
        btnLogin.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Cancel and the close icon behave the same: the listener is told about the negative click
        // before the dialog is dismissed.
        if (v == btnCancel) {
            onDialogButtonClickListener.onDialogNegativeButtonClick(requestCode);
            dismiss();

        }
        else if(v == btnLogin){

            if(isValidate())
            {
                // With no users stored at all, a different message is shown than for a wrong name
                // or password.
                if(userDataObjectArrayList.size() > 0 )
                {
                    if(isValidUser(etLoginUserName, etLoginPassword))
                    {
                        // isValidUser has already saved the matched user's id, so Utils.getUserId
                        // returns that user rather than an earlier one.
                        onDialogButtonClickListener.onDialogPositiveButtonClick(requestCode, etLoginUserName.getText().toString(),String.valueOf(Utils.getFacilityId(getActivity())),String.valueOf(Utils.getUserId(getActivity())));
                        dismiss();

                    }
                    else {
                        // Only a message is shown; this dialog stays open so the user can retry.
                        Dialogs.showDialog(getResources().getString(R.string.please_enter_valid_user_name_password), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

                    }

                }
                else {
                    Dialogs.showDialog(getResources().getString(R.string.user_not_registered), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

                }
            }

        }
        else if (v == ivClose) {
            onDialogButtonClickListener.onDialogNegativeButtonClick(requestCode);
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().setCanceledOnTouchOutside(false);
            // The back key and outside touches cannot close the dialog, so it leaves only through
            // the buttons or onPause.
            getDialog().setCancelable(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing, for example when the app goes to the background, dismisses the dialog without
        // calling the listener.
        dismiss();
    }




    private boolean isValidate() {
        // Both fields are checked even when the first fails, so both error hints can show at once.
        boolean validate = true;
        if (TextUtils.isEmpty(etLoginUserName.getText().toString())) {
            validate = false;
            etLoginUserName.setError(getResources().getString(R.string.please_enter_username));
        }
         if (TextUtils.isEmpty(etLoginPassword.getText().toString())) {
             validate = false;
             etLoginPassword.setError(getResources().getString(R.string.please_enter_password));
        }
        return validate;
    }

    private boolean isValidUser(EditText userName, EditText password)
    {
        String strUserName = userName.getText().toString();
        String strPassword = password.getText().toString();
        boolean isAuthenticate = false;
        // Stops at the first record that passes both checks; for example, input "ADMIN" matches a
        // stored "admin" only if its password also passes.
        for (UserDataObject userDataObject: userDataObjectArrayList)
        {
            if(strUserName.equalsIgnoreCase(userDataObject.getUsername()) &&
                    Utils.isPasswordValid(strPassword, userDataObject.getUser_password())){
                // The user id is saved as a side effect before returning true, which onClick
                // relies on.
                Utils.saveUserId(userDataObject.getUser_id(),getActivity());
                isAuthenticate = true;
                break;
            }

        }
        return isAuthenticate;
    }
}
