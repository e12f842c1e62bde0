/*
 * Keeps one shared writable SQLite handle for the app and offers two kinds of access over it.
 * Preferences are key/value text rows in a preference table. The typed getters for flags, ints and
 * strings with defaults all read through fetchPreference, while savePreference, the flag saver and
 * insertOrUpdatePreference write through replacePreference or insertPreference. The per-entity
 * methods copy model objects into their own tables, and most inserts first look for a row with the
 * same id and skip the write when one is found. The list getters rebuild model objects from every
 * row of a table. getInstance must run before any other call, and after close() the methods that
 * test isOpen return empty or default results until destroy() lets getInstance open a fresh
 * handle.
 */
package com.valletia.hncct_mobile.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valletia.hncct_mobile.model_entities.CNICObject;
import com.valletia.hncct_mobile.model_entities.ChildVitalsHistoryChildSubObject;
import com.valletia.hncct_mobile.model_entities.DemographicInfoChildObject;
import com.valletia.hncct_mobile.model_entities.DemographicInfoMotherObject;
import com.valletia.hncct_mobile.model_entities.PatientHistoryMotherObject;
import com.valletia.hncct_mobile.model_entities.PatientVitalsMotherObject;
import com.valletia.hncct_mobile.model_entities.PersonalInfoChildObject;
import com.valletia.hncct_mobile.model_entities.PersonalInfoMotherObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;
import com.valletia.hncct_mobile.utils.Utils;

import java.util.ArrayList;

public class LocalDatabaseManager {
    private static final String TAG = "LocalDatabaseManager";
    private static final boolean DB_LOG = false;

    /**
     * The single process-wide instance. It is package-private, so classes in this package can read
     * it directly. destroy() is the only place that sets it back to null.
     */
    static LocalDatabaseManager instance = null;
    private LocalDatabaseHelper databaseHelper = null;
    /**
     * The one handle that every query here runs on. It is opened in the constructor and closed
     * only by close(); after that the isOpen guards make most methods return 0, -1, null or empty
     * lists without touching SQLite.
     */
    private SQLiteDatabase database = null;

    /**
     * Opens the database eagerly, so the first getInstance call pays the cost of opening the file,
     * or creating it if it is absent, on the calling thread.
     */
    private LocalDatabaseManager(Context context) {
        databaseHelper = new LocalDatabaseHelper(context);
        database = databaseHelper.getWritableDatabase();
    }

    /**
     * Builds the singleton lazily on the first call. Only the context from that first call is used
     * to build the helper; contexts passed later are ignored for as long as instance is non-null.
     */
    public static LocalDatabaseManager getInstance(Context context) {
        if (instance == null)
            instance = new LocalDatabaseManager(context);
        return instance;
    }

    /**
     * Closes the shared handle but leaves instance set. Later getInstance calls therefore return
     * this same object with a closed database until destroy() runs, so the teardown order is
     * close() followed by destroy().
     */
    public void close() {
        if (database != null && database.isOpen())
            database.close();
    }

    /**
     * Drops the static reference without closing anything, so the next getInstance opens a new
     * handle. Calling this without close() first leaves the old handle open.
     */
    public static void destroy() {
        instance = null;
    }

