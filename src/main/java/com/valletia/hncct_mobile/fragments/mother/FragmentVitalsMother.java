/*
 * Collects one antenatal visit's vitals for a mother and saves them locally. initializeData fills
 * the header, identity, age and weight gain from the local database. The text watchers keep one
 * alert string per vital in step with its field, and the picker fields store their last chosen
 * position through onViewClick. Saving runs in a set order: the save click, then isValidate, then
 * isVitalsAlert. If any vital is flagged, the alert dialog opens first, and its OK opens the save
 * confirmation. A positive answer queues a JSON copy in the unsent table and writes a row to the
 * mother vitals table. The fragment registers itself as the activity's back listener and clears
 * that registration before leaving.
 */
package com.valletia.hncct_mobile.fragments.mother;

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
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as listener for view clicks, picker selections, radio changes, dialog
 * buttons and the activity's back press, so all these events land in the methods below.
 */
public class FragmentVitalsMother extends BaseMotherFragment implements BaseFragment.OnViewClickListener,
        RadioGroup.OnCheckedChangeListener, OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener {

    /**
     * The BP, temperature, BSR, FHR, fundal height, albumin and glucose fields open a picker list
     * when clicked, as wired in attachListeners. Weight, height, MUAC, Hb and pulse are read as
     * typed text.
     */
    EditText etWeight, etWtGain, etHeight, etMuac, etHB, etDiastolicBp, etSystolicBp, etPulse, etTemp, etAge, etFHR, etBMI,
            etBSRValue, etFundleHt, etVisitDate, etMrn, etName, etRegAnc, etAlbunium, etGlucose;
    Button btnSave, btnVitalHistory;
    RadioGroup rgBSR, rgUSG;
    /**
     * Last picker position for each list, -1 before any pick. onClick passes it to loadSpinner,
     * and onViewClick updates it by matching the picker's title tag.
     */
    int diastolicId = -1, systolicId = -1, tempId = -1, fhrId = -1, randomId = -1, fastingId = -1,
            fundleId = -1, albuniumId = -1, glucoseId = -1;
    /**
     * Set by the rgUSG radio buttons. When true, isValidate requires FHR, and the value is saved
     * as "usg" both in the JSON and in the row.
     */
    private boolean usg = false;
    /**
     * True means random and false means fasting; this decides whether etBSRValue goes to
     * bsr_random or bsr_fasting. With no radio choice it stays false, so the value is saved as
     * fasting.
     */
    boolean bsr = false;
    int calYear;
    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;
    /**
     * cnicVal is read from the "CNIC" bundle key and handed to the vitals history dialog.
     */
    TextView tvVitalDateTime, tvUserType;
    String cnicVal;
    /**
     * Set in initializeData from the mother table for Globals.MRN_No, where it fills MRN and RegNo
     * when those globals are empty.
     */
    MotherRegObject motherRegObject;

    /**
     * Each string holds the value to show in the vitals alert, or "" when that vital is not
     * flagged. The text watchers write them and addDataToVitalsList reads them, so a field that
     * was never touched stays unflagged.
     */
    String strWeight = "", strMuac = "", strHb = "", strSystolic = "", strDiastolic = "", strPulse = "",
            strTemp = "", strFhr = "", strBsrRandom = "", strBsrFasting = "", albuminStr = "", glucoseStr = "";
    /**
     * The flagged lines from the last isVitalsAlert call, which showVitalsAlert joins into the
     * dialog text.
     */
    ArrayList<String> alertForVitals = new ArrayList<>();

    /**
     * This factory must be used, because initializeData reads the arguments set here.
     */
    public static FragmentVitalsMother getInstance(Bundle bundle, String title, int icon) {
        FragmentVitalsMother fragment = new FragmentVitalsMother();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(icon);
        return fragment;
    }

    /**
     * Binds every view field. attachListeners and initializeData dereference these fields, so they
     * rely on this binding having run.
     */
    @Override
    protected void initializeControls(View view) {

        etWeight = (EditText) view.findViewById(R.id.etWeight);
        etHeight = (EditText) view.findViewById(R.id.etHeight);
        etMuac = (EditText) view.findViewById(R.id.etMuac);
        etHB = (EditText) view.findViewById(R.id.etHb); // Hb
        etDiastolicBp = (EditText) view.findViewById(R.id.etDiastolicBp); //diastolic
        etSystolicBp = (EditText) view.findViewById(R.id.etSystolicBp); //systolic
        etPulse = (EditText) view.findViewById(R.id.etPulse);
        etTemp = (EditText) view.findViewById(R.id.etTemp);
        etAge = (EditText) view.findViewById(R.id.etAge);
        etFHR = (EditText) view.findViewById(R.id.etFhr);
        etBMI = (EditText) view.findViewById(R.id.etBmi);
        etBSRValue = (EditText) view.findViewById(R.id.etBSRValue);
        rgBSR = (RadioGroup) view.findViewById(R.id.rgBSR);
        etFundleHt = (EditText) view.findViewById(R.id.etFundalHt);
        etVisitDate = (EditText) view.findViewById(R.id.etVisitDate);
        etMrn = (EditText) view.findViewById(R.id.etMrn);
        etName = (EditText) view.findViewById(R.id.etName);
        etRegAnc = (EditText) view.findViewById(R.id.etRegAnc);
        btnSave = (Button) view.findViewById(R.id.btnSave);
        btnVitalHistory = (Button) view.findViewById(R.id.btnVitalHistory);
        rgUSG = (RadioGroup) view.findViewById(R.id.rgUSG);
        tvVitalDateTime = (TextView) view.findViewById(R.id.tvDate);
        tvUserType = (TextView) view.findViewById(R.id.tvUserType);
        etAlbunium = (EditText) view.findViewById(R.id.etAlbunium);
        etGlucose = (EditText) view.findViewById(R.id.etGlucose);
        etWtGain = (EditText) view.findViewById(R.id.etWtGain);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_patient_vitals_mother;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * Picker fields and buttons route their clicks to onClick, the two radio groups go to
     * onCheckedChanged, and each text watcher re-evaluates one vital's alert string after every
     * edit.
     */
    @Override
    protected void attachListeners() {
        etDiastolicBp.setOnClickListener(this);
        etSystolicBp.setOnClickListener(this);
        etTemp.setOnClickListener(this);
        etBSRValue.setOnClickListener(this);
        rgBSR.setOnCheckedChangeListener(this);
        etFHR.setOnClickListener(this);
        etFundleHt.setOnClickListener(this);
        rgUSG.setOnCheckedChangeListener(this);
        btnSave.setOnClickListener(this);
        btnVitalHistory.setOnClickListener(this);
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Weight is flagged for the vitals alert only at 110 or above. An empty field, or a
            // lone "." typed first, keeps the previous flag.
            @Override
            public void afterTextChanged(Editable s) {
                // Stays 0 when the field holds no number, in which case the BMI step below is
                // skipped as well.
                double weight = 0;
                if (Utils.hasNumber(etWeight)) {
                    weight = Double.parseDouble(etWeight.getText().toString());
                    if (weight >= 110) {
                        strWeight = etWeight.getText().toString();
                    } else {
                        strWeight = "";
                    }

                }

                // BMI is recalculated whenever both fields hold a number. When the weight field
                // holds none this branch is skipped, so the local weight of 0 is never used.
                if (Utils.hasNumber(etHeight) && Utils.hasNumber(etWeight)) {

                    double height = Double.parseDouble(etHeight.getText().toString());
                    etBMI.setText(new DecimalFormat("##.#####").format(Utils.calculateBMI(height, weight)));
                }

            }
        });

        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the weight watcher, so BMI is refreshed whichever of the two fields is
                // typed last. The "##.#####" pattern prints at most five decimals and drops
                // trailing zeros, so 22.50000 shows as "22.5".
                if (Utils.hasNumber(etHeight) && Utils.hasNumber(etWeight)) {

                    double height = Double.parseDouble(etHeight.getText().toString());
                    double weight = Double.parseDouble(etWeight.getText().toString());
                    etBMI.setText(new DecimalFormat("##.#####").format(Utils.calculateBMI(height, weight)));
                }

            }
        });

        etMuac.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // MUAC is flagged at 12.5 or below: 12.5 is kept for the alert and 12.6 clears it.
                // A field with no number leaves the previous flag unchanged.
                if (Utils.hasNumber(etMuac)) {
                    if (Double.parseDouble(etMuac.getText().toString()) <= 12.5) {

                        strMuac = etMuac.getText().toString();

                    } else {
                        strMuac = "";
                    }
                }
            }
        });

        etSystolicBp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The picked text is flagged only when it equals one of the two string resources
                // compared here, ignoring case. Any other pick clears the flag, and clearing the
                // field leaves it as it was.
                if (etSystolicBp.getText().length() > 0) {
                    if (etSystolicBp.getText().toString().equalsIgnoreCase(getResources().getString(R.string.diastolic_bp_above)) ||
                            etSystolicBp.getText().toString().equalsIgnoreCase(getResources().getString(R.string.diastolic_bp_below))) {

                        strSystolic = etSystolicBp.getText().toString();

                    } else {
                        strSystolic = "";
                    }
                }
            }
        });

        etDiastolicBp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule as the systolic watcher, using the two string resources named here.
                if (etDiastolicBp.getText().length() > 0) {
                    if (etDiastolicBp.getText().toString().equalsIgnoreCase(getResources().getString(R.string.systolic_bp_above)) ||
                            etDiastolicBp.getText().toString().equalsIgnoreCase(getResources().getString(R.string.systolic_bp_below))) {

                        strDiastolic = etDiastolicBp.getText().toString();

                    } else {
                        strDiastolic = "";
                    }
                }
            }
        });

        etHB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Hb is sorted into bands: 9 up to but not including 11 gives the anemia label, 7
                // up to 9 gives moderate, below 7 gives severe, and 11 or more clears the flag.
                // For example, 8.5 stores the moderate label, so the alert line shows that label
                // rather than the number.
                if (Utils.hasNumber(etHB)) {
                    double hbValue = Double.parseDouble(etHB.getText().toString());
                    if (hbValue < 11 && (hbValue >= 9)) {
                        strHb = getResources().getString(R.string.anemia);
                    } else if (hbValue < 9 && (hbValue >= 7)) {
                        strHb = getResources().getString(R.string.moderate);
                    } else if (hbValue < 7) {
                        strHb = getResources().getString(R.string.severe);
                    } else {
                        strHb = "";
                    }
                }
            }
        });

        etPulse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A pulse above 90 is flagged, so 91 is kept and 90 clears the flag.
                if (etPulse.getText().length() > 0) {
                    if (Integer.parseInt(etPulse.getText().toString()) > 90) {

                        strPulse = etPulse.getText().toString();

                    } else {
                        strPulse = "";
                    }
                }
            }
        });

        etTemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the first space-separated token of the picked text is parsed. Values from
                // 97 to 100 inclusive clear the flag, and anything else stores just that token, so
                // a pick beginning "101 " is flagged as "101".
                if (etTemp.getText().length() > 0) {
                    String[] str = etTemp.getText().toString().split(" ");
                    long temp = Long.parseLong(str[0]);
                    if (temp <= 100 && temp >= 97) {
                        strTemp = "";
                    } else {
                        strTemp = str[0];
                    }
                }
            }
        });

        etFHR.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // FHR is flagged only when the text equals the fhr_low or fhr_high resource,
                // ignoring case. Any other pick clears it.
                if (etFHR.getText().length() > 0) {
                    if (etFHR.getText().toString().equalsIgnoreCase(getResources().getString(R.string.fhr_low)) ||
                            etFHR.getText().toString().equalsIgnoreCase(getResources().getString(R.string.fhr_high))) {

                        strFhr = etFHR.getText().toString();

                    } else {
                        strFhr = "";
                    }

                }
            }
        });

        // Albumin and glucose are also picker fields, and both use the same urine_dipstick list in
        // onClick.
        etAlbunium.setOnClickListener(this);
        etGlucose.setOnClickListener(this);
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);

        etAlbunium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Albumin is flagged for urine_value_2, urine_value_3 or urine_value_4. Any other
                // pick, including urine_value_1, clears the flag.
                if (etAlbunium.getText().length() > 0) {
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
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Glucose is flagged only for urine_value_1 or urine_value_4, a different set from
                // albumin even though both share the same list.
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

    /**
     * Name and age are filled only when the bundle carries "CNIC". After that, MRN, registration
     * number and weight gain are filled for every caller, all keyed by Globals.MRN_No.
     */
    @Override
    protected void initializeData() {

        // The label follows Globals.isBenificiery as it stands when the screen opens.
        if (Globals.isBenificiery) {
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        } else {
            tvUserType.setText(getResources().getString(R.string.new_user));
        }

        // A single Calendar feeds both the visit date and the time header, so they show the same
        // moment in two formats.
        Calendar calendar = Calendar.getInstance();
        etVisitDate.setText(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2));

        tvVitalDateTime.setText(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_3));

        // mBundle must be non-null here; it holds the arguments that getInstance set and
        // initializationBundle stored.
        if (mBundle.containsKey("CNIC")) {
            cnicVal = mBundle.getString("CNIC");
            // The mother table takes precedence. The visit table is consulted only when the mother
            // table has no row for this MRN.
            if (!isRecordInMotherTable(Globals.MRN_No)) {
                if (isRecordAvailableInVisitTable(Globals.MRN_No)) {
                    VisitInfoObject visitInfoObject = new VisitInfoObject();
                    mDbOperationOnDS.open();
                    visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
                    mDbOperationOnDS.close();
                    if (visitInfoObject != null) {
                        etName.setText(visitInfoObject.getMotherName());

                        // The DOB is split on "-" and accepted when its first part has one or two
                        // characters, as in "5-3-1990", or four, as in "1990-03-05". The second
                        // and third parts must also be non-empty. A first part of three characters
                        // leaves the age field blank.
                        String dob[] = visitInfoObject.getDob().split("-");

                        if (dob.length > 0) {
                            if (dob[0] != null && (dob[0].length() > 0 && dob[0].length() == 2 ||
                                    dob[0].length() > 0 && dob[0].length() == 1)) {

                                if (dob[1] != null && dob[1].length() > 0 && dob[2] != null && dob[2].length() > 0) {
                                    // The visit row holds no age, so it is worked out from the
                                    // DOB, while the mother-table branch below uses getAge().
                                    setAge(Utils.dateStr(visitInfoObject.getDob()));
                                }
                            } else if (dob[0] != null && dob[0].length() > 0 && dob[0].length() == 4 &&
                                    (dob[1] != null && dob[1].length() > 0 && dob[2] != null && dob[2].length() > 0)) {

                                setAge(Utils.dateStr(visitInfoObject.getDob()));
                            }

                        }
                    }
                }
            } else {
                MotherRegObject motherRegObject = new MotherRegObject();
                mDbOperationOnDS.open();
                motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
                mDbOperationOnDS.close();
                if (motherRegObject != null) {
                    // The first and last names are joined with one space to match the single name
                    // field.
                    etName.setText(motherRegObject.getFirst_name() + " " + motherRegObject.getLast_name());
                    if (motherRegObject.getDob() != null) {

                        // The same DOB shape check only decides whether to show the age; the shown
                        // value is the stored getAge() text.
                        String dob[] = motherRegObject.getDob().split("-");

                        if (dob.length > 0) {

                            if (dob[0] != null && (dob[0].length() > 0 && dob[0].length() == 2 ||
                                    dob[0].length() > 0 && dob[0].length() == 1)) {

                                if (dob[1] != null && dob[1].length() > 0 && dob[2] != null && dob[2].length() > 0) {
                                    etAge.setText(motherRegObject.getAge());
                                }

                            } else if (dob[0] != null && dob[0].length() > 0 && dob[0].length() == 4 &&
                                    (dob[1] != null && dob[1].length() > 0 && dob[2] != null && dob[2].length() > 0)) {

                                etAge.setText(motherRegObject.getAge());
                            }


                        }
                    }
                }
            }
        }
        // This lookup runs whichever branch ran above. It fills Globals.MRN_No and Globals.RegNo
        // only when they are empty, so values already set elsewhere are kept.
        mDbOperationOnDS.open();
        motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);

        if (Globals.MRN_No.length() < 1 && motherRegObject.getMrn() != null) {
            Globals.MRN_No = motherRegObject.getMrn();
        }

        if (Globals.RegNo.length() < 1 && motherRegObject.getReg_no() != null) {
            Globals.RegNo = motherRegObject.getReg_no();
        }
        mDbOperationOnDS.close();
        // The screen shows the globals after the fill-in, which are the same values
        // insertVitalsInDb later saves.
        etMrn.setText(Globals.MRN_No);
        etRegAnc.setText(Globals.RegNo);


        // The weight gain comes from the full stored history for this MRN, computed by setWtGain.
        mDbOperationOnDS.open();
        ArrayList<PatientVitalsMotherObject> patientVitalsMotherObjectArrayList = new ArrayList<>();
        patientVitalsMotherObjectArrayList = mDbOperationOnDS.getMotherVitalsHistory(Globals.MRN_No);
        mDbOperationOnDS.close();
        etWtGain.setText(setWtGain(patientVitalsMotherObjectArrayList));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is restored when returning from another screen.
        setNavigationTitle(getResources().getString(R.string.vitals));
    }


    /**
     * Each picker is opened with a title string, its list and its last position. The same title
     * comes back as the tag in onViewClick, so a title and its matching tag branch must change
     * together.
     */
    @Override
    public void onClick(View v) {
        if (v == etDiastolicBp) {
            loadSpinner(getResources().getString(R.string.diastolic),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.diastolic_range))),
                    etDiastolicBp, diastolicId, this);
        } else if (v == etSystolicBp) {
            loadSpinner(getResources().getString(R.string.systolic),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.systolic_Range))),
                    etSystolicBp, systolicId, this);
        } else if (v == etTemp) {
            loadSpinner(getResources().getString(R.string.temperature),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.temp_array))),
                    etTemp, tempId, this);
        } else if (v == etBSRValue) {
            // The BSR picker serves both the fasting and random modes with one list and one stored
            // position.
            loadSpinner(getResources().getString(R.string.bsr),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.bsr_values))),
                    etBSRValue, randomId, this);
        } else if (v == etFHR) {
            loadSpinner(getResources().getString(R.string.fhr),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.fhr_range))),
                    etFHR, fhrId, this);
        } else if (v == etFundleHt) {
            loadSpinner(getResources().getString(R.string.fundal_ht),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.fundle_ht_array))),
                    etFundleHt, fundleId, this);
        } else if (v == btnSave) {
            // The order matters: invalid fields stop the save first, and only valid input is
            // checked for alert values.
            if (isValidate()) {
                if (isVitalsAlert()) {
                    // The alert's OK returns with VITALS_ALERT_CODE, which opens the same save
                    // confirmation. Flagged vitals therefore add one dialog before the save but
                    // never block it.
                    showVitalsAlert();
                } else {
                    // The save itself runs in onDialogPositiveButtonClick, whose last branch
                    // handles any code other than the two named ones.
                    loadCustomDialog(getResources().getString(R.string.save_rec), this,
                            1);
                }
            }
        } else if (v == btnVitalHistory) {

            // The history is read from the local database, not from the server.
            mDbOperationOnDS.open();
            ArrayList<PatientVitalsMotherObject> patientVitalsMotherObjectArrayList = new ArrayList<>();
            patientVitalsMotherObjectArrayList = mDbOperationOnDS.getMotherVitalsHistory(Globals.MRN_No);
            mDbOperationOnDS.close();
            // The dialog header shows the name initializeData put on the screen.
            if (patientVitalsMotherObjectArrayList.size() > 0) {
                MotherVitalHistoryCustomDialog historyData = new MotherVitalHistoryCustomDialog(getResources().getString(R.string.vital_history),
                        getResources().getString(R.string.save_reg_form), getResources().getString(R.string.yes),
                        getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {

                    @Override
                    public void onDialogPositiveButtonClick(int requestCode) {

                    }

                    @Override
                    public void onDialogNegativeButtonClick(int requestCode) {

                    }
                }, cnicVal, patientVitalsMotherObjectArrayList, etName.getText().toString());
                historyData.show(getFragmentManager(), "Alert");

            } else {
                // An empty history shows a "no record" message instead of an empty dialog.
                Dialogs.showDialog(getResources().getString(R.string.no_record_available), getResources().getString(R.string.app_name), getActivity(),
                        true, false, getResources().getString(R.string.ok), "", false);
            }

        } else if (v == etAlbunium) {
            loadSpinner(getResources().getString(R.string.albunium),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.urine_dipstick))),
                    etAlbunium, albuniumId, this);
        } else if (v == etGlucose) {
            loadSpinner(getResources().getString(R.string.glucose),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.urine_dipstick))),
                    etGlucose, glucoseId, this);
        } else {
            // Any view not handled here is passed to the base fragment.
            super.onClick(v);
        }

    }

    /**
     * Stores the chosen position under the picker whose title matches the tag, ignoring case.
     * Unknown tags are ignored.
     */
    @Override
    public void onViewClick(String tag, int position) {
        if (tag.equalsIgnoreCase(getResources().getString(R.string.fundal_ht))) {
            fundleId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.temperature))) {
            tempId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.diastolic))) {
            diastolicId = position;
        }else if (tag.equalsIgnoreCase(getResources().getString(R.string.systolic))) {
            systolicId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.fhr))) {
            fhrId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.bsr))) {
            randomId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.albunium))) {
            albuniumId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.glucose))) {
            glucoseId = position;
        }
    }

    /**
     * Opens the database only for this check and closes it before returning.
     */
    private boolean isRecordInMotherTable(String mrn) {
        mDbOperationOnDS.open();
        boolean isRecord = mDbOperationOnDS.isRecordAvailableInRegMotherTable(mrn);
        mDbOperationOnDS.close();
        return isRecord;
    }

    /**
     * Same open, query, close pattern as the mother-table check, against the visit info table.
     */
    private boolean isRecordAvailableInVisitTable(String mrn) {
        mDbOperationOnDS.open();
        boolean isRecord = mDbOperationOnDS.isRecordAvailableInVisitInfoTable(mrn);
        mDbOperationOnDS.close();
        return isRecord;
    }

    private void insertData(int noOfRecords) {
    }

    /**
     * Every check runs instead of stopping at the first failure, so all empty fields are marked at
     * once. FHR is required only when USG is "yes", and pulse and fundal height are never
     * required. Weight and height must be numbers, as the weight gain and BMI are worked out from
     * the stored ones.
     */
    private boolean isValidate() {
        // Set true by any failed check. The method returns its inverse, so true means every
        // required field passed.
        boolean flag = false;

        // Weight and height must parse as numbers, while the remaining fields only need to be
        // non-empty.
        if (!Utils.hasNumber(etWeight)) {
            flag = true;
            setError(etWeight, getResources().getString(R.string.please_enter_weight));
        }

        if (!Utils.hasNumber(etHeight)) {
            flag = true;
            setError(etHeight, getResources().getString(R.string.please_enter_height));
        }

        if (TextUtils.isEmpty(etDiastolicBp.getText().toString())) {
            flag = true;
            setError(etDiastolicBp, getResources().getString(R.string.please_enter_diastolic));
        }

        if (TextUtils.isEmpty(etSystolicBp.getText().toString())) {
            flag = true;
            setError(etSystolicBp, getResources().getString(R.string.please_enter_systolic));
        }

        if (TextUtils.isEmpty(etTemp.getText().toString())) {
            flag = true;
            setError(etTemp, getResources().getString(R.string.please_enter_temp));
        }

        if (TextUtils.isEmpty(etBSRValue.getText().toString())) {
            flag = true;
            setError(etBSRValue, getResources().getString(R.string.please_enter_bsr_random));
        }

        if (TextUtils.isEmpty(etHB.getText().toString())) {
            flag = true;
            setError(etHB, getResources().getString(R.string.please_enter_hb));
        }

        if (TextUtils.isEmpty(etMuac.getText().toString())) {
            flag = true;
            setError(etMuac, getResources().getString(R.string.please_enter_muac));
        }
        // FHR is required only while the USG "yes" button is checked.
        if (usg) {
            if (TextUtils.isEmpty(etFHR.getText().toString())) {
                flag = true;
                setError(etFHR, getResources().getString(R.string.please_enter_fhr));
            }
        }

        if (TextUtils.isEmpty(etAlbunium.getText().toString())) {
            setError(etAlbunium, getResources().getString(R.string.enter_albumin));
            flag = true;
        }

        if (TextUtils.isEmpty(etGlucose.getText().toString())) {
            setError(etGlucose, getResources().getString(R.string.enter_glucose));
            flag = true;
        }

        return !flag;
    }

    /**
     * Both radio groups share this handler; the checked button's id alone decides which flag
     * changes.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        switch (id) {
            case R.id.rbYes:
                usg = true;
                etFHR.setEnabled(true);
                break;
            case R.id.rbNo:
                usg = false;
                // Disabling FHR keeps any text already entered, and that text is still saved.
                etFHR.setEnabled(false);
                break;
            case R.id.rbtBSRFasting:
                bsr = false;
                break;
            case R.id.rbtBSRRandom:
                bsr = true;
                break;
        }
    }

    /**
     * The outer object carries user, facility, location, identity fields from the visit row, and
     * timestamps. The nested "mother_vitals" object carries the screen values. A JSONException is
     * caught and logged, so the caller gets whatever keys were added before it.
     */
    private JSONObject createJsonObject(VisitInfoObject visitInfoObject) {

        JSONObject mainJsonObject = new JSONObject();
        JSONObject subJsonObject = new JSONObject();
        try {
            mainJsonObject.put("user_id", Utils.getUserId(getActivity()));
            mainJsonObject.put("facility_id", Utils.getFacilityId(getActivity()));

            // Without a known location, lat and lng are sent as empty strings instead of being
            // left out.
            if (getMyLocation() != null) {
                mainJsonObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                mainJsonObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                mainJsonObject.put("lat", "");
                mainJsonObject.put("lng", "");
            }

            mainJsonObject.put("mrn", visitInfoObject.getMrn_no());
            mainJsonObject.put("cnic", visitInfoObject.getCnic());
            // The name is split on single spaces and only the first two words are used, so "A B C"
            // gives first "A" and last "B". A name with no second word sends no last_name.
            String[] name = visitInfoObject.getMotherName().split(" ");
            if (name[0] != null && name[0].length() > 0) {
                mainJsonObject.put("first_name", name[0]);
            }
            if (name.length > 1) {
                if (name[1] != null && name[1].length() > 0) {
                    mainJsonObject.put("last_name", name[1]);
                }
            }
            mainJsonObject.put("relation", visitInfoObject.getRelation());
            mainJsonObject.put("is_benificiary", visitInfoObject.getIsBeneficiary());
            mainJsonObject.put("father_name", visitInfoObject.getFather_name());
            mainJsonObject.put("father_cnic", visitInfoObject.getFather_cnic());
            mainJsonObject.put("reg_no", visitInfoObject.getReg_no());
            mainJsonObject.put("contact_no", visitInfoObject.getContact_no());
            // One Calendar stamps date_created, date_modified and vital_time_stamp, so all three
            // match.
            Calendar calendar = Calendar.getInstance();
            mainJsonObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            mainJsonObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            subJsonObject.put("vital_time_stamp", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            subJsonObject.put("weight", etWeight.getText().toString());
            subJsonObject.put("height", etHeight.getText().toString());
            subJsonObject.put("muac", etMuac.getText().toString());
            subJsonObject.put("hb", etHB.getText().toString());
            subJsonObject.put("diastolic_bp", etDiastolicBp.getText().toString());
            subJsonObject.put("systolic_bp", etSystolicBp.getText().toString());
            subJsonObject.put("pulse", etPulse.getText().toString());
            subJsonObject.put("temp", etTemp.getText().toString());
            subJsonObject.put("age", etAge.getText().toString());
            subJsonObject.put("fhr", etFHR.getText().toString());
            subJsonObject.put("bmi", etBMI.getText().toString());
            // Exactly one of the two BSR keys carries the value and the other is sent empty,
            // following the bsr flag.
            if (bsr) {
                subJsonObject.put("bsr_random", etBSRValue.getText().toString());
                subJsonObject.put("bsr_fasting", "");
            } else {
                subJsonObject.put("bsr_random", "");
                subJsonObject.put("bsr_fasting", etBSRValue.getText().toString());
            }
            subJsonObject.put(Globals.Params.MOTHER_IMAGE, Globals.imageUrl);
            subJsonObject.put("fundal_ht", etFundleHt.getText().toString());
            // usg is sent as a JSON boolean, while the other vitals are sent as strings.
            subJsonObject.put("usg", usg);
            subJsonObject.put("albunium", etAlbunium.getText().toString());
            subJsonObject.put("glucose", etGlucose.getText().toString());
            subJsonObject.put("wt_gain", etWtGain.getText().toString());
            mainJsonObject.put("mother_vitals", subJsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(Globals.TAG + "Json", mainJsonObject.toString());
        return mainJsonObject;
    }

    /**
     * A response starting with "<" is shown as is, and one containing "failed" shows the offline
     * message. Otherwise the request code chooses between the save reply and the history reply.
     */
    @Override
    public void onPostExecution(String result, int requestCode) {
        if (result != null && result.length() > 0) {
            if (result.startsWith("<")) {
                Dialogs.showDialog(result, getString(R.string.app_name), getActivity(), true, false,
                        getString(R.string.ok), "", false);
            } else {
                if (result.contains("failed")) {
                    Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true,
                            false, getString(R.string.ok), "", false);

                } else if (requestCode == Globals.RequestCodes.POST_MOTHER_VITALS) {
                    // The server message is shown, and its OK returns with BACK_TO_DASH_BOARD,
                    // which leaves this screen.
                    Gson gson = new Gson();
                    MessageMainObject messageMainObject = gson.fromJson(result, MessageMainObject.class);
                    if (messageMainObject != null) {
                        Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(), getResources().getString(R.string.ok)
                                , this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                    }
                    Log.d(Globals.TAG, result);
                } else if (requestCode == 118) {
                    Gson gson = new Gson();
                    MessageMainObject messageMainObject = gson.fromJson(result, MessageMainObject.class);
                    if (messageMainObject != null) {
                        if (messageMainObject.isStatus()) {
                            PateintVitalsMainObject patientVitalsMainObject = new Gson().fromJson(result, PateintVitalsMainObject.class);
                            // A history with no entries shows nothing at all.
                            if (patientVitalsMainObject.getMother_vitals().size() > 0) {
                                patientVitalsMainObject.setMotherName(etName.getText().toString());
                                MotherVitalHistoryCustomDialog historyData = new MotherVitalHistoryCustomDialog(getResources().getString(R.string.vital_history),
                                        getResources().getString(R.string.save_reg_form), getResources().getString(R.string.yes),
                                        getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {

                                    @Override
                                    public void onDialogPositiveButtonClick(int requestCode) {

                                    }

                                    @Override
                                    public void onDialogNegativeButtonClick(int requestCode) {

                                    }
                                }, cnicVal, patientVitalsMainObject.getMother_vitals(), patientVitalsMainObject.getMotherName());
                                historyData.show(getFragmentManager(), "Alert");
                            }
                        } else {
                            Dialogs.showDialog(messageMainObject.getMessage(), getString(R.string.app_name), getActivity(), true, false,
                                    getString(R.string.ok), "", false);
                        }
                    }
                }
            }


        }
    }

    /**
     * BACK_TO_DASH_BOARD leaves the screen, VITALS_ALERT_CODE moves on to the save confirmation,
     * and any other code performs the save.
     */
    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        if (requestCode == Globals.RequestCodes.BACK_TO_DASH_BOARD) {
            ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
            getActivity().onBackPressed();

        } else if (requestCode == Globals.RequestCodes.VITALS_ALERT_CODE) {

            loadCustomDialog(getResources().getString(R.string.save_rec), this,
                    1);
        } else {

            // The queue id is read from stored preferences and saved as id + 1 only after a
            // successful insert. For example, 7 is used now and 8 is stored for the next record,
            // while a failed insert reuses 7.
            int id = Utils.getUnSentRecordId(getActivity());
            String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.MOTHER_VITAL;
            mDbOperationOnDS.open();
            VisitInfoObject visitInfoObject = new VisitInfoObject();
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
            // The queued JSON is built from the visit-info row for Globals.MRN_No, and
            // insertVitalsInDb below stores the row under the same MRN.
            if (mDbOperationOnDS.insertRecordInUnsentTable(id, url, createJsonObject(visitInfoObject)) > -1) {
                Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully), getResources().getString(R.string.ok)
                        , this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                Utils.saveUnSentRecordId((id + 1), getActivity());
                mDbOperationOnDS.close();
            }

            // Runs whether or not the queue insert succeeded, and opens and closes the database by
            // itself.
            insertVitalsInDb();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    /**
     * Unregisters first, then hands the back press to the activity.
     */
    @Override
    public void onBackPressed() {
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
        getActivity().onBackPressed();
    }

    /**
     * Builds the local vitals row from the CNIC, MRN and registration globals plus the screen
     * values. It uses the same BSR split and weight-gain text as the JSON.
     */
    private void insertVitalsInDb() {
        PatientVitalsMotherObject patientVitalsMotherObject = new PatientVitalsMotherObject();
        patientVitalsMotherObject.setUser_id(Utils.getUserId(getActivity()));
        patientVitalsMotherObject.setFacility_id(Utils.getFacilityId(getActivity()));

        // Missing location is stored as empty strings, matching the JSON.
        if (getMyLocation() != null) {
            patientVitalsMotherObject.setLat(String.valueOf(getMyLocation().getLatitude()));
            patientVitalsMotherObject.setLng(String.valueOf(getMyLocation().getLongitude()));
        } else {
            patientVitalsMotherObject.setLat("");
            patientVitalsMotherObject.setLng("");
        }
        Calendar calendar = Calendar.getInstance();
        patientVitalsMotherObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        patientVitalsMotherObject.setDate_modified(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        // The CNIC comes from Globals.CNIC, not from the cnicVal read from the bundle.
        patientVitalsMotherObject.setCnic(Globals.CNIC);
        patientVitalsMotherObject.setMrn(Globals.MRN_No);
        patientVitalsMotherObject.setReg_no(Globals.RegNo);
        patientVitalsMotherObject.setHeight(etHeight.getText().toString());
        patientVitalsMotherObject.setWeight(etWeight.getText().toString());
        patientVitalsMotherObject.setMuac(etMuac.getText().toString());
        patientVitalsMotherObject.setHb(etHB.getText().toString());
        patientVitalsMotherObject.setSystolic_bp(etSystolicBp.getText().toString());
        patientVitalsMotherObject.setDiastolic_bp(etDiastolicBp.getText().toString());
        patientVitalsMotherObject.setPulse(etPulse.getText().toString());
        patientVitalsMotherObject.setTemp(etTemp.getText().toString());
        patientVitalsMotherObject.setAge(etAge.getText().toString());
        patientVitalsMotherObject.setFhr(etFHR.getText().toString());
        patientVitalsMotherObject.setBmi(etBMI.getText().toString());
        if (bsr) {
            patientVitalsMotherObject.setBsr_random(etBSRValue.getText().toString());
            patientVitalsMotherObject.setBsr_fasting("");
        } else {
            patientVitalsMotherObject.setBsr_random("");
            patientVitalsMotherObject.setBsr_fasting(etBSRValue.getText().toString());
        }
        patientVitalsMotherObject.setMother_image(Globals.imageUrl);
        patientVitalsMotherObject.setFundal_ht(etFundleHt.getText().toString());
        patientVitalsMotherObject.setUsg(usg);
        patientVitalsMotherObject.setWeight_gain(etWtGain.getText().toString());
        patientVitalsMotherObject.setAlbunium(etAlbunium.getText().toString());
        patientVitalsMotherObject.setGlucose(etGlucose.getText().toString());

        // The database is opened only for this insert and closed right after.
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInMotherVitalsTable(patientVitalsMotherObject);
        mDbOperationOnDS.close();
    }

    /**
     * Builds "label:value" lines in a fixed order for each flagged vital. For example, a weight of
     * 112 gives the weight label, a colon and "112". The list is empty when nothing is flagged.
     */
    private ArrayList<String> addDataToVitalsList() {
        ArrayList<String> alertVitals = new ArrayList<>();
        if (strWeight.length() > 0) {
            alertVitals.add(getResources().getString(R.string.weight) + ":" + strWeight);
        }
        if (strMuac.length() > 0) {
            alertVitals.add(getResources().getString(R.string.muac) + ":" + strMuac);
        }
        if (strHb.length() > 0) {
            alertVitals.add(getResources().getString(R.string.hb) + ":" + strHb);
        }
        if (strSystolic.length() > 0) {
            alertVitals.add(getResources().getString(R.string.systolic) + ":" + strSystolic);
        }
        if (strDiastolic.length() > 0) {
            alertVitals.add(getResources().getString(R.string.diastolic) + ":" + strDiastolic);
        }
        if (strPulse.length() > 0) {
            alertVitals.add(getResources().getString(R.string.pulse) + ":" + strPulse);
        }
        if (strTemp.length() > 0) {
            alertVitals.add(getResources().getString(R.string.temp) + ":" + strTemp);
        }
        if (strFhr.length() > 0) {
            alertVitals.add(getResources().getString(R.string.fhr) + ":" + strFhr);
        }

        if (albuminStr.length() > 0) {
            alertVitals.add(getResources().getString(R.string.albunium_1) + ":" + albuminStr);
        }

        if (glucoseStr.length() > 0) {
            alertVitals.add(getResources().getString(R.string.glucose_1) + ":" + glucoseStr);
        }

        return alertVitals;
    }

    /**
     * alertForVitals is rebuilt from the values the screen holds now.
     */
    private boolean isVitalsAlert() {
        alertForVitals = addDataToVitalsList();

        return alertForVitals.size() > 0;

    }

    /**
     * Puts each flagged line on its own line and ends with the referral text, so two flags give
     * three lines. The title comes from the alert string.
     */
    private void showVitalsAlert() {
        String alert = "";
        if (alertForVitals.size() > 0) {
            for (String str : alertForVitals) {
                alert += str + "\n";
            }
        }
        alert += getResources().getString(R.string.please_refer_to_dhq_thq);
        // The OK button reports VITALS_ALERT_CODE back to onDialogPositiveButtonClick.
        Dialogs.showPositiveAlert(getActivity(), alert, getResources().getString(R.string.ok),
                this, Globals.RequestCodes.VITALS_ALERT_CODE, getResources().getString(R.string.alert));
    }

    /**
     * Derives the weight-gain field from the stored vitals history: "0" with no history or one
     * visit, otherwise the last weight minus the second-last, so a history ending 60 then 61.5
     * gives "1.5".
     */
    private String setWtGain(ArrayList<PatientVitalsMotherObject> motherVitalsData) {
        String s = "";
        if (motherVitalsData.size() == 0) {
            s = "0";
        } else if (motherVitalsData.size() == 1) {
            s = "0";
        } else if (motherVitalsData.size() > 1) {
            // Weights are parsed from the stored strings, and the list order decides which entries
            // count as the last and second-last. A drop from 62 to 60.5 gives "-1.5".
            double wtGainCurr = Double.parseDouble(motherVitalsData.get(motherVitalsData.size() - 1).getWeight());
            double wtGainPrev = Double.parseDouble(motherVitalsData.get(motherVitalsData.size() - 2).getWeight());
            s = new DecimalFormat("##.#####").format(wtGainCurr - wtGainPrev);
        }

        return s;


    }

    /**
     * Shows the time from the DOB to today as years, months and days. Both dates are parsed with
     * DOB_FORMAT_5, so the dob passed in must use that format.
     */
    private void setAge(String dob) {

        Date currentDayDate, selectedDate;
        currentDayDate = Utils.getDateFromString(Utils.currentDateCalculation(), Globals.DOB_FORMAT_5);
        selectedDate = Utils.getDateFromString(dob, Globals.DOB_FORMAT_5);

        Calendar sDate = Calendar.getInstance();
        sDate.setTime(selectedDate);
        Calendar eDate = Calendar.getInstance();
        eDate.setTime(currentDayDate);

        DateTime strDate = new DateTime(sDate);

        DateTime endDate = new DateTime(eDate);

        // The year-month-day period type keeps years and months whole instead of counting total
        // days. A span of 25 years, 2 months and 3 days prints "25 y 2 m 3 d".
        Period period = new Period(strDate, endDate, PeriodType.yearMonthDayTime());

        String yearVal = String.valueOf(period.getYears());
        String MonthsVal = String.valueOf(period.getMonths());
        String DaysVal = String.valueOf(period.getDays());
        etAge.setText(yearVal + " y " + MonthsVal + " m " + DaysVal + " d");
    }


}
