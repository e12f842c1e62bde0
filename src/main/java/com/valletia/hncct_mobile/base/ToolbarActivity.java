/*
 * Abstract activity base that builds the shared toolbar and resends records saved locally while
 * the device was offline. The toolbar has a title, a menu button, a sync icon and an unsent-record
 * badge. initializeControls requires a tool_bar view, loads the unsent records into
 * unsentRecordsList and shows their count. Tapping the sync icon posts each record's stored JSON
 * to its stored URL, using the record id as the request code. onPostExecution deletes the matching
 * record when the response looks successful, then reloads the list and badge. Every database
 * access is wrapped in open and close on the inherited mDbOperationOnDS.
 */
package com.valletia.hncct_mobile.base;

import android.location.Location;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.communication.NetworkUtil;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.UnSentRecordObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ToolbarActivity extends BaseActivity {

    private static final String tag = "ToolbarActivity";
    protected Toolbar mToolbar;
    protected TextView tvPageTitle;
    protected ImageView ivSync, ivSubmit;
    protected ImageButton ivBack, mMenuButton;

    protected TextView tvCount;
    /**
     * In-memory copy of the unsent records. It is reloaded at init, on each sync tap and after
     * each delete, and showSync reads its size.
     */
    ArrayList<UnSentRecordObject> unsentRecordsList = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    protected void initializeControls() {
        // A subclass layout without R.id.tool_bar makes this throw IllegalArgumentException, so
        // every subclass layout must include it.
        mToolbar = (Toolbar) findViewById(R.id.tool_bar); // Attaching the layout
        // to the toolbar object
        if (mToolbar == null)
            throw new IllegalArgumentException(
                    "ToolbarActivity| toolbar with layout id tool_bar is missing from the layout");

        // Setting toolbar as the ActionBar with setSupportActionBar()
        // call
        mToolbar.setTitle(getToolbarTitle());
        setSupportActionBar(mToolbar);

        tvPageTitle = (TextView) mToolbar.findViewById(R.id.tvPageTitle);
        tvCount = (TextView) mToolbar.findViewById(R.id.tvCount);
        // ----set listener ---//
        mMenuButton = (ImageButton) mToolbar
                .findViewById(R.id.action_bar_menu_button);
        // The menu button goes through menuButtonPressed, which subclasses override; the default
        // there acts as back.
        mMenuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnMenuClicked();
            }
        });

        ivSync = (ImageView) mToolbar.findViewById(R.id.ivSync);

        tvPageTitle.setText(getToolbarTitle());

        // The database is opened only for this query and closed right after.
        mDbOperationOnDS.open();
        unsentRecordsList = mDbOperationOnDS.getUnSentRecordsList();
        mDbOperationOnDS.close();

        if (unsentRecordsList.size() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(unsentRecordsList.size()));
        } else {
            // INVISIBLE here keeps the badge's space in the toolbar, while updateCount and
            // onPostExecution use GONE, which collapses it.
            tvCount.setVisibility(View.INVISIBLE);
        }

        ivSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateRecords();
            }
        });
    }

    protected void updateTitle(String title) {
        tvPageTitle.setText(title);
    }

    protected Location getLocation() {
        return myLocation;
    }

    @Override
    protected void attachListeners() {

    }

    @Override
    protected void initializeData() {

    }

    protected abstract int getToolbarTitle();

    protected abstract int getUserInfo();

    @Override
    protected String getSystemDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(Globals.WEB_DATE_FORMAT,
                Locale.ENGLISH);
        return sdf.format(new Date());
    }

    protected String getIMEINO() {
        return DEVICE_IMEI;
    }

    private void btnMenuClicked() {
        menuButtonPressed();
    }

    protected void menuButtonPressed() {
        onBackPressed();
    }

    protected void btnSearchClicked() {

    }

    protected void updateRecords() {
        mDbOperationOnDS.open();
        unsentRecordsList = mDbOperationOnDS.getUnSentRecordsList();
        mDbOperationOnDS.close();
        // Offline, or with no records, nothing is sent, but the list is still refreshed from the
        // database.
        if (NetworkUtil.isNetworkAvailable(this) && unsentRecordsList != null
                && unsentRecordsList.size() > 0) {
            for (UnSentRecordObject unSentRecordObject : unsentRecordsList) {
                JSONObject jsonObject = null;
                try {
                    // A record whose stored JSON fails to parse is skipped and stays in the
                    // database.
                    jsonObject = new JSONObject(unSentRecordObject.getJsonObject());

                    // The record id doubles as the request code, so onPostExecution can tell which
                    // record a response belongs to.
                    callPostMethodWithoutLoader(unSentRecordObject.getUrl(),
                            unSentRecordObject.getId(), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void updateCount() {
        mDbOperationOnDS.open();
        // This uses a count query rather than reloading unsentRecordsList, so the cached list is
        // not updated.
        int count = mDbOperationOnDS.getCountOfUnsent();
        mDbOperationOnDS.close();
        if (count > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(count));
        } else {
            tvCount.setVisibility(View.GONE);
        }

    }

    public void hideSync() {
        tvCount.setVisibility(View.INVISIBLE);
        ivSync.setVisibility(View.INVISIBLE);
    }

    public void showSync() {
        // Badge visibility comes from the cached list, not a fresh count, so it reflects the last
        // load.
        if (unsentRecordsList.size() > 0) {
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.INVISIBLE);
        }

        ivSync.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPostExecution(String response, int requestCode) {
        // Success is a heuristic: a non-empty response that does not start with "<" and does not
        // contain "failed". For example, {"status":"failed"} counts as a failure and the record is
        // kept.
        if (response != null && response.length() > 0
                && !response.startsWith("<") && !response.contains("failed")) {
            // The enhanced for reads unsentRecordsList once, so reassigning it inside the loop
            // does not change what is iterated.
            for (UnSentRecordObject unSentRecordObject : unsentRecordsList) {
                if (requestCode == unSentRecordObject.getId()) {
                    mDbOperationOnDS.open();
                    mDbOperationOnDS.deleteUnSaveRecByID(String.valueOf(unSentRecordObject.getId()));
                    unsentRecordsList = mDbOperationOnDS.getUnSentRecordsList();
                    mDbOperationOnDS.close();
                    if (unsentRecordsList.size() > 0) {
                        tvCount.setText(String.valueOf(unsentRecordsList.size()));
                    } else {
                        // Once the last record is deleted, the badge is collapsed rather than
                        // showing 0.
                        tvCount.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

}
