/*
 * Runs the mother's visit-confirmation screen. initializeData picks a CNIC from the fragment
 * arguments or Globals.CNIC, then labels the user as beneficiary or new user. It shows any image
 * already held in Globals.imageUrl, finds the mother's name from the mother-registration or visit
 * tables, and loads the LMP that enables the next-visit button. onClick opens the follow-on visit
 * screens, shows the locally stored vitals history, or works out the next visit window from LMP.
 * onPostExecution handles server replies for vitals history and for uploaded unsent records. State
 * is shared through Globals, and every local database read is wrapped in its own open/close pair
 * on mDbOperationOnDS.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.NextVisitObject;
import com.valletia.hncct_mobile.model_entities.PateintVitalsMainObject;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;
import com.valletia.hncct_mobile.model_entities.UnSentRecordObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Screen state comes from two sources. initializationBundle must run before initializeData,
 * because initializeData reads the stored arguments. onActivityResult writes the picked image into
 * Globals.imageUrl, and the onClick gates read it back from there.
 */
public class FragmentVisitConfirmationMother extends BaseFragment {
    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;
    Button btnVitals, btnMedicalHistory, btnPhysicalExamination, btnProcedureDelivery, btnUnsentRecs, btnVitalsHistory,
            btnCheckoutPatient, btnNextVisit;
    TextView tvUserType;
    Button btnOtherThanPublic;
    ImageView ivBirthCert;
    /**
     * Resolved once in initializeData and then passed under the "CNIC" key to every follow-on
     * fragment and to the vitals-history dialog.
     */
    String cnicVal;
    /**
     * Keeps the full-size bitmap from the last camera or gallery result; only a resized copy is
     * shown in ivBirthCert.
     */
    Bitmap bitmapImageData;
    int id;
    String imageUrl;
    /**
     * Stays null when the MRN is in neither the mother table nor the visit table; it is passed to
     * both vitals-history dialogs.
     */
    String motherName;
    /**
     * onPostExecution compares each entry's id with the request code of a finished upload to know
     * which cached record to delete.
     */
    ArrayList<UnSentRecordObject> unsentRecordsList = new ArrayList<>();
    int childOrMother;
    /**
     * Starts empty, so the next-visit handler does nothing until initializeData finds an LMP for
     * this CNIC.
     */
    String lmp = "";

    public FragmentVisitConfirmationMother() {
    }

    /**
     * Factory that sets arguments, title and icon; initializeData depends on the arguments.
     */
    public static FragmentVisitConfirmationMother getInstance(Bundle bundle, String title, int icon) {
        FragmentVisitConfirmationMother mFragment = new FragmentVisitConfirmationMother();
        mFragment.setArguments(bundle);
        mFragment.setFragmentTitle(title);
        mFragment.setFragmentIconId(icon);
        return mFragment;
    }

