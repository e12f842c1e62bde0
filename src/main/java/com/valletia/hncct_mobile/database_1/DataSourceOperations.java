package com.valletia.hncct_mobile.database_1;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.BISP_Info_Model_Classs;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;

import java.util.ArrayList;

/**
 * Wraps one DBHelper. open() must be called before any query or write here, because sqLiteDataBase
 * stays null until then.
 */
public class DataSourceOperations {

    private SQLiteDatabase sqLiteDataBase;
    private DBHelper dbHelper;


    public DataSourceOperations(Context context) {

        dbHelper = new DBHelper(context);
    }

    /**
     * Taking Globals.lock keeps opening from overlapping a close() or a locked read that uses the
     * same lock.
     */
    public void open() throws SQLException {
        synchronized (Globals.lock) {
            sqLiteDataBase = dbHelper.getWritableDatabase();
        }
    }

    /**
     * Closes the helper's database under the same lock, so a locked read is not cut off part way
     * through.
     */
    public void close() {

        synchronized (Globals.lock) {
            dbHelper.close();
        }

    }
    /**
     * SQLiteDatabase.delete returns the number of rows removed, never a negative value, so this is
     * true even when no row has the given id.
     */
    public boolean deleteUnSaveRecByID(String uniq_id){
        return sqLiteDataBase.delete("un_sent_record_table", "id" + "=?", new String[]{String.valueOf(uniq_id)})>=0;
    }

    /**
     * Same table and key as deleteUnSaveRecByID; the result is true whether or not a row was
     * removed.
     */
    public boolean deleteCashedRec(String id){

        return sqLiteDataBase.delete("un_sent_record_table","id" + "=?",new String[]{String.valueOf(id)})>=0;
    }

    /*
        get count of unsent records according to the tables
    */
    public int getCountOfUnsent() {

        int count = 0;

        synchronized (Globals.lock) {
            // unsent record count
            String countQuerys = "SELECT * FROM un_sent_record_table";
            Cursor cursorss = sqLiteDataBase.rawQuery(countQuerys, null);

            if (cursorss != null && !cursorss.isClosed()) {

                count = cursorss.getCount();
                cursorss.close();

            }
        }
            return count;
        }

    /**
     * Get all data from user table
     */
    public ArrayList<UserDataObject> getUserDataList() {
        ArrayList<UserDataObject> userDataObjectArrayList = new ArrayList<>();


        synchronized (Globals.lock) {

            String countQuery = "SELECT  * FROM UserDataTable";

            Cursor cursor = sqLiteDataBase.rawQuery(countQuery, null);

            while (cursor.moveToNext()) {

                UserDataObject userDataObject = new UserDataObject();

                userDataObject.setUser_id(cursor.getInt(cursor.getColumnIndex("id")));
                userDataObject.setUser_fullname(cursor.getString(cursor.getColumnIndex("user_fullname")));
                userDataObject.setFacility_name(cursor.getString(cursor.getColumnIndex("facility_name")));
                userDataObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                userDataObject.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                userDataObject.setUser_password(cursor.getString(cursor.getColumnIndex("user_password")));


                if (userDataObject.getUsername() != null) {
                    userDataObjectArrayList.add(userDataObject);
                }
            }
            cursor.close();
        }

        return userDataObjectArrayList;
    }

