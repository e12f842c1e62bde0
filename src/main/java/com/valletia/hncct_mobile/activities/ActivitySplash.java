/*
 * Runs the start-up screen. It checks the app version with the server, loads the users registered
 * to this device, fills the local database from the facility's master data on the first sync, and
 * then opens ActivityLogin. Control starts in initializeData, which sends the version request, or
 * calls apiCall when offline. Each reply comes back to onPostExecution, which branches on its
 * request code. A good version reply leads to apiCall, which asks for the device users. That reply
 * can lead to the master data request, and each path ends in login or a dialog. All database
 * writes go through the inherited mDbOperationOnDS, which is opened before and closed after each
 * group of writes.
 */
package com.valletia.hncct_mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseActivity;
import com.valletia.hncct_mobile.communication.DoInBackground;
import com.valletia.hncct_mobile.communication.NetworkUtil;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.AppVersionObject;
import com.valletia.hncct_mobile.model_entities.BISP_Info_Model_Classs;
import com.valletia.hncct_mobile.model_entities.ChildClinicalExaminationObject;
import com.valletia.hncct_mobile.model_entities.ChildImmuneObject;
import com.valletia.hncct_mobile.model_entities.ChildMedicalHistorySubObject;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.ClinicalExamMotherObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MainUserDataIObject;
import com.valletia.hncct_mobile.model_entities.MotherDeliveryNotesObject;
import com.valletia.hncct_mobile.model_entities.MotherFirstStageObject;
import com.valletia.hncct_mobile.model_entities.MotherImmunizationObject;
import com.valletia.hncct_mobile.model_entities.MotherNewBornObject;
import com.valletia.hncct_mobile.model_entities.MotherPostPartumMainObject;
import com.valletia.hncct_mobile.model_entities.MotherPostPartumObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.MotherSecondStageObject;
import com.valletia.hncct_mobile.model_entities.PastObstatricHistoryResponseObject;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.model_entities.master_data_objects.MasterDataMainObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This Class will provide splash screen.
 */
public class ActivitySplash extends BaseActivity implements OnDialogButtonClickListener {
    /**
     * Stays null if the package lookup in initializeData fails. isUpdateRequired reads its
     * versionName and onDialogPositiveButtonClick reads its packageName.
     */
    PackageInfo pInfo;

