/*
 * Stores and reads the app's mother and child health records in one SQLite database. Model objects
 * are turned into ContentValues on the way in and rebuilt from Cursor columns on the way out.
 * open() must run before anything else, because every other method uses the sqLiteDataBase field
 * it sets, and close() ends that session. Many save methods first look for a row with the record's
 * key, usually mrn or mrn_no, then insert when none exists and update every matching row when one
 * does; the rest always add a new row. The public readers that return lists, objects or the unsent
 * count run inside synchronized (Globals.lock), while inserts, updates, deletes and the existence
 * checks do not take that lock. Lookups that return one object keep the last matching row, and
 * list lookups return one object per row.
 */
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
import com.valletia.hncct_mobile.model_entities.CaseResetObject;
import com.valletia.hncct_mobile.model_entities.ChildClinicalExaminationObject;
import com.valletia.hncct_mobile.model_entities.ChildImmuneObject;
import com.valletia.hncct_mobile.model_entities.ChildMedicalHistorySubObject;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.ClinicalExamMotherObject;
import com.valletia.hncct_mobile.model_entities.DistrictObject;
import com.valletia.hncct_mobile.model_entities.EditChildSubObject;
import com.valletia.hncct_mobile.model_entities.MotherDeliveryNotesObject;
import com.valletia.hncct_mobile.model_entities.MotherFirstStageObject;
import com.valletia.hncct_mobile.model_entities.MotherImmunizationObject;
import com.valletia.hncct_mobile.model_entities.MotherNewBornObject;
import com.valletia.hncct_mobile.model_entities.MotherOtherThanPublicSectorObject;
import com.valletia.hncct_mobile.model_entities.MotherPastMedicalHistoryObject;
import com.valletia.hncct_mobile.model_entities.MotherPostPartumObject;
import com.valletia.hncct_mobile.model_entities.MotherRegObject;
import com.valletia.hncct_mobile.model_entities.MotherSecondStageObject;
import com.valletia.hncct_mobile.model_entities.NextVisitObject;
import com.valletia.hncct_mobile.model_entities.PastObstatricHistoryResponseObject;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;
import com.valletia.hncct_mobile.model_entities.TehsilObject;
import com.valletia.hncct_mobile.model_entities.UCObject;
import com.valletia.hncct_mobile.model_entities.UnSentRecordObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;
import com.valletia.hncct_mobile.model_entities.ZScoreObject;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One instance wraps one helper and at most one open handle, so callers share an instance or open
 * one each. Every query here goes through the handle that open() stored.
 */
public class DataSourceOperations {

    /**
     * Set only by open() and read by every query, insert, update and delete below. It is null
     * until open() runs, so any call made before that throws a NullPointerException. close()
     * closes the database through the helper but leaves this field pointing at the closed handle,
     * so open() must run again before further use.
     */
    private SQLiteDatabase sqLiteDataBase;
    /**
     * Built once in the constructor and kept for the life of this object. open() asks it for a
     * writable database and close() asks it to close that database, so both go through the same
     * helper.
     */
    private DBHelper dbHelper;


    /**
     * Only builds the helper from the given context; no database is opened here. The first query
     * must therefore come after a call to open().
     */
    public DataSourceOperations(Context context) {

        dbHelper = new DBHelper(context);
    }

    /**
     * Fetches a writable handle from the helper while holding Globals.lock, so two threads opening
     * at the same moment run one after the other. getWritableDatabase throws a subclass of
     * SQLException when the database cannot be opened or created, and that exception reaches the
     * caller with the field left unchanged.
     */
    public void open() throws SQLException {
        synchronized (Globals.lock) {
            sqLiteDataBase = dbHelper.getWritableDatabase();
        }
    }

    /**
     * Closes the helper's database under the same lock that open() takes, so a close cannot
     * interleave with an open on another thread. Queries that run after this need a new call to
     * open().
     */
    public void close() {

        synchronized (Globals.lock) {
            dbHelper.close();
        }

    }
    /**
     * Removes queued rows whose id equals the given text; a null id is bound as the text "null".
     * delete returns a row count, which is never negative, so the result is true whenever the call
     * returns, including when no row matched.
     */
    public boolean deleteUnSaveRecByID(String uniq_id){
        return sqLiteDataBase.delete("un_sent_record_table", "id" + "=?", new String[]{String.valueOf(uniq_id)})>=0;
    }

    /**
     * Runs the same delete on un_sent_record_table by id as deleteUnSaveRecByID, with the same
     * result rule: true whenever delete returns, whether it removed one row, several or none.
     */
    public boolean deleteCashedRec(String id){

        return sqLiteDataBase.delete("un_sent_record_table","id" + "=?",new String[]{String.valueOf(id)})>=0;
    }

    /*
        get count of unsent records according to the tables
    */
    public int getCountOfUnsent() {

        // Stays 0 when rawQuery returns a null or already closed cursor, so the caller receives 0
        // instead of an exception.
        int count = 0;

        synchronized (Globals.lock) {
            // unsent record count
            String countQuery = "SELECT * FROM un_sent_record_table";
            // The count is the number of rows this full select returns rather than a COUNT(*)
            // value; for example three queued requests give 3 and an empty queue gives 0.
            Cursor cursor = sqLiteDataBase.rawQuery(countQuery, null);

            if (cursor != null && !cursor.isClosed()) {

                count = cursor.getCount();
                cursor.close();

            }
        }
            return count;
        }

    /**
     * Get all data from user table
     */
    public ArrayList<UserDataObject> getUserDataList() {
        // Filled inside the lock and returned after it, one object per row that has a username.
        ArrayList<UserDataObject> userDataObjectArrayList = new ArrayList<>();


        synchronized (Globals.lock) {

            String query = "SELECT  * FROM UserDataTable";

            // Reads every row of the user table in SQLite's own order; there is no filter and no
            // ORDER BY.
            Cursor cursor = sqLiteDataBase.rawQuery(query, null);

            while (cursor.moveToNext()) {

                UserDataObject userDataObject = new UserDataObject();

                userDataObject.setUser_id(cursor.getInt(cursor.getColumnIndex("id")));
                userDataObject.setUser_fullname(cursor.getString(cursor.getColumnIndex("user_fullname")));
                userDataObject.setFacility_name(cursor.getString(cursor.getColumnIndex("facility_name")));
                userDataObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                userDataObject.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                // user_password holds what insertUserData stored, which is the output of
                // Utils.hashPassword and not the text that was typed in.
                userDataObject.setUser_password(cursor.getString(cursor.getColumnIndex("user_password")));


                // Rows whose username is null are left out, so a user row saved without a username
                // never reaches the caller.
                if (userDataObject.getUsername() != null) {
                    userDataObjectArrayList.add(userDataObject);
                }
            }
            cursor.close();
        }

        return userDataObjectArrayList;
    }

