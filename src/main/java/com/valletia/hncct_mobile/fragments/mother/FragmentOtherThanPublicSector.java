/*
 * Records a mother's delivery that took place outside the public sector and queues it for upload.
 * initializeData fills the identity fields from a visit record, or else from the mother record,
 * both looked up by Globals.MRN_No. It also turns the district table into picker items. The user
 * then chooses list values in pickers, a date in a date dialog and a delivery card image from the
 * camera or gallery. Submitting validates the form and asks for confirmation; the positive button
 * builds a JSON payload, stores it with the upload URL in the unsent-records table and writes a
 * matching local row. Globals.MRN_No, RegNo, CNIC and imageUrl are shared state read and written
 * along this path, and the view fields must be bound by initializeControls before the listeners
 * and data steps touch them.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.fragments.suppoort.SpinnerFragment;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.DistrictObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.MotherOtherThanPublicSectorObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.SpinnerObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for view clicks, picker results, the delivery radio group, dialog
 * buttons and the activity's back key, so most of its logic runs from these callbacks.
 */
public class FragmentOtherThanPublicSector extends BaseMotherFragment implements BaseFragment.OnViewClickListener,
        RadioGroup.OnCheckedChangeListener, OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener {
    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;
    /**
     * Form fields bound in initializeControls; the ones given click listeners in attachListeners
     * are filled through pickers or dialogs rather than free typing.
     */
    EditText etCnic;
    EditText etName;
    EditText etRegAnc;
    EditText etMrn;
    EditText etPlaceOfDelivery;
    EditText etNameOfPlace;
    EditText etCity;
    EditText etDistrict;
    EditText etNameOfSba;
    EditText etTypeOfDelivery;
    EditText etBabyCondition;
    EditText etBabyGender;
    EditText etBaby;
    EditText etBirthWeight;
    EditText etBirthLength;
    EditText etComplications;
    /**
     * Its checked button decides the value of sba through onCheckedChanged.
     */
    RadioGroup rgSaveDelivery;
    Button btnSubmit;
    TextView tvUserType;
    /**
     * True only after rbYes is checked; rbNo sets it back to false.
     */
    boolean sba = false;
    /**
     * Copied from the "CNIC" argument when the bundle has that key; it stays null otherwise.
     */
    String cnicVal;
    EditText etDeliveryDate;
    /**
     * Today's date as day-month-year, built by dateCalculation; day 5 and Calendar month 2 give
     * "5-03-" followed by the year.
     */
    private String currentDate;
    /**
     * Rebuilt on each date picked, in the same day-month-year layout as currentDate.
     */
    private StringBuilder dateString;

    /**
     * Picker positions start at -1, meaning nothing is chosen yet, and are passed back to the
     * pickers so the previous choice stays selected when a picker reopens.
     */
    private int deliveryId = -1;
    /**
     * Set from the chosen SpinnerObject's ID in the district callback, and sent in the JSON
     * payload as that ID rather than as the shown name.
     */
    private int districtId = -1;
    private int babyId = -1;
    private int genderId = -1;
    private int babyConditionId = -1;
    private int deliveryTypeId = -1;

    /**
     * Districts read from the database, and the picker items built from them in initializeData.
     */
    ArrayList<DistrictObject> districtObjectArrayList = new ArrayList<>();
    ArrayList<SpinnerObject> spinnerObjects = new ArrayList<>();
    /**
     * Created once with the fragment; only read, to set the date picker's starting day.
     */
    Calendar myCalendar = Calendar.getInstance();
    ImageView ivDeliveryCard;
    Bitmap bitmapImageData;
    /**
     * Base64 text of the delivery card image; it stays empty until onActivityResult succeeds, and
     * isValidate rejects the form while it is empty.
     */
    String strDeliveryCard = "";


    /**
     * Creates the fragment with its title, icon and arguments.
     */
    public static FragmentOtherThanPublicSector getInstance(Bundle bundle, String title, int iconId) {
        FragmentOtherThanPublicSector fragment = new FragmentOtherThanPublicSector();
        // The bundle set here is the one later kept in mBundle through initializationBundle.
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(iconId);
        return fragment;
    }

    @Override
    protected void initializeControls(View v) {
        etCnic = (EditText) v.findViewById(R.id.etCnic);
        etName = (EditText) v.findViewById(R.id.etName);
        etRegAnc = (EditText) v.findViewById(R.id.etRegAnc);
        etMrn = (EditText) v.findViewById(R.id.etMrn);
        etPlaceOfDelivery = (EditText) v.findViewById(R.id.etPlaceOfDelivery);
        etNameOfPlace = (EditText) v.findViewById(R.id.etNameOfPlace);
        etCity = (EditText) v.findViewById(R.id.etCity);
        etDistrict = (EditText) v.findViewById(R.id.etDistrict);
        etNameOfSba = (EditText) v.findViewById(R.id.etNameOfSba);
        etTypeOfDelivery = (EditText) v.findViewById(R.id.etTypeOfDelivery);
        etBabyCondition = (EditText) v.findViewById(R.id.etBabyCondition);
        etBabyGender = (EditText) v.findViewById(R.id.etBabyGender);
        etBaby = (EditText) v.findViewById(R.id.etBaby);
        etBirthWeight = (EditText) v.findViewById(R.id.etBirthWeight);
        etBirthLength = (EditText) v.findViewById(R.id.etBirthLenght);
        etComplications = (EditText) v.findViewById(R.id.etComplications);
        rgSaveDelivery = (RadioGroup) v.findViewById(R.id.rgSaveDelivery);
        btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
        tvUserType = (TextView) v.findViewById(R.id.tvUserType);
        etDeliveryDate = (EditText) v.findViewById(R.id.etDeliveryDate);
        ivDeliveryCard = (ImageView) v.findViewById(R.id.ivBirthCert);
        // A placeholder image is shown until a card image arrives in onActivityResult.
        ivDeliveryCard.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.cert_dummy_image));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_other_than_public_sector_layout;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected void attachListeners() {
        // The place, district, condition, gender, baby, delivery type and date fields open pickers
        // on click instead of taking typed input.
        etPlaceOfDelivery.setOnClickListener(this);
        etDistrict.setOnClickListener(this);
        etBabyCondition.setOnClickListener(this);
        etBabyGender.setOnClickListener(this);
        etBaby.setOnClickListener(this);
        etTypeOfDelivery.setOnClickListener(this);
        rgSaveDelivery.setOnCheckedChangeListener(this);
        btnSubmit.setOnClickListener(this);
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);
        etDeliveryDate.setOnClickListener(this);
        ivDeliveryCard.setOnClickListener(this);
    }

    @Override
    protected void initializeData() {
        // The label depends only on the global beneficiary flag, not on the loaded record.
        if (Globals.isBenificiery) {
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        } else {
            tvUserType.setText(getResources().getString(R.string.new_user));
        }
        // Without arguments, no record is looked up, so the identity fields stay blank and the
        // Globals keep their old values.
        if (mBundle != null) {
            if (mBundle.containsKey("CNIC")) {
                cnicVal = mBundle.getString("CNIC");
            }
            // The data source is opened and closed around each query.
            mDbOperationOnDS.open();
            VisitInfoObject visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION);
            mDbOperationOnDS.close();
            // A visit record with a non-empty mother name takes priority. Otherwise the mother
            // record is looked up by her MRN.
            if (visitInfoObject.getMotherName() != null && visitInfoObject.getMotherName().length() > 0) {
                etName.setText(visitInfoObject.getMotherName());
                etCnic.setText(visitInfoObject.getCnic());
                etMrn.setText(visitInfoObject.getMrn_no());
                etRegAnc.setText(visitInfoObject.getReg_no());
                // The values read here are written back to the Globals, which
                // insertDataInDeliveryInfoTable later reads for the local row.
                Globals.RegNo = visitInfoObject.getReg_no();
                Globals.MRN_No = visitInfoObject.getMrn_no();
            } else {
                mDbOperationOnDS.open();
                MotherRegObject motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
                mDbOperationOnDS.close();
                // The mother record has separate names, so they are joined with one space to fill
                // the single name field.
                etName.setText(motherRegObject.getFirst_name() + " " + motherRegObject.getLast_name());
                etCnic.setText(motherRegObject.getCnic());
                Globals.RegNo = motherRegObject.getReg_no();
                Globals.MRN_No = motherRegObject.getMrn();
            }
        }

        // Districts load whether or not arguments exist; each becomes a picker item with the
        // district's ID and name.
        mDbOperationOnDS.open();
        districtObjectArrayList = mDbOperationOnDS.getDistricts();
        mDbOperationOnDS.close();
        for (DistrictObject districtObject : districtObjectArrayList) {
            SpinnerObject spinnerObject = new SpinnerObject();
            spinnerObject.setID(districtObject.getId());
            spinnerObject.setTitle(districtObject.getDistrict_name());
            spinnerObjects.add(spinnerObject);
        }
        // Sets currentDate once, when the data is first loaded.
        dateCalculation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBirthCert:
                showImagePikerDialog();
                break;
            case R.id.btnSubmit:
                if (isValidate()) {
                    // Request code 1 marks the save confirmation; any positive click with a code
                    // other than BACK_TO_DASH_BOARD runs the save path.
                    loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
                }
                break;
            case R.id.etPlaceOfDelivery:
                // The dialog title is also the tag that onViewClick compares to decide which
                // position field to store.
                loadSpinner(getResources().getString(R.string.place_of_delivery), getListData(Arrays.asList(getResources()
                        .getStringArray(R.array.place_of_birth))), etPlaceOfDelivery, deliveryId, this);
                break;
            case R.id.etDistrict:
                // District uses SpinnerFragment directly with the database-backed items, so its
                // callback can read each district's ID.
                SpinnerFragment spinnerFragment = new SpinnerFragment(getActivity(), getResources().getString(R.string
                        .district), "", getString(R
                        .string.ok), getString(R.string.cancel), true, spinnerObjects, new SpinnerFragment
                        .onSpinnerClick() {
                    @Override
                    public void onSingleClick(String tag, SpinnerObject spinnerObject) {
                        etDistrict.setText(spinnerObject.getTitle());
                        districtId = spinnerObject.getID();
                        // Clears the error that isValidate may have set on the field.
                        etDistrict.setError(null);
                    }

                    @Override
                    public void onMultipleClick(String tag, ArrayList<SpinnerObject> objectList) {

                    }
                });
                // Reopens the picker on the earlier district choice, or on -1 when none has been
                // made.
                spinnerFragment.setSelectedItemPosition(districtId);
                spinnerFragment.show(getFragmentManager(), "");
                break;
            case R.id.etTypeOfDelivery:
                loadSpinner(getResources().getString(R.string.type_of_delivery), getListData(Arrays.asList(getResources()
                        .getStringArray(R.array.mode_of_delivery))), etTypeOfDelivery, deliveryTypeId, this);
                break;
            case R.id.etBabyCondition:
                loadSpinner(getResources().getString(R.string.baby_condition), getListData(Arrays.asList(getResources()
                        .getStringArray(R.array.condition))), etBabyCondition, babyConditionId, this);
                break;
            case R.id.etBabyGender:
                loadSpinner(getResources().getString(R.string.baby_gender), getListData(Arrays.asList(getResources()
                        .getStringArray(R.array.baby_gender))), etBabyGender, genderId, this);
                break;
            case R.id.etBaby:
                loadSpinner(getResources().getString(R.string.baby), getListData(Arrays.asList(getResources()
                        .getStringArray(R.array.baby))), etBaby, babyId, this);
                break;
            case R.id.etDeliveryDate:
                showDatePickerDialog();
                break;
            default:
                break;
        }
        // The base class still gets the click after this fragment's own handling.
        super.onClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the navigation title each time the fragment becomes visible again.
        setNavigationTitle(getResources().getString(R.string.other_than_public_sector));
    }

    @Override
    public void onViewClick(String tag, int position) {
        // Tags are matched case-insensitively against the same strings used as picker titles; an
        // unknown tag changes nothing.
        if (tag.equalsIgnoreCase(getResources().getString(R.string.place_of_delivery))) {
            deliveryId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.district))) {
            districtId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.baby_condition))) {
            babyConditionId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.baby_gender))) {
            genderId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.baby))) {
            babyId = position;
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.type_of_delivery))) {
            deliveryTypeId = position;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Only rbYes and rbNo change sba; any other ID leaves it as it was.
        switch (checkedId) {
            case R.id.rbYes:
                sba = true;
                break;
            case R.id.rbNo:
                sba = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostExecution(String response, int requestCode) {
        // Null or empty responses, and any request code other than OTHER_THAN_PUBLIC_SECTOR, are
        // ignored.
        if (response != null && response.length() > 0) {
            if (requestCode == Globals.RequestCodes.OTHER_THAN_PUBLIC_SECTOR) {
                // A reply starting with "<" is not JSON, so it is shown to the user as it is.
                if (response.startsWith("<")) {
                    Dialogs.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                } else if (response.contains("failed")) {
                    Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name),
                            getActivity(), true, false, getString(R.string.ok), "", false);
                } else {
                    // Other replies are parsed as a status and message; a true status gives an
                    // alert whose OK button returns to the dashboard through BACK_TO_DASH_BOARD.
                    MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                    if (messageMainObject != null) {
                        if (messageMainObject.isStatus()) {
                            Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.mother_delivery_information_saved),
                                    getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                        } else {
                            Dialogs.showDialog(messageMainObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                        }
                    }
                }
            }
        }
    }

    private JSONObject createJsonObject(VisitInfoObject visitInfoObject) {
        // Identity fields go at the top level and the delivery details go in a nested object under
        // Globals.Params.OTHER_THAN_PUBLIC_SECTOR.
        JSONObject mainJsonObject = new JSONObject();
        JSONObject subJsonObject = new JSONObject();
        try {
            // One Calendar is used, so date_created, date_modified and time_stamp all carry the
            // same instant.
            Calendar calendar = Calendar.getInstance();
            mainJsonObject.put("user_id", Utils.getUserId(getActivity()));
            mainJsonObject.put("facility_id", Utils.getFacilityId(getActivity()));
            // Coordinates are sent as strings, or as empty strings when no location is known.
            if (getMyLocation() != null) {
                mainJsonObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                mainJsonObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                mainJsonObject.put("lat", "");
                mainJsonObject.put("lng", "");
            }

            mainJsonObject.put("mrn", visitInfoObject.getMrn_no());
            mainJsonObject.put("cnic", visitInfoObject.getCnic());
            // The name is split on single spaces: "A B C" sends first_name "A" and last_name "B"
            // and drops "C", and a leading space leaves name[0] empty, so first_name is left out.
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
            mainJsonObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            mainJsonObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            subJsonObject.put("time_stamp", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            subJsonObject.put("place_of_delivery", etPlaceOfDelivery.getText().toString());
            subJsonObject.put("name_of_place", etNameOfPlace.getText().toString());
            subJsonObject.put("city", etCity.getText().toString());
            // The district is sent as the stored ID, while the local row keeps the name shown in
            // the field.
            subJsonObject.put("district", String.valueOf(districtId));
            subJsonObject.put("name_of_sba", etNameOfSba.getText().toString());
            subJsonObject.put("type_of_delivery", etTypeOfDelivery.getText().toString());
            subJsonObject.put("baby_condition", etBabyCondition.getText().toString());
            subJsonObject.put("gender", etBabyGender.getText().toString());
            subJsonObject.put("baby", etBaby.getText().toString());
            subJsonObject.put("birth_weight", etBirthWeight.getText().toString());
            subJsonObject.put("birth_length", etBirthLength.getText().toString());
            subJsonObject.put("other_complication", etComplications.getText().toString());
            subJsonObject.put(Globals.Params.DELIVERY_DATE, etDeliveryDate.getText().toString());
            // The card image goes in the payload as the same base64 text that isValidate checked.
            subJsonObject.put("delivery_card_image", strDeliveryCard);
            subJsonObject.put(Globals.Params.MOTHER_IMAGE, Globals.imageUrl);
            mainJsonObject.put(Globals.Params.OTHER_THAN_PUBLIC_SECTOR, subJsonObject);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return mainJsonObject;
    }

    private boolean isValidate() {
        // The flag means an error was found; every check runs so that all empty fields show errors
        // at once, and the method returns its negation.
        boolean value = false;
        // City, gender and complications are not checked here, so they may be sent empty.
        if (TextUtils.isEmpty(etPlaceOfDelivery.getText().toString())) {
            value = true;
            setError(etPlaceOfDelivery, getResources().getString(R.string.enter_place_of_delivery));
        }
        if (TextUtils.isEmpty(etNameOfPlace.getText().toString())) {
            value = true;
            setError(etNameOfPlace, getResources().getString(R.string.enter_name_of_place));
        }
        if (TextUtils.isEmpty(etDistrict.getText().toString())) {
            value = true;
            setError(etDistrict, getResources().getString(R.string.enter_district));
        }
        if (TextUtils.isEmpty(etNameOfSba.getText().toString())) {
            value = true;
            setError(etNameOfSba, getResources().getString(R.string.enter_name_of_sba));
        }
        if (TextUtils.isEmpty(etTypeOfDelivery.getText().toString())) {
            value = true;
            setError(etTypeOfDelivery, getResources().getString(R.string.enter_type_of_delivery));
        }
        if (TextUtils.isEmpty(etBabyCondition.getText().toString())) {
            value = true;
            setError(etBabyCondition, getResources().getString(R.string.enter_baby_condition));
        }
        if (TextUtils.isEmpty(etBaby.getText().toString())) {
            value = true;
            setError(etBaby, getResources().getString(R.string.enter_baby));
        }
        if (TextUtils.isEmpty(etBirthLength.getText().toString())) {
            value = true;
            setError(etBirthLength, getResources().getString(R.string.enter_length));
        }
        if (TextUtils.isEmpty(etBirthWeight.getText().toString())) {
            value = true;
            setError(etBirthWeight, getResources().getString(R.string.please_enter_weight));
        }
        if (TextUtils.isEmpty(etDeliveryDate.getText().toString())) {
            value = true;
            setError(etDeliveryDate, getResources().getString(R.string.enter_delivery_date));
        }
        // The card image has no field to mark, so a dialog reports it instead.
        if (strDeliveryCard.length() < 1) {
            Dialogs.showDialog(getResources().getString(R.string.please_add_delivery_card_image), getString(R.string.app_name),
                    getActivity(), true, false, getString(R.string.ok), "", false);
            value = true;
        }
        return !value;
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // The back listener is cleared before calling the activity's onBackPressed, so the back
        // key no longer comes to this fragment while it is left.
        if (requestCode == Globals.RequestCodes.BACK_TO_DASH_BOARD) {
            ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
            getActivity().onBackPressed();
        } else {
            // A stored counter supplies the unsent record's ID; after a good insert, the next ID
            // is saved as one higher, so 7 becomes 8.
            int id = Utils.getUnSentRecordId(getActivity());
            String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.OTHER_THAN_PUBLIC_SECTOR;
            mDbOperationOnDS.open();
            VisitInfoObject visitInfoObject = new VisitInfoObject();
            // This lookup uses the MRN alone, unlike initializeData, which also passes
            // Globals.RELATION.
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
            // An insert result above -1 counts as success, and only then are the counter advanced
            // and the success alert shown.
            if (mDbOperationOnDS.insertRecordInUnsentTable(id, url, createJsonObject(visitInfoObject)) > -1) {
                Utils.saveUnSentRecordId(id + 1, getActivity());
                Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully),
                        getResources().getString(R.string.ok), this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources()
                                .getString(R.string.app_name));
            }
            // Closed here because insertDataInDeliveryInfoTable opens the data source itself; the
            // local row is written even when the unsent insert did not succeed.
            mDbOperationOnDS.close();
            insertDataInDeliveryInfoTable();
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

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The day is unpadded and the month is padded to two digits; day 5 and monthOfYear 0
            // give "5-01-" followed by the year, the same layout as currentDate.
            dateString = new StringBuilder();
            dateString.append(dayOfMonth).append("-").append(String.format(Locale.ENGLISH, "%02d",
                    (monthOfYear + 1))).append("-").append(String.format(Locale.ENGLISH, "%02d", year));
            etDeliveryDate.setText(dateString.toString());
            // Removes the validation error once a date is chosen.
            etDeliveryDate.setError(null);
            Utils.getDateFromString(currentDate, Globals.DOB_FORMAT_1);
            Utils.getDateFromString(dateString.toString(), Globals.DOB_FORMAT_1);
        }
    };


    public void showDatePickerDialog() {
        // The dialog opens on myCalendar's date and uses the light Holo theme; the result arrives
        // in mDateSetListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(), AlertDialog.THEME_HOLO_LIGHT, mDateSetListener,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void dateCalculation() {
        Calendar calendarDate = Calendar.getInstance();
        // Calendar months start at 0, so one is added before padding to two digits.
        int month = calendarDate.get(Calendar.MONTH);
        currentDate = Integer.toString(calendarDate.get(Calendar.DAY_OF_MONTH)) +
                "-" + String.format(Locale.ENGLISH, "%02d", (month + 1)) + "-" + calendarDate.get(Calendar.YEAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing happens without result data or when the result is not RESULT_OK, so the earlier
        // image and string are kept.
        if (data != null) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // 1: picked from gallery, 0: taken with camera
                    if (requestCode == 1) {
                        bitmapImageData = Utils.getImageFromGallery(getActivity(), data.getData());
                        // The preview shows the result of getResizedBitmap, while strDeliveryCard
                        // encodes bitmapImageData as it was received.
                        ivDeliveryCard.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        strDeliveryCard = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    } else if (requestCode == 0) {
                        bitmapImageData = (Bitmap) data.getExtras().get("data");
                        ivDeliveryCard.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        strDeliveryCard = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    }
                }
            } catch (IOException e) {
                // When the gallery image fails to load, the failure is logged and the earlier
                // preview and string remain.
                e.printStackTrace();
            }
        }
    }

    private void insertDataInDeliveryInfoTable() {
        // Builds the local row from the form, mirroring the upload payload; the main difference is
        // that the district keeps its shown name.
        MotherOtherThanPublicSectorObject motherOtherThanPublicSectorObject = new MotherOtherThanPublicSectorObject();
        Calendar calendar = Calendar.getInstance();
        motherOtherThanPublicSectorObject.setUser_id(Utils.getUserId(getActivity()));
        motherOtherThanPublicSectorObject.setFacility_id(Utils.getFacilityId(getActivity()));
        // With no known location, the row stores 0.0 for both coordinates, where the JSON payload
        // used empty strings.
        if (getMyLocation() != null) {
            motherOtherThanPublicSectorObject.setLat(getMyLocation().getLatitude());
            motherOtherThanPublicSectorObject.setLng(getMyLocation().getLongitude());
        } else {
            motherOtherThanPublicSectorObject.setLat(0.0);
            motherOtherThanPublicSectorObject.setLng(0.0);
        }
        motherOtherThanPublicSectorObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        motherOtherThanPublicSectorObject.setDate_modified(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        // CNIC, registration number and MRN come from the Globals, not from the on-screen fields.
        motherOtherThanPublicSectorObject.setCnic(Globals.CNIC);
        motherOtherThanPublicSectorObject.setReg_no(Globals.RegNo);
        motherOtherThanPublicSectorObject.setMrn_no(Globals.MRN_No);
        motherOtherThanPublicSectorObject.setPlc_of_dev(etPlaceOfDelivery.getText().toString());
        motherOtherThanPublicSectorObject.setName_of_plc(etNameOfPlace.getText().toString());
        motherOtherThanPublicSectorObject.setCity(etCity.getText().toString());
        motherOtherThanPublicSectorObject.setDistrict(etDistrict.getText().toString());
        motherOtherThanPublicSectorObject.setName_of_sba(etNameOfSba.getText().toString());
        motherOtherThanPublicSectorObject.setType_of_delivery(etTypeOfDelivery.getText().toString());
        motherOtherThanPublicSectorObject.setBaby_cond(etBabyCondition.getText().toString());
        motherOtherThanPublicSectorObject.setBaby_gender(etBabyGender.getText().toString());
        motherOtherThanPublicSectorObject.setBaby(etBaby.getText().toString());
        motherOtherThanPublicSectorObject.setBirth_length(etBirthLength.getText().toString());
        motherOtherThanPublicSectorObject.setBirth_weight(etBirthWeight.getText().toString());
        motherOtherThanPublicSectorObject.setNew_born_comp(etComplications.getText().toString());
        motherOtherThanPublicSectorObject.setDelivery_date(etDeliveryDate.getText().toString());
        motherOtherThanPublicSectorObject.setCard_image(strDeliveryCard);
        motherOtherThanPublicSectorObject.setMother_image(Globals.imageUrl);
        mDbOperationOnDS.open();
        // Opened here for this insert after onDialogPositiveButtonClick closed its own connection.
        mDbOperationOnDS.insertDataInOtherThanPublicSectorTable(motherOtherThanPublicSectorObject);
    }
}
