/*
 * Shows the bundled HTML user guideline in a WebView and offers a button that hands a video
 * tutorial address to another app through an ACTION_VIEW intent. While the fragment is on screen
 * it registers itself as the activity's back-press listener. On back it unregisters before passing
 * the press to the activity.
 */
package com.valletia.hncct_mobile.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.BaseFragment;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;

public class FragmentAppTutorial extends BaseFragment implements NavigationDrawerActivity.OnBackPressedListener {

    private static Bundle mBundle;
    WebView webView;
    Button btnVideoTutorial;
    public FragmentAppTutorial() {
    }

    public static FragmentAppTutorial getInstance(Bundle bundle, String title, int id) {
        FragmentAppTutorial fragment = new FragmentAppTutorial();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(id);
        // Static field: every getInstance call overwrites it, so it holds the bundle of the most
        // recently created instance.
        mBundle = bundle;
        return fragment;
    }

    @Override
    protected void initializeControls(View v) {
        webView=(WebView)v.findViewById(R.id.webview);
        btnVideoTutorial =(Button)v.findViewById(R.id.btnVideoTutorial) ;
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_app_tutorial;
    }

    @Override
    protected void initializationBundle(Bundle bundle) {

    }

    @Override
    protected void attachListeners() {
        btnVideoTutorial.setOnClickListener(this);
    }

    @Override
    protected void initializeData() {
        webView.loadUrl("file:///android_asset/guideline_html_data/HNCCT- User guideline.html");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // If no installed app handles ACTION_VIEW for this address, startActivity throws
            // ActivityNotFoundException.
            case R.id.btnVideoTutorial:
                String url="https://drive.google.com/file/d/1K88Zs5qu1hI7GzddaJJlCv0XCD4OIKPo/view";
                Intent i= new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            default:
                break;
        }
        // The base handler runs after the switch for every click, including the video button.
        super.onClick(view);
    }

    @Override
    public void onBackPressed() {
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
        getActivity().onBackPressed();
    }
}
