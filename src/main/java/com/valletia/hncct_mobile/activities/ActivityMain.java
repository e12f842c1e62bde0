/*
 * Hosts the navigation drawer screen and picks the first fragment from the launching intent's
 * extras. initializeControls checks the marker keys CHILD, MOTHER_ARG, visit_confirmation,
 * VISIT_CONFIRMATION_CHILD and EDIT_PROFILE in that order. The first one present selects the child
 * form, the mother form, a mother or child visit confirmation, or the child form again. With no
 * extras, or no marker, the main search fragment is shown. Both registration branches may also set
 * the shared Globals.Edit flag before the fragment is built.
 */
package com.valletia.hncct_mobile.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.fragments.FragmentMainSearch;
import com.valletia.hncct_mobile.fragments.child.FragmentRegistrationChildForm;
import com.valletia.hncct_mobile.fragments.child.FragmentVisitConfirmationChild;
import com.valletia.hncct_mobile.fragments.mother.FragmentRegistrationMotherForm;
import com.valletia.hncct_mobile.fragments.mother.FragmentVisitConfirmationMother;

public class ActivityMain extends NavigationDrawerActivity
{

	@Override
    protected int getLayoutResourceId()
	{
		return R.layout.activity_drawer;
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void initializeControls()
	{
		super.initializeControls();

		// The toolbar from the superclass gets the header drawable; ContextCompat picks the right
		// drawable lookup for each API level.
		mToolbar.setBackground(ContextCompat.getDrawable(ActivityMain.this,R.drawable.header));

		// The intent extras are passed on to the selected fragment
		Bundle extras = getIntent().getExtras();

		// Only the first marker key found is used, so an intent holding both CHILD and MOTHER_ARG
		// opens the child form.
		if (extras != null && extras.containsKey("CHILD")) {

			if (extras.containsKey("")) {
				Globals.Edit=extras.getBoolean("");

			}




			// Each of these blocks reads a value and puts it back under the same key in the same
			// Bundle, so the mother, father and CNIC fields go on to the child form unchanged.
			if (extras.containsKey("MOTHER_NAME")) {
				String MotherName = extras.getString("MOTHER_NAME");
				extras.putString("MOTHER_NAME",MotherName);
			}

			if (extras.containsKey("FATHER_CNIC")) {
				String FatherCNIC = extras.getString("FATHER_CNIC");
				extras.putString("FATHER_CNIC",FatherCNIC);
			}

			if (extras.containsKey("FATHER_NAME")) {
				String FatherName = extras.getString("FATHER_NAME");
				extras.putString("FATHER_NAME",FatherName);
			}


			if (extras.containsKey("CNIC")) {
				String CNIC = extras.getString("CNIC");
				extras.putString("CNIC",CNIC);
			}

			if (extras.containsKey(Globals.Arguments.ADD_CHILD_TO_MOTHER)) {
				boolean addChild=extras.getBoolean(Globals.Arguments.ADD_CHILD_TO_MOTHER);
				extras.putBoolean(Globals.Arguments.ADD_CHILD_TO_MOTHER,addChild);
			}
			// Unlike the mother form, the child form gets the whole incoming Bundle.
			final FragmentRegistrationChildForm fragmentRegistrationChildForm= FragmentRegistrationChildForm.getInstance(extras,getString(R.string.app_name),-1);
			replaceFragment(fragmentRegistrationChildForm,false,false,false,"");

		}
		else  if (extras != null && extras.containsKey("MOTHER_ARG")) {

			if (extras.containsKey("")) {
				Globals.Edit=extras.getBoolean("");

			}

			// The mother form is given a fresh empty Bundle, so none of the intent extras reach
			// it.
			FragmentRegistrationMotherForm fragmentRegistrationMotherForm= FragmentRegistrationMotherForm.getInstance(new Bundle(),getString(R.string.app_name),-1);
			replaceFragment(fragmentRegistrationMotherForm,false,false,false,"");


		}

		else   if (extras != null && extras.containsKey("visit_confirmation")) {

			// Without a CNIC extra this branch adds no fragment at all, and the search screen is
			// not shown either.
			if (extras.containsKey("CNIC")) {

				String CNIC = extras.getString("CNIC");
				extras.putString("CNIC",CNIC);

				FragmentVisitConfirmationMother fragmentVisitConfirmationMother= FragmentVisitConfirmationMother.getInstance(extras,getString(R.string.app_name),-1);
				replaceFragment(fragmentVisitConfirmationMother,false,false,false,"");
			}
		}

		else   if (extras != null && extras.containsKey("VISIT_CONFIRMATION_CHILD")) {

			if (extras.containsKey("CNIC")) {

				String CNIC = extras.getString("CNIC");
				extras.putString("CNIC",CNIC);

				FragmentVisitConfirmationChild fragmentVisitConfirmationChild= FragmentVisitConfirmationChild.getInstance(extras,getString(R.string.app_name),-1);
				replaceFragment(fragmentVisitConfirmationChild,false,false,false,"");
			}
		}


		else   if (extras != null && extras.containsKey("EDIT_PROFILE")) {
			 if (extras.containsKey("CNIC")) {

				String CNIC = extras.getString("CNIC");
				extras.putString("CNIC",CNIC);


				// A fresh Bundle is passed here, so the CNIC read just above does not reach the
				// child form.
				final FragmentRegistrationChildForm fragmentRegistrationChildForm= FragmentRegistrationChildForm.getInstance(new Bundle(),getString(R.string.app_name),-1);
				replaceFragment(fragmentRegistrationChildForm,false,false,false,"");
			}
		}
		 else {


			  // Fallback when there are no extras or none of the marker keys is present.
			  FragmentMainSearch fragmentMainSearch = FragmentMainSearch.getInstance(new Bundle(), getString(R.string.app_name), -1);
			  replaceFragment(fragmentMainSearch, false, false, false, "");

		 }



	}


	@Override
	protected void attachListeners()
	{
	}

	@Override
	protected void initializeData()
	{

	}

	
	@Override
    protected int getToolbarTitle() {
        return R.string.app_name;
    }

	@Override
	public void onDialogPositiveButtonClick(int requestCode) {

	}

	@Override
	public void onDialogNegativeButtonClick(int requestCode) {

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// hideSync is called on every resume, so the sync control stays hidden each time this
		// screen comes back.
		hideSync();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Clearing after super empties everything the superclass put into the bundle, so a
		// recreated activity gets no saved state from it.
		outState.clear();
	}
}