    /**
     * Returns the value column of the first row whose key matches, or null when no row matches or
     * the database is closed. The key is bound as a parameter. String.valueOf turns a null key
     * into the four-letter text null, so a null key looks up a row stored under that text.
     */
    public String fetchPreference(String key) {
        String value = null;
        String query = "SELECT * FROM preference WHERE key = ?;";
        if (database != null && database.isOpen()) {
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(key)});
            if (cursor != null && cursor.getCount() > 0) {
                // A fresh cursor sits before its first row, so it must be moved before getString
                // can read a value.
                cursor.moveToFirst();
                int valueIndex = cursor.getColumnIndex("value");
                value = cursor.getString(valueIndex);
            }
            log(TAG, value);
            cursor.close();
        }
        return value;
    }

    /**
     * Plain insert of a new key/value row. It returns the new row id, -1 when SQLite rejects the
     * row (for example on a constraint violation such as a repeated unique key), and 0 when the
     * database is closed.
     */
    public long insertPreference(String key, String val) {
        long returnValue = 0;
        if (database != null && database.isOpen()) {
            ContentValues newPreference = new ContentValues();
            newPreference.put("key", key);
            newPreference.put("value", val);
            returnValue = database.insert("preference", null, newPreference);
        }
        return returnValue;
    }

    /**
     * Stores a boolean as the text "1" or "0" through savePreference, which is the form
     * getPreferenceFlag reads back.
     */
    public boolean savePreferenceFlag(String key, boolean flag) {
        if (flag)
            return savePreference(key, "1");
        else
            return savePreference(key, "0");
    }

    /**
     * Reads a flag stored as text. A missing key, an empty value or the literal text null gives
     * false. Otherwise the value is parsed as an int and only 1 gives true, so "1" is true and "0"
     * or "2" are false. A non-numeric value such as "yes" makes Integer.parseInt throw
     * NumberFormatException instead of returning false.
     */
    public boolean getPreferenceFlag(String key) {
        boolean flag;
        String preferenceString = getPreference(key);
        log(TAG, "preferenceString:" + preferenceString);
        // The literal "null" check covers values that were saved from String.valueOf of a null
        // object and should read as absent.
        if (preferenceString == null || preferenceString.length() == 0 || preferenceString.equals("null"))
            flag = false;
        else if (Integer.parseInt(preferenceString) == 1)
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * Returns -1 as the sentinel when the key is missing, empty or holds the text null; otherwise
     * it parses the value, so a stored "42" gives 42. Non-numeric text, including text with spaces
     * such as " 7", throws NumberFormatException.
     */
    public int getPreferenceInt(String key) {
        int id = -1;
        String idString = getPreference(key);
        if (idString != null && !idString.equals("null") && idString.length() != 0)
            id = Integer.parseInt(idString);
        return id;
    }

    /**
     * Same parsing rules as the one-argument version, but the caller chooses the fallback. For
     * example, a missing key with defaultInt 5 returns 5, while a stored "0" returns 0.
     */
    public int getPreferenceInt(String key, int defaultInt) {
        int id = defaultInt;
        String idString = getPreference(key);
        if (idString != null && !idString.equals("null") && idString.length() != 0)
            id = Integer.parseInt(idString);
        return id;
    }

    public String getPreference(String key) {
        return fetchPreference(key);
    }

    /**
     * Falls back to defVal only for null or empty results. Unlike the int and flag readers, a
     * stored literal null text is returned as is and does not trigger the default.
     */
    public String getPreference(String key, String defVal) {
        String result = fetchPreference(key);
        if (result == null || result.length() == 0)
            result = defVal;
        return result;
    }

    /**
     * Saves through replacePreference, so it inserts a new key and overwrites an existing one. It
     * reports false only for SQLite's -1 failure code. When the database is closed,
     * replacePreference returns 0, which this method reports as true. The key and value are logged
     * with Log.d directly rather than through the silent log helper.
     */
    public boolean savePreference(String key, String value) {
        Log.d(TAG, "key:" + key + " val:" + value);
        long returnValue = replacePreference(key, value);
        return returnValue != -1;
    }

    /**
     * The arguments follow the order of the placeholders: the value binds to SET and the key binds
     * to WHERE. Swapping them would write the key into rows whose key equals the value. execSQL
     * returns no row count, so this method's result is 0 on every path.
     */
    public int updatePreference(String key, String val) {
        int returnValue = 0;
        if (database != null && database.isOpen()) {
            String[] args = {val, key};
            database.execSQL("UPDATE preference SET value=? WHERE key=?;", args);
            log(TAG, "Upd-" + key + ":" + returnValue);
        }
        return returnValue;
    }

    /**
     * Picks replacePreference when the key is already present and insertPreference otherwise. The
     * long row id is cast to int; -1 survives the cast as -1, and a closed database gives 0 from
     * either path.
     */
    public int insertOrUpdatePreference(String key, String value) {
        int returnValue;
        boolean keyExist = isPreferenceKeyExist(key);
        if (keyExist)
            returnValue = (int) replacePreference(key, value);
        else
            returnValue = (int) insertPreference(key, value);
        return returnValue;
    }

    /**
     * SQLiteDatabase.replace issues INSERT OR REPLACE. When key is UNIQUE, as in the schema that
     * clearPreferences recreates, an existing row for the key is deleted and a new row is
     * inserted, so an overwritten key gets a new row id. The method returns that id, -1 on error,
     * or 0 if the database is closed.
     */
    public long replacePreference(String key, String val) {
        long returnValue = 0;
        boolean keyExist = isPreferenceKeyExist(key);
        if (database != null && database.isOpen()) {
            ContentValues newPreference = new ContentValues();
            newPreference.put("key", key);
            newPreference.put("value", val);
            returnValue = database.replace("preference", null, newPreference);
            log(TAG, "Upd:" + returnValue);
        }
        return returnValue;
    }

    /**
     * Reports whether any row has this key by counting the rows a parameterised select returns. It
     * gives false when the database is closed, which callers cannot tell apart from a missing key.
     */
    private boolean isPreferenceKeyExist(String key) {
        boolean keyExist = false;
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM preference WHERE key= ?;";
            Cursor cursor = database.rawQuery(selectString, new String[]{String.valueOf(key)});
            if (cursor != null && cursor.getCount() > 0)
                keyExist = true;
            else
                keyExist = false;
            cursor.close();
        }
        return keyExist;
    }

    /**
     * Empties the preference store by deleting every row, then dropping the table and creating it
     * again. This leaves an empty table with the column rules set below in place, whatever schema
     * the table had before.
     */
    public void clearPreferences() {
        if (database != null && database.isOpen()) {
            database.delete("preference", null, null);
            database.execSQL("DROP TABLE IF EXISTS " + "preference");
            // The columns have no declared type, so SQLite keeps each value in the type it was
            // given. NOT NULL on value means a null value is refused: replacePreference then
            // returns -1 and savePreference reports false.
            database.execSQL("CREATE TABLE IF NOT EXISTS preference (key  NOT NULL UNIQUE,  value  NOT NULL );");
        }
    }

    /**
     * Deletes only the row for this key and leaves every other preference in place. A key that is
     * not stored simply deletes nothing.
     */
    public void clearPreferences(String key) {
        if (database != null && database.isOpen()) {
            String[] whereArgs = new String[1];
            whereArgs[0] = key;
            database.delete("preference", "key =? ", whereArgs);
        }
    }

    /**
     * Returns every preference as one "key:value" string, for example "lang:en". The select has no
     * ORDER BY, so the list order is not fixed. A key containing ':' makes the joined string
     * ambiguous to split back apart.
     */
    public ArrayList<String> fetchAllPrefrencesList() {
        ArrayList<String> preferences = new ArrayList<String>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM preference ;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            // moveToNext starts from before the first row and returns false after the last one, so
            // the loop visits every row and does nothing on an empty table.
            while (cursor.moveToNext()) {
                int keyColumnIndex = cursor.getColumnIndex("key");
                int valColumnIndex = cursor.getColumnIndex("value");
                String key = cursor.getString(keyColumnIndex);
                String value = cursor.getString(valColumnIndex);
                preferences.add(key + ":" + value);
                log(TAG, key + ":" + value);
            }
            cursor.close();
        }
        return preferences;
    }


    /**
     * The table name is concatenated into the SQL, so it must name an existing table, or rawQuery
     * throws. It returns true when the database is closed, which looks the same as a genuinely
     * empty table.
     */
    boolean isEmptyTable(String tableName) {
        boolean isEmpty = true;
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM " + tableName + " ;";
            Cursor cursor = database.rawQuery(selectString, null);
            if (cursor != null && cursor.getCount() > 0)
                isEmpty = false;
            else
                isEmpty = true;
            cursor.close();
        }
        log(TAG, "isEmpty=" + tableName + ":" + isEmpty);
        return isEmpty;
    }

    /**
     * Returns -1 when the database is closed, 0 for an empty table, and otherwise the row count.
     * The count is taken by loading a SELECT * cursor over the whole table rather than by running
     * COUNT(*).
     */
    public int getRowCount(String tableName) {
        int count = -1;
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM " + tableName + " ;";
            Cursor cursor = database.rawQuery(selectString, null);
            if (cursor != null && cursor.getCount() > 0)
                count = cursor.getCount();
            else
                count = 0;
            cursor.close();
        }
        return count;
    }

    public void clearTables() {
        if (database != null && database.isOpen()) {
            log(TAG, "Tables Cleared.");
        }
    }

    /**
     * Removes all rows but keeps the table and its schema, unlike clearPreferences, which drops
     * the table and recreates it. The table name is concatenated, so it must be an existing table
     * name.
     */
    public void clearTable(String table) {
        if (database != null && database.isOpen()) {
            database.execSQL("DELETE FROM " + table);
            log(TAG, "Tables Cleared.");
        }
    }

    // No-op: database logging is disabled.
    private void log(String TAG, String string) {
    }

    public void DeleteUserOnLogout() {
        if (database != null && database.isOpen()) {
        }
    }

    //***************************************************************************************************************//
    //******************************************* CNIC **************************************************************//
    //***************************************************************************************************************//

    public long insertCNIC(CNICObject cnicObject) {
        // The result is 0 when the database is closed or a row with this id already exists,
        // otherwise the new row id, or -1 if SQLite rejects the insert. The log line below runs on
        // every path, including the skipped ones.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkIfCNICExist(cnicObject)) {
                ContentValues cnicData = new ContentValues();
                cnicData.put("id", cnicObject.getId());
                cnicData.put("CNIC_NO", cnicObject.getCnic());

                rowID = database.insert("cnic", null, cnicData);
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Precondition: the database is open. Unlike the public methods, this one calls rawQuery
     * without testing isOpen and relies on insertCNIC having done so. The cursor is closed on both
     * branches before the result is returned.
     */
    private boolean checkIfCNICExist(CNICObject cnicObject) {
        boolean isCNICExist;
        String query = "SELECT id FROM cnic WHERE id=" + cnicObject.getId();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            isCNICExist = true;
        } else {
            cursor.close();
            isCNICExist = false;
        }
        return isCNICExist;
    }

    /**
     * Matches with LIKE and a bound parameter without adding any wildcards. Plain input therefore
     * behaves like an equality test that ignores ASCII case, while a '%' or '_' in the input acts
     * as a wildcard. It does not test isOpen, so it must not be called after close().
     */
    public boolean isRecordAvailable(String CNIC) {
        boolean isCNICExist;
        String query = "SELECT * FROM cnic WHERE CNIC_NO LIKE ?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(CNIC)});
        if (cursor.getCount() > 0) {
            cursor.close();
            isCNICExist = true;
        } else {
            cursor.close();
            isCNICExist = false;
        }
        return isCNICExist;
    }

    /**
     * Rows come back in ascending CID order. This class never writes CID, so its values come from
     * the table's own definition.
     */
    public ArrayList<CNICObject> getCNICs() {
        ArrayList<CNICObject> cnicData = new ArrayList<CNICObject>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM cnic ORDER BY CID ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                CNICObject cnicObject = new CNICObject();

                // The id is read as a string here, while the mother, child and user readers read
                // their id columns with getInt.
                cnicObject.setId(cursor.getString(cursor.getColumnIndex("id")));
                cnicObject.setCnic(cursor.getString(cursor.getColumnIndex("CNIC_NO")));
                cnicData.add(cnicObject);
            }
            cursor.close();
        }
        return cnicData;
    }

