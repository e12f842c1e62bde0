/*
 * Collects a birth registration certificate for a child: a photo of the certificate plus its
 * registration number, on a form whose parent and child fields are prefilled from the local
 * database. The lookups are keyed on the shared Globals values MRN_No, RELATION, childName and
 * RegNo. A tapped image opens a picker, and onActivityResult turns the chosen bitmap into base64
 * text kept in imageUrl. Submit runs isValidateData, then a confirmation dialog of type 1. Its
 * positive click builds the JSON payload and queues it in the unsent table under an incrementing
 * id. onPostExecution separately handles server replies for child data and certificate submission.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.ChildRegInfoMainObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;

import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBirthRegCert extends BaseChildFragment implements OnDialogButtonClickListener {
    EditText etMotherName, etMotherCnic, etFatherName, etFatherCnic, etRegAnc, etMrn, etChildName, etGender, etDob, etAge, etBirthRegistrationNo;
    TextView tvUserType;
    Button btnSubmit;
    ImageView ivBirthCert;
    private Bitmap bitmapImageData = null;
    /**
     * Base64 text of the picked certificate image. It is empty until a gallery or camera result
     * arrives, and isValidateData treats empty as "no image taken".
     */
    String imageUrl = "";
    /**
     * This fragment's own arguments, kept by initializationBundle.
     */
    private Bundle mBundle;
    /**
     * Taken from the "CNIC" argument and sent as the payload's "cnic". It stays null when that key
     * is absent.
     */
    private String cnicVal;
    /**
     * Filled only by a successful GET_CHILD_DATA reply in onPostExecution, and passed on to
     * createJsonObject.
     */
    ChildRegInfoMainObject childRegInfoMainObject;
    private String childImage;
    private String motherImage;

    /**
     * Arguments, title and icon are set here before the fragment is attached, so
     * initializationBundle and the other base-class hooks can read them later.
     */
    public static FragmentBirthRegCert getInstance(Bundle bundle, String title, int iconId) {
        FragmentBirthRegCert f = new FragmentBirthRegCert();
        f.setArguments(bundle);
        f.setFragmentTitle(title);
        f.setFragmentIconId(iconId);
        return f;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_birth_reg_cert_layout;
    }

    @Override
    protected void initializeControls(View view) {
        ivBirthCert = (ImageView) view.findViewById(R.id.ivBirthCert);
        tvUserType = (TextView) view.findViewById(R.id.tvUserType);
        etMotherName = (EditText) view.findViewById(R.id.etMotherName);
        etMotherCnic = (EditText) view.findViewById(R.id.etMotherCnic);
        etFatherName = (EditText) view.findViewById(R.id.etFatherName);
        etFatherCnic = (EditText) view.findViewById(R.id.etFatherCnic);
        etChildName = (EditText) view.findViewById(R.id.etChildName);
        etGender = (EditText) view.findViewById(R.id.etGender);
        etDob = (EditText) view.findViewById(R.id.etDob);
        etAge = (EditText) view.findViewById(R.id.etAge);
        etBirthRegistrationNo = (EditText) view.findViewById(R.id.etBirthRegistrationNo);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        etMrn = (EditText) view.findViewById(R.id.etMrn);
        etRegAnc = (EditText) view.findViewById(R.id.etRegAnc);
        // A placeholder drawable shows until a real image is chosen; tapping this view opens the
        // picker through onClick.
        ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.cert_dummy_image));

    }

    @Override
    protected void attachListeners() {
        ivBirthCert.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initializeData() {
        // Every key is optional. A missing key leaves its field null rather than failing.
        if (mBundle != null) {
            if (mBundle.containsKey("CNIC")) {
                cnicVal = mBundle.getString("CNIC");
            }
            if (mBundle.containsKey("IMAGE_CHILD")) {
                childImage = mBundle.getString("IMAGE_CHILD");
            }
            if (mBundle.containsKey("IMAGE_MOTHER")) {
                motherImage = mBundle.getString("IMAGE_MOTHER");
            }
        }
        if (Globals.isBenificiery) {
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        } else {
            tvUserType.setText(getResources().getString(R.string.new_user));
        }
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        // The data source is opened just around each query and closed right after, here and below.
        mDbOperationOnDS.open();
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
        mDbOperationOnDS.close();

        // The form is filled from the local child record, looked up by the global MRN, only when
        // the visit record carries a child name.
        if (visitInfoObject.getChildName() != null) {
            etChildName.setText(visitInfoObject.getChildName());
            etDob.setText(visitInfoObject.getMotherName());
            mDbOperationOnDS.open();
            EditChildSubObject childRegInfoSubObject = mDbOperationOnDS.getChildRecord(Globals.MRN_No);
            // Runs while the data source is still open, because the record was read in this
            // open/close window.
            populateChildData(childRegInfoSubObject);
            mDbOperationOnDS.close();
        }
        // The MRN and registration number always come from Globals, whether or not a record was
        // found.
        etMrn.setText(Globals.MRN_No);
        etRegAnc.setText(Globals.RegNo);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBirthCert:
                showImagePikerDialog();
                break;
            case R.id.btnSubmit:
                if (isValidateData()) {
                    // Dialog type 1 returns to onDialogPositiveButtonClick, which is where the
                    // record is actually queued.
                    loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
                }
                break;
        }
        // The base class also sees every click, after this fragment's own handling.
        super.onClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Null data and any result other than RESULT_OK leave the current image and imageUrl
        // untouched.
        if (data != null) {
            Uri capturedImageUri = null;
            try {
                if (resultCode == getActivity().RESULT_OK) {
                    // 1: image picked from the gallery, 0: photo taken with the camera
                    if (requestCode == 1) {
                        capturedImageUri = data.getData();
                        bitmapImageData = Utils.getImageFromGallery(getActivity(), capturedImageUri);
                        // The preview gets a copy resized with the value 1000, while imageUrl is
                        // encoded from the full bitmap that was read.
                        ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);

                    } else if (requestCode == 0) {
                        // The camera returns its bitmap in the "data" extra, not through a URI.
                        bitmapImageData = (Bitmap) data.getExtras().get("data");
                        ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);


                    }
                }
            } catch (IOException ex) {
                // If reading the gallery image fails, the exception is only logged, and imageUrl
                // keeps whatever value it had before.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onPostExecution(String response, int apiFunctionCode) {
        // Null or empty replies are ignored. A reply starting with "<" is shown raw, and one
        // containing "failed" shows the slow-internet message. Only then is the reply parsed
        // according to apiFunctionCode.
        if (response != null && response.length() > 0) {
            if (response.startsWith("<")) {
                Dialogs.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (response.contains("failed")) {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (apiFunctionCode == Globals.RequestCodes.GET_CHILD_DATA) {
                MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                if (messageMainObject != null) {
                    if (messageMainObject.isStatus()) {
                        // The same reply is parsed twice: first as MessageMainObject to read the
                        // status and message, then as ChildRegInfoMainObject for the child data.
                        childRegInfoMainObject = new Gson().fromJson(response, ChildRegInfoMainObject.class);
                        if (childRegInfoMainObject != null) {
                            populateChildData(childRegInfoMainObject);
                        }
                    } else {
                        // For example, a reply like {"status":false,"message":"x"} reaches this
                        // branch and shows "x".
                        Dialogs.showDialog(messageMainObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                    }
                }
            } else if (apiFunctionCode == Globals.RequestCodes.BIRTH_REGISTRATION_CERTIFICATE) {
                MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                if (messageMainObject != null) {
                    if (messageMainObject.isStatus()) {
                        // The alert carries BACK_TO_DASH_BOARD, so its OK button routes to
                        // onDialogPositiveButtonClick and leaves this screen.
                        Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(), getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                        Log.d(Globals.TAG, response);
                    } else {
                        Dialogs.showDialog(messageMainObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                    }
                }
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.birth_reg_cert));
    }

    /**
     * Mother fields come from the top level; all other fields come from the first entry of
     * child_reg_info. That list must hold at least one entry, or get(0) throws
     * IndexOutOfBoundsException.
     */
    private void populateChildData(ChildRegInfoMainObject childRegInfoMainObject) {
        etMotherName.setText(childRegInfoMainObject.getMother_name());
        etMotherCnic.setText(childRegInfoMainObject.getMother_cnic());
        etFatherName.setText(childRegInfoMainObject.getChild_reg_info().get(0).getFather_name());
        etFatherCnic.setText(childRegInfoMainObject.getChild_reg_info().get(0).getFather_cnic());
        // First and last names are joined with one space, so "Ali" and "Khan" become "Ali Khan".
        etChildName.setText(childRegInfoMainObject.getChild_reg_info().get(0).getFirst_name() + " " + childRegInfoMainObject.getChild_reg_info().get(0).getLast_name());
        etGender.setText(childRegInfoMainObject.getChild_reg_info().get(0).getGender());
        etDob.setText(childRegInfoMainObject.getChild_reg_info().get(0).getDob());
        etAge.setText(childRegInfoMainObject.getChild_reg_info().get(0).getAge());
    }

    /**
     * Fills the same fields as the other overload, but from a local record whose father and child
     * fields sit directly on the object.
     */
    private void populateChildData(EditChildSubObject childSubObject) {
        etMotherName.setText(childSubObject.getMother_name());
        etMotherCnic.setText(childSubObject.getMother_cnic());
        etFatherName.setText(childSubObject.getFather_name());
        etFatherCnic.setText(childSubObject.getFather_cnic());
        etChildName.setText(childSubObject.getFirst_name() + " " + childSubObject.getLast_name());
        etGender.setText(childSubObject.getGender());
        etDob.setText(childSubObject.getDob());
        etAge.setText(childSubObject.getAge());
    }


    /**
     * Both checks always run, so every error is shown at once.
     */
    private boolean isValidateData() {
        boolean hasError = false;
        // An empty imageUrl means no certificate image has been picked yet.
        if (imageUrl != null && imageUrl.length() < 1) {
            hasError = true;
            Dialogs.showDialog(getResources().getString(R.string.capture_birth_reg_img), getString(R.string.app_name), getActivity(),
                    true,
                    false,
                    getString(R.string.ok),
                    "",
                    false);
        }
        if (TextUtils.isEmpty(etBirthRegistrationNo.getText().toString())) {
            hasError = true;
            setError(etBirthRegistrationNo, getResources().getString(R.string.enter_birth_reg_no));
        }
        // Returns true only when an image is present and the registration number is non-empty.
        return !hasError;
    }

    private JSONObject createJsonObject(String cnic, ChildRegInfoMainObject clientAccountObjects) {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        // Reads through mDbOperationOnDS without opening it, so the caller must already have it
        // open; onDialogPositiveButtonClick does this around the call.
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
        JSONObject jsonObject = null;
        JSONObject tableJson = null;
        jsonObject = new JSONObject();
        tableJson = new JSONObject();
        try {
            jsonObject.put("user_id", Utils.getUserId(getActivity()));
            jsonObject.put("facility_id", Utils.getFacilityId(getActivity()));
            // The location is sent as strings. When no location is available, both lat and lng are
            // empty strings.
            if (getMyLocation() != null) {
                jsonObject.put("lat", "" + Double.toString(getMyLocation().getLatitude()));
                jsonObject.put("lng", "" + Double.toString(getMyLocation().getLongitude()));
            } else {
                jsonObject.put("lat", "");
                jsonObject.put("lng", "");
            }
            // One Calendar instance supplies date_created, date_modified and time_stamp, so all
            // three hold the same instant.
            Calendar calendar = Calendar.getInstance();
            jsonObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonObject.put("cnic", cnic);
            // The certificate is the child's: its own MRN from the visit record.
            jsonObject.put("mrn", visitInfoObject.getMrn_no());
            jsonObject.put("mother_mrn", visitInfoObject.getMother_mrn());
            // Certificate-specific values go into tableJson, which is nested under the
            // BIRTH_CERTIFICATE_REGISTRATION key at the end.
            tableJson.put("reg_no", Globals.RegNo);
            tableJson.put("time_stamp", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonObject.put("child_name", etChildName.getText().toString());
            tableJson.put("birth_registration_certificate_image", imageUrl);
            tableJson.put(Globals.Params.MOTHER_BIRTH_CERT_IMAGE, Globals.imageMotherUrl);
            tableJson.put(Globals.Params.CHILD_IMAGE, Globals.imageChildUrl);
            tableJson.put("birth_registration_certificate_no", etBirthRegistrationNo.getText().toString());
            jsonObject.put(Globals.Params.BIRTH_CERTIFICATE_REGISTRATION, tableJson);
        } catch (JSONException je) {
            // If any put fails, the partly filled object is still returned and queued.
            je.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onDialogPositiveButtonClick(int dialogType) {
        if (dialogType == 1) {
            VisitInfoObject visitInfoObject = new VisitInfoObject();
            mDbOperationOnDS.open();
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
            mDbOperationOnDS.close();
            // Name and date of birth are refreshed from the visit record before the payload is
            // built, because createJsonObject reads child_name from this field.
            etChildName.setText(visitInfoObject.getChildName());
            etDob.setText(visitInfoObject.getDob());

            // A locally stored counter supplies the id for the next queued request.
            int id = Utils.getUnSentRecordId(getActivity());
            String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.BIRTH_CERTIFICATE_REGISTRATION;

            mDbOperationOnDS.open();
            // An insert result above -1 counts as success. Only then is the counter advanced, so
            // id 7 saves 8 for the next record, while a failed insert leaves it at 7 and shows no
            // alert.
            if (mDbOperationOnDS.insertRecordInUnsentTable(id, url, createJsonObject(cnicVal, childRegInfoMainObject)) > -1) {
                Utils.saveUnSentRecordId(id + 1, getActivity());
                Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully), getResources().getString(R.string.ok),
                        this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
            }
            mDbOperationOnDS.close();
        } else if (dialogType == Globals.RequestCodes.BACK_TO_DASH_BOARD) {
            ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int dialogType) {

    }

    private void insertDataInBirthRegTable() {
    }
}
