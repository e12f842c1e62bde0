/*
 * Drives a mother's medical-history form: it fills identity fields from the visit or registration
 * record, restores earlier medical and obstetric history from the local database, and derives EDD,
 * trimester and gestational week from the chosen LMP. The record is picked by the MRN, CNIC and
 * registration number held in Globals. Obstetric entries are written to their table as each is
 * added and reloaded into the list that the save reads. Saving queues a JSON payload in the unsent
 * table under an incrementing id and then writes the local history tables. "Pregnant again"
 * collects credentials, logs a case reset, deletes the mother's records and queues that reset too.
 * Each database use is wrapped in its own open and close on mDbOperationOnDS.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.adapters.ObstatricMedicalHistoryAdapter;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListenerWithString;
import com.valletia.hncct_mobile.model_entities.CaseResetObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.MotherPastMedicalHistoryObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.PastObstatricHistoryObject;
import com.valletia.hncct_mobile.model_entities.PastObstatricHistoryResponseObject;
import com.valletia.hncct_mobile.model_entities.PateintHistoryMainObject;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;
import com.valletia.hncct_mobile.widgets.CustomDialogWithInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMedicalExaminationMother extends BaseMotherFragment implements BaseFragment.OnViewClickListener, CompoundButton.OnCheckedChangeListener, ObstatricMedicalHistoryAdapter.OnViewClickListener, OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener, OnDialogButtonClickListenerWithString {

    /**
     * Kept by initializationBundle; initializeData only checks whether it has a "CNIC" key, and
     * the CNIC value itself comes from Globals.
     */
    private Bundle mBundle;
    EditText etPara,
            etGravida,
            etAbortion,
            etEDD,
            etName,
            etAge,
            etGAge,
            etVisitDate,
            etLMP,
            etReg,
            etTrimester,
            etAnyOther,
            etYears,
            etOutcomes,
            etModeOfDelivery,
            etLoginPassword,
            etLoginUserName;
    Button btnSave, btnViewHistory, btnAddObstatricHistory, btnPregnantAgain;
    CheckBox rbDiabetesMelutus, rbHeartDisease, rbHypertension, rbAsthma, rbEpilespsy, rbDrugAllergy, rbTuberculosis, rbHepatitis, rbPregnancy, rbNatal, rbPostNatal;

    TextView tvUserType;
    ObstatricMedicalHistoryAdapter obstatricMedicalHistoryAdapter;
    RecyclerView rvObstatricHistory;

    /**
     * Months added to the LMP when the EDD is computed in showEDDnTrimester.
     */
    int eddValue = 9;
    int id;
    /**
     * Spinner positions for the five pick-list fields, where -1 means nothing is chosen. Each one
     * is passed to loadSpinner and updated by onViewClick, and the outcome and mode positions go
     * back to -1 when the obstetric inputs are cleared.
     */
    private int paraId = -1, gravidaId = -1, abortionId = -1, outcomesId = -1, modeId = -1;
    /**
     * Last LMP built by showEDDnTrimester as day-MM-year. It is overwritten before the future-date
     * check, so it also holds a date that was then rejected.
     */
    private StringBuilder dateString;

    /**
     * Today's date as day-MM-year, set by dateCalculation. It must be set before showEDDnTrimester
     * runs, because that method parses it as the comparison date.
     */
    private String currentDate;
    /**
     * Captured when the fragment is created and never moved afterwards, so the LMP picker always
     * opens on that date.
     */
    Calendar myCalendar = Calendar.getInstance();

    MotherRegObject motherRegObject;
    /**
     * Mirrors of the checkboxes, written only by onCheckedChanged. They are what gets saved and
     * sent, so a box changed while this listener is detached is not reflected here.
     */
    boolean DiabetesMelutus = false, HeartDisease = false, Hypertension = false, Asthma = false, Epilespsy = false, DrugAllergy = false, Tuberculosis = false, Hepatitis = false, Pregnancy = false, Natal = false, PostNatal = false;

    /**
     * Replaced, not appended to, on every loadPastObstatricHistoryData call, so it always holds
     * exactly what the table held for the MRN at the last reload.
     */
    ArrayList<PastObstatricHistoryObject> pastObstatricHistoryObjects = new ArrayList<>();

    /**
     * pastObstetricHistory holds the mode of delivery of a matching "C.Section" entry, or "" when
     * none matched. The save path shows the referral alert only when its length is above 1.
     */
    String cnicVal, pastObstetricHistory = "";

    private int motherValue;

    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // DatePicker reports months from zero, so one is added to give the calendar
                    // month that showEDDnTrimester expects.
                    showEDDnTrimester(year, monthOfYear + 1, dayOfMonth);
                }
            };


    /**
     * initializeData reads the bundle set here as this instance's arguments.
     */
    public static FragmentMedicalExaminationMother getInstance(Bundle bundle, String title, int fragmentIconId) {
        FragmentMedicalExaminationMother fragment = new FragmentMedicalExaminationMother();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(fragmentIconId);
        return fragment;
    }

    @Override
    protected void initializeControls(View rootView) {
        // Binds every view this fragment reads or writes. The obstetric list stays hidden until
        // loadPastObstatricHistoryData finds at least one record.
        etVisitDate = (EditText) rootView.findViewById(R.id.etVisitDate);
        etName = (EditText) rootView.findViewById(R.id.etName);
        etReg = (EditText) rootView.findViewById(R.id.etRegAnc);
        etAge = (EditText) rootView.findViewById(R.id.etAge);
        etGravida = (EditText) rootView.findViewById(R.id.etGravida);
        etPara = (EditText) rootView.findViewById(R.id.etPara);
        etAbortion = (EditText) rootView.findViewById(R.id.etAbortion);
        etLMP = (EditText) rootView.findViewById(R.id.etLmp);
        etEDD = (EditText) rootView.findViewById(R.id.etEdd);
        etTrimester = (EditText) rootView.findViewById(R.id.etTrimester);

        btnSave = (Button) rootView.findViewById(R.id.btnSave);
        btnViewHistory = (Button) rootView.findViewById(R.id.btnViewHistory);
        tvUserType = (TextView) rootView.findViewById(R.id.tvUserType);

        rbDiabetesMelutus = (CheckBox) rootView.findViewById(R.id.rbDiabetesMelutus);

        rbHeartDisease = (CheckBox) rootView.findViewById(R.id.rbHeartDisease);
        rbHypertension = (CheckBox) rootView.findViewById(R.id.rbHypertension);
        rbAsthma = (CheckBox) rootView.findViewById(R.id.rbAsthma);
        rbEpilespsy = (CheckBox) rootView.findViewById(R.id.rbEpilespsy);
        rbDrugAllergy = (CheckBox) rootView.findViewById(R.id.rbDrugAllergy);
        rbTuberculosis = (CheckBox) rootView.findViewById(R.id.rbTuberculosis);
        rbHepatitis = (CheckBox) rootView.findViewById(R.id.rbHepatitis);

        rbPregnancy = (CheckBox) rootView.findViewById(R.id.rbPregnancy);
        rbNatal = (CheckBox) rootView.findViewById(R.id.rbNatal);
        rbPostNatal = (CheckBox) rootView.findViewById(R.id.rbPostNatal);
        etAnyOther = (EditText) rootView.findViewById(R.id.etAnyOther);

        etYears = (EditText) rootView.findViewById(R.id.etYears);
        etOutcomes = (EditText) rootView.findViewById(R.id.etOutcomes);
        etGAge = (EditText) rootView.findViewById(R.id.etGAge);
        btnPregnantAgain = (Button) rootView.findViewById(R.id.btnPregnantAgain);

        etModeOfDelivery = (EditText) rootView.findViewById(R.id.etModeOfDelivery);
        btnAddObstatricHistory = (Button) rootView.findViewById(R.id.btnAddObstatricHistory);
        rvObstatricHistory = (RecyclerView) rootView.findViewById(R.id.rvObstatricHistory);
        rvObstatricHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvObstatricHistory.setVisibility(View.GONE);

    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_patient_history_mother;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected void attachListeners() {
        // Gravida, para, abortion, outcome and mode fields open pick lists instead of taking typed
        // input, and the LMP field opens a date picker. All of these routes go through onClick.
        etGravida.setOnClickListener(this);
        etPara.setOnClickListener(this);
        etAbortion.setOnClickListener(this);
        etLMP.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnViewHistory.setOnClickListener(this);

        rbDiabetesMelutus.setOnCheckedChangeListener(this);
        rbHeartDisease.setOnCheckedChangeListener(this);
        rbHypertension.setOnCheckedChangeListener(this);
        rbAsthma.setOnCheckedChangeListener(this);
        rbEpilespsy.setOnCheckedChangeListener(this);
        rbDrugAllergy.setOnCheckedChangeListener(this);
        rbTuberculosis.setOnCheckedChangeListener(this);
        rbHepatitis.setOnCheckedChangeListener(this);
        rbPregnancy.setOnCheckedChangeListener(this);
        rbNatal.setOnCheckedChangeListener(this);
        rbPostNatal.setOnCheckedChangeListener(this);

        etOutcomes.setOnClickListener(this);
        etModeOfDelivery.setOnClickListener(this);
        btnAddObstatricHistory.setOnClickListener(this);
        btnPregnantAgain.setOnClickListener(this);

        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);

    }

    @Override
    protected void initializeData() {

        // The view-history button is hidden whenever the form loads.
        btnViewHistory.setVisibility(View.GONE);

        mDbOperationOnDS.open();
        // This local variable is separate from the motherRegObject field, which onClick and
        // onPostExecution refill on their own.
        MotherRegObject motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
        mDbOperationOnDS.close();

        final Calendar calendar = Calendar.getInstance();
        etVisitDate.setText(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2));

        if (Globals.isBenificiery) {
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        } else tvUserType.setText(getResources().getString(R.string.new_user));

        // currentDate must be set here, ahead of loadMotherMedicalInfo, because that method can
        // call showEDDnTrimester, which compares against it.
        dateCalculation();



        // Identity fields are filled only when the bundle carries the "CNIC" key. Visit info is
        // preferred when no mother registration exists, and gestational age is derived only on the
        // two paths that have no registration record.
        if (mBundle.containsKey("CNIC")) {
            cnicVal = Globals.CNIC;
            if (!isRecordInMotherTable(Globals.MRN_No)) {
                if (isRecordAvailableInVisitTable(Globals.MRN_No)) {
                    VisitInfoObject visitInfoObject = new VisitInfoObject();

                    mDbOperationOnDS.open();
                    visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
                    mDbOperationOnDS.close();

                    if (visitInfoObject != null) {
                        etName.setText(visitInfoObject.getMotherName());
                        // The age field receives the visit record's getDob value as it stands,
                        // without any conversion.
                        etAge.setText(visitInfoObject.getDob());
                        etGAge.setText(getPregnancyWeek(visitInfoObject.getLmp()));
                    }

                } else {
                    if (motherRegObject != null) {
                        etName.setText(motherRegObject.getFirst_name() + " " + motherRegObject.getLast_name());
                        etAge.setText(motherRegObject.getAge());
                        etGAge.setText(getPregnancyWeek(motherRegObject.getLmp()));
                    }
                }
            } else {
                if (motherRegObject != null) {

                    etName.setText(motherRegObject.getFirst_name() + " " + motherRegObject.getLast_name());
                    etAge.setText(motherRegObject.getAge());
                }
            }
        }

        etReg.setText(Globals.RegNo);

        mDbOperationOnDS.open();
        MotherPastMedicalHistoryObject motherPastMedicalHistoryObject = mDbOperationOnDS.getMotherPastMedicalHistory(Globals.MRN_No);
        if (motherPastMedicalHistoryObject != null) {
            // Setting each checkbox here also updates the matching flag through onCheckedChanged,
            // since the listener fires on a programmatic change of state.
            populatePastMedicalHistory(motherPastMedicalHistoryObject);
        }
        // The obstetric list loads before the medical info, so pastObstetricHistory is set before
        // any save can be pressed.
        loadPastObstatricHistoryData();
        loadMotherMedicalInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.medical_history));
    }

    @Override
    public void onClick(View view) {
        if (view == etPara) {
            // Para and abortion share the same pick list, while gravida uses its own. Each title
            // string doubles as the tag that onViewClick matches to know which position to store.
            loadSpinner(getResources().getString(R.string.para), getListData(Arrays.asList(getResources().getStringArray(R.array.para_gra_abort))), etPara, paraId, this);
        } else if (view == etGravida) {
            loadSpinner(getResources().getString(R.string.gravida), getListData(Arrays.asList(getResources().getStringArray(R.array.gravida))), etGravida, gravidaId, this);
        } else if (view == etAbortion) {
            loadSpinner(getResources().getString(R.string.abortion), getListData(Arrays.asList(getResources().getStringArray(R.array.para_gra_abort))), etAbortion, abortionId, this);
        } else if (view == etLMP) {
            showDatePickerDialog();
        } else if (view == etOutcomes) {
            loadSpinner(getResources().getString(R.string.outcomes), getListData(Arrays.asList(getResources().getStringArray(R.array.outcomes))), etOutcomes, outcomesId, this);
        } else if (view == etModeOfDelivery) {
            loadSpinner(getResources().getString(R.string.mode_of_delivery), getListData(Arrays.asList(getResources().getStringArray(R.array.mode_of_delivery))), etModeOfDelivery, modeId, this);
        } else if (view == btnAddObstatricHistory) {
            // An entry needs at least one of year, mode or outcome; the checkbox flags alone are
            // not enough. The timestamp is set on the in-memory object but is not copied into the
            // table row.
            if ((etYears.getText().length() > 0) || (etModeOfDelivery.getText().length() > 0) || (etOutcomes.getText().length() > 0)) {
                final Calendar calendar = Calendar.getInstance();

                PastObstatricHistoryObject pastObstatricHistoryObject = new PastObstatricHistoryObject();
                pastObstatricHistoryObject.setTimeStamp(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_3));

                pastObstatricHistoryObject.setYear(etYears.getText().toString());
                pastObstatricHistoryObject.setModeOfDelivery(etModeOfDelivery.getText().toString());
                pastObstatricHistoryObject.setOutcome(etOutcomes.getText().toString());
                pastObstatricHistoryObject.setNatal(Natal);
                pastObstatricHistoryObject.setPostNatal(PostNatal);
                pastObstatricHistoryObject.setPregnant(Pregnancy);

                insertDataInObstatricTable(pastObstatricHistoryObject);
                // Reloading clears the inputs and rebuilds the list and the C-section flag from
                // the table, including the entry just inserted.
                loadPastObstatricHistoryData();
            } else {
                Dialogs.showDialog(getResources().getString(R.string.select_year_mode_outcome), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == btnSave) {

            // With an LMP entered, the visitor record found by MRN and relation gets this CNIC and
            // LMP before any dialog appears. That record must exist, because its id is read
            // directly.
            if (etLMP.getText().length() > 0) {
                mDbOperationOnDS.open();
                VisitInfoObject visitInfoObject = new VisitInfoObject();
                visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION);
                mDbOperationOnDS.updateVisitorInfoRecordMother(cnicVal, etLMP.getText().toString(), visitInfoObject.getId());
                mDbOperationOnDS.close();
            }

            // A C-section in the history first shows the referral alert, whose OK button leads to
            // the same save-confirm dialog. Otherwise the confirm dialog opens straight away with
            // request code 1.
            if (pastObstetricHistory.length() > 1) {
                showHistoryAlert(pastObstetricHistory);
            } else loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);

        } else if (view == btnViewHistory) {
            // Requires a mother registration record for the MRN, because its first and last names
            // are read without a null check to title the dialog.
            mDbOperationOnDS.open();

            motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
            mDbOperationOnDS.close();

            mDbOperationOnDS.open();
            ArrayList<PatientHistoryMotherObject> patientHistoryMotherObjects = new ArrayList<>();
            patientHistoryMotherObjects = mDbOperationOnDS.getMotherMedicalHistory(Globals.MRN_No);
            mDbOperationOnDS.close();

            if (patientHistoryMotherObjects.size() > 0) {
                // The dialog's two buttons do nothing here; it only displays the stored history
                // entries.
                MotherMedicalHistoryCustomDialog medicalDialog = new MotherMedicalHistoryCustomDialog(getResources().getString(R.string.medical_history), getResources().getString(R.string.save_reg_form),
                        getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                    @Override
                    public void onDialogPositiveButtonClick(int requestCode) {

                    }

                    @Override
                    public void onDialogNegativeButtonClick(int requestCode) {

                    }
                }, cnicVal, patientHistoryMotherObjects, motherRegObject.getFirst_name() + " " + motherRegObject.getLast_name());
                medicalDialog.show(getFragmentManager(), "Alert");
            } else
                Dialogs.showDialog(getResources().getString(R.string.no_record_available), getResources().getString(R.string.app_name), getActivity(), true, false, getResources().getString(R.string.ok), "", false);

        } else if (view == btnPregnantAgain) {
            // The confirm dialog's positive button comes back to onDialogPositiveButtonClick with
            // PREGNANT_AGAIN, which then asks for credentials.
            loadCustomDialog(getResources().getString(R.string.pregnant_again_action), this, Globals.RequestCodes.PREGNANT_AGAIN);
        } else {
            super.onClick(view);
        }
    }

    /**
     * Builds the alert text from the recorded mode of delivery, then the referral advice on the
     * next line. Its OK button returns HISTORY_ALERT_CODE, which continues the save.
     */
    private void showHistoryAlert(String pastObstetricHistory) {

        String message = "";

        message = message + pastObstetricHistory + "\n";
        message = message + getResources().getString(R.string.please_refer_to_dhq_thq);

        Dialogs.showPositiveAlert(getActivity(), message, getResources().getString(R.string.ok), this, Globals.RequestCodes.HISTORY_ALERT_CODE, getResources().getString(R.string.alert));
    }

    @Override
    public void onViewClick(String tag, int position) {
        // The tag is the same resource string that onClick passed as the loadSpinner title, so a
        // tag matching none of them changes nothing.
        if (tag.equalsIgnoreCase(getResources().getString(R.string.para))) {
            paraId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.gravida))) {
            gravidaId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.abortion))) {
            abortionId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.outcomes))) {
            outcomesId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.mode_of_delivery))) {
            modeId = position;
        }

    }


    @Override
    public void onPostExecution(String result, int tag) {

        // Responses are checked in order: text starting with "<" is shown as is, text containing
        // "failed" suggests switching to offline, and only then is the JSON parsed by request tag.
        if (result != null && result.length() > 0) {
            if (result.startsWith("<")) {
                Dialogs.showDialog(result, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (result.contains("failed")) {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (tag == Globals.RequestCodes.POST_MOTHER_HISTORY) {
                // A successful post of the history shows the server message, and its OK button
                // returns BACK_TO_DASH_BOARD.
                MessageMainObject messageMainObject = new Gson().fromJson(result, MessageMainObject.class);
                if (messageMainObject != null) {
                    Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(), getResources()
                            .getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                }
                Log.d(Globals.TAG, result);
            } else if (tag == 117) {
                MessageMainObject messageMainObject = new Gson().fromJson(result, MessageMainObject.class);
                if (messageMainObject != null) {
                    if (messageMainObject.isStatus()) {

                        PateintHistoryMainObject pateintHistoryMainObject = new Gson().fromJson(result, PateintHistoryMainObject.class);
                        if (pateintHistoryMainObject.getMother_history().size() > 0) {
                            pateintHistoryMainObject.setMotherName(etName.getText().toString());

                            mDbOperationOnDS.open();
                            motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
                            mDbOperationOnDS.close();

                            MotherMedicalHistoryCustomDialog medicalDialog = new MotherMedicalHistoryCustomDialog(getResources().getString(R.string.medical_history), getResources().getString(R.string.save_reg_form),
                                    getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                                @Override
                                public void onDialogPositiveButtonClick(int requestCode) {

                                }

                                @Override
                                public void onDialogNegativeButtonClick(int requestCode) {

                                }
                            }, cnicVal, pateintHistoryMainObject.getMother_history(), motherRegObject.getFirst_name() + " " + motherRegObject.getLast_name());
                            medicalDialog.show(getFragmentManager(), "Alert");
                        }
                    } else {
                        Dialogs.showDialog(messageMainObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Each known checkbox id sets its own flag to the new state. Ids not listed here are
        // ignored.
        switch (compoundButton.getId()) {
            case R.id.rbPregnancy:
                Pregnancy = checked;
                break;
            case R.id.rbNatal:
                Natal = checked;
                break;
            case R.id.rbPostNatal:
                PostNatal = checked;
                break;
            case R.id.rbDiabetesMelutus:
                DiabetesMelutus = checked;
                break;
            case R.id.rbHeartDisease:
                HeartDisease = checked;
                break;
            case R.id.rbHypertension:
                Hypertension = checked;
                break;
            case R.id.rbAsthma:
                Asthma = checked;
                break;
            case R.id.rbEpilespsy:
                Epilespsy = checked;
                break;
            case R.id.rbDrugAllergy:
                DrugAllergy = checked;
                break;
            case R.id.rbTuberculosis:
                Tuberculosis = checked;
                break;
            case R.id.rbHepatitis:
                Hepatitis = checked;
                break;

            default:
                break;
        }

    }

    @Override
    public void onViewClick(View view, int position) {

    }

    /**
     * Day is not zero-padded but month is. For the 5th of a month whose zero-based index is 2, the
     * result is 5-03 followed by the four-digit year.
     */
    private void dateCalculation() {
        final Calendar calendarDate = Calendar.getInstance();
        int mMonth = calendarDate.get(Calendar.MONTH);
        this.currentDate = Integer.toString(calendarDate.get(Calendar.DATE)) + "-" + String.format(Locale.ENGLISH, "%02d", (mMonth + 1)) + "-" + calendarDate.get(Calendar.YEAR);

    }

    /**
     * Opens and closes the database around a single lookup, so it can be called while no
     * connection is open.
     */
    private boolean isRecordInMotherTable(String mrn) {
        mDbOperationOnDS.open();
        boolean value = mDbOperationOnDS.isRecordAvailableInRegMotherTable(mrn);
        mDbOperationOnDS.close();
        return value;
    }

    private boolean isRecordAvailableInVisitTable(String mrn) {
        mDbOperationOnDS.open();
        boolean value = mDbOperationOnDS.isRecordAvailableInVisitInfoTable(mrn);
        mDbOperationOnDS.close();
        return value;
    }


    /**
     * The picker's result goes through mDateSetListener into showEDDnTrimester, which validates
     * the date and fills the LMP, EDD, trimester and week fields.
     */
    public void showDatePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                AlertDialog.THEME_HOLO_LIGHT, mDateSetListener,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Counts the started months between the two dates, so an equal day of the month counts as one
     * month. From the 10th of one month to the 20th two months later, dateDiff is 10, which gives
     * 1 + 2 = 3. From the 15th to the 10th two months later, dateDiff is -5, the borrow makes it
     * 26, and the count goes -1, then 0, then 2.
     */
    public int monthsBetweenDates(Date startDate, Date endDate) {
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);

        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        int monthsBetween = 0;
        int dateDiff = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);

        if (dateDiff < 0) {
            // Borrows the length of the end date's month, so the day difference becomes positive
            // before the month difference is added.
            int borrrow = end.getActualMaximum(Calendar.DAY_OF_MONTH);
            dateDiff = (end.get(Calendar.DAY_OF_MONTH) + borrrow) - start.get(Calendar.DAY_OF_MONTH);
            monthsBetween--;

            if (dateDiff > 0) {
                monthsBetween++;
            }
        } else {
            monthsBetween++;
        }
        monthsBetween += end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        monthsBetween += (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12;
        return monthsBetween;
    }

    /**
     * Builds the upload payload. Identity comes from the visit record, while gravida, para,
     * abortion, LMP, trimester, EDD, history and image go in a nested "mother_history" object. A
     * JSONException stops further puts but still returns what was built so far.
     */
    private JSONObject createJsonObject(VisitInfoObject visitInfoObject) {
        JSONObject jsonMainObject = new JSONObject();
        JSONObject jsonSubObject = new JSONObject();

        try {
            jsonMainObject.put("user_id", Utils.getUserId(getActivity()));
            jsonMainObject.put("facility_id", Utils.getFacilityId(getActivity()));

            // Without a location fix both coordinates are sent as empty strings, whereas the local
            // tables store 0.0 in that case.
            if (getMyLocation() != null) {
                jsonMainObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                jsonMainObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                jsonMainObject.put("lat", "");
                jsonMainObject.put("lng", "");
            }

            final Calendar calendar = Calendar.getInstance();


            jsonSubObject.put("history_time_stamp", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));

            jsonMainObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonMainObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));

            jsonMainObject.put("mrn", visitInfoObject.getMrn_no());
            jsonMainObject.put("cnic", visitInfoObject.getCnic());

            // Only the first two space-separated words are used. A name "A B C" sends first_name A
            // and last_name B, and a one-word name sends no last_name key.
            String[] name = visitInfoObject.getMotherName().split(" ");

            if (name[0] != null && name[0].length() > 0)
                jsonMainObject.put("first_name", name[0]);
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


            jsonSubObject.put("gravida", etGravida.getText().toString());
            jsonSubObject.put("para", etPara.getText().toString());
            jsonSubObject.put("abortion", etAbortion.getText().toString());
            jsonSubObject.put("lmp", etLMP.getText().toString());
            jsonSubObject.put("trimester", etTrimester.getText().toString());
            jsonSubObject.put("edd", etEDD.getText().toString());

            jsonSubObject.put("past_obstetric_history", createObstatricHistoryObject());
            jsonSubObject.put("medical_history_surgery", createPastMedicalHistoryJsonObject());
            jsonSubObject.put(Globals.Params.MOTHER_IMAGE, Globals.imageUrl);
            jsonMainObject.put("mother_history", jsonSubObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(Globals.TAG + "History_object", jsonMainObject.toString());
        return jsonMainObject;
    }

    /**
     * Sends the eight flag values as booleans under the Globals.Params keys, plus the free-text
     * "any_other" field.
     */
    private JSONObject createPastMedicalHistoryJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Globals.Params.DiabetesMelutus, DiabetesMelutus);
            jsonObject.put(Globals.Params.HeartDisease, HeartDisease);
            jsonObject.put(Globals.Params.Hypertension, Hypertension);
            jsonObject.put(Globals.Params.Asthma, Asthma);
            jsonObject.put(Globals.Params.Epilespsy, Epilespsy);
            jsonObject.put(Globals.Params.DrugAllergy, DrugAllergy);
            jsonObject.put(Globals.Params.Tuberculosis, Tuberculosis);
            jsonObject.put(Globals.Params.Hepatitis, Hepatitis);

            jsonObject.put("any_other", etAnyOther.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * One object per loaded obstetric entry, with an empty array when there are none. An exception
     * skips only that entry, because the try sits inside the loop.
     */
    private JSONArray createObstatricHistoryObject() {
        JSONArray jsonArray = new JSONArray();

        if (pastObstatricHistoryObjects.size() > 0) {
            for (PastObstatricHistoryObject pastObstatricHistoryObject : pastObstatricHistoryObjects) {
                try {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put(Globals.Params.Year, pastObstatricHistoryObject.getYear());
                    jsonObject.put(Globals.Params.Outcome, pastObstatricHistoryObject.getOutcome());
                    jsonObject.put("mode_of_delivery", pastObstatricHistoryObject.getModeOfDelivery());

                    jsonObject.put(Globals.Params.Pregnancy, pastObstatricHistoryObject.isPregnant());
                    jsonObject.put(Globals.Params.Natal, pastObstatricHistoryObject.isNatal());
                    jsonObject.put(Globals.Params.PostNatal, pastObstatricHistoryObject.isPostNatal());

                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {

        // BACK_TO_DASH_BOARD needs no action here. Any code not matched by these branches,
        // including the 1 used by the save-confirm dialog, falls through to the save.
        if (requestCode == Globals.RequestCodes.BACK_TO_DASH_BOARD) {
        } else if (requestCode == Globals.RequestCodes.HISTORY_ALERT_CODE) {
            loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
        } else if (requestCode == Globals.RequestCodes.PREGNANT_AGAIN) {
            CustomDialogWithInput customDialogWithInput = new CustomDialogWithInput(getResources().getString(R.string.app_name), getResources().getString(R.string.enter_creds), getResources().getString(R.string.yes), getResources().getString(R.string.no), Globals.RequestCodes.ENTER_CREDS, this, true);
            customDialogWithInput.show(getFragmentManager(), "Alert");
        } else {
            // The unsent-record id is advanced only when the insert returns a row id of -1 or
            // more, so a failed insert reuses the same id next time. The local history tables are
            // written whatever the queue insert returned.
            int id = Utils.getUnSentRecordId(getActivity());
            String mURL = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.MOTHER_MEDICAL_HISTORY;

            mDbOperationOnDS.open();

            VisitInfoObject visitInfoObject = new VisitInfoObject();
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);

            long rowId = mDbOperationOnDS.insertRecordInUnsentTable(id, mURL, createJsonObject(visitInfoObject));
            if (rowId > -1) {
                Utils.saveUnSentRecordId(id + 1, getActivity());
                Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully), getResources()
                        .getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
            }
            mDbOperationOnDS.close();

            insertRecordInMotherMedicalHistoryTable();
            insertDataInPastMedicalHistory();
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode, String name, String facilityCode, String userId) {
        // The credentials from the input dialog go straight into the case reset; the facility code
        // is stored as the facility id.
        if (requestCode == Globals.RequestCodes.ENTER_CREDS) {

            insertDataInCaseResetTable(name, facilityCode, userId);

        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    /**
     * Removes this fragment as the back-press listener before the activity handles back, so later
     * presses no longer come here.
     */
    @Override
    public void onBackPressed() {
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
        getActivity().onBackPressed();
    }

    /**
     * Writes the form's pregnancy summary to the local medical-history table with the Globals
     * CNIC, MRN and registration number. Coordinates are stored as the text "0.0" when there is no
     * location.
     */
    private void insertRecordInMotherMedicalHistoryTable() {
        PatientHistoryMotherObject motherMedicalHistoryObject = new PatientHistoryMotherObject();

        motherMedicalHistoryObject.setUser_id(Utils.getUserId(getActivity()));
        motherMedicalHistoryObject.setFacility_id(Utils.getFacilityId(getActivity()));

        if (getMyLocation() != null) {
            motherMedicalHistoryObject.setLat(String.valueOf(getMyLocation().getLatitude()));
            motherMedicalHistoryObject.setLng(String.valueOf(getMyLocation().getLongitude()));
        } else {
            motherMedicalHistoryObject.setLat("0.0");
            motherMedicalHistoryObject.setLng("0.0");
        }
        final Calendar calendar = Calendar.getInstance();

        motherMedicalHistoryObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        motherMedicalHistoryObject.setDate_modified(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));

        motherMedicalHistoryObject.setGravida(etGravida.getText().toString());
        motherMedicalHistoryObject.setCnic(Globals.CNIC);

        motherMedicalHistoryObject.setPara(etPara.getText().toString());
        motherMedicalHistoryObject.setAbortion(etAbortion.getText().toString());
        motherMedicalHistoryObject.setLmp(etLMP.getText().toString());
        motherMedicalHistoryObject.setTrimester(etTrimester.getText().toString());
        motherMedicalHistoryObject.setEdd(etEDD.getText().toString());
        motherMedicalHistoryObject.setMother_image(Globals.imageUrl);

        motherMedicalHistoryObject.setMrn_no(Globals.MRN_No);
        motherMedicalHistoryObject.setReg_no(Globals.RegNo);


        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInMotherMedicalHistoryTable(motherMedicalHistoryObject);
        mDbOperationOnDS.close();
    }

    /**
     * Returns "<weeks> " plus the localised week label. A null or empty LMP gives 0 weeks.
     * "0000-00-00" also shows the invalid-LMP dialog and gives 0.
     */
    private String getPregnancyWeek(String lMP) {
        int week = 0;
        if (lMP != null && lMP.length() > 0) {

            if(lMP.equalsIgnoreCase("0000-00-00")) {
                Dialogs.showDialog(getResources().getString(R.string.invalid_lmp_date), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
            else {
                String date = Utils.dateStr(lMP);
                final Calendar calendar = Calendar.getInstance();
                // Today is formatted and parsed with the same pattern as the LMP, so both dates
                // carry only that pattern's precision.
                String regDate = Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_5);

                Date dateOne = Utils.getDateFromString(date, Globals.DOB_FORMAT_5);
                Date dateTwo = Utils.getDateFromString(regDate, Globals.DOB_FORMAT_5);

                Calendar dat1 = Calendar.getInstance();
                Calendar dat2 = Calendar.getInstance();
                dat1.setTime(dateOne);
                dat2.setTime(dateTwo);

                week = weeksBetween(dat1, dat2);
            }
        }
        return String.valueOf(week) + " " + getResources().getString(R.string.week);
    }

    /**
     * Takes the start's day count since the epoch minus its day of week (Sunday is 1), subtracts
     * that from the end's day count, and divides by 7, truncating. With the end 14 days after a
     * Sunday start, (14 + 1) / 7 gives 2; after a Saturday start, (14 + 7) / 7 gives 3.
     */
    private int weeksBetween(Calendar startDate, Calendar endDate) {
        // Only the start's hour, minute and second are reset, so toDays of the start is measured
        // at the start of its day.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);

        int daysBetween = (int) TimeUnit.MILLISECONDS.toDays(startDate.getTimeInMillis()) - startDate.get(Calendar.DAY_OF_WEEK);
        int weekEnd = (int) TimeUnit.MILLISECONDS.toDays(endDate.getTimeInMillis());

        return ((weekEnd - daysBetween) / 7);
    }

    /**
     * Flags are stored as the strings "true" or "false", which loadPastObstatricHistoryData turns
     * back into booleans with Boolean.parseBoolean.
     */
    private void insertDataInObstatricTable(PastObstatricHistoryObject pastObstatricHistoryObject) {

        PastObstatricHistoryResponseObject obstatricHistoryObject = new PastObstatricHistoryResponseObject();

        obstatricHistoryObject.setUser_id(Utils.getUserId(getActivity()));
        obstatricHistoryObject.setFacility_id(Utils.getFacilityId(getActivity()));
        if (getMyLocation() != null) {
            obstatricHistoryObject.setLat(getMyLocation().getLatitude());
            obstatricHistoryObject.setLng(getMyLocation().getLongitude());
        } else {
            obstatricHistoryObject.setLat(0.0);
            obstatricHistoryObject.setLng(0.0);
        }
        final Calendar cal = Calendar.getInstance();
        obstatricHistoryObject.setDate_created(Utils.getDate(cal.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        obstatricHistoryObject.setDate_modified(Utils.getDate(cal.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        obstatricHistoryObject.setCnic(Globals.CNIC);

        obstatricHistoryObject.setMrn_no(Globals.MRN_No);
        obstatricHistoryObject.setReg_no(Globals.RegNo);


        obstatricHistoryObject.setYear(pastObstatricHistoryObject.getYear());
        obstatricHistoryObject.setNatal(String.valueOf(pastObstatricHistoryObject.isNatal()));
        obstatricHistoryObject.setPost_natal(String.valueOf(pastObstatricHistoryObject.isPostNatal()));
        obstatricHistoryObject.setPregnancy(String.valueOf(pastObstatricHistoryObject.isPregnant()));
        obstatricHistoryObject.setOutcome(pastObstatricHistoryObject.getOutcome());
        obstatricHistoryObject.setMode_of_delivery(pastObstatricHistoryObject.getModeOfDelivery());

        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInMotherObstatriclHistoryTable(obstatricHistoryObject);
        mDbOperationOnDS.close();

    }


    /**
     * Each condition flag is stored as "true" or "false" text, which populatePastMedicalHistory
     * parses back when the form reloads. Any other stored text would read as unchecked.
     */
    private void insertDataInPastMedicalHistory() {
        MotherPastMedicalHistoryObject motherMedicalHistoryObject = new MotherPastMedicalHistoryObject();

        motherMedicalHistoryObject.setUser_id(Utils.getUserId(getActivity()));
        motherMedicalHistoryObject.setFacility_id(Utils.getFacilityId(getActivity()));
        if (getMyLocation() != null) {
            motherMedicalHistoryObject.setLat(getMyLocation().getLatitude());
            motherMedicalHistoryObject.setLng(getMyLocation().getLongitude());
        } else {
            motherMedicalHistoryObject.setLat(0.0);
            motherMedicalHistoryObject.setLng(0.0);
        }

        final Calendar cal = Calendar.getInstance();
        motherMedicalHistoryObject.setDate_created(Utils.getDate(cal.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        motherMedicalHistoryObject.setDate_modified(Utils.getDate(cal.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        motherMedicalHistoryObject.setCnic(Globals.CNIC);


        motherMedicalHistoryObject.setMrn_no(Globals.MRN_No);
        motherMedicalHistoryObject.setReg_no(Globals.RegNo);

        motherMedicalHistoryObject.setDiabetes_melitus(String.valueOf(DiabetesMelutus));
        motherMedicalHistoryObject.setHeart_disease(String.valueOf(HeartDisease));
        motherMedicalHistoryObject.setHyper_tension(String.valueOf(Hypertension));
        motherMedicalHistoryObject.setAsthema(String.valueOf(Asthma));
        motherMedicalHistoryObject.setEpilepsy(String.valueOf(Epilespsy));
        motherMedicalHistoryObject.setDrug_allergy(String.valueOf(DrugAllergy));
        motherMedicalHistoryObject.setTuber_culosis(String.valueOf(Tuberculosis));
        motherMedicalHistoryObject.setHepatitis(String.valueOf(Hepatitis));
        motherMedicalHistoryObject.setOther(etAnyOther.getText().toString());

        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInMotherPastMedicalHistoryTable(motherMedicalHistoryObject);
        mDbOperationOnDS.close();
    }

    /**
     * Boolean.parseBoolean accepts only "true", ignoring case, so null or any other value leaves
     * the box unchecked.
     */
    private void populatePastMedicalHistory(MotherPastMedicalHistoryObject motherPastMedicalHistoryObject) {
        rbDiabetesMelutus.setChecked(Boolean.parseBoolean(motherPastMedicalHistoryObject.getDiabetes_melitus()));
        rbHeartDisease.setChecked(Boolean.parseBoolean(motherPastMedicalHistoryObject.getHeart_disease()));
        rbHypertension.setChecked(Boolean.parseBoolean(motherPastMedicalHistoryObject.getHyper_tension()));
        rbAsthma.setChecked(Boolean.parseBoolean(motherPastMedicalHistoryObject.getAsthema()));
        rbEpilespsy.setChecked(Boolean.parseBoolean(motherPastMedicalHistoryObject.getEpilepsy()));
        rbDrugAllergy.setChecked(Boolean.parseBoolean(motherPastMedicalHistoryObject.getDrug_allergy()));
        rbTuberculosis.setChecked(Boolean.parseBoolean(motherPastMedicalHistoryObject.getTuber_culosis()));
        rbHepatitis.setChecked(Boolean.parseBoolean(motherPastMedicalHistoryObject.getHepatitis()));
        etAnyOther.setText(motherPastMedicalHistoryObject.getOther());

    }

    /**
     * Rebuilds the obstetric history list from the database for the current MRN into the field
     * that the save reads. Entry fields are cleared only when at least one record exists, so after
     * an add the inputs are emptied for the next entry.
     */
    private void loadPastObstatricHistoryData() {

        mDbOperationOnDS.open();
        pastObstatricHistoryObjects = new ArrayList<PastObstatricHistoryObject>();
        ArrayList<PastObstatricHistoryResponseObject> obstatricHistoryObjects = new ArrayList<>();

        obstatricHistoryObjects = mDbOperationOnDS.getPastObstatricHistoryRecords(Globals.MRN_No);
        for (PastObstatricHistoryResponseObject pastObstatricHistoryResponseObject : obstatricHistoryObjects) {
            PastObstatricHistoryObject pastObstatricHistoryObject = new PastObstatricHistoryObject();
            pastObstatricHistoryObject.setYear(pastObstatricHistoryResponseObject.getYear());
            pastObstatricHistoryObject.setModeOfDelivery(pastObstatricHistoryResponseObject.getMode_of_delivery());
            pastObstatricHistoryObject.setOutcome(pastObstatricHistoryResponseObject.getOutcome());
            pastObstatricHistoryObject.setNatal(Boolean.parseBoolean(pastObstatricHistoryResponseObject.getNatal()));
            pastObstatricHistoryObject.setPostNatal(Boolean.parseBoolean(pastObstatricHistoryResponseObject.getPost_natal()));
            pastObstatricHistoryObject.setPregnant(Boolean.parseBoolean(pastObstatricHistoryResponseObject.getPregnancy()));

            pastObstatricHistoryObjects.add(pastObstatricHistoryObject);
        }
        mDbOperationOnDS.close();

        if (pastObstatricHistoryObjects.size() > 0) {

            rbPostNatal.setChecked(false);
            rbNatal.setChecked(false);
            rbPregnancy.setChecked(false);
            etOutcomes.setText("");
            outcomesId = -1;
            etYears.setText("");
            etModeOfDelivery.setText("");
            modeId = -1;

            rvObstatricHistory.setVisibility(View.VISIBLE);

            // The loop stops at the first "C.Section" entry, in any letter case. When the loop
            // finishes without a match the text is "", and with no records at all it keeps its
            // previous value.
            for (PastObstatricHistoryObject pastObstatricHistoryObject : pastObstatricHistoryObjects) {
                if (pastObstatricHistoryObject.getModeOfDelivery().equalsIgnoreCase("C.Section")) {
                    pastObstetricHistory = pastObstatricHistoryObject.getModeOfDelivery();
                    break;
                } else
                    pastObstetricHistory = "";
            }
            // A fresh adapter over the newly built list replaces the previous one each time.
            obstatricMedicalHistoryAdapter = new ObstatricMedicalHistoryAdapter(getActivity(), pastObstatricHistoryObjects, this);
            rvObstatricHistory.setAdapter(obstatricMedicalHistoryAdapter);

        }
    }

    /**
     * Locks gravida, para, abortion, LMP, EDD and trimester once any history row exists, and
     * clears and unlocks them when none do. This is how a case reset reopens the form.
     */
    private void loadMotherMedicalInfo() {

        mDbOperationOnDS.open();
        ArrayList<PatientHistoryMotherObject> motherMedicalHistoryObjects = new ArrayList<>();
        motherMedicalHistoryObjects = mDbOperationOnDS.getMotherMedicalHistory(Globals.MRN_No);
        mDbOperationOnDS.close();

        if (motherMedicalHistoryObjects.size() > 0) {
            btnPregnantAgain.setVisibility(View.VISIBLE);
            // The LMP comes from the first history row and is split on "-". A first part longer
            // than two characters is read as year-month-day; otherwise it is read as
            // day-month-year.
            if (motherMedicalHistoryObjects.get(0).getLmp() != null && motherMedicalHistoryObjects.get(0).getLmp().length() > 0) {
                String[] date = motherMedicalHistoryObjects.get(0).getLmp().split("-");
                if (date[0].length() > 2)
                    showEDDnTrimester(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                else
                    showEDDnTrimester(Integer.parseInt(date[2]), Integer.parseInt(date[1]), Integer.parseInt(date[0]));
            }
        } else btnPregnantAgain.setVisibility(View.GONE);

        if (motherMedicalHistoryObjects.size() == 1) {
            etPara.setText(motherMedicalHistoryObjects.get(0).getPara());
            etGravida.setText(motherMedicalHistoryObjects.get(0).getGravida());
            etAbortion.setText(motherMedicalHistoryObjects.get(0).getAbortion());

            etPara.setEnabled(false);
            etGravida.setEnabled(false);
            etAbortion.setEnabled(false);

            etLMP.setEnabled(false);
            etEDD.setEnabled(false);
            etTrimester.setEnabled(false);

        } else if (motherMedicalHistoryObjects.size() > 1) {
            // With several rows, the gravida, para and abortion values come from the last row,
            // while the LMP above still comes from the first.
            etPara.setText(motherMedicalHistoryObjects.get(motherMedicalHistoryObjects.size() - 1).getPara());
            etGravida.setText(motherMedicalHistoryObjects.get(motherMedicalHistoryObjects.size() - 1).getGravida());
            etAbortion.setText(motherMedicalHistoryObjects.get(motherMedicalHistoryObjects.size() - 1).getAbortion());

            etPara.setEnabled(false);
            etGravida.setEnabled(false);
            etAbortion.setEnabled(false);

            etLMP.setEnabled(false);
            etEDD.setEnabled(false);
            etTrimester.setEnabled(false);

        } else {

            etPara.setText("");
            etGravida.setText("");
            etAbortion.setText("");

            etEDD.setText("");
            etLMP.setText("");
            etTrimester.setText("");


            etPara.setEnabled(true);
            etGravida.setEnabled(true);
            etAbortion.setEnabled(true);

            etLMP.setEnabled(true);
            etEDD.setEnabled(true);
            etTrimester.setEnabled(true);
        }
    }

    /**
     * Rejects any LMP after today. Otherwise it picks the trimester from the started-month count:
     * 1 to 3 is first, 4 to 6 second, 7 to 9 third. Anything else shows the invalid-LMP dialog and
     * leaves the fields unchanged.
     */
    private void showEDDnTrimester(int year, int month, int day) {
        dateString = new StringBuilder().append(day).append("-").append(String.format(Locale.ENGLISH, "%02d", (month))).append("-").append(String.format(Locale.ENGLISH, "%02d", (year)));

        Date currentDayDate = Utils.getDateFromString(currentDate, Globals.DOB_FORMAT_5);
        Date selectedDate = Utils.getDateFromString(dateString.toString(), Globals.DOB_FORMAT_5);
        // A date equal to today passes, and monthsBetweenDates counts it as 1 month, so it lands
        // in the first trimester.
        if (!selectedDate.equals(currentDayDate) && !selectedDate.before(currentDayDate)) {
            Dialogs.showDialog(getResources().getString(R.string.dob_les_than_tomorrow), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
        } else {

            Calendar cal = Calendar.getInstance();
            // cal is set from the date as it was given, so the EDD is counted from the LMP and not
            // from today.
            cal.set(year, month - 1, day);

            int months = monthsBetweenDates(selectedDate, currentDayDate);

            // EDD is the LMP plus nine months and seven days
            if (months > 0 && months <= 3) {
                // An LMP on the 10th of a month gives an EDD on the 17th, nine months later.
                // Calendar rolls over a month end when adding the seven days.
                cal.add(Calendar.MONTH, eddValue);
                cal.add(Calendar.DATE, 7);

                StringBuilder dateString = new StringBuilder().append(cal.get(Calendar.DATE)).append("-").append(String.format(Locale.ENGLISH, "%02d", (cal.get(Calendar.MONTH) + 1))).append("-").append(String.format(Locale.ENGLISH, "%02d", (cal.get(Calendar.YEAR))));
                etEDD.setText(dateString.toString());
                etTrimester.setText(getResources().getString(R.string.first));
                etLMP.setText(this.dateString.toString());

                // The gestational week is computed from the LMP text just stored in the dateString
                // field.
                etGAge.setText(getPregnancyWeek(this.dateString.toString()));
            } else if (months > 3 && months <= 6) {
                cal.add(Calendar.MONTH, eddValue);
                cal.add(Calendar.DATE, 7);
                etTrimester.setText(getResources().getString(R.string.second));

                StringBuilder dateString = new StringBuilder().append(cal.get(Calendar.DATE)).append("-").append(String.format(Locale.ENGLISH, "%02d", (cal.get(Calendar.MONTH) + 1))).append("-").append(String.format(Locale.ENGLISH, "%02d", (cal.get(Calendar.YEAR))));
                etEDD.setText(dateString.toString());
                etLMP.setText(this.dateString.toString());

                etGAge.setText(getPregnancyWeek(this.dateString.toString()));
            } else if (months > 6 && months <= 9) {
                cal.add(Calendar.MONTH, eddValue);
                cal.add(Calendar.DATE, 7);
                etTrimester.setText(getResources().getString(R.string.third));

                StringBuilder dateString = new StringBuilder().append(cal.get(Calendar.DATE)).append("-").append(String.format(Locale.ENGLISH, "%02d", (cal.get(Calendar.MONTH) + 1))).append("-").append(String.format(Locale.ENGLISH, "%02d", (cal.get(Calendar.YEAR))));
                etEDD.setText(dateString.toString());
                etLMP.setText(this.dateString.toString());

                etGAge.setText(getPregnancyWeek(this.dateString.toString()));
            } else {
                Dialogs.showDialog(getResources().getString(R.string.invalid_lmp_date), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }

        }
    }

    /**
     * The order matters: the reset is recorded, the mother's records are deleted, the form reloads
     * unlocked, and then the reset payload is queued for upload under the next unsent-record id.
     */
    private void insertDataInCaseResetTable(String userName, String facilityId, String userId) {
        final Calendar calendar = Calendar.getInstance();

        CaseResetObject caseResetObject = new CaseResetObject();

        caseResetObject.setDateCreated(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_5));
        caseResetObject.setUserId(userId);
        caseResetObject.setFacilityId(facilityId);
        caseResetObject.setUserName(userName);

        mDbOperationOnDS.open();

        mDbOperationOnDS.insertDataInCaseResetTable(caseResetObject);
        mDbOperationOnDS.getCaseResetRecords();
        mDbOperationOnDS.close();


        deleteRecordsFromTables(Globals.MRN_No);
        int id = Utils.getUnSentRecordId(getActivity());
        String mURL = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.case_reset;

        mDbOperationOnDS.open();
        long rowId = mDbOperationOnDS.insertRecordInUnsentTable(id, mURL, createCaseResetJsonObject(caseResetObject));
        if (rowId > -1) {
            Utils.saveUnSentRecordId(id + 1, getActivity());
        }
        mDbOperationOnDS.close();
    }

    /**
     * Clears seven per-MRN tables and then reloads the medical info, so the form becomes editable
     * again and the "pregnant again" button is hidden.
     */
    private void deleteRecordsFromTables(String Mrn) {
        mDbOperationOnDS.open();
        mDbOperationOnDS.deleteDataFromMedicalHistoryTable(Mrn);
        mDbOperationOnDS.deleteDataFromMotherImmunizationTable(Mrn);
        mDbOperationOnDS.deleteDataFromMotherFirstStageLaborTable(Mrn);
        mDbOperationOnDS.deleteDataFromMotherSecondStageLaborTable(Mrn);
        mDbOperationOnDS.deleteDataFromMotherDeliveryNotesTable(Mrn);
        mDbOperationOnDS.deleteDataFromMotherPostPartumTable(Mrn);
        mDbOperationOnDS.deleteDataFromMotherMaternalAndNewBornCheckListTable(Mrn);
        mDbOperationOnDS.close();

        loadMotherMedicalInfo();
    }


    /**
     * Sends only the reset's user id, user name, facility id and creation date. A JSONException
     * returns whatever was put before it.
     */
    private JSONObject createCaseResetJsonObject(CaseResetObject caseResetObject) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", caseResetObject.getUserId());
            jsonObject.put("user_name", caseResetObject.getUserName());
            jsonObject.put("facility_id", caseResetObject.getFacilityId());
            jsonObject.put("date_created", caseResetObject.getDateCreated());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
