/*
 * Shows a child's clinical examination form with an appetite picker, a free-text complications
 * field and four symptom checkboxes, and prefills it from the newest stored examination for
 * Globals.MRN_No. mBundle must be set by initializationBundle before initializeData reads it.
 * Checkbox changes are mirrored into the vomiting, cough, odema and diarrhea strings, which both
 * createJsonObject and insertDataInClinicalExamination read. Save opens a confirmation dialog. Its
 * positive click queues a JSON payload in the unsent-records table and then writes a local
 * examination row. onPostExecution turns a server reply into a dialog.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.ChildClinicalExaminationObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentClinicalExaminationChild extends BaseChildFragment implements BaseFragment.OnViewClickListener, CompoundButton.OnCheckedChangeListener, OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener {


    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;
    /**
     * Index of the chosen appetite option, with -1 meaning nothing has been chosen yet; it is
     * passed to loadSpinner and updated by onViewClick.
     */
    int appetiteId = -1;
    /**
     * Replaced by the "visitor_info" parcelable when the bundle carries one; its CNIC goes into
     * the queued JSON.
     */
    VisitInfoObject visitInfoObject = new VisitInfoObject();
    MotherRegObject motherRegObject = new MotherRegObject();
    /**
     * The four symptom strings start at "no" and are overwritten with the yes/no resources by
     * onCheckedChanged, so an untouched checkbox is saved as the literal "no".
     */
    String vomiting = "no";
    String cough = "no";
    String odema = "no";
    String diarrhea = "no";
    Button btnSave;
    EditText etAppetite, etOtherComplications;
    private String childImage, motherImage;
    CheckBox cbVomiting, cbCough, cbOedema, cbDiarrhea;

    public FragmentClinicalExaminationChild() {
        // Required empty public constructor
    }

    /**
     * Sets title, icon and arguments on the new fragment.
     */
    public static FragmentClinicalExaminationChild getInstance(Bundle args, String title, int icon) {
        FragmentClinicalExaminationChild fragmentClinicalExamination = new FragmentClinicalExaminationChild();
        fragmentClinicalExamination.setArguments(args);
        fragmentClinicalExamination.setFragmentTitle(title);
        fragmentClinicalExamination.setFragmentIconId(icon);
        return fragmentClinicalExamination;
    }

    @Override
    protected void initializeControls(View rootView) {

        etOtherComplications = (EditText) rootView.findViewById(R.id.etOtherComplications);
        etAppetite = (EditText) rootView.findViewById(R.id.etAppetite);
        btnSave = rootView.findViewById(R.id.btnSave);
        cbVomiting = rootView.findViewById(R.id.cbVomiting);
        cbCough = rootView.findViewById(R.id.cbCough);
        cbOedema = rootView.findViewById(R.id.cbOedema);
        cbDiarrhea = rootView.findViewById(R.id.cbDiarrhea);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_clinical_exam_child;
    }

    @Override
    protected void initializationBundle(Bundle mArgument) {
        mBundle = mArgument;
    }

    @Override
    protected void attachListeners() {
        etAppetite.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        cbVomiting.setOnCheckedChangeListener(this);
        cbCough.setOnCheckedChangeListener(this);
        cbOedema.setOnCheckedChangeListener(this);
        cbDiarrhea.setOnCheckedChangeListener(this);
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    protected void initializeData() {

        // Only this first check guards against a null bundle; the two image lookups below call
        // mBundle directly.
        if (mBundle != null && mBundle.containsKey("visitor_info")) {
            visitInfoObject = mBundle.getParcelable("visitor_info");
        }
        if (mBundle.containsKey("IMAGE_CHILD")) {
            childImage = mBundle.getString("IMAGE_CHILD");
        }
        if (mBundle.containsKey("IMAGE_MOTHER")) {
            motherImage = mBundle.getString("IMAGE_MOTHER");
        }
        ArrayList<ChildClinicalExaminationObject> childClinicalExaminationObjectArrayList = new ArrayList<>();
        mDbOperationOnDS.open();
        // Fetches every stored examination for the current MRN; the database is opened just around
        // the read and closed straight after.
        childClinicalExaminationObjectArrayList = mDbOperationOnDS.getChildClinicalInfo(Globals.MRN_No);
        mDbOperationOnDS.close();
        // Prefill the form from the most recent saved examination
        if (childClinicalExaminationObjectArrayList.size() > 0) {

            // Both branches read the last element, because index 0 is also the last when there is
            // one row; with three rows the else branch reads index 2.
            if (childClinicalExaminationObjectArrayList.size() == 1) {
                etAppetite.setText(childClinicalExaminationObjectArrayList.get(0).getAppitite());
                etOtherComplications.setText(childClinicalExaminationObjectArrayList.get(0).getOther_comp());
                // Compared case-insensitively with the yes resource, the same value
                // onCheckedChanged stores, so a saved "yes" ticks the box again. If the listeners
                // are already attached, setChecked also fires onCheckedChanged and updates the
                // matching symptom string.
                if (childClinicalExaminationObjectArrayList.get(0).getVomiting().equalsIgnoreCase(getString(R.string.yes))) {
                    cbVomiting.setChecked(true);
                }
                if (childClinicalExaminationObjectArrayList.get(0).getCough().equalsIgnoreCase(getString(R.string.yes))) {
                    cbCough.setChecked(true);
                }
                if (childClinicalExaminationObjectArrayList.get(0).getOedema().equalsIgnoreCase(getString(R.string.yes))) {
                    cbOedema.setChecked(true);
                }
                if (childClinicalExaminationObjectArrayList.get(0).getDiarrhea().equalsIgnoreCase(getString(R.string.yes))) {
                    cbDiarrhea.setChecked(true);
                }
            } else {

                etAppetite.setText(childClinicalExaminationObjectArrayList.get(childClinicalExaminationObjectArrayList.size() - 1).getAppitite());
                etOtherComplications.setText(childClinicalExaminationObjectArrayList.get(childClinicalExaminationObjectArrayList.size() - 1).getOther_comp());
                if (childClinicalExaminationObjectArrayList.get(childClinicalExaminationObjectArrayList.size() - 1).getVomiting().equalsIgnoreCase(getString(R.string.yes))) {
                    cbVomiting.setChecked(true);
                }
                if (childClinicalExaminationObjectArrayList.get(childClinicalExaminationObjectArrayList.size() - 1).getCough().equalsIgnoreCase(getString(R.string.yes))) {
                    cbCough.setChecked(true);
                }
                if (childClinicalExaminationObjectArrayList.get(childClinicalExaminationObjectArrayList.size() - 1).getOedema().equalsIgnoreCase(getString(R.string.yes))) {
                    cbOedema.setChecked(true);
                }
                if (childClinicalExaminationObjectArrayList.get(childClinicalExaminationObjectArrayList.size() - 1).getDiarrhea().equalsIgnoreCase(getString(R.string.yes))) {
                    cbDiarrhea.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etAppetite:
                // The appetite title string is both the dialog title and the key onViewClick
                // matches on, so the two must use the same resource.
                loadSpinner(getResources().getString(R.string.appetite), getListData(Arrays.asList(getResources().getStringArray(R.array.appetite))), etAppetite, appetiteId, this);
                break;
            case R.id.btnSave:
                // Request code 1 matches no named case in onDialogPositiveButtonClick, so
                // confirming this dialog runs its default branch, which does the saving.
                loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
                break;
        }
        // The base class still receives the click after the local handling.
        super.onClick(view);
    }

    private boolean isValidate() {
        int value = 0;
        return value == 0;
    }

    @Override
    public void onViewClick(String v, int id) {
        // Only a selection whose title equals the appetite resource updates appetiteId; other
        // pickers using this listener are ignored here.
        if (v.equalsIgnoreCase(getResources().getString(R.string.appetite))) {
            appetiteId = id;
        }
    }

    @Override
    public void onPostExecution(String responseObject, int key) {
        if (responseObject != null) {
            if (responseObject.length() > 0) {
                // A reply starting with "<" is markup rather than JSON and is shown raw. A reply
                // containing "failed" suggests switching to offline mode. Anything else is parsed
                // as a MessageMainObject.
                if (responseObject.startsWith("<")) {
                    Dialogs.showDialog(responseObject, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                } else if (responseObject.contains("failed")) {
                    Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                } else {
                    MessageMainObject messageMainObject = new Gson().fromJson(responseObject, MessageMainObject.class);
                    if (messageMainObject != null) {
                        // The message dialog uses BACK_TO_DASH_BOARD, whose positive handler does
                        // nothing, so dismissing it leaves the screen as it is.
                        Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(), getResources().getString(R.string.ok), FragmentClinicalExaminationChild.this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                        Log.d(Globals.TAG, responseObject);
                    }
                }
            }

        }
    }


    private JSONObject createJsonObject(String cnic) {

        VisitInfoObject vis = new VisitInfoObject();
        // Reads from mDbOperationOnDS without opening it, so it depends on the caller already
        // having the database open, as onDialogPositiveButtonClick does.
        vis = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);

        JSONObject Obj = new JSONObject();
        JSONObject SubObj = new JSONObject();


        try {
            Obj.put("user_id", Utils.getUserId(getActivity()));
            Obj.put("facility_id", Utils.getFacilityId(getActivity()));
            // One Calendar instance feeds date_modified, date_created and the nested time_stamp,
            // so all three share the same instant.
            Calendar calendar = Calendar.getInstance();
            Obj.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            Obj.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            Obj.put("mrn", Globals.MRN_No);
            Obj.put("mother_mrn", vis.getMother_mrn());
            // Coordinates are sent as decimal strings, or as empty strings when no location is
            // available.
            if (getMyLocation() != null) {
                Obj.put("lat", Double.toString(getMyLocation().getLatitude()));
                Obj.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                Obj.put("lat", "");
                Obj.put("lng", "");

            }
            // Form and symptom values go into a nested object placed under "clinical_exam_child".
            // Visit, user and location data stay at the top level.
            SubObj.put("time_stamp", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            Obj.put("child_name", vis.getChildName());
            Obj.put("cnic", cnic);
            SubObj.put("appetite", etAppetite.getText().toString());
            SubObj.put("VOMITING", vomiting);
            SubObj.put("cough", cough);
            SubObj.put("oedema", odema);
            SubObj.put("diarrhea", diarrhea);
            SubObj.put("reg_no", Globals.RegNo);
            SubObj.put("other_complication", etOtherComplications.getText().toString());
            SubObj.put(Globals.Params.CHILD_IMAGE, Globals.imageChildUrl);
            SubObj.put(Globals.Params.MOTHER_IMAGE, Globals.imageMotherUrl);
            // The nested object is attached last, so a JSONException before this line leaves it
            // out of the returned payload.
            Obj.put("clinical_exam_child", SubObj);
        } catch (JSONException je) {
            je.printStackTrace();

        }
        return Obj;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.cbVomiting:
                // setChecked with the state the box already has does not raise another change
                // event, so these calls do not recurse. Only the string assignment has an effect.
                if (b == true) {
                    cbVomiting.setChecked(true);
                    vomiting = getString(R.string.yes);
                } else {
                    cbVomiting.setChecked(false);
                    vomiting = getString(R.string.no);
                }
                break;
            case R.id.cbCough:
                if (b == true) {
                    cbCough.setChecked(true);
                    cough = getString(R.string.yes);
                } else {
                    cbCough.setChecked(false);
                    cough = getString(R.string.no);
                }
                break;
            case R.id.cbOedema:
                if (b == true) {
                    cbOedema.setChecked(true);
                    odema = getString(R.string.yes);
                } else {
                    cbOedema.setChecked(false);
                    odema = getString(R.string.no);
                }
                break;
            case R.id.cbDiarrhea:
                if (b == true) {
                    cbDiarrhea.setChecked(true);
                    diarrhea = getString(R.string.yes);
                } else {
                    cbDiarrhea.setChecked(false);
                    diarrhea = getString(R.string.no);
                }
                break;
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int reqCode) {
        switch (reqCode) {
            // Confirming a result or success dialog does nothing more.
            case Globals.RequestCodes.BACK_TO_DASH_BOARD:
                break;

            default:
                // The next free unsent-record id comes from Utils and is bumped only after a
                // successful insert. For example, id 5 is used, then 6 is saved for the next
                // record.
                int id = Utils.getUnSentRecordId(getActivity());
                String api = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.CHILD_DATA + Globals.APIs.ParamKeys.CLINICAL_EXAM_CHILD;
                mDbOperationOnDS.open();
                // The payload is stored with its API path, built as the base URL plus the
                // child-data and clinical-exam segments, so it can be sent later.
                long res = mDbOperationOnDS.insertRecordInUnsentTable(id, api, createJsonObject(visitInfoObject.getCnic()));
                // insertRecordInUnsentTable returns -1 on failure. Only success shows the
                // confirmation and advances the id counter.
                if (res > -1) {
                    Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully), getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                    Utils.saveUnSentRecordId(id + 1, getActivity());
                }
                mDbOperationOnDS.close();
                // Runs after the database is closed and whether or not queueing worked; it opens
                // and closes the database itself.
                insertDataInClinicalExamination();
                break;
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int reqCode) {

    }

    @Override
    public void onBackPressed() {
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
        getActivity().onBackPressed();
    }

    private void insertDataInClinicalExamination() {

        ChildClinicalExaminationObject childClinicalExaminationObject = new ChildClinicalExaminationObject();
        // A local variable that shadows the field; the child name here comes from a fresh database
        // lookup, not from the bundle.
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        mDbOperationOnDS.open();
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
        mDbOperationOnDS.close();
        childClinicalExaminationObject.setUser_id(Utils.getUserId(getActivity()));
        childClinicalExaminationObject.setFacility_id(Utils.getFacilityId(getActivity()));
        Calendar calendar = Calendar.getInstance();
        childClinicalExaminationObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        childClinicalExaminationObject.setDate_modified(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        if (getMyLocation() != null) {
            childClinicalExaminationObject.setLat(getMyLocation().getLatitude());
            childClinicalExaminationObject.setLng(getMyLocation().getLongitude());


        } else {
            // With no location the local row stores 0.0 coordinates, while the JSON payload uses
            // empty strings.
            childClinicalExaminationObject.setLat(0.0);
            childClinicalExaminationObject.setLng(0.0);
        }
        childClinicalExaminationObject.setName(visitInfoObject.getChildName());
        // The local row takes its CNIC from Globals.CNIC, while the queued JSON uses the CNIC of
        // the bundled visit info.
        childClinicalExaminationObject.setCnic(Globals.CNIC);
        childClinicalExaminationObject.setAppitite(etAppetite.getText().toString());
        childClinicalExaminationObject.setVomiting(vomiting);
        childClinicalExaminationObject.setMrn_no(Globals.MRN_No);
        childClinicalExaminationObject.setCough(cough);
        childClinicalExaminationObject.setOedema(odema);
        childClinicalExaminationObject.setDiarrhea(diarrhea);
        childClinicalExaminationObject.setOther_comp(etOtherComplications.getText().toString());
        childClinicalExaminationObject.setChild_image(Globals.imageChildUrl);
        childClinicalExaminationObject.setMother_image(Globals.imageMotherUrl);

        mDbOperationOnDS.open();

        // The rows written here are what initializeData reads back to prefill the form on the next
        // visit.
        mDbOperationOnDS.insertDataInChildClinicalExamTable(childClinicalExaminationObject);

        mDbOperationOnDS.close();
    }
}