//***************************************************************************************************************//
//******************************************** DEMO MOTHER ******************************************************//
//***************************************************************************************************************//

    public long insertDemographicInfoMother(DemographicInfoMotherObject demographicInfoMotherObject) {
        // Duplicates are detected by id alone, so a second record with a new id but the same regNo
        // or cnicNo is still inserted. An existing id leaves the stored row untouched, and no
        // method here updates it. The height column is filled from getHight.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkIfDemographicInfoMotherExist(demographicInfoMotherObject)) {
                ContentValues demoMother = new ContentValues();
                demoMother.put("id", demographicInfoMotherObject.getId());
                demoMother.put("regNo", demographicInfoMotherObject.getRegNo());
                demoMother.put("cnicNo", demographicInfoMotherObject.getCnic());
                demoMother.put("mrNo", demographicInfoMotherObject.getMrNo());
                demoMother.put("motherName", demographicInfoMotherObject.getMotherName());
                demoMother.put("dob", demographicInfoMotherObject.getDob());
                demoMother.put("age", demographicInfoMotherObject.getAge());
                demoMother.put("unionCouncil", demographicInfoMotherObject.getUnionCouncil());
                demoMother.put("address", demographicInfoMotherObject.getAddress());
                demoMother.put("height", demographicInfoMotherObject.getHight());
                demoMother.put("bloodGroup", demographicInfoMotherObject.getBloodGroup());
                demoMother.put("referredBy", demographicInfoMotherObject.getReferredBy());
                demoMother.put("approximate", demographicInfoMotherObject.getApproximate());
                demoMother.put("notKnown", demographicInfoMotherObject.getNotKnown());
                rowID = database.insert("DemoInfoMother", null, demoMother);
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Precondition: the database is open, checked by the caller. It counts the rows with a
     * matching id and closes the cursor on both branches.
     */
    private boolean checkIfDemographicInfoMotherExist(DemographicInfoMotherObject demographicInfoMotherObject) {
        boolean isDatuExist;
        String query = "SELECT id FROM DemoInfoMother WHERE id = " + demographicInfoMotherObject.getId();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            isDatuExist = true;
        } else {
            cursor.close();
            isDatuExist = false;
        }
        return isDatuExist;
    }

    /**
     * Each setter reads its column by name. If a named column were absent from the table,
     * getColumnIndex would return -1 and the getter would throw, so the column names here must
     * match the table that the insert writes.
     */
    public ArrayList<DemographicInfoMotherObject> getDemoMotherInfo() {
        ArrayList<DemographicInfoMotherObject> demographicInfoMotherObjectArrayList = new ArrayList<DemographicInfoMotherObject>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM DemoInfoMother ORDER BY CID ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                DemographicInfoMotherObject demographicInfoMotherObject = new DemographicInfoMotherObject();
                demographicInfoMotherObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                demographicInfoMotherObject.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                demographicInfoMotherObject.setUnionCouncil(cursor.getString(cursor.getColumnIndex("unionCouncil")));
                demographicInfoMotherObject.setCnic(cursor.getString(cursor.getColumnIndex("cnicNo")));
                demographicInfoMotherObject.setReferredBy(cursor.getString(cursor.getColumnIndex("referredBy")));
                demographicInfoMotherObject.setBloodGroup(cursor.getString(cursor.getColumnIndex("bloodGroup")));
                demographicInfoMotherObject.setNotKnown(cursor.getString(cursor.getColumnIndex("notKnown")));
                demographicInfoMotherObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                demographicInfoMotherObject.setApproximate(cursor.getString(cursor.getColumnIndex("approximate")));
                demographicInfoMotherObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                demographicInfoMotherObject.setHight(cursor.getString(cursor.getColumnIndex("height")));
                demographicInfoMotherObject.setMotherName(cursor.getString(cursor.getColumnIndex("motherName")));
                demographicInfoMotherObject.setCnic(cursor.getString(cursor.getColumnIndex("cnicNo")));
                demographicInfoMotherObject.setMrNo(cursor.getString(cursor.getColumnIndex("mrNo")));
                demographicInfoMotherObject.setRegNo(cursor.getString(cursor.getColumnIndex("regNo")));
                demographicInfoMotherObjectArrayList.add(demographicInfoMotherObject);
            }
            cursor.close();
        }
        return demographicInfoMotherObjectArrayList;
    }

