package com.valletia.hncct_mobile.fragments.suppoort;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.NavigationCallbacks;

/**
 * The drawer menu: lactating mother counselling (0), pregnant women counselling (1) and the user
 * guide (2), plus the English and Arabic buttons. A tap closes the drawer and is handed to the
 * hosting activity through NavigationCallbacks. It sits in the activity layout as a platform
 * fragment.
 */
public class NavigationDrawerFragment extends Fragment implements View.OnClickListener {

    private NavigationCallbacks mCallbacks;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    private TextView[] menuItems;
    private Button btnMenuEnglish, btnMenuArabic;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement NavigationCallbacks; otherwise attaching throws
        // ClassCastException.
        mCallbacks = (NavigationCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to the activity after detaching.
        mCallbacks = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // The array order gives each item's index, which is sent to onItemSelected and stored in
        // Globals.MENU_SELECTED_INDEX: 0 lactating, 1 pregnant, 2 user guide.
        menuItems = new TextView[]{
                (TextView) view.findViewById(R.id.tvMenuLactatingMother),
                (TextView) view.findViewById(R.id.tvMenuPregnantMother),
                (TextView) view.findViewById(R.id.tvMenuUserGuide)};
        btnMenuEnglish = (Button) view.findViewById(R.id.btnMenuEnglish);
        btnMenuArabic = (Button) view.findViewById(R.id.btnMenuArabic);

        for (TextView menuItem : menuItems) {
            menuItem.setOnClickListener(this);
        }
        btnMenuEnglish.setOnClickListener(this);
        btnMenuArabic.setOnClickListener(this);
        // Reapplies the stored selection, because the view is rebuilt after the global was set.
        updateSelectedIndex();
        return view;
    }

    /**
     * Binds the menu to the drawer; fragmentId is the id of this fragment's view in the activity
     * layout. The toolbar is not needed: its own menu button opens the drawer.
     */
    public void initDrawer(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Must be called once the activity's layout exists. Until then mDrawerLayout is null, and
        // only isDrawerOpen handles that.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(mFragmentContainerView);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mFragmentContainerView);
    }

    /**
     * Marks the item at Globals.MENU_SELECTED_INDEX.
     */
    public void updateSelectedIndex() {
        for (int i = 0; i < menuItems.length; i++) {
            // An index outside 0 to 2 leaves every item in normal type.
            menuItems[i].setTypeface(null, i == Globals.MENU_SELECTED_INDEX ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onClick(View view) {
        // The drawer closes on every tap, the language buttons included.
        closeDrawer();
        if (view == btnMenuEnglish) {
            // true selects English, false selects Arabic.
            mCallbacks.onLanguageSelected(true);
        } else if (view == btnMenuArabic) {
            mCallbacks.onLanguageSelected(false);
        } else {
            for (int i = 0; i < menuItems.length; i++) {
                if (view == menuItems[i]) {
                    // Stored globally so that the highlight survives when the drawer's view is
                    // rebuilt.
                    Globals.MENU_SELECTED_INDEX = i;
                    updateSelectedIndex();
                    mCallbacks.onItemSelected(i);
                }
            }
        }
    }
}
