/*
 * Drives a two-section registration form for a mother, used both to register a new record and,
 * when Globals.Edit is set, to edit the record found by Globals.MRN_No. Pickers fill the coded
 * fields. District, tehsil and UC cascade from the local database, and the date picker fills the
 * date of birth and the derived age. A picture comes from the camera or gallery as base64. Submit
 * validates both sections and requires a picture, then queues a JSON payload in the unsent table
 * and writes visit and mother rows locally. Static Globals fields (MRN_No, isBenificiery, Edit,
 * RELATION, RegNo, CNIC) carry state to and from other screens, and onPostExecution handles the
 * server replies for posting and fetching a record.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseActivity;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.fragments.suppoort.SpinnerFragment;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.DistrictObject;
import com.valletia.hncct_mobile.model_entities.EditMotherMainObject;
import com.valletia.hncct_mobile.model_entities.EditMotherObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.MotherRegResponseObject;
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
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns the form views, the numeric ids behind each picker field, and the picture
 * data. It listens for clicks, checkbox changes, dialog buttons, picker choices and the drawer
 * activity's back press. All of these callbacks write into the same fields that the submit path
 * later reads.
 */
@SuppressWarnings("ALL")

public class FragmentRegistrationMotherForm extends BaseMotherFragment implements RadioGroup.OnCheckedChangeListener , OnDialogButtonClickListener, BaseFragment.OnViewClickListener, CompoundButton.OnCheckedChangeListener, NavigationDrawerActivity.OnBackPressedListener {


    /**
     * The two collapsible bodies; onClick keeps at most one of them expanded at a time by
     * expanding one and collapsing the other.
     */
    LinearLayout llBasicInfo;
    LinearLayout llDemoInfo;

    /**
     * Section headers whose background colour reflects the last validation result of their
     * section.
     */
    LinearLayout llBasicInfoHeader;
    LinearLayout llDemoInfoHeader;


    Button btnBasicInfo;
    Button btnDemoInfo;
    TextView tvGender;

    EditText etregAnc;
    EditText etReferredBy;
    EditText etBloodGroup;
    EditText etDob;
    EditText etAge;
    CheckBox cbApproximate;
    EditText etProvince;
    EditText etDistrict;
    EditText etTehsil;
    EditText etUc;
    EditText etVillage;
    EditText etAddress;
    EditText etMaritalStatus;
    EditText etRace;
    EditText etHusbandName;
    EditText etHusbandCNIC;
    EditText etFirstName;
    EditText etCnic;
    EditText etPrimaryNo;
    EditText etSecondaryNo;

    EditText etLastName;

    Button btnSubmit;

    TextView tvUserType;

    EditText etLhw;

    int childOrMother = 0;

    /**
     * Picker selections stored as ids, with -1 meaning nothing chosen; district, tehsil and UC ids
     * are the database ids sent in the payload and saved in the local record.
     */
    int referredById = -1;
    int bloodGroupId = -1;
    int provinceId = -1;
    int districtId = -1;
    int tehsilId = -1;
    int ucId = -1;
    int maritalStatusId = -1;
    int raceId = -1;

    /**
     * Created once with the fragment and never moved, so the date picker always opens on the day
     * the fragment was built.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Mirrors the approximate-age checkbox through onCheckedChanged and is written into both the
     * payload and the local record.
     */
    boolean approximate = false;

    ImageView ivBirthCert;

    /**
     * Last picture taken, picked or loaded; its base64 form is what actually gets submitted.
     */
    Bitmap bitmapImageData;

    /**
     * Base64 text of the chosen picture; an empty value blocks submission, so every image path
     * (camera, gallery, remote load, stored base64) must set it.
     */
    String imageUrl = "";

    /**
     * Today as zero-padded year-month-day text, set by dateCalculation and compared against the
     * chosen date of birth.
     */
    private String currentDate;
    private StringBuilder dateString;
    /**
     * Current year captured by dateCalculation; getAge subtracts the birth year from it.
     */
    int calYear;
    /**
     * 31536000000 ms is 365 days of 86400000 ms each, and MONTH_MILLIS is 30 such days.
     */
    private static final long MILLISECONDS_IN_YEAR = 31536000000L;
    private static final long MONTH_MILLIS =  2592000000L;
    private static final long DAY_MILLIS = 86400000L;
    private static final long HOUR_MILLIS = 3600000L;
    private static final int MINUTE_MILLIS = 60 * 1000;
    private static final int SECOND_MILLIS = 1000;

    /**
     * Raw rows from the database; the matching SpinnerObject lists below hold id and title pairs
     * fed to the picker dialogs.
     */
    ArrayList<DistrictObject>districtObjectArrayList = new ArrayList<>();
    ArrayList<TehsilObject>tehsilObjectArrayList = new ArrayList<>();
    ArrayList<UCObject>ucObjectArrayList = new ArrayList<>();

    /**
     * Filled once in initializeData and reused for every district pick, whereas the tehsil and UC
     * lists are rebuilt from the database on each pick.
     */
    ArrayList<SpinnerObject>districtSpinnerObjectList = new ArrayList<>();
    ArrayList<SpinnerObject>tehsilSpinnerObjectList = new ArrayList<>();
    ArrayList<SpinnerObject>ucSpinnerObjectList = new ArrayList<>();

    /**
     * Taken from whichever of the BENEFICIARY or NEW_USERS arguments is present, BENEFICIARY
     * winning when both are.
     */
    String userType;

     /**
      * Image loader settings built in initializeControls and used when showing a stored picture by
      * URL.
      */
     private DisplayImageOptions options;

    /**
     * Arguments handed over by initializationBundle; initializeData reads BENEFICIARY, NEW_USERS
     * and CNIC from it.
     */
    private Bundle mBundle = null;

    /**
     * Factory that attaches the argument bundle and the title and icon used by the base fragment;
     * the bundle later arrives in initializationBundle.
     */
    public static FragmentRegistrationMotherForm getInstance(Bundle mBundle, String title, int iconId) {
        FragmentRegistrationMotherForm frag = new FragmentRegistrationMotherForm();
        frag.setArguments(mBundle);
        frag.setFragmentTitle(title);
        frag.setFragmentIconId(iconId);
        return frag;
    }