//***************************************************************************************************************//
//******************************************** PERSONAL INFO MOTHER **************************************************//
//***************************************************************************************************************//

    public long insertPersonalInfoMother(PersonalInfoMotherObject personalInfoMotherObject) {
        // Follows the same skip rule as the demographic insert. A record whose id is already
        // stored is not rewritten, so edits to a saved record do not reach the table through this
        // method.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkIfPersonalInfoMotherExist(personalInfoMotherObject)) {
                ContentValues personalInfoMother = new ContentValues();
                personalInfoMother.put("gravida", personalInfoMotherObject.getGravida());
                personalInfoMother.put("para", personalInfoMotherObject.getPara());
                personalInfoMother.put("abortion", personalInfoMotherObject.getAbortion());
                personalInfoMother.put("husbandName", personalInfoMotherObject.getHusbandName());
                personalInfoMother.put("husbandCNIC", personalInfoMotherObject.getHusbandCNIC());
                personalInfoMother.put("primaryNo", personalInfoMotherObject.getPrimaryMobile());
                personalInfoMother.put("secondaryNo", personalInfoMotherObject.getSecondaryMobile());
                personalInfoMother.put("id", personalInfoMotherObject.getId());

                rowID = database.insert("personalInfoMother", null, personalInfoMother);
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Precondition: the database is open, checked by insertPersonalInfoMother. It is true when any
     * row already has this id.
     */
    private boolean checkIfPersonalInfoMotherExist(PersonalInfoMotherObject personalInfoMotherObject) {
        boolean isDatuExist;
        String query = "SELECT id FROM personalInfoMother WHERE id = " + personalInfoMotherObject.getId();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            isDatuExist = true;
        } else {
            cursor.close();
            isDatuExist = false;
        }
        return isDatuExist;
    }

    /**
     * Rows are read in ascending CID order. The id is read as an int, and every other field is
     * read as a string, in the same column names the insert uses.
     */
    public ArrayList<PersonalInfoMotherObject> getMotherInfo() {
        ArrayList<PersonalInfoMotherObject> personalInfoMotherObjectArrayList = new ArrayList<PersonalInfoMotherObject>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM personalInfoMother ORDER BY CID ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                PersonalInfoMotherObject personalInfoMotherObject = new PersonalInfoMotherObject();
                personalInfoMotherObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                personalInfoMotherObject.setGravida(cursor.getString(cursor.getColumnIndex("gravida")));
                personalInfoMotherObject.setPara(cursor.getString(cursor.getColumnIndex("para")));
                personalInfoMotherObject.setAbortion(cursor.getString(cursor.getColumnIndex("abortion")));
                personalInfoMotherObject.setHusbandName(cursor.getString(cursor.getColumnIndex("husbandName")));
                personalInfoMotherObject.setHusbandCNIC(cursor.getString(cursor.getColumnIndex("husbandCNIC")));
                personalInfoMotherObject.setPrimaryMobile(cursor.getString(cursor.getColumnIndex("primaryNo")));
                personalInfoMotherObject.setSecondaryMobile(cursor.getString(cursor.getColumnIndex("secondaryNo")));
                personalInfoMotherObjectArrayList.add(personalInfoMotherObject);
            }
            cursor.close();
        }
        return personalInfoMotherObjectArrayList;
    }

