/*
 * Records a mother's urine dipstick albumin and glucose readings, shows weight gain and BMI
 * derived from her stored vitals history, and prefills other complications from her latest stored
 * clinical exam. Pressing save validates the two dipstick fields. If either reading is in its
 * flagged set, a referral alert comes first, then a save confirmation with request code 1.
 * Confirming queues a JSON payload, built by createJsonObject, in the unsent-records table and
 * also writes a local clinical exam row. The text watchers set albuminStr and glucoseStr, which
 * isClinicalExamAlert reads at save time, and onPostExecution handles server replies by request
 * code.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.ClinicalExamMotherObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.PateintVitalsMainObject;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentClinicalExaminationMother extends BaseMotherFragment implements BaseFragment.OnViewClickListener, OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener {
    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;

    /**
     * The dipstick fields open a picker on click, weight gain and BMI are filled in
     * initializeData, and the complications field is prefilled from the last stored exam.
     */
    EditText etAlbunium, etGlucose, etOtherComplications,etWtGain, etBMI;
    Button btnSave;
    /**
     * Index last picked in each dipstick picker, -1 until a choice is made; onViewClick updates
     * them and onClick passes them back to loadSpinner.
     */
    int albuniumId = -1, glucoseId = -1;
    VisitInfoObject visitInfoObject = new VisitInfoObject();
    MotherRegObject motherRegObject = new MotherRegObject();
    /**
     * Flagged dipstick lines for the referral alert; isClinicalExamAlert rebuilds this list and
     * showAlert reads it.
     */
    ArrayList<String> alertClinicalExam = new ArrayList<>();
    /**
     * The text watchers set each of these to the field text when it is a flagged value, or to ""
     * otherwise; addDataToList reads them.
     */
    String albuminStr, glucoseStr;

    /**
     * Unlike BaseMotherFragment.getInstance, this does not write the shared static bundle; the
     * arguments reach this instance through initializationBundle.
     */
    public static FragmentClinicalExaminationMother getInstance(Bundle bundle, String fagmentTitle, int fragmentIconId) {
        FragmentClinicalExaminationMother mFragmentObject = new FragmentClinicalExaminationMother();
        mFragmentObject.setArguments(bundle);
        mFragmentObject.setFragmentTitle(fagmentTitle);
        mFragmentObject.setFragmentIconId(fragmentIconId);
        return mFragmentObject;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_clinical_exam_mother;
    }

    @Override
    protected void initializeControls(View rootView) {
        etAlbunium = (EditText) rootView.findViewById(R.id.etAlbunium);
        etGlucose = (EditText) rootView.findViewById(R.id.etGlucose);
        etOtherComplications = (EditText) rootView.findViewById(R.id.etOtherComplications);
        etWtGain = (EditText) rootView.findViewById(R.id.etWtGain);
        btnSave = (Button) rootView.findViewById(R.id.btnSave);
        etBMI = (EditText) rootView.findViewById(R.id.etBmi);
    }

    @Override
    protected void initializationBundle(Bundle mNewBundle) {
        mBundle = mNewBundle;
    }

    @Override
    protected void attachListeners() {
        btnSave.setOnClickListener(this);
        etAlbunium.setOnClickListener(this);
        etGlucose.setOnClickListener(this);
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);

        etAlbunium.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // An emptied field runs neither branch, so albuminStr keeps its last value.
                if (etAlbunium.getText().length() > 0) {
                    // Case-insensitive match against three string resources: text equal to
                    // urine_value_3 sets albuminStr to that text, and any other non-empty text
                    // sets it to "".
                    if (etAlbunium.getText().toString().equalsIgnoreCase(getResources().getString(R.string.urine_value_2)) ||
                            etAlbunium.getText().toString().equalsIgnoreCase(getResources().getString(R.string.urine_value_3)) ||
                            etAlbunium.getText().toString().equalsIgnoreCase(getResources().getString(R.string.urine_value_4))) {
                        albuminStr = etAlbunium.getText().toString();
                    } else {
                        albuminStr = "";
                    }
                }
            }
        });
        etGlucose.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // Same rule as albumin, but only urine_value_1 or urine_value_4 are flagged.
                if (etGlucose.getText().length() > 0) {
                    if (etGlucose.getText().toString().equalsIgnoreCase(getResources().getString(R.string.urine_value_1)) ||
                            etGlucose.getText().toString().equalsIgnoreCase(getResources().getString(R.string.urine_value_4))) {
                        glucoseStr = etGlucose.getText().toString();
                    } else {
                        glucoseStr = "";
                    }
                }
            }
        });
    }

    @Override
    protected void initializeData() {
        // Without arguments, or with neither key, weight gain and BMI stay as the layout sets
        // them; the complications prefill below still runs.
        if (mBundle != null) {
            if (mBundle.containsKey("visitor_info")) {
                // The parcel is kept in visitInfoObject, but the vitals query uses Globals.MRN_No,
                // not a field of this object.
                visitInfoObject = mBundle.getParcelable("visitor_info");
                mDbOperationOnDS.open();
                ArrayList<PatientVitalsMotherObject> patientVitalsMotherObjectArrayList = new ArrayList<>();
                // Each database read is bracketed by its own open and close calls, so the
                // connection is held only for this one query.
                patientVitalsMotherObjectArrayList = mDbOperationOnDS.getMotherVitalsHistory(Globals.MRN_No);
                mDbOperationOnDS.close();
                etWtGain.setText(setWtGain(patientVitalsMotherObjectArrayList));
                etBMI.setText(setBMI(patientVitalsMotherObjectArrayList));


            } else if (mBundle.containsKey("info")) {
                // Same history lookup as the visitor_info branch; only the stored parcel object
                // differs.
                motherRegObject = mBundle.getParcelable("info");
                mDbOperationOnDS.open();
                ArrayList<PatientVitalsMotherObject> patientVitalsMotherObjectArrayList = new ArrayList<>();
                patientVitalsMotherObjectArrayList = mDbOperationOnDS.getMotherVitalsHistory(Globals.MRN_No);
                mDbOperationOnDS.close();
                etWtGain.setText(setWtGain(patientVitalsMotherObjectArrayList));
                etBMI.setText(setBMI(patientVitalsMotherObjectArrayList));

            }


        }
        // Prefill from the stored clinical exams for Globals.MRN_No. Both branches below pick the
        // last element, so with three records the third one's text is shown.
        ArrayList<ClinicalExamMotherObject> clinicalExamMotherObjectArrayList = new ArrayList<>();
        mDbOperationOnDS.open();
        clinicalExamMotherObjectArrayList = mDbOperationOnDS.getMotherClinicalInfo(Globals.MRN_No);
        mDbOperationOnDS.close();
        if (clinicalExamMotherObjectArrayList.size() > 0) {
            if (clinicalExamMotherObjectArrayList.size() == 1) {
                etOtherComplications.setText(clinicalExamMotherObjectArrayList.get(0).getOther_complications());
            } else {
                etOtherComplications.setText(clinicalExamMotherObjectArrayList.get(clinicalExamMotherObjectArrayList.size() - 1).getOther_complications());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewClick(String dialogName, int selectedItem) {
        if (dialogName.equalsIgnoreCase(getResources().getString(R.string.albunium))) {
            albuniumId = selectedItem;
        }
        if (dialogName.equalsIgnoreCase(getResources().getString(R.string.glucose))) {
            glucoseId = selectedItem;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == etAlbunium) {
            // Both pickers share the urine_dipstick array, and each is passed its stored index,
            // which is -1 before any choice.
            loadSpinner(getResources().getString(R.string.albunium), getListData((Arrays.asList(getResources().getStringArray(R.array.urine_dipstick)))), etAlbunium, albuniumId, this);
        } else if (view == etGlucose) {
            loadSpinner(getResources().getString(R.string.glucose), getListData((Arrays.asList(getResources().getStringArray(R.array.urine_dipstick)))), etGlucose, glucoseId, this);
        } else if (view == btnSave) {
            // Validation, then the referral alert when there is one, else the save confirmation.
            // The actual write happens in onDialogPositiveButtonClick with request code 1.
            if (isValidate()) {
                if (isClinicalExamAlert()) {
                    showAlert();
                } else {
                    loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
                }
            }
        } else {
            // Views not matched above go to the base class handler.
            super.onClick(view);
        }
    }

    private boolean isValidate() {
        // Both fields are checked before returning, so an error appears on each empty field at
        // once, not just on the first.
        boolean flag = true;
        if (TextUtils.isEmpty(etAlbunium.getText().toString())) {
            setError(etAlbunium, getResources().getString(R.string.enter_albumin));
            flag = false;
        }
        if (TextUtils.isEmpty(etGlucose.getText().toString())) {
            setError(etGlucose, getResources().getString(R.string.enter_glucose));
            flag = false;
        }
        return flag;
    }

    @Override
    public void onPostExecution(String response, int requestCode) {
        // Null or empty responses are ignored. The "<" test runs before the "failed" test, so a
        // markup reply that contains "failed" is still shown as-is rather than as the offline
        // hint.
        if (response != null && response.length() > 0) {
            if (response.startsWith("<")) {
                Dialogs.showPositiveAlert(getActivity(), response, getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
            } else if (response.contains("failed")) {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else {
                // For request code 1 the reply is parsed twice: first as a status message, then,
                // when the status is true, as a vitals object whose mother vitals refresh the
                // weight gain field.
                if (requestCode == 1) {
                    MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                    if (messageMainObject != null) {
                        if (messageMainObject.isStatus()) {
                            PateintVitalsMainObject patientVitalsMainObject;

                            patientVitalsMainObject = new Gson().fromJson(response, PateintVitalsMainObject.class);
                            etWtGain.setText(setWtGain(patientVitalsMainObject.getMother_vitals()));

                        }
                    }

                } else if (requestCode == Globals.RequestCodes.POST_MOTHER_CLINICAL_EXAM) {
                    // Reply to the clinical exam post: its message is shown with
                    // BACK_TO_DASH_BOARD, which onDialogPositiveButtonClick treats as a plain
                    // acknowledgement.
                    MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                    if (messageMainObject != null) {
                        Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(), getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                        Log.d(Globals.TAG, response);
                    }
                }
            }
        }
    }

    /**
     * Builds the payload queued for later upload, with identity and audit fields at the top level,
     * taken from visitInfoObject and Utils, and the form values under clinical_exam_mother. If a
     * put throws JSONException, the trace is printed and the object is returned with only the keys
     * added before the failure.
     */
    private JSONObject createJsonObject(VisitInfoObject visitInfoObject) {
        JSONObject jsonMainObject = new JSONObject();
        JSONObject jsonSubObject = new JSONObject();

        try {
            // One Calendar reading feeds date_modified, date_created and time_stamp, so all three
            // carry the same instant.
            Calendar mCalendar = Calendar.getInstance();
            jsonMainObject.put("user_id", Utils.getUserId(getActivity()));
            jsonMainObject.put("facility_id", Utils.getFacilityId(getActivity()));
            jsonMainObject.put("date_modified", Utils.getDate(mCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonMainObject.put(Globals.Params.DATE_CREATED, Utils.getDate(mCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));

            // Without a location both lat and lng are sent as empty strings; with one they are
            // sent as decimal strings, not numbers.
            if (getMyLocation() != null) {
                jsonMainObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                jsonMainObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                jsonMainObject.put("lat", "");
                jsonMainObject.put("lng", "");
            }
            jsonMainObject.put("mrn", visitInfoObject.getMrn_no());
            jsonMainObject.put("cnic", visitInfoObject.getCnic());
            // Splits on single spaces: for "X Y Z", first_name is "X", last_name is "Y", and "Z"
            // is dropped. A leading space makes name[0] empty, so first_name is omitted and
            // last_name takes the first word.
            String name[] = visitInfoObject.getMotherName().split(" ");
            if (name[0] != null && name[0].length() > 0) {
                jsonMainObject.put("first_name", name[0]);
            }
            if (name.length > 1) {
                if (name[1] != null && name[1].length() > 0) {
                    jsonMainObject.put("last_name", name[1]);
                }
            }
            jsonMainObject.put("relation", visitInfoObject.getRelation());
            jsonMainObject.put("is_benificiary", visitInfoObject.getIsBeneficiary());
            jsonMainObject.put("father_name", visitInfoObject.getFather_name());
            jsonMainObject.put("father_cnic", visitInfoObject.getFather_cnic());
            jsonMainObject.put("reg_no", visitInfoObject.getReg_no());
            jsonMainObject.put("contact_no", visitInfoObject.getContact_no());
            jsonSubObject.put("time_stamp", Utils.getDate(mCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonSubObject.put("albunium", etAlbunium.getText().toString());
            jsonSubObject.put("glucose", etGlucose.getText().toString());
            jsonSubObject.put("wt_gain", etWtGain.getText().toString());
            jsonSubObject.put("other_complication", etOtherComplications.getText().toString());
            jsonSubObject.put("bmi",etBMI.getText().toString());
            // Globals.imageUrl is read when the payload is built, so the payload carries whatever
            // image value is set globally at save time.
            jsonSubObject.put(Globals.Params.MOTHER_IMAGE, Globals.imageUrl);
            jsonMainObject.put("clinical_exam_mother", jsonSubObject);
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return jsonMainObject;
    }

    /**
     * Returns a string: "0" for no readings or one reading, or the last weight minus the
     * second-last weight for two or more. For example, readings 60 then 62.5 give "2.5".
     */
    private String setWtGain(ArrayList<PatientVitalsMotherObject> patientVitalsMotherObjectArrayList) {
        String wtgainInfo = "0";

        if (patientVitalsMotherObjectArrayList.size() == 0) {
            wtgainInfo = "0";
        } else if (patientVitalsMotherObjectArrayList.size() == 1) {
            wtgainInfo = "0";

        } else if (patientVitalsMotherObjectArrayList.size() > 1) {
            // Double.parseDouble throws NumberFormatException for non-numeric text and
            // NullPointerException for null. A loss gives a negative result: 62 then 60 gives
            // "-2".
            double wtGainCurr = Double.parseDouble(patientVitalsMotherObjectArrayList.get(patientVitalsMotherObjectArrayList.size()-1).getWeight());
            double wtGainPrev = Double.parseDouble(patientVitalsMotherObjectArrayList.get(patientVitalsMotherObjectArrayList.size() - 2).getWeight());
            // The "##.#####" pattern keeps up to five decimals and drops trailing zeros, so 2.50
            // formats as "2.5" and 2.0 as "2".
            wtgainInfo = new DecimalFormat("##.#####").format(wtGainCurr - wtGainPrev);
        }
        return wtgainInfo;
    }

    /**
     * Returns "0" for an empty history; otherwise the BMI from the last reading's height and
     * weight via Utils.calculateBMI, formatted to at most five decimals. The single-reading branch
     * reads index 0, which is also the last element, so both non-empty branches give the same
     * result.
     */
    private String setBMI(ArrayList<PatientVitalsMotherObject> patientVitalsMotherObjectArrayList) {
        String BMI ="0";
        if (patientVitalsMotherObjectArrayList.size() == 0) {
            BMI = "0";
        } else if (patientVitalsMotherObjectArrayList.size() == 1) {
            BMI= String.valueOf(new DecimalFormat("##.#####").format(Utils.calculateBMI(Double.parseDouble(patientVitalsMotherObjectArrayList.get(0).getHeight()),
                    Double.parseDouble(patientVitalsMotherObjectArrayList.get(0).getWeight()))));

        } else if (patientVitalsMotherObjectArrayList.size() > 1) {
            BMI= String.valueOf(new DecimalFormat("##.#####").format(Utils.calculateBMI(Double.parseDouble(patientVitalsMotherObjectArrayList.get(patientVitalsMotherObjectArrayList.size()-1).getHeight()),
                    Double.parseDouble(patientVitalsMotherObjectArrayList.get(patientVitalsMotherObjectArrayList.size()-1).getWeight()))));
        }
        return BMI;
    }
    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        if (requestCode == Globals.RequestCodes.BACK_TO_DASH_BOARD) {
            // Acknowledgement of an info alert; nothing to do
        } else if (requestCode == Globals.RequestCodes.MOTHER_CLINICAL_EXAMS_ALERT) {
            // After the referral alert is acknowledged, the save still goes through the same
            // confirmation used when nothing is flagged.
            loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
        } else {
            // Any other request code, including 1 from the save confirmation, saves the record.
            // The unsent-record id comes from Utils and is advanced by one only when the insert
            // returns 0 or more, so after a failed insert the same id is used next time.
            int un_sent_id = Utils.getUnSentRecordId(getActivity());
            String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.MOTHER_CLINICAL_EXAM;
            mDbOperationOnDS.open();
            // visitInfoObject is reloaded from the database for Globals.MRN_No before the payload
            // is built, replacing any parcel taken from the arguments.
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
            if (mDbOperationOnDS.insertRecordInUnsentTable(un_sent_id, url, createJsonObject(visitInfoObject)) > -1) {
                Utils.saveUnSentRecordId(un_sent_id + 1, getActivity());
                Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully), getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
            }
            mDbOperationOnDS.close();
            // The local clinical exam row is written after the connection is closed here, whether
            // or not the unsent insert succeeded; insertClinicalExamination opens its own
            // connection.
            insertClinicalExamination();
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

    /**
     * Builds the local clinical exam record from the form and from Globals identifiers, whereas
     * the payload takes mrn and cnic from visitInfoObject; no BMI is set on this record.
     */
    private void insertClinicalExamination() {
        ClinicalExamMotherObject clinicalExamMotherObject = new ClinicalExamMotherObject();
        Calendar mCalendar = Calendar.getInstance();
        clinicalExamMotherObject.setFacility_id(Utils.getFacilityId(getActivity()));
        clinicalExamMotherObject.setUser_id(Utils.getUserId(getActivity()));
        clinicalExamMotherObject.setDate_created(Utils.getDate(mCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        clinicalExamMotherObject.setDate_modified(Utils.getDate(mCalendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        // Without a location both coordinates are stored as 0.0, whereas the payload sends empty
        // strings.
        if (getMyLocation() != null) {
            clinicalExamMotherObject.setLat(getMyLocation().getLatitude());
            clinicalExamMotherObject.setLng(getMyLocation().getLongitude());
        } else {
            clinicalExamMotherObject.setLat(0.0);
            clinicalExamMotherObject.setLng(0.0);
        }
        clinicalExamMotherObject.setCnic(Globals.CNIC);
        clinicalExamMotherObject.setMrn(Globals.MRN_No);
        clinicalExamMotherObject.setReg_no(Globals.RegNo);
        clinicalExamMotherObject.setAlbumin(etAlbunium.getText().toString());
        clinicalExamMotherObject.setGlucose(etGlucose.getText().toString());
        clinicalExamMotherObject.setWeight_gain(etWtGain.getText().toString());
        clinicalExamMotherObject.setOther_complications(etOtherComplications.getText().toString());
        clinicalExamMotherObject.setMother_image(Globals.imageUrl);
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInMotherClinicalExamTable(clinicalExamMotherObject);
        mDbOperationOnDS.close();
    }

    /**
     * Adds a glucose line, then an albumin line, each as title:value, and only for a field whose
     * flagged string is non-empty.
     */
    private ArrayList<String> addDataToList() {
        ArrayList<String> clinicExamList = new ArrayList<>();
        if (glucoseStr.length() > 0) {
            clinicExamList.add(getResources().getString(R.string.glucose) + ":" + glucoseStr);
        }
        if (albuminStr.length() > 0) {
            clinicExamList.add(getResources().getString(R.string.albunium) + ":" + albuminStr);
        }
        return clinicExamList;
    }

    /**
     * Clears and refills alertClinicalExam so earlier saves leave no stale lines; returns true
     * when at least one reading is flagged.
     */
    private boolean isClinicalExamAlert() {
        alertClinicalExam.clear();
        if (addDataToList().size() > 0) {
            alertClinicalExam = addDataToList();
        }
        if (alertClinicalExam.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Puts each flagged line on its own line, then adds the referral instruction; the
     * MOTHER_CLINICAL_EXAMS_ALERT code makes OK lead on to the save confirmation.
     */
    private void showAlert() {
        String alert = "";
        if (alertClinicalExam.size() > 0) {
            for (String str : alertClinicalExam) {
                alert += str + "\n";
            }
        }
        alert += getResources().getString(R.string.please_refer_to_dhq_thq);
        Dialogs.showPositiveAlert(getActivity(), alert, getResources().getString(R.string.ok), this, Globals.RequestCodes.MOTHER_CLINICAL_EXAMS_ALERT, getResources().getString(R.string.alert));
    }
}
