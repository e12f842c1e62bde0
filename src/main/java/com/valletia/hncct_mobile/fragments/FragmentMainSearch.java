/*
 * Searches for mothers and children by CNIC, MR number, registration number, name and mobile, and
 * lists the matches in a RecyclerView. When a network is available the fields go to the server,
 * and onPostExecution parses the reply with Gson, stores every mother and child in local tables,
 * and lists those that have an MR number. Offline, or when the reply lists nothing, the same
 * fields are matched against the local database instead. Row buttons from the adapter copy the
 * chosen patient into static fields on Globals and open the visit confirmation, edit or add-child
 * screens. onResume clears those Globals each time the screen is shown again, and
 * visitInfoObjectArrayList must stay the very list handed to the adapter, because row positions
 * index into it.
 */
package com.valletia.hncct_mobile.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.adapters.VisitorInfoListAdapter;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.communication.NetworkUtil;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.fragments.child.FragmentRegistrationChildForm;
import com.valletia.hncct_mobile.fragments.child.FragmentVisitConfirmationChild;
import com.valletia.hncct_mobile.fragments.mother.FragmentRegistrationMotherForm;
import com.valletia.hncct_mobile.fragments.mother.FragmentVisitConfirmationMother;
import com.valletia.hncct_mobile.model_entities.CNICDataObject;
import com.valletia.hncct_mobile.model_entities.ChildRegInfoSubObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.UnSentRecordObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Plain button clicks reach onClick because attachListeners registers this fragment as their
 * listener; the radio group and the adapter's row buttons come through the two interfaces.
 */
public class FragmentMainSearch extends BaseFragment implements RadioGroup.OnCheckedChangeListener, VisitorInfoListAdapter.OnViewClickListener {
    /**
     * Static, so each getInstance call overwrites it for every instance of the class; it holds the
     * same bundle that is set as the fragment's arguments.
     */
    private static Bundle mBundle;
    Button btnPatientRegistration, btnSearch, btnAddChild, btnPatientToday;
    EditText etMotherCNIC, etMrNo, etRegNo, etName, etMobile;
    LinearLayout llPatient, llVisitorInfo;
    TextView tvPatient;
    RadioGroup rgType;
    RadioButton rbtPregnant, rbtChild;
    RecyclerView rvVisitorInfo;
    /**
     * Replaced by each parsed server reply; only its status flag is read, to decide whether the
     * reply is parsed a second time as CNICDataObject.
     */
    MessageMainObject messageMainObject = new MessageMainObject();
    /**
     * 0 until a radio button is checked, then 1 for pregnant and 2 for child. onClick treats any
     * value other than 1 as child, but the registration button stays disabled until a choice is
     * made.
     */
    int childOrMother = 0;
    /**
     * Rows behind the adapter. isClientBeneficiary returns this same list and onViewClick reads it
     * by adapter position, so a new list here needs a new adapter built from it.
     */
    ArrayList<VisitInfoObject> visitInfoObjectArrayList = new ArrayList<>();
    /**
     * Replaced by the child entries of each server reply that has any.
     */
    ArrayList<ChildRegInfoSubObject> childInfoList = new ArrayList<>();
    ArrayList<UnSentRecordObject> unsentRecordsList = new ArrayList<>();

    public FragmentMainSearch() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the bundle as its arguments, passes title and icon id to the
     * setters inherited from BaseFragment, and also stores the bundle in the static field.
     */
    public static FragmentMainSearch getInstance(Bundle bundle, String fragmentName, int fragmentIconId) {
        FragmentMainSearch fragment = new FragmentMainSearch();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(fragmentName);
        fragment.setFragmentIconId(fragmentIconId);
        mBundle = bundle;
        return fragment;
    }