//***************************************************************************************************************//
//******************************************** PATIENT HISTORY MOTHER **************************************************//
//***************************************************************************************************************//

    public long insertPatientMother(PatientHistoryMotherObject patientHistoryMotherObject) {
        // checkHistoryMother returns false on every call, so no duplicate lookup happens and the
        // insert into patientHistoryMother is attempted on each call.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkHistoryMother(patientHistoryMotherObject)) {

                ContentValues patientHistory = new ContentValues();

                rowID = database.insert("patientHistoryMother", null, patientHistory);
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Returns false unconditionally and queries nothing.
     */
    private boolean checkHistoryMother(PatientHistoryMotherObject patientHistoryMotherObject) {
        boolean isDatuExist = false;
        return isDatuExist;
    }

    /**
     * Produces one default-constructed object per row and copies no columns into it, so the list
     * size matches the table's row count.
     */
    public ArrayList<PatientHistoryMotherObject> getPatientMother() {
        ArrayList<PatientHistoryMotherObject> patientHistoryMotherObjects = new ArrayList<PatientHistoryMotherObject>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM patientHistoryMother ORDER BY CID ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                PatientHistoryMotherObject patientHistoryMotherObject = new PatientHistoryMotherObject();
                patientHistoryMotherObjects.add(patientHistoryMotherObject);
            }
            cursor.close();
        }
        return patientHistoryMotherObjects;
    }