    public ArrayList<BISP_Info_Model_Classs> getAllBispRecords() {
        // Becomes null, not an empty list, when rawQuery gives a null or closed cursor; an empty
        // table still gives an empty list.
        ArrayList<BISP_Info_Model_Classs> records = new ArrayList<>();

        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM bisp_data", null);

            if (cursor != null && !cursor.isClosed()) {
                // On an empty cursor moveToFirst finds no row and isAfterLast is already true, so
                // the loop body never runs and the list stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // cursorToRec reads the row at the current position only; moving the cursor
                    // stays here in the loop.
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
     * Maps one bisp_data row to a record using the fixed column names col_1 to col_11. The caller
     * positions the cursor and closes it afterwards. col_3 goes into the cnic field, and it is
     * also the column that isRecordAvailableInBispData searches.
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

        // Every column is filled from the object, so on the update path every stored field of that
        // user is overwritten, the password included.
        ContentValues userData = new ContentValues();

        userData.put("id", userDataObject.getUser_id());
        userData.put("user_fullname", userDataObject.getUser_fullname());
        userData.put("facility_name", userDataObject.getFacility_name());
        userData.put("facility_id", userDataObject.getFacility_id());
        userData.put("username", userDataObject.getUsername());
        // The password is passed through Utils.hashPassword before storage, so the table never
        // receives the plain value from the object; a stored password can only be compared with
        // input hashed the same way.
        userData.put("user_password", Utils.hashPassword(userDataObject.getUser_password()));

        long returnValue;

        // checkUserData looks for a row with the same id. With none, a new row is inserted;
        // otherwise the row with that id is overwritten with every column above.
        if (!checkUserData(userDataObject)) {

            returnValue = sqLiteDataBase.insert("UserDataTable", null, userData);
        } else {

            // The id is bound as text through String.valueOf, matching the id that checkUserData
            // looked for.
            returnValue = sqLiteDataBase.update("UserDataTable", userData, "id = ?", new String[]{String.valueOf(userDataObject.getUser_id())});

        }

        Log.d("user record", returnValue + " : added successfully");
        // On the insert path this is the new row id, or -1 when the insert fails; on the update
        // path it is the number of rows changed, so 1 for one matching id.
        return returnValue;
    }

    /**
     * insert mother data function
     */
    public long insertMotherData(MotherRegObject motherRegObject) {

        // Built from the object's fields; which optional fields are put decides what an update
        // leaves untouched.
        ContentValues motherData = new ContentValues();

        motherData.put("first_name", motherRegObject.getFirst_name());
        motherData.put("last_name", motherRegObject.getLast_name());
        motherData.put("cnic", motherRegObject.getCnic());
        motherData.put("blood_group", motherRegObject.getBlood_group());
        motherData.put("dob", motherRegObject.getDob());
        motherData.put("age", motherRegObject.getAge());
        motherData.put("province", motherRegObject.getProvince());
        motherData.put("district", motherRegObject.getDistrict());
        motherData.put("tehsil", motherRegObject.getTehsil());
        motherData.put("uc", motherRegObject.getUc());
        motherData.put("village", motherRegObject.getVillage());
        motherData.put("address", motherRegObject.getAddress());
        motherData.put("marital_status", motherRegObject.getMarital_status());
        motherData.put("race", motherRegObject.getRace());
        motherData.put("husband_name", motherRegObject.getHusband_name());
        motherData.put("husband_cnic", motherRegObject.getHusband_cnic());
        motherData.put("primary_contact", motherRegObject.getPrimary_contact());
        motherData.put("secondary_contact", motherRegObject.getSecondary_contact());
        motherData.put("relation", motherRegObject.getRelation());
        motherData.put("lat", motherRegObject.getLat());
        motherData.put("lng", motherRegObject.getLng());
        motherData.put("date_created", motherRegObject.getDate_created());
        motherData.put("date_modified", motherRegObject.getDate_modified());
        motherData.put("facility_id", motherRegObject.getFacility_id());
        motherData.put("user_id", motherRegObject.getUser_id());

        // The image, lhw and referral fields are put only when non-null. On the update path a
        // missing key leaves that column as it was, so saving without a new image keeps the one
        // already stored.
        if (motherRegObject.getMother_image() != null) {

            motherData.put("mother_image", motherRegObject.getMother_image());
        }
        if (motherRegObject.getLhw() != null) {

            motherData.put("lhw", motherRegObject.getLhw());
        }
        if (motherRegObject.getRefered_by() != null) {

            motherData.put("refered_by", motherRegObject.getRefered_by());
        }

        // These four values go through String.valueOf, so booleans are stored as "true" or "false"
        // and a null reg_no or mrn becomes the text "null". getMotherRecord later reads
        // approximate back with Boolean.parseBoolean.
        motherData.put("is_benificiary", String.valueOf(motherRegObject.is_benificiary()));
        motherData.put("reg_no", String.valueOf(motherRegObject.getReg_no()));
        motherData.put("mrn", String.valueOf(motherRegObject.getMrn()));
        motherData.put("approximate", String.valueOf(motherRegObject.isApproximate()));


        long returnValue;

        // checkMotherData decides by mrn. When a row exists, the update rewrites every row whose
        // mrn equals the same text, so duplicates, if any, all receive the new values.
        if (!checkMotherData(motherRegObject)) {

            returnValue = sqLiteDataBase.insert("tbl_mother_reg_table", null, motherData);
        } else {

           returnValue  = sqLiteDataBase.update("tbl_mother_reg_table", motherData, "mrn = ?", new String[]{String.valueOf(motherRegObject.getMrn())});

        }
        Log.d("Mother record", returnValue + " : added successfully");
        // Returns the new row id or -1 from insert, or the changed row count from update.
        return returnValue;
    }

    /**
     * Each matching row becomes its own object, so several visit rows for one cnic give several
     * entries in the list.
     */
    public ArrayList<MotherRegObject> getMotherData(String cnic) {
        ArrayList<MotherRegObject> motherRegObjects = new ArrayList<>();


        synchronized (Globals.lock) {

            // cnic is a LIKE pattern with no added wildcards. It then acts as a whole-value match
            // that ignores ASCII case, although a % or _ inside the cnic would act as a wildcard.
            String query = "SELECT * FROM visit_info_table WHERE cnic LIKE ?";
            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(cnic)});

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

    public long insertVisitInfoData(VisitInfoObject visitInfoObject) {
        // Stays 0 when a row for this mrn_no already has the same date_created, which is how a
        // caller sees that nothing was written.
        long returnValue = 0 ;

        ContentValues visitData = new ContentValues();

        // cnic is left out when null or empty, while the other fields are left out only when null.
        // A missing key gets the column default on insert and keeps the stored value on update.
        if (visitInfoObject.getCnic() != null && visitInfoObject.getCnic().length() > 0) {
            visitData.put("cnic", visitInfoObject.getCnic());
        }
        if (visitInfoObject.getMotherName() != null) {
            visitData.put("mother_name", visitInfoObject.getMotherName());
        }
        if (visitInfoObject.getChildName() != null) {
            visitData.put("child_name", visitInfoObject.getChildName());
        }
        if (visitInfoObject.getRelation() != null) {
            visitData.put("relation", visitInfoObject.getRelation());
        }
        if (visitInfoObject.getDob() != null) {
            visitData.put("dob", visitInfoObject.getDob());
        }
        if (visitInfoObject.getFather_name() != null) {
            visitData.put("father_name", visitInfoObject.getFather_name());
        }
        if (visitInfoObject.getFather_cnic() != null) {
            visitData.put("father_cnic", visitInfoObject.getFather_cnic());
        }
        if (visitInfoObject.getName() != null) {
            visitData.put("name", visitInfoObject.getName());
        }
        if (visitInfoObject.getMrn_no() != null) {
            visitData.put("mrn_no", visitInfoObject.getMrn_no());
        }
        if (visitInfoObject.getReg_no() != null) {
            visitData.put("reg_no", visitInfoObject.getReg_no());
        }
        if (visitInfoObject.getContact_no() != null) {
            visitData.put("contact_no", visitInfoObject.getContact_no());
        }
        if (visitInfoObject.getDate_created() != null) {
            visitData.put("date_created", visitInfoObject.getDate_created());
        }
        if (visitInfoObject.getMother_mrn() != null) {
            visitData.put("mother_mrn", visitInfoObject.getMother_mrn());
        }


        // checkVisitData looks for any row with this mrn_no, searching the text "null" when mrn_no
        // is null. With none, a new row is inserted.
        if (!checkVisitData(visitInfoObject)) {

         returnValue =   sqLiteDataBase.insert("visit_info_table", null, visitData);
        } else {

            // When the mrn_no exists, the update runs only if no row has both this mrn_no and this
            // date_created, and it then rewrites every row with the mrn_no. For example, saving
            // again with the date_created already stored leaves the result at 0, while a different
            // date_created updates the row.
            if (!checkIfVisitTodayAlreadyExist(visitInfoObject)) {

               returnValue = sqLiteDataBase.update("visit_info_table", visitData, "mrn_no = ?", new String[]{visitInfoObject.getMrn_no()});

            }
        }

        Log.d("UC record", returnValue + " : added successfully");
        // Returns the new row id or -1 from insert, the changed row count from update, or 0 when
        // the save was skipped.
        return returnValue;
    }


    /**
     * Writes only the lmp column of the visit_info_table row with this id. The id is the one
     * getVisitorInfoRecords with mrn and relation copies into its result.
     */
    public long updateVisitorInfoRecordMother(String cnic, String lmp, int id) {

        ContentValues visitorData = new ContentValues();

        visitorData.put("lmp", lmp);
        // Returns the number of rows changed, so 0 when no row has this id and 1 when one does.
        long returnValue = sqLiteDataBase.update("visit_info_table", visitorData, "id = ?", new String[]{Integer.toString(id)});


        Log.d("UC record", returnValue + " : added successfully");
        return returnValue;
    }

    /************************************************* Check is record already exists function's start here **************************************************/

    private boolean checkUserData(UserDataObject userDataObject) {

        // The int id is joined straight into the SQL text, so no bind argument is needed; for
        // example id 7 gives the condition id = 7.
        String sql = "SELECT id FROM UserDataTable WHERE id = " + userDataObject.getUser_id();

        Cursor cursor = sqLiteDataBase.rawQuery(sql, null);
        boolean recExist;

        // Only the row count is used; the cursor is closed on both paths before the flag is
        // returned.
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
     * Matches mrn exactly, as the update in insertMotherData does; a null mrn is searched for
     * as the text "null" that it is stored as.
     */
    public boolean checkMotherData(MotherRegObject motherRegObject) {

        // Binds the mrn through String.valueOf, which is why a null mrn is searched for as the
        // text "null".
        String sql = "SELECT mrn FROM tbl_mother_reg_table WHERE mrn = ?";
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
     * Decides between insert and update for insertDataInChildRegTable. It matches mrn_no with =,
     * the same exact match that update uses, and a null mrn_no is searched for as the text "null".
     */
    private boolean checkChildData(EditChildSubObject editChildSubObject) {

        String sql = "SELECT mrn_no FROM tbl_child_reg WHERE mrn_no = ?";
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

    /**
     * Public as well as used by insertVisitInfoData. It is true when any visit row's mrn_no equals
     * the value exactly, the same match that method's update uses.
     */
    public boolean checkVisitData(VisitInfoObject visitInfoObject) {

        String sql = "SELECT mrn_no FROM visit_info_table WHERE mrn_no = ?";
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
     * Decides whether insertVisitInfoData may update an existing visit. Both values are LIKE
     * patterns without added wildcards, so both columns must equal them apart from ASCII case and
     * any % or _ they contain. A stored date_created that holds extra text, such as a time, will
     * not match a shorter date.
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
     * Returns the id of the first row whose cnic matches, or -1 when none does. With several rows
     * for one cnic, which comes first depends on SQLite's row order, since there is no ORDER BY.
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
     * Same lookup as the overload above, taking the cnic text directly instead of reading it from
     * a visit object; it returns -1 when no row matches.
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


        // col_3 is the column cursorToRec reads as the cnic. LIKE without wildcards makes this a
        // whole-value match that ignores ASCII case; the count alone decides the result.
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

    public boolean isRecordAvailableInRegMotherTable(String mrn){


        // Uses LIKE on mrn while checkMotherData uses =, so the two answers can differ when the
        // stored mrn differs only in ASCII case or when the value holds % or _.
        String sql = "SELECT * FROM tbl_mother_reg_table WHERE mrn LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(mrn)});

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
     * The value is compared with mrn_no.
     */
    public boolean isRecordAvailableInVisitInfoTable(String mrn){


        // Uses LIKE where checkVisitData uses =, so the two agree on exact values but this one
        // also accepts a difference in ASCII case.
        String sql = "SELECT * FROM visit_info_table WHERE mrn_no LIKE ?";

        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(mrn)});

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
        // One object per matching row, so a cnic with several visits gives several entries.
        ArrayList<VisitInfoObject> visitInfoObjectArrayList = new ArrayList<>();


        synchronized (Globals.lock) {

            // DISTINCT compares whole rows over every selected column, id included when the row
            // has one, so it only folds rows that are identical in every column.
            String query = "SELECT DISTINCT * FROM visit_info_table WHERE cnic LIKE ?";

            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(cnic)});

            while (cursor.moveToNext()) {

                VisitInfoObject visitInfoObject = new VisitInfoObject();

                // This reader leaves name, lmp, id, mother_mrn and date_created unset on the
                // returned objects, although the table holds those columns.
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


    /*search visit records by whichever of the given values are not empty*/

    public ArrayList<VisitInfoObject> getVisitorInfoRecord(String cnic, String mrn, String regNo, String name, String contactNo) {
        // Stays null when all five arguments are empty, so the method then runs no query and
        // returns an empty list. Every argument must be non-null, because each test calls length()
        // on them.
        Cursor cursor = null;
        ArrayList<VisitInfoObject> visitInfoObjectArrayList = new ArrayList<>();
        synchronized (Globals.lock) {
            // The branches cover every non-empty combination of the five fields, larger sets
            // first, so the branch taken is the one whose fields are exactly the non-empty
            // arguments. Example: mrn "12" and name "ali" with the other three empty fail every
            // four- and five-field test and every three-field test, and land on mrn_no LIKE '%12%'
            // AND name LIKE '%ali%'.
            if (cnic.length() > 0 && mrn.length() > 0 && regNo.length() > 0 && name.length() > 0 && contactNo.length() > 0) {
                // Each value is wrapped in % so it matches anywhere inside its column; for example
                // cnic "345" finds any stored cnic that contains those three digits in a row.
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND reg_no LIKE ? AND name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + regNo + "%", "%" + name + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0 && regNo.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND reg_no LIKE ? AND name LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + regNo + "%", "%" + name + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0 && regNo.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND reg_no LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + regNo + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0 && name.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + name + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0 && regNo.length() > 0 && name.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND reg_no LIKE ? AND name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + regNo + "%", "%" + name + "%", "%" + contactNo + "%"});
            } else if (mrn.length() > 0 && regNo.length() > 0 && name.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE mrn_no LIKE ? AND reg_no LIKE ? AND name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + mrn + "%", "%" + regNo + "%", "%" + name + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0 && regNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND reg_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + regNo + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND name LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + name + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + contactNo + "%"});
            } else if (mrn.length() > 0 && regNo.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE mrn_no LIKE ? AND reg_no LIKE ? AND name LIKE ?",
                        new String[]{"%" + mrn + "%", "%" + regNo + "%", "%" + name + "%"});
            } else if (cnic.length() > 0 && regNo.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND reg_no LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + regNo + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0 && name.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + name + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0 && regNo.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND reg_no LIKE ? AND name LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + regNo + "%", "%" + name + "%"});
            } else if (mrn.length() > 0 && regNo.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE mrn_no LIKE ? AND reg_no LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + mrn + "%", "%" + regNo + "%", "%" + contactNo + "%"});
            } else if (mrn.length() > 0 && name.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE mrn_no LIKE ? AND name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + mrn + "%", "%" + name + "%", "%" + contactNo + "%"});
            } else if (regNo.length() > 0 && name.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE reg_no LIKE ? AND name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + regNo + "%", "%" + name + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%"});
            } else if (cnic.length() > 0 && regNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND reg_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + regNo + "%"});
            } else if (cnic.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND name LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + name + "%"});
            } else if (cnic.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + contactNo + "%"});
            } else if (mrn.length() > 0 && regNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE mrn_no LIKE ? AND reg_no LIKE ?",
                        new String[]{"%" + mrn + "%", "%" + regNo + "%"});
            } else if (mrn.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE mrn_no LIKE ? AND name LIKE ?",
                        new String[]{"%" + mrn + "%", "%" + name + "%"});
            } else if (mrn.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE mrn_no LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + mrn + "%", "%" + contactNo + "%"});
            } else if (regNo.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE reg_no LIKE ? AND name LIKE ?",
                        new String[]{"%" + regNo + "%", "%" + name + "%"});
            } else if (regNo.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE reg_no LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + regNo + "%", "%" + contactNo + "%"});
            } else if (name.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + name + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0) {
                cursor = sqLiteDataBase.rawQuery("SELECT * FROM visit_info_table WHERE cnic LIKE ?",
                        new String[]{"%" + cnic + "%"});
            } else if (mrn.length() > 0) {
                cursor = sqLiteDataBase.rawQuery("SELECT * FROM visit_info_table WHERE mrn_no LIKE ?",
                        new String[]{"%" + mrn + "%"});
            } else if (regNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery("SELECT * FROM visit_info_table WHERE reg_no LIKE ?",
                        new String[]{"%" + regNo + "%"});
            } else if (name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery("SELECT * FROM visit_info_table WHERE name LIKE ?",
                        new String[]{"%" + name + "%"});
            } else if (contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery("SELECT * FROM visit_info_table WHERE contact_no LIKE ?",
                        new String[]{"%" + contactNo + "%"});
            }

            // The null test covers the all-empty case, where no branch ran and no cursor exists.
            if (cursor != null) {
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
                    // Unlike the one-argument overload, this reader also fills name, which is one
                    // of the columns the search can match on.
                    visitInfoObject.setName(cursor.getString(cursor.getColumnIndex("name")));
                    visitInfoObject.setContact_no(cursor.getString(cursor.getColumnIndex("contact_no")));
                    visitInfoObjectArrayList.add(visitInfoObject);
                }
            }
            if (cursor != null)
                cursor.close();

            // Returning inside the synchronized block releases the lock as the method exits, after
            // the cursor has been closed.
            return visitInfoObjectArrayList;
        }
    }

    /*the last matching record for the given mrn number*/
    public VisitInfoObject getVisitorInfoRecords(String mrn) {
        // Returned even when no row matches, so callers get an object with unset fields rather
        // than null.
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        synchronized (Globals.lock) {
            // mrn is a LIKE pattern with no added wildcards, so it must equal mrn_no apart from
            // ASCII case and any % or _ it contains.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT DISTINCT * FROM visit_info_table WHERE mrn_no LIKE ?", new String[]{mrn});
            // Every matching row overwrites the same object, so with several rows the last one
            // read wins; there is no ORDER BY fixing which row that is.
            while (cursor.moveToNext()) {


                visitInfoObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                visitInfoObject.setMotherName(cursor.getString(cursor.getColumnIndex("mother_name")));
                visitInfoObject.setChildName(cursor.getString(cursor.getColumnIndex("child_name")));
                visitInfoObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));

                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                visitInfoObject.setLmp(cursor.getString(cursor.getColumnIndex("lmp")));
                visitInfoObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                visitInfoObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));


                visitInfoObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                visitInfoObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                visitInfoObject.setMother_mrn(cursor.getString(cursor.getColumnIndex("mother_mrn")));
                visitInfoObject.setContact_no(cursor.getString(cursor.getColumnIndex("contact_no")));

            }
            cursor.close();
            return visitInfoObject;
        }
    }

    public ArrayList<VisitInfoObject> getTodayPatientRecord(String date) {

        // One object per row, so every visit whose date_created contains the given text appears.
        ArrayList<VisitInfoObject> todayPatientList = new ArrayList<>();
        synchronized (Globals.lock) {

            // The argument is wrapped in % on both sides, so every row whose date_created contains
            // it matches, wherever it appears in the text. ORDER BY DESC compares date_created as
            // stored, so rows come newest first only as far as the stored text sorts that way.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM visit_info_table WHERE date_created LIKE ? ORDER BY date_created DESC ", new String[]{"%" + date + "%"});
            while (cursor.moveToNext()) {
                VisitInfoObject visitInfoObject = new VisitInfoObject();

                visitInfoObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                visitInfoObject.setMotherName(cursor.getString(cursor.getColumnIndex("mother_name")));
                visitInfoObject.setChildName(cursor.getString(cursor.getColumnIndex("child_name")));
                visitInfoObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                visitInfoObject.setLmp(cursor.getString(cursor.getColumnIndex("lmp")));
                visitInfoObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                visitInfoObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));


                visitInfoObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                visitInfoObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                visitInfoObject.setContact_no(cursor.getString(cursor.getColumnIndex("contact_no")));
                visitInfoObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));

                todayPatientList.add(visitInfoObject);
            }
            cursor.close();
            return todayPatientList;

        }
    }

    public VisitInfoObject getVisitorInfoRecords(String mrn, String relation) {
        // Returned with default fields when no row matches the mrn_no.
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        synchronized (Globals.lock) {
            // The query matches mrn_no alone. Compared with the one-argument overload, this one
            // also copies id, the value updateVisitorInfoRecordMother needs to change lmp on that
            // row.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT DISTINCT * FROM visit_info_table WHERE mrn_no LIKE ?", new String[]{mrn});
            // As in the other single-object readers, each row overwrites the object, so the last
            // matching row read is the one returned.
            while (cursor.moveToNext()) {


                visitInfoObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                visitInfoObject.setMotherName(cursor.getString(cursor.getColumnIndex("mother_name")));
                visitInfoObject.setChildName(cursor.getString(cursor.getColumnIndex("child_name")));
                visitInfoObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                visitInfoObject.setId(cursor.getInt(cursor.getColumnIndex("id")));

                visitInfoObject.setLmp(cursor.getString(cursor.getColumnIndex("lmp")));
                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                visitInfoObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                visitInfoObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));


                visitInfoObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                visitInfoObject.setMother_mrn(cursor.getString(cursor.getColumnIndex("mother_mrn")));
                visitInfoObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                visitInfoObject.setContact_no(cursor.getString(cursor.getColumnIndex("contact_no")));

            }
            cursor.close();
            return visitInfoObject;
        }
    }

    public VisitInfoObject getVisitorInfoRecords(String mrn, String relation, String childName) {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        synchronized (Globals.lock) {
            // All three values must match their columns through LIKE without added wildcards, so
            // rows sharing one mrn_no are narrowed by relation and child_name. The last matching
            // row read fills the result, and with no match the object keeps its defaults.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT DISTINCT * FROM visit_info_table WHERE mrn_no LIKE ? AND relation  LIKE ? AND child_name  LIKE ?", new String[]{mrn, relation, childName});
            while (cursor.moveToNext()) {


                visitInfoObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                visitInfoObject.setMotherName(cursor.getString(cursor.getColumnIndex("mother_name")));
                visitInfoObject.setChildName(cursor.getString(cursor.getColumnIndex("child_name")));
                visitInfoObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                visitInfoObject.setId(cursor.getInt(cursor.getColumnIndex("id")));


                visitInfoObject.setLmp(cursor.getString(cursor.getColumnIndex("lmp")));
                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                visitInfoObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                visitInfoObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));


                visitInfoObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                visitInfoObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                visitInfoObject.setContact_no(cursor.getString(cursor.getColumnIndex("contact_no")));
                visitInfoObject.setMother_mrn(cursor.getString(cursor.getColumnIndex("mother_mrn")));

            }
            cursor.close();
            return visitInfoObject;
        }
    }

    public VisitInfoObject getVisitorInfoRecordsMother(String cnic, String relation) {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        synchronized (Globals.lock) {
            // Looks the row up by cnic and relation instead of mrn_no. It does not copy id or
            // mother_mrn, and with several matches the last row read wins.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT DISTINCT * FROM visit_info_table WHERE cnic LIKE ? AND relation  LIKE ?", new String[]{cnic, relation});
            while (cursor.moveToNext()) {


                visitInfoObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                visitInfoObject.setMotherName(cursor.getString(cursor.getColumnIndex("mother_name")));
                visitInfoObject.setChildName(cursor.getString(cursor.getColumnIndex("child_name")));
                visitInfoObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));

                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                visitInfoObject.setLmp(cursor.getString(cursor.getColumnIndex("lmp")));
                visitInfoObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                visitInfoObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));


                visitInfoObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                visitInfoObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                visitInfoObject.setContact_no(cursor.getString(cursor.getColumnIndex("contact_no")));

            }
            cursor.close();
            return visitInfoObject;
        }
    }


    public MotherRegObject getMotherRecord(String mrn) {
        // Returned with default fields when no row has the mrn, so callers test a field rather
        // than null.
        MotherRegObject motherRegObject = new MotherRegObject();
        synchronized (Globals.lock) {
            // mrn is matched through LIKE without wildcards, so case differences in ASCII letters
            // are ignored; each matching row overwrites the object and the last one wins.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM tbl_mother_reg_table WHERE mrn LIKE ?", new String[]{String.valueOf(mrn)});
            while (cursor.moveToNext()) {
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
                motherRegObject.setRefered_by(cursor.getString(cursor.getColumnIndex("refered_by")));
                motherRegObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherRegObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
                motherRegObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                // approximate was saved as String.valueOf of a boolean, so parseBoolean turns
                // "true", in any case, back into true and any other text, null included, into
                // false.
                motherRegObject.setApproximate(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("approximate"))));
                motherRegObject.setLhw(cursor.getString(cursor.getColumnIndex("lhw")));
            }
            cursor.close();
        }
        return motherRegObject;
    }

    public ArrayList<DistrictObject> getDistricts() {

        ArrayList<DistrictObject> districtList = new ArrayList<>();
        synchronized (Globals.lock) {
            // Returns every district, active or not, sorted by name; active is copied as text and
            // left for the caller to judge.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT *   FROM tbl_district ORDER BY district_name ASC ", null);
            while (cursor.moveToNext()) {
                DistrictObject districtObject = new DistrictObject();
                districtObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                districtObject.setDistrict_name(cursor.getString(cursor.getColumnIndex("district_name")));
                districtObject.setActive(cursor.getString(cursor.getColumnIndex("active")));

                districtList.add(districtObject);
            }
            cursor.close();
        }
        return districtList;
    }

    public ArrayList<TehsilObject> getTehsils(String id) {

        ArrayList<TehsilObject> tehsilList = new ArrayList<>();
        synchronized (Globals.lock) {
            // The district id is bound as a LIKE pattern, so "5" matches a district_id of exactly
            // "5" and not "15". Results are sorted by town_name.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  *  FROM tbl_tehsil WHERE district_id" +
                    " LIKE ? ORDER BY town_name ASC ", new String[]{String.valueOf(id)});
            while (cursor.moveToNext()) {
                TehsilObject tehsilObject = new TehsilObject();
                tehsilObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                tehsilObject.setActive(cursor.getString(cursor.getColumnIndex("active")));
                tehsilObject.setDistrict_id(cursor.getString(cursor.getColumnIndex("district_id")));
                tehsilObject.setTown_name(cursor.getString(cursor.getColumnIndex("town_name")));

                tehsilList.add(tehsilObject);
            }
            cursor.close();
        }
        return tehsilList;
    }

    public ArrayList<UCObject> getUCs(String townId) {

        ArrayList<UCObject> ucList = new ArrayList<>();
        synchronized (Globals.lock) {
            // Same rule as getTehsils, with town_id: the id must equal the stored value as text,
            // and the list is sorted by uc_name.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM tbl_uc WHERE town_id " +
                    "LIKE ? ORDER BY uc_name ASC ", new String[]{String.valueOf(townId)});
            while (cursor.moveToNext()) {
                UCObject ucObject = new UCObject();
                ucObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                ucObject.setActive(cursor.getString(cursor.getColumnIndex("active")));
                ucObject.setTown_id(cursor.getString(cursor.getColumnIndex("town_id")));
                ucObject.setUc_name(cursor.getString(cursor.getColumnIndex("uc_name")));

                ucList.add(ucObject);
            }
            cursor.close();
        }
        return ucList;
    }


    /**
     * Queues a request as a row holding the caller's id, the target url and the JSON body as text
     * from toString. That id is what deleteUnSaveRecByID and deleteCashedRec later match, and a
     * null jsonObject throws before anything is written.
     */
    public long insertRecordInUnsentTable(int id, String url, JSONObject jsonObject) {

        ContentValues unsentRecord = new ContentValues();
        unsentRecord.put("id", id);
        unsentRecord.put("url", url);
        unsentRecord.put("json_object", jsonObject.toString());

        // Returns the new row id, or -1 when the insert fails.
        long returnValue = sqLiteDataBase.insert("un_sent_record_table", null, unsentRecord);
        Log.d("Unsent  record", returnValue + " : added successfully");
        return returnValue;
    }

    public ArrayList<UnSentRecordObject> getUnSentRecordsList() {

        ArrayList<UnSentRecordObject> unsetRecordsList = new ArrayList<>();
        synchronized (Globals.lock) {
            // Rows come back in SQLite's own order with json_object still as stored text; turning
            // it back into JSON is left to the caller.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM un_sent_record_table", null);
            while (cursor.moveToNext()) {
                UnSentRecordObject unSentRecordObject = new UnSentRecordObject();
                unSentRecordObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                unSentRecordObject.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                unSentRecordObject.setJsonObject(cursor.getString(cursor.getColumnIndex("json_object")));

                unsetRecordsList.add(unSentRecordObject);
            }
            cursor.close();
        }
        return unsetRecordsList;
    }


    public NextVisitObject getVisitDays(int range, String type) {
        NextVisitObject nextVisitObject = new NextVisitObject();
        synchronized (Globals.lock) {
            // range is joined into the SQL as a number and BETWEEN includes both ends, so 30
            // matches a row with from_range 28 and to_range 30 as well as one from 30 to 42. type
            // is bound as a LIKE pattern. With several matching rows the last one read fills the
            // result; with none it keeps its defaults.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM visit_confirm_table WHERE " + range + " BETWEEN from_range AND to_range AND flag LIKE ?", new String[]{String.valueOf(type)});
            while (cursor.moveToNext()) {

                nextVisitObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                nextVisitObject.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
                nextVisitObject.setFrom(cursor.getInt(cursor.getColumnIndex("from_range")));
                nextVisitObject.setTo(cursor.getInt(cursor.getColumnIndex("to_range")));
                nextVisitObject.setVisitNo(cursor.getInt(cursor.getColumnIndex("visit_no")));
            }
            cursor.close();
        }
        return nextVisitObject;
    }

    public NextVisitObject getVisitNo(int no, String type) {
        NextVisitObject nextVisitObject = new NextVisitObject();
        synchronized (Globals.lock) {
            // Looks the row up by visit number and flag instead of by range; the same
            // last-row-wins and empty-result rules apply.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM visit_confirm_table WHERE visit_no = " + no + " AND flag LIKE ?", new String[]{String.valueOf(type)});
            while (cursor.moveToNext()) {

                nextVisitObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                nextVisitObject.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
                nextVisitObject.setFrom(cursor.getInt(cursor.getColumnIndex("from_range")));
                nextVisitObject.setTo(cursor.getInt(cursor.getColumnIndex("to_range")));
                nextVisitObject.setVisitNo(cursor.getInt(cursor.getColumnIndex("visit_no")));
            }
            cursor.close();
        }
        return nextVisitObject;
    }

    ///Anthropometry assessment
    public ZScoreObject getWazDataByMonth(int month, String gender) {
        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            // Fetches the l_field, m_field and s_field values stored for one month and gender.
            // month is joined into the SQL as an integer and gender is a LIKE pattern, so text
            // that differs only in ASCII case still matches. With no matching row the fields keep
            // their defaults; isWAZRecordAvailable runs the same filter so a caller can test
            // first.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM WAZ WHERE month = " + month + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {
                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                zScoreObject.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    public boolean isWAZRecordAvailable(int month, String genderType) {
        // Same filter as getWazDataByMonth, run without the lock, and only the row count is used
        // to answer.
        String selectQuery = "SELECT * FROM WAZ WHERE month = " + month + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    public ZScoreObject getHAZDataByMonth(int month, String gender) {

        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            // Same lookup as getWazDataByMonth against haz_table: integer month, case-insensitive
            // gender, last matching row wins, and defaults when nothing matches.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM haz_table WHERE month = " + month + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {
                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                zScoreObject.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    public boolean isHAZRecordAvailable(int month, String genderType) {
        // Mirrors getHAZDataByMonth's filter, so a true answer means that method will find a row.
        String selectQuery = "SELECT * FROM haz_table WHERE month = " + month + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    public ZScoreObject getWHZByHeightDataByMonth(double height, String gender) {
        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            // height is joined into the SQL through Java's double formatting, so 65.5 becomes 65.5
            // and 65 becomes 65.0. The row must hold that height exactly; a height not stored in
            // the table finds nothing and the fields stay at their defaults.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM WHZ_height_table WHERE height = " + height + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {

                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                zScoreObject.setHeight(cursor.getString(cursor.getColumnIndex("height")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    /**
     * The height is formatted the same way as in getWHZByHeightDataByMonth so the two agree.
     */
    public boolean isWHZHeightRecordAvailable(double height, String genderType) {
        String selectQuery = "SELECT * FROM WHZ_height_table WHERE height = " + height + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    public ZScoreObject getWHZByLengthDataByMonth(double length, String gender) {
        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            // Same exact-value lookup as the height version, against WHZ_length_table and its
            // length column; the matched length is copied back as text.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM WHZ_length_table WHERE length = " + length + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {

                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                zScoreObject.setLength(cursor.getString(cursor.getColumnIndex("length")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    public boolean isWHZLengthRecordAvailable(double length, String genderType) {
        // Uses the same formatted length and gender pattern as getWHZByLengthDataByMonth, so the
        // two agree on whether a row exists.
        String selectQuery = "SELECT * FROM WHZ_length_table WHERE length = " + length + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    public ZScoreObject getMazDataByMonth(int month, String gender) {
        ZScoreObject zScoreObject = new ZScoreObject();
        synchronized (Globals.lock) {
            // Same month and gender lookup as the WAZ and HAZ readers, against MAZ_table.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT  * FROM MAZ_table WHERE month = " + month + " AND gender LIKE ?", new String[]{String.valueOf(gender)});
            while (cursor.moveToNext()) {
                zScoreObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                zScoreObject.setlField(cursor.getString(cursor.getColumnIndex("l_field")));
                zScoreObject.setmField(cursor.getString(cursor.getColumnIndex("m_field")));
                zScoreObject.setsField(cursor.getString(cursor.getColumnIndex("s_field")));
                zScoreObject.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            }
            cursor.close();
        }
        return zScoreObject;
    }

    public boolean isMazRecordAvailable(int month, String genderType) {
        // Mirrors getMazDataByMonth's filter and answers only whether any row matched.
        String selectQuery = "SELECT * FROM MAZ_table WHERE month = " + month + " AND gender LIKE ?";
        Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(genderType)});

        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }


    /**
     * Always inserts a new row, so each save adds one entry to the history that
     * getMotherVitalsHistory lists.
     */
    public long insertDataInMotherVitalsTable(PatientVitalsMotherObject patientVitalsMotherObject) {

        ContentValues motherVitals = new ContentValues();

        motherVitals.put("user_id", patientVitalsMotherObject.getUser_id());
        // The key is spelled faclility_id, and getMotherVitalsHistory reads the same spelling;
        // renaming one side alone would break the round trip.
        motherVitals.put("faclility_id", patientVitalsMotherObject.getFacility_id());
        motherVitals.put("lat", patientVitalsMotherObject.getLat());
        motherVitals.put("lng", patientVitalsMotherObject.getLng());
        motherVitals.put("date_created", patientVitalsMotherObject.getDate_created());
        motherVitals.put("date_modified", patientVitalsMotherObject.getDate_modified());
        motherVitals.put("cnic", patientVitalsMotherObject.getCnic());
        motherVitals.put("mrn", patientVitalsMotherObject.getMrn());
        motherVitals.put("reg_no", patientVitalsMotherObject.getReg_no());
        motherVitals.put("weight", patientVitalsMotherObject.getWeight());
        motherVitals.put("height", patientVitalsMotherObject.getHeight());
        motherVitals.put("hb", patientVitalsMotherObject.getHb());
        motherVitals.put("muac", patientVitalsMotherObject.getMuac());
        motherVitals.put("systolic_bp", patientVitalsMotherObject.getSystolic_bp());
        motherVitals.put("diastolic_bp", patientVitalsMotherObject.getDiastolic_bp());
        motherVitals.put("pulse", patientVitalsMotherObject.getPulse());
        motherVitals.put("temp", patientVitalsMotherObject.getTemp());
        motherVitals.put("age", patientVitalsMotherObject.getAge());
        motherVitals.put("fhr", patientVitalsMotherObject.getFhr());
        motherVitals.put("bmi", patientVitalsMotherObject.getBmi());
        motherVitals.put("bsr_fasting", patientVitalsMotherObject.getBsr_fasting());
        motherVitals.put("bsr_random", patientVitalsMotherObject.getBsr_random());
        motherVitals.put("mother_image", patientVitalsMotherObject.getMother_image());
        motherVitals.put("fundle_ht", patientVitalsMotherObject.getFundal_ht());
        motherVitals.put("weight_gain", patientVitalsMotherObject.getWeight_gain());
        motherVitals.put("albunium", patientVitalsMotherObject.getAlbunium());
        motherVitals.put("glucose", patientVitalsMotherObject.getGlucose());

        // Returns the new row id, or -1 when the insert fails.
        long returnValue = sqLiteDataBase.insert("mother_vitals_table", null, motherVitals);
        Log.d("Mother Vitals", returnValue + " : added successfully");
        return returnValue;


    }

    public ArrayList<PatientVitalsMotherObject> getMotherVitalsHistory(String mrn) {
        ArrayList<PatientVitalsMotherObject> motherVitalsArray = new ArrayList<>();
        synchronized (Globals.lock) {
            // mrn is matched through LIKE without wildcards; each matching row becomes one history
            // entry, in SQLite's order.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_vitals_table WHERE mrn LIKE ?", new String[]{String.valueOf(mrn)});
            while (cursor.moveToNext()) {
                PatientVitalsMotherObject patientVitalsMotherObject = new PatientVitalsMotherObject();
                patientVitalsMotherObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                patientVitalsMotherObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("faclility_id")));
                // lat and lng are read as doubles and turned into text, so a stored 24.5 comes
                // back as "24.5" and a whole 24 as "24.0".
                patientVitalsMotherObject.setLat(String.valueOf(cursor.getDouble(cursor.getColumnIndex("lat"))));
                patientVitalsMotherObject.setLng(String.valueOf(cursor.getDouble(cursor.getColumnIndex("lng"))));
                patientVitalsMotherObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                // The history shows the vital time stamp; a stored row's is its date_created.
                patientVitalsMotherObject.setVital_time_stamp(patientVitalsMotherObject.getDate_created());
                patientVitalsMotherObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                patientVitalsMotherObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                patientVitalsMotherObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
                patientVitalsMotherObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                patientVitalsMotherObject.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                patientVitalsMotherObject.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
                patientVitalsMotherObject.setMuac(cursor.getString(cursor.getColumnIndex("muac")));
                patientVitalsMotherObject.setHb(cursor.getString(cursor.getColumnIndex("hb")));
                patientVitalsMotherObject.setSystolic_bp(cursor.getString(cursor.getColumnIndex("systolic_bp")));
                patientVitalsMotherObject.setDiastolic_bp(cursor.getString(cursor.getColumnIndex("diastolic_bp")));
                patientVitalsMotherObject.setPulse(cursor.getString(cursor.getColumnIndex("pulse")));
                patientVitalsMotherObject.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                patientVitalsMotherObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                patientVitalsMotherObject.setFhr(cursor.getString(cursor.getColumnIndex("fhr")));
                patientVitalsMotherObject.setBmi(cursor.getString(cursor.getColumnIndex("bmi")));
                patientVitalsMotherObject.setBsr_random(cursor.getString(cursor.getColumnIndex("bsr_random")));
                patientVitalsMotherObject.setBsr_fasting(cursor.getString(cursor.getColumnIndex("bsr_fasting")));
                patientVitalsMotherObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                patientVitalsMotherObject.setFundal_ht(cursor.getString(cursor.getColumnIndex("fundle_ht")));
                patientVitalsMotherObject.setWeight_gain(cursor.getString(cursor.getColumnIndex("weight_gain")));
                patientVitalsMotherObject.setAlbunium(cursor.getString(cursor.getColumnIndex("albunium")));
                patientVitalsMotherObject.setGlucose(cursor.getString(cursor.getColumnIndex("glucose")));
                motherVitalsArray.add(patientVitalsMotherObject);
            }
            cursor.close();
        }
        return motherVitalsArray;

    }


        /**
         * Always inserts; the object's mrn is stored in mrn_no, the column getMotherClinicalInfo
         * searches. Returns the new row id or -1.
         */
        public long insertDataInMotherClinicalExamTable(ClinicalExamMotherObject clinicalExamMotherObject)
        {
            long returnValue = -1;
            ContentValues motherClinicalExam = new ContentValues();

            motherClinicalExam.put("user_id", clinicalExamMotherObject.getUser_id());
            motherClinicalExam.put("facility_id", clinicalExamMotherObject.getFacility_id());
            motherClinicalExam.put("lat", clinicalExamMotherObject.getLat());
            motherClinicalExam.put("lng", clinicalExamMotherObject.getLng());
            motherClinicalExam.put("date_created", clinicalExamMotherObject.getDate_created());
            motherClinicalExam.put("date_modified", clinicalExamMotherObject.getDate_modified());
            motherClinicalExam.put("cnic", clinicalExamMotherObject.getCnic());
            motherClinicalExam.put("mrn_no", clinicalExamMotherObject.getMrn());
            motherClinicalExam.put("reg_no", clinicalExamMotherObject.getReg_no());
            motherClinicalExam.put("albumin", clinicalExamMotherObject.getAlbumin());
            motherClinicalExam.put("glucose", clinicalExamMotherObject.getGlucose());
            motherClinicalExam.put("other_complications", clinicalExamMotherObject.getOther_complications());
            motherClinicalExam.put("weight_gain", clinicalExamMotherObject.getWeight_gain());
            motherClinicalExam.put("mother_image", clinicalExamMotherObject.getMother_image());

            returnValue = sqLiteDataBase.insert("clinical_exam_mother_tbl", null, motherClinicalExam);
            Log.d("Mother Clinical Exam", returnValue + " : added successfully");
            return returnValue;
        }

        public ArrayList<ClinicalExamMotherObject> getMotherClinicalInfo(String mrn)
        {
            ArrayList<ClinicalExamMotherObject> clinicalInfo = new ArrayList<>();

            synchronized (Globals.lock) {

                // Only other_complications is copied into each returned object; every other field
                // keeps its default.
                String query = "SELECT * FROM clinical_exam_mother_tbl WHERE mrn_no LIKE ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

                while (cursor.moveToNext()) {
                    ClinicalExamMotherObject clinicalExamMotherObject = new ClinicalExamMotherObject();
                    clinicalExamMotherObject.setOther_complications(cursor.getString(cursor.getColumnIndex("other_complications")));

                    clinicalInfo.add(clinicalExamMotherObject);
                }
                cursor.close();
                return clinicalInfo;
            }
        }

        /**
         * Keeps one row per mrn_no: checkMotherImmuneInfo decides, then either a new row is
         * inserted or every row with that mrn_no is overwritten.
         */
        public long insertDataInMotherImmuneTable(MotherImmunizationObject motherImmunizationObject)
        {
            long returnValue = -1;
            ContentValues motherImmun = new ContentValues();
            motherImmun.put("user_id", motherImmunizationObject.getUser_id());
            motherImmun.put("facility_id", motherImmunizationObject.getFacility_id());
            motherImmun.put("lat", motherImmunizationObject.getLat());
            motherImmun.put("lng", motherImmunizationObject.getLng());
            motherImmun.put("date_created", motherImmunizationObject.getDate_created());
            motherImmun.put("date_modified", motherImmunizationObject.getDate_modified());
            motherImmun.put("cnic", motherImmunizationObject.getCnic());
            motherImmun.put("mrn_no", motherImmunizationObject.getMrn());
            motherImmun.put("reg_no", motherImmunizationObject.getReg_no());
            motherImmun.put("tt1", motherImmunizationObject.getTt1());
            motherImmun.put("tt2", motherImmunizationObject.getTt2());
            // The object's tt3 value is stored in tt_plus, the column getMotherImmuneInfo reads
            // back into setTt3.
            motherImmun.put("tt_plus", motherImmunizationObject.getTt3());
            motherImmun.put("tt_plus", motherImmunizationObject.getTt3());
            motherImmun.put("mother_image", motherImmunizationObject.getMother_image());
            motherImmun.put("card_image", motherImmunizationObject.getCard_image());

            if(!checkMotherImmuneInfo(motherImmunizationObject))
            {
                returnValue = sqLiteDataBase.insert("mother_immune_tbl", null, motherImmun);
            }else
            {
                // On this path the result is the number of rows changed, not a row id as on the
                // insert path.
                returnValue = sqLiteDataBase.update("mother_immune_tbl",motherImmun,"mrn_no = ?",new String[]{motherImmunizationObject.getMrn()});
            }
            Log.d("Mother Immune Exam", returnValue + " : added successfully");
            return returnValue;
        }

        /**
         * Tells the insert method whether to insert or update. It is true only when at least one
         * row's mrn_no equals the mrn. The cursor is closed on both paths before returning.
         */
        private boolean checkMotherImmuneInfo(MotherImmunizationObject motherImmunizationObject)
        {
            boolean isAvailable = true;
                // Matches the whole value exactly, as the update does.
                String selectQuery = "SELECT mrn_no FROM mother_immune_tbl WHERE mrn_no = ?";
                Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherImmunizationObject.getMrn())});
                if (c.getCount() > 0) {
                    isAvailable = true;
                    c.close();
                } else {
                    isAvailable = false;
                    c.close();
                }
            return isAvailable;
        }

        /**
         * Used by insertDataInChildImmuneTable to choose insert or update. It is true when any
         * child_immune_tbl row's mrn_no equals the value exactly, with a null mrn_no searched as
         * the text "null".
         */
        private boolean checkChildImmuneInfo(ChildImmuneObject childImmuneObject)
        {
            boolean isAvailable = true;
                String selectQuery = "SELECT mrn_no FROM child_immune_tbl WHERE mrn_no = ?";
                Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(childImmuneObject.getMrn_no())});
                if (c.getCount() > 0) {
                    isAvailable = true;
                    c.close();
                } else {
                    isAvailable = false;
                    c.close();
                }
            return isAvailable;
        }

        public MotherImmunizationObject getMotherImmuneInfo(String mrn)
        {
            MotherImmunizationObject motherImmuneObject = new MotherImmunizationObject();
            synchronized (Globals.lock) {

                // mrn_no is matched through LIKE; each matching row overwrites the object, so the
                // last one wins, and with none the object keeps its defaults.
                String query = "SELECT * FROM mother_immune_tbl WHERE mrn_no LIKE ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

                while (cursor.moveToNext()) {

                    motherImmuneObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    motherImmuneObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                    // Unlike the vitals history, lat and lng stay doubles here and are not turned
                    // into text.
                    motherImmuneObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    motherImmuneObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                    motherImmuneObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                    motherImmuneObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                    motherImmuneObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    motherImmuneObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn_no")));
                    motherImmuneObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                    motherImmuneObject.setTt1(cursor.getString(cursor.getColumnIndex("tt1")));
                    motherImmuneObject.setTt2(cursor.getString(cursor.getColumnIndex("tt2")));
                    motherImmuneObject.setTt3(cursor.getString(cursor.getColumnIndex("tt_plus")));
                    motherImmuneObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                    motherImmuneObject.setCard_image(cursor.getString(cursor.getColumnIndex("card_image")));

                }
                cursor.close();
                return motherImmuneObject;
            }
        }

        /**
         * Always inserts, so repeated saves for one mrn_no add rows that getMotherMedicalHistory
         * returns together; deleteDataFromMedicalHistoryTable removes them all at once.
         */
        public long insertDataInMotherMedicalHistoryTable(PatientHistoryMotherObject motherMedicalHistoryObject)
        {
            long returnValue = -1;

            ContentValues motherMedicalHistory = new ContentValues();
            motherMedicalHistory.put("user_id", motherMedicalHistoryObject.getUser_id());
            motherMedicalHistory.put("facility_id", motherMedicalHistoryObject.getFacility_id());
            motherMedicalHistory.put("lat", motherMedicalHistoryObject.getLat());
            motherMedicalHistory.put("lng", motherMedicalHistoryObject.getLng());
            motherMedicalHistory.put("date_created", motherMedicalHistoryObject.getDate_created());
            motherMedicalHistory.put("date_modified", motherMedicalHistoryObject.getDate_modified());
            motherMedicalHistory.put("cnic", motherMedicalHistoryObject.getCnic());
            motherMedicalHistory.put("mrn_no", motherMedicalHistoryObject.getMrn_no());
            motherMedicalHistory.put("reg_no", motherMedicalHistoryObject.getReg_no());
            motherMedicalHistory.put("gravida", motherMedicalHistoryObject.getGravida());
            motherMedicalHistory.put("para", motherMedicalHistoryObject.getPara());
            motherMedicalHistory.put("abortion", motherMedicalHistoryObject.getAbortion());
            motherMedicalHistory.put("lmp", motherMedicalHistoryObject.getLmp());
            motherMedicalHistory.put("edd", motherMedicalHistoryObject.getEdd());
            motherMedicalHistory.put("trimester", motherMedicalHistoryObject.getTrimester());

            returnValue = sqLiteDataBase.insert("mother_medical_history_tbl", null, motherMedicalHistory);
            Log.d("Mother Medical Hisotry Exam", returnValue + " : added successfully");
            return returnValue;
        }

        /**
         * Adds one history row per call with no existence check, so rows for one mrn_no build up
         * and are all listed by getPastObstatricHistoryRecords.
         */
        public long insertDataInMotherObstatriclHistoryTable(PastObstatricHistoryResponseObject pastObstatricHistoryResponseObject)
        {
            long returnValue = -1;
            ContentValues motherObject = new ContentValues();
            motherObject.put("user_id", pastObstatricHistoryResponseObject.getUser_id());
            motherObject.put("facility_id", pastObstatricHistoryResponseObject.getFacility_id());
            motherObject.put("lat", pastObstatricHistoryResponseObject.getLat());
            motherObject.put("lng", pastObstatricHistoryResponseObject.getLng());
            motherObject.put("date_created", pastObstatricHistoryResponseObject.getDate_created());
            motherObject.put("date_modified", pastObstatricHistoryResponseObject.getDate_modified());
            motherObject.put("cnic", pastObstatricHistoryResponseObject.getCnic());
            motherObject.put("mrn_no", pastObstatricHistoryResponseObject.getMrn_no());
            motherObject.put("reg_no", pastObstatricHistoryResponseObject.getReg_no());
            motherObject.put("year", pastObstatricHistoryResponseObject.getYear());
            motherObject.put("outcome", pastObstatricHistoryResponseObject.getOutcome());
            motherObject.put("mode_of_delivery", pastObstatricHistoryResponseObject.getMode_of_delivery());
            motherObject.put("pregnancy",pastObstatricHistoryResponseObject.getPregnancy());
            motherObject.put("natal",pastObstatricHistoryResponseObject.getNatal());
            motherObject.put("post_natal",pastObstatricHistoryResponseObject.getPost_natal());

            returnValue = sqLiteDataBase.insert("mother_obstatric_history", null, motherObject);
            Log.d("Mother Mother obstetric history Exam", returnValue + " : added successfully");
            return returnValue;
        }

        public ArrayList<PastObstatricHistoryResponseObject> getPastObstatricHistoryRecords(String mrn)
        {
            ArrayList<PastObstatricHistoryResponseObject> pastObstatricHistoryResponseObjects = new ArrayList<>();

            synchronized (Globals.lock) {

                // One object per matching row, in SQLite's order; mrn_no is matched through LIKE
                // without wildcards.
                String query = "SELECT * FROM mother_obstatric_history WHERE mrn_no LIKE ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

                while (cursor.moveToNext()) {

                    PastObstatricHistoryResponseObject pastObstatricHistoryResponseObject = new PastObstatricHistoryResponseObject();
                    pastObstatricHistoryResponseObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    pastObstatricHistoryResponseObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                    pastObstatricHistoryResponseObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    pastObstatricHistoryResponseObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                    pastObstatricHistoryResponseObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                    pastObstatricHistoryResponseObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                    pastObstatricHistoryResponseObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    pastObstatricHistoryResponseObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                    pastObstatricHistoryResponseObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                    pastObstatricHistoryResponseObject.setYear(cursor.getString(cursor.getColumnIndex("year")));
                    pastObstatricHistoryResponseObject.setOutcome(cursor.getString(cursor.getColumnIndex("outcome")));
                    pastObstatricHistoryResponseObject.setMode_of_delivery(cursor.getString(cursor.getColumnIndex("mode_of_delivery")));
                    pastObstatricHistoryResponseObject.setPregnancy(cursor.getString(cursor.getColumnIndex("pregnancy")));
                    pastObstatricHistoryResponseObject.setNatal(cursor.getString(cursor.getColumnIndex("natal")));
                    pastObstatricHistoryResponseObject.setPost_natal(cursor.getString(cursor.getColumnIndex("post_natal")));
                    pastObstatricHistoryResponseObjects.add(pastObstatricHistoryResponseObject);
                }
                //close Cursor
                cursor.close();
                return pastObstatricHistoryResponseObjects;
            }
        }

        /**
         * Keeps a single row per mrn_no: the first save inserts and later saves overwrite all rows
         * with that mrn_no, which getMotherPastMedicalHistory then reads as one object.
         */
        public long insertDataInMotherPastMedicalHistoryTable(MotherPastMedicalHistoryObject motherPastMedicalHistoryObject)
        {
            long returnValue = -1;
            ContentValues motherObject = new ContentValues();
            motherObject.put("user_id", motherPastMedicalHistoryObject.getUser_id());
            motherObject.put("facility_id", motherPastMedicalHistoryObject.getFacility_id());
            motherObject.put("lat", motherPastMedicalHistoryObject.getLat());
            motherObject.put("lng", motherPastMedicalHistoryObject.getLng());
            motherObject.put("date_created", motherPastMedicalHistoryObject.getDate_created());
            motherObject.put("date_modified", motherPastMedicalHistoryObject.getDate_modified());
            motherObject.put("cnic", motherPastMedicalHistoryObject.getCnic());
            motherObject.put("mrn_no", motherPastMedicalHistoryObject.getMrn_no());
            motherObject.put("reg_no", motherPastMedicalHistoryObject.getReg_no());
            motherObject.put("diabetes_melitus", motherPastMedicalHistoryObject.getDiabetes_melitus());
            motherObject.put("heart_disease", motherPastMedicalHistoryObject.getHeart_disease());
            motherObject.put("hyper_tension", motherPastMedicalHistoryObject.getHyper_tension());
            motherObject.put("asthema",motherPastMedicalHistoryObject.getAsthema());
            motherObject.put("epilepsy",motherPastMedicalHistoryObject.getEpilepsy());
            motherObject.put("drug_allergy",motherPastMedicalHistoryObject.getDrug_allergy());
            motherObject.put("tuber_culosis",motherPastMedicalHistoryObject.getTuber_culosis());
            motherObject.put("hepatitis",motherPastMedicalHistoryObject.getHepatitis());
            motherObject.put("other", motherPastMedicalHistoryObject.getOther());
            // The check uses = on mrn_no, the same exact match as the update below, so both look
            // at the same rows.
            if(!isRecordInMotherpastMedicalHistory(motherPastMedicalHistoryObject))
            {
                returnValue = sqLiteDataBase.insert("mother_past_medical_history", null, motherObject);
            }else
            {
                returnValue = sqLiteDataBase.update("mother_past_medical_history",motherObject,"mrn_no = ?",new String[]{motherPastMedicalHistoryObject.getMrn_no()});
            }
            Log.d("Mother Immune Exam", returnValue + " : added successfully");
            return returnValue;
        }

        public MotherPastMedicalHistoryObject getMotherPastMedicalHistory(String mrn)
        {
            MotherPastMedicalHistoryObject motherPastMedicalHistoryObject = new MotherPastMedicalHistoryObject();
            synchronized (Globals.lock) {

                // mrn_no is matched through LIKE; with several rows the last one read fills the
                // object, and with none it keeps its defaults.
                String query = "SELECT * FROM mother_past_medical_history WHERE mrn_no LIKE ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

                while (cursor.moveToNext()) {

                    motherPastMedicalHistoryObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    motherPastMedicalHistoryObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                    motherPastMedicalHistoryObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                    motherPastMedicalHistoryObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                    motherPastMedicalHistoryObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                    motherPastMedicalHistoryObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                    motherPastMedicalHistoryObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    motherPastMedicalHistoryObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                    motherPastMedicalHistoryObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                    motherPastMedicalHistoryObject.setDiabetes_melitus(cursor.getString(cursor.getColumnIndex("diabetes_melitus")));
                    motherPastMedicalHistoryObject.setHeart_disease(cursor.getString(cursor.getColumnIndex("heart_disease")));
                    motherPastMedicalHistoryObject.setHyper_tension(cursor.getString(cursor.getColumnIndex("hyper_tension")));
                    motherPastMedicalHistoryObject.setAsthema(cursor.getString(cursor.getColumnIndex("asthema")));
                    motherPastMedicalHistoryObject.setEpilepsy(cursor.getString(cursor.getColumnIndex("epilepsy")));
                    motherPastMedicalHistoryObject.setDrug_allergy(cursor.getString(cursor.getColumnIndex("drug_allergy")));
                    motherPastMedicalHistoryObject.setTuber_culosis(cursor.getString(cursor.getColumnIndex("tuber_culosis")));
                    motherPastMedicalHistoryObject.setHepatitis(cursor.getString(cursor.getColumnIndex("hepatitis")));
                    motherPastMedicalHistoryObject.setOther(cursor.getString(cursor.getColumnIndex("other")));
                }
                //close Cursor
                cursor.close();
                return motherPastMedicalHistoryObject;
            }
        }

        /**
         * True when any mother_past_medical_history row's mrn_no equals the value exactly; a null
         * mrn_no is searched as the text "null".
         */
        private boolean isRecordInMotherpastMedicalHistory(MotherPastMedicalHistoryObject motherPastMedicalHistoryObject)
        {
            boolean isAvailable = true;
                String selectQuery = "SELECT mrn_no FROM mother_past_medical_history WHERE mrn_no = ?";
                Cursor c = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherPastMedicalHistoryObject.getMrn_no())});
                if (c.getCount() > 0) {
                    isAvailable = true;
                    c.close();
                } else {
                    isAvailable = false;
                    c.close();
                }
            return isAvailable;
        }

        public ArrayList<PatientHistoryMotherObject> getMotherMedicalHistory(String mrn_no)
        {
            ArrayList<PatientHistoryMotherObject> motherMedicalHistoryObjects = new ArrayList<>();
            synchronized (Globals.lock) {

                // like in lower case is the same operator as LIKE; each matching row becomes one
                // entry in the returned list.
                String query = "SELECT * FROM mother_medical_history_tbl WHERE mrn_no like ?";
                Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn_no)});
                while (cursor.moveToNext()) {

                    PatientHistoryMotherObject patientHistoryMotherObject = new PatientHistoryMotherObject();
                    patientHistoryMotherObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                    patientHistoryMotherObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                    patientHistoryMotherObject.setLat(String.valueOf(cursor.getDouble(cursor.getColumnIndex("lat"))));
                    patientHistoryMotherObject.setLng(String.valueOf(cursor.getDouble(cursor.getColumnIndex("lng"))));
                    patientHistoryMotherObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                    patientHistoryMotherObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                    patientHistoryMotherObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    patientHistoryMotherObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                    patientHistoryMotherObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                    patientHistoryMotherObject.setGravida(cursor.getString(cursor.getColumnIndex("gravida")));
                    patientHistoryMotherObject.setPara(cursor.getString(cursor.getColumnIndex("para")));
                    patientHistoryMotherObject.setAbortion(cursor.getString(cursor.getColumnIndex("abortion")));
                    patientHistoryMotherObject.setLmp(cursor.getString(cursor.getColumnIndex("lmp")));
                    patientHistoryMotherObject.setTrimester(cursor.getString(cursor.getColumnIndex("trimester")));
                    patientHistoryMotherObject.setEdd(cursor.getString(cursor.getColumnIndex("edd")));
                    motherMedicalHistoryObjects.add(patientHistoryMotherObject);
                }
                //close Cursor
                cursor.close();
                return motherMedicalHistoryObjects;
            }
        }


    /**
     * Always inserts a new row built from the object's fields and returns its id, or -1 when the
     * insert fails.
     */
    public long insertDataInOtherThanPublicSectorTable(MotherOtherThanPublicSectorObject motherOtherThanPublicSectorObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherOtherThanPublicSectorObject.getUser_id());
        values.put("facility_id", motherOtherThanPublicSectorObject.getFacility_id());
        values.put("lat", motherOtherThanPublicSectorObject.getLat());
        values.put("lng", motherOtherThanPublicSectorObject.getLng());
        values.put("date_created", motherOtherThanPublicSectorObject.getDate_created());
        values.put("date_modified", motherOtherThanPublicSectorObject.getDate_modified());

        values.put("cnic", motherOtherThanPublicSectorObject.getCnic());
        values.put("mrn_no", motherOtherThanPublicSectorObject.getMrn_no());
        values.put("reg_no", motherOtherThanPublicSectorObject.getReg_no());
        values.put("plc_of_dev", motherOtherThanPublicSectorObject.getPlc_of_dev());
        values.put("name_of_plc", motherOtherThanPublicSectorObject.getName_of_plc());
        values.put("name_of_sba", motherOtherThanPublicSectorObject.getName_of_sba());
        values.put("type_of_delivery", motherOtherThanPublicSectorObject.getType_of_delivery());

        values.put("baby_cond", motherOtherThanPublicSectorObject.getBaby_cond());
        values.put("baby_gender", motherOtherThanPublicSectorObject.getBaby_gender());
        values.put("baby", motherOtherThanPublicSectorObject.getBaby());
        values.put("birth_weight", motherOtherThanPublicSectorObject.getBirth_weight());
        values.put("birth_length", motherOtherThanPublicSectorObject.getBirth_length());
        values.put("delivery_date", motherOtherThanPublicSectorObject.getDelivery_date());
        values.put("new_born_comp", motherOtherThanPublicSectorObject.getNew_born_comp());
        values.put("card_image", motherOtherThanPublicSectorObject.getCard_image());
        values.put("delivery_through_sba", motherOtherThanPublicSectorObject.getDelivery_through_sba());

        values.put("mother_image", motherOtherThanPublicSectorObject.getMother_image());


        long value = sqLiteDataBase.insert("mother_other_than_public_sct_tbl", null, values);

        Log.d("Mother Vitals", value + " : added successfully");

        return value;
    }

    /**
     * Saves the second-stage fields together with the record keys. The result is a row id from
     * insert or a changed-row count from update.
     */
    public long insertDataInMotherSecondStageTable(MotherSecondStageObject motherSecondStageObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherSecondStageObject.getUser_id());
        values.put("facility_id", motherSecondStageObject.getFacility_id());
        values.put("lat", motherSecondStageObject.getLat());
        values.put("lng", motherSecondStageObject.getLng());
        values.put("date_created", motherSecondStageObject.getDate_created());
        values.put("date_modified", motherSecondStageObject.getDate_modified());

        values.put("cnic", motherSecondStageObject.getCnic());
        values.put("mrn_no", motherSecondStageObject.getMrn_no());
        values.put("reg_no", motherSecondStageObject.getReg_no());
        values.put("mother_image", motherSecondStageObject.getMother_image());

        values.put("inj_oxytocin", motherSecondStageObject.getInj_oxytocin());
        values.put("placenta_mem", motherSecondStageObject.getPlacenta_mem());
        values.put("placenta_intact", motherSecondStageObject.getPlacenta_intact());

        values.put("admission_date", motherSecondStageObject.getAdmission_date());
        values.put("time", motherSecondStageObject.getTime());

        long value;

        // one row per MRN: insert the first time, update afterwards
        if (!isRecordAvailableInSecondStage(motherSecondStageObject))
            value = sqLiteDataBase.insert("mother_second_stage_tbl", null, values);
        else
            value = sqLiteDataBase.update("mother_second_stage_tbl", values, "mrn_no = ?", new String[]{motherSecondStageObject.getMrn_no()});

        Log.d("Mother Second stage", value + " : added successfully");

        return value;


    }

    /**
     * True when at least one row's mrn_no equals the record's. Only the row count is read, so the
     * selected column does not matter.
     */
    private boolean isRecordAvailableInSecondStage(MotherSecondStageObject motherSecondStageObject) {


        String selectQuery = "SELECT mrn_no FROM mother_second_stage_tbl WHERE mrn_no = ?";

        Cursor cursor = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherSecondStageObject.getMrn_no())});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    public MotherSecondStageObject getMotherSecondStageData(String MrnNo) {


        MotherSecondStageObject motherSecondStageObject = new MotherSecondStageObject();

        synchronized (Globals.lock) {

            // Only the keys, admission date and time, and the three form fields are copied back;
            // lat, lng, the dates and the image are not. The last matching row wins.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_second_stage_tbl WHERE mrn_no LIKE ?", new String[]{String.valueOf(MrnNo)});


            while (cursor.moveToNext()) {

                motherSecondStageObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherSecondStageObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherSecondStageObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherSecondStageObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherSecondStageObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherSecondStageObject.setAdmission_date(cursor.getString(cursor.getColumnIndex("admission_date")));
                motherSecondStageObject.setTime(cursor.getString(cursor.getColumnIndex("time")));
                motherSecondStageObject.setInj_oxytocin(cursor.getString(cursor.getColumnIndex("inj_oxytocin")));
                motherSecondStageObject.setPlacenta_mem(cursor.getString(cursor.getColumnIndex("placenta_mem")));
                motherSecondStageObject.setPlacenta_intact(cursor.getString(cursor.getColumnIndex("placenta_intact")));

            }
            cursor.close();
            return motherSecondStageObject;
        }
    }

    /**
     * Keeps one row per mrn_no, the same way as the second-stage save, so the return is a row id
     * on insert and a row count on update.
     */
    public long insertDataInMotherNewBornTable(MotherNewBornObject motherNewBornObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherNewBornObject.getUser_id());
        values.put("facility_id", motherNewBornObject.getFacility_id());
        values.put("lat", motherNewBornObject.getLat());
        values.put("lng", motherNewBornObject.getLng());
        values.put("date_created", motherNewBornObject.getDate_created());
        values.put("date_modified", motherNewBornObject.getDate_modified());

        values.put("cnic", motherNewBornObject.getCnic());
        values.put("mrn_no", motherNewBornObject.getMrn_no());
        values.put("reg_no", motherNewBornObject.getReg_no());

        values.put("mother_image", motherNewBornObject.getMother_image());

        values.put("inj_vitamin_k", motherNewBornObject.getInj_vitamin_k());
        values.put("chlor_on_cord", motherNewBornObject.getChlor_on_cord());
        values.put("any_conj_abnor", motherNewBornObject.getAny_conj_abnor());
        values.put("well_contracted_utrus", motherNewBornObject.getWell_contracted_utrus());
        values.put("examin_prenium", motherNewBornObject.getExamin_prenium());
        values.put("observe_brest_feeding", motherNewBornObject.getObserve_brest_feeding());
        values.put("advice_exlusive_brest_feeding", motherNewBornObject.getAdvice_exlusive_brest_feeding());
        values.put("phy_exam", motherNewBornObject.getPhy_exam());
        values.put("discharge_after_8_hours", motherNewBornObject.getDischarge_after_8_hours());
        values.put("time_left_to_dischage", motherNewBornObject.getTime_left_to_dischage());
        values.put("oral", motherNewBornObject.getOral());
        values.put("pregnancy_week", motherNewBornObject.getPregnancy_week());
        values.put("admission_date", motherNewBornObject.getAdmission_date());
        values.put("time", motherNewBornObject.getTime());

        long value;

        // isRecordAvailableInNewborn uses = on mrn_no, the same match as the update here.
        if (!isRecordAvailableInNewborn(motherNewBornObject))
            value = sqLiteDataBase.insert("mother_maternal_new_born_tbl", null, values);
        else
            value = sqLiteDataBase.update("mother_maternal_new_born_tbl", values, "mrn_no = ?", new String[]{motherNewBornObject.getMrn_no()});


        Log.d("Mother new born", value + " : added successfully");

        return value;


    }

    /**
     * Counts rows whose mrn_no equals the record's. Any count above zero means an update is done
     * instead of an insert.
     */
    private boolean isRecordAvailableInNewborn(MotherNewBornObject motherNewBornObject) {

        String selectQuery = "SELECT mrn_no FROM mother_maternal_new_born_tbl WHERE mrn_no = ?";

        Cursor cursor = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherNewBornObject.getMrn_no())});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    public MotherNewBornObject getNewBornObject(String MrnNo) {


        MotherNewBornObject motherNewBornObject = new MotherNewBornObject();

        synchronized (Globals.lock) {

            // mrn_no is matched through LIKE; each row overwrites the object and the last one read
            // wins. lat, lng, dates and image are not copied back.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_maternal_new_born_tbl WHERE mrn_no LIKE ?", new String[]{String.valueOf(MrnNo)});

            while (cursor.moveToNext()) {

                motherNewBornObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherNewBornObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherNewBornObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherNewBornObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherNewBornObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherNewBornObject.setAdmission_date(cursor.getString(cursor.getColumnIndex("admission_date")));
                motherNewBornObject.setTime(cursor.getString(cursor.getColumnIndex("time")));
                motherNewBornObject.setPregnancy_week(cursor.getString(cursor.getColumnIndex("pregnancy_week")));
                motherNewBornObject.setInj_vitamin_k(cursor.getString(cursor.getColumnIndex("inj_vitamin_k")));
                motherNewBornObject.setChlor_on_cord(cursor.getString(cursor.getColumnIndex("chlor_on_cord")));
                motherNewBornObject.setAny_conj_abnor(cursor.getString(cursor.getColumnIndex("any_conj_abnor")));
                motherNewBornObject.setWell_contracted_utrus(cursor.getString(cursor.getColumnIndex("well_contracted_utrus")));
                motherNewBornObject.setExamin_prenium(cursor.getString(cursor.getColumnIndex("examin_prenium")));
                motherNewBornObject.setObserve_brest_feeding(cursor.getString(cursor.getColumnIndex("observe_brest_feeding")));

                motherNewBornObject.setAdvice_exlusive_brest_feeding(cursor.getString(cursor.getColumnIndex("advice_exlusive_brest_feeding")));
                motherNewBornObject.setPhy_exam(cursor.getString(cursor.getColumnIndex("phy_exam")));
                motherNewBornObject.setDischarge_after_8_hours(cursor.getString(cursor.getColumnIndex("discharge_after_8_hours")));
                motherNewBornObject.setTime_left_to_dischage(cursor.getString(cursor.getColumnIndex("time_left_to_dischage")));
                motherNewBornObject.setOral(cursor.getString(cursor.getColumnIndex("oral")));

            }
            cursor.close();
            return motherNewBornObject;
        }
    }


    /**
     * Keeps one row per mrn_no like the other stage tables, so saving the form again replaces the
     * earlier values.
     */
    public long insertDataInMotherFirstStageTable(MotherFirstStageObject motherFirstStageObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherFirstStageObject.getUser_id());
        values.put("facility_id", motherFirstStageObject.getFacility_id());
        values.put("lat", motherFirstStageObject.getLat());
        values.put("lng", motherFirstStageObject.getLng());
        values.put("date_created", motherFirstStageObject.getDate_created());
        values.put("date_modified", motherFirstStageObject.getDate_modified());

        values.put("cnic", motherFirstStageObject.getCnic());
        values.put("mrn_no", motherFirstStageObject.getMrn_no());
        values.put("reg_no", motherFirstStageObject.getReg_no());

        values.put("mother_image", motherFirstStageObject.getMother_image());

        values.put("pregnancy_week", motherFirstStageObject.getPregnancy_week());
        values.put("admission_date", motherFirstStageObject.getAdmission_date());
        values.put("time", motherFirstStageObject.getTime());
        values.put("weight", motherFirstStageObject.getWeight());
        values.put("height", motherFirstStageObject.getHeight());
        values.put("muac", motherFirstStageObject.getMuac());
        values.put("hb", motherFirstStageObject.getHb());
        values.put("diastolic_bp", motherFirstStageObject.getDiastolic_bp());
        values.put("systolic_bp", motherFirstStageObject.getSystolic_bp());
        values.put("pulse", motherFirstStageObject.getPulse());
        values.put("temp", motherFirstStageObject.getTemp());
        values.put("usg", motherFirstStageObject.getUsg());
        values.put("fhr", motherFirstStageObject.getFhr());
        values.put("bmi", motherFirstStageObject.getBmi());
        values.put("bsr_random", motherFirstStageObject.getBsr_random());
        values.put("bsr_fasting", motherFirstStageObject.getBsr_fasting());
        values.put("fundle_ht", motherFirstStageObject.getFundle_ht());
        values.put("fetal_movement", motherFirstStageObject.getFetal_movement());
        values.put("cervical_dialation", motherFirstStageObject.getCervical_dialation());
        values.put("membrane", motherFirstStageObject.getMembrane());
        values.put("Amniotic_fluid", motherFirstStageObject.getAmniotic_fluid());

        long value;

        // The check and the update both match mrn_no exactly, so they work on the same rows.
        if (!isRecordAvailAbleInFirstStage(motherFirstStageObject))
            value = sqLiteDataBase.insert("mother_first_stage_tbl", null, values);
        else
            value = sqLiteDataBase.update("mother_first_stage_tbl", values, "mrn_no = ?", new String[]{motherFirstStageObject.getMrn_no()});

        Log.d("Mother first stage", value + " : added successfully");

        return value;


    }

    /**
     * Counts rows whose mrn_no equals the record's. It is used only to choose between insert and
     * update.
     */
    private boolean isRecordAvailAbleInFirstStage(MotherFirstStageObject motherFirstStageObject) {

        String selectQuery = "SELECT mrn_no FROM mother_first_stage_tbl WHERE mrn_no = ?";

        Cursor cursor = sqLiteDataBase.rawQuery(selectQuery, new String[]{String.valueOf(motherFirstStageObject.getMrn_no())});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    public MotherFirstStageObject getMotherFirstStageData(String MrnNo) {

        MotherFirstStageObject motherFirstStageObject = new MotherFirstStageObject();

        synchronized (Globals.lock) {
            // mrn_no is matched through LIKE; with several rows the last one read fills the
            // object, and with none it keeps its defaults.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_first_stage_tbl WHERE mrn_no LIKE ?", new String[]{String.valueOf(MrnNo)});

            while (cursor.moveToNext()) {

                motherFirstStageObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherFirstStageObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherFirstStageObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherFirstStageObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherFirstStageObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherFirstStageObject.setAdmission_date(cursor.getString(cursor.getColumnIndex("admission_date")));
                motherFirstStageObject.setTime(cursor.getString(cursor.getColumnIndex("time")));
                motherFirstStageObject.setPregnancy_week(cursor.getString(cursor.getColumnIndex("pregnancy_week")));
                motherFirstStageObject.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
                motherFirstStageObject.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                motherFirstStageObject.setMuac(cursor.getString(cursor.getColumnIndex("muac")));
                motherFirstStageObject.setHb(cursor.getString(cursor.getColumnIndex("hb")));
                motherFirstStageObject.setDiastolic_bp(cursor.getString(cursor.getColumnIndex("diastolic_bp")));
                motherFirstStageObject.setSystolic_bp(cursor.getString(cursor.getColumnIndex("systolic_bp")));
                motherFirstStageObject.setPulse(cursor.getString(cursor.getColumnIndex("pulse")));
                motherFirstStageObject.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                motherFirstStageObject.setUsg(cursor.getString(cursor.getColumnIndex("usg")));
                motherFirstStageObject.setFhr(cursor.getString(cursor.getColumnIndex("fhr")));
                motherFirstStageObject.setBmi(cursor.getString(cursor.getColumnIndex("bmi")));
                motherFirstStageObject.setBsr_random(cursor.getString(cursor.getColumnIndex("bsr_random")));
                motherFirstStageObject.setBsr_fasting(cursor.getString(cursor.getColumnIndex("bsr_fasting")));
                motherFirstStageObject.setFundle_ht(cursor.getString(cursor.getColumnIndex("fundle_ht")));
                motherFirstStageObject.setFetal_movement(cursor.getString(cursor.getColumnIndex("fetal_movement")));
                motherFirstStageObject.setCervical_dialation(cursor.getString(cursor.getColumnIndex("cervical_dialation")));
                motherFirstStageObject.setMembrane(cursor.getString(cursor.getColumnIndex("membrane")));
                motherFirstStageObject.setAmniotic_fluid(cursor.getString(cursor.getColumnIndex("Amniotic_fluid")));
            }
            cursor.close();
            return motherFirstStageObject;

        }
    }

    /**
     * Always inserts, so each save adds one row that getPostPartumObject lists for the mrn_no.
     */
    public long insertDataInMotherPostPartum(MotherPostPartumObject motherPostPartumObject) {

        ContentValues values = new ContentValues();

        values.put("user_id", motherPostPartumObject.getUser_id());
        values.put("facility_id", motherPostPartumObject.getFacility_id());
        values.put("lat", motherPostPartumObject.getLat());
        values.put("lng", motherPostPartumObject.getLng());
        values.put("date_created", motherPostPartumObject.getDate_created());
        values.put("date_modified", motherPostPartumObject.getDate_modified());

        values.put("cnic", motherPostPartumObject.getCnic());
        values.put("mrn_no", motherPostPartumObject.getMrn_no());
        values.put("reg_no", motherPostPartumObject.getReg_no());

        values.put("mother_image", motherPostPartumObject.getMother_image());

        values.put("pregnancy_week", motherPostPartumObject.getPregnancy_week());
        values.put("admission_date", motherPostPartumObject.getAdmission_date());
        values.put("time", motherPostPartumObject.getTime());
        values.put("bleeding", motherPostPartumObject.getBleeding());
        values.put("pulse", motherPostPartumObject.getPulse());
        values.put("urine_passed", motherPostPartumObject.getUrine_passed());
        values.put("systolic", motherPostPartumObject.getSystolic());
        values.put("diastolic", motherPostPartumObject.getDiastolic());
        values.put("temp", motherPostPartumObject.getTemp());
        values.put("fund_ht", motherPostPartumObject.getFund_ht());
        values.put("monitor", motherPostPartumObject.getMonitor());

        // Returns the new row id, or -1 when the insert fails.
        long value = sqLiteDataBase.insert("mother_post_partum_tbl", null, values);

        Log.d("Mother post partum", value + " : added successfully");

        return value;
    }


    public ArrayList<MotherPostPartumObject> getPostPartumObject(String mrn) {
        ArrayList<MotherPostPartumObject> postPartumObjectArrayList = new ArrayList<>();
        synchronized (Globals.lock) {
            // One object per matching row, in SQLite's order, matched on mrn_no through LIKE.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_post_partum_tbl WHERE mrn_no LIKE ?",
                    new String[]{String.valueOf(mrn)});
            while (cursor.moveToNext()) {

                MotherPostPartumObject motherPostPartumObject = new MotherPostPartumObject();
                motherPostPartumObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherPostPartumObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherPostPartumObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherPostPartumObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherPostPartumObject.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                motherPostPartumObject.setBleeding(cursor.getString(cursor.getColumnIndex("bleeding")));
                motherPostPartumObject.setPulse(cursor.getString(cursor.getColumnIndex("pulse")));
                // Turns the stored urine_passed text into a label: "true" in any case gives "Yes",
                // and any other text gives "No". The column must not be null, since
                // equalsIgnoreCase is called on the value read from it.
                if (cursor.getString(cursor.getColumnIndex("urine_passed")).equalsIgnoreCase("true")) {
                    motherPostPartumObject.setUrine_passed("Yes");
                } else {
                    motherPostPartumObject.setUrine_passed("No");
                }
                motherPostPartumObject.setSystolic(cursor.getString(cursor.getColumnIndex("systolic")));
                motherPostPartumObject.setDiastolic(cursor.getString(cursor.getColumnIndex("diastolic")));
                motherPostPartumObject.setFund_ht(cursor.getString(cursor.getColumnIndex("fund_ht")));
                motherPostPartumObject.setMonitor(cursor.getString(cursor.getColumnIndex("monitor")));


                postPartumObjectArrayList.add(motherPostPartumObject);
            }
            cursor.close();
        }
        return postPartumObjectArrayList;
    }

    public long insertDataInMotherDeliveryNotesTable(MotherDeliveryNotesObject motherDeliveryNotesObject) {

        ContentValues motherObject = new ContentValues();

        motherObject.put("user_id", motherDeliveryNotesObject.getUser_id());
        motherObject.put("facility_id", motherDeliveryNotesObject.getFacility_id());
        // Double.valueOf makes lat and lng go in as Double values rather than whatever type the
        // getters return.
        motherObject.put("lat", Double.valueOf(motherDeliveryNotesObject.getLat()));
        motherObject.put("lng", Double.valueOf(motherDeliveryNotesObject.getLng()));
        motherObject.put("date_created", motherDeliveryNotesObject.getDate_created());
        motherObject.put("date_modified", motherDeliveryNotesObject.getDate_modified());
        motherObject.put("cnic", motherDeliveryNotesObject.getCnic());
        motherObject.put("mrn_no", motherDeliveryNotesObject.getMrn_no());
        motherObject.put("reg_no", motherDeliveryNotesObject.getReg_no());
        motherObject.put("mother_image", motherDeliveryNotesObject.getMother_image());
        motherObject.put("pregnancy_week", motherDeliveryNotesObject.getPregnancy_week());
        motherObject.put("admission_date", motherDeliveryNotesObject.getAdmission_date());
        motherObject.put("time", motherDeliveryNotesObject.getTime());
        motherObject.put("d_t_birth", motherDeliveryNotesObject.getD_t_birth());
        motherObject.put("mod_of_dev", motherDeliveryNotesObject.getMod_of_dev());
        motherObject.put("gender", motherDeliveryNotesObject.getGender());
        motherObject.put("baby_cond", motherDeliveryNotesObject.getBaby_cond());
        motherObject.put("activity_1", motherDeliveryNotesObject.getActivity_1());
        motherObject.put("pulse_1", motherDeliveryNotesObject.getPulse_1());
        motherObject.put("grimace_1", motherDeliveryNotesObject.getGrimace_1());
        motherObject.put("appearance_1", motherDeliveryNotesObject.getAppearance_1());
        motherObject.put("respiratory_1", motherDeliveryNotesObject.getRespiratory_1());
        motherObject.put("minute_1", motherDeliveryNotesObject.getMinute_1());
        motherObject.put("activity_5", motherDeliveryNotesObject.getActivity_5());
        motherObject.put("pulse_5", motherDeliveryNotesObject.getPulse_5());
        motherObject.put("grimace_5", motherDeliveryNotesObject.getGrimace_5());
        // appreaance_5 and respiraton_5 are spelled the same here and in getMotherDeliveryNotes,
        // so a rename must change both sides together.
        motherObject.put("appreaance_5", motherDeliveryNotesObject.getAppreaance_5());
        motherObject.put("respiraton_5", motherDeliveryNotesObject.getRespiraton_5());
        motherObject.put("resus_prov", motherDeliveryNotesObject.getResus_prov());
        motherObject.put("breast_feeding_time", motherDeliveryNotesObject.getBreast_feeding_time());
        motherObject.put("outcome", motherDeliveryNotesObject.getOutcome());
        motherObject.put("minute_5", motherDeliveryNotesObject.getMinute_5());
        motherObject.put("baby", motherDeliveryNotesObject.getBaby());

        long returnValue;

        // The existence test and the update below both match mrn_no with =.
        if (!isRecordAvailableInDeliveryNotes(motherDeliveryNotesObject)) {
            returnValue = sqLiteDataBase.insert("mother_delivery_notes_tbl ", null, motherObject);
        } else {
            returnValue = sqLiteDataBase.update("mother_delivery_notes_tbl ", motherObject, "mrn_no = ?", new String[]{motherDeliveryNotesObject.getMrn_no()});
        }

        Log.d("Mother delivery_notes", returnValue + " : added successfully");
        return returnValue;
    }

    /**
     * True when at least one row's mrn_no equals the record's mrn_no. Only the row
     * count is used, so the selected column does not matter.
     */
    private boolean isRecordAvailableInDeliveryNotes(MotherDeliveryNotesObject motherDeliveryNotesObject) {
        String sql = "SELECT mrn_no FROM mother_delivery_notes_tbl  WHERE mrn_no = ?";
        Cursor cursor = sqLiteDataBase.rawQuery(sql, new String[]{String.valueOf(motherDeliveryNotesObject.getMrn_no())});
        boolean isAvailable;
        if (cursor.getCount() > 0) {
            cursor.close();
            isAvailable = true;
        } else {
            cursor.close();

            isAvailable = false;
        }
        return isAvailable;
    }



    public MotherDeliveryNotesObject getMotherDeliveryNotes(String mrn) {
        MotherDeliveryNotesObject motherDeliveryNotesObject = new MotherDeliveryNotesObject();
        synchronized (Globals.lock) {
            // mrn_no is matched through LIKE; each row overwrites the object, the last one read
            // wins, and with none the object keeps its defaults.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM mother_delivery_notes_tbl  WHERE mrn_no LIKE ?",
                    new String[]{String.valueOf(mrn)});
            while (cursor.moveToNext()) {

                motherDeliveryNotesObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                motherDeliveryNotesObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                motherDeliveryNotesObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                motherDeliveryNotesObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                motherDeliveryNotesObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                motherDeliveryNotesObject.setAdmission_date(cursor.getString(cursor.getColumnIndex("admission_date")));
                motherDeliveryNotesObject.setTime(cursor.getString(cursor.getColumnIndex("time")));
                motherDeliveryNotesObject.setPregnancy_week(cursor.getString(cursor.getColumnIndex("pregnancy_week")));
                motherDeliveryNotesObject.setD_t_birth(cursor.getString(cursor.getColumnIndex("d_t_birth")));
                motherDeliveryNotesObject.setMod_of_dev(cursor.getString(cursor.getColumnIndex("mod_of_dev")));
                motherDeliveryNotesObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                motherDeliveryNotesObject.setBaby_cond(cursor.getString(cursor.getColumnIndex("baby_cond")));
                motherDeliveryNotesObject.setActivity_1(cursor.getString(cursor.getColumnIndex("activity_1")));
                motherDeliveryNotesObject.setPulse_1(cursor.getString(cursor.getColumnIndex("pulse_1")));
                motherDeliveryNotesObject.setAppearance_1(cursor.getString(cursor.getColumnIndex("appearance_1")));
                motherDeliveryNotesObject.setGrimace_1(cursor.getString(cursor.getColumnIndex("grimace_1")));
                motherDeliveryNotesObject.setRespiratory_1(cursor.getString(cursor.getColumnIndex("respiratory_1")));
                motherDeliveryNotesObject.setMinute_1(cursor.getString(cursor.getColumnIndex("minute_1")));
                motherDeliveryNotesObject.setActivity_5(cursor.getString(cursor.getColumnIndex("activity_5")));
                motherDeliveryNotesObject.setPulse_5(cursor.getString(cursor.getColumnIndex("pulse_5")));
                motherDeliveryNotesObject.setAppreaance_5(cursor.getString(cursor.getColumnIndex("appreaance_5")));
                motherDeliveryNotesObject.setGrimace_5(cursor.getString(cursor.getColumnIndex("grimace_5")));
                motherDeliveryNotesObject.setRespiraton_5(cursor.getString(cursor.getColumnIndex("respiraton_5")));
                motherDeliveryNotesObject.setMinute_5(cursor.getString(cursor.getColumnIndex("minute_5")));
                motherDeliveryNotesObject.setResus_prov(cursor.getString(cursor.getColumnIndex("resus_prov")));
                motherDeliveryNotesObject.setBreast_feeding_time(cursor.getString(cursor.getColumnIndex("breast_feeding_time")));
                motherDeliveryNotesObject.setOutcome(cursor.getString(cursor.getColumnIndex("outcome")));
                motherDeliveryNotesObject.setBaby(cursor.getString(cursor.getColumnIndex("baby")));


            }
            cursor.close();
        }
        return motherDeliveryNotesObject;
    }

    /**
     * Always inserts; the object's mob_created and mob_updated go into date_created and
     * date_modified, and getChildVitalHistory maps them back the same way.
     */
    public long insertDataInChildVitalTable(ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject) {


        ContentValues childObject = new ContentValues();
        childObject.put("user_id", childVitalsHistoryChildSubObject.getUser_id());
        childObject.put("facility_id", childVitalsHistoryChildSubObject.getFacility_id());
        childObject.put("lat", childVitalsHistoryChildSubObject.getLat());
        childObject.put("lng", childVitalsHistoryChildSubObject.getLng());
        childObject.put("date_created", childVitalsHistoryChildSubObject.getMob_created());
        childObject.put("date_modified", childVitalsHistoryChildSubObject.getMob_updated());
        childObject.put("cnic", childVitalsHistoryChildSubObject.getCnic());
        childObject.put("mrn_no", childVitalsHistoryChildSubObject.getMrn());
        childObject.put("reg_no", childVitalsHistoryChildSubObject.getReg_no());
        childObject.put("mother_image", childVitalsHistoryChildSubObject.getMother_image());
        childObject.put("child_image", childVitalsHistoryChildSubObject.getChild_image());
        // recumbent and standing are saved as "true" or "false" text, which getChildVitalHistory
        // turns back with Boolean.parseBoolean.
        childObject.put("recumbent", String.valueOf(childVitalsHistoryChildSubObject.isRecumbent()));
        childObject.put("standing", String.valueOf(childVitalsHistoryChildSubObject.isStanding()));
        childObject.put("length", childVitalsHistoryChildSubObject.getLength());
        childObject.put("height", childVitalsHistoryChildSubObject.getHeight());
        childObject.put("muac", childVitalsHistoryChildSubObject.getMuac());
        childObject.put("birth_weight", childVitalsHistoryChildSubObject.getBirth_weight());
        childObject.put("birth_length", childVitalsHistoryChildSubObject.getBirth_length());
        childObject.put("birth_head_cir", childVitalsHistoryChildSubObject.getBirth_head_cir());
        childObject.put("pulse", childVitalsHistoryChildSubObject.getPulse());
        childObject.put("temp", childVitalsHistoryChildSubObject.getTemp());
        // The four score values are stored as the object holds them; this method computes nothing
        // from the score tables.
        childObject.put("maz", childVitalsHistoryChildSubObject.getMaz());
        childObject.put("whz", childVitalsHistoryChildSubObject.getWhz());
        childObject.put("haz", childVitalsHistoryChildSubObject.getHaz());
        childObject.put("waz", childVitalsHistoryChildSubObject.getWaz());
        childObject.put("lat", childVitalsHistoryChildSubObject.getLat());
        childObject.put("lng", childVitalsHistoryChildSubObject.getLng());
        childObject.put("user_id", childVitalsHistoryChildSubObject.getUser_id());
        childObject.put("user_id", childVitalsHistoryChildSubObject.getUser_id());
        childObject.put("name", childVitalsHistoryChildSubObject.getChildName());
        childObject.put("age", childVitalsHistoryChildSubObject.getAge());


        long returnValue = sqLiteDataBase.insert("child_vital_tbl", null, childObject);
        Log.d("Child Vitals", returnValue + " : added successfully");
        return returnValue;
    }

    /**
     * Uses mob_created, mob_updated and mrn as column names, where the other child tables use
     * date_created, date_modified and mrn_no; getChildMedicalHistory reads the same names back.
     */
    public long insertDataInChildMedHistory(ChildMedicalHistorySubObject childMedicalHistorySubObject) {


        ContentValues childObject = new ContentValues();
        childObject.put("user_id", childMedicalHistorySubObject.getUser_id());
        childObject.put("facility_id", childMedicalHistorySubObject.getFacility_id());
        childObject.put("lat", childMedicalHistorySubObject.getLat());
        childObject.put("lng", childMedicalHistorySubObject.getLng());
        childObject.put("mob_created", childMedicalHistorySubObject.getMob_created());
        childObject.put("mob_updated", childMedicalHistorySubObject.getMob_updated());

        childObject.put("cnic", childMedicalHistorySubObject.getCnic());
        childObject.put("mrn", childMedicalHistorySubObject.getMrn());
        childObject.put("reg_no", childMedicalHistorySubObject.getRegNo());

        childObject.put("mother_image", childMedicalHistorySubObject.getMother_image());
        childObject.put("child_image", childMedicalHistorySubObject.getChild_image());

        childObject.put("other_complication", childMedicalHistorySubObject.getOther_complication());
        childObject.put("illness_history", childMedicalHistorySubObject.getIllness_history());


        childObject.put("breast_fed_within_one_hour", childMedicalHistorySubObject.isBreast_fed_within_one_hour());
        childObject.put("exclusive_breast_fed_for_six_months", childMedicalHistorySubObject.isExclusive_breast_fed_for_six_months());
        childObject.put("complimentary_breast_fed_for_six_months", childMedicalHistorySubObject.isComplimentary_breast_fed_for_six_months());


        childObject.put("birth_height", childMedicalHistorySubObject.getBirth_height());
        childObject.put("birth_weight", childMedicalHistorySubObject.getBirth_weight());
        childObject.put("birth_head_cir", childMedicalHistorySubObject.getBirth_head_cir());
        childObject.put("lat", childMedicalHistorySubObject.getLat());
        childObject.put("lng", childMedicalHistorySubObject.getLng());
        childObject.put("user_id", childMedicalHistorySubObject.getUser_id());


        // Always inserts, so each save adds a history row; returns its id or -1.
        long returnValue = sqLiteDataBase.insert("child_med_history_tbl", null, childObject);
        Log.d("Child Med History", returnValue + " : added successfully");
        return returnValue;
    }

    public ArrayList<ChildMedicalHistorySubObject> getChildMedicalHistory(String mrnNo) {

        ArrayList<ChildMedicalHistorySubObject> childMedicalHistorySubObjects = new ArrayList<>();
        synchronized (Globals.lock){
            // mrn is matched through LIKE without wildcards; each matching row becomes one entry
            // in the list.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT * FROM child_med_history_tbl WHERE mrn LIKE ?",
                    new String[]{String.valueOf(mrnNo)});

            while (cursor.moveToNext()) {


                ChildMedicalHistorySubObject childMedicalHistorySubObject = new ChildMedicalHistorySubObject();
                childMedicalHistorySubObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                childMedicalHistorySubObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                childMedicalHistorySubObject.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                childMedicalHistorySubObject.setLng(cursor.getString(cursor.getColumnIndex("lng")));

                childMedicalHistorySubObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                childMedicalHistorySubObject.setChild_image(cursor.getString(cursor.getColumnIndex("child_image")));


                childMedicalHistorySubObject.setMob_created(cursor.getString(cursor.getColumnIndex("mob_created")));
                childMedicalHistorySubObject.setMob_updated(cursor.getString(cursor.getColumnIndex("mob_updated")));

                childMedicalHistorySubObject.setOther_complication(cursor.getString(cursor.getColumnIndex("other_complication")));
                childMedicalHistorySubObject.setIllness_history(cursor.getString(cursor.getColumnIndex("illness_history")));


                // A flag counts as true only when the stored text is "1"; any other value, such as
                // "0", gives false, and the column must not be null.
                if (cursor.getString(cursor.getColumnIndex("breast_fed_within_one_hour")).equalsIgnoreCase("1")) {
                    childMedicalHistorySubObject.setBreast_fed_within_one_hour(true);
                } else {
                    childMedicalHistorySubObject.setBreast_fed_within_one_hour(false);
                }
                if (cursor.getString(cursor.getColumnIndex("exclusive_breast_fed_for_six_months")).equalsIgnoreCase("1")) {
                    childMedicalHistorySubObject.setExclusive_breast_fed_for_six_months(true);
                } else {
                    childMedicalHistorySubObject.setExclusive_breast_fed_for_six_months(false);
                }
                if (cursor.getString(cursor.getColumnIndex("complimentary_breast_fed_for_six_months")).equalsIgnoreCase("1")) {
                    childMedicalHistorySubObject.setComplimentary_breast_fed_for_six_months(true);
                } else {
                    childMedicalHistorySubObject.setComplimentary_breast_fed_for_six_months(false);
                }
                childMedicalHistorySubObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                childMedicalHistorySubObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn")));
                childMedicalHistorySubObject.setBirth_height(cursor.getString(cursor.getColumnIndex("birth_height")));
                childMedicalHistorySubObject.setBirth_weight(cursor.getString(cursor.getColumnIndex("birth_weight")));
                childMedicalHistorySubObject.setBirth_head_cir(cursor.getString(cursor.getColumnIndex("birth_head_cir")));
                // time_stamp is filled from mob_created, the same value passed to setMob_created
                // above.
                childMedicalHistorySubObject.setTime_stamp(cursor.getString(cursor.getColumnIndex("mob_created")));


                childMedicalHistorySubObjects.add(childMedicalHistorySubObject);
            }
            cursor.close();
        }
        return childMedicalHistorySubObjects;
    }

    /**
     * Always inserts, with lat and lng turned into Double values first; returns the new row id or
     * -1.
     */
    public long insertDataInChildClinicalExamTable(ChildClinicalExaminationObject childClinicalExaminationObject) {


        ContentValues childObject = new ContentValues();
        childObject.put("user_id", childClinicalExaminationObject.getUser_id());
        childObject.put("facility_id", childClinicalExaminationObject.getFacility_id());
        childObject.put("lat", Double.valueOf(childClinicalExaminationObject.getLat()));
        childObject.put("lng", Double.valueOf(childClinicalExaminationObject.getLng()));
        childObject.put("date_created", childClinicalExaminationObject.getDate_created());
        childObject.put("date_modified", childClinicalExaminationObject.getDate_modified());
        childObject.put("cnic", childClinicalExaminationObject.getCnic());
        childObject.put("mrn_no", childClinicalExaminationObject.getMrn_no());
        childObject.put("cough", childClinicalExaminationObject.getCough());
        childObject.put("mother_image", childClinicalExaminationObject.getMother_image());
        childObject.put("child_image", childClinicalExaminationObject.getChild_image());
        childObject.put("other_comp", childClinicalExaminationObject.getOther_comp());
        childObject.put("appitite", childClinicalExaminationObject.getAppitite());
        childObject.put("vomiting", childClinicalExaminationObject.getVomiting());

        childObject.put("oedema", childClinicalExaminationObject.getOedema());
        childObject.put("diarrhea", childClinicalExaminationObject.getDiarrhea());


        childObject.put("lat", Double.valueOf(childClinicalExaminationObject.getLat()));
        childObject.put("lng", Double.valueOf(childClinicalExaminationObject.getLng()));
        childObject.put("user_id", childClinicalExaminationObject.getUser_id());


        long returnValue = sqLiteDataBase.insert("child_clinical_exam_tbl", null, childObject);
        Log.d("Child Vitals", returnValue + " : added successfully");
        return returnValue;

    }


    public ArrayList<ChildClinicalExaminationObject> getChildClinicalInfo(String mrnNo) {

        ArrayList<ChildClinicalExaminationObject> childClinicalExamine = new ArrayList<ChildClinicalExaminationObject>();

        synchronized (Globals.lock) {
            // Only the six exam findings are copied into each returned object; keys, dates and
            // images keep their defaults.
            String query = "SELECT * FROM child_clinical_exam_tbl WHERE mrn_no LIKE ?";
            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrnNo)});

            while (cursor.moveToNext()) {
                ChildClinicalExaminationObject childClinicalExaminationObject = new ChildClinicalExaminationObject();
                childClinicalExaminationObject.setOther_comp(cursor.getString(cursor.getColumnIndex("other_comp")));
                childClinicalExaminationObject.setVomiting(cursor.getString(cursor.getColumnIndex("vomiting")));
                childClinicalExaminationObject.setCough(cursor.getString(cursor.getColumnIndex("cough")));
                childClinicalExaminationObject.setOedema(cursor.getString(cursor.getColumnIndex("oedema")));
                childClinicalExaminationObject.setDiarrhea(cursor.getString(cursor.getColumnIndex("diarrhea")));
                childClinicalExaminationObject.setAppitite(cursor.getString(cursor.getColumnIndex("appitite")));

                childClinicalExamine.add(childClinicalExaminationObject);
            }
            cursor.close();

        }

        return childClinicalExamine;


    }



    /**
     * Keeps one row per mrn_no: checkChildImmuneInfo decides between insert and update, so a
     * second save for the same child replaces every vaccine column.
     */
    public long insertDataInChildImmuneTable(ChildImmuneObject childImmuneObject) {
        long returnValue = 0;

        ContentValues childObject = new ContentValues();
        childObject.put("user_id", childImmuneObject.getUser_id());
        childObject.put("facility_id", childImmuneObject.getFacility_id());
        childObject.put("lat", childImmuneObject.getLat());
        childObject.put("lng", childImmuneObject.getLng());
        childObject.put("date_created", childImmuneObject.getDate_created());
        childObject.put("date_modified", childImmuneObject.getDate_modified());
        childObject.put("cnic", childImmuneObject.getCnic());
        childObject.put("mrn_no", childImmuneObject.getMrn_no());
        childObject.put("mother_image",childImmuneObject.getMother_image());
        childObject.put("child_image",childImmuneObject.getChild_image());
        childObject.put("lat", childImmuneObject.getLat());
        childObject.put("lng", childImmuneObject.getLng());
        childObject.put("user_id", childImmuneObject.getUser_id());
        childObject.put("card_image", childImmuneObject.getCard_image());
        childObject.put("bcg", childImmuneObject.getBcg());
        childObject.put("opv_0", childImmuneObject.getOpv_0());
        childObject.put("penta_1", childImmuneObject.getPenta_1());
        childObject.put("pneumo_1", childImmuneObject.getPneumo_1());
        childObject.put("opv_1", childImmuneObject.getOpv_1());
        childObject.put("penta_2", childImmuneObject.getPenta_2());
        childObject.put("pneumo_2", childImmuneObject.getPneumo_2());
        childObject.put("opv_2", childImmuneObject.getOpv_2());
        childObject.put("penta_3", childImmuneObject.getPenta_3());
        childObject.put("pneumo_3", childImmuneObject.getPneumo_3());
        childObject.put("opv_3", childImmuneObject.getOpv_3());
        childObject.put("ipv", childImmuneObject.getIpv());
        childObject.put("measles_1", childImmuneObject.getMeasles_1());
        childObject.put("measles", childImmuneObject.getMeasles());
        childObject.put("reg_no", childImmuneObject.getReg_no());

        // The check uses = on mrn_no, the same exact match as the update, so both see the same
        // rows.
        if (!checkChildImmuneInfo(childImmuneObject)) {

            returnValue = sqLiteDataBase.insert("child_immune_tbl", null, childObject);


        } else {
            returnValue = sqLiteDataBase.update("child_immune_tbl", childObject, "mrn_no = ?", new String[]{childImmuneObject.getMrn_no()});
        }

        Log.d("Child Vitals", returnValue + " : added successfully");

        return returnValue;
    }

    public ChildImmuneObject getChildImmuneInfo(String mrn) {
        ChildImmuneObject childImmuneObject = new ChildImmuneObject();

        synchronized (Globals.lock) {
            // mrn_no is matched through LIKE; each row overwrites the object, the last one read
            // wins, and with none it keeps its defaults.
            String query = "SELECT * FROM child_immune_tbl WHERE mrn_no LIKE ?";
            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

            while (cursor.moveToNext()) {
                childImmuneObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                childImmuneObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                childImmuneObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                childImmuneObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                childImmuneObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                childImmuneObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                childImmuneObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                childImmuneObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                childImmuneObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                childImmuneObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                childImmuneObject.setCard_image(cursor.getString(cursor.getColumnIndex("card_image")));
                childImmuneObject.setChild_image(cursor.getString(cursor.getColumnIndex("child_image")));
                childImmuneObject.setBcg(cursor.getString(cursor.getColumnIndex("bcg")));
                childImmuneObject.setIpv(cursor.getString(cursor.getColumnIndex("ipv")));
                childImmuneObject.setOpv_0(cursor.getString(cursor.getColumnIndex("opv_0")));
                childImmuneObject.setPenta_1(cursor.getString(cursor.getColumnIndex("penta_1")));
                childImmuneObject.setPneumo_1(cursor.getString(cursor.getColumnIndex("pneumo_1")));
                childImmuneObject.setOpv_1(cursor.getString(cursor.getColumnIndex("opv_1")));
                childImmuneObject.setPenta_2(cursor.getString(cursor.getColumnIndex("penta_2")));
                childImmuneObject.setPneumo_2(cursor.getString(cursor.getColumnIndex("pneumo_2")));
                childImmuneObject.setOpv_2(cursor.getString(cursor.getColumnIndex("opv_2")));
                childImmuneObject.setPenta_3(cursor.getString(cursor.getColumnIndex("penta_3")));
                childImmuneObject.setPneumo_3(cursor.getString(cursor.getColumnIndex("pneumo_3")));
                childImmuneObject.setOpv_3(cursor.getString(cursor.getColumnIndex("opv_3")));
                childImmuneObject.setIpv(cursor.getString(cursor.getColumnIndex("ipv")));
                childImmuneObject.setMeasles_1(cursor.getString(cursor.getColumnIndex("measles_1")));
                childImmuneObject.setMeasles(cursor.getString(cursor.getColumnIndex("measles")));
            }
            cursor.close();
        }

        return childImmuneObject;

    }



    /**
     * Keeps one registration row per mrn_no, chosen by checkChildData; the result is a row id on
     * insert or a changed-row count on update.
     */
    public long insertDataInChildRegTable(EditChildSubObject editChildSubObject) {
        long returnValue = 0;

        ContentValues childObject = new ContentValues();
        childObject.put("lat", editChildSubObject.getLat());
        childObject.put("lng", editChildSubObject.getLng());
        childObject.put("user_id", editChildSubObject.getUser_id());
        childObject.put("facility_id", editChildSubObject.getFacility_id());
        childObject.put("date_created", editChildSubObject.getDate_created());
        childObject.put("date_modified", editChildSubObject.getDate_modified());
        childObject.put("mother_cnic", editChildSubObject.getMother_cnic());
        childObject.put("mother_name", editChildSubObject.getMother_name());
        childObject.put("father_cnic", editChildSubObject.getFather_cnic());
        childObject.put("father_name", editChildSubObject.getFather_name());
        childObject.put("mrn_no", editChildSubObject.getMrn_no());
        childObject.put("reg_no", editChildSubObject.getReg_no());
        childObject.put("child_image", editChildSubObject.getChild_image());
        childObject.put("refered_by", editChildSubObject.getRefered_by());
        // lhw, no_of_sibs, mother_alive, gender and mother_mrn go through String.valueOf, so a
        // boolean becomes "true" or "false", a number its digits, and a null object the text
        // "null".
        childObject.put("lhw", String.valueOf(editChildSubObject.getLhw()));
        childObject.put("approximate", editChildSubObject.getApproximate());
        childObject.put("first_name", editChildSubObject.getFirst_name());
        childObject.put("last_name", editChildSubObject.getLast_name());
        childObject.put("dob", editChildSubObject.getDob());
        childObject.put("age", editChildSubObject.getAge());
        childObject.put("province", editChildSubObject.getProvince());
        childObject.put("tehsil", editChildSubObject.getTehsil());
        childObject.put("uc", editChildSubObject.getUc());
        childObject.put("district", editChildSubObject.getDistrict());
        childObject.put("village", editChildSubObject.getVillage());
        childObject.put("address", editChildSubObject.getAddress());
        childObject.put("primary_contact", editChildSubObject.getPrimary_contact());
        childObject.put("place_of_birth", editChildSubObject.getPlace_of_birth());
        // getChildRecord reads no_of_sibs back with getInt, which SQLite converts from the stored
        // digits, for example "3" to 3.
        childObject.put("no_of_sibs", String.valueOf(editChildSubObject.getNo_of_sibs()));
        childObject.put("mother_alive", String.valueOf(editChildSubObject.isMothers_alive()));
        childObject.put("gender", String.valueOf(editChildSubObject.getGender()));
        childObject.put("mother_mrn", String.valueOf(editChildSubObject.getMother_mrn()));

        if (!checkChildData(editChildSubObject)) {

            returnValue = sqLiteDataBase.insert("tbl_child_reg", null, childObject);


        } else {
            returnValue = sqLiteDataBase.update("tbl_child_reg", childObject, "mrn_no = ?", new String[]{editChildSubObject.getMrn_no()});
        }

        Log.d("Child Vitals", returnValue + " : added successfully");

        return returnValue;
    }


    public ArrayList<ChildVitalsHistoryChildSubObject> getChildVitalHistory(String mrnNo) {
        ArrayList<ChildVitalsHistoryChildSubObject> childVitalsData = new ArrayList<ChildVitalsHistoryChildSubObject>();
        synchronized (Globals.lock) {
            // mrn_no is matched through LIKE; each matching row becomes one entry in SQLite's
            // order.
            String query = "SELECT * FROM child_vital_tbl WHERE mrn_no LIKE ?";
            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrnNo)});

            while (cursor.moveToNext()) {
                ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject = new ChildVitalsHistoryChildSubObject();
                childVitalsHistoryChildSubObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                childVitalsHistoryChildSubObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                // lat and lng are read as doubles and turned into text, so a stored 24.5 becomes
                // "24.5".
                childVitalsHistoryChildSubObject.setLat(String.valueOf(cursor.getDouble(cursor.getColumnIndex("lat"))));
                childVitalsHistoryChildSubObject.setLng(String.valueOf(cursor.getDouble(cursor.getColumnIndex("lng"))));
                childVitalsHistoryChildSubObject.setMob_created(cursor.getString(cursor.getColumnIndex("date_created")));
                childVitalsHistoryChildSubObject.setMob_updated(cursor.getString(cursor.getColumnIndex("date_modified")));
                childVitalsHistoryChildSubObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                childVitalsHistoryChildSubObject.setMrn(cursor.getString(cursor.getColumnIndex("mrn_no")));
                childVitalsHistoryChildSubObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));

                childVitalsHistoryChildSubObject.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                childVitalsHistoryChildSubObject.setBirth_weight(cursor.getString(cursor.getColumnIndex("birth_weight")));
                childVitalsHistoryChildSubObject.setBirth_length(cursor.getString(cursor.getColumnIndex("birth_length")));
                childVitalsHistoryChildSubObject.setBirth_head_cir(cursor.getString(cursor.getColumnIndex("birth_head_cir")));
                childVitalsHistoryChildSubObject.setMuac(cursor.getString(cursor.getColumnIndex("muac")));
                childVitalsHistoryChildSubObject.setLength(cursor.getString(cursor.getColumnIndex("length")));
                // parseBoolean reads back the "true" or "false" text written by
                // insertDataInChildVitalTable; any other text gives false.
                childVitalsHistoryChildSubObject.setStanding(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("standing"))));
                childVitalsHistoryChildSubObject.setRecumbent(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("recumbent"))));
                childVitalsHistoryChildSubObject.setPulse(cursor.getString(cursor.getColumnIndex("pulse")));
                childVitalsHistoryChildSubObject.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                childVitalsHistoryChildSubObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                childVitalsHistoryChildSubObject.setMaz(cursor.getString(cursor.getColumnIndex("maz")));
                childVitalsHistoryChildSubObject.setHaz(cursor.getString(cursor.getColumnIndex("haz")));
                childVitalsHistoryChildSubObject.setWhz(cursor.getString(cursor.getColumnIndex("whz")));
                childVitalsHistoryChildSubObject.setWaz(cursor.getString(cursor.getColumnIndex("waz")));

                childVitalsHistoryChildSubObject.setMother_image(cursor.getString(cursor.getColumnIndex("mother_image")));
                childVitalsHistoryChildSubObject.setChild_image(cursor.getString(cursor.getColumnIndex("child_image")));
                childVitalsHistoryChildSubObject.setChildName(cursor.getString(cursor.getColumnIndex("name")));

                childVitalsData.add(childVitalsHistoryChildSubObject);


            }
            cursor.close();
        }
        return childVitalsData;

    }

    public EditChildSubObject getChildRecord(String mrn) {
        EditChildSubObject editChildSubObject = new EditChildSubObject();

        synchronized (Globals.lock) {
            // mrn_no is matched through LIKE; each row overwrites the object, so the last one read
            // wins, and with none the object keeps its defaults.
            String query = "SELECT * FROM tbl_child_reg WHERE mrn_no LIKE ?";

            Cursor cursor = sqLiteDataBase.rawQuery(query, new String[]{String.valueOf(mrn)});

            while (cursor.moveToNext()) {
                editChildSubObject.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
                editChildSubObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                editChildSubObject.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                editChildSubObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                editChildSubObject.setFirst_name(cursor.getString(cursor.getColumnIndex("first_name")));
                editChildSubObject.setLast_name(cursor.getString(cursor.getColumnIndex("last_name")));
                editChildSubObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));

                editChildSubObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                editChildSubObject.setProvince(cursor.getString(cursor.getColumnIndex("province")));
                // district, tehsil and uc are read as ints, so stored digits come back as numbers,
                // for example "12" as 12.
                editChildSubObject.setDistrict(cursor.getInt(cursor.getColumnIndex("district")));
                editChildSubObject.setTehsil(cursor.getInt(cursor.getColumnIndex("tehsil")));
                editChildSubObject.setUc(cursor.getInt(cursor.getColumnIndex("uc")));
                editChildSubObject.setVillage(cursor.getString(cursor.getColumnIndex("village")));
                editChildSubObject.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                editChildSubObject.setPlace_of_birth(cursor.getString(cursor.getColumnIndex("place_of_birth")));
                editChildSubObject.setNo_of_sibs(cursor.getInt(cursor.getColumnIndex("no_of_sibs")));
                // mother_alive was saved as String.valueOf of a boolean, so parseBoolean turns
                // "true" back into true and anything else into false.
                editChildSubObject.setMothers_alive(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("mother_alive"))));
                editChildSubObject.setMother_cnic(cursor.getString(cursor.getColumnIndex("mother_cnic")));
                editChildSubObject.setMother_name(cursor.getString(cursor.getColumnIndex("mother_name")));
                editChildSubObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                editChildSubObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));
                editChildSubObject.setChild_image(cursor.getString(cursor.getColumnIndex("child_image")));
                editChildSubObject.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
                editChildSubObject.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
                editChildSubObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));
                editChildSubObject.setDate_modified(cursor.getString(cursor.getColumnIndex("date_modified")));
                editChildSubObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                editChildSubObject.setProvince(cursor.getString(cursor.getColumnIndex("province")));
                editChildSubObject.setRefered_by(cursor.getString(cursor.getColumnIndex("refered_by")));
                editChildSubObject.setLhw(cursor.getString(cursor.getColumnIndex("lhw")));
                editChildSubObject.setPrimary_contact(cursor.getString(cursor.getColumnIndex("primary_contact")));
                editChildSubObject.setMother_mrn(cursor.getString(cursor.getColumnIndex("mother_mrn")));


            }

            cursor.close();
        }

        return editChildSubObject;

    }


    /**
     * Stores user_id, creation_date and facility_id as a new row every time; returns its id or -1.
     */
    public long insertDataInCaseResetTable(CaseResetObject caseResetObject) {

        ContentValues caseReset = new ContentValues();
        caseReset.put("user_id", caseResetObject.getUserId());
        caseReset.put("creation_date", caseResetObject.getDateCreated());
        caseReset.put("facility_id", caseResetObject.getFacilityId());
        caseReset.put("user_id", caseResetObject.getUserId());

        //inserting Case Reset Info


        long returnValue = sqLiteDataBase.insert("tbl_case_reset", null, caseReset);


        Log.d("Case Reset", returnValue + " : added successfully");

        return returnValue;
    }

    public ArrayList<CaseResetObject> getCaseResetRecords() {
        ArrayList<CaseResetObject> caseResetObjectArrayList = new ArrayList<CaseResetObject>();

        synchronized (Globals.lock) {
            // Reads every row but copies only user_id and creation_date; facility_id is not
            // carried into the objects.
            String query = "SELECT * FROM tbl_case_reset";

            Cursor cursor = sqLiteDataBase.rawQuery(query, null);

            while (cursor.moveToNext()) {
                CaseResetObject caseResetObject = new CaseResetObject();

                caseResetObject.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                caseResetObject.setDateCreated(cursor.getString(cursor.getColumnIndex("creation_date")));

                caseResetObjectArrayList.add(caseResetObject);
            }

            cursor.close();

        }
        return caseResetObjectArrayList;
    }

    /**
     * removing data on ocasion
     */

    public long deleteDataFromMedicalHistoryTable(String mrnNo) {

        // Removes every row with exactly this mrn_no and returns how many were deleted, 0 when
        // none matched.
        long returnValue = sqLiteDataBase.delete("mother_medical_history_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother History ", returnValue + " : deleted successfully");

        return returnValue;
    }

    public long deleteDataFromMotherImmunizationTable(String mrnNo) {

        // Removes the immunization row or rows for this exact mrn_no; the result is the deleted
        // count, 0 when there was nothing to remove.
        long returnValue = sqLiteDataBase.delete("mother_immune_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother Immunization ", returnValue + " : deleted successfully");

        return returnValue;
    }

    public long deleteDataFromMotherFirstStageLaborTable(String mrnNo) {

        // Removes the first-stage rows for this exact mrn_no, so the next save for it takes the
        // insert path again.
        long returnValue = sqLiteDataBase.delete("mother_first_stage_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother FirstStage ", returnValue + " : deleted successfully");

        return returnValue;
    }

    public long deleteDataFromMotherSecondStageLaborTable(String mrnNo) {

        // Removes the second-stage rows for this exact mrn_no; afterwards
        // isRecordAvailableInSecondStage answers false for it.
        long returnValue = sqLiteDataBase.delete("mother_second_stage_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother SecondStage ", returnValue + " : deleted successfully");

        return returnValue;
    }

    public long deleteDataFromMotherDeliveryNotesTable(String mrnNo) {

        // Removes the delivery-notes rows for this exact mrn_no and returns the deleted count.
        long returnValue = sqLiteDataBase.delete("mother_delivery_notes_tbl ", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother MotherDeliveryNotes ", returnValue + " : deleted successfully");

        return returnValue;
    }

    public long deleteDataFromMotherPostPartumTable(String mrnNo) {

        // Removes every post-partum row for this exact mrn_no, so the whole list for that record
        // is cleared at once.
        long returnValue = sqLiteDataBase.delete("mother_post_partum_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother MotherPostPartum ", returnValue + " : deleted successfully");

        return returnValue;
    }

    public long deleteDataFromMotherMaternalAndNewBornCheckListTable(String mrnNo) {

        // Removes the newborn checklist rows for this exact mrn_no and returns how many were
        // deleted.
        long returnValue = sqLiteDataBase.delete("mother_maternal_new_born_tbl", "mrn_no = ?", new String[]{mrnNo});

        Log.d("Mother MotherNewBornTable ", returnValue + " : deleted successfully");

        return returnValue;
    }

}
