/*
 * Hosts a child's examination: header fields above a two-tab pager, with clinical examination on
 * tab 0 and immunization on tab 1. initializeData fills the header in one of two ways. When the
 * arguments carry a CNIC, it uses the visit record for the global MRN and relation. Otherwise it
 * uses the local child record, which may also fill an empty global MRN_No or RegNo. Each tab
 * fragment receives a new Bundle holding a "visitor_info" parcelable plus the CNIC and image
 * strings. The adapter reads these from this fragment's fields at the moment each page is created.
 */
package com.valletia.hncct_mobile.fragments.child;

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
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.Calendar;

public class FragmentChildExam extends BaseChildFragment implements BaseFragment.OnViewClickListener {
    TabLayout tabLayout;
    /**
     * This fragment's own arguments, kept by initializationBundle.
     */
    private Bundle mBundle;
    ViewPager viewPager;
    EditText etVisitDate, etName, etRegAnc, etMrn;
    TextView tvType;
    /**
     * The page count returned by getCount. It matches the two positions that getItem and
     * getPageTitle handle.
     */
    public static int int_items = 2;
    String cnicVal;
    /**
     * Both objects start out empty and non-null. The adapter falls back to motherRegObject only if
     * a query has set visitInfoObject to null.
     */
    VisitInfoObject visitInfoObject = new VisitInfoObject();
    MotherRegObject motherRegObject = new MotherRegObject();
    private String childImage;
    private String motherImage;

    public static FragmentChildExam getInstance(Bundle bundle, String title, int iconId) {
        FragmentChildExam f = new FragmentChildExam();
        f.setArguments(bundle);
        f.setFragmentTitle(title);
        f.setFragmentIconId(iconId);
        return f;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_child_exam_layout;
    }

    @Override
    protected void initializeControls(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        etVisitDate = (EditText) view.findViewById(R.id.etVisitDate);
        etName = (EditText) view.findViewById(R.id.etName);
        etRegAnc = (EditText) view.findViewById(R.id.etRegAnc);
        etMrn = (EditText) view.findViewById(R.id.etMrn);
        tvType = (TextView) view.findViewById(R.id.tvUserType);
        viewPager.setAdapter(new FragmentChildExam.MyAdapter(getChildFragmentManager()));
        // Posting defers the tab wiring until after layout. setupWithViewPager then builds the
        // tabs from the adapter's getPageTitle.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

    }

    @Override
    protected void attachListeners() {
    }

    @Override
    protected void initializeData() {
        // Arguments must be present here, because mBundle is used without a null check;
        // getInstance always sets them.
        if (mBundle.containsKey("CNIC")) {
            cnicVal = mBundle.getString("CNIC");
            mDbOperationOnDS.open();
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION);
            Calendar calendar = Calendar.getInstance();
            // The visit date shown is today, formatted with DOB_FORMAT_2.
            etVisitDate.setText(Utils.getDate(calendar.getTimeInMillis(), Globals.DOB_FORMAT_2));
            etName.setText(visitInfoObject.getChildName());
            mDbOperationOnDS.close();
        } else {
            EditChildSubObject childSubObject = new EditChildSubObject();
            mDbOperationOnDS.open();
            // The child record is looked up by the current global MRN, even when that MRN is still
            // empty.
            childSubObject = mDbOperationOnDS.getChildRecord(Globals.MRN_No);
            mDbOperationOnDS.close();
            if (childSubObject != null) {
                // First and last names are joined with no separator, so "Ali" and "Khan" display
                // as "AliKhan".
                etName.setText(childSubObject.getFirst_name() + childSubObject.getLast_name());
                // The record's MRN replaces the global one only when the global one is empty; an
                // MRN already set elsewhere is kept.
                if (Globals.MRN_No.length() < 1) {
                    Globals.MRN_No = childSubObject.getMrn_no();
                }
                // Likewise only an empty registration number.
                if (Globals.RegNo.length() < 1) {
                    Globals.RegNo = childSubObject.getReg_no();
                }
            }
        }
        if (Globals.isBenificiery) {
            tvType.setText(getResources().getString(R.string.beneficiary));
        } else {
            tvType.setText(getResources().getString(R.string.new_user));
        }
        // These are set after the possible fill above, so they show the values taken from the
        // child record.
        etMrn.setText(Globals.MRN_No);
        etRegAnc.setText(Globals.RegNo);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onViewClick(String tag, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getResources().getString(R.string.examination_child));
    }

    private void getVisitorInfo() {
        mDbOperationOnDS.open();
        // The visit table is checked first; the mother table is only consulted when the visit
        // table has no record for the CNIC.
        if (mDbOperationOnDS.isRecordAvailableInVisitInfoTable(cnicVal)) {
            visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(cnicVal);
        } else if (mDbOperationOnDS.isRecordAvailableInRegMotherTable(cnicVal)) {
            motherRegObject = mDbOperationOnDS.getMotherRecord(cnicVal);
        }
        mDbOperationOnDS.close();

    }

    /**
     * Each call to getItem builds a new fragment and bundle from the outer fragment's current
     * fields.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            BaseChildFragment baseChildFragment = null;
            switch (position) {
                case 0:
                    // Page 0 re-reads the CNIC and both image strings from the arguments before
                    // building its bundle.
                    if (mBundle.containsKey("CNIC")) {
                        cnicVal = mBundle.getString("CNIC");
                    }
                    if (mBundle.containsKey("IMAGE_CHILD")) {
                        childImage = mBundle.getString("IMAGE_CHILD");
                    }
                    if (mBundle.containsKey("IMAGE_MOTHER")) {
                        motherImage = mBundle.getString("IMAGE_MOTHER");
                    }
                    Bundle bundle0 = new Bundle();
                    if (visitInfoObject != null) {
                        bundle0.putParcelable("visitor_info", visitInfoObject);
                    } else if (motherRegObject != null) {
                        bundle0.putParcelable("visitor_info", motherRegObject);
                    }
                    bundle0.putString("CNIC", cnicVal);
                    bundle0.putString("IMAGE_CHILD", childImage);
                    bundle0.putString("IMAGE_MOTHER", motherImage);
                    baseChildFragment = FragmentClinicalExaminationChild.getInstance(bundle0, "", -1);
                    return baseChildFragment;
                case 1:
                    // Page 1 re-reads only the CNIC. Its image strings are whatever page 0 last
                    // set, and they are null if page 0 has not been created yet.
                    if (mBundle.containsKey("CNIC")) {
                        cnicVal = mBundle.getString("CNIC");
                    }
                    Bundle bundle1 = new Bundle();
                    if (visitInfoObject != null) {
                        bundle1.putParcelable("visitor_info", visitInfoObject);
                    } else if (motherRegObject != null) {
                        bundle1.putParcelable("visitor_info", motherRegObject);
                    }
                    bundle1.putString("CNIC", cnicVal);
                    bundle1.putString("IMAGE_CHILD", childImage);
                    bundle1.putString("IMAGE_MOTHER", motherImage);
                    baseChildFragment = FragmentImmunizationChild.getInstance(bundle1, "", -1);
                    return baseChildFragment;
            }
            // Positions other than 0 and 1 get null, which getCount keeps from being requested.
            return baseChildFragment;
        }

        @Override
        public int getCount() {
            return int_items;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getResources().getString(R.string.clinical_examination);
                case 1:
                    return getResources().getString(R.string.immunization);

            }
            return null;
        }
    }
}