//***************************************************************************************************************//
//******************************************** Vitals MOTHER **************************************************//
//***************************************************************************************************************//

    public long insertVitalMother(PatientVitalsMotherObject patientVitalsMotherObject) {
        // rowID is never assigned after its initial 0, so this method returns 0 on every path and
        // writes nothing.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkVitalsMother(patientVitalsMotherObject)) {

            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Returns false unconditionally and queries nothing.
     */
    private boolean checkVitalsMother(PatientVitalsMotherObject patientVitalsMotherObject) {
        boolean isDatuExist = false;
        return isDatuExist;
    }

    //***************************************************************************************************************//
//******************************************** DEMO CHILD ******************************************************//
//***************************************************************************************************************//

    public long insertDemographicInfoChild(DemographicInfoChildObject demographicInfoChildObject) {
        // Uses the same id-only skip rule as the mother demographic insert: an already-stored id
        // returns 0 and leaves the existing row unchanged.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkIfDemographicInfoChildExist(demographicInfoChildObject)) {
                ContentValues demoChild = new ContentValues();
                demoChild.put("id", demographicInfoChildObject.getId());
                demoChild.put("regNo", demographicInfoChildObject.getRegNo());
                demoChild.put("sex", demographicInfoChildObject.getSex());
                demoChild.put("motherName", demographicInfoChildObject.getMotherName());
                demoChild.put("mrNo", demographicInfoChildObject.getMrNo());
                demoChild.put("dob", demographicInfoChildObject.getDob());
                demoChild.put("age", demographicInfoChildObject.getAge());
                demoChild.put("unionCouncil", demographicInfoChildObject.getUnionCouncil());
                demoChild.put("address", demographicInfoChildObject.getAddress());
                demoChild.put("referredBy", demographicInfoChildObject.getReferredBy());
                demoChild.put("approximate", demographicInfoChildObject.getApproximate());
                demoChild.put("notKnown", demographicInfoChildObject.getNotKnown());
                rowID = database.insert("DemoInfoChild", null, demoChild);
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Precondition: the database is open, checked by insertDemographicInfoChild. It is true when
     * any DemoInfoChild row has this id.
     */
    private boolean checkIfDemographicInfoChildExist(DemographicInfoChildObject demographicInfoChildObject) {
        boolean isDatuExist;
        String query = "SELECT id FROM DemoInfoChild WHERE id = " + demographicInfoChildObject.getId();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            isDatuExist = true;
        } else {
            cursor.close();
            isDatuExist = false;
        }
        return isDatuExist;
    }

    /**
     * Rows are read in ascending CID order, and each field is read from the same column name that
     * insertDemographicInfoChild writes to.
     */
    public ArrayList<DemographicInfoChildObject> getDemoChildInfo() {
        ArrayList<DemographicInfoChildObject> demographicInfoChildObjectArrayList = new ArrayList<DemographicInfoChildObject>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM DemoInfoChild ORDER BY CID ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                DemographicInfoChildObject demographicInfoChildObject = new DemographicInfoChildObject();
                demographicInfoChildObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                demographicInfoChildObject.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                demographicInfoChildObject.setUnionCouncil(cursor.getString(cursor.getColumnIndex("unionCouncil")));
                demographicInfoChildObject.setReferredBy(cursor.getString(cursor.getColumnIndex("referredBy")));
                demographicInfoChildObject.setNotKnown(cursor.getString(cursor.getColumnIndex("notKnown")));
                demographicInfoChildObject.setAge(cursor.getString(cursor.getColumnIndex("age")));
                demographicInfoChildObject.setApproximate(cursor.getString(cursor.getColumnIndex("approximate")));
                demographicInfoChildObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                demographicInfoChildObject.setMotherName(cursor.getString(cursor.getColumnIndex("motherName")));
                demographicInfoChildObject.setMrNo(cursor.getString(cursor.getColumnIndex("mrNo")));
                demographicInfoChildObject.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                demographicInfoChildObject.setRegNo(cursor.getString(cursor.getColumnIndex("regNo")));
                demographicInfoChildObjectArrayList.add(demographicInfoChildObject);
            }
            cursor.close();
        }
        return demographicInfoChildObjectArrayList;
    }

