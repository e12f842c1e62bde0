/*
 * Confirms a child's visit: it shows the user type, lets the user set child and mother photos, and
 * opens the vitals, history, examination and birth-certificate screens only after both photos
 * exist. Photos are kept as encoded strings in Globals.imageChildUrl and Globals.imageMotherUrl,
 * so they outlive this fragment until Check Out clears them. initializeData fills in the child
 * name, MRN and registration number from the local database. Tapping a picture stores a slot code
 * in requestCodeImage, which onActivityResult later reads to decide which photo to replace. The
 * Next Visit button turns the child's age in days into a date window through database visit
 * tables.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryMainObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.NextVisitObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FragmentVisitConfirmationChild extends BaseFragment
{
    /**
     * This fragment's own arguments, kept by initializationBundle; initializeData reads the CNIC
     * from here.
     */
    private Bundle mBundle;
    /**
     * Buttons that onClick compares by identity to choose an action; all are registered in
     * attachListeners.
     */
    Button btnVitals;
    Button btnMedicalHistory;
    Button btnPhysicalExamination;
    Button btnVitalHistory;
    Button btnCheckOut;
    Button btnNextVisit;
    Button btnBirthCert;

    TextView tvUserType;
    TextView tvChildTitle;
    TextView tvMotherTitle;
    ImageView ivChild;
    ImageView ivMother;
    LinearLayout layoutPictureChild;
    LinearLayout layoutPictureMother;
    /**
     * Taken from the "CNIC" argument, or from Globals.CNIC when that key is absent, and passed on
     * as "CNIC" to every child screen.
     */
    String cnicVal;
    /**
     * Set in initializeData from whichever database record was found, and used to name the
     * vitals-history dialog built from a server reply.
     */
    String childName;
    int childOrMother;
    /**
     * onActivityResult treats request code 0 as a camera capture and 1 as a gallery pick.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int SELECT_FILE = 1;
    /**
     * 1001 means the mother's photo and 1002 means the child's. It must be set by the image tap
     * before the picker result arrives; any other value makes onActivityResult ignore the image.
     */
    private int requestCodeImage;
    /**
     * Keeps the last picked image at full size; that bitmap, not the resized preview, is the one
     * encoded into Globals.
     */
    Bitmap bitmapImageData;
    String imageUrl;


    /**
     * Getting instance
     */
    public static FragmentVisitConfirmationChild getInstance(Bundle bundle, String title, int idIcon)
    {
        FragmentVisitConfirmationChild ff = new FragmentVisitConfirmationChild();
        ff.setArguments(bundle);
        ff.setFragmentTitle(title);
        ff.setFragmentIconId(idIcon);

        return ff;
    }

    /**
     * Initializing controls
     */
    @Override
    protected void initializeControls(View v)
    {
        btnVitals = (Button) v.findViewById(R.id.btnVitals);
        btnMedicalHistory = (Button) v.findViewById(R.id.btnMedicalHistory);
        btnPhysicalExamination = (Button) v.findViewById(R.id.btnPhysicalExamination);

        tvUserType = (TextView) v.findViewById(R.id.tvUserType);

        layoutPictureChild = (LinearLayout) v.findViewById(R.id.layoutPictureChild);
        layoutPictureMother = (LinearLayout) v.findViewById(R.id.layoutPictureMother);
        // Both picture containers reuse the ids tvTitle and ivBirthCert, so each lookup is scoped
        // to its own container; searching from v would return the same view twice.
        tvChildTitle = (TextView) layoutPictureChild.findViewById(R.id.tvTitle);
        tvMotherTitle = (TextView) layoutPictureMother.findViewById(R.id.tvTitle);

        ivChild = (ImageView) layoutPictureChild.findViewById(R.id.ivBirthCert);
        ivMother = (ImageView) layoutPictureMother.findViewById(R.id.ivBirthCert);

        btnVitalHistory = (Button) v.findViewById(R.id.btnVitalHistory);
        btnCheckOut = (Button) v.findViewById(R.id.btnCheckOut);
        btnNextVisit = (Button) v.findViewById(R.id.btnNextVisit);
        btnBirthCert = (Button) v.findViewById(R.id.btnBirthCert);
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.fragment_visit_confirmation_child_layout;
    }

    @Override
    protected void initializationBundle(Bundle bundle)
    {
        mBundle = bundle;
    }

    /**
     * Attaching listeners
     */
    @Override
    protected void attachListeners()
    {
        btnVitals.setOnClickListener(this);
        btnMedicalHistory.setOnClickListener(this);
        btnPhysicalExamination.setOnClickListener(this);
        ivChild.setOnClickListener(this);
        ivMother.setOnClickListener(this);
        btnCheckOut.setOnClickListener(this);
        btnVitalHistory.setOnClickListener(this);
        btnNextVisit.setOnClickListener(this);
        btnBirthCert.setOnClickListener(this);

    }

    /**
     * Initializing data
     */
    @Override
    protected void initializeData()
    {

        // A relation other than Son or Daughter leaves the child image as the layout set it. The
        // mother slot always gets the female icon.
        if(Globals.RELATION.equalsIgnoreCase("Son"))
        {
            ivChild.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.male_icon));
        }
        else if(Globals.RELATION.equalsIgnoreCase("Daughter"))
        {
            ivChild.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.female_icon));
        }
        ivMother.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.female_icon));

        tvChildTitle.setText(getResources().getString(R.string.upload_child_picture));
        tvMotherTitle.setText(getResources().getString(R.string.upload_mother_picture));

        // No null check here: the fragment must have been given non-null arguments, or this line
        // throws.
        if (mBundle.containsKey("CNIC"))
        {
            cnicVal = mBundle.getString("CNIC");
        } else
        {
            cnicVal = Globals.CNIC;
        }

        if (Globals.isBenificiery)
        {
            tvUserType.setText(getResources().getString(R.string.beneficiary));
        } else
        {
            tvUserType.setText(getResources().getString(R.string.new_user));
        }
        // A non-empty stored photo string replaces the default icon, so photos picked earlier in
        // the session reappear when the screen is rebuilt.
        if (Globals.imageChildUrl.length() > 0)
        {
            ivChild.setImageBitmap(StringToBitMap(Globals.imageChildUrl));
        }
        if (Globals.imageMotherUrl.length() > 0)
        {
            ivMother.setImageBitmap(StringToBitMap(Globals.imageMotherUrl));
        }

        mDbOperationOnDS.open();
        // If the visit-info table has no row for this MRN, the child registration record is used.
        // Otherwise the visit record is looked up by MRN, relation and child name.
        if (!isRecordAvailableInVisitTable(Globals.MRN_No))
        {
            EditChildSubObject editChildSubObject = new EditChildSubObject();
            mDbOperationOnDS.open();
            editChildSubObject = mDbOperationOnDS.getChildRecord(Globals.MRN_No);
            mDbOperationOnDS.close();
            if (editChildSubObject != null)
            {
                // The names are joined without a separator, so "Ali" and "Khan" give "AliKhan".
                childName = editChildSubObject.getFirst_name() + editChildSubObject.getLast_name();
                // MRN and registration number are filled only when currently empty, so an existing
                // non-empty value is never overwritten.
                if(Globals.MRN_No != null && Globals.MRN_No.length() < 1)
                {
                    Globals.MRN_No = editChildSubObject.getMrn_no();
                }

                if(Globals.RegNo != null && Globals.RegNo.length() < 1)
                {
                    Globals.RegNo = editChildSubObject.getReg_no();
                }
            }
        } else
        {

            VisitInfoObject visitInfoObject = new VisitInfoObject();
            mDbOperationOnDS.open();
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION, Globals.childName);
            mDbOperationOnDS.close();
            if (visitInfoObject != null)
            {
                // Here the name comes straight from the visit record rather than being built from
                // first and last names.
                childName = visitInfoObject.getChildName();
                if(Globals.MRN_No.length() < 1)
                {
                    Globals.MRN_No = visitInfoObject.getMrn_no();
                }

                if(Globals.RegNo.length() < 1)
                {
                    Globals.RegNo = visitInfoObject.getReg_no();
                }
            }
        }

    }


    /**
     * Implementing on resume
     */
    @Override
    public void onResume()
    {
        // Runs on every resume, so the title and toolbar state are restored when the user comes
        // back from a child screen.
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.visit_confirmation));
        hideToolBarSync();
        updateRecords();
    }

    @Override
    public void onClick(View view)
    {
        if (view == btnVitals)
        {
            // Both photos must be present. The CNIC and both encoded photos travel to the next
            // screen in its bundle, and the same gate and bundle are used for history and
            // examination.
            if (Globals.imageChildUrl.length() > 0 && Globals.imageMotherUrl.length() > 0)
            {
                Bundle b = new Bundle();
                b.putString("CNIC", cnicVal);
                b.putString("IMAGE_CHILD", Globals.imageChildUrl);
                b.putString("IMAGE_MOTHER", Globals.imageMotherUrl);
                FragmentVitalsChild ff = FragmentVitalsChild.getInstance(b, getResources().getString(R.string.app_name), -1);
                replaceFragment(ff, false, false, false, "");
            } else
            {
                Dialogs.showDialog(getResources().getString(R.string.please_select_mother_and_child_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == btnMedicalHistory)
        {
            if (Globals.imageChildUrl.length() > 0 && Globals.imageMotherUrl.length() > 0)
            {
                Bundle b = new Bundle();
                b.putString("CNIC", cnicVal);
                b.putString("IMAGE_CHILD", Globals.imageChildUrl);
                b.putString("IMAGE_MOTHER", Globals.imageMotherUrl);
                FragmentHistoryChild ff = FragmentHistoryChild.getInstance(b, getResources().getString(R.string.app_name), -1);
                replaceFragment(ff, false, false, false, "");
            } else
            {
                Dialogs.showDialog(getResources().getString(R.string.please_select_mother_and_child_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == btnPhysicalExamination)
        {
            if (Globals.imageChildUrl.length() > 0 && Globals.imageMotherUrl.length() > 0)
            {
                Bundle b = new Bundle();
                b.putString("CNIC", cnicVal);
                b.putString("IMAGE_CHILD", Globals.imageChildUrl);
                b.putString("IMAGE_MOTHER", Globals.imageMotherUrl);
                FragmentChildExam ff = FragmentChildExam.getInstance(b, getResources().getString(R.string.app_name), -1);
                replaceFragment(ff, false, false, false, "");
            } else
            {
                Dialogs.showDialog(getResources().getString(R.string.please_select_mother_and_child_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else if (view == ivChild)
        {
            // The slot code must be set before the picker opens, because the result callback
            // relies on it.
            requestCodeImage = 1002;
            showImagePikerDialog();
        } else if (view == ivMother)
        {
            requestCodeImage = 1001;
            showImagePikerDialog();
        } else if (view == btnVitalHistory)
        {
            // Vitals history is read from the local database by MRN. The dialog is titled with the
            // first entry's child name, so the list must be non-empty, which the size check
            // ensures.
            mDbOperationOnDS.open();
            ArrayList<ChildVitalsHistoryChildSubObject> arrayList = new ArrayList<>();
            arrayList = mDbOperationOnDS.getChildVitalHistory(Globals.MRN_No);
            mDbOperationOnDS.close();
            if (arrayList.size() > 0)
            {
                // Both button callbacks are empty, so the dialog only displays the history.
                ChildVitalHistoryCustomDialog vitalHistoryDialog = new ChildVitalHistoryCustomDialog(getResources().getString(R.string.vital_history), "", getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener()
                {
                    @Override
                    public void onDialogPositiveButtonClick(int requestCode)
                    {

                    }

                    @Override
                    public void onDialogNegativeButtonClick(int requestCode)
                    {

                    }
                }, cnicVal, arrayList, arrayList.get(0).getChildName());
                vitalHistoryDialog.show(getFragmentManager(), "Alert");
            } else
            {
                Dialogs.showDialog(getResources().getString(R.string.no_record_available), getResources().getString(R.string.app_name), getActivity(), true, false, getResources().getString(R.string.ok), "", false);
            }
        } else if (view == btnCheckOut)
        {
            // Clearing both shared photo strings closes the photo gate for the next child, and the
            // default icons come back the next time this screen is built.
            Globals.imageChildUrl = "";
            Globals.imageMotherUrl = "";
            getActivity().onBackPressed();
        } else if (view == btnNextVisit)
        {
            mDbOperationOnDS.open();
            // This overload takes only MRN and relation, unlike the three-argument lookup in
            // initializeData.
            VisitInfoObject visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION);
            if (visitInfoObject != null)
            {
                if(visitInfoObject.getDob() != null)
                {
                    String dob = visitInfoObject.getDob();
                    // The stored birth date is converted by Utils.dateStr; an empty result skips
                    // the whole calculation with no dialog.
                    dob = Utils.dateStr(dob);

                    Calendar calendar = Calendar.getInstance();

                    // Today is formatted and parsed back with the same DOB_FORMAT_5 pattern as the
                    // birth date, so both Date values come from the same format before they are
                    // subtracted.
                    String currentSystemDateStr = Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_5);

                    if (dob.length() > 0)
                    {
                        Date birthDate = Utils.getDateFromString(dob, Globals.DOB_FORMAT_5);
                        Date currentSystemDate = Utils.getDateFromString(currentSystemDateStr, Globals.DOB_FORMAT_5);

                        long diff = currentSystemDate.getTime() - birthDate.getTime();

                        // The conversion truncates: a difference of 10 days and 23 hours counts as
                        // 10 days, and 8,640,000,000 ms gives 100.
                        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                        Log.d("days", "" + days);
                        String from = "", to = "";
                        int visitNo = 0;
                        NextVisitObject nextVisitObject = new NextVisitObject();
                        mDbOperationOnDS.open();
                        // Looks up the visit matching the age in days for type "C". A null flag
                        // means no match, and "no visit available" is shown.
                        nextVisitObject = mDbOperationOnDS.getVisitDays((int)days,"C");
                        if (nextVisitObject.getFlag() != null)
                        {
                            visitNo = nextVisitObject.getVisitNo();
                            // The window shown is for the visit after the matched one; if the age
                            // matches visit 3, the dates of visit 4 are looked up.
                            visitNo = visitNo + 1;

                            nextVisitObject = mDbOperationOnDS.getVisitNo(visitNo,"C");
                            mDbOperationOnDS.close();

                            if (nextVisitObject.getFlag() != null)
                            {
                                Calendar c1 = Calendar.getInstance();
                                c1.setTime(birthDate);
                                // The from and to values are day offsets counted from the birth
                                // date. With from 28 and to 42, the dialog shows birth date plus
                                // 28 days through birth date plus 42 days in DOB_FORMAT_2.
                                c1.add(Calendar.DATE, nextVisitObject.getFrom());

                                from = Utils.getDateStringFromDate(c1.getTime(), Globals.DOB_FORMAT_2, "");

                                Calendar c2 = Calendar.getInstance();
                                c2.setTime(birthDate);
                                c2.add(Calendar.DATE, (nextVisitObject.getTo()));

                                to = Utils.getDateStringFromDate(c2.getTime(), Globals.DOB_FORMAT_2, "");

                                Dialogs.showDialog(getResources().getString(R.string.your_next_visit_will_be_between) + " " + from + " - " + to, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

                            } else
                            {
                                Dialogs.showDialog(getResources().getString(R.string.no_visit_available), getResources().getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                            }
                        } else
                        {
                            Dialogs.showDialog(getResources().getString(R.string.no_visit_available), getResources().getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                        }
                    }
                }
            }
        } else if (view == btnBirthCert)
        {
            if (Globals.imageChildUrl.length() > 0 && Globals.imageMotherUrl.length() > 0)
            {
                Bundle b = new Bundle();
                b.putString("CNIC", cnicVal);

                FragmentBirthRegCert ff = FragmentBirthRegCert.getInstance(b, getResources().getString(R.string.app_name), -1);
                replaceFragment(ff, false, false, false, "");
            } else
            {
                Dialogs.showDialog(getResources().getString(R.string.please_select_mother_and_child_image), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            }
        } else
        {
            super.onClick(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only IOException is caught. It is printed, and the update stops at the call that threw,
        // so neither the view nor the stored string changes if loading fails.
        try
        {
            // A null intent, which can come from a cancelled picker, is ignored like a non-OK
            // result.
            if (data != null)
            {
                if (resultCode != getActivity().RESULT_OK)
                {
                    return;
                }
                if (requestCode == SELECT_FILE)
                {
                    if (requestCodeImage == 1001)
                    {

                        bitmapImageData = Utils.getImageFromGallery(getActivity(), data.getData());
                        // The view shows a copy resized by Utils.getResizedBitmap with 1000, while
                        // the string stored in Globals is encoded from the unresized bitmap.
                        ivMother.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        Globals.imageMotherUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    } else if (requestCodeImage == 1002)
                    {

                        bitmapImageData = Utils.getImageFromGallery(getActivity(), data.getData());
                        ivChild.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        Globals.imageChildUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    }


                } else if (requestCode == REQUEST_CAMERA)
                {
                    if (requestCodeImage == 1001)
                    {
                        // The camera result carries its bitmap in the intent extra "data", so no
                        // file is read for this path.
                        bitmapImageData = (Bitmap) data.getExtras().get("data");
                        ivMother.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        Globals.imageMotherUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    } else if (requestCodeImage == 1002)
                    {
                        bitmapImageData = (Bitmap) data.getExtras().get("data");
                        ivChild.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        Globals.imageChildUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    }
                }
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private boolean isRecordAvailableInVisitTable(String mrnNo)
    {
        // Opens and closes its own connection around the single query, so it can be called on its
        // own.
        mDbOperationOnDS.open();
        boolean isAvailable = mDbOperationOnDS.isRecordAvailableInVisitInfoTable(mrnNo);
        mDbOperationOnDS.close();


        return isAvailable;
    }

    @Override
    public void onPostExecution(String response, int requestCode)
    {
        // Checks run in order: markup replies are shown raw, replies containing "failed" show the
        // offline hint, and only then is the request code considered.
        if (response != null && response.length() > 0)
        {
            if (response.startsWith("<"))
            {
                Dialogs.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (response.contains("failed"))
            {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (requestCode == Globals.RequestCodes.GET_CHILD_DATA_VITALS)
            {
                // The same JSON is parsed twice: first as MessageMainObject to read the status
                // flag, then as ChildVitalsHistoryMainObject to get the list.
                MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);

                if (messageMainObject != null)
                {
                    if (messageMainObject.isStatus())
                    {
                        ChildVitalsHistoryMainObject childVitalsHistoryMainObject = new Gson().fromJson(response,ChildVitalsHistoryMainObject.class);
                        if(childVitalsHistoryMainObject.getChild_vitals().size() > 0)
                        {
                            // The name in the reply is replaced with childName from initializeData
                            // before it titles the dialog.
                            childVitalsHistoryMainObject.setName(childName);

                            ChildVitalHistoryCustomDialog vitalHistoryDialog = new ChildVitalHistoryCustomDialog(getResources().getString(R.string.vital_history), "", getResources().getString(R.string.yes), getResources().getString(R.string.no), 1, new OnDialogButtonClickListener()
                            {
                                @Override
                                public void onDialogPositiveButtonClick(int requestCode)
                                {

                                }

                                @Override
                                public void onDialogNegativeButtonClick(int requestCode)
                                {

                                }
                            }, cnicVal, childVitalsHistoryMainObject.getChild_vitals(),childVitalsHistoryMainObject.getName());
                            vitalHistoryDialog.show(getFragmentManager(), "Alert");
                        }
                        else
                        {
                            Dialogs.showDialog(getResources().getString(R.string.no_record_available), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

                        }
                    } else
                    {
                        // A false status gets the same "no record" dialog as an empty list.
                        Dialogs.showDialog(getResources().getString(R.string.no_record_available), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

                    }
                }

            }
        }
    }
}
