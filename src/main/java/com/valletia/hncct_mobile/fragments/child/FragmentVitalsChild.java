/*
 * Records one set of vitals for a child on a single screen and derives LMS z-scores from local
 * reference tables as the measurements are typed. initializeData fills identity fields from the
 * local visit record and turns the date of birth into currentAge, the age in whole months. Text
 * watchers on weight, height/length and MUAC then keep two things current: the str* alert strings,
 * and the WAZ, HAZ, MAZ and WHZ fields. Each z-score comes from a reference row looked up by age
 * or by length/height, plus gender. Saving runs validation, alert collection and a chain of
 * dialogs, and then callAPI queues a JSON payload in the unsent table and writes a local history
 * row. Globals supplies the MRN, relation, child name and image URLs that these steps share.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryMainObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.model_entities.ZScoreObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, radio-group, dialog and back-press listener. Every helper that
 * touches mDbOperationOnDS, which comes from the base class, opens the database before its call
 * and closes it afterwards.
 */
public class FragmentVitalsChild extends BaseChildFragment implements BaseFragment.OnViewClickListener, RadioGroup.OnCheckedChangeListener, OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener {

    /**
     * etWHZ, etMAZ, etWAZ and etHAZ receive computed z-scores as plain text. etBirthWeight is the
     * weight used for the weight alert and for both weight-based z-scores.
     */
    EditText etHeightLength, etWeight, etMuac, etAge, etBirthWeight, etBirthLength, etBirthHeadCir,
            etPulse, etTemp, etVisitDate, etName, etRegAnc, etMrn, etWHZ, etMAZ, etWAZ, etHAZ;
    Button btnSave, btnVitalHistory;
    RadioGroup rgType;
    int calYear;
    /**
     * This fragment's arguments, kept by initializationBundle; initializeData reads its keys from
     * here.
     */
    private Bundle mBundle;
    /**
     * CNIC taken from the arguments; it goes into the JSON payload and is passed to both history
     * dialogs.
     */
    String cnicVal;
    /**
     * Position chosen in the temperature spinner, -1 until a choice is made. It is passed to
     * loadSpinner each time the spinner opens and is updated by onViewClick.
     */
    int tempId = -1;
    /**
     * Request code of the final save confirmation; a positive answer carrying it runs callAPI.
     */
    private final static int SAVE_REQUEST_CODE = 101;
    TextView tvDateTime, tvUserType, tvPulse, tvTemp;
    /**
     * Moves together with recumbant in onCheckedChanged; true means the height/length value is a
     * recumbent length, and createJsonObject and insertDataInChildVitals branch on it.
     */
    boolean isRecumbent = true;
    /**
     * Filled at save time by isVitalAlerts and joined into the alert dialog by
     * showAlertConditionVitals.
     */
    ArrayList<String> alerts = new ArrayList<>();
    /**
     * Each str* field holds one "label:value" alert line while its reading is out of range and is
     * empty otherwise. recumbant is "length" or "height" and picks the WHZ reference table.
     * currentAge is the age in whole months as text and stays empty until initializeData derives
     * it.
     */
    String strPulse = "", strWeight = "", strBirthCir = "", strTemp = "", strMUac = "",
            recumbant = "length", childImage = "", motherImage = "", currentAge = "";

    /**
     * The bundle becomes the fragment arguments, which reach mBundle through initializationBundle,
     * and the title and icon are handed to the base fragment.
     */
    public static FragmentVitalsChild getInstance(Bundle bundle, String title, int resourceId) {
        FragmentVitalsChild fragmentVitals = new FragmentVitalsChild();
        fragmentVitals.setArguments(bundle);
        fragmentVitals.setFragmentTitle(title);
        fragmentVitals.setFragmentIconId(resourceId);
        return fragmentVitals;
    }

