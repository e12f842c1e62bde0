/*
 * Lets a health worker record a mother's tetanus toxoid doses (TT1, TT2, TT+) and attach an
 * immunization card photo for the visit selected by Globals.MRN_No. initializeData fills the
 * checkboxes from the local database through loadData, and onPostExecution can do the same from a
 * server reply. Checkbox changes are copied into the tt1/tt2/ttPlus flags, and a picked or
 * captured image is held as a Base64 string in imageUrl. Saving requires that image; after the
 * user confirms, a JSON payload is queued in the unsent table and the same values are written to
 * the local mother immunization table.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.MotherImmuneMainObject;
import com.valletia.hncct_mobile.model_entities.MotherImmunizationObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;

import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentImmunizationMother extends BaseMotherFragment implements CompoundButton.OnCheckedChangeListener, OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener {
    EditText etName, etMRN, etVisitDate, etRegNo;
    Button btnSave;
    /**
     * Mirror the three checkboxes; onCheckedChanged and loadData keep them in step, and both save
     * paths read these flags rather than the views.
     */
    boolean tt1 = false, tt2 = false, ttPlus = false;
    CheckBox cbTT1, cbTT2, cbTTPlus;

    ImageView ivBirthCert;
    Bitmap bitmapImageData;
    String cnicVal;
    VisitInfoObject visitInfoObject = new VisitInfoObject();
    /**
     * Base64 text of the card image. It stays empty until onActivityResult succeeds, and onClick
     * refuses to save while it is empty.
     */
    String imageUrl = "";
    private int id;
    /**
     * Arguments stored by initializationBundle and read later in initializeData; may be null.
     */
    private Bundle mBundle;
    /**
     * Server-side immunization id, set only from a GET_MOTHER_IMMUNE reply; while null,
     * createJsonObject sends an empty string.
     */
    String id_immune;
    MotherImmunizationObject motherImmunizationObject;


    /**
     * Static factory that attaches the arguments, title and icon before the fragment is shown.
     */
    public static FragmentImmunizationMother getInstance(Bundle bundle, String title, int icon) {
        FragmentImmunizationMother fragment = new FragmentImmunizationMother();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(icon);
        return fragment;
    }

    @Override
    protected void initializeControls(View v) {
        cbTT1 = (CheckBox) v.findViewById(R.id.cbTT1);
        cbTT2 = (CheckBox) v.findViewById(R.id.cbTT2);
        cbTTPlus = (CheckBox) v.findViewById(R.id.cbTTPlus);
        btnSave = (Button) v.findViewById(R.id.btnSave);
        ivBirthCert = (ImageView) v.findViewById(R.id.ivBirthCert);
        // Shows a placeholder until a real card image is chosen.
        ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.cert_dummy_image));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_immunization_mother;
    }

    @Override
    protected void initializationBundle(Bundle arg) {
        mBundle = arg;
    }

    @Override
    protected void attachListeners() {
        cbTT1.setOnCheckedChangeListener(this);
        cbTT2.setOnCheckedChangeListener(this);
        cbTTPlus.setOnCheckedChangeListener(this);
        // The save button and the card image both go to this fragment's onClick.
        btnSave.setOnClickListener(this);
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);
        ivBirthCert.setOnClickListener(this);

    }

    @Override
    protected void initializeData() {

        // CNIC is optional; cnicVal stays null when the key is absent.
        if (mBundle != null) {
            if (mBundle.containsKey("CNIC")) {
                cnicVal = mBundle.getString("CNIC");
            }
        }

        // Looks up any locally saved immunization for the current MRN; open and close bracket the
        // query.
        mDbOperationOnDS.open();
        motherImmunizationObject = mDbOperationOnDS.getMotherImmuneInfo(Globals.MRN_No);
        mDbOperationOnDS.close();

        // With no local record, the checkboxes keep their layout defaults.
        if (motherImmunizationObject != null) {
            loadData(motherImmunizationObject);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        if (v == btnSave) {
            // A non-empty imageUrl means a card image was picked. The confirm dialog uses request
            // code 1, which onDialogPositiveButtonClick treats as a save because it is not
            // BACK_TO_DASH_BOARD.
            if (imageUrl.length() > 0) {
                loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
            } else {
                Dialogs.showDialog(getResources().getString(R.string.please_select_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (v == ivBirthCert) {
            showImagePikerDialog();
        }

        // Runs for every click, after the local handling.
        super.onClick(v);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Matches on view id, so one listener serves all three checkboxes.
        if (compoundButton.getId() == R.id.cbTT1) {
            tt1 = b;
        } else if (compoundButton.getId() == R.id.cbTT2) {
            tt2 = b;
        } else if (compoundButton.getId() == R.id.cbTTPlus) {
            ttPlus = b;
        }
    }

    private boolean isValidate() {
        int error = 0;
        if (error == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Builds the upload payload: visitor details from the database record at the top level, and
     * dose flags and images nested under "immunization_mother". Dates and the time stamp all come
     * from one Calendar reading, so they match.
     */
    private JSONObject createJsonObject(VisitInfoObject object) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonSubObject = new JSONObject();
        try {
            Calendar myCalendar = Calendar.getInstance();
            jsonObject.put("user_id", Utils.getUserId(getActivity()));
            jsonObject.put("facility_id", Utils.getFacilityId(getActivity()));
            jsonObject.put("date_modified", Utils.getDate(myCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonObject.put(Globals.Params.DATE_CREATED, Utils.getDate(myCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));

            if (id_immune != null) {
                jsonObject.put("immunization_id", id_immune);
            } else {
                jsonObject.put("immunization_id", "");
            }

            // Coordinates are sent as strings; with no location fix both are empty strings.
            if (getMyLocation() != null) {
                jsonObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                jsonObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                jsonObject.put("lat", "");
                jsonObject.put("lng", "");
            }
            jsonObject.put("mrn", object.getMrn_no());
            jsonObject.put("cnic", object.getCnic());
            // Splits the name on single spaces. For "Amina Bibi Khan", first_name is "Amina",
            // last_name is "Bibi", and the rest is not sent. An empty name yields [""], so
            // first_name is left out.
            String name[] = object.getMotherName().split(" ");

            if (name[0] != null && name[0].length() > 0)
                jsonObject.put("first_name", name[0]);

            if (name.length > 1)
                if (name[1] != null && name[1].length() > 0)
                    jsonObject.put("last_name", name[1]);

            jsonObject.put("relation", object.getRelation());

            jsonObject.put("is_benificiary", object.getIsBeneficiary());

            jsonObject.put("father_name", object.getFather_name());
            jsonObject.put("father_cnic", object.getFather_cnic());
            jsonObject.put("reg_no", object.getReg_no());
            jsonObject.put("contact_no", object.getContact_no());

            jsonSubObject.put("time_stamp", Utils.getDate(myCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            // Flags are sent as the strings "true"/"false". ttPlus goes out under the key "tt3".
            jsonSubObject.put("tt1", String.valueOf(tt1));
            jsonSubObject.put("tt2", String.valueOf(tt2));
            jsonSubObject.put("tt3", String.valueOf(ttPlus));

            // Globals.imageUrl supplies the mother's photo, while this fragment's imageUrl
            // supplies the card photo.
            jsonSubObject.put(Globals.Params.MOTHER_IMMUNIZATION_IMAGE, Globals.imageUrl);
            jsonSubObject.put(Globals.Params.MOTHER_IMMUNIZATION_CARD_IMAGE, imageUrl);

            jsonObject.put("immunization_mother", jsonSubObject);

        } catch (JSONException je) {
            // A JSONException is only logged, so the method returns whatever was put before the
            // failure.
            je.printStackTrace();

        }
        return jsonObject;
    }

    @Override
    public void onPostExecution(String response, int requestCode) {
        // Null or one-character replies are ignored. A reply starting with "<" is treated as a
        // markup error page and shown raw.
        if (response != null && response.length() > 1) {
            if (response.startsWith("<"))
                Dialogs.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            else {

                // Any reply containing "failed" is treated as a network failure, whatever the
                // request code.
                if (response.contains("failed")) {
                    Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                } else if (requestCode == Globals.RequestCodes.POST_IMMUNIZATION) {
                    MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                    if (messageMainObject != null) {
                        // The alert's positive button returns BACK_TO_DASH_BOARD, which leaves
                        // this screen.
                        Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(), getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                        Log.d(Globals.TAG, response);
                    }
                } else if (requestCode == Globals.RequestCodes.GET_MOTHER_IMMUNE) {

                    MotherImmuneMainObject motherImmuneMainObject = new Gson().fromJson(response, MotherImmuneMainObject.class);
                    if (motherImmuneMainObject != null) {
                        if (motherImmuneMainObject.getMother_immunization() != null) {
                            // Copies the MRN from the outer object because loadData only reads
                            // dose values when getMrn() is non-null.
                            motherImmuneMainObject.getMother_immunization().setMrn(motherImmuneMainObject.getMother_mrn());
                            loadData(motherImmuneMainObject.getMother_immunization());
                            // Stored so that a later createJsonObject sends this id instead of an
                            // empty string.
                            id_immune = String.valueOf(motherImmuneMainObject.getMother_immunization().getImmunization_id());
                        }
                    }
                }

            }
        }
    }

    @Override

    public void onDialogPositiveButtonClick(int requestCode) {
        if (requestCode == Globals.RequestCodes.BACK_TO_DASH_BOARD) {
            ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
            getActivity().onBackPressed();
        } else {
            // Queues the upload for later sending. Example: if the stored counter is 5, the row is
            // inserted with id 5 and the counter becomes 6. The counter only advances when the
            // insert returns a non-negative row id.
            int id = Utils.getUnSentRecordId(getActivity());
            String URL = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.MOTHER_IMMUNIZATION;
            mDbOperationOnDS.open();
            VisitInfoObject info = new VisitInfoObject();
            // The payload's personal fields come from the visitor record for the same MRN, not
            // from this screen.
            info = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
            if (mDbOperationOnDS.insertRecordInUnsentTable(id, URL, createJsonObject(info)) > -1) {
                Utils.saveUnSentRecordId(id + 1, getActivity());
                Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully), getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
            }
            mDbOperationOnDS.close();
            // Runs after the database is closed because it opens its own connection. It runs
            // whether or not the queue insert succeeded.
            insertDataInMotherImmuneTable();
        }
    }

    @Override

    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override

    public void onBackPressed() {
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
        getActivity().onBackPressed();
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled picker or camera returns null data, which leaves the current image and
        // imageUrl unchanged.
        if (data != null) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // 1: picked from gallery, 0: captured with camera
                    if (requestCode == 1) {

                        bitmapImageData = Utils.getImageFromGallery(getActivity(), data.getData());
                        // Only the preview is resized to 1000; imageUrl is encoded from the full
                        // bitmap.
                        ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    } else if (requestCode == 0) {
                        // The camera result is read from the "data" extra, which holds the bitmap
                        // returned by the capture intent.
                        bitmapImageData = (Bitmap) data.getExtras().get("data");
                        ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Writes the same dose flags and images as the queued JSON into the local table, which
     * initializeData reads on the next visit. The MRN and registration number come from Globals
     * rather than the visitor record.
     */
    private void insertDataInMotherImmuneTable() {
        MotherImmunizationObject motherImmunizationObject = new MotherImmunizationObject();

        Calendar myCalendar = Calendar.getInstance();
        motherImmunizationObject.setUser_id(Utils.getUserId(getActivity()));
        motherImmunizationObject.setFacility_id(Utils.getFacilityId(getActivity()));
        motherImmunizationObject.setDate_created(Utils.getDate(myCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        motherImmunizationObject.setDate_modified(Utils.getDate(myCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        if (getMyLocation() != null) {
            motherImmunizationObject.setLat(getMyLocation().getLatitude());
            motherImmunizationObject.setLng(getMyLocation().getLongitude());
        } else {
            // Without a location fix, 0.0 is stored for both coordinates, while the JSON path uses
            // empty strings.
            motherImmunizationObject.setLat(0.0);
            motherImmunizationObject.setLng(0.0);
        }
        motherImmunizationObject.setMrn(Globals.MRN_No);
        motherImmunizationObject.setReg_no(Globals.RegNo);
        motherImmunizationObject.setTt1(String.valueOf(tt1));
        motherImmunizationObject.setTt2(String.valueOf(tt2));
        motherImmunizationObject.setTt3(String.valueOf(ttPlus));
        motherImmunizationObject.setTt3(String.valueOf(ttPlus));
        motherImmunizationObject.setMother_image(Globals.imageUrl);
        motherImmunizationObject.setCard_image(imageUrl);

        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInMotherImmuneTable(motherImmunizationObject);
        mDbOperationOnDS.close();

    }


    /**
     * Restores the checkboxes from a saved record. Each dose is read only if the previous dose
     * field is non-empty, so a blank TT1 skips TT2 and TT+ entirely.
     */
    private void loadData(MotherImmunizationObject motherImmunizationObject) {

        if (motherImmunizationObject.getMrn() == null) {
            cbTT1.setEnabled(true);
        } else {
            // Example: tt1 "true", tt2 "false", tt3 "". TT1 is checked and tt1 set; TT2 is
            // unchecked but enabled because TT1 is true; TT+ is left alone because tt3 is empty.
            if (motherImmunizationObject.getTt1() != null && motherImmunizationObject.getTt1().length() > 0) {
                cbTT1.setChecked(Boolean.parseBoolean(motherImmunizationObject.getTt1()));
                if (cbTT1.isChecked()) {
                    tt1 = true;
                } else {
                    cbTT1.setEnabled(true);
                }

                if (motherImmunizationObject.getTt2() != null && motherImmunizationObject.getTt2().length() > 0) {
                    // A checked later dose also sets the flags of the earlier doses.
                    cbTT2.setChecked(Boolean.parseBoolean(motherImmunizationObject.getTt2()));
                    if (cbTT2.isChecked()) {
                        tt1 = true;
                        tt2 = true;
                    } else {
                        if (Boolean.parseBoolean(motherImmunizationObject.getTt1())) {
                            cbTT2.setEnabled(true);
                        }
                    }

                    if (motherImmunizationObject.getTt3() != null && motherImmunizationObject.getTt3().length() > 0) {
                        cbTTPlus.setChecked(Boolean.parseBoolean(motherImmunizationObject.getTt3()));
                        if (cbTTPlus.isChecked()) {
                            tt1 = true;
                            tt2 = true;
                            ttPlus = true;
                        } else {
                            // TT+ is enabled only when both earlier doses parse as true.
                            if (Boolean.parseBoolean(motherImmunizationObject.getTt1()) && Boolean.parseBoolean(motherImmunizationObject.getTt2())) {
                                cbTTPlus.setEnabled(true);
                            }
                        }


                    }

                }

            }
        }
    }
}