    /**
     * Returns null only when the cursor is null or closed. For an empty table it returns an empty
     * list, because moveToFirst fails and isAfterLast is then already true.
     */
    public ArrayList<BISP_Info_Model_Classs> getAllBispRecords() {
        ArrayList<BISP_Info_Model_Classs> records = new ArrayList<>();

        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM bisp_data", null);

            if (cursor != null && !cursor.isClosed()) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    BISP_Info_Model_Classs rec = cursorToRec(cursor);
                    records.add(rec);
                    cursor.moveToNext();
                }
                // Make sure to close the cursor
                cursor.close();
            } else records = null;
        }

        return records;
    }

    /**
     * Maps col_1 to col_11 positionally onto the model fields, so col_3 holds the CNIC that
     * isRecordAvailableInBispData matches on. Reordering these columns changes which field each
     * value lands in.
     */
    private BISP_Info_Model_Classs cursorToRec(Cursor cursor) {
        BISP_Info_Model_Classs rec = new BISP_Info_Model_Classs();

        rec.setSrNo(cursor.getString(cursor.getColumnIndex("col_1")));
        rec.setName(cursor.getString(cursor.getColumnIndex("col_2")));
        rec.setCnic(cursor.getString(cursor.getColumnIndex("col_3")));
        rec.setAge(cursor.getString(cursor.getColumnIndex("col_4")));
        rec.setHeadName(cursor.getString(cursor.getColumnIndex("col_5")));
        rec.setHeadRelation(cursor.getString(cursor.getColumnIndex("col_6")));
        rec.setDistrict(cursor.getString(cursor.getColumnIndex("col_7")));
        rec.setTehsil(cursor.getString(cursor.getColumnIndex("col_8")));
        rec.setColumn1(cursor.getString(cursor.getColumnIndex("col_9")));
        rec.setVillageName(cursor.getString(cursor.getColumnIndex("col_10")));
        rec.setHeadAddress(cursor.getString(cursor.getColumnIndex("col_11")));


        return rec;

    }

    /**
     * insert user data function
     */
    public long insertUserData(UserDataObject userDataObject) {

        ContentValues userData = new ContentValues();

        userData.put("id", userDataObject.getUser_id());
        userData.put("user_fullname", userDataObject.getUser_fullname());
        userData.put("facility_name", userDataObject.getFacility_name());
        userData.put("facility_id", userDataObject.getFacility_id());
        userData.put("username", userDataObject.getUsername());
        userData.put("user_password", userDataObject.getUser_password());

        // The existence check runs outside Globals.lock, so the check and the following insert or
        // update are not one atomic step.
        long returnValue;

        if (!checkUserData(userDataObject)) {

            returnValue = sqLiteDataBase.insert("UserDataTable", null, userData);
        } else {

            returnValue = sqLiteDataBase.update("UserDataTable", userData, "id = ?", new String[]{String.valueOf(userDataObject.getUser_id())});

        }

        Log.d("user record", returnValue + " : added successfully");
        return returnValue;
    }

    /**
     * insert mother data function
     */
    public long insertMotherData(MotherRegObject motherRegObject) {

        ContentValues userData = new ContentValues();

        userData.put("first_name", motherRegObject.getFirst_name());
        userData.put("last_name", motherRegObject.getLast_name());
        userData.put("cnic", motherRegObject.getCnic());
        userData.put("blood_group", motherRegObject.getBlood_group());
        userData.put("dob", motherRegObject.getDob());
        userData.put("age", motherRegObject.getAge());
        userData.put("province", motherRegObject.getProvince());
        userData.put("district", motherRegObject.getDistrict());
        userData.put("tehsil", motherRegObject.getTehsil());
        userData.put("uc", motherRegObject.getUc());
        userData.put("village", motherRegObject.getVillage());
        userData.put("address", motherRegObject.getAddress());
        userData.put("marital_status", motherRegObject.getMarital_status());
        userData.put("race", motherRegObject.getRace());
        userData.put("husband_name", motherRegObject.getHusband_name());
        userData.put("husband_cnic", motherRegObject.getHusband_cnic());
        userData.put("primary_contact", motherRegObject.getPrimary_contact());
        userData.put("secondary_contact", motherRegObject.getSecondary_contact());
        userData.put("relation", motherRegObject.getRelation());
        userData.put("lat", motherRegObject.getLat());
        userData.put("lng", motherRegObject.getLng());
        userData.put("date_created", motherRegObject.getDate_created());
        userData.put("date_modified", motherRegObject.getDate_modified());
        userData.put("facility_id", motherRegObject.getFacility_id());
        userData.put("user_id", motherRegObject.getUser_id());

        // Image, lhw and refered_by are left out when null, so an update keeps whatever the stored
        // row already had in those columns.
        if (motherRegObject.getMother_image() != null) {

            userData.put("mother_image", motherRegObject.getMother_image());
        }
        if (motherRegObject.getLhw() != null) {

            userData.put("lhw", motherRegObject.getLhw());
        }
        if (motherRegObject.getRefered_by() != null) {

            userData.put("refered_by", motherRegObject.getRefered_by());
        }

        // String.valueOf turns the booleans into "true" or "false" and a null mrn or reg_no into
        // the text "null", and that text is what gets stored.
        userData.put("is_benificiary", String.valueOf(motherRegObject.is_benificiary()));
        userData.put("reg_no", String.valueOf(motherRegObject.getReg_no()));
        userData.put("mrn", String.valueOf(motherRegObject.getMrn()));
        userData.put("approximate", String.valueOf(motherRegObject.isApproximate()));


        long returnValue;

        if (!checkMotherData(motherRegObject)) {

            returnValue = sqLiteDataBase.insert("tbl_mother_reg_table", null, userData);
        } else {

           returnValue  = sqLiteDataBase.update("tbl_mother_reg_table", userData, "mrn = ?", new String[]{  motherRegObject.getMrn()});

        }
        Log.d("Mother record", returnValue + " : added successfully");
        return returnValue;
    }

    /**
     * Reads from visit_info_table, not tbl_mother_reg_table, matching cnic with LIKE, so % or _ in
     * the argument act as wildcards.
     */
    public ArrayList<MotherRegObject> getMotherData(String cnic) {
        ArrayList<MotherRegObject> motherRegObjects = new ArrayList<>();


        synchronized (Globals.lock) {

            String countQuery = "SELECT * FROM visit_info_table WHERE cnic LIKE ?";
            Cursor cursor = sqLiteDataBase.rawQuery(countQuery, new String[]{String.valueOf(cnic)});

            while (cursor.moveToNext()) {

                MotherRegObject motherRegObject = new MotherRegObject();
                motherRegObject.setFirst_name(cursor.getString(cursor.getColumnIndex("first_name")));
                motherRegObject.setLast_name(cursor.getString(cursor.getColumnIndex("last_name")));
                motherRegObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherRegObject.setBlood_group(cursor.getString(cursor.getColumnIndex("blood_group")));
                motherRegObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                motherRegObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                motherRegObject.setProvince(cursor.getString(cursor.getColumnIndex("province")));
                motherRegObject.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
                motherRegObject.setTehsil(cursor.getString(cursor.getColumnIndex("tehsil")));
                motherRegObject.setUc(cursor.getString(cursor.getColumnIndex("uc")));
                motherRegObject.setVillage(cursor.getString(cursor.getColumnIndex("village")));
                motherRegObject.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                motherRegObject.setMarital_status(cursor.getString(cursor.getColumnIndex("marital_status")));
                motherRegObject.setRace(cursor.getString(cursor.getColumnIndex("race")));
                motherRegObject.setHusband_name(cursor.getString(cursor.getColumnIndex("husband_name")));
                motherRegObject.setHusband_cnic(cursor.getString(cursor.getColumnIndex("husband_cnic")));
                motherRegObject.setPrimary_contact(cursor.getString(cursor.getColumnIndex("primary_contact")));
                motherRegObject.setSecondary_contact(cursor.getString(cursor.getColumnIndex("secondary_contact")));
                motherRegObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));

                motherRegObjects.add(motherRegObject);

            }
            cursor.close();
        }
        return motherRegObjects;
    }

    /**
     * Returns 0 without writing when a visit with the same mrn_no and date_created already exists.
     */
    public long insertVisitInfoData(VisitInfoObject visitInfoObject) {
        long returnValue = 0 ;

        ContentValues userData = new ContentValues();

        // An empty CNIC is treated like null, so the column is not written and an existing value
        // is kept on update.
        if (visitInfoObject.getCnic() != null && visitInfoObject.getCnic().length() > 0) {
            userData.put("cnic", visitInfoObject.getCnic());
        }
        if (visitInfoObject.getMotherName() != null) {
            userData.put("mother_name", visitInfoObject.getMotherName());
        }
        if (visitInfoObject.getChildName() != null) {
            userData.put("child_name", visitInfoObject.getChildName());
        }
        if (visitInfoObject.getRelation() != null) {
            userData.put("relation", visitInfoObject.getRelation());
        }
        if (visitInfoObject.getDob() != null) {
            userData.put("dob", visitInfoObject.getDob());
        }
        if (visitInfoObject.getFather_name() != null) {
            userData.put("father_name", visitInfoObject.getFather_name());
        }
        if (visitInfoObject.getFather_cnic() != null) {
            userData.put("father_cnic", visitInfoObject.getFather_cnic());
        }
        if (visitInfoObject.getName() != null) {
            userData.put("name", visitInfoObject.getName());
        }
        if (visitInfoObject.getMrn_no() != null) {
            userData.put("mrn_no", visitInfoObject.getMrn_no());
        }
        if (visitInfoObject.getReg_no() != null) {
            userData.put("reg_no", visitInfoObject.getReg_no());
        }
        if (visitInfoObject.getContact_no() != null) {
            userData.put("contact_no", visitInfoObject.getContact_no());
        }
        if (visitInfoObject.getDate_created() != null) {
            userData.put("date_created", visitInfoObject.getDate_created());
        }
        if (visitInfoObject.getMother_mrn() != null) {
            userData.put("mother_mrn", visitInfoObject.getMother_mrn());
        }


        // A new mrn_no is inserted. A known one updates every row carrying that mrn_no, not just
        // the latest visit.
        if (!checkVisitData(visitInfoObject)) {

         returnValue =   sqLiteDataBase.insert("visit_info_table", null, userData);
        } else {

            if (!checkIfVisitTodayAlreadyExist(visitInfoObject)) {

               returnValue = sqLiteDataBase.update("visit_info_table", userData, "mrn_no = ?", new String[]{visitInfoObject.getMrn_no()});

            }
        }

        Log.d("UC record", returnValue + " : added successfully");
        return returnValue;
    }


    /**
     * Sets only lmp on the row with this id. The cnic argument is not used in the query, and the
     * result is the number of rows changed.
     */
    public long updateVisitorInfoRecordMother(String cnic, String lmp, int id) {

        ContentValues visitorData = new ContentValues();

        visitorData.put("lmp", lmp);
        long returnValue = sqLiteDataBase.update("visit_info_table", visitorData, "id = ?", new String[]{Integer.toString(id)});


        Log.d("UC record", returnValue + " : added successfully");
        return returnValue;
    }

    /************************************************* Check is record already exists function's start here **************************************************/

    private boolean checkUserData(UserDataObject userDataObject) {

        // The id is an int concatenated straight into the SQL, so it needs no escaping.
        String sql = "SELECT id FROM UserDataTable WHERE id = " + userDataObject.getUser_id();

        Cursor cursor = sqLiteDataBase.rawQuery(sql, null);
        boolean recExist;

        if (cursor.getCount() > 0) {
            recExist = true;
            cursor.close();
        } else {
            recExist = false;
            cursor.close();
        }
        return recExist;
    }

    /**
     * LIKE without wildcards still matches ASCII letters regardless of case, and a null mrn is
     * searched for as the text "null".
     */
    public boolean checkMotherData(MotherRegObject motherRegObject) {

        String sql = "SELECT mrn FROM tbl_mother_reg_table WHERE mrn LIKE ?";
        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(motherRegObject.getMrn())});
        boolean recExist;

        if (cursor.getCount() > 0) {
            recExist = true;
            cursor.close();
        } else {
            recExist = false;
            cursor.close();
        }
        return recExist;
    }

    /**
     * Same existence test as checkMotherData, but on tbl_child_reg.mrn_no.
     */
    private boolean checkChildData(EditChildSubObject editChildSubObject) {

        String sql = "SELECT mrn_no FROM tbl_child_reg WHERE mrn_no LIKE ?";
        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(editChildSubObject.getMrn_no())});
        boolean recExist;

        if (cursor.getCount() > 0) {
            recExist = true;
            cursor.close();
        } else {
            recExist = false;
            cursor.close();
        }
        return recExist;
    }

    public boolean checkVisitData(VisitInfoObject visitInfoObject) {

        String sql = "SELECT mrn_no FROM visit_info_table WHERE mrn_no LIKE ?";
        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(visitInfoObject.getMrn_no())});
        boolean recExist;

        if (cursor.getCount() > 0) {
            recExist = true;
            cursor.close();
        } else {
            recExist = false;
            cursor.close();
        }
        return recExist;
    }

    /**
     * date_created must match as text, so the stored value and the new one need the same format
     * for a same-day visit to be found.
     */
    private boolean checkIfVisitTodayAlreadyExist(VisitInfoObject visitInfoObject) {

        String sql = "SELECT mrn_no FROM visit_info_table WHERE mrn_no LIKE ? AND date_created LIKE ?";
        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(visitInfoObject.getMrn_no()), String.valueOf(visitInfoObject.getDate_created())});
        boolean recExist;

        if (cursor.getCount() > 0) {
            recExist = true;
            cursor.close();
        } else {
            recExist = false;
            cursor.close();
        }
        return recExist;
    }
    /**
     * Returns the id of the first row whose cnic matches, or -1 if none does. Which row comes
     * first is not fixed when several match.
     */
    private int getVisitorInfoId(VisitInfoObject visitInfoObject) {
        String sql = "SELECT id FROM visit_info_table WHERE cnic LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(visitInfoObject.getCnic())});

        int visitInfoId = -1;
        if (cursor.moveToFirst()) {
            visitInfoId = cursor.getInt(cursor.getColumnIndex("id"));
        }

        return visitInfoId;
    }

    /**
     * Same lookup as the VisitInfoObject overload, taking the CNIC directly.
     */
    @SuppressLint("Recycle")
    private int getVisitorInfoId(String cnic) {
        String sql = "SELECT id FROM visit_info_table WHERE cnic LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(cnic)});

        int visitInfoId = -1;
        if (cursor.moveToFirst()) {
            visitInfoId = cursor.getInt(cursor.getColumnIndex("id"));
        }

        return visitInfoId;
    }

    /*
        check if record exists in bisp_data
     */

    public boolean isRecordAvailableInBispData(String cnic){


        String sql = "SELECT * FROM bisp_data WHERE col_3 LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(cnic)});

        boolean recExist;

        if (cursor.getCount() > 0) {
            recExist = true;
            cursor.close();
        } else {
            recExist = false;
            cursor.close();
        }
        return recExist;


    }

    /*
        check if record exists in tbl_mother_reg_table by mrn
     */

    public boolean isRecordAvailableInRegMotherTable(String cnic){


        String sql = "SELECT * FROM tbl_mother_reg_table WHERE mrn LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(cnic)});

        boolean recExist;

        if (cursor.getCount() > 0) {
            recExist = true;
            cursor.close();
        } else {
            recExist = false;
            cursor.close();
        }
        return recExist;


    }

    /**
     * Despite the parameter name, the value is compared with mrn_no.
     */
    public boolean isRecordAvailableInVisitInfoTable(String cnic){


        String sql = "SELECT * FROM visit_info_table WHERE mrn_no LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(cnic)});

        boolean recExist;

        if (cursor.getCount() > 0) {
            recExist = true;
            cursor.close();
        } else {
            recExist = false;
            cursor.close();
        }
        return recExist;


    }

    /************************************************* Get Data function's start here **************************************************/

    public ArrayList<VisitInfoObject> getVisitorInfoRecord(String cnic) {
        ArrayList<VisitInfoObject> visitInfoObjectArrayList = new ArrayList<>();


        synchronized (Globals.lock) {

            String countQuery = "SELECT DISTINCT * FROM visit_info_table WHERE cnic LIKE ?";

            Cursor cursor = sqLiteDataBase.rawQuery(countQuery, new String[]{String.valueOf(cnic)});

            while (cursor.moveToNext()) {

                VisitInfoObject visitInfoObject = new VisitInfoObject();

                visitInfoObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                visitInfoObject.setMotherName(cursor.getString(cursor.getColumnIndex("mother_name")));
                visitInfoObject.setChildName(cursor.getString(cursor.getColumnIndex("child_name")));
                visitInfoObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                visitInfoObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                visitInfoObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));
                visitInfoObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                visitInfoObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                visitInfoObject.setContact_no(cursor.getString(cursor.getColumnIndex("contact_no")));

                visitInfoObjectArrayList.add(visitInfoObject);

            }
            cursor.close();
        }

        return visitInfoObjectArrayList;
    }

}