    /**
     * Replaced as a whole by getBispData with every BISP row read from the local database.
     */
    ArrayList<BISP_Info_Model_Classs> bispRecords = new ArrayList<>();
    /**
     * Starts at 0 and is set only from an accepted device users reply. That reply is followed by
     * the master data request, which puts this id at the end of its URL.
     */
    private int facilityId = 0;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_splash;
    }

    /**
     * No views or listeners are set up here. The screen only shows its layout while the start-up
     * requests run in the background.
     */
    @Override
    protected void initializeControls() {
    }

    @Override
    protected void attachListeners() {
    }

    @Override
    protected void initializeData() {
        // The device id read here is later appended to the device users URL in apiCall, so it
        // identifies this handset to the server.
        mTelephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        DEVICE_IMEI = mTelephonyManager.getDeviceId();//Fetch imei number
        // A failed lookup is only printed and pInfo stays null. Start-up goes on without stopping.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //Get gps data
        getCellulerNetworkLoc();
        // Both location lookups are started before any network request. So they run while the
        // version check is pending.
        getGPSLocation();

        //check internet connection
        if (NetworkUtil.isNetworkAvailable(this)) {
            //call web service
            callGetMethod(Globals.APIs.APP_VERSION + getPackageName() + "/2.1.1", Globals.RequestCodes.APP_VERSION);//hit api to check latest app version

        } else {
            // Without a network the version check is skipped and start-up goes straight to the
            // local and remote user checks in apiCall.
            apiCall();
        }

    }

    @Override
    public void callGetMethod(String url, int requestCode) {
        // Each request is a GET with an empty JSON body. This activity is passed as the listener,
        // so the result comes back through onPostExecution with the same requestCode, which is how
        // one callback serves every request made here.
        DoInBackground doInBackground = new DoInBackground(this, requestCode, url, DoInBackground.MethodType.GET, new JSONObject(), "", false, this, true);
        doInBackground.execute();
    }

    @Override
    public void onPostExecution(String response, int requestCode) {

        // A null or empty reply skips every request-code branch and falls to the final else.
        // There, a locally stored user is enough to reach login.
        if (response != null && response.length() > 0) {

            // A reply beginning with "<" is not parsed. Its raw text is shown in a dialog and no
            // request-code branch runs, so start-up stops at that dialog.
            if (response.startsWith("<")) {
                Dialogs.showDialog(response, getString(R.string.app_name), this, true, false, getString(R.string.ok), "", false);
            } else if (!response.startsWith("{") && response.contains("failed")) {
                // A failure text, not a JSON reply: the word may stand in any field of valid data.
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", false);
            } else if (requestCode == Globals.RequestCodes.GET_APP_PACKAGE) {
                // This check always passes here, because the outer condition already required a
                // non-empty reply.
                if (response.length() > 0) {
                    // The comparison ignores case. This exact text is treated as having no version
                    // answer, so start-up goes on to the user checks.
                    if (response.equalsIgnoreCase("Connection closed by peer")) {
                        apiCall();
                    } else {

                        // The whole reply text is used as the server's version string and compared
                        // with the installed one.
                        if (isUpdateRequired(response)) // update app, if the version differs
                        {

                            // The positive button of this alert ends in
                            // onDialogPositiveButtonClick, which opens the store page and closes
                            // this screen.
                            Dialogs.showPositiveAlert(this, getResources().getString(R.string.update_app), getResources().getString(R.string.ok), this, 1, getResources().getString(R.string.update));

                        } else {
                            apiCall();
                        }
                    }
                }
            } else if (requestCode == Globals.RequestCodes.GET_USER_PROFILE_INFO) {//checks if user device api is hit
                // A reply containing "http" is not parsed or saved, and no dialog or navigation
                // follows from it.
                if (!response.contains("http")) {
                    MainUserDataIObject mainUserDataIObject = new Gson().fromJson(response, MainUserDataIObject.class);

                    // The reply (its passwords hashed by saveUserData) is saved before its status
                    // is checked. A reply whose status is false is still stored.
                    Utils.saveUserData(response, this);

                    if (mainUserDataIObject != null && mainUserDataIObject.isStatus()) {


                        // Only the first user's username is checked. A list of three users with a
                        // non-null first name is accepted, and all three are stored by the loop
                        // below.
                        if (mainUserDataIObject.getUser_data().size() > 0 && mainUserDataIObject.getUser_data().get(0).getUsername() != null) {
                            // Kept in the field because the master data URL built a few lines
                            // below needs it.
                            facilityId = mainUserDataIObject.getFacility_id();

                            // The facility is marked active and its details are saved before any
                            // user rows are written.
                            Utils.changeFacilityStatus(true, getApplication());
                            Utils.setFacilityData(mainUserDataIObject, this);
                            // Each user row gets the facility id and name of the top-level reply
                            // before it is inserted, because the per-user objects are stored with
                            // those values. The database is opened and closed once per user.
                            for (UserDataObject user : mainUserDataIObject.getUser_data()) {
                                mDbOperationOnDS.open();
                                user.setFacility_id(mainUserDataIObject.getFacility_id());
                                user.setFacility_name(mainUserDataIObject.getFacility_name());

                                mDbOperationOnDS.insertUserData(user);
                                mDbOperationOnDS.close();
                            }


                            // Once a master data sync has succeeded, later starts go directly to
                            // login. Until then, every start with a valid device reply asks for
                            // the master data again.
                            if (!Utils.isMasterDataSynced(this)) {//if user logged in first time

                                if (NetworkUtil.isNetworkAvailable(this)) {//network check

                                    // The URL ends with the facility id taken from the reply. For
                                    // facility 12, the base URL and master data key are followed
                                    // by "12".
                                    callGetMethod(Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.GET_MASTER_DATA + facilityId, Globals.RequestCodes.GET_MASTER_DATA);

                                } else {
                                    // Without a network the master data cannot be fetched, so only
                                    // a dialog is shown and login is not opened.
                                    Dialogs.showDialog(getResources().getString(R.string.no_internet_connect), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", true);
                                }
                            } else {
                                startActivity(new Intent(this, ActivityLogin.class));
                                // Finishing removes the splash from the back stack, so pressing
                                // Back on the login screen does not return here.
                                finish();
                            }
                        } else {
                            // A successful status with an empty user list, or a first user without
                            // a username, ends here.
                            Dialogs.showDialog(getResources().getString(R.string.user_not_registered), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", true);
                        }

                    } else {
                        // This branch is also reached when the parsed object is null; it then
                        // shows user_not_found.
                        Dialogs.showDialog(mainUserDataIObject != null ? mainUserDataIObject.getMessage() : getString(R.string.user_not_found), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", true);
                    }
                }
            } else if (requestCode == Globals.RequestCodes.GET_MASTER_DATA) {//this request code is for initial master data sync when user login first time, this code link is in user data api
                //if user login first time he will get access of user details and facility id to get master data
                MasterDataMainObject masterDataMainObject = new Gson().fromJson(response, MasterDataMainObject.class);
                // If parsing yields null, no table is written, the sync flag is left unchanged and
                // no screen is opened.
                if (masterDataMainObject != null) {
                    if (masterDataMainObject.isStatus()) {
                        // Every list below follows the same rule. A null or empty list is skipped,
                        // and each record is written between its own open and close of the
                        // database.
                        if (masterDataMainObject.getMaster_data().getMother_reg_data() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_reg_data().size() > 0) {
                                for (MotherRegObject objectData : masterDataMainObject.getMaster_data().getMother_reg_data()) {
                                    mDbOperationOnDS.open();
                                    mDbOperationOnDS.insertMotherData(objectData);
                                    // Each registered mother also gets a search row built by
                                    // motherVisitRow, written in the same open session as her
                                    // registration.
                                    mDbOperationOnDS.insertVisitInfoData(motherVisitRow(objectData));
                                    mDbOperationOnDS.close();
                                }
                            }
                        }

                        if (masterDataMainObject.getMaster_data().getChild_reg_data() != null) {
                            if (masterDataMainObject.getMaster_data().getChild_reg_data().size() > 0) {
                                for (EditChildSubObject child : masterDataMainObject.getMaster_data().getChild_reg_data()) {
                                    mDbOperationOnDS.open();
                                    mDbOperationOnDS.insertDataInChildRegTable(child);
                                    // Each child likewise gets a search row from childVisitRow
                                    // right after its registration insert.
                                    mDbOperationOnDS.insertVisitInfoData(childVisitRow(child));
                                    mDbOperationOnDS.close();
                                }
                            }
                        }


                        if (masterDataMainObject.getMaster_data().getMother_vital() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_vital().size() > 0) {
                                for (PatientVitalsMotherObject vitalsMotherObject : masterDataMainObject.getMaster_data().getMother_vital()) {
                                    mDbOperationOnDS.open();
                                    // Records that arrive without mrn take mother_mrn instead, so
                                    // they can be matched to the mother stored above.
                                    if (vitalsMotherObject.getMrn() == null) {
                                        vitalsMotherObject.setMrn(vitalsMotherObject.getMother_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInMotherVitalsTable(vitalsMotherObject);
                                    mDbOperationOnDS.close();
                                }
                            }
                        }

                        if (masterDataMainObject.getMaster_data().getMother_history() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_history().size() > 0) {
                                for (PatientHistoryMotherObject historyMotherObject : masterDataMainObject.getMaster_data().getMother_history()) {
                                    mDbOperationOnDS.open();
                                    // Here mrn_no is always overwritten with mother_mrn, even when
                                    // the record already carried one.
                                    historyMotherObject.setMrn_no(historyMotherObject.getMother_mrn());
                                    mDbOperationOnDS.insertDataInMotherMedicalHistoryTable(historyMotherObject);

                                    // The surgery sub-record has no identity of its own in the
                                    // reply. It copies user, facility, registration, MRN, CNIC and
                                    // both dates from its parent before insert, so it can be
                                    // linked back.
                                    if (historyMotherObject.getMedical_history_surgery() != null) {
                                        historyMotherObject.getMedical_history_surgery().setUser_id(historyMotherObject.getUser_id());
                                        historyMotherObject.getMedical_history_surgery().setFacility_id(historyMotherObject.getFacility_id());
                                        historyMotherObject.getMedical_history_surgery().setReg_no(historyMotherObject.getReg_no());
                                        historyMotherObject.getMedical_history_surgery().setMrn_no(historyMotherObject.getMrn_no());
                                        historyMotherObject.getMedical_history_surgery().setCnic(historyMotherObject.getCnic());
                                        historyMotherObject.getMedical_history_surgery().setDate_created(historyMotherObject.getDate_created());
                                        historyMotherObject.getMedical_history_surgery().setDate_modified(historyMotherObject.getDate_modified());
                                        mDbOperationOnDS.insertDataInMotherPastMedicalHistoryTable(historyMotherObject.getMedical_history_surgery());
                                    }

                                    // Each past obstetric entry gets the same seven identity
                                    // fields from the parent history, for the same reason.
                                    if (historyMotherObject.getPast_obstetric_history() != null && historyMotherObject.getPast_obstetric_history().size() > 0) {
                                        for (PastObstatricHistoryResponseObject obstatricHistory : historyMotherObject.getPast_obstetric_history()) {
                                            obstatricHistory.setUser_id(historyMotherObject.getUser_id());
                                            obstatricHistory.setFacility_id(historyMotherObject.getFacility_id());
                                            obstatricHistory.setReg_no(historyMotherObject.getReg_no());
                                            obstatricHistory.setMrn_no(historyMotherObject.getMrn_no());
                                            obstatricHistory.setCnic(historyMotherObject.getCnic());
                                            obstatricHistory.setDate_created(historyMotherObject.getDate_created());
                                            obstatricHistory.setDate_modified(historyMotherObject.getDate_modified());

                                            mDbOperationOnDS.insertDataInMotherObstatriclHistoryTable(obstatricHistory);
                                        }
                                    }

                                    // A single open and close covers the history row, its surgery
                                    // record and all of its obstetric entries.
                                    mDbOperationOnDS.close();


                                }
                            }
                        }

                        if (masterDataMainObject.getMaster_data().getMother_immunization() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_immunization().size() > 0) {
                                for (MotherImmunizationObject motherImmunizationObject : masterDataMainObject.getMaster_data().getMother_immunization()) {
                                    mDbOperationOnDS.open();

                                    // Immunization rows use the same mrn fallback as the vitals
                                    // above.
                                    if (motherImmunizationObject.getMrn() == null) {
                                        motherImmunizationObject.setMrn(motherImmunizationObject.getMother_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInMotherImmuneTable(motherImmunizationObject);
                                    mDbOperationOnDS.close();
                                }
                            }
                        }

                        if (masterDataMainObject.getMaster_data().getChild_vital() != null) {
                            if (masterDataMainObject.getMaster_data().getChild_vital().size() > 0) {
                                for (ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject : masterDataMainObject.getMaster_data().getChild_vital()) {
                                    mDbOperationOnDS.open();
                                    // Child records fall back to child_mrn, tying them to the
                                    // child registrations written earlier.
                                    if (childVitalsHistoryChildSubObject.getMrn() == null) {
                                        childVitalsHistoryChildSubObject.setMrn(childVitalsHistoryChildSubObject.getChild_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInChildVitalTable(childVitalsHistoryChildSubObject);
                                    mDbOperationOnDS.close();
                                }
                            }
                        }


                        if (masterDataMainObject.getMaster_data().getChild_history() != null) {
                            if (masterDataMainObject.getMaster_data().getChild_history().size() > 0) {
                                for (ChildMedicalHistorySubObject childMedicalHistorySubObject : masterDataMainObject.getMaster_data().getChild_history()) {
                                    mDbOperationOnDS.open();
                                    if (childMedicalHistorySubObject.getMrn() == null) {
                                        childMedicalHistorySubObject.setMrn(childMedicalHistorySubObject.getChild_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInChildMedHistory(childMedicalHistorySubObject);
                                    mDbOperationOnDS.close();
                                }
                            }
                        }

                        if (masterDataMainObject.getMaster_data().getChild_clinical_exam() != null) {
                            if (masterDataMainObject.getMaster_data().getChild_clinical_exam().size() > 0) {
                                for (ChildClinicalExaminationObject childClinicalExaminationObject : masterDataMainObject.getMaster_data().getChild_clinical_exam()) {
                                    mDbOperationOnDS.open();
                                    // Clinical exam and immunization rows for children store the
                                    // number in mrn_no rather than mrn.
                                    if (childClinicalExaminationObject.getMrn_no() == null) {
                                        childClinicalExaminationObject.setMrn_no(childClinicalExaminationObject.getChild_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInChildClinicalExamTable(childClinicalExaminationObject);
                                    mDbOperationOnDS.close();
                                }
                            }
                        }

                        if (masterDataMainObject.getMaster_data().getChild_immunization() != null) {
                            if (masterDataMainObject.getMaster_data().getChild_immunization().size() > 0) {
                                for (ChildImmuneObject childImmuneObject : masterDataMainObject.getMaster_data().getChild_immunization()) {
                                    mDbOperationOnDS.open();

                                    if (childImmuneObject.getMrn_no() == null) {
                                        childImmuneObject.setMrn_no(childImmuneObject.getChild_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInChildImmuneTable(childImmuneObject);
                                    mDbOperationOnDS.close();
                                }
                            }
                        }

                        if (masterDataMainObject.getMaster_data().getMother_clinical_exam() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_clinical_exam().size() > 0) {
                                for (ClinicalExamMotherObject clinicalExamMotherObject : masterDataMainObject.getMaster_data().getMother_clinical_exam()) {
                                    mDbOperationOnDS.open();
                                    // From here on, the fallback is applied only when mother_mrn
                                    // is present, so a record missing both keeps a null MRN.
                                    if (clinicalExamMotherObject.getMrn() == null && clinicalExamMotherObject.getMother_mrn() != null) {
                                        clinicalExamMotherObject.setMrn(clinicalExamMotherObject.getMother_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInMotherClinicalExamTable(clinicalExamMotherObject);
                                    mDbOperationOnDS.close();

                                }
                            }
                        }
                        if (masterDataMainObject.getMaster_data().getMother_first_stage_labour() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_first_stage_labour().size() > 0) {
                                for (MotherFirstStageObject motherFirstStageObject : masterDataMainObject.getMaster_data().getMother_first_stage_labour()) {
                                    mDbOperationOnDS.open();
                                    if (motherFirstStageObject.getMrn_no() == null && motherFirstStageObject.getMother_mrn() != null) {
                                        motherFirstStageObject.setMrn_no(motherFirstStageObject.getMother_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInMotherFirstStageTable(motherFirstStageObject);
                                    mDbOperationOnDS.close();

                                }
                            }
                        }
                        if (masterDataMainObject.getMaster_data().getMother_second_stage_labour() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_second_stage_labour().size() > 0) {
                                for (MotherSecondStageObject motherSecondStageObject : masterDataMainObject.getMaster_data().getMother_second_stage_labour()) {
                                    mDbOperationOnDS.open();
                                    if (motherSecondStageObject.getMrn_no() == null && motherSecondStageObject.getMother_mrn() != null) {
                                        motherSecondStageObject.setMrn_no(motherSecondStageObject.getMother_mrn());

                                    }
                                    mDbOperationOnDS.insertDataInMotherSecondStageTable(motherSecondStageObject);
                                    mDbOperationOnDS.close();

                                }
                            }
                        }
                        if (masterDataMainObject.getMaster_data().getMother_delivery_notes_assesment() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_delivery_notes_assesment().size() > 0) {
                                for (MotherDeliveryNotesObject motherDeliveryNotesObject : masterDataMainObject.getMaster_data().getMother_delivery_notes_assesment()) {
                                    mDbOperationOnDS.open();
                                    if (motherDeliveryNotesObject.getMrn_no() == null && motherDeliveryNotesObject.getMother_mrn() != null) {
                                        motherDeliveryNotesObject.setMrn_no(motherDeliveryNotesObject.getMother_mrn());
                                    }
                                    mDbOperationOnDS.insertDataInMotherDeliveryNotesTable(motherDeliveryNotesObject);

                                    mDbOperationOnDS.close();

                                }
                            }
                        }
                        if (masterDataMainObject.getMaster_data().getMother_post_partam_exam() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_post_partam_exam().size() > 0) {
                                // The outer post-partum object is never written itself. Only its
                                // monitoring entries are stored, each in its own database session.
                                for (MotherPostPartumMainObject motherPostPartumMainObject : masterDataMainObject.getMaster_data().getMother_post_partam_exam()) {

                                    if (motherPostPartumMainObject.getMother_mrn() == null && motherPostPartumMainObject.getMother_mrn() != null) {
                                        motherPostPartumMainObject.setMother_mrn(motherPostPartumMainObject.getMother_mrn());
                                    }

                                    if (motherPostPartumMainObject.getPost_partam_exam_monitoring() != null) {
                                        if (motherPostPartumMainObject.getPost_partam_exam_monitoring().size() > 0) {
                                            for (MotherPostPartumObject motherPostPartumObject : motherPostPartumMainObject.getPost_partam_exam_monitoring()) {
                                                // Every monitoring entry takes the parent's
                                                // mother_mrn as its mrn_no, replacing any value it
                                                // had.
                                                motherPostPartumObject.setMrn_no(motherPostPartumMainObject.getMother_mrn());
                                                mDbOperationOnDS.open();
                                                mDbOperationOnDS.insertDataInMotherPostPartum(motherPostPartumObject);
                                                mDbOperationOnDS.close();
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        if (masterDataMainObject.getMaster_data().getMother_maternal_checklist() != null) {
                            if (masterDataMainObject.getMaster_data().getMother_maternal_checklist().size() > 0) {
                                // The maternal checklist list is stored in the newborn table with
                                // the same MRN fallback as the labour records.
                                for (MotherNewBornObject motherNewBornObject : masterDataMainObject.getMaster_data().getMother_maternal_checklist()) {
                                    mDbOperationOnDS.open();
                                    if (motherNewBornObject.getMrn_no() == null && motherNewBornObject.getMother_mrn() != null) {
                                        motherNewBornObject.setMrn_no(motherNewBornObject.getMother_mrn());

                                    }
                                    mDbOperationOnDS.insertDataInMotherNewBornTable(motherNewBornObject);
                                    mDbOperationOnDS.close();


                                }
                            }
                        }

                    }
                    // Login is opened whenever the reply parses to a non-null object. The flag is
                    // set only when its status is true (the lists above were written); until then
                    // apiCall asks again at each start.
                    Utils.changeMasterDataStatus(masterDataMainObject.isStatus(), this);//set master data sync status
                    startActivity(new Intent(this, ActivityLogin.class));
                    finish();

                }
            } else if (requestCode == Globals.RequestCodes.APP_VERSION) {// this request code is for app version
                // The version reply carries a response_code. A null or empty code leads to no
                // action at all.
                AppVersionObject appVersionObject = new Gson().fromJson(response, AppVersionObject.class);

                if (appVersionObject != null) {
                    if (appVersionObject.getResponse_code() != null && appVersionObject.getResponse_code().length() > 0) {
                        // Codes other than the four handled here fall through without a dialog or
                        // navigation, leaving the splash on screen.
                        switch (appVersionObject.getResponse_code()) {
                            case Globals.AppVersionCodes.newVersion:
                                // Only the newVersion code lets start-up continue to the user
                                // checks.
                                apiCall();
                                break;
                            case Globals.AppVersionCodes.projectNotFound:
                                Dialogs.showDialog(getResources().getString(R.string.project_not_found), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", false);

                                break;
                            case Globals.AppVersionCodes.paramMissing:
                                Dialogs.showDialog(getResources().getString(R.string.param_missing), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", false);


                                break;
                            case Globals.AppVersionCodes.versionMissMatch:
                                // Request code 1 is passed along, but the positive handler ignores
                                // it and always opens the store page.
                                Dialogs.showPositiveAlert(this, getResources().getString(R.string.update_from_playstore), getString(R.string.ok), this, 1, getString(R.string.app_name));

                                break;
                        }
                    }
                }
            }
        } else {
            // With no usable reply, the locally stored users decide. A first user with a username
            // opens login, anything else shows user_not_found.
            mDbOperationOnDS.open();
            ArrayList<UserDataObject> list = mDbOperationOnDS.getUserDataList();
            mDbOperationOnDS.close();
            if (list != null && list.size() > 0 && list.get(0).getUsername() != null) {
                startActivity(new Intent(this, ActivityLogin.class));
                finish();
            } else {
                Dialogs.showDialog(getResources().getString(R.string.user_not_found), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", true);

            }


        }
    }

    /**
     * The search screens find patients in visit_info_table, so every mother and child of the
     * master data also gets a row there, as the registration forms write it (without a visit date).
     */
    private VisitInfoObject motherVisitRow(MotherRegObject mother) {
        // Builds the search row with the same fields the mother registration form fills in. The
        // visit date is left unset.
        VisitInfoObject row = new VisitInfoObject();
        // The name is the two parts joined by one space, so "A" and "B" give "A B". A null part
        // appears as the text "null".
        row.setName(mother.getFirst_name() + " " + mother.getLast_name());
        // The mother's own row uses her full name as both the name and the mother name. The child
        // name is set empty.
        row.setMotherName(row.getName());
        row.setChildName("");
        row.setCnic(mother.getCnic());
        row.setRelation(getString(R.string.mother));
        row.setDob(mother.getDob());
        // The beneficiary value is stored as its string form, so true becomes "true".
        row.setIsBeneficiary(String.valueOf(mother.is_benificiary()));
        row.setContact_no(mother.getPrimary_contact());
        // The husband's name and CNIC fill the father fields of the mother's row.
        row.setFather_name(mother.getHusband_name());
        row.setFather_cnic(mother.getHusband_cnic());
        row.setMrn_no(mother.getMrn());
        row.setReg_no(mother.getReg_no());
        return row;
    }

    /**
     * Builds a child's search row. The child's full name goes into both name and child name, and
     * the mother's details come from the child record.
     */
    private VisitInfoObject childVisitRow(EditChildSubObject child) {
        VisitInfoObject row = new VisitInfoObject();
        row.setName(child.getFirst_name() + " " + child.getLast_name());
        row.setChildName(row.getName());
        row.setMotherName(child.getMother_name());
        // The row's CNIC is the mother's CNIC, so looking up her number also finds her children.
        row.setCnic(child.getMother_cnic());
        // the relation as the child form derives it from the gender
        row.setRelation(getString(getString(R.string.girl).equalsIgnoreCase(child.getGender()) ? R.string.daughter : R.string.son));
        // The relation is daughter only when the gender equals the localized "girl" text, ignoring
        // case. Any other value, including null, gives son.
        row.setDob(child.getDob());
        row.setContact_no(child.getPrimary_contact());
        row.setFather_name(child.getFather_name());
        row.setFather_cnic(child.getFather_cnic());
        row.setMrn_no(child.getMrn_no());
        // Only child rows carry mother_mrn, which links the child's search row to the mother's
        // record.
        row.setMother_mrn(child.getMother_mrn());
        row.setReg_no(child.getReg_no());
        return row;
    }

    /**
     * api call function
     */
    private void apiCall() {
        // The local users decide whether the server needs to be asked at all.
        mDbOperationOnDS.open();
        ArrayList<UserDataObject> userInfoDataList = mDbOperationOnDS.getUserDataList();
        mDbOperationOnDS.close();
        // The server is asked for device users when the local table is empty, or while the master
        // data sync (request 127, which follows it) has not succeeded. Otherwise a non-null list
        // with rows skips the network and goes to the delayed check below. A null list also takes
        // that path, because the null check fails first.
        if (userInfoDataList != null && (userInfoDataList.size() < 1 || !Utils.isMasterDataSynced(this))) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // The device users URL ends with the device id read in initializeData. Its reply
                // is handled under GET_USER_PROFILE_INFO in onPostExecution.
                String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.DEVICE + DEVICE_IMEI;
                callGetMethod(url, Globals.RequestCodes.GET_USER_PROFILE_INFO);

            } else {
                // check if user detail available in table
                mDbOperationOnDS.open();
                // Offline, the same table is read again. A first user with a username is enough to
                // open login without contacting the server.
                ArrayList<UserDataObject> list = mDbOperationOnDS.getUserDataList();
                mDbOperationOnDS.close();

                if (list != null && list.size() > 0) {

                    if (list.get(0).getUsername() != null) {
                        startActivity(new Intent(this, ActivityLogin.class));
                        finish();
                    } else {
                        Dialogs.showDialog(getResources().getString(R.string.user_not_found), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", true);

                    }
                } else {
                    // Offline with no stored users, start-up cannot go further and only the dialog
                    // is shown.
                    Dialogs.showDialog(getResources().getString(R.string.user_not_found), getString(R.string.app_name), this, true, false, getString(R.string.ok), "", true);

                }
            }
        } else {
            // The splash stays on screen for 3000 ms before the user check runs. The Handler posts
            // the task to the looper of the thread that called apiCall.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The table is read again when the delay ends, so rows written during those
                    // 3000 ms are seen.
                    mDbOperationOnDS.open();
                    ArrayList<UserDataObject> list = mDbOperationOnDS.getUserDataList();
                    mDbOperationOnDS.close();
                    if (list != null && list.size() > 0) {

                        // As in the offline path, only the first user's username is checked before
                        // login is opened.
                        if (list.get(0).getUsername() != null) {
                            startActivity(new Intent(ActivitySplash.this, ActivityLogin.class));
                            finish();
                        } else {
                            Dialogs.showDialog(getResources().getString(R.string.user_not_found), getString(R.string.app_name), ActivitySplash.this, true, false, getString(R.string.ok), "", true);
                        }
                    } else {
                        Dialogs.showDialog(getResources().getString(R.string.user_not_found), getString(R.string.app_name), ActivitySplash.this, true, false, getString(R.string.ok), "", true);
                    }

                }

            }, 3000);

        }
    }

    /**
     * bisp data
     */
    private void getBispData() {
        // Reads every BISP row into the bispRecords field, replacing its previous contents.
        mDbOperationOnDS.open();
        bispRecords = mDbOperationOnDS.getAllBispRecords();
        mDbOperationOnDS.close();

    }

    /**
     * The argument is the version text the server returned.
     */
    private boolean isUpdateRequired(String appVer) {
        boolean isUpdateRequired = false;
        // Any nonzero result of Utils.versionCompare counts, whichever side is higher. So an
        // installed version newer than the server's also reports that an update is required.
        if (Utils.versionCompare(pInfo.versionName, appVer) != 0) {
            isUpdateRequired = true;
        }
        return isUpdateRequired;
    }


    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // Opens the store details page for this package through ACTION_VIEW, whatever requestCode
        // the dialog passed. The splash is then finished.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + pInfo.packageName)));
        finish();
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }
}