    /**
     * Registration starts disabled and gray until onCheckedChanged enables it, and add-child
     * starts hidden, a state that onPostExecution keeps.
     */
    @Override
    protected void initializeControls(View rootView) {
        btnPatientRegistration = (Button) rootView.findViewById(R.id.btnPatientRegistration);
        etMotherCNIC = (EditText) rootView.findViewById(R.id.etMotherCNIC);
        btnSearch = (Button) rootView.findViewById(R.id.btnSearch);
        tvPatient = (TextView) rootView.findViewById(R.id.tvPatient);
        llPatient = (LinearLayout) rootView.findViewById(R.id.llPatient);
        rgType = (RadioGroup) rootView.findViewById(R.id.rgType);
        rbtPregnant = (RadioButton) rootView.findViewById(R.id.rbtPregnant);
        rbtChild = (RadioButton) rootView.findViewById(R.id.rbtChild);
        rvVisitorInfo = (RecyclerView) rootView.findViewById(R.id.itemRecyclerView);
        rvVisitorInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        llVisitorInfo = (LinearLayout) rootView.findViewById(R.id.llVisitorInfo);
        btnAddChild = (Button) rootView.findViewById(R.id.btnAddChild);
        etMrNo = (EditText) rootView.findViewById(R.id.etMrNo);
        etRegNo = (EditText) rootView.findViewById(R.id.etRegNo);
        etName = (EditText) rootView.findViewById(R.id.etName);
        etMobile = (EditText) rootView.findViewById(R.id.etMobile);
        btnPatientToday = (Button) rootView.findViewById(R.id.btnPatientToday);
        btnPatientRegistration.setEnabled(false);
        btnPatientRegistration.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gray_1));
        btnAddChild.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cnic_verification;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {
    }

    /**
     * Uses the views bound in initializeControls, so those must be bound before this runs.
     */
    @Override
    protected void attachListeners() {
        btnPatientRegistration.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        rgType.setOnCheckedChangeListener(this);
        btnAddChild.setOnClickListener(this);
        btnPatientToday.setOnClickListener(this);
    }

    @Override
    protected void initializeData() {
        updateCount();
    }

    /**
     * Clears every patient selection that the row actions leave in Globals, so a return from a
     * form starts with no patient, no edit mode and no beneficiary flag. The views are not touched
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Globals.Edit = false;
        Globals.isBenificiery = false;
        Globals.isMother = false;
        Globals.RELATION = "";
        Globals.CHILD_ID = "";
        Globals.MRN_No = "";
        Globals.MRN_No_Mother = "";
        Globals.RegNo = "";
        Globals.childName = "";
        Globals.Edit = false;
        showToolbarSync();

    }

    @Override
    public void onClick(View v) {
        // Pregnant opens the mother form with the typed CNIC. Any other choice opens the child
        // form without a CNIC.
        if (v == btnPatientRegistration) {
            if (childOrMother == 1) {
                Globals.isMother = true;
                Bundle bundle = new Bundle();
                bundle.putString("MOTHER_ARG", getResources().getString(R.string.mother));
                bundle.putString("CNIC", etMotherCNIC.getText().toString());
                FragmentRegistrationMotherForm fragment = FragmentRegistrationMotherForm.getInstance(bundle, getString(R.string.app_name), -1);
                replaceFragment(fragment, false, false, false, "");
            } else {
                Globals.isMother = false;
                Bundle bundle = new Bundle();
                bundle.putString("CHILD", getResources().getString(R.string.child));
                FragmentRegistrationChildForm fragment = FragmentRegistrationChildForm.getInstance(bundle, getString(R.string.app_name), -1);
                replaceFragment(fragment, false, false, false, "");
            }
        } else if (v == btnSearch) {
            // The old rows are cleared and the adapter is told before the request, so stale hits
            // vanish even if the new search finds nothing.
            hideKeyBoard(btnSearch);
            visitInfoObjectArrayList.clear();
            if (rvVisitorInfo.getAdapter() != null) {
                rvVisitorInfo.getAdapter().notifyDataSetChanged();
            }
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                // Online, nothing is sent unless at least one field has text. Offline,
                // showOfflineData makes the same check and shows the empty patient area instead.
                if (etMotherCNIC.getText().length() > 0 || etMrNo.getText().length() > 0 || etRegNo.getText().length() > 0 || etMrNo.getText().length() > 0 || etName.getText().length() > 0 || etMobile.getText().length() > 0) {
                    String mrn = "", mobile = "", cnic = "";
                    // MR number, mobile and CNIC are sent only when isMRNEmpty, isMobileEmpty and
                    // isCNICEmpty report them filled, otherwise as empty strings; all three are
                    // trimmed.
                    if (!isMRNEmpty(etMrNo)) {
                        mrn = etMrNo.getText().toString().trim();
                    }
                    if (!isMobileEmpty(etMobile)) {
                        mobile = etMobile.getText().toString().trim();
                    }
                    if (!isCNICEmpty(etMotherCNIC.getText().toString())) {
                        cnic = etMotherCNIC.getText().toString().trim();
                    }
                    // Name and registration number are added to the URL as typed, without
                    // trimming; every value is URL-encoded. The request code 104 sends the reply
                    // to the parsing branch in onPostExecution.
                    String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.CNIC + Globals.APIs.ParamKeys.facility_id + Utils.getFacilityId(getActivity()) + "&" + Globals.APIs.ParamKeys.name + Uri.encode(etName.getText().toString()) + "&" +
                            Globals.APIs.ParamKeys.cnic + Uri.encode(cnic) + "&" +
                            Globals.APIs.ParamKeys.reg + Uri.encode(etRegNo.getText().toString()) + "&" +
                            Globals.APIs.ParamKeys.mrn + Uri.encode(mrn) + "&" +
                            Globals.APIs.ParamKeys.contact + Uri.encode(mobile);
                    callGetMethod(url, Globals.RequestCodes.GET_MOTHER_CNIC);
                }
            } else {
                // Offline, the search goes straight to the local database.
                showOfflineData();
            }
        } else if (v == btnAddChild) {
            // Opens the child form for the CNIC typed in the search box, handing it over both in
            // the bundle and through Globals.CNIC.
            Globals.isMother = false;
            String cnicVal = etMotherCNIC.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("CHILD", "CHILD");
            bundle.putSerializable("CNIC", cnicVal);
            Globals.CNIC = cnicVal;
            FragmentRegistrationChildForm fragment = FragmentRegistrationChildForm.getInstance(bundle, getString(R.string.app_name), -1);
            replaceFragment(fragment, false, false, false, "");
        } else if (v == btnPatientToday) {
            // Today's date uses DOB_FORMAT_2, the same format the insert helpers below write into
            // date_created when a visit is confirmed.
            Calendar calendar = Calendar.getInstance();
            String dateToday = Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2);
            visitInfoObjectArrayList.clear();
            if (rvVisitorInfo.getAdapter() != null) {
                rvVisitorInfo.getAdapter().notifyDataSetChanged();
            }
            mDbOperationOnDS.open();
            // The field is replaced by a fresh list, while the adapter still holds the emptied old
            // one until a new adapter is set below.
            visitInfoObjectArrayList = mDbOperationOnDS.getTodayPatientRecord(dateToday);
            // On an empty result the emptied list and the layout stay as they were.
            if (visitInfoObjectArrayList.size() > 0) {
                // isClientBeneficiary rewrites each row's beneficiary label before display and
                // returns the same list, which keeps the positions that onViewClick relies on.
                VisitorInfoListAdapter itemAdapter = new VisitorInfoListAdapter(getActivity(), isClientBeneficiary(visitInfoObjectArrayList), this);
                rvVisitorInfo.setAdapter(itemAdapter);
                rvVisitorInfo.setVisibility(View.VISIBLE);
                llVisitorInfo.setVisibility(View.VISIBLE);
            }
        } else {
            super.onClick(v);
        }

    }

    /**
     * Local version of the search, used offline and also when a server reply lists no rows or has
     * a false status. All five fields are matched against local data. Hits show the list and the
     * patient area; no hits or no input show the patient area alone through showHideLayout.
     */
    private void showOfflineData() {
        mDbOperationOnDS.open();
        if (etMotherCNIC.getText().length() > 0 || etMrNo.getText().length() > 0 || etRegNo.getText().length() > 0 || etMrNo.getText().length() > 0 || etName.getText().length() > 0 || etMobile.getText().length() > 0) {
            String mrn = "", mobile = "", cnic = "";
            if (!isMRNEmpty(etMrNo)) {
                mrn = etMrNo.getText().toString().trim();
            }
            // Unlike the online search, mobile and CNIC are passed untrimmed; only the MR number
            // is trimmed.
            if (!isMobileEmpty(etMobile)) {
                mobile = etMobile.getText().toString();
            }
            if (!isCNICEmpty(etMotherCNIC.getText().toString())) {
                cnic = etMotherCNIC.getText().toString();
            }
            // Registration number and name are passed as typed, whether empty or not.
            visitInfoObjectArrayList = mDbOperationOnDS.getVisitorInfoRecord(cnic, mrn, etRegNo.getText().toString(), etName.getText().toString(), mobile);
            if (visitInfoObjectArrayList.size() > 0) {
                VisitorInfoListAdapter itemAdapter = new VisitorInfoListAdapter(getActivity(), isClientBeneficiary(visitInfoObjectArrayList), this);
                rvVisitorInfo.setAdapter(itemAdapter);
                rvVisitorInfo.setVisibility(View.VISIBLE);
                mDbOperationOnDS.close();
                llPatient.setVisibility(View.VISIBLE);
                llVisitorInfo.setVisibility(View.VISIBLE);
            } else {
                showHideLayout();
                tvPatient.setVisibility(View.GONE);
            }
        } else {
            showHideLayout();
        }
    }

    /**
     * Handles the server reply for the searches started above. A null or empty reply falls back to
     * a local CNIC lookup. A reply starting with '<' is markup, not JSON, and is shown raw in a
     * dialog. A reply containing 'failed' anywhere shows the slow-internet message. Anything else
     * is parsed, but only for the two search request codes.
     */
    @Override
    public void onPostExecution(String response, int requestCode) {
        if (response != null && response.length() > 0) {
            if (response.startsWith("<")) {
                Dialogs.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (response.contains("failed")) {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else {
                // Cleared for every parsed reply, including other request codes, which then leave
                // the list empty without a new adapter.
                visitInfoObjectArrayList.clear();
                if (requestCode == Globals.RequestCodes.GET_MOTHER_CNIC || requestCode == Globals.RequestCodes.GET_TODAY_PATIENT) {
                    // The reply is parsed twice: first as MessageMainObject only to read the
                    // status, then as CNICDataObject for the data arrays. A false status sends the
                    // search to the local database.
                    messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                    if (messageMainObject.isStatus()) {
                        CNICDataObject cnicData = new Gson().fromJson(response, CNICDataObject.class);
                        if (cnicData.getMother_data() != null && cnicData.getMother_data().size() > 0) {
                            // Each mother is saved to the mother table first, then turned into a
                            // VisitInfoObject that is saved to the visit-info table. Only rows
                            // with a non-empty MR number are listed, so rows without one are
                            // stored but not shown.
                            for (MotherRegObject subObject : cnicData.getMother_data()) {
                                VisitInfoObject infoObject = new VisitInfoObject();
                                infoObject.setCnic(subObject.getCnic());
                                insertServerMotherDataInTable(subObject);
                                if (subObject.getRelation() != null) {
                                    infoObject.setRelation(subObject.getRelation());
                                }
                                if (subObject.getDob() != null) {
                                    infoObject.setDob(subObject.getDob());
                                }
                                infoObject.setIsBeneficiary(String.valueOf(subObject.is_benificiary()));
                                // The display name is first name plus last name when first name is
                                // set: first 'A' and last 'B' give 'A B', and first 'A' with no
                                // last name gives 'A'. With no first name the mother_name field is
                                // used. The result also becomes the mother name.
                                String name = "";
                                if (subObject.getFirst_name() != null) {
                                    name = subObject.getFirst_name();
                                    if (subObject.getLast_name() != null) {
                                        name = name + " " + subObject.getLast_name();
                                    }
                                }
                                if (name.length() > 0) {
                                    infoObject.setName(name);
                                } else {
                                    infoObject.setName(subObject.getMother_name());
                                }
                                infoObject.setMotherName(infoObject.getName());
                                // Set again without the null check, so the relation ends as
                                // whatever the server sent, null included.
                                infoObject.setRelation(subObject.getRelation());
                                // The id comes from the reply's top-level mother id, so every
                                // mother in one reply gets the same id.
                                infoObject.setId(cnicData.getMother_id());
                                // Here mrn wins over mrn_no, while the child loop below prefers
                                // mrn_no over mrn. Likewise contact_no wins over primary_contact.
                                if (subObject.getMrn() != null) {
                                    infoObject.setMrn_no(subObject.getMrn());
                                } else if (subObject.getMrn_no() != null) {
                                    infoObject.setMrn_no(subObject.getMrn_no());
                                }
                                infoObject.setReg_no(subObject.getReg_no());
                                if (subObject.getContact_no() != null) {
                                    infoObject.setContact_no(subObject.getContact_no());
                                } else if (subObject.getPrimary_contact() != null) {
                                    infoObject.setContact_no(subObject.getPrimary_contact());
                                }
                                if (infoObject.getMrn_no() != null && infoObject.getMrn_no().length() > 0) {
                                    visitInfoObjectArrayList.add(infoObject);
                                }
                                mDbOperationOnDS.open();
                                mDbOperationOnDS.insertVisitInfoData(infoObject);
                                mDbOperationOnDS.close();
                                // Written on each pass, so with several mothers the Globals keep
                                // the last one's registration and MR numbers. onResume clears them
                                // again.
                                if (subObject.getReg_no() != null) {
                                    Globals.RegNo = subObject.getReg_no();
                                }
                                if (subObject.getMrn() != null) {
                                    Globals.MRN_No = subObject.getMrn();
                                    Globals.MRN_No_Mother = subObject.getMrn();
                                }
                            }
                        }
                        if (cnicData.getChild_data() != null && cnicData.getChild_data().size() > 0) {
                            // Replaced rather than appended, so it holds only this reply's
                            // children.
                            childInfoList.clear();
                            childInfoList.addAll(cnicData.getChild_data());
                            for (ChildRegInfoSubObject subObject : cnicData.getChild_data()) {
                                VisitInfoObject infoObject = new VisitInfoObject();
                                // A child without its own CNIC takes the mother's, so the row
                                // still has a CNIC for the beneficiary check in
                                // isClientBeneficiary.
                                if (subObject.getCnic() != null && subObject.getCnic().length() > 0) {
                                    infoObject.setCnic(subObject.getCnic());
                                } else {
                                    infoObject.setCnic(subObject.getMother_cnic());
                                }
                                // With a child_name, only the child name is set. Otherwise first
                                // and last names are joined, so 'C' and 'D' give 'C D', and the
                                // result is used for both name and child name.
                                String name = subObject.getChild_name();
                                if (name != null && name.length() > 0) {
                                    infoObject.setChildName(subObject.getChild_name());

                                } else {
                                    name = subObject.getFirst_name();
                                    if (subObject.getLast_name() != null && subObject.getLast_name().length() > 0) {
                                        name = name + " " + subObject.getLast_name();
                                    }
                                    infoObject.setName(name);
                                    infoObject.setChildName(name);
                                }
                                if (subObject.getRelation() != null) {
                                    infoObject.setRelation(subObject.getRelation());
                                }
                                if (subObject.getDob() != null) {
                                    infoObject.setDob(subObject.getDob());
                                }
                                infoObject.setRelation(subObject.getRelation());
                                infoObject.setIsBeneficiary(String.valueOf(subObject.is_benificiary()));
                                infoObject.setMotherName(subObject.getMother_name());
                                // Child rows carry their own child id, which onViewClick later
                                // puts into Globals.CHILD_ID.
                                infoObject.setId(subObject.getChild_id());
                                // mrn_no is preferred, and mrn is used when mrn_no is null or
                                // empty. As with mothers, rows that end up without an MR number
                                // are stored but not listed.
                                if (subObject.getMrn_no() != null && subObject.getMrn_no().length() > 0) {
                                    infoObject.setMrn_no(subObject.getMrn_no());
                                } else {
                                    infoObject.setMrn_no(subObject.getMrn());
                                }
                                infoObject.setReg_no(subObject.getReg_no());
                                infoObject.setContact_no(subObject.getContact_no());
                                infoObject.setFather_name(subObject.getFather_name());
                                infoObject.setFather_cnic(subObject.getFather_cnic());
                                if (infoObject.getMrn_no() != null && infoObject.getMrn_no().length() > 0) {
                                    visitInfoObjectArrayList.add(infoObject);
                                }
                                mDbOperationOnDS.open();
                                mDbOperationOnDS.insertVisitInfoData(infoObject);
                                mDbOperationOnDS.close();
                            }
                        }
                        // Uses whatever Globals.isBenificiery holds at this point: onResume resets
                        // it to false, and only the row actions set it.
                        if (Globals.isBenificiery) {
                            tvPatient.setText(getResources().getString(R.string.beneficiary));
                        } else {
                            tvPatient.setText(getResources().getString(R.string.new_user));
                        }
                        llVisitorInfo.setVisibility(View.VISIBLE);
                        btnAddChild.setVisibility(View.GONE);
                        // If no row in the reply had an MR number, the local search over the typed
                        // fields runs instead.
                        if (visitInfoObjectArrayList.size() > 0) {
                            VisitorInfoListAdapter itemAdapter = new VisitorInfoListAdapter(getActivity(), isClientBeneficiary(visitInfoObjectArrayList), this);
                            rvVisitorInfo.setAdapter(itemAdapter);
                            rvVisitorInfo.setVisibility(View.VISIBLE);
                        } else {
                            showOfflineData();
                        }

                        btnAddChild.setVisibility(View.GONE);
                    } else {
                        showOfflineData();
                    }
                }
            }
        } else {
            // With no reply, the local visit-info rows for the typed CNIC are loaded. The query
            // runs once in the check and again to fill the list.
            if (isRecordAvailableInVisitTable(etMotherCNIC)) {
                if (Globals.isBenificiery) {
                    tvPatient.setText(getResources().getString(R.string.beneficiary));
                } else {
                    tvPatient.setText(getResources().getString(R.string.new_user));
                }
                tvPatient.setVisibility(View.GONE);
                llVisitorInfo.setVisibility(View.VISIBLE);
                mDbOperationOnDS.open();
                // Only the CNIC field is used here, unlike showOfflineData, which matches all five
                // fields.
                visitInfoObjectArrayList = mDbOperationOnDS.getVisitorInfoRecord(etMotherCNIC.getText().toString());
                VisitorInfoListAdapter itemAdapter = new VisitorInfoListAdapter(getActivity(), isClientBeneficiary(visitInfoObjectArrayList), this);
                rvVisitorInfo.setAdapter(itemAdapter);
                rvVisitorInfo.setVisibility(View.VISIBLE);
                mDbOperationOnDS.close();
                llPatient.setVisibility(View.VISIBLE);
            } else {
                // Nothing is stored for the CNIC, so the list is hidden and only the patient area
                // is shown.
                btnAddChild.setVisibility(View.GONE);
                showHideLayout();
            }
        }
    }

    /**
     * Either choice enables the registration button and turns its text white; any other id leaves
     * the state unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rbtPregnant:
                childOrMother = 1;
                btnPatientRegistration.setEnabled(true);
                btnPatientRegistration.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                break;
            case R.id.rbtChild:
                childOrMother = 2;
                btnPatientRegistration.setEnabled(true);
                btnPatientRegistration.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
                break;
        }
    }

    /**
     * Handles the row buttons; position indexes visitInfoObjectArrayList, which must be the list
     * the adapter shows. Each action copies the row into Globals before replacing the fragment, so
     * the patient is available through Globals as well as through the bundle.
     */
    @Override
    public void onViewClick(View view, int position) {
        Globals.imageUrl = "";

        if (view.getId() == R.id.btnVisitConfirmation) {
            // A row with no relation does nothing. A relation equal to the mother string, ignoring
            // case, counts as mother, and any other value counts as child.
            if (visitInfoObjectArrayList.get(position).getRelation() != null) {
                if (visitInfoObjectArrayList.get(position).getRelation().equalsIgnoreCase(getResources().getString(R.string.mother))) {
                    // The beneficiary value is read in two forms: 'true'/'false', as written by
                    // String.valueOf in onPostExecution, or the labels 'Beneficiary'/'Non
                    // Beneficiary'. Case is ignored, so 'FALSE' or 'non beneficiary' give false.
                    // Any other value leaves Globals.isBenificiery unchanged.
                    if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                        if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                            Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false");
                        } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                            Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary");
                        }
                    }
                    Globals.isMother = true;
                    String cnicVal = visitInfoObjectArrayList.get(position).getCnic();
                    Bundle bundle = new Bundle();
                    bundle.putString("visit_confirmation", "visit_confirmation");
                    bundle.putBoolean("", false);
                    bundle.putString("CNIC", cnicVal);
                    Globals.CNIC = cnicVal;
                    Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
                    Globals.MRN_No = visitInfoObjectArrayList.get(position).getMrn_no();
                    Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
                    FragmentVisitConfirmationMother fragment = FragmentVisitConfirmationMother.getInstance(bundle, getString(R.string.app_name), -1);
                    replaceFragment(fragment, false, false, false, "");
                    // The row object itself gets today's date in date_created before it is stored
                    // in the visit-info table.
                    insertDataToVisitTable(visitInfoObjectArrayList.get(position));
                } else {
                    if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                        if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                            Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false");
                        } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                            Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary");
                        }
                    }
                    // getId is turned into text for Globals.CHILD_ID; for rows from the server
                    // this is the child id set in onPostExecution.
                    Globals.CHILD_ID = Integer.toString(visitInfoObjectArrayList.get(position).getId());
                    Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
                    Globals.MRN_No = visitInfoObjectArrayList.get(position).getMrn_no();
                    Globals.childName = visitInfoObjectArrayList.get(position).getChildName();
                    Globals.isMother = false;
                    String cnicVal = visitInfoObjectArrayList.get(position).getCnic();
                    Bundle bundle = new Bundle();
                    bundle.putString("VISIT_CONFIRMATION_CHILD", "VISIT_CONFIRMATION_CHILD");
                    bundle.putBoolean("", false);
                    bundle.putString("CNIC", cnicVal);
                    Globals.CNIC = cnicVal;
                    Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
                    FragmentVisitConfirmationChild fragment = FragmentVisitConfirmationChild.getInstance(bundle, getString(R.string.app_name), -1);
                    replaceFragment(fragment, false, false, false, "");
                    // Both helpers set today's date on the same row object and insert it.
                    insertDataToVisitTableAsMother(visitInfoObjectArrayList.get(position));
                    insertDataToVisitTableAsChild(visitInfoObjectArrayList.get(position));
                }
            }
        } else if (view.getId() == R.id.btnEditProfile) {
            // Editing sets Globals.Edit to true, which onResume resets when this screen is shown
            // again. Mother rows open the mother form and other rows open the child form, each
            // with the row's CNIC.
            if (visitInfoObjectArrayList.get(position).getRelation() != null) {
                if (visitInfoObjectArrayList.get(position).getRelation().equalsIgnoreCase(getResources().getString(R.string.mother))) {
                    Globals.isMother = true;
                    String cnicVal = visitInfoObjectArrayList.get(position).getCnic();
                    if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                        if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                            Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false");
                        } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                            Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary");
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("MOTHER_ARG", getResources().getString(R.string.mother));
                    bundle.putBoolean("", true);
                    bundle.putString("CNIC", cnicVal);
                    Globals.CNIC = cnicVal;
                    Globals.Edit = true;
                    Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
                    Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
                    Globals.MRN_No = visitInfoObjectArrayList.get(position).getMrn_no();
                    FragmentRegistrationMotherForm fragment = FragmentRegistrationMotherForm.getInstance(bundle, getString(R.string.app_name), -1);
                    replaceFragment(fragment, false, false, false, "");
                } else {
                    Globals.CHILD_ID = Integer.toString(visitInfoObjectArrayList.get(position).getId());
                    Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
                    Globals.MRN_No = visitInfoObjectArrayList.get(position).getMrn_no();
                    Globals.childName = visitInfoObjectArrayList.get(position).getChildName();

                    if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                        if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                            Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false");
                        } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                            Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary");
                        }
                    }
                    Globals.isMother = false;
                    String cnicVal = visitInfoObjectArrayList.get(position).getCnic();
                    Bundle bundle = new Bundle();
                    bundle.putString("CHILD", getResources().getString(R.string.child));
                    bundle.putBoolean("", true);
                    Globals.Edit = true;
                    bundle.putString("CNIC", cnicVal);
                    Globals.CNIC = cnicVal;
                    Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
                    FragmentRegistrationChildForm fragment = FragmentRegistrationChildForm.getInstance(bundle, getString(R.string.app_name), -1);
                    replaceFragment(fragment, false, false, false, "");
                }

            }
        } else if (view.getId() == R.id.btnAddChild) {
            // Only the row's MR number is used, to fetch the mother's stored record. That record's
            // CNIC, name and husband details prefill the child form, and the row's own CNIC is not
            // used.
            Globals.isMother = false;
            Globals.CHILD_ID = Integer.toString(visitInfoObjectArrayList.get(position).getId());
            Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
            Globals.MRN_No_Mother = visitInfoObjectArrayList.get(position).getMrn_no();
            MotherRegObject motherInfoObject;
            mDbOperationOnDS.open();
            // The mother's details come from the local mother table, which
            // insertServerMotherDataInTable fills for server results.
            motherInfoObject = mDbOperationOnDS.getMotherRecord(visitInfoObjectArrayList.get(position).getMrn_no());
            if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                    Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false");
                } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                    Globals.isBenificiery = !visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary");
                }
            }
            String cnicVal = motherInfoObject.getCnic();
            Bundle bundle = new Bundle();
            bundle.putString("CHILD", getResources().getString(R.string.child));
            bundle.putBoolean(Globals.Arguments.ADD_CHILD_TO_MOTHER, true);
            bundle.putString("CNIC", cnicVal);
            // The mother name is first and last name joined by a space, as in the server parsing.
            bundle.putString("MOTHER_NAME", motherInfoObject.getFirst_name() + " " + motherInfoObject.getLast_name());
            bundle.putString("FATHER_NAME", motherInfoObject.getHusband_name());
            bundle.putString("FATHER_CNIC", motherInfoObject.getHusband_cnic());
            Globals.CNIC = cnicVal;
            Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
            FragmentRegistrationChildForm fragment = FragmentRegistrationChildForm.getInstance(bundle, getString(R.string.app_name), -1);
            replaceFragment(fragment, false, false, false, "");
        }
    }

    /**
     * Shared empty-result view: hides the list and its container, updates the tvPatient label from
     * Globals.isBenificiery but leaves it hidden, and shows the patient area.
     */
    private void showHideLayout() {
        rvVisitorInfo.setVisibility(View.GONE);
        llVisitorInfo.setVisibility(View.GONE);
        tvPatient.setVisibility(View.GONE);
        if (Globals.isBenificiery) {
            tvPatient.setText(getResources().getString(R.string.beneficiary));
        } else {
            tvPatient.setText(getResources().getString(R.string.new_user));
        }
        llPatient.setVisibility(View.VISIBLE);
    }

    /**
     * Opens and closes the database around one query and reports whether that query returned any
     * row.
     */
    private boolean isRecordAvailableInVisitTable(EditText etMotherCNIC) {
        boolean isRecord = false;
        mDbOperationOnDS.open();
        // by cnic, as the rows are then loaded (isRecordAvailableInVisitInfoTable matches mrn_no)
        isRecord = mDbOperationOnDS.getVisitorInfoRecord(etMotherCNIC.getText().toString()).size() > 0;
        mDbOperationOnDS.close();
        return isRecord;
    }

    /**
     * Opens and closes the database around a single insert, so the loop in onPostExecution does
     * this once per mother.
     */
    private void insertServerMotherDataInTable(MotherRegObject motherRegObject) {
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertMotherData(motherRegObject);
        mDbOperationOnDS.close();
    }

    /**
     * Returns the list it was given after rewriting each row's beneficiary field in place. Rows
     * with a CNIC get the beneficiary or new-user string from resources, depending on
     * isRecordAvailableInBispTable. Rows without a CNIC keep the value they already had.
     */
    private ArrayList<VisitInfoObject> isClientBeneficiary(ArrayList<VisitInfoObject> visitInfoObjectArrayList) {
        for (int i = 0; i < visitInfoObjectArrayList.size(); i++) {
            if (visitInfoObjectArrayList.get(i).getCnic() != null && visitInfoObjectArrayList.get(i).getCnic().length() > 0) {
                if (isRecordAvailableInBispTable(visitInfoObjectArrayList.get(i).getCnic())) {
                    visitInfoObjectArrayList.get(i).setIsBeneficiary(getResources().getString(R.string.beneficiary));
                } else {
                    visitInfoObjectArrayList.get(i).setIsBeneficiary(getResources().getString(R.string.new_user));
                }
            }

        }
        return visitInfoObjectArrayList;
    }

    /**
     * Stamps date_created with today's date in DOB_FORMAT_2, the format btnPatientToday queries
     * with, then inserts the row; the passed object itself is changed.
     */
    private void insertDataToVisitTableAsChild(VisitInfoObject visitInfoObject) {
        Calendar currentCal = Calendar.getInstance();
        visitInfoObject.setDate_created(Utils.getDate(currentCal.getTimeInMillis(), Globals.DOB_FORMAT_2));
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertVisitInfoData(visitInfoObject);
        mDbOperationOnDS.close();
    }

    /**
     * Same steps as the child helper: today's date goes into date_created, then one insert with
     * the database opened and closed around it.
     */
    private void insertDataToVisitTableAsMother(VisitInfoObject visitInfoObject) {
        Calendar currentCal = Calendar.getInstance();
        visitInfoObject.setDate_created(Utils.getDate(currentCal.getTimeInMillis(), Globals.DOB_FORMAT_2));
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertVisitInfoData(visitInfoObject);
        mDbOperationOnDS.close();
    }

    /**
     * Used for mother rows. It sets date_created on the list's own object, so the row still on
     * screen keeps that date.
     */
    private void insertDataToVisitTable(VisitInfoObject infoObject) {
        Calendar currentCal = Calendar.getInstance();
        infoObject.setDate_created(Utils.getDate(currentCal.getTimeInMillis(), Globals.DOB_FORMAT_2));
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertVisitInfoData(infoObject);
        mDbOperationOnDS.close();
    }
}
