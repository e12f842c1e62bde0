/*
 * Collects a child's registration in two collapsible sections, basic and demographic, and saves it
 * for upload and in local tables. District, tehsil and union-council pickers are filled from the
 * local database through mDbOperationOnDS, and each level's list depends on the id picked above
 * it. The date picker derives the age text, and a photo comes from the camera or gallery as Base64
 * text. On submit, both sections are validated and a JSON body is queued in the unsent table. Then
 * mother and child visit rows, a mother row and a child row are written in a fixed order, because
 * they share Globals.MRN_No, Globals.MRN_No_Mother and the motherMrn field. In edit mode
 * (Globals.Edit) the stored record is loaded into the form first.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.fragments.suppoort.SpinnerFragment;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.DistrictObject;
import com.valletia.hncct_mobile.model_entities.EditChildMainObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.SpinnerObject;
import com.valletia.hncct_mobile.model_entities.TehsilObject;
import com.valletia.hncct_mobile.model_entities.UCObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;
import com.valletia.hncct_mobile.widgets.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, the mother-alive radio group, the approximate
 * checkbox, dialog buttons, list picks (onViewClick) and back presses. onCheckedChanged is
 * overloaded: one form takes the RadioGroup and the other the CheckBox.
 */
public class FragmentRegistrationChildForm extends BaseChildFragment implements RadioGroup.OnCheckedChangeListener, OnDialogButtonClickListener,
        BaseFragment.OnViewClickListener, CheckBox.OnCheckedChangeListener, NavigationDrawerActivity.OnBackPressedListener {
    int childOrMother = 0;
    /**
     * Set from the ADD_CHILD_TO_MOTHER argument. When true, a new record takes
     * Globals.MRN_No_Mother as the mother's MRN instead of minting one.
     */
    boolean isChildToMother = false;
    /**
     * These ids hold -1 until a pick is made. The fixed-list ids are positions reported through
     * onViewClick and passed back to loadSpinner as the current selection.
     */
    int referredById = -1;
    int provinceId = -1;
    /**
     * District, tehsil and UC hold database ids from the SpinnerFragment picks and are stored
     * as-is in the JSON and local rows.
     */
    int districtId = -1;
    int tehsilId = -1;
    int ucId = -1;
    int genderId = -1;
    int birthPlaceId = -1;
    int sibsId = -1;
    Button btnBasicInfo, btnDemoInfo, btnSubmit;
    LinearLayout llBasicInfo;
    LinearLayout llDemoInfo;
    LinearLayout llBasicInfoHeader;
    LinearLayout llDemoInfoHeader;
    CheckBox cbApproximate;
    EditText etReferredBy, etDob, etAge, etProvince, etDistrict, etVillage, etAddress,
            etPlaceOfBirth, etNoOfSibs, etMotherCNIC, etMotherName, etFatherName,
            etFatherCNIC, etFirstName, etLastName, etGender, etregAnc, etTehsil, etUc, etLhw, etPrimaryContact;
    TextView tvGender;
    RadioGroup rgMotherAlive;
    RadioButton rbtYes, rbtNo;
    /**
     * Created once with the fragment and never changed by a pick, so the date picker always opens
     * on that day.
     */
    Calendar myCalendar = Calendar.getInstance();
    ImageView ivBirthCert;
    /**
     * Today in year-month-day order, built by dateCalculation. onDateSet parses it to reject
     * future birth dates, so dateCalculation must run before any pick.
     */
    private String currentDate;
    /**
     * "true" or "false" as text, set by the radio group. It stays "true" if no button is touched;
     * the child row parses it back to a boolean.
     */
    String motherStatus = "true";
    private StringBuilder dateString;
    Bitmap bitmapImageData;
    /**
     * Holds the photo as Base64 text, not a link. Empty means no photo: isValidDemoInfo then
     * refuses to save, and loadProfileData keeps the picker enabled.
     */
    String imageUrl = "";
    String userType;
    long calTime;
    int calYears;
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long MILLISECONDS_IN_YEAR = DAY_MILLIS * 365;
    private static final long MONTH_MILLIS = DAY_MILLIS * 30;
    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;
    TextView tvUserType;
    /**
     * Image-loader settings for an http child image: no memory or disk cache, and RGB_565 pixels
     * at two bytes each instead of four.
     */
    private DisplayImageOptions options;
    /**
     * The mother's MRN, shared by the insert methods. loadProfileData and the edit branch of
     * createJsonObject set it on an edit; the visit-row methods set it for a new record.
     * insertDataInMotherTable and insertDataInChildRegTable only read it, so they must run after
     * those.
     */
    private String motherMrn;
    /**
     * Mirrors the approximate-DOB checkbox and is saved as "true" or "false".
     */
    boolean approximate = false;

    /**
     * Rows read from the database, and below them the id/title lists built from them for the
     * pickers. The district list is built once in initializeData; the tehsil and UC lists are
     * rebuilt from their parent id on each tap.
     */
    ArrayList<DistrictObject> districtObjectArrayList = new ArrayList<>();
    ArrayList<TehsilObject> tehsilObjectArrayList = new ArrayList<>();
    ArrayList<UCObject> ucObjectArrayList = new ArrayList<>();
    ArrayList<SpinnerObject> districtSpinnerObjectList = new ArrayList<>();
    ArrayList<SpinnerObject> tehsilSpinnerObjectList = new ArrayList<>();
    ArrayList<SpinnerObject> ucSpinnerObjectList = new ArrayList<>();


    /**
     * Checks the picked date against today, then fills etDob and etAge. Example: a pick of 10 Jan
     * 2020 with today 15 Mar 2021 shows "10-01-2020" and "1 y 2 m 5 d".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // DatePicker months start at 0, so March arrives as 2 and is written as 03.
                    int displayMonth = monthOfYear + 1;
                    dateString = new StringBuilder();
                    // Built year first so it parses with the same Globals.DOB_FORMAT_1 used for
                    // currentDate, letting the two Date values be compared.
                    dateString.append(String.format(Locale.ENGLISH, "%02d", year))
                            .append("-").append(String.format(Locale.ENGLISH, "%02d", displayMonth)).append("-")
                            .append(String.format(Locale.ENGLISH, "%02d", dayOfMonth));
                    Date currentDayDate = Utils.getDateFromString(currentDate, Globals.DOB_FORMAT_1);
                    Date selectedDate = Utils.getDateFromString(dateString.toString(), Globals.DOB_FORMAT_1);
                    // Rebuilt day first for display and storage: year 2020, month 0, day 5 gives
                    // "05-01-2020" in etDob.
                    dateString = new StringBuilder();
                    dateString.append(String.format(Locale.ENGLISH, "%02d", dayOfMonth))
                            .append("-").append(String.format(Locale.ENGLISH, "%02d", displayMonth)).append("-")
                            .append(String.format(Locale.ENGLISH, "%02d", year));
                    // If the string cannot be parsed, neither branch runs: no text is set and no
                    // dialog shows.
                    if (selectedDate != null) {
                        // A date equal to today is accepted and gives "0 y 0 m 0 d".
                        if (selectedDate.equals(currentDayDate) || selectedDate.before(currentDayDate)) {
                            etDob.setText(dateString.toString());
                            Calendar sDate = Calendar.getInstance();
                            sDate.setTime(selectedDate);

                            Calendar eDate = Calendar.getInstance();
                            eDate.setTime(currentDayDate);

                            DateTime strDate = new DateTime(sDate);
                            DateTime endDate = new DateTime(eDate);

                            // yearMonthDayTime splits the gap into whole years, then months, then
                            // days, so the age reads like a calendar difference rather than a day
                            // count.
                            Period period = new Period(strDate, endDate, PeriodType.yearMonthDayTime());

                            String yearVal = String.valueOf(period.getYears());
                            String MonthsVal = String.valueOf(period.getMonths());
                            String DaysVal = String.valueOf(period.getDays());
                            etAge.setText(yearVal + " y " + MonthsVal + " m " + DaysVal + " d");
                            // Clears any earlier error on the age field now that it has a value.
                            etAge.setError(null);
                        } else {
                            // A future date only shows a dialog, and the earlier DOB and age stay
                            // in place.
                            Dialogs.showDialog(
                                    getResources().getString(R.string.dob_les_than_tomorrow),
                                    getString(R.string.app_name),
                                    getActivity(),
                                    true, false, getString(R.string.ok), "", false);
                        }
                    }
                }
            };

    /**
     * Factory: the bundle becomes the fragment's arguments, and the title and icon are handed to
     * the base class for display.
     */
    public static FragmentRegistrationChildForm getInstance(Bundle bundle, String fragmentTitle, int fragmentIconId) {
        FragmentRegistrationChildForm registrationChildForm = new FragmentRegistrationChildForm();
        registrationChildForm.setArguments(bundle);

        registrationChildForm.setFragmentTitle(fragmentTitle);
        registrationChildForm.setFragmentIconId(fragmentIconId);
        return registrationChildForm;
    }

    @Override
    protected void initializationBundle(Bundle parentBundle) {
        mBundle = parentBundle;
    }

    @Override
    protected void initializeControls(View view) {
        llBasicInfo = (LinearLayout) view.findViewById(R.id.llBasicInfo);
        llDemoInfo = (LinearLayout) view.findViewById(R.id.llDemoInfo);
        btnBasicInfo = (Button) view.findViewById(R.id.btnBasicInformation);
        btnDemoInfo = (Button) view.findViewById(R.id.btnDemographicInformation);

        tvGender = (TextView) view.findViewById(R.id.labelGender);
        etregAnc = (EditText) view.findViewById(R.id.etregAnc);
        etReferredBy = (EditText) view.findViewById(R.id.etReferredBy);
        etDob = (EditText) view.findViewById(R.id.etDob);
        etAge = (EditText) view.findViewById(R.id.etAge);
        cbApproximate = (CheckBox) view.findViewById(R.id.cbApproximate);
        etProvince = (EditText) view.findViewById(R.id.etProvince);
        etDistrict = (EditText) view.findViewById(R.id.etDistrict);
        etTehsil = (EditText) view.findViewById(R.id.etTehsil);
        etUc = (EditText) view.findViewById(R.id.etUC);
        etVillage = (EditText) view.findViewById(R.id.etVillage);
        etAddress = (EditText) view.findViewById(R.id.etAddress);
        etPlaceOfBirth = (EditText) view.findViewById(R.id.etPlaceOfBirth);
        etNoOfSibs = (EditText) view.findViewById(R.id.etNoOfSiblings);
        etMotherCNIC = (EditText) view.findViewById(R.id.etMotherCnic);
        etMotherName = (EditText) view.findViewById(R.id.etMotherName);
        etFatherName = (EditText) view.findViewById(R.id.etFatherName);
        etFatherCNIC = (EditText) view.findViewById(R.id.etFatherCnic);
        etFirstName = (EditText) view.findViewById(R.id.etFirstName);
        etLastName = (EditText) view.findViewById(R.id.etLastName);
        etGender = (EditText) view.findViewById(R.id.etGender);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        rgMotherAlive = (RadioGroup) view.findViewById(R.id.rgMotherAlive);
        etLhw = (EditText) view.findViewById(R.id.etLhw);
        tvUserType = (TextView) view.findViewById(R.id.tvUserType);
        ivBirthCert = (ImageView) view.findViewById(R.id.ivBirthCert);
        ivBirthCert.setImageDrawable((ContextCompat.getDrawable(getActivity(), R.drawable.male_icon)));
        llBasicInfoHeader = (LinearLayout) view.findViewById(R.id.llBasicInfoHeader);

        etPrimaryContact = (EditText) view.findViewById(R.id.etPrimaryContact);
        llDemoInfoHeader = (LinearLayout) view.findViewById(R.id.llDemoInfoHeader);
        rbtYes = (RadioButton) view.findViewById(R.id.rbtYes);
        rbtNo = (RadioButton) view.findViewById(R.id.rbtNo);
        // Used only when loadProfileData shows an http child image.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_registartion_child_form;
    }

    @Override
    protected void attachListeners() {
        btnBasicInfo.setOnClickListener(this);
        btnDemoInfo.setOnClickListener(this);
        etReferredBy.setOnClickListener(this);
        etDob.setOnClickListener(this);
        cbApproximate.setOnCheckedChangeListener(this);
        etProvince.setOnClickListener(this);
        etDistrict.setOnClickListener(this);
        etTehsil.setOnClickListener(this);
        etUc.setOnClickListener(this);
        etPlaceOfBirth.setOnClickListener(this);
        etNoOfSibs.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        etGender.setOnClickListener(this);
        rgMotherAlive.setOnCheckedChangeListener(this);
        ivBirthCert.setOnClickListener(this);
        // Recolours the demographic header as the father name changes: under 12 characters uses
        // btn_selected, otherwise btn_normal. isValidDemoInfo later sets the same header from its
        // own result.
        etFatherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etFatherName.getText().length() < 12) {
                    llDemoInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_selected));
                } else {
                    llDemoInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_normal));
                }
            }
        });
    }

    @Override
    protected void initializeData() {
        if (Globals.isBenificiery) {
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        } else {
            tvUserType.setText(getResources().getString(R.string.new_user));
        }
        // Must run before any date pick, because onDateSet compares with currentDate.
        dateCalculation();
        // BENEFICIARY wins when both keys are present; userType keeps its old value when neither
        // is.
        if (mBundle != null) {
            if (mBundle.containsKey("BENEFICIARY")) {
                userType = mBundle.getString("BENEFICIARY");
            } else if (mBundle.containsKey("NEW_USERS")) {
                userType = mBundle.getString("NEW_USERS");
            }
        }

        // Each prefill runs only if its key exists and holds a non-null string. The "CNIC" key
        // fills the mother's CNIC.
        if (mBundle != null && mBundle.containsKey("MOTHER_NAME")) {
            String motherName = mBundle.getString("MOTHER_NAME");
            if (motherName != null) {
                etMotherName.setText(motherName);
            }
        }
        if (mBundle != null && mBundle.containsKey("FATHER_CNIC")) {
            String fatherCNIC = mBundle.getString("FATHER_CNIC");
            if (fatherCNIC != null) {
                etFatherCNIC.setText(fatherCNIC);
            }
        }

        if (mBundle != null && mBundle.containsKey("FATHER_NAME")) {
            String fatherName = mBundle.getString("FATHER_NAME");
            if (fatherName != null) {
                etFatherName.setText(fatherName);
            }
        }

        if (mBundle != null && mBundle.containsKey("CNIC")) {
            String cnicVal = mBundle.getString("CNIC");
            if (cnicVal != null) {
                etMotherCNIC.setText(cnicVal);
            }
        }

        if (mBundle != null && mBundle.containsKey(Globals.Arguments.ADD_CHILD_TO_MOTHER)) {
            isChildToMother = mBundle.getBoolean(Globals.Arguments.ADD_CHILD_TO_MOTHER);
        }


        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);
        // The database is opened only around each query and closed straight after; every access in
        // the fragment follows this pattern.
        mDbOperationOnDS.open();
        // Cleared first so a repeat call does not add each district twice.
        districtSpinnerObjectList.clear();
        districtObjectArrayList = mDbOperationOnDS.getDistricts();
        mDbOperationOnDS.close();
        for (DistrictObject districtObject : districtObjectArrayList) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(districtObject.getId());
            spinnerObject.setTitle(districtObject.getDistrict_name());
            districtSpinnerObjectList.add(spinnerObject);
        }
        // On an edit, Globals.MRN_No selects the child row. It is then overwritten with the row's
        // own MRN, which later saves use.
        if (Globals.Edit) {

            mDbOperationOnDS.open();
            EditChildSubObject childRecord = mDbOperationOnDS.getChildRecord(Globals.MRN_No);
            mDbOperationOnDS.close();
            Globals.MRN_No = childRecord.getMrn_no();
            loadProfileData(childRecord);
        }
        // Runs after loadProfileData, so the province field shows this string on edits too.
        etProvince.setText(getResources().getString(R.string.punjab));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Globals.Edit) {
            setNavigationTitle(getResources().getString(R.string.child_profile));
        } else {
            setNavigationTitle(getResources().getString(R.string.child_registration_form));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnBasicInfo) {
            // Both header buttons run isValidateBasicInfo first, so no section toggles until the
            // basic fields are filled. The brace-less else binds to the inner if: it swaps to the
            // demographic section when basic info is already open.
            if (isValidateBasicInfo())
                if (llBasicInfo.getVisibility() == View.GONE) {
                    Utils.expand(llBasicInfo);
                    Utils.collapse(llDemoInfo);
                } else {
                    Utils.collapse(llBasicInfo);
                    Utils.expand(llDemoInfo);
                }
        } else if (view == btnDemoInfo) {
            // Opening the demographic section needs only basic info. Switching back from it also
            // needs isValidDemoInfo.
            if (isValidateBasicInfo())
                if (llDemoInfo.getVisibility() == View.GONE) {
                    Utils.expand(llDemoInfo);
                    Utils.collapse(llBasicInfo);
                } else {
                    if (isValidDemoInfo()) {
                        Utils.expand(llBasicInfo);
                        Utils.collapse(llDemoInfo);

                    }
                }
        } else if (view == etReferredBy) {
            // Fixed choices come from string arrays. The pick returns through onViewClick with
            // this title as the tag, so the tag strings there must match these titles.
            loadSpinner(getResources().getString(R.string.referred_by_title),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.referred_by))), etReferredBy, referredById, this);
        } else if (view == etDob) {
            showDatePickerDialog();
        } else if (view == etProvince) {
            loadSpinner(getResources().getString(R.string.provice),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.province_data))), etProvince, provinceId, this);
        } else if (view == etDistrict) {

            // On a district pick, its id is stored and the tehsil below is cleared. The UC is
            // cleared only when a tehsil was set, so areas from the old district are dropped.
            SpinnerFragment spinnerFragment = new SpinnerFragment(getActivity(), getResources().getString(R.string.district), "", getString(R.string.ok), getString(R.string.cancel), true, districtSpinnerObjectList, new SpinnerFragment.onSpinnerClick() {
                @Override
                public void onSingleClick(String tag, SpinnerObject spinnerObject) {
                    etDistrict.setText(spinnerObject.getTitle());
                    districtId = spinnerObject.getID();
                    etDistrict.setError(null);
                    if (etTehsil.getText().length() > 0) {
                        etTehsil.setText("");
                        tehsilId = -1;
                        if (etUc.getText().length() > 0) {
                            etUc.setText("");
                            ucId = -1;
                        }
                    }
                }

                @Override
                public void onMultipleClick(String tag, ArrayList<SpinnerObject> objectList) {

                }
            });
            // Picker positions are taken as id - 1: district id 3 preselects index 2, and no pick
            // (-1) passes -2.
            spinnerFragment.setSelectedItemPosition(districtId - 1);
            spinnerFragment.show(getFragmentManager(), "");

        } else if (view == etTehsil) {

            // The tehsil list opens only once a district is shown. It is reloaded for the current
            // districtId on each tap, and no dialog appears if the query returns nothing.
            if (etDistrict.getText().length() > 0) {
                tehsilObjectArrayList.clear();
                mDbOperationOnDS.open();
                tehsilObjectArrayList = mDbOperationOnDS.getTehsils(String.valueOf(districtId));
                tehsilSpinnerObjectList.clear();
                mDbOperationOnDS.close();
                for (TehsilObject tehsilObject : tehsilObjectArrayList) {
                    SpinnerObject spinnerObject = new SpinnerObject();
                    spinnerObject.setID(tehsilObject.getId());
                    spinnerObject.setTitle(tehsilObject.getTown_name());
                    tehsilSpinnerObjectList.add(spinnerObject);
                }
                if (tehsilSpinnerObjectList.size() > 0) {
                    SpinnerFragment spinnerFragment = new SpinnerFragment(getActivity(), getResources().getString(R.string.label_tehsil), "", getString(R.string.ok), getString(R.string.cancel), true, tehsilSpinnerObjectList, new SpinnerFragment.onSpinnerClick() {
                        @Override
                        public void onSingleClick(String tag, SpinnerObject spinnerObject) {
                            etTehsil.setText(spinnerObject.getTitle());
                            // Picking a new tehsil clears the UC, whose list depends on tehsilId.
                            tehsilId = spinnerObject.getID();
                            etTehsil.setError(null);
                            if (etUc.getText().length() > 0) {
                                etUc.setText("");
                                ucId = -1;
                            }
                        }

                        @Override
                        public void onMultipleClick(String tag, ArrayList<SpinnerObject> objectList) {

                        }
                    });
                    spinnerFragment.setSelectedItemPosition(tehsilId - 1);
                    spinnerFragment.show(getFragmentManager(), "");
                }
            }
        } else if (view == etUc) {

            // The UC list needs a tehsil, is reloaded for the current tehsilId each tap, and stays
            // closed when empty.
            if (etTehsil.getText().length() > 0) {
                ucSpinnerObjectList.clear();
                mDbOperationOnDS.open();
                ucObjectArrayList = mDbOperationOnDS.getUCs(String.valueOf(tehsilId));
                mDbOperationOnDS.close();
                for (UCObject ucObject : ucObjectArrayList) {
                    SpinnerObject spinnerObject = new SpinnerObject();
                    spinnerObject.setID(ucObject.getId());
                    spinnerObject.setTitle(ucObject.getUc_name());
                    ucSpinnerObjectList.add(spinnerObject);
                }
                if (ucSpinnerObjectList.size() > 0) {
                    SpinnerFragment spinnerFragment = new SpinnerFragment(getActivity(), getResources().getString(R.string.label_uc), "", getString(R.string.ok), getString(R.string.cancel), true, ucSpinnerObjectList, new SpinnerFragment.onSpinnerClick() {
                        @Override
                        public void onSingleClick(String tag, SpinnerObject spinnerObject) {
                            etUc.setText(spinnerObject.getTitle());
                            ucId = spinnerObject.getID();
                            etUc.setError(null);
                        }

                        @Override
                        public void onMultipleClick(String tag, ArrayList<SpinnerObject> objectList) {

                        }
                    });
                    spinnerFragment.setSelectedItemPosition(ucId - 1);
                    spinnerFragment.show(getFragmentManager(), "");
                }
            }
        } else if (view == etGender) {
            loadSpinner(getResources().getString(R.string.gender),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.baby_gender))), etGender, genderId, this);
        } else if (view == etPlaceOfBirth) {
            loadSpinner(getResources().getString(R.string.place_of_birth),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.place_of_birth))), etPlaceOfBirth, birthPlaceId, this);
        } else if (view == etNoOfSibs) {
            loadSpinner(getResources().getString(R.string.no_of_sibs),
                    getListData(Arrays.asList(getResources().getStringArray(R.array.no_of_sibs))), etNoOfSibs, sibsId, this);
        } else if (view == btnSubmit) {
            // Demographic checks run only after basic checks pass, so one error dialog shows at a
            // time. Next the beneficiary flag is refreshed and the JSON is queued. The four local
            // writes follow whatever the queue insert returns.
            if (isValidateBasicInfo() && isValidDemoInfo()) {
                // Id for the queued upload. It is saved as id + 1 only after a successful insert,
                // so a failed insert leaves the counter for the next try.
                int id = Utils.getUnSentRecordId(getActivity());
                String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.CHILD_DATA + Globals.APIs.ParamKeys.CHILD_REG_INFO;
                // Must come before createJsonObject, which writes is_benificiary from this flag.
                // An empty CNIC keeps whatever flag value was already set.
                if (!isCNICEmpty(etMotherCNIC.getText().toString())) {
                    Globals.isBenificiery = isRecordAvailableInBispTable(etMotherCNIC.getText().toString());
                }

                mDbOperationOnDS.open();
                // createJsonObject runs here, while the database is open. This is where a new
                // mother MRN is minted, which the visit-row steps below rely on.
                if (mDbOperationOnDS.insertRecordInUnsentTable(id, url, createJsonObject()) > -1) {
                    CustomDialog alertDialog = new CustomDialog(getResources().getString(R.string.child_registered), getResources().getString(R.string.record_inserted_successfully),
                            getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                        @Override
                        public void onDialogPositiveButtonClick(int requestCode) {
                            // "Yes" stores the CNIC globally and removes the back-press hook so
                            // this form stops catching back presses. It then replaces the screen
                            // with visit confirmation for that CNIC.
                            Globals.CNIC = etMotherCNIC.getText().toString();
                            ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
                            Bundle bundle = new Bundle();
                            bundle.putString("CNIC", etMotherCNIC.getText().toString());
                            FragmentVisitConfirmationChild fragmentVisitConfirmationChild = FragmentVisitConfirmationChild.getInstance(bundle, getString(R.string.app_name), -1);
                            replaceFragment(fragmentVisitConfirmationChild, false, false, false, "");
                        }

                        @Override
                        public void onDialogNegativeButtonClick(int requestCode) {

                        }
                    }, false);
                    alertDialog.show(getFragmentManager(), "Alert");
                    // Pre-increment: an id of 4 stores 5.
                    Utils.saveUnSentRecordId(++id, getActivity());
                }
                mDbOperationOnDS.close();
                // Order matters. The mother visit row sets motherMrn, and the mother row reads it.
                // The child visit row mints the child's MRN into Globals.MRN_No, and the child row
                // stores it.
                insertDataToVisitTableAsMother();
                insertDataInMotherTable();
                insertDataToVisitTableAsChild();
                insertDataInChildRegTable();
                // Values left in Globals for later screens.
                Globals.RELATION = getRelationType();
                Globals.RegNo = etregAnc.getText().toString();
                Globals.childName = etFirstName.getText().toString() + " " + etLastName.getText().toString();
            }
        } else if (view == ivBirthCert) {
            showImagePikerDialog();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onPostExecution(String jsonStringResponse, int requestCode) {
        if (jsonStringResponse != null && jsonStringResponse.length() > 0) {
            if (jsonStringResponse.startsWith("<")) {
                Dialogs.showDialog(
                        jsonStringResponse,
                        getString(R.string.app_name),
                        getActivity(),
                        true, false, getString(R.string.ok), "", false);
            } else if (jsonStringResponse.contains("failed")) {
                Dialogs.showDialog(
                        getString(R.string.slow_internet_switch_to_offline),
                        getString(R.string.app_name),
                        getActivity(),
                        true, false, getString(R.string.ok), "", false);
            } else if (requestCode == Globals.RequestCodes.POST_CHILD_DATA) {
                ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
                // A confirmed post runs the same four local writes, in the same order, as the
                // submit button.
                insertDataToVisitTableAsMother();
                insertDataInMotherTable();
                insertDataToVisitTableAsChild();
                insertDataInChildRegTable();
                String message;
                String title;
                if (Globals.Edit) {
                    message = getResources().getString(R.string.profile_updated_successfully);
                    title = getResources().getString(R.string.child_profile);
                } else {
                    message = getResources().getString(R.string.client_registered_successfully);
                    title = getResources().getString(R.string.client_registered);
                }
                CustomDialog alertDialog = new CustomDialog(title, message,
                        getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                    @Override
                    public void onDialogPositiveButtonClick(int requestCode) {
                        Globals.CNIC = etMotherCNIC.getText().toString();
                        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("CNIC", etMotherCNIC.getText().toString());
                        FragmentVisitConfirmationChild fragmentVisitConfirmationChild = FragmentVisitConfirmationChild.getInstance(bundle, getString(R.string.app_name), -1);
                        replaceFragment(fragmentVisitConfirmationChild, false, false, false, "");
                        Globals.childName = etFirstName.getText().toString() + " " + etLastName.getText().toString();
                    }

                    @Override
                    public void onDialogNegativeButtonClick(int requestCode) {

                    }
                }, false);
                alertDialog.show(getFragmentManager(), "Alert");
            } else if (requestCode == Globals.RequestCodes.GET_CHILD_DATA) {
                // Gson maps the reply onto EditChildMainObject, and the form is filled only when
                // it carries an edit_child_reg record.
                EditChildMainObject editChildMainObject = new Gson().fromJson(jsonStringResponse, EditChildMainObject.class);
                if (editChildMainObject != null && editChildMainObject.getEdit_child_reg() != null) {
                    loadProfileData(editChildMainObject.getEdit_child_reg());
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.rbtYes:
                motherStatus = "true";
                break;
            case R.id.rbtNo:
                motherStatus = "false";
                break;
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // Request code 1 triggers the activity's back handling; other codes do nothing.
        if (requestCode == 1) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onViewClick(String tag, int position) {
        if (tag.equalsIgnoreCase(getResources().getString(R.string.referred_by_title))) {
            referredById = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.provice))) {
            provinceId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.district))) {
            districtId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.label_tehsil))) {
            tehsilId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.label_uc))) {
            ucId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.gender))) {
            genderId = position;
            if (genderId == 0) {
                ivBirthCert.setImageDrawable((ContextCompat.getDrawable(getActivity(), R.drawable.male_icon)));
            } else {
                ivBirthCert.setImageDrawable((ContextCompat.getDrawable(getActivity(), R.drawable.female_icon)));
            }
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.place_of_birth))) {
            birthPlaceId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.no_of_sibs))) {
            sibsId = position;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        approximate = isChecked;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (imageReturnedIntent != null) {
            try {
                switch (requestCode) {
                    case 0:
                        if (resultCode == getActivity().RESULT_OK) {
                            bitmapImageData = (Bitmap) imageReturnedIntent.getExtras().get("data");
                            // The view shows the result of Utils.getResizedBitmap, while the full
                            // bitmap is what gets Base64-encoded into imageUrl.
                            ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                            imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                        }
                        break;

                    case 1:
                        if (resultCode == getActivity().RESULT_OK) {
                            bitmapImageData = Utils.getImageFromGallery(getActivity(), imageReturnedIntent.getData());
                            ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                            imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                        }
                        break;
                }
            } catch (IOException e) {
                // A failed gallery read is only logged, so the old photo and imageUrl stay.
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens on myCalendar's date and reports the pick to mDateSetListener.
     */
    public void showDatePickerDialog() {
        Log.d("Time", String.valueOf(myCalendar.getTimeInMillis()));
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,
                mDateSetListener, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    public String getTimeAgo(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int mYear = c.get(Calendar.YEAR);
        mYear = calYears - mYear;
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DATE) - 1;
        int weeks = (c.get(Calendar.DATE) - 1) / 7;
        return mYear + " y " + mMonth + " m " + mDay + " d";
    }

    /**
     * Sets currentDate, calYears and calTime from the same instant. For example, 5 March 2021
     * gives currentDate "2021-03-05".
     */
    private void dateCalculation() {
        Calendar calendarDate = Calendar.getInstance();

        int month = calendarDate.get(Calendar.MONTH);
        calYears = calendarDate.get(Calendar.YEAR);
        calTime = calendarDate.getTimeInMillis();
        int day = calendarDate.get(Calendar.DAY_OF_MONTH);

        currentDate = calendarDate.get(Calendar.YEAR) + "-" + String.format(Locale.ENGLISH, "%02d", (month + 1)) + "-" + String.format(Locale.ENGLISH, "%02d", day);

    }

    /**
     * Stops at the first empty field in this order: reg no, referred by, first name, address, DOB,
     * province, district, tehsil. The cursor moves to that field. Address gets an inline error;
     * the rest get a dialog. UC, last name and gender are not required here.
     */
    private boolean isValidateBasicInfo() {
        int value = 0;
        if (TextUtils.isEmpty(etregAnc.getText().toString())) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.enter_anc_reg));
            setCursorPosition(etregAnc);
        } else if (TextUtils.isEmpty(etReferredBy.getText().toString())) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.please_enter_referred_by));
            setCursorPosition(etReferredBy);
        } else if (TextUtils.isEmpty(etFirstName.getText().toString())) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.please_enter_first_name));
            setCursorPosition(etFirstName);
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            value = 1;
            setCursorPosition(etAddress);
            setError(etAddress, getResources().getString(R.string.please_enter_address));
        } else if (TextUtils.isEmpty(etDob.getText().toString())) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.please_enter_dob));
            setCursorPosition(etDob);
        } else if (TextUtils.isEmpty(etProvince.getText().toString())) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.enter_province));
            setCursorPosition(etProvince);
        } else if (TextUtils.isEmpty(etDistrict.getText().toString())) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.enter_district));
            setCursorPosition(etDistrict);
        } else if (TextUtils.isEmpty(etTehsil.getText().toString())) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.enter_tehsil));
            setCursorPosition(etTehsil);
        }
        // The header colour shows the outcome: btn_selected when valid, btn_normal otherwise.
        if (value == 0) {
            llBasicInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_selected));
        } else {
            llBasicInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_normal));
        }
        return value == 0;

    }

    /**
     * Stops at the first failure among place of birth, mother name, primary contact (judged by
     * isMobileEmpty) and photo. A null imageUrl skips the photo check; only an empty one fails it.
     */
    private boolean isValidDemoInfo() {
        int value = 0;
        if (TextUtils.isEmpty(etPlaceOfBirth.getText().toString())) {
            value = 1;
            setCursorPosition(etPlaceOfBirth);
            setErrorToDialog(getResources().getString(R.string.enter_birth_place));
        } else if (TextUtils.isEmpty(etMotherName.getText().toString())) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.please_Enter_mother_name));
            setCursorPosition(etMotherName);
        } else if (isMobileEmpty(etPrimaryContact)) {
            value = 1;
            setErrorToDialog(getResources().getString(R.string.please_enter_primary_no));
            setCursorPosition(etPrimaryContact);
        } else if (imageUrl != null && imageUrl.length() < 1) {
            Dialogs.showDialog(
                    getResources().getString(R.string.please_select_image),
                    getString(R.string.app_name),
                    getActivity(),
                    true, false, getString(R.string.ok), "", false);
            value = 1;
        }
        if (value == 0) {
            llDemoInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_selected));
        } else {
            llDemoInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_normal));
        }
        return value == 0;
    }


    /**
     * Builds the upload body: user, facility, location and timestamps at the top level, with the
     * form nested under child_reg_table. On JSONException the object built so far is returned.
     * Location is sent as text, or empty strings when getMyLocation is null.
     */
    private JSONObject createJsonObject() {
        JSONObject mainJsonObject = new JSONObject();
        JSONObject subJsonObject = new JSONObject();
        try {
            mainJsonObject.put("user_id", Utils.getUserId(getActivity()));
            mainJsonObject.put("facility_id", Utils.getFacilityId(getActivity()));
            if (getMyLocation() != null) {
                mainJsonObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                mainJsonObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                mainJsonObject.put("lat", "");
                mainJsonObject.put("lng", "");
            }

            Calendar calendar = Calendar.getInstance();
            mainJsonObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            mainJsonObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            subJsonObject.put("first_name", etFirstName.getText().toString());
            subJsonObject.put("last_name", etLastName.getText().toString());
            subJsonObject.put("dob", etDob.getText().toString());
            subJsonObject.put("age", etAge.getText().toString());
            subJsonObject.put("province", etProvince.getText().toString());
            subJsonObject.put("district", districtId);
            subJsonObject.put("tehsil", tehsilId);
            subJsonObject.put("uc", ucId);
            subJsonObject.put("village", etVillage.getText().toString());
            subJsonObject.put("address", etAddress.getText().toString());
            subJsonObject.put("place_of_birth", etPlaceOfBirth.getText().toString());
            subJsonObject.put("no_of_sibs", etNoOfSibs.getText().toString());
            subJsonObject.put("mothers_alive", motherStatus);
            // Blank CNICs, as judged by isCNICEmpty, are sent as empty strings rather than the
            // field's raw text.
            if (!isCNICEmpty(etMotherCNIC.getText().toString())) {
                subJsonObject.put("mother_cnic", etMotherCNIC.getText().toString());
            } else {
                subJsonObject.put("mother_cnic", "");
            }
            subJsonObject.put("is_benificiary", String.valueOf(Globals.isBenificiery));
            subJsonObject.put("mother_name", etMotherName.getText().toString());
            if (!isCNICEmpty(etFatherCNIC.getText().toString())) {
                subJsonObject.put("father_cnic", etFatherCNIC.getText().toString());
            } else {
                subJsonObject.put("father_cnic", "");
            }

            subJsonObject.put("father_name", etFatherName.getText().toString());
            subJsonObject.put("refered_by", etReferredBy.getText().toString());
            subJsonObject.put("reg_no", etregAnc.getText().toString());
            subJsonObject.put("lhw", etLhw.getText().toString());
            // Chooses the mother's MRN. A new child added to a known mother takes
            // Globals.MRN_No_Mother, and any other new record mints the next MRN. An edit reads
            // the stored visit row for Globals.MRN_No; that query works only because onClick
            // opened the database first.
            if (!Globals.Edit) {
                if (isChildToMother) {
                    subJsonObject.put("mother_mrn", Globals.MRN_No_Mother);
                } else {
                    // Minting bumps the fourth dash-separated part. If Utils.getMRNNo_ gives
                    // A-B-C-7, the counter is saved as 8 and Globals.MRN_No becomes A-B-C-8.
                    String[] splitMrnNo = Utils.getMRNNo_(getActivity()).split("-");
                    int updatedId = Integer.parseInt(splitMrnNo[3]);
                    updatedId++;
                    splitMrnNo[3] = String.valueOf(updatedId);
                    Globals.MRN_No = splitMrnNo[0] + "-" + splitMrnNo[1] + "-" + splitMrnNo[2] + "-" + splitMrnNo[3];
                    Utils.setMaxMRN(String.valueOf(updatedId), getActivity());
                    subJsonObject.put("mother_mrn", Globals.MRN_No);
                }
            } else {
                VisitInfoObject visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
                subJsonObject.put("mother_mrn", visitInfoObject.getMother_mrn());
                motherMrn = visitInfoObject.getMother_mrn();
            }
            // The child's MRN: kept on an edit, else the next one on the counter, which
            // insertDataToVisitTableAsChild mints right after this upload is queued.
            String[] childMrn = Utils.getMRNNo_(getActivity()).split("-");
            subJsonObject.put("mrn", Globals.Edit ? Globals.MRN_No : childMrn[0] + "-" + childMrn[1] + "-" + childMrn[2] + "-" + (Integer.parseInt(childMrn[3]) + 1));
            subJsonObject.put("reg_no", etregAnc.getText().toString());
            subJsonObject.put("approximate", String.valueOf(approximate));
            subJsonObject.put("gender", etGender.getText().toString());
            subJsonObject.put("relation", getRelationType());
            subJsonObject.put("primary_contact", etPrimaryContact.getText().toString());
            // Also set in Globals so screens opened from the success dialog can read them.
            Globals.RELATION = getRelationType();
            Globals.RegNo = etregAnc.getText().toString();
            // The photo goes up as the Base64 text held in imageUrl.
            subJsonObject.put(Globals.Params.CHILD_IMAGE, imageUrl);
            mainJsonObject.put("child_reg_table", subJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainJsonObject;
    }

    /**
     * Writes the child's visit row. On a new record it mints the next MRN into Globals.MRN_No and
     * the counter, so insertDataInChildRegTable, run after it, stores the same MRN.
     */
    private void insertDataToVisitTableAsChild() {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        visitInfoObject.setChildName(etFirstName.getText().toString() + " " + etLastName.getText().toString());
        visitInfoObject.setMotherName(etMotherName.getText().toString());
        visitInfoObject.setCnic(etMotherCNIC.getText().toString());
        visitInfoObject.setDob(etDob.getText().toString());
        visitInfoObject.setRelation(getRelationType());
        visitInfoObject.setIsBeneficiary(String.valueOf(Globals.isBenificiery));
        visitInfoObject.setContact_no(etPrimaryContact.getText().toString());
        visitInfoObject.setFather_name(etFatherName.getText().toString());
        visitInfoObject.setFather_cnic(etFatherCNIC.getText().toString());
        visitInfoObject.setReg_no(etregAnc.getText().toString());
        // The mother MRN is taken before Globals.MRN_No is advanced below. Reversing the order
        // would give the mother the child's MRN. An edit keeps the record's loaded mother MRN.
        if (!Globals.Edit) {
            if (isChildToMother) {
                motherMrn = Globals.MRN_No_Mother;
            } else {
                motherMrn = Globals.MRN_No;
            }
            visitInfoObject.setMother_mrn(motherMrn);
            // Same minting rule as createJsonObject: a counter read as A-B-C-8 becomes A-B-C-9.
            String[] splitMrnNo = Utils.getMRNNo_(getActivity()).split("-");
            int updatedId = Integer.parseInt(splitMrnNo[3]);
            updatedId++;
            splitMrnNo[3] = String.valueOf(updatedId);
            Globals.MRN_No = splitMrnNo[0] + "-" + splitMrnNo[1] + "-" + splitMrnNo[2] + "-" + splitMrnNo[3];
            Utils.setMaxMRN(String.valueOf(updatedId), getActivity());
        }
        else {
            visitInfoObject.setMother_mrn(motherMrn);
        }
        Calendar calendar = Calendar.getInstance();
        // Visit rows use DOB_FORMAT_2 for their date, while the registration rows use
        // WEB_DATE_FORMAT1.
        visitInfoObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2));
        visitInfoObject.setMrn_no(Globals.MRN_No);
        visitInfoObject.setName(etFirstName.getText().toString() + " " + etLastName.getText().toString());
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertVisitInfoData(visitInfoObject);
        mDbOperationOnDS.close();
    }

    /**
     * Writes the mother's visit row, with relation set to the mother string and no reg no. The
     * insert is skipped when checkVisitData reports a match, so a repeat save does not add another
     * row for the same details.
     */
    private void insertDataToVisitTableAsMother() {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        visitInfoObject.setMotherName(etMotherName.getText().toString());
        visitInfoObject.setCnic(etMotherCNIC.getText().toString());
        visitInfoObject.setDob(etDob.getText().toString());
        visitInfoObject.setRelation(getResources().getString(R.string.mother));
        visitInfoObject.setIsBeneficiary(String.valueOf(Globals.isBenificiery));
        visitInfoObject.setContact_no(etPrimaryContact.getText().toString());
        visitInfoObject.setFather_name(etFatherName.getText().toString());
        visitInfoObject.setFather_cnic(etFatherCNIC.getText().toString());
        // An existing mother MRN takes priority, and a new record keeps it for her mother row.
        // Otherwise a new record uses the MRN just made in createJsonObject, and an edit uses the
        // loaded motherMrn.
        if (Globals.MRN_No_Mother.length() > 0) {
            visitInfoObject.setMrn_no(Globals.MRN_No_Mother);
            if (!Globals.Edit) {
                motherMrn = Globals.MRN_No_Mother;
            }
        } else {
            if (!Globals.Edit) {
                visitInfoObject.setMrn_no(Globals.MRN_No);
                motherMrn = Globals.MRN_No;
            } else {
                visitInfoObject.setMrn_no(motherMrn);
                mDbOperationOnDS.close();
            }
        }
        visitInfoObject.setReg_no("");
        Calendar calendar = Calendar.getInstance();
        visitInfoObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2));
        mDbOperationOnDS.open();
        // The database is reopened here for the check and the insert together.
        if (!mDbOperationOnDS.checkVisitData(visitInfoObject)) {
            mDbOperationOnDS.insertVisitInfoData(visitInfoObject);
        }
        mDbOperationOnDS.close();
    }

    /**
     * Boy maps to son and girl to daughter, compared case-insensitively with the string resources.
     * Anything else, including an empty gender, maps to son.
     */
    private String getRelationType() {
        return etGender.getText().toString().equalsIgnoreCase(getResources().getString(R.string.boy)) ? getResources().getString(R.string.son) :
                etGender.getText().toString().equalsIgnoreCase(getResources().getString(R.string.girl)) ? getResources().getString(R.string.daughter)
                        : getResources().getString(R.string.son);
    }

    @Override
    public void onBackPressed() {
        if (Globals.Edit) {
            loadCustomDialog(getResources().getString(R.string.update_profile));
        } else {
            loadCustomDialog(getResources().getString(R.string.save_reg_form));
        }

    }

    /**
     * Fills the form from a stored or fetched child record. Location ids are resolved one level at
     * a time. The district id is looked up in the prebuilt district list, then tehsils load for
     * it, then UCs for the matched tehsil. An id with no match leaves its field and id unchanged.
     */
    private void loadProfileData(EditChildSubObject editChildSubObject) {
        motherMrn = editChildSubObject.getMother_mrn();
        etregAnc.setText(editChildSubObject.getReg_no());
        etReferredBy.setText(editChildSubObject.getRefered_by());
        etDob.setText(editChildSubObject.getDob());
        etAge.setText(editChildSubObject.getAge());
        etProvince.setText(editChildSubObject.getProvince());
        for (SpinnerObject spinnerObject : districtSpinnerObjectList) {
            if (spinnerObject.getID() == editChildSubObject.getDistrict()) {
                etDistrict.setText(spinnerObject.getTitle());
                districtId = spinnerObject.getID();
                etDistrict.setError(null);
            }
        }
        // Tehsils are queried with the districtId just matched, so the district loop must run
        // first.
        mDbOperationOnDS.open();
        tehsilObjectArrayList.clear();
        tehsilObjectArrayList = mDbOperationOnDS.getTehsils(String.valueOf(districtId));
        mDbOperationOnDS.close();
        for (TehsilObject tehsilObject : tehsilObjectArrayList) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(tehsilObject.getId());
            spinnerObject.setTitle(tehsilObject.getTown_name());
            tehsilSpinnerObjectList.add(spinnerObject);
        }
        for (SpinnerObject spinnerObject : tehsilSpinnerObjectList) {
            if (spinnerObject.getID() == editChildSubObject.getTehsil()) {
                etTehsil.setText(spinnerObject.getTitle());
                tehsilId = spinnerObject.getID();
                etTehsil.setError(null);
            }
        }
        ucObjectArrayList.clear();
        ucSpinnerObjectList.clear();
        // UCs are queried with the tehsilId matched above, the same way.
        mDbOperationOnDS.open();
        ucObjectArrayList = mDbOperationOnDS.getUCs(String.valueOf(tehsilId));
        mDbOperationOnDS.close();
        for (UCObject ucObject : ucObjectArrayList) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(ucObject.getId());
            spinnerObject.setTitle(ucObject.getUc_name());
            ucSpinnerObjectList.add(spinnerObject);
        }
        for (SpinnerObject spinnerObject : ucSpinnerObjectList) {
            if (spinnerObject.getID() == editChildSubObject.getUc()) {
                etUc.setText(spinnerObject.getTitle());
                ucId = spinnerObject.getID();
                etUc.setError(null);
            }
        }
        etVillage.setText(editChildSubObject.getVillage());
        etAddress.setText(editChildSubObject.getAddress());
        etPlaceOfBirth.setText(editChildSubObject.getPlace_of_birth());
        // The stored sibling count is a number and is shown as its text.
        etNoOfSibs.setText(String.valueOf(editChildSubObject.getNo_of_sibs()));
        etMotherCNIC.setText(editChildSubObject.getMother_cnic());
        etMotherName.setText(editChildSubObject.getMother_name());
        etFatherName.setText(editChildSubObject.getFather_name());
        etFatherCNIC.setText(editChildSubObject.getFather_cnic());
        etFirstName.setText(editChildSubObject.getFirst_name());
        etLastName.setText(editChildSubObject.getLast_name());
        etGender.setText(editChildSubObject.getGender());
        etLhw.setText(editChildSubObject.getLhw());
        etPrimaryContact.setText(editChildSubObject.getPrimary_contact());
        motherMrn = editChildSubObject.getMother_mrn();
        // Checking a radio button fires onCheckedChanged, which sets motherStatus to match the
        // record.
        if (editChildSubObject.isMothers_alive()) {
            rbtYes.setChecked(true);
        } else {
            rbtNo.setChecked(true);
        }
        if (Globals.Edit) {
            // The reg no is locked while editing.
            etregAnc.setEnabled(false);
            if (editChildSubObject.getChild_image() != null) {
                // A value containing "http" is loaded as a URL. Anything else is decoded as Base64
                // image text.
                if (editChildSubObject.getChild_image().contains("http")) {
                    String childImageUrl = editChildSubObject.getChild_image();
                    // Loading runs asynchronously, so imageUrl is still empty when the line after
                    // this block runs. The picker is therefore enabled until onLoadingComplete
                    // disables it.
                    ImageLoader.getInstance().displayImage(childImageUrl, ivBirthCert, options, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // A failed load shows the male icon and leaves imageUrl unchanged.
                            ivBirthCert.setImageDrawable((ContextCompat.getDrawable(getActivity(), R.drawable.male_icon)));
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            ivBirthCert.setImageBitmap(loadedImage);
                            // The bitmap is read back from the view and re-encoded, so a later
                            // save sends this picture as imageUrl.
                            bitmapImageData = ((BitmapDrawable) ivBirthCert.getDrawable()).getBitmap();
                            imageUrl = Utils.convertImageToBase64(getActivity(), bitmapImageData);
                            ivBirthCert.setEnabled(false);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                            if (ivBirthCert != null) {
                                ivBirthCert.setImageDrawable((ContextCompat.getDrawable(getActivity(), R.drawable.male_icon)));
                            }
                        }
                    });
                } else {
                    String childImage = editChildSubObject.getChild_image();
                    if (childImage != null) {
                        try {
                            // Base64.decode throws IllegalArgumentException on bad input. The
                            // catch below swallows it, leaving imageUrl as it was.
                            byte[] decodedString = Base64.decode(childImage, Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            ivBirthCert.setImageBitmap(decodedByte);
                            bitmapImageData = ((BitmapDrawable) ivBirthCert.getDrawable()).getBitmap();
                            if (bitmapImageData != null) {
                                imageUrl = Utils.convertImageToBase64(getActivity(), bitmapImageData);
                            }
                        } catch(IllegalArgumentException ex) {

                        }
                        ivBirthCert.setEnabled(false);
                    }
                }
            }
        }
        // A loaded image cannot be changed. Without one (none stored, or not decoded) the picker
        // stays open, so the photo that saving needs can still be taken.
        ivBirthCert.setEnabled(imageUrl.length() < 1);
        // Keeps Globals.MRN_No on the record's MRN, which the edit branch of createJsonObject and
        // insertDataInChildRegTable use.
        Globals.MRN_No = editChildSubObject.getMrn_no();
    }

    /**
     * Writes the local child row from the form, under Globals.MRN_No and motherMrn. It runs last,
     * after the child visit row has set both.
     */
    private void insertDataInChildRegTable() {
        EditChildSubObject editChildSubObject = new EditChildSubObject();
        editChildSubObject.setUser_id(Utils.getUserId(getActivity()));
        editChildSubObject.setFacility_id(Utils.getFacilityId(getActivity()));
        if (getMyLocation() != null) {
            editChildSubObject.setLat(getMyLocation().getLatitude());
            editChildSubObject.setLng(getMyLocation().getLongitude());
        } else {
            // With no location, 0.0 is stored for both coordinates.
            editChildSubObject.setLat(0.0);
            editChildSubObject.setLng(0.0);
        }

        Calendar calendar = Calendar.getInstance();
        editChildSubObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        editChildSubObject.setDate_modified(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        editChildSubObject.setFirst_name(etFirstName.getText().toString());
        editChildSubObject.setLast_name(etLastName.getText().toString());
        editChildSubObject.setDob(etDob.getText().toString());
        editChildSubObject.setAge(etAge.getText().toString());
        editChildSubObject.setRefered_by(etReferredBy.getText().toString());
        editChildSubObject.setProvince(etProvince.getText().toString());
        editChildSubObject.setDistrict(districtId);
        editChildSubObject.setTehsil(tehsilId);
        editChildSubObject.setUc(ucId);
        editChildSubObject.setVillage(etVillage.getText().toString());
        editChildSubObject.setAddress(etAddress.getText().toString());
        editChildSubObject.setIs_benificiary(Globals.isBenificiery);
        editChildSubObject.setPlace_of_birth(etPlaceOfBirth.getText().toString());
        // An empty sibling field is stored as 0; otherwise the picked text is parsed as an
        // integer.
        if (etNoOfSibs.getText().length() > 0) {
            editChildSubObject.setNo_of_sibs(Integer.parseInt(etNoOfSibs.getText().toString()));
        } else {
            editChildSubObject.setNo_of_sibs(0);
        }

        // Boolean.parseBoolean yields true only for "true", ignoring case. Any other text gives
        // false.
        editChildSubObject.setMothers_alive(Boolean.parseBoolean(motherStatus));
        editChildSubObject.setMother_cnic(etMotherCNIC.getText().toString());
        editChildSubObject.setMother_name(etMotherName.getText().toString());
        editChildSubObject.setFather_name(etFatherName.getText().toString());
        editChildSubObject.setFather_cnic(etFatherCNIC.getText().toString());
        editChildSubObject.setReg_no(etregAnc.getText().toString());
        editChildSubObject.setMrn_no(Globals.MRN_No);
        editChildSubObject.setApproximate(String.valueOf(approximate));
        editChildSubObject.setGender(etGender.getText().toString());
        editChildSubObject.setRelation(getRelationType());
        editChildSubObject.setChild_image(imageUrl);
        editChildSubObject.setPrimary_contact(etPrimaryContact.getText().toString());
        editChildSubObject.setLhw(etLhw.getText().toString());
        editChildSubObject.setMother_mrn(motherMrn);
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInChildRegTable(editChildSubObject);
        mDbOperationOnDS.close();
    }

    /**
     * Derives a mother row from the child form: the father becomes the husband, and the address
     * and location ids are shared. The insert is skipped when checkMotherData reports a match.
     */
    private void insertDataInMotherTable() {
        MotherRegObject motherRegObject = new MotherRegObject();
        // The mother name is split on single spaces: the first word becomes the first name and the
        // second the last name. "First Second Third" drops "Third", and an empty name gives an
        // empty first name.
        String[] name = etMotherName.getText().toString().split(" ");
        if (name[0] != null && name[0].length() > 0) {
            motherRegObject.setFirst_name(etFirstName.getText().toString());
        }
        motherRegObject.setFirst_name(name[0]);
        if (name.length > 1 && name[1] != null && name[1].length() > 0) {
            motherRegObject.setLast_name(name[1]);
        }
        motherRegObject.setCnic(etMotherCNIC.getText().toString());
        motherRegObject.setBlood_group("");
        motherRegObject.setDob("");
        motherRegObject.setAge("");
        motherRegObject.setProvince(etProvince.getText().toString());
        motherRegObject.setDistrict(String.valueOf(districtId));
        motherRegObject.setTehsil(String.valueOf(tehsilId));
        motherRegObject.setUc(String.valueOf(ucId));
        motherRegObject.setVillage(etVillage.getText().toString());
        motherRegObject.setAddress(etAddress.getText().toString());
        motherRegObject.setMarital_status("");
        motherRegObject.setRace("");
        motherRegObject.setHusband_name(etFatherName.getText().toString());
        motherRegObject.setHusband_cnic(etFatherCNIC.getText().toString());
        motherRegObject.setPrimary_contact(etPrimaryContact.getText().toString());
        motherRegObject.setSecondary_contact("");
        // Set earlier in the same save by insertDataToVisitTableAsMother, or on an edit by the
        // loaded record.
        motherRegObject.setMrn(motherMrn);
        motherRegObject.setReg_no("");
        motherRegObject.setIs_benificiary(Globals.isBenificiery);
        motherRegObject.setLhw(etLhw.getText().toString());
        motherRegObject.setRefered_by(etReferredBy.getText().toString());
        motherRegObject.setRelation(getResources().getString(R.string.mother));
        motherRegObject.setApproximate(approximate);
        if (getMyLocation() != null) {
            motherRegObject.setLat(getMyLocation().getLatitude());
            motherRegObject.setLng(getMyLocation().getLongitude());
        } else {
            motherRegObject.setLat(0.0);
            motherRegObject.setLng(0.0);
        }
        // Ids are stored as text here, unlike the child row, which takes them directly.
        motherRegObject.setFacility_id(String.valueOf(Utils.getFacilityId(getActivity())));
        motherRegObject.setUser_id(String.valueOf(Utils.getUserId(getActivity())));
        motherRegObject.setMother_image("");
        Calendar calendar = Calendar.getInstance();
        motherRegObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        motherRegObject.setDate_modified(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));

        mDbOperationOnDS.open();
        // The database is opened only for the duplicate check and the insert.
        if (!mDbOperationOnDS.checkMotherData(motherRegObject)) {
            mDbOperationOnDS.insertMotherData(motherRegObject);
        }
        mDbOperationOnDS.close();
    }

}
