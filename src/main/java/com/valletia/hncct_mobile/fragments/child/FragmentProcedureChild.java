/*
 * Shows one of three order panels (investigation, radiology, medicine) depending on which radio
 * button is checked, and reads a CNIC from the fragment's argument bundle. BaseFragment drives the
 * hooks. initializeControls must run before attachListeners, because attachListeners registers
 * this fragment on rgOrder, which initializeControls looks up. Server replies arrive in
 * onPostExecution and are only reported to the user in dialogs.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.utils.Dialogs;

public class FragmentProcedureChild extends BaseFragment implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener
{
    /**
     * Set by initializationBundle and read only by initializeData, which copies the CNIC out of
     * it.
     */
    private Bundle mBundle;
    /**
     * Stays null when there is no bundle or the bundle has no "CNIC" key.
     */
    String cnicVal;

    RadioGroup rgOrder;

    LinearLayout llInvestigation;
    LinearLayout llRadiology;
    LinearLayout llMedicine;

    Button btnSave;

    /**
     * Getting instance
     */
    public static FragmentProcedureChild getInstance(Bundle bundle, String title, int idIcon)
    {
        // The bundle, title and icon id are stored on the new instance, so callers get a
        // configured fragment without touching the constructor.
        FragmentProcedureChild ff = new FragmentProcedureChild();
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
        rgOrder = (RadioGroup) v.findViewById(R.id.rgOrder);

        llInvestigation = (LinearLayout) v.findViewById(R.id.llInvestigation);
        llRadiology = (LinearLayout) v.findViewById(R.id.llRadiology);
        llMedicine = (LinearLayout) v.findViewById(R.id.llMedicine);
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.fragment_procedure_child;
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
        // The fragment itself is the group listener, so panel switching happens in
        // onCheckedChanged(RadioGroup, int).
        rgOrder.setOnCheckedChangeListener(this);
    }

    /**
     * Initializing data
     */
    @Override
    protected void initializeData()
    {
        // The null check lets the fragment be created without arguments; cnicVal then keeps its
        // previous value.
        if (mBundle != null && mBundle.containsKey("CNIC"))
        {
            cnicVal = mBundle.getString("CNIC");
        }
    }


    /**
     * Implementing on resume
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {

    }

    private boolean isValidate()
    {
        boolean result = true;

        return result;
    }

    @Override
    public void onPostExecution(String response, int requestCode)
    {
        // A null reply, or one shorter than two characters, is ignored without a dialog.
        if (response != null && response.length() > 1)
        {
            // A reply beginning with "<" is shown as-is. This test comes first, so such a reply is
            // never checked for "failed" or parsed as JSON.
            if (response.startsWith("<"))
            {
                Dialogs.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (response.contains("failed"))
            {
                Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else if (requestCode == 108)
            {
                MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);

                if (messageMainObject != null)
                {
                    Dialogs.showDialog(messageMainObject.getMessage(), getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);

                }
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i)
    {
        // Each case shows its own panel and hides the other two, so at most one is visible. An id
        // matching none of the three cases, such as -1 when the group is cleared, leaves
        // visibility unchanged.
        switch (i)
        {
            case R.id.rbInvestigationOrders:
                llInvestigation.setVisibility(View.VISIBLE);
                llRadiology.setVisibility(View.GONE);
                llMedicine.setVisibility(View.GONE);
                break;
            case R.id.rbRadiology:
                llInvestigation.setVisibility(View.GONE);
                llRadiology.setVisibility(View.VISIBLE);
                llMedicine.setVisibility(View.GONE);
                break;
            case R.id.rbMedicine:
                llInvestigation.setVisibility(View.GONE);
                llRadiology.setVisibility(View.GONE);
                llMedicine.setVisibility(View.VISIBLE);
                break;
        }
    }
}