    @Override
    protected void initializeControls(View v) {
        etHeightLength = (EditText) v.findViewById(R.id.etHeightLength);
        etWeight = (EditText) v.findViewById(R.id.etWeight);
        etAge = (EditText) v.findViewById(R.id.etAge);
        etMuac = (EditText) v.findViewById(R.id.etMuac);
        etBirthWeight = (EditText) v.findViewById(R.id.etBirthWeight);
        etBirthLength = (EditText) v.findViewById(R.id.etBirthLength);
        etBirthHeadCir = (EditText) v.findViewById(R.id.etBirthHeadCir);
        etPulse = (EditText) v.findViewById(R.id.etPulse);
        etTemp = (EditText) v.findViewById(R.id.etTemp);
        etVisitDate = (EditText) v.findViewById(R.id.etVisitDate);
        etName = (EditText) v.findViewById(R.id.etName);
        etRegAnc = (EditText) v.findViewById(R.id.etRegAnc);
        etMrn = (EditText) v.findViewById(R.id.etMrn);
        etWHZ = (EditText) v.findViewById(R.id.etWhz);
        etMAZ = (EditText) v.findViewById(R.id.etMaz);
        etWAZ = (EditText) v.findViewById(R.id.etWaz);
        etHAZ = (EditText) v.findViewById(R.id.etHaz);
        btnSave = (Button) v.findViewById(R.id.btnSave);
        btnVitalHistory = (Button) v.findViewById(R.id.btnVitalHistory);
        rgType = (RadioGroup) v.findViewById(R.id.rgType);
        tvDateTime = (TextView) v.findViewById(R.id.tvDateTime);
        tvUserType = (TextView) v.findViewById(R.id.tvUserType);
        tvPulse = (TextView) v.findViewById(R.id.tvPulse);
        tvTemp = (TextView) v.findViewById(R.id.tvTemp);
        // The pulse and temperature labels are set in code after binding.
        tvPulse.setText(R.string.pulse_1);
        tvTemp.setText(R.string.temp_1);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_patient_vitals_child;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected void attachListeners() {
        // etTemp takes clicks because its value is picked from a spinner dialog that onClick
        // opens.
        btnSave.setOnClickListener(this);
        btnVitalHistory.setOnClickListener(this);
        etTemp.setOnClickListener(this);
        rgType.setOnCheckedChangeListener(this);
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);
        etBirthWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A weight change recomputes WAZ, which needs currentAge. If a height/length is
                // also present, it recomputes WHZ from the table recumbant selects; for example,
                // with recumbant "height" and 85 entered, getWHZHeight runs.
                if (Utils.hasNumber(etBirthWeight)) {
                    getWAZ();
                    if (recumbant.length() > 0) {
                        if (recumbant.equalsIgnoreCase("length")) {
                            if (Utils.hasNumber(etHeightLength)) {
                                getWHZLength();
                            }
                        } else if (recumbant.equalsIgnoreCase("height")) {
                            if (Utils.hasNumber(etHeightLength)) {
                                getWHZHeight();
                            }
                        }
                    }
                    double weight = Double.parseDouble(etBirthWeight.getText().toString());
                    // Weights below 2 or above 4.5 produce a weight alert line; a weight in range
                    // clears it.
                    if (weight < 2 || weight > 4.5) {
                        strWeight = getResources().getString(R.string.weight) + ":" + etBirthWeight.getText().toString();
                    } else {
                        strWeight = "";
                    }
                }
            }
        });
        etBirthHeadCir.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.hasNumber(etBirthHeadCir)) {
                    double headCir = Double.parseDouble(etBirthHeadCir.getText().toString());
                    // A head circumference above 40 produces an alert line; a lower one clears it.
                    if (headCir > 40) {
                        strBirthCir = getResources().getString(R.string.birth_head_cir) + ":" + etBirthHeadCir.getText().toString();
                    } else {
                        strBirthCir = "";
                    }
                }
            }
        });
        etPulse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A pulse at or below 100 sets the pulse alert line and a pulse above 100 clears
                // it; for example, 90 gives "label:90" and 120 gives "".
                if (etPulse.getText().length() > 0) {
                    double pulse = Double.parseDouble(etPulse.getText().toString());
                    if (pulse <= 100) {
                        strPulse = getResources().getString(R.string.pulse) + ":" + etPulse.getText().toString();
                    } else {
                        strPulse = "";
                    }
                }
            }
        });
        etTemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etTemp.getText().length() > 0) {
                    // The temperature text is split on spaces, and only the first token is read as
                    // a whole number. Values from 97 to 100 inclusive clear the alert and anything
                    // else sets it; for example, a first token of 102 gives "label:102".
                    String[] tempParts = etTemp.getText().toString().split(" ");
                    long temp = Long.parseLong(tempParts[0]);
                    if (temp <= 100 && temp >= 97) {
                        strTemp = "";
                    } else {
                        strTemp = getResources().getString(R.string.temp) + ":" + tempParts[0];
                    }
                }
            }
        });
        etHeightLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A height/length change recomputes HAZ by age and, when a weight is present, WHZ.
                // The WHZ lookup keys on the measured value rather than on age, so WHZ can fill in
                // even while currentAge is empty.
                if (Utils.hasNumber(etHeightLength)) {
                    getHAZ();
                    if (recumbant.length() > 0) {
                        if ((recumbant.equalsIgnoreCase("length"))) {
                            if (Utils.hasNumber(etBirthWeight)) {
                                getWHZLength();
                            }
                        } else if (recumbant.equalsIgnoreCase("height")) {
                            if (Utils.hasNumber(etBirthWeight)) {
                                getWHZHeight();
                            }
                        }
                    }
                }
            }
        });
        etMuac.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.hasNumber(etMuac)) {
                    double muacValue = Double.parseDouble(etMuac.getText().toString());
                    // MUAC below 11.5 yields an alert line with a spaced colon and the parsed
                    // double, so "11" shows as 11.0. MAZ is recomputed afterwards whether or not
                    // the alert is set.
                    if (muacValue < 11.5) {
                        strMUac = getResources().getString(R.string.muac) + " : " + muacValue;
                    } else {
                        strMUac = "";
                    }
                    getMAZ();
                }
            }
        });
    }

    @Override
    protected void initializeData() {
        // Reads from mBundle, this fragment's own arguments.
        if (mBundle.containsKey("CNIC")) {
            cnicVal = mBundle.getString("CNIC");
        }
        // The child and mother image keys are read into their own fields; the payload and the
        // local row take their image URLs from Globals instead.
        if (mBundle.containsKey("IMAGE_CHILD")) {
            childImage = mBundle.getString("IMAGE_CHILD");
        }
        if (mBundle.containsKey("IMAGE_MOTHER")) {
            motherImage = mBundle.getString("IMAGE_MOTHER");
        }
        // The header label depends only on the global beneficiary flag.
        if (Globals.isBenificiery) {
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        } else {
            tvUserType.setText(getResources().getString(R.string.new_user));
        }
        // The visit date and the header time come from the same instant, formatted with two
        // patterns.
        Calendar calendar = Calendar.getInstance();
        etVisitDate.setText(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2));
        tvDateTime.setText(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_3));
        // Age is derived only when a visit record exists for the current MRN. Without it,
        // currentAge stays empty, and the age-based z-scores (WAZ, HAZ, MAZ) are not computed.
        if (isRecordAvailableInVisitTable(Globals.MRN_No)) {
            VisitInfoObject visitInfoObject = new VisitInfoObject();
            mDbOperationOnDS.open();
            // The visit record is found by global MRN, relation and child name. Its MRN and
            // registration number then overwrite the globals, which later feed the payload, the
            // history lookup and createJsonObject.
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
            mDbOperationOnDS.close();
            if (visitInfoObject != null) {
                if (visitInfoObject.getMrn_no() != null) {
                    etMrn.setText(visitInfoObject.getMrn_no());
                    etRegAnc.setText(visitInfoObject.getReg_no());
                    Globals.MRN_No = visitInfoObject.getMrn_no();
                    Globals.RegNo = visitInfoObject.getReg_no();
                    etName.setText(visitInfoObject.getChildName());
                    if (visitInfoObject.getDob() != null) {
                        // The date of birth is split on "-" so its layout can be told apart. A
                        // first part of one or two characters takes the first branch and a first
                        // part of four characters takes the second. Both branches parse with
                        // DOB_FORMAT_5 but get today's date from different Utils helpers.
                        String dob[] = visitInfoObject.getDob().split("-");
                        if (dob.length > 0) {
                            if ((dob[0].length() > 0 && dob[0].length() == 2) || (dob[0].length() > 0 && dob[0].length() == 1)) {
                                Date currentDate = Utils.getDateFromString(Utils.currentDateCalculation_1(), Globals.DOB_FORMAT_5);
                                Date selectedDate = Utils.getDateFromString(visitInfoObject.getDob(), Globals.DOB_FORMAT_5);
                                if (dob[1].length() > 0 && dob[2].length() > 0) {
                                    Calendar sDate = Calendar.getInstance();
                                    sDate.setTime(selectedDate);
                                    Calendar eDate = Calendar.getInstance();
                                    eDate.setTime(currentDate);
                                    DateTime strDate = new DateTime(sDate);
                                    DateTime endDate = new DateTime(eDate);
                                    // The Joda period is split into years, months and days. For
                                    // example, a birth on 10 Jan and today on 25 Apr of the next
                                    // year gives "1 y 3 m 15 d" in etAge.
                                    Period period = new Period(strDate, endDate, PeriodType.yearMonthDayTime());
                                    String yearVal = String.valueOf(period.getYears());
                                    String MonthsVal = String.valueOf(period.getMonths());
                                    String DaysVal = String.valueOf(period.getDays());
                                    etAge.setText(yearVal + " y " + MonthsVal + " m " + DaysVal + " d");
                                    // Days are dropped: getAge turns that example into currentAge
                                    // "15", and every age-based reference lookup uses whole
                                    // months.
                                    currentAge = String.valueOf(getAge(Integer.parseInt(yearVal), Integer.parseInt(MonthsVal)));
                                }
                            } else if (dob[0].length() > 0 && dob[0].length() == 4) {
                                if (dob[1].length() > 0 && dob[2].length() > 0) {
                                    Date currentDate = Utils.getDateFromString(Utils.currentDateCalculation(), Globals.DOB_FORMAT_5);
                                    Date selectedDate = Utils.getDateFromString(visitInfoObject.getDob(), Globals.DOB_FORMAT_5);
                                    Calendar sDate = Calendar.getInstance();
                                    sDate.setTime(selectedDate);
                                    Calendar eDate = Calendar.getInstance();
                                    eDate.setTime(currentDate);
                                    DateTime strDate = new DateTime(sDate);
                                    DateTime endDate = new DateTime(eDate);
                                    Period period = new Period(strDate, endDate, PeriodType.yearMonthDayTime());
                                    String yearVal = String.valueOf(period.getYears());
                                    String MonthsVal = String.valueOf(period.getMonths());
                                    String DaysVal = String.valueOf(period.getDays());
                                    etAge.setText(yearVal + " y " + MonthsVal + " m " + DaysVal + " d");
                                    currentAge = String.valueOf(getAge(Integer.parseInt(yearVal), Integer.parseInt(MonthsVal)));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation title is set again on every resume.
        setNavigationTitle(getResources().getString(R.string.vitals));
    }

    @Override
    public void onClick(View view) {
        // On save, the three required fields are checked first. If any alert lines exist, the
        // alert dialog is shown and its OK answer carries request code 1; otherwise the
        // confirmation opens at once with code 1. A positive answer with code 1 opens the
        // confirmation again with SAVE_REQUEST_CODE, and only that second answer saves.
        switch (view.getId()) {
            case R.id.btnSave:
                if (isValidate()) {
                    if (isVitalAlerts()) {
                        showAlertConditionVitals();
                    } else {
                        loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
                    }
                }
                break;
            case R.id.etTemp:
                // The spinner title is the temperature string, which onViewClick matches before
                // storing the chosen position.
                loadSpinner(getResources().getString(R.string.temperature),
                        getListData(Arrays.asList(getResources().getStringArray(R.array.temp_array))), etTemp, tempId, this);
                break;
            case R.id.btnVitalHistory:
                mDbOperationOnDS.open();
                ArrayList<ChildVitalsHistoryChildSubObject> childVitalsHistoryChildSubObjects = new ArrayList<>();
                // History is read from the local table for the current global MRN. The first
                // entry's child name titles the dialog, so the size check must come before get(0).
                childVitalsHistoryChildSubObjects = mDbOperationOnDS.getChildVitalHistory(Globals.MRN_No);
                mDbOperationOnDS.close();
                if (childVitalsHistoryChildSubObjects.size() > 0) {
                    ChildVitalHistoryCustomDialog vitalsHistory = new ChildVitalHistoryCustomDialog(getResources().getString(R.string.vital_history), "",
                            getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                        @Override
                        public void onDialogPositiveButtonClick(int requestCode) {

                        }
                        @Override
                        public void onDialogNegativeButtonClick(int requestCode) {

                        }
                    }, cnicVal, childVitalsHistoryChildSubObjects, childVitalsHistoryChildSubObjects.get(0).getChildName());
                    vitalsHistory.show(getFragmentManager(), "Alert");
                } else {
                    Dialogs.showDialog(getResources().getString(R.string.no_record_available),
                            getResources().getString(R.string.app_name), getActivity(),
                            true, false, getResources().getString(R.string.ok), "", false);
                }
                break;
            default:
                break;
        }
        // The base class click handling runs after this switch for every view, including the ones
        // handled above.
        super.onClick(view);
    }

    /**
     * Height/length, MUAC and weight are each checked without stopping early, so every empty field
     * gets its own error at once.
     */
    private boolean isValidate() {
        boolean hasEmptyField = false;
        if (TextUtils.isEmpty(etHeightLength.getText().toString())) {
            hasEmptyField = true;
            setError(etHeightLength, getResources().getString(R.string.enter_height_length));
        }
        if (TextUtils.isEmpty(etMuac.getText().toString())) {
            hasEmptyField = true;
            setError(etMuac, getResources().getString(R.string.please_enter_muac));
        }
        if (TextUtils.isEmpty(etBirthWeight.getText().toString())) {
            hasEmptyField = true;
            setError(etBirthWeight, getResources().getString(R.string.please_enter_weight));
        }
        return !hasEmptyField;
    }

    @Override
    public void onViewClick(String tag, int position) {
        // The tag is the spinner title passed in onClick, so only the temperature spinner changes
        // tempId.
        if (tag.equalsIgnoreCase(getResources().getString(R.string.temperature))) {
            tempId = position;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Switching mode changes state only; WHZ is not recomputed until the weight or
        // height/length text next changes.
        switch (i) {
            case R.id.rbRecumbent:
                recumbant = "length";
                isRecumbent = true;
                break;
            case R.id.rbStanding:
                isRecumbent = false;
                recumbant = "height";
                break;
        }
    }

    /**
     * Builds the payload that callAPI queues. The top level carries user, facility, location
     * (empty strings when there is none), timestamps and child identity. The nested "child_vitals"
     * object carries every measurement and z-score as text.
     */
    private JSONObject createJsonObject(String cnicVal) {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
        JSONObject mainJsonObject = new JSONObject();
        JSONObject subJsonObject = new JSONObject();
        try {
            Calendar calendar = Calendar.getInstance();
            mainJsonObject.put("user_id", Utils.getUserId(getActivity()));
            mainJsonObject.put("facility_id", Utils.getFacilityId(getActivity()));
            if (getMyLocation() != null) {
                mainJsonObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                mainJsonObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                mainJsonObject.put("lat", "");
                mainJsonObject.put("lng", "");
            }
            mainJsonObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            mainJsonObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            mainJsonObject.put("child_name", visitInfoObject.getChildName());
            mainJsonObject.put("cnic", cnicVal);
            mainJsonObject.put("mother_mrn", visitInfoObject.getMother_mrn());
            mainJsonObject.put("mrn", Globals.MRN_No);
            subJsonObject.put("reg_no", Globals.RegNo);
            subJsonObject.put("time_stamp", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            // Only one of length and height carries the measurement and the other is "". recumbent
            // and standing are sent as strings; in standing mode with 85 entered this gives height
            // "85", length "", standing "true" and recumbent "false".
            if (isRecumbent) {
                subJsonObject.put(Globals.Params.LENGTH, etHeightLength.getText().toString());
                subJsonObject.put("height", "");
                subJsonObject.put("recumbent", String.valueOf(isRecumbent));
                subJsonObject.put("standing", String.valueOf(false));
            } else {
                subJsonObject.put("height", etHeightLength.getText().toString());
                subJsonObject.put(Globals.Params.LENGTH, "");
                subJsonObject.put("standing", String.valueOf(!isRecumbent));
                subJsonObject.put("recumbent", String.valueOf(false));
            }
            subJsonObject.put("muac", etMuac.getText().toString());
            subJsonObject.put("birth_weight", etBirthWeight.getText().toString());
            subJsonObject.put("birth_length", etBirthLength.getText().toString());
            subJsonObject.put("birth_head_cir", etBirthHeadCir.getText().toString());
            subJsonObject.put("pulse", etPulse.getText().toString());
            subJsonObject.put("temp", etTemp.getText().toString());

            subJsonObject.put("age", etAge.getText().toString().trim());
            subJsonObject.put("whz", etWHZ.getText().toString());
            subJsonObject.put("maz", etMAZ.getText().toString());
            subJsonObject.put("haz", etHAZ.getText().toString());
            subJsonObject.put("waz", etWAZ.getText().toString());
            subJsonObject.put(Globals.Params.CHILD_IMAGE, Globals.imageChildUrl);
            subJsonObject.put(Globals.Params.MOTHER_IMAGE, Globals.imageMotherUrl);
            mainJsonObject.put("child_vitals", subJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(Globals.TAG + "Json", mainJsonObject.toString());
        return mainJsonObject;
    }

    private boolean isRecordAvailableInVisitTable(String mrnNo) {
        mDbOperationOnDS.open();
        boolean isRecord = mDbOperationOnDS.isRecordAvailableInVisitInfoTable(mrnNo);
        mDbOperationOnDS.close();
        return isRecord;
    }

    @Override
    public void onPostExecution(String response, int requestCode) {
        // Null or empty responses are ignored. A body starting with "<" is shown as it is, one
        // containing "failed" shows the offline hint, and only other bodies are parsed as JSON
        // according to the request code.
        if (response != null && response.length() > 0) {
            if (response.startsWith("<")) {
                Dialogs.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (response.contains("failed")) {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else {
                // A post reply shows the server message, and its OK answer leaves the screen
                // through BACK_TO_DASH_BOARD.
                if (requestCode == Globals.RequestCodes.POST_CHILD_DATA) {
                    MessageMainObject messageMainObject = new MessageMainObject();
                    messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                    if (messageMainObject != null) {
                        Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(),
                                getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                        Log.d(Globals.TAG, response);
                    }
                } else if (requestCode == Globals.RequestCodes.GET_CHILD_DATA_VITALS) {
                    MessageMainObject messageMainObject = new MessageMainObject();
                    messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                    if (messageMainObject != null) {
                        // A history reply is parsed twice, first for its status flag and then as
                        // the history list. A false status or an empty list shows the no-record
                        // dialog, and the list's name is replaced with etName before the dialog
                        // opens.
                        if (messageMainObject.isStatus()) {
                            ChildVitalsHistoryMainObject childVitalsHistoryMainObject = new ChildVitalsHistoryMainObject();
                            childVitalsHistoryMainObject = new Gson().fromJson(response, ChildVitalsHistoryMainObject.class);
                            if (childVitalsHistoryMainObject.getChild_vitals().size() > 0) {
                                childVitalsHistoryMainObject.setName(etName.getText().toString());
                                ChildVitalHistoryCustomDialog vitalsHistory = new ChildVitalHistoryCustomDialog(getResources().getString(R.string.vital_history), "",
                                        getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDialogPositiveButtonClick(int requestCode) {

                                    }

                                    @Override
                                    public void onDialogNegativeButtonClick(int requestCode) {

                                    }
                                }, cnicVal, childVitalsHistoryMainObject.getChild_vitals(), childVitalsHistoryMainObject.getName());
                                vitalsHistory.show(getFragmentManager(), "Alert");
                            } else {
                                Dialogs.showDialog(getResources().getString(R.string.no_record_available),
                                        getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                            }
                        } else {
                            Dialogs.showDialog(getResources().getString(R.string.no_record_available),
                                    getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                        }
                    }
                }
            }
        }
    }

    private void callAPI() {
        // The record id comes from a counter kept through Utils; it moves on by one only when the
        // unsent-table insert returns -1 or more.
        int id = Utils.getUnSentRecordId(getActivity());
        String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.CHILD_DATA + Globals.APIs.ParamKeys.CHILD_VITALS;
        mDbOperationOnDS.open();
        // The payload is queued in the unsent table, not posted here; the success alert's OK
        // answer returns to the dashboard.
        if (mDbOperationOnDS.insertRecordInUnsentTable(id, url, createJsonObject(cnicVal)) > -1) {
            Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully),
                    getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
            Utils.saveUnSentRecordId(id + 1, getActivity());
        }
        mDbOperationOnDS.close();
        // Runs after close in every case, whatever the queue insert returned;
        // insertDataInChildVitals opens and closes the database itself.
        insertDataInChildVitals();
    }

    /**
     * The alert list is rebuilt from the current str* fields.
     */
    private boolean isVitalAlerts() {
        alerts = addToVitalAlertList();
        return alerts.size() > 0;
    }

    /**
     * Runs only after isVitalAlerts has rebuilt alerts, so the list matches the str* fields at
     * save time.
     */
    private void showAlertConditionVitals() {
        String errors = "";
        if (alerts.size() > 0) {
            for (int i = 0; i < alerts.size(); i++) {
                // Each line ends with a newline and the referral text follows. For example, two
                // alerts give "pulse:90\ntemp:102\n" and then the referral text, and OK carries
                // request code 1 into the save confirmation.
                errors += alerts.get(i) + "\n";
            }
            errors += getResources().getString(R.string.please_refer_to_dhq_thq);
            Dialogs.showPositiveAlert(getActivity(), errors, getResources().getString(R.string.ok), this, 1, getResources().getString(R.string.alert));
        }
    }

    /**
     * Dialog chain: 1 opens the save confirmation, SAVE_REQUEST_CODE performs the save, and
     * 119 leaves the screen.
     */
    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        switch (requestCode) {
            case 1:
                loadCustomDialog(getResources().getString(R.string.save_rec), this, SAVE_REQUEST_CODE);
                break;
            case SAVE_REQUEST_CODE:
                callAPI();
                break;
            case Globals.RequestCodes.BACK_TO_DASH_BOARD:
                ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    private ArrayList<String> addToVitalAlertList() {
        // Alert lines always come in this order: pulse, weight, head circumference, temperature,
        // MUAC; empty strings are skipped.
        ArrayList<String> alertList = new ArrayList<>();
        if (strPulse.length() > 0) {
            alertList.add(strPulse);
        }
        if (strWeight.length() > 0) {
            alertList.add(strWeight);
        }
        if (strBirthCir.length() > 0) {
            alertList.add(strBirthCir);
        }
        if (strTemp.length() > 0) {
            alertList.add(strTemp);
        }
        if (strMUac.length() > 0) {
            alertList.add(strMUac);
        }
        return alertList;
    }

    @Override
    public void onBackPressed() {
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
        getActivity().onBackPressed();
    }

    // LMS z-score: ((x / M)^L - 1) / (L * S)
    private void getWAZ() {
        ZScoreObject zScoreObject = new ZScoreObject();
        // Looked up by age in months and gender. If the age is unknown or no reference row exists
        // for that month, the WAZ field keeps its old text.
        if (currentAge.length() > 0 && isWAZRecordAvailable(Integer.parseInt(currentAge), getGender())) {
            mDbOperationOnDS.open();
            zScoreObject = mDbOperationOnDS.getWazDataByMonth(Integer.parseInt(currentAge), getGender());
            mDbOperationOnDS.close();
            double weight = Double.parseDouble(etBirthWeight.getText().toString());
            double mValue = Double.parseDouble(zScoreObject.getmField());
            double lValue = Double.parseDouble(zScoreObject.getlField());
            double sValue = Double.parseDouble(zScoreObject.getsField());
            // Worked example: weight 3.0, M 3.3, L 0.35 and S 0.15 give (3.0/3.3)^0.35 ≈ 0.967.
            // Minus 1 that is ≈ -0.033, and divided by L·S = 0.0525 it is ≈ -0.63.
            double zScoreVal = Math.pow(weight / mValue, lValue) - 1;
            zScoreVal = zScoreVal / (lValue * sValue);
            // The unrounded double is shown and later saved as this exact text.
            etWAZ.setText(String.valueOf(zScoreVal));
        }
    }

    private void getWHZLength() {
        ZScoreObject zScoreObject = new ZScoreObject();
        // The row is chosen by the entered length and gender, not by age. If no row matches, etWHZ
        // keeps its earlier text.
        if (isWHZLengthRecordAvailable(Double.parseDouble(etHeightLength.getText().toString()), getGender())) {
            mDbOperationOnDS.open();
            zScoreObject = mDbOperationOnDS.getWHZByLengthDataByMonth(Double.parseDouble(etHeightLength.getText().toString()), getGender());
            mDbOperationOnDS.close();
            double weight = Double.parseDouble(etBirthWeight.getText().toString());
            double zScoreVal = weight / Double.parseDouble(zScoreObject.getmField());
            zScoreVal = Math.pow(zScoreVal, Double.parseDouble(zScoreObject.getlField())) - 1;
            zScoreVal = zScoreVal / (Double.parseDouble(zScoreObject.getlField()) * Double.parseDouble(zScoreObject.getsField()));
            etWHZ.setText(String.valueOf(zScoreVal));
        }
    }

    private void getWHZHeight() {
        ZScoreObject zScoreObject = new ZScoreObject();
        // Same LMS steps as getWHZLength, but the row comes from the height reference table; it is
        // used when the standing option is chosen.
        if (isWHZHeightRecordAvailable(Double.parseDouble(etHeightLength.getText().toString()), getGender())) {
            mDbOperationOnDS.open();
            zScoreObject = mDbOperationOnDS.getWHZByHeightDataByMonth(Double.parseDouble(etHeightLength.getText().toString()), getGender());
            mDbOperationOnDS.close();
            double weight = Double.parseDouble(etBirthWeight.getText().toString());
            double zScoreVal = weight / Double.parseDouble(zScoreObject.getmField());
            zScoreVal = Math.pow(zScoreVal, Double.parseDouble(zScoreObject.getlField())) - 1;
            zScoreVal = zScoreVal / (Double.parseDouble(zScoreObject.getlField()) * Double.parseDouble(zScoreObject.getsField()));
            etWHZ.setText(String.valueOf(zScoreVal));
        }
    }

    /**
     * Height-for-age by age in months. Returns 0 when the age is unknown or no reference row
     * exists; in that case the HAZ field is left unchanged.
     */
    private double getHAZ() {
        double zScoreVal = 0;
        ZScoreObject zScoreObject = new ZScoreObject();
        if (currentAge.length() > 0 && isHAZRecordAvailable(Integer.parseInt(currentAge), getGender())) {
            mDbOperationOnDS.open();
            zScoreObject = mDbOperationOnDS.getHAZDataByMonth(Integer.parseInt(currentAge), getGender());
            mDbOperationOnDS.close();
            // The single height/length field is used in both recumbent and standing modes.
            double height = Double.parseDouble(etHeightLength.getText().toString());
            zScoreVal = height / Double.parseDouble(zScoreObject.getmField());
            zScoreVal = Math.pow(zScoreVal, Double.parseDouble(zScoreObject.getlField())) - 1;
            zScoreVal = zScoreVal / (Double.parseDouble(zScoreObject.getlField()) * Double.parseDouble(zScoreObject.getsField()));
            etHAZ.setText(String.valueOf(zScoreVal));
        }
        // Returns the score as well as showing it; the watcher that calls this ignores the return
        // value.
        return zScoreVal;
    }

    private void getMAZ() {
        ZScoreObject zScoreObject = new ZScoreObject();
        // Uses the same age-in-months lookup as WAZ and HAZ, with the MUAC value as the
        // measurement.
        if (currentAge.length() > 0 && isMazRecordAvailable(Integer.parseInt(currentAge), getGender())) {
            mDbOperationOnDS.open();
            zScoreObject = mDbOperationOnDS.getMazDataByMonth(Integer.parseInt(currentAge), getGender());
            mDbOperationOnDS.close();
            double muac = Double.parseDouble(etMuac.getText().toString());
            double zScoreVal = muac / Double.parseDouble(zScoreObject.getmField());
            zScoreVal = Math.pow(zScoreVal, Double.parseDouble(zScoreObject.getlField())) - 1;
            zScoreVal = zScoreVal / (Double.parseDouble(zScoreObject.getlField()) * Double.parseDouble(zScoreObject.getsField()));
            etMAZ.setText(String.valueOf(zScoreVal));
        }
    }

    /**
     * Any relation other than the son string maps to female.
     */
    private String getGender() {
        String strGender = "";
        if (Globals.RELATION.equalsIgnoreCase(getResources().getString(R.string.son))) {
            strGender = getResources().getString(R.string.male);
        } else {
            strGender = getResources().getString(R.string.female);
        }
        return strGender;
    }

    /**
     * Turns years and months into whole months; for example, 1 y 3 m gives 15 and 0 y 7 m gives 7.
     */
    private int getAge(int year, int month) {
        int age = 0;
        if (year > 0) {
            age = (year * 12) + month;
        } else {
            age = month;
        }
        return age;
    }

    private boolean isWAZRecordAvailable(int month, String gender) {
        // Each availability check opens and closes the database on its own, so a z-score update
        // runs two open/close cycles, one for the check and one for the fetch.
        boolean isRecord = false;
        mDbOperationOnDS.open();
        isRecord = mDbOperationOnDS.isWAZRecordAvailable(month, gender);
        mDbOperationOnDS.close();
        return isRecord;
    }

    private boolean isHAZRecordAvailable(int month, String gender) {
        boolean isRecord = false;
        mDbOperationOnDS.open();
        isRecord = mDbOperationOnDS.isHAZRecordAvailable(month, gender);
        mDbOperationOnDS.close();
        return isRecord;
    }

    private boolean isWHZHeightRecordAvailable(double height, String gender) {
        boolean isRecord = false;
        mDbOperationOnDS.open();
        isRecord = mDbOperationOnDS.isWHZHeightRecordAvailable(height, gender);
        mDbOperationOnDS.close();
        return isRecord;
    }

    private boolean isWHZLengthRecordAvailable(double length, String gender) {
        boolean isRecord = false;
        mDbOperationOnDS.open();
        isRecord = mDbOperationOnDS.isWHZLengthRecordAvailable(length, gender);
        mDbOperationOnDS.close();
        return isRecord;
    }

    private boolean isMazRecordAvailable(int month, String gender) {
        boolean isRecord = false;
        mDbOperationOnDS.open();
        isRecord = mDbOperationOnDS.isMazRecordAvailable(month, gender);
        mDbOperationOnDS.close();
        return isRecord;
    }

    /**
     * Mirrors createJsonObject for the local history table, but takes name, registration number
     * and MRN from the form fields and the CNIC from Globals.CNIC. recumbent and standing are
     * stored as booleans rather than strings.
     */
    private void insertDataInChildVitals() {
        Calendar calendar = Calendar.getInstance();
        ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject = new ChildVitalsHistoryChildSubObject();
        childVitalsHistoryChildSubObject.setUser_id(Utils.getUserId(getActivity()));
        childVitalsHistoryChildSubObject.setFacility_id(Utils.getFacilityId(getActivity()));
        if (getMyLocation() != null) {
            childVitalsHistoryChildSubObject.setLat(String.valueOf(getMyLocation().getLatitude()));
            childVitalsHistoryChildSubObject.setLng(String.valueOf(getMyLocation().getLongitude()));
        } else {
            childVitalsHistoryChildSubObject.setLat("");
            childVitalsHistoryChildSubObject.setLng("");
        }
        childVitalsHistoryChildSubObject.setMob_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        childVitalsHistoryChildSubObject.setMob_updated(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        childVitalsHistoryChildSubObject.setChildName(etName.getText().toString());
        childVitalsHistoryChildSubObject.setCnic(Globals.CNIC);
        childVitalsHistoryChildSubObject.setReg_no(etRegAnc.getText().toString());
        childVitalsHistoryChildSubObject.setMrn(etMrn.getText().toString());
        childVitalsHistoryChildSubObject.setBirth_weight(etBirthWeight.getText().toString());
        // Only one of length and height is filled, following the same rule as the payload.
        if (isRecumbent) {
            childVitalsHistoryChildSubObject.setLength(etHeightLength.getText().toString());
            childVitalsHistoryChildSubObject.setHeight("");
            childVitalsHistoryChildSubObject.setRecumbent(isRecumbent);
            childVitalsHistoryChildSubObject.setStanding(false);
        } else {
            childVitalsHistoryChildSubObject.setLength("");
            childVitalsHistoryChildSubObject.setHeight(etHeightLength.getText().toString());
            childVitalsHistoryChildSubObject.setRecumbent(false);
            childVitalsHistoryChildSubObject.setStanding(!isRecumbent);
        }
        childVitalsHistoryChildSubObject.setMuac(etMuac.getText().toString());
        childVitalsHistoryChildSubObject.setBirth_weight(etBirthWeight.getText().toString());
        childVitalsHistoryChildSubObject.setBirth_length(etBirthLength.getText().toString());
        childVitalsHistoryChildSubObject.setBirth_head_cir(etBirthHeadCir.getText().toString());
        childVitalsHistoryChildSubObject.setPulse(etPulse.getText().toString());
        childVitalsHistoryChildSubObject.setTemp(etTemp.getText().toString());
        childVitalsHistoryChildSubObject.setAge(etAge.getText().toString());
        childVitalsHistoryChildSubObject.setWhz(etWHZ.getText().toString());
        childVitalsHistoryChildSubObject.setMaz(etMAZ.getText().toString());
        childVitalsHistoryChildSubObject.setHaz(etHAZ.getText().toString());
        childVitalsHistoryChildSubObject.setWaz(etWAZ.getText().toString());
        childVitalsHistoryChildSubObject.setWaz(etWAZ.getText().toString());
        childVitalsHistoryChildSubObject.setChild_image(Globals.imageChildUrl);
        childVitalsHistoryChildSubObject.setMother_image(Globals.imageMotherUrl);
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInChildVitalTable(childVitalsHistoryChildSubObject);
        mDbOperationOnDS.close();
    }
}