    @Override
    protected void initializeControls(View view) {
        // Binds each view once per view creation; onClick tells the views apart by reference, so
        // these fields must point at the current layout's views.
        btnVitals = (Button) view.findViewById(R.id.btnVitals);
        btnMedicalHistory = (Button) view.findViewById(R.id.btnMedicalHistory);
        btnPhysicalExamination = (Button) view.findViewById(R.id.btnPhysicalExamination);
        btnProcedureDelivery = (Button) view.findViewById(R.id.btnProcedureDelivery);
        tvUserType = (TextView) view.findViewById(R.id.tvUserType);
        btnOtherThanPublic = (Button) view.findViewById(R.id.btnOtherThanPublicSector);
        btnUnsentRecs = (Button) view.findViewById(R.id.btnUnSentRecs);
        ivBirthCert = (ImageView) view.findViewById(R.id.ivBirthCert);
        btnVitalsHistory = (Button) view.findViewById(R.id.btnVitalHistory);
        btnCheckoutPatient = (Button) view.findViewById(R.id.btnCheckOut);
        btnNextVisit = (Button) view.findViewById(R.id.btnNextVisit);
        // Shows the female placeholder until initializeData or onActivityResult replaces it with a
        // real image.
        ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.female_icon));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_visit_confirmation_mother_layout;
    }

    @Override
    protected void initializationBundle(Bundle bundleLoad) {
        // initializeData reads mBundle without a null check, so the fragment has to be built with
        // arguments, as getInstance does.
        mBundle = bundleLoad;
    }

    @Override
    protected void attachListeners() {
        // Each registered view sends its click to this fragment's onClick; views without a
        // matching branch fall through to super.onClick.
        btnVitals.setOnClickListener(this);
        btnMedicalHistory.setOnClickListener(this);
        btnPhysicalExamination.setOnClickListener(this);
        btnProcedureDelivery.setOnClickListener(this);
        btnOtherThanPublic.setOnClickListener(this);
        ivBirthCert.setOnClickListener(this);
        btnVitalsHistory.setOnClickListener(this);
        btnCheckoutPatient.setOnClickListener(this);
        btnNextVisit.setOnClickListener(this);

    }

    @Override
    protected void initializeData() {
        // A "CNIC" argument wins over Globals.CNIC even when its value is null, because only the
        // key's presence is tested.
        if (mBundle.containsKey("CNIC") == true) {
            cnicVal = mBundle.getString("CNIC");
        } else {
            cnicVal = Globals.CNIC;
        }
//        If CNIC is given
        if (cnicVal != null && cnicVal.length() > 0) {
            if (!isCNICEmpty(cnicVal)) {
                //          Check if CNIC is exist in BISP TABLE
                if (isRecordAvailableInBispTable(cnicVal) == true) {
                    tvUserType.setText(getResources().getString(R.string.beneficiary));
                    Globals.isBenificiery = true;
                } else {
                    tvUserType.setText(getResources().getString(R.string.new_user));
                    Globals.isBenificiery = false;
                }
            } else {
                tvUserType.setText(getResources().getString(R.string.new_user));
                Globals.isBenificiery = false;
            }
        }
        // A non-empty Globals.imageUrl holds a base64 image from an earlier pick (see
        // onActivityResult), so it is decoded and shown again when the screen is rebuilt.
        if (Globals.imageUrl.length() > 0) {
            ivBirthCert.setImageBitmap(StringToBitMap(Globals.imageUrl));
        }

        // The mother table is checked first and gives "first last". Only when she is not
        // registered is the visit table used, and there only its motherName field.
        if (isRecordInMotherTable(Globals.MRN_No) == false) {
//            Not registered as mother, fall back to the visit table

            if (isRecordAvailableInVisitTable(Globals.MRN_No) == true) {
                VisitInfoObject visitorObj = new VisitInfoObject();
                mDbOperationOnDS.open();
                visitorObj = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
                mDbOperationOnDS.close();
                if (visitorObj != null) {
                    motherName = visitorObj.getMotherName();
                }
            }
        } else {
            MotherRegObject motherRegObject = new MotherRegObject();
            mDbOperationOnDS.open();
            motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
            mDbOperationOnDS.close();
            if (motherRegObject != null) {
                motherName = motherRegObject.getFirst_name() + " " + motherRegObject.getLast_name();
            }
        }

        // The visit record is matched on CNIC plus Globals.RELATION. The next-visit button is
        // revealed only when that record carries an LMP, which keeps the button's handler from
        // running with an empty lmp.
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        mDbOperationOnDS.open();
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecordsMother(cnicVal, Globals.RELATION);
        mDbOperationOnDS.close();
        if(visitInfoObject!=null && visitInfoObject.getLmp()!=null){
            lmp = visitInfoObject.getLmp();
            btnNextVisit.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onResume() {
        // Each return to this screen resets the title and toolbar and runs updateRecords again, so
        // changes made in child screens show up here.
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.visit_confirmation));
        hideToolBarSync();
        updateRecords();
    }

    @Override
    public void onClick(View view) {
        // Five of these buttons share one gate: they open their screen only when an image has been
        // picked. Each passes the CNIC and the base64 image in a fresh bundle; otherwise a
        // please-select-image dialog appears.
        if (view == btnVitals) {
            if (Globals.imageUrl.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("CNIC", cnicVal);
                bundle.putString("image", Globals.imageUrl);
                FragmentVitalsMother mFragment = FragmentVitalsMother.getInstance(bundle, getResources().getString(R.string.app_name), -1);
                replaceFragment(mFragment, false, false, false, "");
            } else {
                Dialogs.showDialog(getResources().getString(R.string.please_select_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == btnVitalsHistory) {
            mDbOperationOnDS.open();
            // Global MRN and registration number are overwritten with the values from the stored
            // mother record, when she has one, before her vitals history is read.
            MotherRegObject motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
            // Passing this null check means getMotherRecord must return an object even when no
            // mother row matches; only its MRN field is tested.
            if (motherRegObject.getMrn() != null) {
                Globals.MRN_No = motherRegObject.getMrn();
                Globals.RegNo = motherRegObject.getReg_no();
            }
            // The connection is closed and reopened between the two reads, so the history query
            // runs with the MRN that may have just been updated.
            mDbOperationOnDS.close();
            mDbOperationOnDS.open();
            ArrayList<PatientVitalsMotherObject> patientVitalsMotherObjects = new ArrayList<>();
            patientVitalsMotherObjects = mDbOperationOnDS.getMotherVitalsHistory(Globals.MRN_No);
            mDbOperationOnDS.close();
            // An empty history shows a no-record dialog instead of the history dialog. The
            // dialog's button callbacks are empty, so pressing either button triggers no further
            // action here.
            if (patientVitalsMotherObjects.size() > 0) {
                MotherVitalHistoryCustomDialog historyData = new MotherVitalHistoryCustomDialog(getResources().getString(R.string.vital_history), getResources().getString(R.string.save_reg_form),
                        getResources().getString(R.string.yes), getResources().getString(R.string.no), 1,
                        new OnDialogButtonClickListener() {
                            @Override
                            public void onDialogPositiveButtonClick(int requestCode) {
                            }

                            @Override
                            public void onDialogNegativeButtonClick(int requestCode) {
                            }
                        }, cnicVal, patientVitalsMotherObjects, motherName);
                historyData.show(getFragmentManager(), "Alert");
            } else {
                Dialogs.showDialog(getResources().getString(R.string.no_record_available), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == btnMedicalHistory) {
            if (Globals.imageUrl.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("CNIC", cnicVal);
                bundle.putString("image", Globals.imageUrl);
                FragmentMedicalExaminationMother mFragment = FragmentMedicalExaminationMother.getInstance(bundle, getResources().getString(R.string.app_name), -1);
                replaceFragment(mFragment, false, false, false, "");
            } else {
                Dialogs.showDialog(getResources().getString(R.string.please_select_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == btnPhysicalExamination) {
            if (Globals.imageUrl.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("CNIC", cnicVal);
                bundle.putString("image", Globals.imageUrl);
                FragmentWomanExam mFragment = FragmentWomanExam.getInstance(bundle, getResources().getString(R.string.app_name), -1);
                replaceFragment(mFragment, false, false, false, "");
            } else {
                Dialogs.showDialog(getResources().getString(R.string.please_select_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == btnProcedureDelivery) {
            if (Globals.imageUrl.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("CNIC", cnicVal);
                bundle.putString("image", Globals.imageUrl);
                FragmentExamProcedureMother mFragment = FragmentExamProcedureMother.getInstance(bundle, getResources().getString(R.string.app_name), -1);
                replaceFragment(mFragment, false, false, false, "");
            } else {
                Dialogs.showDialog(getResources().getString(R.string.please_select_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == btnOtherThanPublic) {
            if (Globals.imageUrl.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("CNIC", cnicVal);
                bundle.putString("image", Globals.imageUrl);
                FragmentOtherThanPublicSector mFragment = FragmentOtherThanPublicSector.getInstance(bundle, getResources().getString(R.string.app_name), -1);
                replaceFragment(mFragment, false, false, false, "");
            } else {
                Dialogs.showDialog(getResources().getString(R.string.please_select_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == ivBirthCert) {
            // Opens the picker; the chosen image comes back through onActivityResult with request
            // code 1 for gallery or 0 for camera.
            showImagePikerDialog();
        } else if (view == btnCheckoutPatient) {
            // Clearing the global image closes the image gate in onClick again, so the next
            // patient's screens cannot open with this patient's picture.
            Globals.imageUrl = "";
            getActivity().onBackPressed();
        }
        else if(view ==btnNextVisit){
            // Today is formatted and then parsed with the same pattern as lmp, so both dates are
            // compared at the precision of DOB_FORMAT_5.
            Calendar cal = Calendar.getInstance();
            String systemDate = Utils.getDate(cal.getTimeInMillis(),Globals.DOB_FORMAT_5);
            if(lmp.length()>0){
                Date lmpDate = Utils.getDateFromString(lmp,Globals.DOB_FORMAT_5);
                Date systemCurrentDate = Utils.getDateFromString(systemDate,Globals.DOB_FORMAT_5);
                long diff = systemCurrentDate.getTime()-lmpDate.getTime();
                // TimeUnit truncates toward zero, so partial days are dropped. For example, an LMP
                // exactly 100 days back gives 8,640,000,000 ms, which converts to 100, and 100.9
                // days would also give 100.
                long days = TimeUnit.DAYS.convert(diff,TimeUnit.MILLISECONDS);
                Log.d("days",""+days);
                NextVisitObject nextVisitObject = new NextVisitObject();
                mDbOperationOnDS.open();
                // The day count is looked up as a mother ("M") visit, and a non-null flag marks a
                // match. The following visit number is then fetched, and its from/to day offsets
                // are added to the LMP. For example, if day 100 falls in visit 2 and visit 3 has
                // from 120 and to 150, the window runs from LMP+120 to LMP+150 days.
                nextVisitObject = mDbOperationOnDS.getVisitDays((int)days,"M");
                if(nextVisitObject.getFlag()!=null){
                    int visitNo = nextVisitObject.getVisitNo();
                    visitNo = visitNo+1;
                    nextVisitObject = mDbOperationOnDS.getVisitNo(visitNo,"M");
                    if(nextVisitObject.getFlag()!=null){
                        mDbOperationOnDS.close();
                        Calendar c = Calendar.getInstance();
                        c.setTime(lmpDate);
                        // Calendar.add on DATE rolls over month and year boundaries, so large
                        // offsets from the LMP still give valid calendar dates.
                        c.add(Calendar.DATE,nextVisitObject.getFrom());
                        String startDate = Utils.getDateStringFromDate(c.getTime(),Globals.DOB_FORMAT_2,"");
                        Calendar calEndDate = Calendar.getInstance();
                        calEndDate.setTime(lmpDate);
                        calEndDate.add(Calendar.DATE,nextVisitObject.getTo());
                        String endDate = Utils.getDateStringFromDate(calEndDate.getTime(),Globals.DOB_FORMAT_2,"");
                        // Both ends are formatted with DOB_FORMAT_2, which can differ from the
                        // DOB_FORMAT_5 pattern used to parse the dates.
                        Dialogs.showDialog(getResources().getString(R.string.your_next_visit_will_be_between)+" "+startDate+" - "+endDate,getString(R.string.app_name),getActivity(),true,false,getString(R.string.ok),"",false);
                    }else{
                        Dialogs.showDialog(getResources().getString(R.string.no_visit_available),getResources().getString(R.string.app_name),getActivity(),true,false,getString(R.string.ok),"",false);
                    }
                }else{
                    Dialogs.showDialog(getResources().getString(R.string.no_visit_available),getResources().getString(R.string.app_name),getActivity(),true,false,getString(R.string.ok),"",false);
                }
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onPostExecution(String response, int requestCode) {
        // A reply starting with "<" is not JSON, so it is only logged. A reply containing "failed"
        // shows the slow-connection dialog. Anything else is parsed according to its request code.
        if (response != null && response.length() > 0) {
            if (response.startsWith("<")) {
                Log.d(Globals.TAG, response);
            } else {
                if (response.contains("failed")) {

                    Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                } else {
                    // Request code 118 carries server vitals history. The same JSON is read twice:
                    // first as MessageMainObject for the status, then as PateintVitalsMainObject
                    // for the list, and the list is shown only when it is non-empty.
                    if (requestCode == 118) {
                        MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                        if (messageMainObject != null) {
                            if (messageMainObject.isStatus()) {
                                PateintVitalsMainObject patientVitalsMainObject = new Gson().fromJson(response, PateintVitalsMainObject.class);
                                if (patientVitalsMainObject.getMother_vitals().size() > 0) {
                                    patientVitalsMainObject.setMotherName(motherName);
                                    MotherVitalHistoryCustomDialog historyData = new MotherVitalHistoryCustomDialog(getResources().getString(R.string.vital_history), getResources().getString(R.string.save_reg_form),
                                            getResources().getString(R.string.yes), getResources().getString(R.string.no), 1,
                                            new OnDialogButtonClickListener() {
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
                                // A false status means the server's own message is shown to the
                                // user.
                                Dialogs.showDialog(messageMainObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                            }
                        } else {
                            Dialogs.showDialog(messageMainObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                        }
                    } else {
                        // Any other request code is taken to be the id of an unsent record. On a
                        // true status the matching cached row is deleted, and the unsent-records
                        // button label is updated from the list size, or the button is hidden when
                        // the list is empty.
                        MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                        if (messageMainObject != null) {
                            if (messageMainObject.isStatus()) {
                                for (UnSentRecordObject unSentRecordObject : unsentRecordsList) {
                                    if (requestCode == unSentRecordObject.getId()) {
                                        mDbOperationOnDS.open();
                                        mDbOperationOnDS.deleteCashedRec(String.valueOf(unSentRecordObject.getId()));
                                        mDbOperationOnDS.close();
                                        if (unsentRecordsList.size() > 0) {
                                            btnUnsentRecs.setText(String.valueOf(unsentRecordsList.size()) + " " + getResources().getString(R.string.unsent_records));
                                        } else {
                                            btnUnsentRecs.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Logs the response on every path, including the markup and failure cases.
        Log.d(Globals.TAG, response);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result that carries data is handled; a cancelled pick leaves the
        // current image and Globals.imageUrl as they were.
        if (data != null) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // 1: picked from gallery, 0: taken with camera
                    if (requestCode == 1) {
                        // For a gallery pick the image is decoded from the returned content URI.
                        // Utils.getImageFromGallery can throw an IOException, which is caught
                        // below and leaves the image unchanged.
                        bitmapImageData = Utils.getImageFromGallery(getActivity(), data.getData());
                        ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        // The full-size bitmap is stored as base64, while only the display copy is
                        // resized with the 1000 limit, so the stored image can be larger than the
                        // one shown.
                        Globals.imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    } else if (requestCode == 0) {
                        // The camera returns its picture in the "data" extra rather than through a
                        // URI.
                        bitmapImageData = (Bitmap) data.getExtras().get("data");
                        ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        Globals.imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Wraps the lookup in its own open/close so the caller never holds the connection, which lets
     * initializeData reopen it right after.
     */
    private boolean isRecordInMotherTable(String mrn) {
        mDbOperationOnDS.open();
        boolean b = mDbOperationOnDS.isRecordAvailableInRegMotherTable(mrn);
        mDbOperationOnDS.close();
        return b;
    }

    /**
     * Uses the same open-query-close pattern as isRecordInMotherTable and returns whether a
     * visit-info row exists for this MRN.
     */
    private boolean isRecordAvailableInVisitTable(String mrn) {
        mDbOperationOnDS.open();
        boolean b = mDbOperationOnDS.isRecordAvailableInVisitInfoTable(mrn);
        mDbOperationOnDS.close();
        return b;

    }


}