//***************************************************************************************************************//
//******************************************** PERSONAL INFO CHILD **************************************************//
//***************************************************************************************************************//

    public long insertPersonalInfoChild(PersonalInfoChildObject personalInfoChildObject) {
        // Skips the write when the id is already stored, and otherwise inserts the birth
        // measurements, the parents' details and the contact numbers. The result is 0 for a skip
        // or a closed database, the row id on success, and -1 on failure.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkIfPersonalInfoChildExist(personalInfoChildObject)) {
                ContentValues personInfoChild = new ContentValues();
                personInfoChild.put("birthWeight", personalInfoChildObject.getBirthWeight());
                personInfoChild.put("birthLength", personalInfoChildObject.getBirthLength());
                personInfoChild.put("birthCir", personalInfoChildObject.getBirthCir());
                personInfoChild.put("noOfSibs", personalInfoChildObject.getNoOfSibs());
                personInfoChild.put("motherAlive", personalInfoChildObject.getMothersAlive());
                personInfoChild.put("motherName", personalInfoChildObject.getMotherName());
                personInfoChild.put("motherCNIC", personalInfoChildObject.getMotherCNIC());
                personInfoChild.put("fatherName", personalInfoChildObject.getFatherName());
                personInfoChild.put("fatherCNIC", personalInfoChildObject.getFatherCNIC());
                personInfoChild.put("primaryMobile", personalInfoChildObject.getPrimaryMobile());
                personInfoChild.put("secondaryMobile", personalInfoChildObject.getSecondaryMobile());
                personInfoChild.put("id", personalInfoChildObject.getId());
                rowID = database.insert("personalInfoChild", null, personInfoChild);
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Precondition: the database is open, checked by insertPersonalInfoChild. It counts the
     * personalInfoChild rows with a matching id.
     */
    private boolean checkIfPersonalInfoChildExist(PersonalInfoChildObject personalInfoChildObject) {
        boolean isDatuExist;
        String query = "SELECT id FROM personalInfoChild WHERE id = " + personalInfoChildObject.getId();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            isDatuExist = true;
        } else {
            cursor.close();
            isDatuExist = false;
        }
        return isDatuExist;
    }

    /**
     * Rows are read in ascending CID order. The id is read as an int, and each remaining field is
     * read as a string from the column the insert used.
     */
    public ArrayList<PersonalInfoChildObject> getChildInfo() {
        ArrayList<PersonalInfoChildObject> personalInfoChildObjectArrayList = new ArrayList<PersonalInfoChildObject>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM personalInfoChild ORDER BY CID ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                PersonalInfoChildObject personalInfoChildObject = new PersonalInfoChildObject();
                personalInfoChildObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                personalInfoChildObject.setBirthWeight(cursor.getString(cursor.getColumnIndex("birthWeight")));
                personalInfoChildObject.setBirthLength(cursor.getString(cursor.getColumnIndex("birthLength")));
                personalInfoChildObject.setBirthCir(cursor.getString(cursor.getColumnIndex("birthCir")));
                personalInfoChildObject.setNoOfSibs(cursor.getString(cursor.getColumnIndex("noOfSibs")));
                personalInfoChildObject.setMothersAlive(cursor.getString(cursor.getColumnIndex("motherAlive")));
                personalInfoChildObject.setMotherName(cursor.getString(cursor.getColumnIndex("motherName")));
                personalInfoChildObject.setMotherCNIC(cursor.getString(cursor.getColumnIndex("motherCNIC")));
                personalInfoChildObject.setFatherName(cursor.getString(cursor.getColumnIndex("fatherName")));
                personalInfoChildObject.setFatherCNIC(cursor.getString(cursor.getColumnIndex("fatherCNIC")));
                personalInfoChildObject.setPrimaryMobile(cursor.getString(cursor.getColumnIndex("primaryMobile")));
                personalInfoChildObject.setSecondaryMobile(cursor.getString(cursor.getColumnIndex("secondaryMobile")));
                personalInfoChildObjectArrayList.add(personalInfoChildObject);
            }
            cursor.close();
        }
        return personalInfoChildObjectArrayList;
    }

//***************************************************************************************************************//
//******************************************** HISTORY CHILD **************************************************//
//***************************************************************************************************************//

    public long insertHistoryChild(ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject) {
        // The existence lookup runs, but nothing happens in either branch, so the result is 0
        // whether or not a row exists.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkIfPatientHistoryChildExist(childVitalsHistoryChildSubObject)) {
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Unlike the other existence checks, this one binds the vital id as a parameter.
     * String.valueOf turns it into text, so the comparison goes through SQLite's usual type
     * handling for the id column.
     */
    private boolean checkIfPatientHistoryChildExist(ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject) {
        boolean isDatuExist;
        String query = "SELECT id FROM patientHistoryChild WHERE id = ?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(childVitalsHistoryChildSubObject.getVital_id())});
        if (cursor.getCount() > 0) {
            cursor.close();
            isDatuExist = true;
        } else {
            cursor.close();
            isDatuExist = false;
        }
        return isDatuExist;
    }

    /**
     * Produces one default-constructed object per patientHistoryChild row, in CID order, without
     * reading any columns.
     */
    public ArrayList<ChildVitalsHistoryChildSubObject> getChildHistory() {
        ArrayList<ChildVitalsHistoryChildSubObject> childVitalsHistoryChildSubObjectArrayList = new ArrayList<ChildVitalsHistoryChildSubObject>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM patientHistoryChild ORDER BY CID ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                ChildVitalsHistoryChildSubObject childVitalsHistoryChildSubObject = new ChildVitalsHistoryChildSubObject();
                childVitalsHistoryChildSubObjectArrayList.add(childVitalsHistoryChildSubObject);
            }
            cursor.close();
        }
        return childVitalsHistoryChildSubObjectArrayList;
    }

