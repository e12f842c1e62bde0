/*
 * Lets staff find registered mothers and children by CNIC, MRN, registration number, name or
 * mobile number, and open the chosen record in ActivityMain. With a network connection the search
 * is a server GET, and the reply comes back through onPostExecution. That method turns mother and
 * child records into VisitInfoObject rows, stores them locally and lists them. With no network, or
 * when the server returns nothing usable, showOfflineData runs the same search on the local
 * database. Row buttons copy the row into Globals, which onResume clears, then start ActivityMain
 * and finish this screen. The sync icon re-posts stored unsent records, using each record id as
 * the request code, so their replies can be matched and deleted.
 */
package com.valletia.hncct_mobile.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.adapters.VisitorInfoListAdapter;
import com.valletia.hncct_mobile.base.ToolbarActivity;
import com.valletia.hncct_mobile.communication.NetworkUtil;
import com.valletia.hncct_mobile.constants.Globals;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMainSearch extends ToolbarActivity implements RadioGroup.OnCheckedChangeListener, VisitorInfoListAdapter.OnViewClickListener {

    Button btnPatientRegistration, btnSearch, btnAddChild, btnPatientToday;
    EditText etMotherCNIC, etRegNo, etName, etMobile, etMrNo;
    LinearLayout llPatient, llVisitorInfo;
    TextView tvPatient;
    MessageMainObject messageMainObject = new MessageMainObject();
    RadioGroup rgType;
    RadioButton rbtPregnant, rbtChild;
    /**
     * Holds 0 until a type radio button is checked, then 1 for pregnant (mother) or 2 for child.
     * The registration button stays disabled while it is 0, so a click only ever sees 1 or 2.
     */
    int childOrMother = 0;
    RecyclerView rvVisitorInfo;
    /**
     * Rows currently listed. onViewClick reads the row at the clicked adapter position from this
     * field, so a row matches its position only while the field still holds the list that was last
     * passed to the adapter.
     */
    ArrayList<VisitInfoObject> visitInfoObjectArrayList = new ArrayList<>();
    ArrayList<ChildRegInfoSubObject> childInfoList = new ArrayList<>();
    private ImageView ivSync;
    private TextView tvCount;

    /**
     * Pending uploads as last read from the database. onPostExecution looks for the reply's
     * request code among these ids, so the list must be loaded before sync replies arrive.
     */
    ArrayList<UnSentRecordObject> unsentRecordsList = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_cnic_verification;
    }

    @Override
    protected int getToolbarTitle() {
        return 0;
    }

    @Override
    protected int getUserInfo() {
        return 0;
    }

    @Override
    protected void initializeControls() {
        btnPatientRegistration = (Button) findViewById(R.id.btnPatientRegistration);
        etMotherCNIC = (EditText) findViewById(R.id.etMotherCNIC);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        tvPatient = (TextView) findViewById(R.id.tvPatient);
        llPatient = (LinearLayout) findViewById(R.id.llPatient);

        rgType = (RadioGroup) findViewById(R.id.rgType);
        rbtPregnant = (RadioButton) findViewById(R.id.rbtPregnant);
        rbtChild = (RadioButton) findViewById(R.id.rbtChild);
        rvVisitorInfo = (RecyclerView) findViewById(R.id.itemRecyclerView);
        rvVisitorInfo.setLayoutManager(new LinearLayoutManager(this));
        llVisitorInfo = (LinearLayout) findViewById(R.id.llVisitorInfo);
        btnAddChild = (Button) findViewById(R.id.btnAddChild);
        etMrNo = (EditText) findViewById(R.id.etMrNo);
        etRegNo = (EditText) findViewById(R.id.etRegNo);
        etName = (EditText) findViewById(R.id.etName);
        etMobile = (EditText) findViewById(R.id.etMobile);
        btnPatientToday = (Button) findViewById(R.id.btnPatientToday);
        ivSync = (ImageView) findViewById(R.id.ivSync);
        tvCount = (TextView) findViewById(R.id.tvCount);
        // Registration starts disabled and greyed out until onCheckedChanged records a mother or
        // child choice.
        btnPatientRegistration.setEnabled(false);
        btnPatientRegistration.setTextColor(ContextCompat.getColor(this, R.color.color_gray_1));
        // The add-child button starts hidden, and every later path in this class sets it to GONE
        // again, so normally only the per-row add-child button in the list is reachable.
        btnAddChild.setVisibility(View.GONE);

    }

    @Override
    protected void attachListeners() {

        // Every view uses this activity as its click listener, so onClick tells the buttons apart
        // by object identity.
        btnPatientRegistration.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        rgType.setOnCheckedChangeListener(this);
        btnAddChild.setOnClickListener(this);
        btnPatientToday.setOnClickListener(this);
        ivSync.setOnClickListener(this);

    }

    @Override
    protected void initializeData() {
        mDbOperationOnDS.open();
        // Pending records are read once when the screen's data is set up so the badge shows how
        // many uploads are waiting.
        unsentRecordsList = mDbOperationOnDS.getUnSentRecordsList();
        mDbOperationOnDS.close();
        if (unsentRecordsList.size() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(unsentRecordsList.size()));
        } else {
            // INVISIBLE keeps the badge's space in the layout, while updateCount and sync replies
            // use GONE, which removes it.
            tvCount.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the selection left over from an earlier visit to ActivityMain, so a new search
        // does not reuse an old mother, child, MRN or registration number. Globals.CNIC and
        // Globals.imageUrl are not reset here.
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

    }

    @Override
    public void onClick(View view) {
        if (view == btnPatientRegistration) {

            // A value of 1 sends the mother extra. Any other value, which in practice is 2, takes
            // the child route.
            if(childOrMother == 1) // for mother
            {
                Globals.isMother = true;
                Intent intent = new Intent(this, ActivityMain.class);
                intent.putExtra("MOTHER_ARG", getResources().getString(R.string.mother));
                // finish() removes this search screen, so going back from ActivityMain does not
                // return to the old search state.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else // for child
            {
                Globals.isMother = false;
                Intent intent = new Intent(this, ActivityMain.class);
                intent.putExtra("CHILD", getResources().getString(R.string.child));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

        } else if(view == btnSearch)
        {
            hideKeyBoard(btnSearch);

            // if searched from the server then do the following
            visitInfoObjectArrayList.clear();
            if (rvVisitorInfo.getAdapter() != null) {
                rvVisitorInfo.getAdapter().notifyDataSetChanged();
            }

            // The network check only decides where the search runs. A slow or failed server call
            // is handled later, in onPostExecution.
            if (NetworkUtil.isNetworkAvailable(this))
            {
                // At least one field must hold text. When every field is empty online, nothing is
                // sent and the screen stays blank; the offline path shows the empty layout
                // instead.
                if (etMotherCNIC.getText().length() > 0 || etMrNo.getText().length() > 0 || etRegNo.getText().length() > 0
                        || etMrNo.getText().length() > 0 || etName.getText().length() > 0 || etMobile.getText().length() > 0)
                {

                    String mrn_no="";
                    String contact="";
                    String cnic = "";

                    // The MRN, mobile and CNIC fields are sent only when their isEmpty checks
                    // pass, and they are trimmed here. The offline search trims only the MRN.
                    if(!isMRNEmpty(etMrNo))
                        mrn_no = etMrNo.getText().toString().trim();
                    if(!isMobileEmpty(etMobile))
                        contact = etMobile.getText().toString().trim();
                    if(!isCNICEmpty(etMotherCNIC))
                        cnic = etMotherCNIC.getText().toString().trim();

                    // Every key is always present in the query, even with an empty value. Example:
                    // only an MRN typed gives ...name=&cnic=&reg=&mrn=<value>&contact=. The values
                    // are URL-encoded.
                    String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.CNIC
                            + Globals.APIs.ParamKeys.facility_id + Utils.getFacilityId(this)
                            + "&" + Globals.APIs.ParamKeys.name + Uri.encode(etName.getText().toString())
                            + "&" + Globals.APIs.ParamKeys.cnic + Uri.encode(cnic)
                            + "&" + Globals.APIs.ParamKeys.reg + Uri.encode(etRegNo.getText().toString())
                            + "&" + Globals.APIs.ParamKeys.mrn + Uri.encode(mrn_no)
                            + "&" + Globals.APIs.ParamKeys.contact + Uri.encode(contact);
                    // GET_MOTHER_CNIC tells onPostExecution to treat the reply as search results,
                    // not as a sync reply.
                    callGetMethod(url, Globals.RequestCodes.GET_MOTHER_CNIC);

                }
            }else
            {
                // showing the offline data
                showOfflineData();
            }
        } else if(view == btnAddChild){
            Globals.isMother = false;
            // The typed CNIC goes to ActivityMain both as an intent extra and through
            // Globals.CNIC.
            String cnicVal = etMotherCNIC.getText().toString();
            Intent intent = new Intent(this, ActivityMain.class);
            intent.putExtra("CHILD", "CHILD");
            intent.putExtra("CNIC", cnicVal);
            Globals.CNIC = cnicVal;
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if(view == btnPatientToday){
            Calendar calendar = Calendar.getInstance();
            // Today's date, formatted with DOB_FORMAT_2, is the key passed to
            // getTodayPatientRecord, so its format must match the way visit dates are stored.
            String dateToday = Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2);
            visitInfoObjectArrayList.clear();
            if (rvVisitorInfo.getAdapter() != null) {
                rvVisitorInfo.getAdapter().notifyDataSetChanged();
            }
            mDbOperationOnDS.open();
            // The field is replaced by the list the database returns, not filled in place.
            visitInfoObjectArrayList = mDbOperationOnDS.getTodayPatientRecord(dateToday);
            // When nothing matched today, the emptied list and its visibility are left as they
            // were.
            if (visitInfoObjectArrayList.size() > 0) {
                // isClientBeneficiary rewrites each row's beneficiary label from the local table
                // before the adapter sees the rows.
                VisitorInfoListAdapter visitorInfoListAdapter = new VisitorInfoListAdapter(this, isClientBeneficiary(visitInfoObjectArrayList), this);
                rvVisitorInfo.setAdapter(visitorInfoListAdapter);
                rvVisitorInfo.setVisibility(View.VISIBLE);
                llVisitorInfo.setVisibility(View.VISIBLE);
            }

        } else if(view == ivSync)
        {
            updateRecords();
        } else {
            super.onClick(view);
        }
    }

    /**
     * Runs the same search on local data and either lists the matches or falls back to the empty
     * layout. Example: only a mobile number typed gives getVisitorInfoRecord("", "", "", "",
     * number). The CNIC and contact are passed untrimmed, and the name and registration number are
     * passed as typed.
     */
    private void showOfflineData() {
        mDbOperationOnDS.open();
        if (etMotherCNIC.getText().length() > 0 || etMrNo.getText().length() > 0 || etRegNo.getText().length() > 0
                || etMrNo.getText().length() > 0 || etName.getText().length() > 0 || etMobile.getText().length() > 0) {

            String mrn_no="";
            String contact="";
            String cnic = "";

            if(!isMRNEmpty(etMrNo))
                mrn_no = etMrNo.getText().toString().trim();
            if(!isMobileEmpty(etMobile))
                contact = etMobile.getText().toString();
            if(!isCNICEmpty(etMotherCNIC))
                cnic = etMotherCNIC.getText().toString();

            visitInfoObjectArrayList = mDbOperationOnDS.getVisitorInfoRecord(cnic, mrn_no, etRegNo.getText().toString(),
                    etName.getText().toString(), contact);
            if(visitInfoObjectArrayList.size()>0)
            {
                VisitorInfoListAdapter visitorInfoListAdapter = new VisitorInfoListAdapter(this, isClientBeneficiary(visitInfoObjectArrayList), this);
                rvVisitorInfo.setAdapter(visitorInfoListAdapter);
                rvVisitorInfo.setVisibility(View.VISIBLE);
                // The database is closed here only on the match path. The no-match and empty-field
                // paths leave it as it was opened above.
                mDbOperationOnDS.close();
                llPatient.setVisibility(View.VISIBLE);
                llVisitorInfo.setVisibility(View.VISIBLE);
            }else
            {
                showHideLayout();
                // showHideLayout already hides tvPatient, so this line changes nothing that is
                // visible.
                tvPatient.setVisibility(View.GONE);
            }
        } else {
            showHideLayout();
        }
    }

    /**
     * Sorts a reply before parsing it. An empty or null reply triggers a local CNIC lookup. A
     * reply starting with "<" is shown raw. One containing "failed" triggers the slow-connection
     * dialog. Any other reply is read as JSON and routed by request code. Sync replies that take
     * the "<" or "failed" branch delete nothing, so those records stay pending for the next sync.
     */
    @Override
    public void onPostExecution(String response, int requestCode) {
        if (response != null && response.length() > 0) {
            // A reply starting with "<" cannot be JSON, so it is shown to the user unchanged
            // rather than passed to Gson.
            if (response.startsWith("<")) {
                Dialogs.showDialog(response, getString(R.string.app_name), this, true, false, getString(R.string.ok), "", false);
            } else if (response.contains("failed")) {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", false);
            } else {

                if ((requestCode == Globals.RequestCodes.GET_MOTHER_CNIC) || (requestCode == Globals.RequestCodes.GET_TODAY_PATIENT)) {
                    // Only a search reply replaces the results; a sync reply leaves them shown.
                    visitInfoObjectArrayList.clear();

                    // The same text is parsed twice: once as MessageMainObject to read the status
                    // flag, then as CNICDataObject for the mother and child arrays.
                    messageMainObject = new Gson().fromJson(response, MessageMainObject.class);

                    if (messageMainObject.isStatus()) {

                        CNICDataObject cnicData =
                                new Gson().fromJson(response, CNICDataObject.class);

                        if (cnicData.getMother_data() != null && cnicData.getMother_data().size() > 0) {

                            // Each mother is written to both the mother table and the visit table,
                            // but only rows with a non-empty MRN are added to the visible list.
                            for (MotherRegObject motherRegObject : cnicData.getMother_data()) {
                                VisitInfoObject visitInfoObject = new VisitInfoObject();
                                visitInfoObject.setCnic(motherRegObject.getCnic());
                                insertServerMotherDataInTable(motherRegObject);
                                if (motherRegObject.getRelation() != null) {
                                    visitInfoObject.setRelation(motherRegObject.getRelation());
                                }
                                if (motherRegObject.getDob() != null) {
                                    visitInfoObject.setDob(motherRegObject.getDob());
                                }
                                visitInfoObject.setIsBeneficiary(String.valueOf(motherRegObject.is_benificiary()));

                                // The full name is first name plus last name, used only when the
                                // first name is present. Example: first "A" and last null gives
                                // "A". A null first name falls back to the mother_name field even
                                // when a last name exists.
                                String name = "";
                                if (motherRegObject.getFirst_name() != null) {
                                    name = motherRegObject.getFirst_name();
                                    if (motherRegObject.getLast_name() != null) {
                                        name += " " + motherRegObject.getLast_name();
                                    }
                                }

                                if (name.length() > 0) {
                                    visitInfoObject.setName(name);
                                } else {
                                    visitInfoObject.setName(motherRegObject.getMother_name());
                                }
                                visitInfoObject.setMotherName(visitInfoObject.getName());
                                // Repeats the guarded relation set above without the null check,
                                // so the row ends up with the server's relation value, null
                                // included.
                                visitInfoObject.setRelation(motherRegObject.getRelation());

                                // The id comes from the reply's top-level mother_id, so every
                                // mother row in one reply gets the same id.
                                visitInfoObject.setId(cnicData.getMother_id());

                                // The server may send the MRN as mrn or as mrn_no; mrn wins when
                                // both are present. Contact numbers work the same way, with
                                // contact_no preferred over primary_contact.
                                if (motherRegObject.getMrn() != null) {
                                    visitInfoObject.setMrn_no(motherRegObject.getMrn());
                                } else if (motherRegObject.getMrn_no() != null) {
                                    visitInfoObject.setMrn_no(motherRegObject.getMrn_no());
                                }
                                visitInfoObject.setReg_no(motherRegObject.getReg_no());

                                if (motherRegObject.getContact_no() != null) {
                                    visitInfoObject.setContact_no(motherRegObject.getContact_no());
                                } else if (motherRegObject.getPrimary_contact() != null) {
                                    visitInfoObject.setContact_no(motherRegObject.getPrimary_contact());
                                }

                                if (visitInfoObject.getMrn_no() != null && visitInfoObject.getMrn_no().length() > 0) {
                                    visitInfoObjectArrayList.add(visitInfoObject);
                                }

                                mDbOperationOnDS.open();
                                mDbOperationOnDS.insertVisitInfoData(visitInfoObject);
                                mDbOperationOnDS.close();

                                // These Globals are overwritten for each mother in turn, so with
                                // several mothers the last one with non-null values wins.
                                if (motherRegObject.getReg_no() != null) {
                                    Globals.RegNo = motherRegObject.getReg_no();
                                }
                                if (motherRegObject.getMrn() != null) {
                                    Globals.MRN_No = motherRegObject.getMrn();
                                    Globals.MRN_No_Mother = motherRegObject.getMrn();
                                }

                            }
                        }

                        if (cnicData.getChild_data() != null && cnicData.getChild_data().size() > 0) {
                            childInfoList.clear();
                            childInfoList.addAll(cnicData.getChild_data());
                            for (ChildRegInfoSubObject childRegInfoSubObject : cnicData.getChild_data()) {
                                VisitInfoObject visitInfoObject = new VisitInfoObject();
                                // A child with no CNIC of its own is filed under the mother's
                                // CNIC, so a later CNIC search finds it with her.
                                if (childRegInfoSubObject.getCnic() != null && childRegInfoSubObject.getCnic().length() > 0) {
                                    visitInfoObject.setCnic(childRegInfoSubObject.getCnic());
                                } else {
                                    visitInfoObject.setCnic(childRegInfoSubObject.getMother_cnic());
                                }

                                // When child_name is present, only childName is set and the row's
                                // name stays unset. Otherwise first and last name are joined into
                                // both name and childName.
                                String name = childRegInfoSubObject.getChild_name();
                                if (name != null && name.length() > 0) {
                                    visitInfoObject.setChildName(childRegInfoSubObject.getChild_name());
                                } else {
                                    name = childRegInfoSubObject.getFirst_name();
                                    if (childRegInfoSubObject.getLast_name() != null && childRegInfoSubObject.getLast_name().length() > 0) {
                                        name += " " + childRegInfoSubObject.getLast_name();
                                    }
                                    visitInfoObject.setName(name);
                                    visitInfoObject.setChildName(name);
                                }

                                if (childRegInfoSubObject.getRelation() != null) {
                                    visitInfoObject.setRelation(childRegInfoSubObject.getRelation());
                                }
                                if (childRegInfoSubObject.getDob() != null) {
                                    visitInfoObject.setDob(childRegInfoSubObject.getDob());
                                }

                                visitInfoObject.setRelation(childRegInfoSubObject.getRelation());
                                visitInfoObject.setIsBeneficiary(String.valueOf(childRegInfoSubObject.is_benificiary()));

                                visitInfoObject.setMotherName(childRegInfoSubObject.getMother_name());
                                visitInfoObject.setId(childRegInfoSubObject.getChild_id());
                                // For children, mrn_no is preferred and mrn is the fallback, which
                                // is the reverse of the mother order above.
                                if (childRegInfoSubObject.getMrn_no() != null && childRegInfoSubObject.getMrn_no().length() > 0) {
                                    visitInfoObject.setMrn_no(childRegInfoSubObject.getMrn_no());
                                } else {
                                    visitInfoObject.setMrn_no(childRegInfoSubObject.getMrn());
                                }
                                visitInfoObject.setReg_no(childRegInfoSubObject.getReg_no());
                                visitInfoObject.setContact_no(childRegInfoSubObject.getContact_no());
                                visitInfoObject.setFather_name(childRegInfoSubObject.getFather_name());
                                visitInfoObject.setFather_cnic(childRegInfoSubObject.getFather_cnic());
                                if (visitInfoObject.getMrn_no() != null && visitInfoObject.getMrn_no().length() > 0) {
                                    visitInfoObjectArrayList.add(visitInfoObject);
                                }

                                mDbOperationOnDS.open();
                                mDbOperationOnDS.insertVisitInfoData(visitInfoObject);
                                mDbOperationOnDS.close();

                            }

                        }
                        // Globals.isBenificiery is false after onResume until a row is clicked,
                        // and this method does not change tvPatient's visibility.
                        if (Globals.isBenificiery) {
                            tvPatient.setText(getResources().getString(R.string.beneficiary));
                        } else {
                            tvPatient.setText(getResources().getString(R.string.new_user));
                        }
                        llVisitorInfo.setVisibility(View.VISIBLE);
                        btnAddChild.setVisibility(View.GONE);
                        // If no returned row had an MRN, the list would be empty, so the local
                        // search is tried with the typed fields instead.
                        if (visitInfoObjectArrayList.size() > 0) {
                            VisitorInfoListAdapter visitorInfoListAdapter = new VisitorInfoListAdapter(this, isClientBeneficiary(visitInfoObjectArrayList), this);
                            rvVisitorInfo.setAdapter(visitorInfoListAdapter);
                            rvVisitorInfo.setVisibility(View.VISIBLE);
                        } else {
                            showOfflineData();
                        }
                        btnAddChild.setVisibility(View.GONE);

                    } else {
                        // A reply whose status is false is treated like no result, and the search
                        // falls back to local data.
                        showOfflineData();
                    }

                } else {

                    // responses for unsent records carry the record id as request code
                    for (UnSentRecordObject unSentRecordObject : unsentRecordsList) {
                        // Any request code other than the two search codes is taken as an unsent
                        // record id. The field is reassigned inside the loop, but the for-each
                        // keeps walking the list it started with, so the loop stays valid.
                        if (requestCode == unSentRecordObject.getId()) {
                            mDbOperationOnDS.open();
                            mDbOperationOnDS.deleteUnSaveRecByID(String.valueOf(unSentRecordObject.getId()));
                            unsentRecordsList = mDbOperationOnDS.getUnSentRecordsList();
                            mDbOperationOnDS.close();
                            if (unsentRecordsList.size() > 0) {
                                tvCount.setText(String.valueOf(unsentRecordsList.size()));
                            } else {
                                tvCount.setVisibility(View.GONE);
                            }
                        }
                    }

                }

            }
        } else {

            // An empty reply means the server gave nothing back, so the typed CNIC alone is looked
            // up in the local visit table.
            if (isRecordAvailableInVisitTable(etMotherCNIC)) {

                if (Globals.isBenificiery) {
                    tvPatient.setText(getResources().getString(R.string.beneficiary));
                } else {
                    tvPatient.setText(getResources().getString(R.string.new_user));
                }
                // The beneficiary text is updated but kept hidden; only the list is shown.
                tvPatient.setVisibility(View.GONE);
                llVisitorInfo.setVisibility(View.VISIBLE);

                mDbOperationOnDS.open();
                // This one-argument lookup matches by CNIC only and ignores the other search
                // fields.
                visitInfoObjectArrayList = mDbOperationOnDS.getVisitorInfoRecord(etMotherCNIC.getText().toString());
                VisitorInfoListAdapter visitorInfoListAdapter = new VisitorInfoListAdapter(this, isClientBeneficiary(visitInfoObjectArrayList), this);
                rvVisitorInfo.setAdapter(visitorInfoListAdapter);
                rvVisitorInfo.setVisibility(View.VISIBLE);
                mDbOperationOnDS.close();
                llPatient.setVisibility(View.VISIBLE);
            } else {
                btnAddChild.setVisibility(View.GONE);
                showHideLayout();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

        // Only the two known buttons change state. Any other id leaves childOrMother and the
        // button as they were.
        switch (i) {
            case R.id.rbtPregnant:
                childOrMother = 1;
                btnPatientRegistration.setEnabled(true);
                btnPatientRegistration.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                break;
            case R.id.rbtChild:
                childOrMother = 2;
                btnPatientRegistration.setEnabled(true);
                btnPatientRegistration.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                break;
        }
    }

    @Override
    public void onViewClick(View view, int position) {

        // Clearing imageUrl first means ActivityMain never shows an image left from an earlier
        // record.
        Globals.imageUrl = "";
        if (view.getId() == R.id.btnVisitConfirmation) {
            // Rows with a null relation are ignored for visit and edit clicks. A relation equal to
            // the mother string, ignoring case, is handled as a mother; any other value is handled
            // as a child.
            if(visitInfoObjectArrayList.get(position).getRelation() != null) {
                if (visitInfoObjectArrayList.get(position).getRelation().equalsIgnoreCase(getResources().getString(R.string.mother))) { // check if relation is mother then do this
                    if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                        // Two spellings are accepted: "true"/"false" from the server's boolean and
                        // "Beneficiary"/"Non Beneficiary" labels. Example: "NON BENEFICIARY" gives
                        // false because case is ignored. Any other value leaves
                        // Globals.isBenificiery unchanged.
                        if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                            Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false"));
                        } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                            Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary"));
                        }
                    }
                    Globals.isMother = true;
                    String cnicVal = visitInfoObjectArrayList.get(position).getCnic();
                    Intent intent = new Intent(this, ActivityMain.class);
                    intent.putExtra("visit_confirmation", "visit_confirmation");
                    intent.putExtra("", false);
                    intent.putExtra("CNIC", cnicVal);
                    Globals.CNIC = cnicVal;
                    Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
                    Globals.MRN_No = visitInfoObjectArrayList.get(position).getMrn_no();
                    Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else { // if relation is not mother then go for child
                    if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                        if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                            Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false"));
                        } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                            Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary"));
                        }
                    }
                    // CHILD_ID is taken from the row id, which for server rows is child_id.
                    Globals.CHILD_ID = Integer.toString(visitInfoObjectArrayList.get(position).getId());
                    Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
                    Globals.MRN_No = visitInfoObjectArrayList.get(position).getMrn_no();
                    Globals.childName = visitInfoObjectArrayList.get(position).getChildName();
                    Globals.isMother = false;
                    String cnicVal = visitInfoObjectArrayList.get(position).getCnic();
                    Intent intent = new Intent(this, ActivityMain.class);
                    intent.putExtra("VISIT_CONFIRMATION_CHILD", "VISIT_CONFIRMATION_CHILD");
                    intent.putExtra("", false);
                    intent.putExtra("CNIC", cnicVal);
                    Globals.CNIC = cnicVal;
                    Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        } else if (view.getId() == R.id.btnEditProfile) {
            // Edit uses the same mother-or-child test as visit confirmation, but it sends the
            // registration extras (MOTHER_ARG or CHILD) instead of the visit flags.
            if (visitInfoObjectArrayList.get(position).getRelation() != null) {
                if (visitInfoObjectArrayList.get(position).getRelation().equalsIgnoreCase(getResources().getString(R.string.mother))) {
                    Globals.isMother = true;
                    String cnicVal = visitInfoObjectArrayList.get(position).getCnic();
                    if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                        if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                            Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false"));
                        } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                            Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary"));
                        }
                    }
                    Intent intent = new Intent(this, ActivityMain.class);
                    intent.putExtra("MOTHER_ARG", getResources().getString(R.string.mother));
                    intent.putExtra("", true);
                    intent.putExtra("CNIC", cnicVal);
                    Globals.CNIC = cnicVal;
                    Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
                    Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
                    Globals.MRN_No = visitInfoObjectArrayList.get(position).getMrn_no();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Globals.CHILD_ID = Integer.toString(visitInfoObjectArrayList.get(position).getId());
                    Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
                    Globals.MRN_No = visitInfoObjectArrayList.get(position).getMrn_no();
                    Globals.childName = visitInfoObjectArrayList.get(position).getChildName();

                    if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                        if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                            Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false"));
                        } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                            Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary"));
                        }
                    }

                    Globals.isMother = false;
                    String cnicVal = visitInfoObjectArrayList.get(position).getCnic();
                    Intent intent = new Intent(this, ActivityMain.class);
                    intent.putExtra("CHILD", getResources().getString(R.string.child));
                    intent.putExtra("", true);
                    intent.putExtra("CNIC", cnicVal);
                    Globals.CNIC = cnicVal;
                    Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        } else if (view.getId() == R.id.btnAddChild) {
            // Adds a child to the clicked row. The row's MRN is stored as the mother's MRN and is
            // used to load her stored record.
            Globals.isMother = false;
            Globals.CHILD_ID = Integer.toString(visitInfoObjectArrayList.get(position).getId());
            Globals.RegNo = visitInfoObjectArrayList.get(position).getReg_no();
            Globals.MRN_No_Mother = visitInfoObjectArrayList.get(position).getMrn_no();
            MotherRegObject motherRegObject;
            mDbOperationOnDS.open();
            // The CNIC, mother name and husband fields sent on come from this stored mother
            // record, not from the list row.
            motherRegObject = mDbOperationOnDS.getMotherRecord(visitInfoObjectArrayList.get(position).getMrn_no());
            if (visitInfoObjectArrayList.get(position).getIsBeneficiary() != null) {
                if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("true") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false")) {
                    Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("false"));
                } else if (visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary") || visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Beneficiary")) {
                    Globals.isBenificiery = (!visitInfoObjectArrayList.get(position).getIsBeneficiary().equalsIgnoreCase("Non Beneficiary"));
                }
            }
            String cnicVal = motherRegObject.getCnic();
            Intent intent = new Intent(this, ActivityMain.class);
            intent.putExtra("CHILD", getResources().getString(R.string.child));
            intent.putExtra(Globals.Arguments.ADD_CHILD_TO_MOTHER, true);
            intent.putExtra("CNIC", cnicVal);
            // First and last names are joined with a space, and the husband's name and CNIC are
            // passed as the father's details.
            intent.putExtra("MOTHER_NAME", motherRegObject.getFirst_name() + " " + motherRegObject.getLast_name());
            intent.putExtra("FATHER_NAME", motherRegObject.getHusband_name());
            intent.putExtra("FATHER_CNIC", motherRegObject.getHusband_cnic());
            Globals.CNIC = cnicVal;
            Globals.RELATION = visitInfoObjectArrayList.get(position).getRelation();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Resets the page to its searched-but-empty state: the list and its container are hidden and
     * llPatient is shown. tvPatient's text is set while it is hidden, so it is correct whenever
     * another path shows it.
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
     * Opens and closes the database on each call. isClientBeneficiary calls it once per row that
     * has a CNIC, so N such rows cost N open/close pairs.
     */
    private boolean isRecordAvailableInBispTable(String cnic) {
        mDbOperationOnDS.open();
        boolean isAvailable = mDbOperationOnDS.isRecordAvailableInBispData(cnic);
        mDbOperationOnDS.close();
        return isAvailable;
    }

    /**
     * The parameter has the same name as the field, and the only caller passes that field.
     */
    private boolean isRecordAvailableInVisitTable(EditText etMotherCNIC) {
        mDbOperationOnDS.open();
        // by cnic, as the rows are then loaded (isRecordAvailableInVisitInfoTable matches mrn_no)
        boolean isAvailable = mDbOperationOnDS.getVisitorInfoRecord(etMotherCNIC.getText().toString()).size() > 0;
        mDbOperationOnDS.close();
        return isAvailable;
    }

    /**
     * Stores the server's mother record so that the add-child action can later load it by MRN.
     */
    private void insertServerMotherDataInTable(MotherRegObject motherRegObject) {
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertMotherData(motherRegObject);
        mDbOperationOnDS.close();
    }

    /**
     * Changes the given list in place and returns the same object. A row with a CNIC gets the
     * beneficiary label when the local table has that CNIC, and the new-user label otherwise,
     * whatever the server said. Rows with an empty or null CNIC keep their earlier value, such as
     * "true" or "false".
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

    @Override
    protected void updateRecords() {

        mDbOperationOnDS.open();
        unsentRecordsList = mDbOperationOnDS.getUnSentRecordsList();
        mDbOperationOnDS.close();

        if (unsentRecordsList != null && unsentRecordsList.size() > 0) {
            for (UnSentRecordObject unSentRecordObject : unsentRecordsList) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(unSentRecordObject.getJsonObject());
                    callPostMethodWithoutLoader(unSentRecordObject.getUrl(), unSentRecordObject.getId(), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void updateCount() {

        mDbOperationOnDS.open();
        int count = mDbOperationOnDS.getCountOfUnsent();
        mDbOperationOnDS.close();
        if (count > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(count));
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }
}