    /**
     * Binds every form view to its field; this must run before attachListeners and initializeData,
     * which use these references without null checks.
     */
    @Override
    protected void initializeControls(View root) {
        this.llBasicInfo = root.findViewById(R.id.llBasicInfo);
        this.llDemoInfo = root.findViewById(R.id.llDemoInfo);

        this.btnBasicInfo = root.findViewById(R.id.btnBasicInformation);
        this.btnDemoInfo = root.findViewById(R.id.btnDemographicInformation);

        this.tvGender = root.findViewById(R.id.labelGender);

        this.etregAnc = root.findViewById(R.id.etregAnc);
        this.etReferredBy = root.findViewById(R.id.etReferredBy);
        this.etBloodGroup = root.findViewById(R.id.etBloodGroup);
        this.etDob = root.findViewById(R.id.etDob);
        this.etAge = root.findViewById(R.id.etAge);
        this.cbApproximate = root.findViewById(R.id.cbApproximate);
        this.etProvince = root.findViewById(R.id.etProvince);
        this.etDistrict = root.findViewById(R.id.etDistrict);
        this.etTehsil = root.findViewById(R.id.etTehsil);
        this.etUc = root.findViewById(R.id.etUC);
        this.etVillage = root.findViewById(R.id.etVillage);
        this.etAddress = root.findViewById(R.id.etAddress);
        this.etMaritalStatus = root.findViewById(R.id.etMaritalStatus);
        this.etRace = root.findViewById(R.id.etRace);
        this.etHusbandName = root.findViewById(R.id.etHusbandName);
        this.etHusbandCNIC = root.findViewById(R.id.etHusbandCnic);
        this.etPrimaryNo = root.findViewById(R.id.etPrimaryContact);
        this.etSecondaryNo = root.findViewById(R.id.etSecondaryContact);
        this.etFirstName = root.findViewById(R.id.etFirstName);
        this.etLastName = root.findViewById(R.id.etLastName);
        this.etCnic = root.findViewById(R.id.etCnic);
        this.btnSubmit = root.findViewById(R.id.btnSubmit);
        this.tvUserType = root.findViewById(R.id.tvUserType);
        this.ivBirthCert = root.findViewById(R.id.ivBirthCert);
        this.llBasicInfoHeader = root.findViewById(R.id.llBasicInfoHeader);
        this.llDemoInfoHeader = root.findViewById(R.id.llDemoInfoHeader);
        this.etLhw = root.findViewById(R.id.etLhw);
        // The female placeholder is shown until a picture is chosen or loaded, and it is restored
        // when a remote load fails or is cancelled.
        ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity() , R.drawable.female_icon));


        // No memory or disk caching, EXIF orientation honoured, and RGB_565 decoding at two bytes
        // per pixel instead of four, which halves the memory of a loaded picture.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_registartion_mother_form;
    }

    @Override
    protected void initializationBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    /**
     * Picker-backed text fields get click listeners so that tapping them opens a dialog instead of
     * typing.
     */
    @Override
    protected void attachListeners() {
        this.btnBasicInfo.setOnClickListener(this);
        this.btnDemoInfo.setOnClickListener(this);

        this.etReferredBy.setOnClickListener(this);
        this.etBloodGroup.setOnClickListener(this);
        this.etDob.setOnClickListener(this);
        this.cbApproximate.setOnCheckedChangeListener(this);
        this.etProvince.setOnClickListener(this);
        this.etDistrict.setOnClickListener(this);
        this.etTehsil.setOnClickListener(this);
        this.etUc.setOnClickListener(this);
        this.etMaritalStatus.setOnClickListener(this);
        this.etRace.setOnClickListener(this);

        this.btnSubmit.setOnClickListener(this);

        this.ivBirthCert.setOnClickListener(this);


        // Recolours the demographic header while the primary number is typed.
        etPrimaryNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Length counts every character typed; for example 11 characters gives btn_selected
            // and 12 or more gives btn_normal.
            @Override
            public void afterTextChanged(Editable editable) {
                int phoneNo = etPrimaryNo.getText().length();

                if (phoneNo < 12)
                    llDemoInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_selected));
                else
                    llDemoInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_normal));

            }
        });


    }



    /**
     * Prepares labels, arguments, back handling and the district list, then in edit mode loads the
     * stored record into the form.
     */
    @Override
    protected void initializeData() {

        // Globals.isBenificiery is set elsewhere before this screen opens and only chooses the
        // label text here.
        if (Globals.isBenificiery)
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        else
            tvUserType.setText(getResources().getString(R.string.new_user));

        // Must run before any date pick, because onDateSet compares against currentDate and getAge
        // relies on calYear.
        dateCalculation();

        // Each key is checked for presence first, so userType stays null when neither argument was
        // passed.
        if (mBundle != null && mBundle.containsKey("BENEFICIARY"))
        userType = mBundle.getString("BENEFICIARY");
        else if (mBundle != null && mBundle.containsKey("NEW_USERS"))
            userType = mBundle.getString("NEW_USERS");

        // CNIC is prefilled from the "CNIC" argument, the CNIC typed on the search screen.
        etCnic.setText(mBundle != null ? mBundle.getString("CNIC") : "");

        ((NavigationDrawerActivity)getActivity()).setOnBackPressedListener(this);

        // Gender is fixed to female on this form and only shown as a label, not collected as
        // input.
        tvGender.setText(getResources().getString(R.string.gender) +"   "+ getResources().getString(R.string.female));


        // Each database call is wrapped in its own open and close pair, a pattern repeated
        // throughout this class.
        mDbOperationOnDS.open();
        districtObjectArrayList = mDbOperationOnDS.getDistricts();
        mDbOperationOnDS.close();
        // Converts each district row into an id and title pair for the picker.
        SpinnerObject spinnerObject;
        for (DistrictObject obj: districtObjectArrayList)
        {
            spinnerObject = new SpinnerObject();
            spinnerObject.setID(obj.getId());
            spinnerObject.setTitle(obj.getDistrict_name());
            districtSpinnerObjectList.add(spinnerObject);

        }


        // The district list above must already be filled here, because populateMotherInfo resolves
        // the stored district id by searching it.
        if (Globals.Edit)
        {
            mDbOperationOnDS.open();
            // The record is looked up by the MRN another screen left in Globals.MRN_No; a missing
            // record gives null and the next line would throw.
            MotherRegObject object = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
            mDbOperationOnDS.close();

            // Re-stores the MRN exactly as the record holds it, so later writes reuse that value.
            Globals.MRN_No = object.getMrn();
            populateMotherInfo(object);
        }


    }

    /**
     * Title follows the current mode on every resume, so coming back to the fragment keeps the
     * right heading.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (Globals.Edit)
            setNavigationTitle(getResources().getString(R.string.mother_profile));
        else
            setNavigationTitle(getResources().getString(R.string.morther_reg_form));
    }

    /**
     * Single click handler for all registered views, matched by reference; views not matched fall
     * through to the base class handler.
     */
    @Override
    public void onClick(View view)
    {
        // The basic section toggles only when its own fields validate; a failed check leaves both
        // sections as they are.
        if (view == btnBasicInfo)
        {
            if (isValidateBasicInfo())
            {
                // GONE means collapsed, so this branch opens basic info and closes the other
                // section.
                if (llBasicInfo.getVisibility() == View.GONE)
                {
                    Utils.expand(llBasicInfo);
                    Utils.collapse(llDemoInfo);

                }
                else
                {
                    Utils.collapse(llBasicInfo);
                    Utils.expand(llDemoInfo);
                }
            }

        }
        else if (view == btnDemoInfo)
        {

            // Opening the demographic section first requires valid basic info.
            if (isValidateBasicInfo())
            {
                if (llDemoInfo.getVisibility() == View.GONE)
                {
                    Utils.expand(llDemoInfo);
                    Utils.collapse(llBasicInfo);

                }
                else
                {
                    // Going back from demographic to basic also requires a primary number, so the
                    // user cannot leave that section with it empty.
                    if (isValidateDemoInfo())
                    {
                        Utils.expand(llBasicInfo);
                        Utils.collapse(llDemoInfo);
                    }
                }
            }

        }
        else if (view == etReferredBy)
        {
            // Fixed lists come from string arrays; the title string passed here is what
            // onViewClick later matches to decide which id field takes the chosen position.
            List<String> referredByList = Arrays.asList(getResources().getStringArray(R.array.referred_by));
            loadSpinner(getResources().getString(R.string.referred_by_title), getListData(referredByList), etReferredBy, referredById ,this);
        }
        else if (view == etBloodGroup)
        {
            List<String> bloodGroupsList = Arrays.asList(getResources().getStringArray(R.array.blood_group));
            loadSpinner(getResources().getString(R.string.blood_group_title), getListData(bloodGroupsList), etBloodGroup , bloodGroupId,this);
        }
        else if (view == etDob)
        {
             showDatePickerDialog();

        }
        else if (view == etProvince)
        {
            List<String> provinceList = Arrays.asList(getResources().getStringArray(R.array.province_data));
            loadSpinner(getResources().getString(R.string.provice), getListData(provinceList), etProvince ,provinceId, this);
        }
        else if (view == etDistrict)
        {
            // District picker choices are handled in the callback below, which stores the row id
            // directly rather than going through onViewClick.
            SpinnerFragment spinnerFragment = new SpinnerFragment(getActivity(), getResources().getString(R.string.district),"", getString(R.string.ok), getString(R.string.cancel), true,districtSpinnerObjectList , new SpinnerFragment.onSpinnerClick() {
                @Override
                public void onMultipleClick(String title, ArrayList<SpinnerObject> arrayList)
                {

                }

                @Override
                public void onSingleClick(String title, SpinnerObject spinnerObject)
                {

                    // Changing the district makes any tehsil and UC chosen before it invalid, so
                    // those are cleared below.
                    etDistrict.setText(spinnerObject.getTitle());
                    districtId = spinnerObject.getID();
                    etDistrict.setError(null);

                       // UC is cleared only inside this check, so a UC text left while tehsil is
                       // empty stays unless the tehsil branch clears it.
                       if (etTehsil.getText().length()> 0)
                       {
                           etTehsil.setText("");
                           tehsilId = -1;

                           if (etUc.getText().length()> 0)
                           {
                               etUc.setText("");
                               ucId = -1;

                           }

                       }




                }
            });
            // The highlighted row is the id minus one, for example id 3 marks the third row, which
            // matches only when ids run 1, 2, 3 in list order.
            spinnerFragment.setSelectedItemPosition(districtId - 1);
            spinnerFragment.show(getFragmentManager(), "");
        }
        else if (view == etTehsil)
        {
                // Tehsils depend on the district, so nothing opens until a district is shown.
                if (etDistrict.getText().length()> 0)
                {
                    // Both lists are emptied before reloading, so picks under a new district never
                    // mix with an old district's tehsils.
                    tehsilObjectArrayList.clear();
                    tehsilSpinnerObjectList.clear();
                    mDbOperationOnDS.open();
                    tehsilObjectArrayList = mDbOperationOnDS.getTehsils(String.valueOf(districtId));
                    mDbOperationOnDS.close();

                    SpinnerObject spinnerObject;
                    for (TehsilObject obj: tehsilObjectArrayList)
                    {
                        spinnerObject = new SpinnerObject();
                        spinnerObject.setID(obj.getId());
                        spinnerObject.setTitle(obj.getTown_name());
                        tehsilSpinnerObjectList.add(spinnerObject);

                    }

                    // No dialog appears when the chosen district has no tehsils in the database.
                    if (tehsilSpinnerObjectList.size() > 0)
                    {
                        SpinnerFragment spinnerFragment = new SpinnerFragment(getActivity(), getResources().getString(R.string.label_tehsil),"", getString(R.string.ok), getString(R.string.cancel), true,tehsilSpinnerObjectList, new SpinnerFragment.onSpinnerClick() {
                            @Override
                            public void onMultipleClick(String title, ArrayList<SpinnerObject> arrayList)
                            {

                            }

                            @Override
                            public void onSingleClick(String title, SpinnerObject spinnerObject)
                            {
                                etTehsil.setText(spinnerObject.getTitle());
                                tehsilId = spinnerObject.getID();
                                etTehsil.setError(null);

                                // A new tehsil makes the previous UC invalid, so it is cleared.
                                if (etUc.getText().length()> 0)
                                {
                                    etUc.setText("");
                                    ucId = -1;

                                }

                            }
                        });
                        // Same id minus one mapping as the district picker.
                        spinnerFragment.setSelectedItemPosition(tehsilId - 1);
                        spinnerFragment.show(getFragmentManager(), "");
                    }


                }
        }
        else if (view == etUc)
        {
               // UCs depend on the tehsil and are reloaded from the database on every tap for the
               // current tehsilId.
               if (etTehsil.getText().length()> 0)
               {
                   ucObjectArrayList.clear();
                   ucSpinnerObjectList.clear();

                   mDbOperationOnDS.open();
                   ucObjectArrayList = mDbOperationOnDS.getUCs(String.valueOf(tehsilId));
                   mDbOperationOnDS.close();

                   SpinnerObject spinnerObject;
                   for (UCObject obj: ucObjectArrayList)
                   {
                       spinnerObject = new SpinnerObject();
                       spinnerObject.setID(obj.getId());
                       spinnerObject.setTitle(obj.getUc_name());
                       ucSpinnerObjectList.add(spinnerObject);

                   }

                   // No dialog appears when the tehsil has no UCs.
                   if (ucSpinnerObjectList.size() > 0)
                   {
                       SpinnerFragment spinnerFragment = new SpinnerFragment(getActivity(), getResources().getString(R.string.label_uc),"", getString(R.string.ok), getString(R.string.cancel), true,ucSpinnerObjectList, new SpinnerFragment.onSpinnerClick() {
                           @Override
                           public void onMultipleClick(String title, ArrayList<SpinnerObject> arrayList)
                           {

                           }

                           @Override
                           public void onSingleClick(String title, SpinnerObject spinnerObject)
                           {
                               etUc.setText(spinnerObject.getTitle());
                               ucId = spinnerObject.getID();
                               etUc.setError(null);

                           }
                       });
                       // Same id minus one mapping as the district picker.
                       spinnerFragment.setSelectedItemPosition(ucId - 1);
                       spinnerFragment.show(getFragmentManager(), "");
                   }


               }


        }
        else if (view == etMaritalStatus)
        {
            List<String> maritalStatusList = Arrays.asList(getResources().getStringArray(R.array.marital_status));
            loadSpinner(getResources().getString(R.string.maritel_status), getListData(maritalStatusList), etMaritalStatus, maritalStatusId,this);
        }
        else if (view == btnSubmit)
        {
            // Both sections are checked in order; when basic info fails, the demographic check is
            // skipped by short-circuit.
            if (isValidateBasicInfo() && isValidateDemoInfo())
            {
                // An empty imageUrl means no picture was captured, picked or loaded, so submission
                // stops with a prompt.
                if (imageUrl != null && imageUrl.length() < 1)
                {
                    Dialogs.showDialog(getResources().getString(R.string.please_select_image),getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok),"", false);
                }
                else
                {

                    // Locally tracked counter used as the key of the queued row; it only advances
                    // after a successful insert, so a failed insert reuses the same id next time.
                    int id = Utils.getUnSentRecordId(getActivity());

                    String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.MOTHER_DATA;

                    // The beneficiary flag is refreshed from the CNIC before the payload is built,
                    // because createJsonObject writes Globals.isBenificiery into it.
                    if (!isCNICEmpty(etCnic.getText().toString()))
                        Globals.isBenificiery = isRecordAvailableInBispTable(etCnic.getText().toString());


                    // createJsonObject is evaluated here, and in new-record mode it also advances
                    // the MRN and writes it to Globals.MRN_No. The local inserts below therefore
                    // run after it and pick up that new MRN.
                    mDbOperationOnDS.open();
                    long result = mDbOperationOnDS.insertRecordInUnsentTable(id, url, createJsonObject());
                    // A negative result means the row was not stored, and then neither the
                    // confirmation dialog nor the id increment happens.
                    if (result > -1) {


                        CustomDialog alertDialog = new CustomDialog(getResources().getString(R.string.client_registered), getResources().getString(R.string.record_inserted_successfully), getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                            @Override
                            public void onDialogPositiveButtonClick(int requestCode)
                            {
                                Globals.CNIC = etCnic.getText().toString();
                                ((NavigationDrawerActivity)getActivity()).setOnBackPressedListener(null);

                                Bundle mBundle = new Bundle();
                                mBundle.putString("CNIC" , etCnic.getText().toString());
                                FragmentVisitConfirmationMother fragmentVisitConfirmationMother = FragmentVisitConfirmationMother.getInstance(mBundle, getString(R.string.app_name), -1);
                                replaceFragment(fragmentVisitConfirmationMother,false,false, false,"");

                            }

                            @Override
                            public void onDialogNegativeButtonClick(int requestCode) {

                            }
                        }, false);

                        alertDialog.show(getFragmentManager(), "Alert");

                        // Advances the stored counter so the next queued record gets a fresh id.
                        Utils.saveUnSentRecordId((id + 1), getActivity());

                    }

                    // The visit and mother rows are written after the queue insert whatever its
                    // result was.
                    mDbOperationOnDS.close();
                    insertDataToVisitTable();
                    insertMotherData();
                    // The same two globals are also set inside createJsonObject; they are repeated
                    // here after the local inserts.
                    Globals.RELATION = getResources().getString(R.string.mother);
                    Globals.RegNo = etregAnc.getText().toString();


                }
            }
        }
        else if (view == ivBirthCert)
        {
            // The image view doubles as the button for picking a picture; the population methods
            // disable it once a stored picture is in place.
            showImagePikerDialog();
        }
        else
        {
            // Unmatched views, for example the race field, are passed to the base fragment.
            super.onClick(view);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
    }

    /**
     * Handles server replies by request code. Posting a record may report an error, ask to work
     * offline or confirm success, and fetching a record fills the form from the reply.
     */
    @Override
    public void onPostExecution(String resp, int reqCode) {

        if (reqCode == Globals.RequestCodes.POST_MOTHER_DATA)
        {
            if (resp != null && resp.length() > 0)
            {

                // A reply starting with "<" is treated as markup rather than JSON and shown as is;
                // the alert uses request code 1, so its positive button goes back through
                // onDialogPositiveButtonClick.
                if (resp.startsWith("<"))
                {
                    Dialogs.showPositiveAlert(getActivity(), resp, getResources().getString(R.string.ok), this, 1, "");
                }
                else
                {
                    // Any reply containing "failed" counts as a connection failure and the user is
                    // told to switch to offline mode.
                    if (resp.contains("failed"))
                    {
                        Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline),getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok),"", false);
                    }
                    else
                    {
                        MotherRegResponseObject motherRegObject = new MotherRegResponseObject();
                        Gson gson = new Gson();
                        // Gson throws on malformed JSON and returns null for a "null" body; the
                        // null case is guarded on the next line.
                        motherRegObject = gson.fromJson(resp, MotherRegResponseObject.class);

                        if (motherRegObject != null && motherRegObject.isStatus())
                        {
                            // The server-issued MRN replaces the local one before the visit and
                            // mother rows are written, so both rows carry it.
                            Globals.MRN_No = motherRegObject.getMrn();

                            insertDataToVisitTable();

                            insertMotherData();

                            String message = "";
                            String title = "";
                            // Edit mode says the profile was updated; otherwise it confirms a new
                            // registration.
                            if (Globals.Edit)
                            {
                                message = getResources().getString(R.string.profile_updated_successfully);
                                title =  getResources().getString(R.string.mother_profile);

                            }
                            else
                            {
                                message = getResources().getString(R.string.client_registered_successfully);
                                title =  getResources().getString(R.string.client_registered);

                            }

                            // Choosing yes hands the CNIC to the visit confirmation screen both
                            // through Globals.CNIC and as the CNIC argument.
                            CustomDialog alertDialog = new CustomDialog(title, message, getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener() {
                                @Override
                                public void onDialogPositiveButtonClick(int requestCode)
                                {
                                    // The back listener is released before replacing this
                                    // fragment, so later back presses no longer reach this form.
                                    Globals.CNIC = etCnic.getText().toString();
                                   ((NavigationDrawerActivity)getActivity()).setOnBackPressedListener(null);

                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("CNIC" , etCnic.getText().toString());
                                    FragmentVisitConfirmationMother fragmentVisitConfirmationMother = FragmentVisitConfirmationMother.getInstance(mBundle, getString(R.string.app_name), -1);
                                    replaceFragment(fragmentVisitConfirmationMother,false,false, false,"");

                                }

                                @Override
                                public void onDialogNegativeButtonClick(int requestCode) {

                                }
                            }, false);

                            alertDialog.show(getFragmentManager(), "Alert");


                        }

                    }

                }

            }
        }
        else if (reqCode == Globals.RequestCodes.GET_MOTHER_DATA)
        {
            // The fetch reply must wrap the record under edit_mother_reg; an empty body or a
            // missing wrapper leaves the form untouched.
            if (resp != null && resp.length() > 0)
            {
                EditMotherMainObject editMotherMain = new Gson().fromJson(resp, EditMotherMainObject.class);

                if (editMotherMain !=null && editMotherMain.getEdit_mother_reg() != null)
                {
                    populateMotherInfo(editMotherMain.getEdit_mother_reg());
                }
            }
        }
    }


    /**
     * Request code 1 comes from the markup alert in onPostExecution; confirming it triggers the
     * activity's back press.
     */
    @Override
    public void onDialogPositiveButtonClick(int requestCode)
    {
       if (requestCode == 1)
       {
           getActivity().onBackPressed();
       }

    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode)
    {

    }

    /**
     * Receives picks from dialogs opened by loadSpinner and routes the position to an id field by
     * comparing the dialog title case-insensitively; an unknown title changes nothing.
     */
    @Override
    public void onViewClick(String title, int selectedPosition)
    {
        if (title.equalsIgnoreCase(getResources().getString(R.string.referred_by_title)))
            referredById = selectedPosition;
        else if ((title.equalsIgnoreCase(getResources().getString(R.string.blood_group_title))))
            bloodGroupId = selectedPosition;
        else if (title.equalsIgnoreCase(getResources().getString(R.string.provice)))
            provinceId = selectedPosition;
        else if (title.equalsIgnoreCase(getResources().getString(R.string.district)))
            districtId = selectedPosition;
        else if (title.equalsIgnoreCase(getResources().getString(R.string.label_tehsil)))
            tehsilId = selectedPosition;
        else if (title.equalsIgnoreCase(getResources().getString(R.string.label_uc)))
            ucId = selectedPosition;
        else if (title.equalsIgnoreCase(getResources().getString(R.string.maritel_status)))
            maritalStatusId = selectedPosition;
        else if (title.equalsIgnoreCase(getResources().getString(R.string.Race)))
            raceId = selectedPosition;
    }

    /**
     * The checkbox state is copied so the submit path can read it without touching the view.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
       approximate = isChecked;
    }


    /**
     * Handles picture results, ignoring any result that comes back without data; the existing
     * comment gives the request code meanings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
    {
        if (imageReturnedIntent != null)
        {
            try {

                // 0: camera capture, 1: gallery pick
                switch(requestCode) {
                    case 0:
                        if(resultCode == Activity.RESULT_OK){
                            // The camera's data extra carries a Bitmap object directly instead of
                            // a file.
                            bitmapImageData = (Bitmap) imageReturnedIntent.getExtras().get("data");
                            // Only the shown copy is resized, with 1000 passed as the size; the
                            // bitmap kept in the field and encoded below stays unchanged.
                            ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                            imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                        }
                        break;

                    case 1:
                        if(resultCode == Activity.RESULT_OK){
                            // Reads the picked picture from the returned URI; a read failure
                            // throws IOException, which is logged and leaves the previous picture
                            // in place.
                            bitmapImageData  = Utils.getImageFromGallery(getActivity(), imageReturnedIntent.getData());
                            ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData , 1000));
                            imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                        }
                        break;
                }


            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Opens a light Holo-themed picker starting at myCalendar; the chosen date is handled by
     * mDateSetListener.
     */
    public void showDatePickerDialog()
    {
        DatePickerDialog picker = new DatePickerDialog(getActivity(),AlertDialog.THEME_HOLO_LIGHT, mDateSetListener,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }



    /**
     * Builds an age string from a birth time: years are calYear minus the birth year, month is the
     * birth month index from 0, and day is the day of month minus one. For example, a birth year
     * 30 before calYear, month index 2 and day 15 gives "30 y 2 m 14 d".
     */
    public String getAge(long dobMillis)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dobMillis);
        int year = calendar.get(Calendar.YEAR);
        int years = calYear - year;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH) - 1;

        return    years + " y "+month+" m "  + day + " d";
    }

    /**
     * Counts whole calendar days by moving the start forward one day at a time until it is no
     * longer before the end. Start at 23:00 and end at 01:00 two days later gives 2, and a start
     * on or after the end gives 0. The loop runs once per day, so long spans take proportional
     * time.
     */
    public static long daysBetween(Date startDate, Date endDate) {
        Calendar sDate = getDatePart(startDate);
        Calendar eDate = getDatePart(endDate);

        long daysBetween = 0;
        while (sDate.before(eDate)) {
            sDate.add(Calendar.DAY_OF_MONTH, 1);
            daysBetween++;
        }
        return daysBetween;
    }

    /**
     * Uses the device's default time zone and calendar, so midnight here is local midnight.
     */
    public static Calendar getDatePart(Date date){
        Calendar cal = Calendar.getInstance();       // get calendar instance
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);            // set hour to midnight
        cal.set(Calendar.MINUTE, 0);                 // set minute in hour
        cal.set(Calendar.SECOND, 0);                 // set second in minute
        cal.set(Calendar.MILLISECOND, 0);            // set millisecond in second

        return cal;                                  // return the date part
    }


    /**
     * Records the current year and today's date; month is zero-based in Calendar, so index 0
     * becomes "01".
     */
    private void dateCalculation()
    {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        calYear = year;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        currentDate = calendar.get(Calendar.YEAR) + "-" + String.format(Locale.ENGLISH,"%02d",(month + 1)) + "-" + String.format(Locale.ENGLISH,"%02d", day);
    }


    /**
     * Validates the picked date of birth, writes it as day-month-year, and fills the age field
     * from the span up to today.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void onDateSet(DatePicker view,
                              int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months start at 0, so month index 4 becomes 5.
            int month = monthOfYear + 1;
            dateString = new StringBuilder();
            dateString.append(String.format(Locale.ENGLISH ,"%02d", year)).append("-")
                    .append(String.format(Locale.ENGLISH ,"%02d", (month))).append("-")
                    .append(String.format(Locale.ENGLISH ,"%02d", dayOfMonth));

            // Both strings are built year-month-day and parsed with the same DOB_FORMAT_1 pattern,
            // so the comparison below compares like with like.
            Date currentDayDate = Utils.getDateFromString(currentDate, Globals.DOB_FORMAT_1);
            Date selectedDate = Utils.getDateFromString(dateString.toString(),Globals.DOB_FORMAT_1);


            // The builder is reused for the display form, day-month-year; for example day 7 of
            // month 3 gives "07-03-" followed by the year.
            dateString = new StringBuilder();
            dateString.append(String.format(Locale.ENGLISH ,"%02d", (dayOfMonth))).append("-")
                    .append(String.format(Locale.ENGLISH ,"%02d", (month))).append("-")
                    .append(String.format(Locale.ENGLISH ,"%02d", year));

            // Today or any earlier day is accepted; a future day, or a string that failed to parse
            // into null, shows the error dialog instead.
            if ((selectedDate!= null && selectedDate.equals(currentDayDate)) ||  (selectedDate!= null && selectedDate.before(currentDayDate)))
            {


                etDob.setText(dateString.toString());


                // Joda-Time's DateTime accepts a Calendar, so both dates are wrapped and compared
                // in full years, months and days.
                Calendar sDate = Calendar.getInstance();
                sDate.setTime(selectedDate);
                Calendar eDate = Calendar.getInstance();
                eDate.setTime(currentDayDate);



                DateTime strDate = new DateTime(sDate);
                DateTime endDate = new DateTime(eDate);

                // yearMonthDayTime splits the span into years, then months, then days. A date 1
                // year, 2 months and 5 days before today gives "1 y 2 m 5 d", and today itself
                // gives "0 y 0 m 0 d".
                Period period = new Period(strDate, endDate, PeriodType.yearMonthDayTime());

                String yearVal = String.valueOf(period.getYears());
                String MonthsVal = String.valueOf(period.getMonths());
                String DaysVal = String.valueOf(period.getDays());
                etAge.setText(yearVal+" y "+MonthsVal+" m "+DaysVal+" d");


                etAge.setError(null);

            }
            else
            {
                // Nothing is written to the date of birth or age fields when the date is rejected.
                Dialogs.showDialog(getResources().getString(R.string.dob_les_than_tomorrow),getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok),"", false);

            }


        }
    };


    /**
     * Checks required basic fields in a fixed order and stops at the first empty one, so only one
     * error shows per attempt. Last name, UC, village, marital status and race are not required
     * here.
     */
    private boolean isValidateBasicInfo() {

        boolean value = true;

        // Each failure shows its message in a dialog and moves the cursor to the field at fault.
        if (TextUtils.isEmpty(etregAnc.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.enter_anc_reg));
            setCursorPosition(etregAnc);
        }
        else if (TextUtils.isEmpty(etReferredBy.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.please_enter_referred_by));
            setCursorPosition(etReferredBy);
        }
        else if (TextUtils.isEmpty(etFirstName.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.please_enter_first_name));
            setCursorPosition(etFirstName);
        }
        else if (TextUtils.isEmpty(etBloodGroup.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.please_enter_blood_group));
            setCursorPosition(etBloodGroup);
        }
        else if (TextUtils.isEmpty(etDob.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.please_enter_dob));
            setCursorPosition(etDob);
        }
        else if (TextUtils.isEmpty(etProvince.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.enter_province));
            setCursorPosition(etProvince);
        }
        else if (TextUtils.isEmpty(etDistrict.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.enter_district));
            setCursorPosition(etDistrict);
        }
        else if (TextUtils.isEmpty(etTehsil.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.enter_tehsil));
            setCursorPosition(etTehsil);
        }
        else if (TextUtils.isEmpty(etAddress.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.please_enter_address));
            setCursorPosition(etAddress);
        }
        else if (TextUtils.isEmpty(etCnic.getText().toString()))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.enter_cnic));
            setCursorPosition(etCnic);
        }

        // Colours the header for the result: btn_selected when every field passed, btn_normal when
        // one failed.
        if (value)
        {
            llBasicInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_selected));
        }
        else
            llBasicInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_normal));
          return value;
    }



    /**
     * The demographic section requires only a primary number; the secondary number and the other
     * fields are optional.
     */
    private boolean isValidateDemoInfo() {

        boolean value = true;

        if (isMobileEmpty(etPrimaryNo))
        {
            value = false;
            setErrorToDialog(getResources().getString(R.string.please_enter_primary_no));
            setCursorPosition(etPrimaryNo);
        }

        if (value)
            llDemoInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_selected));
        else
            llDemoInfoHeader.setBackground(ContextCompat.getDrawable(getActivity(), R.color.btn_normal));
           return value;
    }

    /**
     * Builds the upload payload: user, facility, location and timestamps at the top level, with
     * the form values nested under mother_reg_table. It also changes globals, advancing the MRN
     * for new records and setting RELATION and RegNo, so calling it twice in new mode uses up two
     * MRNs.
     */
    private JSONObject createJsonObject()
    {
        JSONObject mainJsonObject = new JSONObject();
        JSONObject subJsonObject = new JSONObject();

        try {
            mainJsonObject.put("user_id", Utils.getUserId(getActivity()));
            mainJsonObject.put("facility_id", Utils.getFacilityId(getActivity()));
            // Without a location both coordinates are sent as empty strings; the local record
            // stores 0.0 instead.
            if (getMyLocation() != null)
            {
                mainJsonObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                mainJsonObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            }
            else
            {
                mainJsonObject.put("lat","");
                mainJsonObject.put("lng", "");
            }
            // One Calendar reading is used for both created and modified, so a new payload carries
            // identical timestamps.
            Calendar calendar = Calendar.getInstance();
            mainJsonObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            mainJsonObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));

            subJsonObject.put("first_name", etFirstName.getText().toString());
            subJsonObject.put("last_name", etLastName.getText().toString());

            // An empty CNIC is written as an empty string, so the key is always present in the
            // payload.
            if (!isCNICEmpty(etCnic.getText().toString()))
                subJsonObject.put("cnic", etCnic.getText().toString());
            else
                subJsonObject.put("cnic", "");

            subJsonObject.put("blood_group", etBloodGroup.getText().toString());
            subJsonObject.put("dob", etDob.getText().toString());
            subJsonObject.put("age", etAge.getText().toString());
            subJsonObject.put("province", etProvince.getText().toString());
            // Location levels are sent as their numeric ids, where -1 means not chosen; UC is not
            // validated, so it can reach the server as -1.
            subJsonObject.put("district", districtId);
            subJsonObject.put("tehsil", tehsilId);
            subJsonObject.put("uc", ucId);
            subJsonObject.put("village", etVillage.getText().toString());
            subJsonObject.put("address", etAddress.getText().toString());
            subJsonObject.put("marital_status", etMaritalStatus.getText().toString());


            subJsonObject.put("husband_name", etHusbandName.getText().toString());

            if (!isCNICEmpty(etHusbandCNIC.getText().toString()))
                subJsonObject.put("husband_cnic", etHusbandCNIC.getText().toString());
            else
                subJsonObject.put("husband_cnic", "");

            subJsonObject.put("primary_contact", etPrimaryNo.getText().toString());
            subJsonObject.put("secondary_contact", etSecondaryNo.getText().toString());
            subJsonObject.put("refered_by", etReferredBy.getText().toString());
            subJsonObject.put("reg_no", etregAnc.getText().toString());


            // Edit mode keeps the MRN loaded with the record; only new records receive a new one.
            if (!Globals.Edit)
            {
                // new MRN: increment the last segment of the stored MRN
                String mrnNo = Utils.getMRNNo_(getActivity());
                // The stored MRN must have at least four dash-separated parts with a number in the
                // fourth. Otherwise the array index or parseInt throws outside the JSONException
                // catch.
                String[] mrnArray = mrnNo.split("-");
                // For example a stored "A-B-C-41" gives part four 41, which becomes 42.
                int id = Integer.parseInt(mrnArray[3]);
                id = id  + 1;
                mrnArray[3] = String.valueOf(id);

                // Only the first four parts are rejoined, so "A-B-C-41" becomes "A-B-C-42" and any
                // fifth part is dropped.
                Globals.MRN_No = mrnArray[0] + "-" + mrnArray[1] + "-" + mrnArray[2] + "-" + mrnArray[3];

                // Only the new numeric tail is saved as the latest MRN number, so the next new
                // record counts on from it.
                Utils.setMaxMRN(String.valueOf(id), getActivity());

            }


            // Holds the MRN just generated in new mode, or in edit mode the one loaded with the
            // record.
            subJsonObject.put("mrn", Globals.MRN_No);
            subJsonObject.put("approximate", String.valueOf(approximate));
            subJsonObject.put("is_benificiary", String.valueOf(Globals.isBenificiery));

            subJsonObject.put(Globals.Params.MOTHER_IMAGE , imageUrl);
            subJsonObject.put("relation",  getResources().getString(R.string.mother));
            subJsonObject.put("lhw" , etLhw.getText().toString());




            // These globals are read by later screens for the relation and registration number of
            // the record just saved.
            Globals.RELATION =  getResources().getString(R.string.mother);
            Globals.RegNo = etregAnc.getText().toString();


            mainJsonObject.put("mother_reg_table", subJsonObject);


        } catch (JSONException e) {
            // A JSONException is only logged, and the object built up to that point is still
            // returned and queued.
            e.printStackTrace();
        }

        return mainJsonObject;
    }



    /**
     * Saves a visit row for the person just registered, keyed by the current Globals.MRN_No; both
     * submit and a successful server reply call this after the MRN is final.
     */
    private void insertDataToVisitTable() {

        VisitInfoObject visitInfoObject = new VisitInfoObject();
        visitInfoObject.setChildName("");
        // Full name is first and last joined by one space, so an empty last name leaves a trailing
        // space.
        visitInfoObject.setMotherName(etFirstName.getText().toString() + " " + etLastName.getText().toString());
        visitInfoObject.setCnic(etCnic.getText().toString());
        visitInfoObject.setRelation(getResources().getString(R.string.mother));
        visitInfoObject.setDob(etDob.getText().toString());
        visitInfoObject.setIsBeneficiary(String.valueOf(Globals.isBenificiery));
        visitInfoObject.setContact_no(etPrimaryNo.getText().toString());
        visitInfoObject.setFather_name(etHusbandName.getText().toString());
        visitInfoObject.setFather_cnic(etHusbandCNIC.getText().toString());
        visitInfoObject.setName(etFirstName.getText().toString() + " " + etLastName.getText().toString());
        visitInfoObject.setMrn_no(Globals.MRN_No);
        visitInfoObject.setReg_no(etregAnc.getText().toString());

        Calendar calendar = Calendar.getInstance();


        // Creation date uses DOB_FORMAT_2, unlike the mother record, which uses WEB_DATE_FORMAT1.
        visitInfoObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2));

        mDbOperationOnDS.open();
        mDbOperationOnDS.insertVisitInfoData(visitInfoObject);
        mDbOperationOnDS.close();

    }

    /**
     * Writes the form into a local mother record with the same ids, MRN, picture and beneficiary
     * flag as the payload, plus race and the approximate flag as typed values.
     */
    private void insertMotherData() {

        MotherRegObject motherRegObject = new MotherRegObject();
        motherRegObject.setFirst_name(etFirstName.getText().toString());
        motherRegObject.setLast_name(etLastName.getText().toString());
        motherRegObject.setCnic(etCnic.getText().toString());
        motherRegObject.setBlood_group(etBloodGroup.getText().toString());
        motherRegObject.setDob(etDob.getText().toString());
        motherRegObject.setAge(etAge.getText().toString());
        motherRegObject.setProvince(etProvince.getText().toString());
        // Location ids are stored as text, so -1 is stored as "-1" when nothing was picked.
        motherRegObject.setDistrict(String.valueOf(districtId));
        motherRegObject.setTehsil(String.valueOf(tehsilId));
        motherRegObject.setUc(String.valueOf(ucId));
        motherRegObject.setVillage(etVillage.getText().toString());
        motherRegObject.setAddress(etAddress.getText().toString());
        motherRegObject.setMarital_status(etMaritalStatus.getText().toString());
        motherRegObject.setRace(etRace.getText().toString());
        motherRegObject.setHusband_name(etHusbandName.getText().toString());
        motherRegObject.setHusband_cnic(etHusbandCNIC.getText().toString());
        motherRegObject.setPrimary_contact(etPrimaryNo.getText().toString());
        motherRegObject.setSecondary_contact(etSecondaryNo.getText().toString());
        motherRegObject.setMrn(Globals.MRN_No);
        motherRegObject.setReg_no(etregAnc.getText().toString());
        motherRegObject.setIs_benificiary(Globals.isBenificiery);
        motherRegObject.setLhw(etLhw.getText().toString());
        motherRegObject.setRefered_by(etReferredBy.getText().toString());

        motherRegObject.setRelation(getResources().getString(R.string.mother));
        motherRegObject.setApproximate(approximate);


        // Missing location is stored as 0.0 for both coordinates.
        if (getMyLocation() != null)
        {
            motherRegObject.setLat(getMyLocation().getLatitude());
            motherRegObject.setLng(getMyLocation().getLongitude());
        }
        else
        {
            motherRegObject.setLat(0.0);
            motherRegObject.setLng(0.0);
        }


        motherRegObject.setFacility_id(String.valueOf(Utils.getFacilityId(getActivity())));
        motherRegObject.setUser_id(String.valueOf(Utils.getUserId(getActivity())));
        motherRegObject.setMother_image(imageUrl);
        Calendar calendar = Calendar.getInstance();
        // Created and modified share one timestamp in WEB_DATE_FORMAT1, matching the payload
        // format.
        motherRegObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        motherRegObject.setDate_modified(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));

        mDbOperationOnDS.open();
        mDbOperationOnDS.insertMotherData(motherRegObject);
        mDbOperationOnDS.close();
    }

    /**
     * Back presses routed to this fragment show a dialog instead of leaving; the message asks
     * about updating in edit mode and about saving otherwise.
     */
    @Override
    public void onBackPressed()
    {
        if (Globals.Edit)
        {
            loadCustomDialog(getResources().getString(R.string.update_profile));

        }
        else
            loadCustomDialog(getResources().getString(R.string.save_reg_form));
    }


    /**
     * Fills the form from a record fetched from the server. It resolves the district, tehsil and
     * UC ids to their names in that order, because each list is loaded using the id resolved just
     * before it.
     */
    private void populateMotherInfo(EditMotherObject motherObject)
    {
        // Missing ids default to "1", so the record resolves to the first location rows instead of
        // an empty field.
        if (motherObject.getDistrict() == null)
        {
            motherObject.setDistrict("1");
        }

        if (motherObject.getTehsil() == null)
        {
            motherObject.setTehsil("1");
        }

        if (motherObject.getUc() == null)
        {
            motherObject.setUc("1");
        }

        etregAnc.setText(motherObject.getReg_no());

        etReferredBy.setText(motherObject.getRefered_by());
        etBloodGroup.setText(motherObject.getBlood_group());
        etDob.setText(motherObject.getDob());
        etAge.setText(motherObject.getAge());


        etProvince.setText(motherObject.getProvince());


        // Works only after initializeData has filled the district list; a non-numeric district id
        // makes parseInt throw.
        for (SpinnerObject object : districtSpinnerObjectList)
        {
            if (motherObject.getDistrict() != null && object.getID() == Integer.parseInt(motherObject.getDistrict()))
            {
                etDistrict.setText(object.getTitle());
                districtId = object.getID();
                etDistrict.setError(null);
            }

        }


        // Tehsils are loaded for the district just resolved; when no district matched, districtId
        // keeps its previous value, -1 at first, and that id is queried.
        mDbOperationOnDS.open();
        tehsilObjectArrayList.clear();
        tehsilObjectArrayList = mDbOperationOnDS.getTehsils(String.valueOf(districtId));
        mDbOperationOnDS.close();

        SpinnerObject spinnerObject;
        for (TehsilObject obj: tehsilObjectArrayList)
        {
            spinnerObject = new SpinnerObject();
            spinnerObject.setID(obj.getId());
            spinnerObject.setTitle(obj.getTown_name());
            tehsilSpinnerObjectList.add(spinnerObject);

        }

        // Only a tehsil whose id equals the record's tehsil fills the field; with no match the
        // field stays as it was.
        for (SpinnerObject object : tehsilSpinnerObjectList)
        {
            if (motherObject.getTehsil() != null && object.getID() == Integer.parseInt(motherObject.getTehsil()))
            {
                etTehsil.setText(object.getTitle());
                tehsilId = object.getID();
                etTehsil.setError(null);
            }

        }



        // UCs are loaded for the tehsil resolved above, following the same cascade.
        ucObjectArrayList.clear();
        mDbOperationOnDS.open();
        ucObjectArrayList = mDbOperationOnDS.getUCs(String.valueOf(tehsilId));
        mDbOperationOnDS.close();

        SpinnerObject spinnerObj;
        for (UCObject obj: ucObjectArrayList)
        {
            spinnerObj = new SpinnerObject();
            spinnerObj.setID(obj.getId());
            spinnerObj.setTitle(obj.getUc_name());
            ucSpinnerObjectList.add(spinnerObj);

        }

        for (SpinnerObject object : ucSpinnerObjectList)
        {
            if (motherObject.getUc() != null && object.getID() == Integer.parseInt(motherObject.getUc()))
            {
                etUc.setText(object.getTitle());
                ucId = object.getID();
                etUc.setError(null);
            }

        }


        etVillage.setText(motherObject.getVillage());
        etAddress.setText(motherObject.getAddress());
        etHusbandName.setText(motherObject.getHusband_name());
        etHusbandCNIC.setText(motherObject.getHusband_cnic());
        etPrimaryNo.setText(motherObject.getPrimary_contact());
        etSecondaryNo.setText(motherObject.getSecondary_contact());
        etFirstName.setText(motherObject.getFirst_name());
        etLastName.setText(motherObject.getLast_name());
        etCnic.setText(motherObject.getCnic());
        etLhw.setText(motherObject.getLhw());


        // The picture comes as a URL and is loaded with the no-cache options.
        String motherImage = motherObject.getMother_image();

        // A record without a stored image keeps the placeholder.
        if (motherImage != null && motherImage.length() > 0)
        {
            // Every backslash is removed, so an escaped "a\/b" becomes "a/b" before loading.
            motherImage = motherImage.replace("\\", "");

            // Loading runs in the background; the form is filled before the picture arrives.
            ImageLoader.getInstance().displayImage(motherImage, ivBirthCert, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view)
                {


                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                {
                    ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity() , R.drawable.female_icon));
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                {
                    ivBirthCert.setImageBitmap(loadedImage);
                    // The loaded picture is re-encoded as base64 so the submit check and payload
                    // see it as a chosen image.
                    bitmapImageData = ((BitmapDrawable) ivBirthCert.getDrawable()).getBitmap();
                    imageUrl = Utils.convertImageToBase64(getActivity(), bitmapImageData);


                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity() , R.drawable.female_icon));

                }
            });
        }

        // Overwrites Globals.MRN_No with the fetched record's MRN so later writes target it.
        Globals.MRN_No = motherObject.getMrn();
        // The picture finishes loading later, so this check sees only an imageUrl set before this
        // call; the view is locked against replacement only when one was already present.
        if (imageUrl.length() > 0)
        ivBirthCert.setEnabled(false);

    }


    /**
     * Fills the form from the locally stored record in edit mode. It resolves location ids with
     * the same cascade as the server version, then locks the registration number when present, the
     * primary number, and a stored base64 picture against change.
     */
    private void populateMotherInfo(MotherRegObject motherObject)
    {
        if (motherObject.getDistrict() == null)
        {
            motherObject.setDistrict("1");
        }

        if (motherObject.getTehsil() == null)
        {
            motherObject.setTehsil("1");
        }

        if (motherObject.getUc() == null)
        {
            motherObject.setUc("1");
        }

        // A stored registration number is shown and made read-only; an empty one stays editable.
        if (motherObject.getReg_no() != null && motherObject.getReg_no().length() > 0)
        {
            etregAnc.setText(motherObject.getReg_no());
            etregAnc.setEnabled(false);
        }

        etReferredBy.setText(motherObject.getRefered_by());
        etBloodGroup.setText(motherObject.getBlood_group());
        etDob.setText(motherObject.getDob());
        etAge.setText(motherObject.getAge());

        // Only a true flag is copied; a false flag leaves the checkbox and field as they were.
        if (motherObject.isApproximate())
        {
            cbApproximate.setChecked(true);
            approximate = true;
        }

        etProvince.setText(motherObject.getProvince());

        // Unlike the server version there is no null check here, so the defaults above keep
        // parseInt from receiving null.
        for (SpinnerObject object : districtSpinnerObjectList)
        {
            if (object.getID() == Integer.parseInt(motherObject.getDistrict()))
            {
                etDistrict.setText(object.getTitle());
                districtId = object.getID();
                etDistrict.setError(null);
            }

        }


        // Tehsils for the resolved district feed the next lookup, as in the server version.
        mDbOperationOnDS.open();
        tehsilObjectArrayList.clear();
        tehsilObjectArrayList = mDbOperationOnDS.getTehsils(String.valueOf(districtId));
        mDbOperationOnDS.close();

        SpinnerObject spinnerObject;
        for (TehsilObject obj: tehsilObjectArrayList)
        {
            spinnerObject = new SpinnerObject();
            spinnerObject.setID(obj.getId());
            spinnerObject.setTitle(obj.getTown_name());
            tehsilSpinnerObjectList.add(spinnerObject);

        }

        for (SpinnerObject object : tehsilSpinnerObjectList)
        {
            if (object.getID() == Integer.parseInt(motherObject.getTehsil()))
            {
                etTehsil.setText(object.getTitle());
                tehsilId = object.getID();
                etTehsil.setError(null);
            }

        }



        // UCs for the resolved tehsil, as in the server version.
        ucObjectArrayList.clear();
        mDbOperationOnDS.open();
        ucObjectArrayList = mDbOperationOnDS.getUCs(String.valueOf(tehsilId));
        mDbOperationOnDS.close();

        SpinnerObject spinnerObj;
        for (UCObject obj: ucObjectArrayList)
        {
            spinnerObj = new SpinnerObject();
            spinnerObj.setID(obj.getId());
            spinnerObj.setTitle(obj.getUc_name());
            ucSpinnerObjectList.add(spinnerObj);

        }

        for (SpinnerObject object : ucSpinnerObjectList)
        {
            if (object.getID() == Integer.parseInt(motherObject.getUc()))
            {
                etUc.setText(object.getTitle());
                ucId = object.getID();
                etUc.setError(null);
            }

        }


        etVillage.setText(motherObject.getVillage());
        etAddress.setText(motherObject.getAddress());
        etHusbandName.setText(motherObject.getHusband_name());
        etHusbandCNIC.setText(motherObject.getHusband_cnic());
        etPrimaryNo.setText(motherObject.getPrimary_contact());
        etSecondaryNo.setText(motherObject.getSecondary_contact());
        etFirstName.setText(motherObject.getFirst_name());
        etLastName.setText(motherObject.getLast_name());
        etCnic.setText(motherObject.getCnic());
        etLhw.setText(motherObject.getLhw());
        etMaritalStatus.setText(motherObject.getMarital_status());
        etRace.setText(motherObject.getRace());
        // The primary number cannot be edited on an existing record.
        etPrimaryNo.setEnabled(false);


        // The stored picture is either a URL or base64 text, told apart by whether it contains
        // "http".
        String motherImage = motherObject.getMother_image();

        if (motherImage != null && motherImage.length() > 0)
        {
            // URL pictures load in the background and are re-encoded to base64 on success; the
            // view stays enabled in this case.
            if (motherImage.contains("http"))
            {
                ImageLoader.getInstance().displayImage(motherImage, ivBirthCert, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view)
                    {


                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                    {
                        ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity() , R.drawable.female_icon));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                    {
                        ivBirthCert.setImageBitmap(loadedImage);
                        bitmapImageData = ((BitmapDrawable) ivBirthCert.getDrawable()).getBitmap();
                        imageUrl = Utils.convertImageToBase64(getActivity(), bitmapImageData);




                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity() , R.drawable.female_icon));

                    }
                });

            }
            else
            {
                // Anything without "http" is decoded as base64 with the DEFAULT flags and turned
                // back into a Bitmap.
                byte[] decodedString = Base64.decode(motherImage, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ivBirthCert.setImageBitmap(decodedByte);
                bitmapImageData = ((BitmapDrawable) ivBirthCert.getDrawable()).getBitmap();
                // Re-encoding the decoded bitmap fills imageUrl, which lets a submit pass the
                // picture check without a new picture.
                if (bitmapImageData!= null)
                imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);

                // A picture stored locally is locked against replacement.
                ivBirthCert.setEnabled(false);
            }

            // Only runs when a picture exists; initializeData has already copied the MRN before
            // this method was called.
            Globals.MRN_No = motherObject.getMrn();


        }




    }



}
