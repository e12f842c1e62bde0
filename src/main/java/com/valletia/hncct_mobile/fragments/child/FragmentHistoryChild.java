/*
 * Collects a child's birth measurements, feeding answers, illness history and other complications,
 * and saves them as a medical-history visit. initializeData fills the name, MRN and registration
 * fields from the local database. It first looks in the visit table by Globals.MRN_No, and falls
 * back to the child record when no visit row exists. It also writes MRN and registration numbers
 * back into Globals, which later lookups use. Saving needs a valid form and a confirmation: the
 * record is queued as JSON in the unsent table for upload, then copied into the local
 * child-medical-history table. Server replies arrive in onPostExecution, keyed by request code.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.ChildMedicalHistoryMainObject;
import com.valletia.hncct_mobile.model_entities.ChildMedicalHistorySubObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a NavigationDrawerActivity, because attachListeners and the back-press
 * handlers cast getActivity() to it without a check.
 */
public class FragmentHistoryChild extends BaseChildFragment implements BaseFragment.OnViewClickListener,
        RadioGroup.OnCheckedChangeListener, OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener {

    /**
     * Holds -1 until onViewClick stores a picked position. Each time the illness picker opens,
     * this value is handed to loadSpinner along with the field.
     */
    int illnessId = -1;
    /**
     * The three feeding flags start false and change only in onCheckedChanged. If a radio group is
     * never touched, "false" is what gets saved for it.
     */
    boolean breastFed = false;
    boolean exclusiveBreastFed = false;
    boolean complimentaryFed = false;
    TextView tvUserType;
    RadioGroup rgBreastFed, rgExclusiveBreastFed, rgComplimentaryBreastFed;
    EditText etName, etReg, etMrn, etVisitDate, etOtherComplication, etIllnessHistory, etBirthWeight, etBirthHeight, etBirthHeadCir;
    TextView tvDateTime;
    Button btnSave, btnMedicalHistory;
    /**
     * Read from the "CNIC" argument and left null when that key is absent. It is passed to the
     * history dialogs and to createJsonObject when saving.
     */
    String cnicValue;
    private String childImage;
    private String motherImage;

    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;

    /**
     * Stores the bundle as fragment arguments and sets the title and icon before the fragment is
     * shown. The CNIC and image keys read in initializeData come from this bundle.
     */
    public static FragmentHistoryChild getInstance(Bundle bundle, String title, int icon) {
        FragmentHistoryChild fragment = new FragmentHistoryChild();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(icon);
        return fragment;
    }

    @Override
    protected void initializeControls(View v) {
        tvUserType = (TextView) v.findViewById(R.id.tvUserType);
        rgBreastFed = (RadioGroup) v.findViewById(R.id.rgBrestFed);
        rgExclusiveBreastFed = (RadioGroup) v.findViewById(R.id.rgExclusiveBreastFed);
        rgComplimentaryBreastFed = (RadioGroup) v.findViewById(R.id.rgComplimentaryBreastFed);
        etVisitDate = (EditText) v.findViewById(R.id.etVisitDate);
        etName = (EditText) v.findViewById(R.id.etName);
        etReg = (EditText) v.findViewById(R.id.etRegAnc);
        etMrn = (EditText) v.findViewById(R.id.etMrn);
        etOtherComplication = (EditText) v.findViewById(R.id.etComplications);
        etIllnessHistory = (EditText) v.findViewById(R.id.etIllnessHistory);
        btnSave = (Button) v.findViewById(R.id.btnSave);
        tvDateTime = (TextView) v.findViewById(R.id.tvDateTime);
        btnMedicalHistory = (Button) v.findViewById(R.id.btnMedicalHistory);
        etBirthWeight = (EditText) v.findViewById(R.id.etBirthWeight);
        etBirthHeight = (EditText) v.findViewById(R.id.etBirthHeight);
        etBirthHeadCir = (EditText) v.findViewById(R.id.etBirthHeadCir);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_patient_history_child;
    }

    @Override
    protected void initializationBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    @Override
    protected void attachListeners() {
        // All three radio groups share one callback, which tells them apart only by the checked
        // button id.
        rgBreastFed.setOnCheckedChangeListener(this);
        rgExclusiveBreastFed.setOnCheckedChangeListener(this);
        rgComplimentaryBreastFed.setOnCheckedChangeListener(this);
        // The illness-history field is wired as a click target, so it opens a picker instead of
        // taking typed text.
        etIllnessHistory.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnMedicalHistory.setOnClickListener(this);
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    protected void initializeData() {
        // The header label depends only on the global beneficiary flag, not on anything in this
        // fragment's arguments.
        if (Globals.isBenificiery) {
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        } else {
            tvUserType.setText(getResources().getString(R.string.new_user));
        }
        // mBundle must already be set by initializationBundle, or these lookups fail. A missing
        // key leaves the matching field null.
        if (mBundle.containsKey("CNIC")) {
            cnicValue = mBundle.getString("CNIC");
        }
        if (mBundle.containsKey("IMAGE_CHILD")) {
            childImage = mBundle.getString("IMAGE_CHILD");
        }
        if (mBundle.containsKey("IMAGE_MOTHER")) {
            motherImage = mBundle.getString("IMAGE_MOTHER");
        }
        // One Calendar instant feeds both the visit-date field and the date-time label, so the two
        // always show the same moment in different formats.
        Calendar calendar = Calendar.getInstance();
        etVisitDate.setText(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2));
        tvDateTime.setText(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_3));

        // A visit row for the current MRN means the patient has been seen before, so name, MRN and
        // registration number come from that visit. The row is matched by MRN, relation and child
        // name.
        if (isRecordAvailableInVisitTable(Globals.MRN_No)) {
            VisitInfoObject visitInfoObject = null;
            mDbOperationOnDS.open();
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
            mDbOperationOnDS.close();
            if (visitInfoObject != null) {
                etName.setText(visitInfoObject.getChildName());
                etMrn.setText(visitInfoObject.getMrn_no());
                etReg.setText(visitInfoObject.getReg_no());
                // The fields' text is copied back into Globals so that later lookups use these
                // exact values, including the visit lookup in createJsonObject and
                // insertDataInChildMedicalHistory.
                Globals.MRN_No = etMrn.getText().toString();
                Globals.RegNo = etReg.getText().toString();
            }
        } else {
            EditChildSubObject editChildSubObject = null;
            mDbOperationOnDS.open();
            editChildSubObject = mDbOperationOnDS.getChildRecord(Globals.MRN_No);
            mDbOperationOnDS.close();
            if (editChildSubObject != null) {
                etName.setText(editChildSubObject.getFirst_name() + editChildSubObject.getLast_name());
                // The globals are only filled when they are empty, and values already set
                // elsewhere win. For example, an MRN_No of "" (length 0) is replaced by the child
                // record's MRN, while "123" is kept. Globals.MRN_No and Globals.RegNo must be
                // non-null here because length() is called on them.
                if (Globals.MRN_No.length() < 1) {
                    Globals.MRN_No = editChildSubObject.getMrn_no();
                }
                if (Globals.RegNo.length() < 1) {
                    Globals.RegNo = editChildSubObject.getReg_no();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.medical_history));
    }

    @Override
    public void onClick(View v) {
        // Each click is handled here first and then also passed to the base class's onClick at the
        // end of the method.
        switch (v.getId()){
            case R.id.btnSave:
                if (isValidateForm()) {
                    // Request code 1 marks this confirmation as a save.
                    // onDialogPositiveButtonClick treats any code other than BACK_TO_DASH_BOARD as
                    // "store the record".
                    loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
                }
                break;
            case R.id.btnMedicalHistory:
                ArrayList<ChildMedicalHistorySubObject> listChildMedHis = new ArrayList<ChildMedicalHistorySubObject>();
                mDbOperationOnDS.open();
                listChildMedHis = mDbOperationOnDS.getChildMedicalHistory(Globals.MRN_No);

                // The history dialog opens only when the local table has at least one entry for
                // the MRN; an empty list shows nothing at all. Its button callbacks do nothing, so
                // it is display-only.
                if (listChildMedHis.size() > 0) {
                    ChildMedicalHistoryCustomDialog medicalHistoryDialog = new ChildMedicalHistoryCustomDialog(getResources().getString(R.string.medical_history),
                            "", getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                        @Override
                        public void onDialogPositiveButtonClick(int requestCode) {

                        }

                        @Override
                        public void onDialogNegativeButtonClick(int requestCode) {

                        }
                    }, cnicValue, listChildMedHis, etName.getText().toString());
                    medicalHistoryDialog.show(getFragmentManager(), "Alert");
                }
                break;
            case R.id.etIllnessHistory:
                // The picker's title string also serves as the tag that onViewClick compares
                // against. Changing one without the other stops illnessId from updating.
                loadSpinner(getResources().getString(R.string.illness_history),
                        getListData(Arrays.asList(getResources().getStringArray(R.array.illness_history))),
                        etIllnessHistory, illnessId, this);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onViewClick(String tag, int position) {
        // The position is stored only when the tag matches the illness-history title; any other
        // tag leaves illnessId unchanged.
        if (tag.equalsIgnoreCase(getResources().getString(R.string.illness_history))) {
            illnessId = position;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The group argument is not consulted. Each radio button id belongs to exactly one group,
        // so the id alone decides which flag to set.
        switch (checkedId) {
            case R.id.rbBreastFedInOneHourYes:
                breastFed = true;
                break;
            case R.id.rbBreastFedInOneHourNo:
                breastFed = false;
                break;
            case R.id.rbExclusiveBreastFedYes:
                exclusiveBreastFed = true;
                break;
            case R.id.rbExclusiveBreastFedNo:
                exclusiveBreastFed = false;
                break;
            case R.id.rbComplementaryYes:
                complimentaryFed = true;
                break;
            case R.id.rbComplementaryNo:
                complimentaryFed = false;
                break;
        }
    }

    /**
     * Only the other-complications field is required: when it is empty, the field gets an error
     * and saving stops. Birth measurements, illness history and the feeding answers may be left
     * blank.
     */
    private boolean isValidateForm(){
        boolean error = false;
        if (TextUtils.isEmpty(etOtherComplication.getText().toString())) {
            error = true;
            setError(etOtherComplication,getResources().getString(R.string.please_select_other_complication));
        }
        return !error;
    }

    /**
     * Builds the upload payload with identity, location and timestamps at the top level, and the
     * form answers nested under "child_history". The visit lookup here does not open the database
     * itself, so callers must call it while mDbOperationOnDS is open, as the save path does.
     */
    private JSONObject createJsonObject(String cnic) {

        VisitInfoObject visitInfoObject = new VisitInfoObject();
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonChildHistory = new JSONObject();
        // Any JSONException is only printed, so a partly filled object can still be returned and
        // queued.
        try {
            jsonObject.put("user_id", Utils.getUserId(getActivity()));
            jsonObject.put("facility_id", Utils.getFacilityId(getActivity()));
            // Missing location is sent as empty strings for lat and lng rather than leaving the
            // keys out.
            if (getMyLocation() != null) {
                jsonObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                jsonObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                jsonObject.put("lat", "");
                jsonObject.put("lng", "");
            }
            // A single instant supplies date_created, date_modified and the nested time_stamp, so
            // all three are identical.
            Calendar calendar = Calendar.getInstance();
            jsonObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(),
                    Globals.WEB_DATE_FORMAT1));
            jsonObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(),
                    Globals.WEB_DATE_FORMAT1));
            jsonObject.put("child_name", visitInfoObject.getChildName());
            jsonObject.put("cnic", cnic);
            jsonObject.put("mother_mrn", visitInfoObject.getMother_mrn());
            jsonChildHistory.put("reg_no",etReg.getText().toString());
            jsonChildHistory.put("time_stamp",Utils.getDate(calendar.getTimeInMillis(),
                    Globals.WEB_DATE_FORMAT1));
            // The MRN sits at the top level, while the registration number is placed inside
            // child_history.
            jsonObject.put("mrn", etMrn.getText().toString());
            jsonChildHistory.put("other_complication", etOtherComplication.getText().toString());
            jsonChildHistory.put("illness_history", etIllnessHistory.getText().toString());
            // The feeding flags are sent as the strings "true" or "false", not as JSON booleans.
            jsonChildHistory.put("breast_fed_within_one_hour", String.valueOf(breastFed));
            jsonChildHistory.put("exclusive_breast_fed_for_six_months", String.valueOf(exclusiveBreastFed));
            jsonChildHistory.put("complimentary_breast_fed_for_six_months", String.valueOf(complimentaryFed));
            jsonChildHistory.put(Globals.Params.CHILD_IMAGE, Globals.imageChildUrl);
            jsonChildHistory.put(Globals.Params.MOTHER_IMAGE, Globals.imageMotherUrl);
            jsonChildHistory.put("birth_length", etBirthHeight.getText().toString());
            jsonChildHistory.put("birth_weight", etBirthWeight.getText().toString());
            jsonChildHistory.put("birth_head_cir", etBirthHeadCir.getText().toString());
            jsonObject.put("child_history", jsonChildHistory);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(Globals.TAG + "Json", jsonObject.toString());
        return jsonObject;
    }

    /**
     * Opens the database, asks whether the visit table holds this MRN, then closes it again. This
     * keeps the check self-contained so it can be called before other open/close pairs.
     */
    private boolean isRecordAvailableInVisitTable(String mrnNo) {
        boolean isRecord;
        mDbOperationOnDS.open();
        isRecord = mDbOperationOnDS.isRecordAvailableInVisitInfoTable(mrnNo);
        mDbOperationOnDS.close();
        return isRecord;
    }

    @Override
    public void onPostExecution(String result, int callType) {
        // The reply is classified in a fixed order, and the first match wins. Empty or null
        // replies are ignored. A reply starting with "<" is treated as markup and shown raw. Any
        // reply containing "failed" shows the slow-internet message. Only after those checks is
        // the body parsed as JSON by request code, so a JSON body containing "failed" never
        // reaches the parsing branches.
        if (result != null && result.length() > 0) {
            if (result.startsWith("<")) {
                Dialogs.showDialog(result, getString(R.string.app_name),
                        getActivity(), true, false, getString(R.string.ok), "",
                        false);
            } else if (result.contains("failed")) {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline),
                        getString(R.string.app_name), getActivity(), true, false,
                        getString(R.string.ok), "", false);
            } else if (callType == Globals.RequestCodes.POST_CHILD_DATA) {
                MessageMainObject messageMainObject = new Gson().fromJson(result, MessageMainObject.class);
                if (messageMainObject != null) {
                    // Using BACK_TO_DASH_BOARD as the request code means pressing OK on the
                    // server's message leaves this screen through onDialogPositiveButtonClick.
                    Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(),
                            getResources().getString(R.string.ok), this,
                            Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                    Log.d(Globals.TAG, result);
                }
            } else if (callType == Globals.RequestCodes.GET_CHILD_DATA_HISTORY) {
                MessageMainObject messageMainObject = new Gson().fromJson(result, MessageMainObject.class);
                if (messageMainObject != null) {
                    if (messageMainObject.isStatus()) {
                        // The same reply is parsed twice: first as a status message, and then,
                        // when the status is true, as a list of history entries.
                        ChildMedicalHistoryMainObject listChildMedHis = new Gson().fromJson(result, ChildMedicalHistoryMainObject.class);
                        if (listChildMedHis.getChild_history().size() > 0) {
                            // The dialog's name line is taken from the form's name field, not from
                            // the server reply.
                            listChildMedHis.setMotherName(etName.getText().toString());
                            ChildMedicalHistoryCustomDialog medicalHistoryDialog = new ChildMedicalHistoryCustomDialog(getResources().getString(R.string.medical_history),
                                    "", getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                                @Override
                                public void onDialogPositiveButtonClick(int requestCode) {

                                }

                                @Override
                                public void onDialogNegativeButtonClick(int requestCode) {

                                }
                            }, cnicValue, listChildMedHis.getChild_history(), listChildMedHis.getMotherName());
                            medicalHistoryDialog.show(getFragmentManager(), "Alert");
                        } else {
                            Dialogs.showDialog(getResources().getString(R.string.no_record_available),
                                    getString(R.string.app_name), getActivity(), true,
                                    false, getString(R.string.ok), "", false);
                        }
                    } else if (!messageMainObject.isStatus()) {
                        Dialogs.showDialog(messageMainObject.getMessage(),
                                getString(R.string.app_name), getActivity(), true, false,
                                getString(R.string.ok), "", false);
                    }
                }
            }
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // The back-press listener is cleared before the activity's onBackPressed runs, so the
        // registration made in attachListeners no longer points at this fragment while the
        // activity handles the press.
        if(requestCode == Globals.RequestCodes.BACK_TO_DASH_BOARD){
            ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
            getActivity().onBackPressed();
        }else{
            // The unsent-record id comes from Utils and is advanced only after a successful
            // insert. For example, a stored id of 7 queues row 7 and then saves 8. When the insert
            // returns -1, neither the alert nor the id advance happens.
            int id = Utils.getUnSentRecordId(getActivity());
            String url;
            // The upload endpoint is the base URL followed by the child-data and child-history
            // path parts, and it is queued with the payload.
            url = Globals.APIs.BASE_URL+Globals.APIs.ParamKeys.CHILD_DATA +
                    Globals.APIs.ParamKeys.CHILD_HISTORY;
            mDbOperationOnDS.open();
            // The database is opened just before this call, and createJsonObject relies on that
            // for its visit lookup.
            if (mDbOperationOnDS.insertRecordInUnsentTable(id, url, createJsonObject(cnicValue)) > -1) {
                Dialogs.showPositiveAlert(getActivity(),
                        getResources().getString(R.string.record_inserted_successfully),
                        getString(R.string.ok),this,Globals.RequestCodes.BACK_TO_DASH_BOARD, getString(R.string.app_name));
                Utils.saveUnSentRecordId(id+1,getActivity());
            }
            mDbOperationOnDS.close();
            // Runs after the unsent-table step whatever that step's result, so a local history row
            // is written even when queuing failed. It opens and closes the database on its own.
            insertDataInChildMedicalHistory();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    /**
     * Clearing the listener before delegating means this fragment no longer receives back presses
     * once it has handed the press to the activity.
     */
    @Override
    public void onBackPressed() {
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
        getActivity().onBackPressed();
    }

    /**
     * Copies the same form answers as createJsonObject into a local history row, so the
     * medical-history button can show them without the server. Here the feeding flags stay
     * booleans, and the CNIC comes from Globals.CNIC rather than cnicValue.
     */
    private void insertDataInChildMedicalHistory(){
        ChildMedicalHistorySubObject childMedicalHistorySubObject = new ChildMedicalHistorySubObject();

        VisitInfoObject visitInfoObject = new VisitInfoObject();
        mDbOperationOnDS.open();
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
        mDbOperationOnDS.close();

        childMedicalHistorySubObject.setUser_id(Utils.getUserId(getActivity()));
        childMedicalHistorySubObject.setFacility_id(Utils.getFacilityId(getActivity()));
        if (getMyLocation() != null) {
            childMedicalHistorySubObject.setLat(String.valueOf(getMyLocation().getLatitude()));
            childMedicalHistorySubObject.setLng(String.valueOf(getMyLocation().getLongitude()));
        } else {
            childMedicalHistorySubObject.setLat("");
            childMedicalHistorySubObject.setLng("");
        }
        // The timestamps are taken again here, so they can differ slightly from those placed in
        // the queued JSON.
        Calendar calendar = Calendar.getInstance();
        childMedicalHistorySubObject.setMob_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        childMedicalHistorySubObject.setMob_updated(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        childMedicalHistorySubObject.setChild_name(visitInfoObject.getChildName());
        childMedicalHistorySubObject.setChild_name(visitInfoObject.getChildName());
        childMedicalHistorySubObject.setCnic(Globals.CNIC);
        childMedicalHistorySubObject.setMrn(etMrn.getText().toString());
        childMedicalHistorySubObject.setRegNo(etReg.getText().toString());
        childMedicalHistorySubObject.setOther_complication(etOtherComplication.getText().toString());
        childMedicalHistorySubObject.setIllness_history(etIllnessHistory.getText().toString());
        childMedicalHistorySubObject.setBreast_fed_within_one_hour(breastFed);
        childMedicalHistorySubObject.setExclusive_breast_fed_for_six_months(exclusiveBreastFed);
        childMedicalHistorySubObject.setComplimentary_breast_fed_for_six_months(complimentaryFed);
        childMedicalHistorySubObject.setChild_image(Globals.imageChildUrl);
        childMedicalHistorySubObject.setMother_image(Globals.imageMotherUrl);
        childMedicalHistorySubObject.setBirth_height(etBirthHeight.getText().toString());
        childMedicalHistorySubObject.setBirth_weight(etBirthWeight.getText().toString());
        childMedicalHistorySubObject.setBirth_head_cir(etBirthHeadCir.getText().toString());
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInChildMedHistory(childMedicalHistorySubObject);
        mDbOperationOnDS.close();
    }
}
