/*
 * Shows a mother's examination screen: a header with today's date, her name, MRN, registration
 * number and user type, above a two-tab pager holding the clinical examination and immunization
 * fragments. initializationBundle keeps the arguments, initializeControls binds the views and
 * attaches the pager adapter, and initializeData fills the header from Globals and the database.
 * Database reads set visitInfoObject or motherRegObject, which the adapter copies into each
 * child's bundle when a page is created. A page therefore carries a record only if initializeData
 * has set it by then. Every database call is bracketed by open and close on mDbOperationOnDS.
 */
package com.valletia.hncct_mobile.fragments.mother;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.Calendar;

public class FragmentWomanExam extends BaseMotherFragment implements BaseFragment.OnViewClickListener{

    /**
     * This fragment's own arguments, kept by initializationBundle for the adapter and
     * initializeData.
     */
    private Bundle mBundle;
    VisitInfoObject visitInfoObject;
    MotherRegObject motherRegObject;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Public, static and not final, so a change affects every instance; getCount returns it, but
     * getItem and getPageTitle only have cases for positions 0 and 1.
     */
    public static int int_items = 2;
    TextView tvType;
    String cnicVal;
    EditText etVisitDate, etName, etRegAnc, etMrn;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_pregnant_woman_exam_layout;
    }

    /**
     * Stores the bundle as the fragment arguments, which the adapter and initializeData read.
     */
    public static FragmentWomanExam getInstance(Bundle bundle, String title, int iconResId) {

        FragmentWomanExam customFragment = new FragmentWomanExam();
        customFragment.setArguments(bundle);
        customFragment.setFragmentTitle(title);
        customFragment.setFragmentIconId(iconResId);
        return customFragment;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected void initializeControls(View rootView) {

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        etVisitDate = (EditText) rootView.findViewById(R.id.etVisitDate);
        etName = (EditText) rootView.findViewById(R.id.etName);
        etRegAnc = (EditText) rootView.findViewById(R.id.etRegAnc);
        etMrn = (EditText) rootView.findViewById(R.id.etMrn);
        tvType = (TextView) rootView.findViewById(R.id.tvUserType);
        // Child pages live in the child fragment manager so they are tied to this fragment rather
        // than to the activity.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        // Posting defers linking the tabs to the pager until the tab layout's message queue runs
        // it, after this method has returned.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
    }

    /**
     * Builds each page on demand with a fresh bundle; FragmentPagerAdapter keeps created pages in
     * the fragment manager, so getItem runs again only for a position whose fragment is gone.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            BaseMotherFragment fragment = null;

            switch (position) {

                // At most one record goes in: with visitInfoObject set the bundle holds
                // "visitor_info" and "CNIC"; only when it is null and motherRegObject is set does
                // "info" go in instead; with neither, only "CNIC".
                case 0:
                    // Without the key, cnicVal keeps whatever it held before, which starts as
                    // null.
                    if(mBundle.containsKey("CNIC")){
                        cnicVal = mBundle.getString("CNIC");
                    }
                    Bundle b = new Bundle();
                    if(visitInfoObject != null){
                        b.putParcelable("visitor_info", visitInfoObject);
                    }else if(motherRegObject != null){
                        b.putParcelable("info", motherRegObject);
                    }
                    b.putString("CNIC",cnicVal);
                    fragment = FragmentClinicalExaminationMother.getInstance(b, "", -1);
                    break;
                case 1:
                    if(mBundle.containsKey("CNIC")){
                        cnicVal = mBundle.getString("CNIC");
                    }
                    Bundle bundle = new Bundle();
                    if(visitInfoObject != null){
                        bundle.putParcelable("visitor_info", visitInfoObject);
                    }else if(motherRegObject != null){
                        bundle.putParcelable("info", motherRegObject);
                    }
                    bundle.putString("CNIC",cnicVal);
                    fragment =  FragmentImmunizationMother.getInstance(bundle, "", -1);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {

            return int_items;

        }

        @Override
        public CharSequence getPageTitle(int position) {

            String title = null;

            switch (position) {

                case 0:
                    title = getResources().getString(R.string.clinical_examination);
                    break;
                case 1:
                    title = getResources().getString(R.string.immunization);
                    break;
            }

            return title;
        }
    }

    @Override
    protected void initializeData() {
        // The header and records load only when the arguments carry a CNIC, yet every lookup below
        // is keyed by Globals.MRN_No, not by cnicVal.
        if(mBundle.containsKey("CNIC")){
            cnicVal = mBundle.getString("CNIC");
            Calendar cal = Calendar.getInstance();
            etVisitDate.setText(Utils.getDate(cal.getTimeInMillis(), Globals.DOB_FORMAT_2));
            // A mother registration wins; without one, a visit record is tried; if neither table
            // has the MRN, the mother lookup still runs and the null check guards the name.
            if(!(isRecordInMotherTable(Globals.MRN_No))) {
                if(isRecordAvailableInVisitTable(Globals.MRN_No)){
                    mDbOperationOnDS.open();
                    visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No);
                    mDbOperationOnDS.close();
                    if(visitInfoObject != null){
                        etName.setText(visitInfoObject.getMotherName());
                    }
                }else{
                    mDbOperationOnDS.open();
                    motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
                    mDbOperationOnDS.close();
                    if(motherRegObject != null){
                        etName.setText(motherRegObject.getFirst_name() + " " +motherRegObject.getLast_name());
                    }
                }
            }else {
                mDbOperationOnDS.open();
                motherRegObject = mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
                mDbOperationOnDS.close();
                if(motherRegObject != null){
                    etName.setText(motherRegObject.getFirst_name() + " " +motherRegObject.getLast_name());
                }
            }
        }

        if (Globals.isBenificiery){
            tvType.setText(getResources().getString(R.string.beneficiary));
        }
        else {
            tvType.setText(getResources().getString(R.string.new_user));
        }
        etMrn.setText(Globals.MRN_No);
        etRegAnc.setText(Globals.RegNo);
        // Catches the case where both globals gave empty text, e.g. MRN_No and RegNo both "": the
        // mother record is fetched by that MRN and its reg_no and mrn are written back to Globals
        // and the fields.
        if (etMrn.getText().length()<1  && etRegAnc.getText().length()<1){
            mDbOperationOnDS.open();
            // This local shadows the field, so the record loaded here never reaches the adapter.
            MotherRegObject motherRegObject = new MotherRegObject();
            motherRegObject =  mDbOperationOnDS.getMotherRecord(Globals.MRN_No);
            mDbOperationOnDS.close();
            Globals.RegNo = motherRegObject.getReg_no();
            Globals.MRN_No = motherRegObject.getMrn();
            etMrn.setText(Globals.MRN_No);
            etRegAnc.setText(Globals.RegNo);
            etName.setText(motherRegObject.getFirst_name() + " "+ motherRegObject.getLast_name());
        }
    }

    @Override
    protected void attachListeners() {

    }

    @Override
    public void onViewClick(String viewName, int position) {

    }

    /**
     * Opens the database for this single check and closes it before returning.
     */
    private boolean isRecordInMotherTable(String mrn) {
        mDbOperationOnDS.open();
        boolean isMotherRecordAvailable = false;
        isMotherRecordAvailable =  mDbOperationOnDS.isRecordAvailableInRegMotherTable(mrn);
        mDbOperationOnDS.close();
        return isMotherRecordAvailable;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Same open, query, close pattern as isRecordInMotherTable, against the visit info table.
     */
    private boolean isRecordAvailableInVisitTable(String mrn) {
        mDbOperationOnDS.open();
        boolean isRecordAvailableInVisitTable = false;
        isRecordAvailableInVisitTable =  mDbOperationOnDS.isRecordAvailableInVisitInfoTable(mrn);
        mDbOperationOnDS.close();
        return isRecordAvailableInVisitTable;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so the title returns after another screen has changed it.
        setNavigationTitle(getResources().getString(R.string.examination_mother));
    }

    /**
     * Keyed by cnicVal rather than the MRN; the visit table is tried before the mother table, and
     * when neither matches both fields keep their previous values.
     */
    private void getVisitorInfo(){
        mDbOperationOnDS.open();
        if(mDbOperationOnDS.isRecordAvailableInVisitInfoTable(cnicVal)){
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(cnicVal );
        }else if(mDbOperationOnDS.isRecordAvailableInRegMotherTable(cnicVal)){
            motherRegObject = mDbOperationOnDS.getMotherRecord(cnicVal);
        }
        mDbOperationOnDS.close();
    }

}
