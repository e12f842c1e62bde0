/*
 * Shows a child's immunization checklist of fourteen vaccine checkboxes and an immunization card
 * image, then saves the result. The checkbox states are copied into boolean fields by
 * onCheckedChanged, and those fields feed both the JSON payload and the local database row. Saved
 * data is loaded back through loadChildImmuneData, from the local record in initializeData or from
 * a GET_CHILD_IMMUNE server response, which also supplies id_immune. Saving runs in this order:
 * onClick checks that a card image exists, a confirm dialog follows, and
 * onDialogPositiveButtonClick queues the JSON in the unsent table before writing the local row.
 */
package com.valletia.hncct_mobile.fragments.child;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.base.NavigationDrawerActivity;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;
import com.valletia.hncct_mobile.model_entities.ChildImmuneObject;
import com.valletia.hncct_mobile.model_entities.ChildImmunizationMainObject;
import com.valletia.hncct_mobile.model_entities.MessageMainObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.utils.Dialogs;
import com.valletia.hncct_mobile.utils.UIHelper;
import com.valletia.hncct_mobile.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the click listener for the save button and the card image, so onClick here
 * overrides a handler inherited from BaseChildFragment. It is also the checkbox listener, the
 * dialog callback and the activity's back-press hook.
 */
public class FragmentImmunizationChild extends BaseChildFragment implements CompoundButton.OnCheckedChangeListener,
        OnDialogButtonClickListener, NavigationDrawerActivity.OnBackPressedListener {
    Button btnSave;
    CheckBox cbBCG, cbOpv0, cbPentaI, cbPneumoI, cbOpvI, cbPentaII, cbPneumoII, cbOpvII, cbPentaIII, cbPneumoIII, cbOpvIII, cbIpv,
            cbMeaslesI, cbMeaslesII;
    /**
     * Each flag mirrors one checkbox and starts false. Only onCheckedChanged writes them, so they
     * stay false for any box the user never toggles.
     */
    boolean BCG = false, Opv0 = false, PentaI = false, PneumoI = false, OpvI = false, PentaII = false,
            PneumoII = false, OpvII = false, PentaIII = false, PneumoIII = false, OpvIII = false, Ipv = false,
            MeaslesI = false, MeaslesII = false;
    /**
     * This fragment's own arguments, kept by initializationBundle for initializeData.
     */
    private Bundle mBundle;
    /**
     * Holds the Base64 text of the card image, or is empty until a picture is chosen. The save
     * button refuses to proceed while it is empty, and it is sent as the card image in both the
     * JSON payload and the local row.
     */
    String imageUrl = "";
    ImageView ivBirthCert;
    /**
     * Holds the full bitmap that was encoded into imageUrl, while the ImageView shows a resized
     * copy.
     */
    Bitmap bitmapImageData;
    ArrayList<Boolean> booleanArrayList = new ArrayList<>();
    private String childImage;
    private String motherImage;
    /**
     * id_immune is null until a GET_CHILD_IMMUNE response arrives, and createJsonObject then sends
     * an empty string. cnicVal stays null when the arguments carry no "CNIC" key.
     */
    String id_immune,cnicVal;


    /**
     * Builds the fragment with the given bundle as its arguments plus a title and icon for the
     * base class to use.
     */
    public static FragmentImmunizationChild getInstance(Bundle bundle, String title, int icon) {
        FragmentImmunizationChild fragment = new FragmentImmunizationChild();
        fragment.setArguments(bundle);
        fragment.setFragmentTitle(title);
        fragment.setFragmentIconId(icon);
        return fragment;
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_immunization_child;
    }

    @Override
    protected void initializeControls(View v) {

        btnSave = (Button) v.findViewById(R.id.btnSave);

        cbBCG = (CheckBox) v.findViewById(R.id.cbBCG);
        cbOpv0 = (CheckBox) v.findViewById(R.id.cbOpv0);
        cbPentaI = (CheckBox) v.findViewById(R.id.cbPentaI);
        cbPneumoI = (CheckBox) v.findViewById(R.id.cbPneumoI);
        cbOpvI = (CheckBox) v.findViewById(R.id.cbOpvI);
        cbPentaII = (CheckBox) v.findViewById(R.id.cbPentaII);
        cbPneumoII = (CheckBox) v.findViewById(R.id.cbPneumoII);
        cbOpvII = (CheckBox) v.findViewById(R.id.cbOpvII);
        cbPentaIII = (CheckBox) v.findViewById(R.id.cbPentaIII);
        cbPneumoIII = (CheckBox) v.findViewById(R.id.cbPneumoIII);
        cbOpvIII = (CheckBox) v.findViewById(R.id.cbOpvIII);
        cbIpv = (CheckBox) v.findViewById(R.id.cbIpv);
        cbMeaslesI = (CheckBox) v.findViewById(R.id.cbMeaslesI);
        cbMeaslesII = (CheckBox) v.findViewById(R.id.cbMeaslesII);
        ivBirthCert = (ImageView) v.findViewById(R.id.ivBirthCert);
        // A placeholder drawable stays visible until onActivityResult replaces it with the picked
        // photo.
        ivBirthCert.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.cert_dummy_image));

    }

    @Override
    protected void initializationBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    protected void attachListeners() {
        // The save button and the card image both report to onClick, which tells them apart by
        // view id.
        btnSave.setOnClickListener(this);
        cbBCG.setOnCheckedChangeListener(this);
        cbOpv0.setOnCheckedChangeListener(this);
        cbPentaI.setOnCheckedChangeListener(this);
        cbPneumoI.setOnCheckedChangeListener(this);
        cbOpvI.setOnCheckedChangeListener(this);
        cbPentaII.setOnCheckedChangeListener(this);
        cbPneumoII.setOnCheckedChangeListener(this);
        cbOpvII.setOnCheckedChangeListener(this);
        cbPentaIII.setOnCheckedChangeListener(this);
        cbPneumoIII.setOnCheckedChangeListener(this);
        cbOpvIII.setOnCheckedChangeListener(this);
        cbIpv.setOnCheckedChangeListener(this);
        cbMeaslesI.setOnCheckedChangeListener(this);
        cbMeaslesII.setOnCheckedChangeListener(this);

        // backpress blocking code
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(this);

        ivBirthCert.setOnClickListener(this);
    }

    @Override
    protected void initializeData() {
        // Each key is read only if present, so a missing key leaves its field null rather than
        // failing.
        if (mBundle != null && mBundle.containsKey("CNIC")) {
            cnicVal = mBundle.getString("CNIC");
        }
        if (mBundle != null && mBundle.containsKey("IMAGE_CHILD")) {
            childImage = mBundle.getString("IMAGE_CHILD");
        }
        if (mBundle != null && mBundle.containsKey("IMAGE_MOTHER")) {
            motherImage = mBundle.getString("IMAGE_MOTHER");
        }
        // The empty object is replaced by the database result, which is keyed by the shared
        // Globals.MRN_No and not by anything in the bundle. The connection is closed before the
        // checkboxes are filled.
        ChildImmuneObject childImmuneObject=new ChildImmuneObject();
        mDbOperationOnDS.open();
        childImmuneObject=mDbOperationOnDS.getChildImmuneInfo(Globals.MRN_No);

        mDbOperationOnDS.close();
        loadChildImmuneData(childImmuneObject);
    }

    /**
     * Opens the data source, asks whether the visit table has a row for mrnNo, then closes it
     * before returning that answer.
     */
    private boolean isRecordAvailableInVisitTable(String mrnNo) {
        mDbOperationOnDS.open();
        boolean isRecord = mDbOperationOnDS.isRecordAvailableInVisitInfoTable(mrnNo);
        mDbOperationOnDS.close();
        return isRecord;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBirthCert:
                showImagePikerDialog();
                break;
            case R.id.btnSave:
                // Saving needs a non-empty imageUrl. The confirm dialog gets code 1, and any code
                // other than BACK_TO_DASH_BOARD makes onDialogPositiveButtonClick perform the
                // save.
                if (imageUrl.length() > 0) {
                    loadCustomDialog(getResources().getString(R.string.save_rec), this, 1);
                } else {
                    Dialogs.showDialog(getResources().getString(R.string.add_immunization_card_image),
                            getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
                }
                break;
        }
        // The base handler runs after the switch for every click, including the two ids handled
        // above.
        super.onClick(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the box's new state. Each case stores it in the flag of the same vaccine, and other
        // ids are ignored.
        switch (compoundButton.getId()) {
            case R.id.cbBCG:
                BCG = b;
                break;
            case R.id.cbOpv0:
                Opv0 = b;
                break;
            case R.id.cbPentaI:
                PentaI = b;
                break;
            case R.id.cbPneumoI:
                PneumoI = b;
                break;
            case R.id.cbOpvI:
                OpvI = b;
                break;
            case R.id.cbPentaII:
                PentaII = b;
                break;
            case R.id.cbPneumoII:
                PneumoII = b;
                break;
            case R.id.cbOpvII:
                OpvII = b;
                break;
            case R.id.cbPentaIII:
                PentaIII = b;
                break;
            case R.id.cbPneumoIII:
                PneumoIII = b;
                break;
            case R.id.cbOpvIII:
                OpvIII = b;
                break;
            case R.id.cbIpv:
                Ipv = b;
                break;
            case R.id.cbMeaslesI:
                MeaslesI = b;
                break;
            case R.id.cbMeaslesII:
                MeaslesII = b;
                break;
        }
    }

    private boolean isValidate() {
        boolean value = false;

        return value == false ? true : false;
    }

    /**
     * Reads visit info for the child through mDbOperationOnDS without opening it itself. The
     * caller onDialogPositiveButtonClick opens the connection around this call, so calling it
     * elsewhere needs the same open and close.
     */
    private JSONObject createJsonObject(String cnic) {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.childName);
        JSONObject jsonMainObject = new JSONObject();
        JSONObject jsonSubObject = new JSONObject();
        try {

            // One Calendar reading supplies date_modified, date_created and time_stamp, so all
            // three carry the same instant.
            Calendar calendar = Calendar.getInstance();
            jsonMainObject.put("user_id", Utils.getUserId(getActivity()));
            jsonMainObject.put("facility_id", Utils.getFacilityId(getActivity()));
            jsonMainObject.put("date_modified", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonMainObject.put(Globals.Params.DATE_CREATED, Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            jsonMainObject.put("child_name", visitInfoObject.getChildName());
            jsonMainObject.put("cnic", cnic);
            jsonMainObject.put("mrn", Globals.MRN_No);
            jsonMainObject.put("mother_mrn", visitInfoObject.getMother_mrn());

            // The server id is included only after a GET_CHILD_IMMUNE response has set it;
            // otherwise the key is still sent with an empty string.
            if (id_immune!=null) {
                jsonMainObject.put("immunization_id", id_immune );
            }else {
                jsonMainObject.put("immunization_id", "");

            }


            // Coordinates are sent as decimal strings, and both become empty strings when no
            // location is available.
            if (getMyLocation() != null) {
                jsonMainObject.put("lat", Double.toString(getMyLocation().getLatitude()));
                jsonMainObject.put("lng", Double.toString(getMyLocation().getLongitude()));
            } else {
                jsonMainObject.put("lat", "");
                jsonMainObject.put("lng", "");
            }

            jsonSubObject.put("time_stamp", Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
            // The flags are sent as the strings "true" or "false", not as JSON booleans.
            jsonSubObject.put("bcg", String.valueOf(BCG));
            jsonSubObject.put(Globals.Params.Opv0, String.valueOf(Opv0));
            jsonSubObject.put(Globals.Params.PentaI, String.valueOf(PentaI));
            jsonSubObject.put(Globals.Params.PneumoI, String.valueOf(PneumoI));
            jsonSubObject.put(Globals.Params.OpvI, String.valueOf(OpvI));
            jsonSubObject.put(Globals.Params.PentaII, String.valueOf(PentaII));
            jsonSubObject.put(Globals.Params.PneumoII, String.valueOf(PneumoII));
            jsonSubObject.put(Globals.Params.OpvII, String.valueOf(OpvII));
            jsonSubObject.put(Globals.Params.PentaIII, String.valueOf(PentaIII));
            jsonSubObject.put(Globals.Params.PneumoIII, String.valueOf(PneumoIII));
            jsonSubObject.put(Globals.Params.OpvIII, String.valueOf(OpvIII));
            jsonSubObject.put(Globals.Params.Ipv, String.valueOf(Ipv));
            jsonSubObject.put(Globals.Params.MeaslesI, String.valueOf(MeaslesI));
            jsonSubObject.put(Globals.Params.MeaslesII, String.valueOf(MeaslesII));
            jsonSubObject.put("reg_no", Globals.RegNo);
            jsonSubObject.put(Globals.Params.CHILD_IMMUNIZATION_IMAGE, Globals.imageChildUrl);
            jsonSubObject.put(Globals.Params.CHILD_IMMUNIZATION_CARD_IMAGE, imageUrl);
            jsonSubObject.put(Globals.Params.MOTHER_IMAGE, Globals.imageMotherUrl);
            // All vaccine flags and images sit in a nested object under "immunization_child",
            // while the identity and location keys stay at the top level.
            jsonMainObject.put("immunization_child", jsonSubObject);

        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonMainObject;
    }

    @Override
    public void onPostExecution(String response, int requestCode) {
        // Responses that are null or one character long are ignored. Text starting with "<" is
        // shown as it is. Text containing "failed" brings up the offline hint instead of being
        // parsed.
        if (response != null && response.length() > 1) {
            if (response.startsWith("<")) {
                Dialogs.showDialog(response, getString(R.string.app_name), getActivity(), true, false, getString(R.string.ok), "", false);
            } else {
                if (response.contains("failed")) {
                    Dialogs.showDialog(getString(R.string.slow_internet_switch_to_offline), getString(R.string.app_name),
                            getActivity(), true, false, getString(R.string.ok), "", false);
                } else if (requestCode==Globals.RequestCodes.GET_CHILD_IMMUNE){
                    // Gson fills the immunization record, and the boxes are updated only when both
                    // the wrapper and its child_immunization part are present.
                    ChildImmunizationMainObject childImmunizationMainObject = new Gson().fromJson(response, ChildImmunizationMainObject.class);
                    if(childImmunizationMainObject!=null && childImmunizationMainObject.getChild_immunization()!=null){
                        // Keeps the server id as text so a later save sends it as immunization_id.
                        id_immune = String.valueOf( childImmunizationMainObject.getChild_immunization().getImmunization_id());
                        loadChildImmuneData(childImmunizationMainObject.getChild_immunization());

                    }
                } else {
                    MessageMainObject messageMainObject = new Gson().fromJson(response, MessageMainObject.class);
                    if (messageMainObject != null) {
                        // The alert reports back with BACK_TO_DASH_BOARD, so its OK button does
                        // not trigger another save.
                        Dialogs.showPositiveAlert(getActivity(), messageMainObject.getMessage(), getResources().getString(R.string.ok),
                                this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                        Log.d(Globals.TAG, response);
                    }
                }
            }
        }
    }

    @Override
    public void onDialogPositiveButtonClick(int requestCode) {
        // Both success alerts use BACK_TO_DASH_BOARD, and this check keeps their OK click from
        // queuing the record a second time.
        if (requestCode != Globals.RequestCodes.BACK_TO_DASH_BOARD) {
            int id = Utils.getUnSentRecordId(getActivity());
            // The endpoint is stored with the record in the unsent table, so a later sender knows
            // where to post it.
            String url = Globals.APIs.BASE_URL + Globals.APIs.ParamKeys.CHILD_DATA + Globals.APIs.ParamKeys.IMMUNIZATION_CHILD;
            mDbOperationOnDS.open();
            // The unsent-record counter moves forward only when the insert returns a row id above
            // -1. For example, if id is 7 and the insert succeeds, the next record uses 8. A
            // failed insert reuses 7.
            if (mDbOperationOnDS.insertRecordInUnsentTable(id, url, createJsonObject(cnicVal)) > -1) {
                Dialogs.showPositiveAlert(getActivity(), getResources().getString(R.string.record_inserted_successfully), getResources().getString(R.string.ok),
                        this, Globals.RequestCodes.BACK_TO_DASH_BOARD, getResources().getString(R.string.app_name));
                Utils.saveUnSentRecordId(id + 1, getActivity());
            }
            mDbOperationOnDS.close();
            // The local immunization row is written after the connection above is closed, and it
            // runs whether or not the unsent insert returned a row id. The method opens its own
            // connection.
            insertDataInChildImmuneTable();
        }
    }

    @Override
    public void onDialogNegativeButtonClick(int requestCode) {

    }

    @Override
    public void onBackPressed() {
        ((NavigationDrawerActivity) getActivity()).setOnBackPressedListener(null);
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null intent, such as from a cancelled picker, leaves the current image and imageUrl
        // unchanged. Code 1 reads a gallery URI and code 0 takes the bitmap from the "data" extra
        // of a camera result.
        if (data != null) {
            try {

                if (resultCode == getActivity().RESULT_OK) {
                    if (requestCode == 1) {
                        // get the uri of selected image from gallery
                        bitmapImageData = Utils.getImageFromGallery(getActivity(), data.getData());
                        // The view shows a copy resized with 1000 as the limit, but imageUrl
                        // encodes the bitmap before resizing.
                        ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    } else if (requestCode == 0) {
                        //get image
                        bitmapImageData = (Bitmap) data.getExtras().get("data");
                        ivBirthCert.setImageBitmap(Utils.getResizedBitmap(bitmapImageData, 1000));
                        imageUrl = UIHelper.getInstance().encodeTobase64(bitmapImageData);
                    }
                }
            } catch (IOException e) {
                // If reading the gallery image throws, it is printed and the earlier image and
                // imageUrl are kept.
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up visit info by Globals.MRN_No and Globals.RELATION, while createJsonObject uses
     * Globals.childName. The CNIC comes from Globals.CNIC rather than cnicVal.
     */
    private void insertDataInChildImmuneTable() {
        ChildImmuneObject childImmuneObject=new ChildImmuneObject();
        VisitInfoObject visitInfoObject=new VisitInfoObject();
        mDbOperationOnDS.open();
        visitInfoObject = mDbOperationOnDS.getVisitorInfoRecords(Globals.MRN_No, Globals.RELATION);
        mDbOperationOnDS.close();
        JSONObject jsonMainObject = new JSONObject();
        JSONObject jsonSubObject = new JSONObject();
        Calendar calendar = Calendar.getInstance();
        childImmuneObject.setUser_id(Utils.getUserId(getActivity()));
        childImmuneObject.setFacility_id(Utils.getFacilityId(getActivity()));
        childImmuneObject.setDate_created(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        childImmuneObject.setDate_modified(Utils.getDate(calendar.getTimeInMillis(), Globals.WEB_DATE_FORMAT1));
        childImmuneObject.setName(visitInfoObject.getChildName());
        childImmuneObject.setCnic(Globals.CNIC);
        // Without a location fix the row stores 0.0 for both coordinates, where the JSON payload
        // uses empty strings.
        if (getMyLocation() != null) {
            childImmuneObject.setLat(getMyLocation().getLatitude());
            childImmuneObject.setLng(getMyLocation().getLongitude());
        } else {
            childImmuneObject.setLat(0.0);
            childImmuneObject.setLng(0.0);
        }
        childImmuneObject.setMrn_no(Globals.MRN_No);
        childImmuneObject.setBcg(String.valueOf(BCG));
        childImmuneObject.setOpv_0(String.valueOf(Opv0));
        childImmuneObject.setPenta_1(String.valueOf(PentaI));
        childImmuneObject.setPneumo_1(String.valueOf(PneumoI));
        childImmuneObject.setOpv_1(String.valueOf(OpvI));
        childImmuneObject.setPenta_2(String.valueOf(PentaII));
        childImmuneObject.setPneumo_2(String.valueOf(PneumoII));
        childImmuneObject.setOpv_2(String.valueOf(OpvII));
        childImmuneObject.setPenta_3(String.valueOf(PentaIII));
        childImmuneObject.setPneumo_3(String.valueOf(PneumoIII));
        childImmuneObject.setPenta_3(String.valueOf(PentaIII));
        childImmuneObject.setOpv_3(String.valueOf(OpvIII));
        childImmuneObject.setMeasles(String.valueOf(MeaslesI));
        childImmuneObject.setMeasles_1(String.valueOf(MeaslesII));
        childImmuneObject.setIpv(String.valueOf(Ipv));
        childImmuneObject.setChild_image(Globals.imageChildUrl);
        childImmuneObject.setMother_image(Globals.imageMotherUrl);
        childImmuneObject.setCard_image(imageUrl);
        mDbOperationOnDS.open();
        mDbOperationOnDS.insertDataInChildImmuneTable(childImmuneObject);
        mDbOperationOnDS.close();
    }

    /**
     * A record with a null MRN only enables the BCG box. Otherwise the boxes are filled in a fixed
     * chain, and each one is set only if its own field and every earlier field are non-empty. For
     * example, if Penta_1 is empty, PentaI and every later box stay untouched even when Pneumo_1
     * holds "true".
     */
    private void loadChildImmuneData(ChildImmuneObject childImmuneObject) {
        if(childImmuneObject.getMrn_no()==null){
            cbBCG.setEnabled(true);
        }else {
            if(childImmuneObject.getBcg()!=null&&childImmuneObject.getBcg().length()>0){
                // Boolean.parseBoolean turns "true" in any letter case into true and any other
                // text into false. When a listener is attached, setChecked to a new state calls
                // onCheckedChanged, which updates the matching flag.
                cbBCG.setChecked(Boolean.parseBoolean(childImmuneObject.getBcg()));
                if(childImmuneObject.getOpv_0()!=null&&childImmuneObject.getOpv_0().length()>0){
                    cbOpv0.setChecked(Boolean.parseBoolean(childImmuneObject.getOpv_0()));
                    if(childImmuneObject.getPenta_1()!=null&&childImmuneObject.getPenta_1().length()>0){
                        cbPentaI.setChecked(Boolean.parseBoolean(childImmuneObject.getPenta_1()));
                        if(childImmuneObject.getPneumo_1()!=null&&childImmuneObject.getPneumo_1().length()>0){
                            cbPneumoI.setChecked(Boolean.parseBoolean(childImmuneObject.getPneumo_1()));
                            if(childImmuneObject.getOpv_1()!=null&&childImmuneObject.getOpv_1().length()>0){
                                cbOpvI.setChecked(Boolean.parseBoolean(childImmuneObject.getOpv_1()));
                                if(childImmuneObject.getPenta_2()!=null&&childImmuneObject.getPenta_2().length()>0){
                                    cbPentaII.setChecked(Boolean.parseBoolean(childImmuneObject.getPenta_2()));
                                    if(childImmuneObject.getPneumo_2()!=null&&childImmuneObject.getPneumo_2().length()>0){
                                        cbPneumoII.setChecked(Boolean.parseBoolean(childImmuneObject.getPneumo_2()));
                                        if(childImmuneObject.getOpv_2()!=null&&childImmuneObject.getOpv_2().length()>0){
                                            cbOpvII.setChecked(Boolean.parseBoolean(childImmuneObject.getOpv_2()));
                                            if(childImmuneObject.getPenta_3()!=null&&childImmuneObject.getPenta_3().length()>0){
                                                cbPentaIII.setChecked(Boolean.parseBoolean(childImmuneObject.getPenta_3()));
                                                if(childImmuneObject.getPneumo_3()!=null&&childImmuneObject.getPneumo_3().length()>0){
                                                    cbPneumoIII.setChecked(Boolean.parseBoolean(childImmuneObject.getPneumo_3()));
                                                    if(childImmuneObject.getOpv_3()!=null&&childImmuneObject.getOpv_3().length()>0){
                                                        cbOpvIII.setChecked(Boolean.parseBoolean(childImmuneObject.getOpv_3()));
                                                        if(childImmuneObject.getIpv()!=null&&childImmuneObject.getIpv().length()>0){
                                                            cbIpv.setChecked(Boolean.parseBoolean(childImmuneObject.getIpv()));
                                                            if(childImmuneObject.getMeasles()!=null&&childImmuneObject.getMeasles().length()>0){
                                                                cbMeaslesI.setChecked(Boolean.parseBoolean(childImmuneObject.getMeasles()));
                                                                if(childImmuneObject.getMeasles_1()!=null&&childImmuneObject.getMeasles_1().length()>0){
                                                                    cbMeaslesII.setChecked(Boolean.parseBoolean(childImmuneObject.getMeasles_1()));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
