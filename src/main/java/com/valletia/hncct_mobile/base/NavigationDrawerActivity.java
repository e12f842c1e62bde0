/*
 * Abstract activity base that adds a navigation drawer on top of ToolbarActivity.
 * initializeControls finds the drawer fragment and the language buttons. After that, the toolbar
 * menu button toggles the drawer. Drawer item selections show the counselling dialogs or the app
 * tutorial, and a language switch restarts ActivityMain. The back button follows a fixed order: an
 * open drawer, then an optional screen-registered OnBackPressedListener, then the support back
 * stack, and finally a route between the search, registration, visit-confirmation and tutorial
 * screens that Globals.isMother splits into mother and child flows.
 */
package com.valletia.hncct_mobile.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.activities.ActivityMain;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.database.LocalDatabaseManager;
import com.valletia.hncct_mobile.fragments.FragmentAppTutorial;
import com.valletia.hncct_mobile.fragments.FragmentLactatingMother;
import com.valletia.hncct_mobile.fragments.FragmentMainSearch;
import com.valletia.hncct_mobile.fragments.FragmentPregnantMother;
import com.valletia.hncct_mobile.fragments.child.FragmentRegistrationChildForm;
import com.valletia.hncct_mobile.fragments.child.FragmentVisitConfirmationChild;
import com.valletia.hncct_mobile.fragments.mother.FragmentRegistrationMotherForm;
import com.valletia.hncct_mobile.fragments.mother.FragmentVisitConfirmationMother;
import com.valletia.hncct_mobile.fragments.suppoort.NavigationDrawerFragment;
import com.valletia.hncct_mobile.interfaces.NavigationCallbacks;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.utils.Utils;

