package com.valletia.hncct_mobile.interfaces;

/**
 * Two callbacks: one gets an item position, one a boolean English-selected flag.
 */
public interface NavigationCallbacks {
    void onItemSelected(int itemPosition);
    void onLanguageSelected(boolean selectedEnglish);

}