//***************************************************************************************************************//
//******************************************** VITALS CHILD **************************************************//
//***************************************************************************************************************//

    public long insertVitalsChild(PatientVitalsMotherObject patientVitalsMotherObject) {
        // checkVitalsChild returns false, so every call goes on to attempt the insert into
        // PatientVitalsChild.
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkVitalsChild(patientVitalsMotherObject)) {
                ContentValues vitalsChild = new ContentValues();

                rowID = database.insert("PatientVitalsChild", null, vitalsChild);
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Returns false unconditionally and queries nothing.
     */
    private boolean checkVitalsChild(PatientVitalsMotherObject patientVitalsMotherObject) {
        boolean isDatuExist = false;
        return isDatuExist;
    }

    /**
     * Skips the write when a user row with this user id already exists; otherwise it stores the
     * profile fields. The result is 0 for a skip or a closed database, the new row id, or -1 on
     * failure.
     */
    public long insertUserData(UserDataObject userDataObject) {
        long rowID = 0;
        if (database != null && database.isOpen()) {
            if (!checkUserData(userDataObject)) {
                ContentValues userData = new ContentValues();
                userData.put("id", userDataObject.getUser_id());
                userData.put("user_fullname", userDataObject.getUser_fullname());
                userData.put("facility_name", userDataObject.getFacility_name());
                userData.put("facility_id", userDataObject.getFacility_id());
                userData.put("username", userDataObject.getUsername());
                // The stored password column holds the output of Utils.hashPassword, not the value
                // passed in. That stored value is what getUserDataList later hands back.
                userData.put("user_password", Utils.hashPassword(userDataObject.getUser_password()));
                userData.put("id", userDataObject.getUser_id());
                rowID = database.insert("UserDataTable", null, userData);
            }
        }
        Log.d("UC record", rowID + " : added successfully");
        return rowID;
    }

    /**
     * Precondition: the database is open, checked by insertUserData. The user id is placed into
     * the query text, and the result is true when any row matches it.
     */
    private boolean checkUserData(UserDataObject userDataObject) {
        boolean isDatuExist;
        String query = "SELECT id FROM UserDataTable WHERE id = " + userDataObject.getUser_id();
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            isDatuExist = true;
        } else {
            cursor.close();
            isDatuExist = false;
        }
        return isDatuExist;
    }

    /**
     * Rows are read in ascending id order, with id and facility_id read as ints and the remaining
     * fields read as strings.
     */
    public ArrayList<UserDataObject> getUserDataList() {
        ArrayList<UserDataObject> userDataObjectArrayList = new ArrayList<UserDataObject>();
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM UserDataTable ORDER BY id ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                UserDataObject userDataObject = new UserDataObject();
                userDataObject.setUser_id(cursor.getInt(cursor.getColumnIndex("id")));
                userDataObject.setUser_fullname(cursor.getString(cursor.getColumnIndex("user_fullname")));
                userDataObject.setFacility_name(cursor.getString(cursor.getColumnIndex("facility_name")));
                userDataObject.setFacility_id(cursor.getInt(cursor.getColumnIndex("facility_id")));
                userDataObject.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                // This is the stored value written by insertUserData after Utils.hashPassword, so
                // comparing it with a freshly typed password requires the same transformation
                // first.
                userDataObject.setUser_password(cursor.getString(cursor.getColumnIndex("user_password")));
                userDataObjectArrayList.add(userDataObject);
            }
            cursor.close();
        }
        return userDataObjectArrayList;
    }

    /**
     * Walks bisp_data in ascending rowid order and only writes each row's col_11 value to the log
     * under the tag Info_1. It returns nothing and changes no state.
     */
    public void getBispInfo() {
        if (database != null && database.isOpen()) {
            String selectString = "SELECT * FROM bisp_data ORDER BY rowid ASC;";
            Cursor cursor = database.rawQuery(selectString, new String[]{});
            while (cursor.moveToNext()) {
                Log.d("Info_1", cursor.getString(cursor.getColumnIndex("col_11")));
            }
            cursor.close();
        }
    }
}