public abstract class NavigationDrawerActivity extends ToolbarActivity implements
        NavigationCallbacks, DialogInterface.OnDismissListener, OnDialogButtonClickListener {

    private static final String tag = "ToolbarDrawerActivity";
    protected boolean isCampaignCancelled = false;
    protected OnBackPressedListener onBackPressedListener;
    protected Button btnMenuEnglish, btnMenuArabic;
    protected LocalDatabaseManager mDbManager;
    protected NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * -1 until a dialog answer arrives; onPositiveClick sets 1 and onNegativeClick sets 2.
     */
    int dialogCLickResponse = -1;
    String lang;

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    protected void initializeControls() {
        super.initializeControls();
        // The drawer is found through the framework getFragmentManager, while the content
        // fragments use getSupportFragmentManager. The layout must contain both
        // R.id.fragment_drawer and R.id.drawer, because initDrawer and the drawer methods below
        // depend on this lookup.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        mNavigationDrawerFragment.initDrawer(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), null);

        btnMenuArabic = (Button) findViewById(R.id.btnMenuArabic);
        btnMenuEnglish = (Button) findViewById(R.id.btnMenuEnglish);
        lang = Utils.getLanguage(getBaseContext());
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
    protected void attachListeners() {

    }

    @Override
    protected void menuButtonPressed() {
        // Replaces ToolbarActivity's default, which treats the menu button as back, with opening
        // or closing the drawer.
        toggleDrawer();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onItemSelected(int selectedIdx) {
        // Items 0 and 1 show modal dialog fragments with request code 1 and listeners that do
        // nothing. Item 2 replaces the content with the tutorial, and any other index is ignored.
        switch (selectedIdx) {

            case 0:
                FragmentLactatingMother fragmentLactatingMother = new FragmentLactatingMother(getResources().getString(R.string.lactating_other_counselling),
                        getResources().getString(R.string.lactating_mother),
                        getResources().getString(R.string.yes),
                        getResources().getString(R.string.no),
                        1, new OnDialogButtonClickListener() {
                    @Override
                    public void onDialogPositiveButtonClick(int requestCode) {

                    }

                    @Override
                    public void onDialogNegativeButtonClick(int requestCode) {

                    }
                }
                        , false);
                fragmentLactatingMother.show(getFragmentManager(), "Alert");
                break;
            case 1:
                FragmentPregnantMother fragmentPregnantMother = new FragmentPregnantMother(getResources().getString(R.string.pregnant_women_counselling),
                        getResources().getString(R.string.pregnant_mother),
                        getResources().getString(R.string.yes),
                        getResources().getString(R.string.no),
                        1, new OnDialogButtonClickListener() {
                    @Override
                    public void onDialogPositiveButtonClick(int requestCode) {

                    }

                    @Override
                    public void onDialogNegativeButtonClick(int requestCode) {

                    }
                }
                        , false);
                fragmentPregnantMother.show(getFragmentManager(), "Alert");
                break;
            case 2:
                FragmentAppTutorial fragmentAppTutorial = FragmentAppTutorial.getInstance(new Bundle(), getString(R.string.app_name), -1);
                replaceFragment(fragmentAppTutorial, false, false, false, "");
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // make a hidden toolbar visible again
        if (mToolbar != null && mToolbar.getVisibility() == View.GONE || mToolbar != null && mToolbar.getVisibility() == View.INVISIBLE) {
            mToolbar.setVisibility(View.VISIBLE);
        }
        // Closing an open drawer uses up the press; nothing else runs.
        if (mNavigationDrawerFragment != null
                && mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else if (onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
        } else {
            // Any back-stack entry is popped first (the final else). The screen route below
            // applies only when the back stack is empty.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count == 0) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(
                        R.id.container);
                // From the search screen the press goes to the superclass handler; every other
                // screen is routed back toward search.
                if (fragment instanceof FragmentMainSearch) {
                    super.onBackPressed();
                } else {
                    // Mother flow: the registration form or the tutorial returns to search. Any
                    // other screen goes to mother visit confirmation, and back from confirmation
                    // clears Globals.imageUrl and returns to search. An empty container (null
                    // fragment) also fails every instanceof test, so it lands on visit
                    // confirmation.
                    if (Globals.isMother) {
                        if (!(fragment instanceof FragmentVisitConfirmationMother)
                                && fragment instanceof FragmentRegistrationMotherForm) {
                            FragmentMainSearch homeFragment = FragmentMainSearch
                                    .getInstance(new Bundle(),
                                            getString(R.string.app_name),
                                            -1);
                            replaceFragment(homeFragment, false, false, false,
                                    "");

                        } else if (!(fragment instanceof FragmentVisitConfirmationMother)
                                && fragment instanceof FragmentAppTutorial) {
                            FragmentMainSearch homeFragment = FragmentMainSearch.getInstance(new Bundle(), getString(R.string.app_name), -1);
                            replaceFragment(homeFragment, false, false, false, "");

                        } else if (!(fragment instanceof FragmentVisitConfirmationMother)) {
                            Bundle bundle = new Bundle();
                            FragmentVisitConfirmationMother homeFragment = FragmentVisitConfirmationMother
                                    .getInstance(bundle,
                                            getString(R.string.app_name),
                                            -1);
                            replaceFragment(homeFragment, false, false, false,
                                    "");
                        } else {
                            Globals.imageUrl = "";
                            FragmentMainSearch homeFragment = FragmentMainSearch
                                    .getInstance(new Bundle(),
                                            getString(R.string.app_name),
                                            -1);
                            replaceFragment(homeFragment, false, false, false,
                                    "");
                        }

                    } else if (!Globals.isMother) {
                        if (!(fragment instanceof FragmentVisitConfirmationChild)
                                && fragment instanceof FragmentRegistrationChildForm) {
                            FragmentMainSearch homeFragment = FragmentMainSearch
                                    .getInstance(new Bundle(),
                                            getString(R.string.app_name),
                                            -1);
                            replaceFragment(homeFragment, false, false, false,
                                    "");

                        } else if (!(fragment instanceof FragmentVisitConfirmationChild)
                                && fragment instanceof FragmentAppTutorial) {
                            FragmentMainSearch homeFragment = FragmentMainSearch.getInstance(new Bundle(), getString(R.string.app_name), -1);
                            replaceFragment(homeFragment, false, false, false, "");

                        } else if (!(fragment instanceof FragmentVisitConfirmationChild)) {
                            Bundle bundle = new Bundle();
                            FragmentVisitConfirmationChild homeFragment = FragmentVisitConfirmationChild.getInstance(bundle, getString(R.string.app_name), -1);
                            replaceFragment(homeFragment, false, false, false, "");
                        } else {
                            Globals.imageChildUrl = "";
                            Globals.imageMotherUrl = "";
                            FragmentMainSearch homeFragment = FragmentMainSearch
                                    .getInstance(new Bundle(),
                                            getString(R.string.app_name),
                                            -1);
                            replaceFragment(homeFragment, false, false, false,
                                    "");
                        }

                    }
                }
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Works from the drawer's current state, so repeated calls alternate open and closed. It needs
     * initializeControls to have set mNavigationDrawerFragment first.
     */
    public void toggleDrawer() {
        getSupportFragmentManager().findFragmentById(
                R.id.container);
        if (mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else {
            mNavigationDrawerFragment.openDrawer();
        }
    }

    /**
     * Asks the drawer fragment to refresh which item is highlighted.
     */
    public void updateIndex() {
        mNavigationDrawerFragment.updateSelectedIndex();
    }

    @Override
    public void onLanguageSelected(boolean isChecked) {
        // Reads the stored language fresh rather than the lang field cached in initializeControls.
        String lang = Utils.getLanguage(this);

        String newLang;

        // The switch state maps directly to a code: checked means "en", unchecked means "ar".
        if (isChecked) {
            newLang = "en";
        } else {
            newLang = "ar";
        }

        // The restart happens only on a real change; with "en" stored and isChecked true, nothing
        // happens.
        if (!lang.equalsIgnoreCase(newLang)) {

            Utils.changeLanguage(newLang, this);

            //just reset the selected index on drawer for refresh
            Globals.MENU_SELECTED_INDEX = 0;
            // CLEAR_TOP removes the activities above an existing ActivityMain in the task, so the
            // user lands on a recreated main screen that loads the new language.
            Intent intent = new Intent(this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    /**
     * interface that tell activity if
     * back pressed and handle from there
     */
    public interface OnBackPressedListener {
        void onBackPressed();
    }

    /**
     * Pass null to return to the default back handling in onBackPressed.
     */
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    public void onPositiveClick() {
        dialogCLickResponse = 1;
    }

    public void onNegativeClick() {
        dialogCLickResponse = 2;
    }


}
