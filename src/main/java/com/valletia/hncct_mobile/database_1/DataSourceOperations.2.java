package com.valletia.hncct_mobile.database_1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.VisitInfoObject;

import java.util.ArrayList;

/**
 * Every query here runs while holding Globals.lock, so reads through this class are serialized
 * against any other code that locks the same object.
 */
public class DataSourceOperations {

    private SQLiteDatabase sqLiteDataBase;

    /*search visit records by whichever of the given values are not empty*/

    public ArrayList<VisitInfoObject> getVisitorInfoRecord(String cnic, String mrn, String regNo, String name, String contactNo) {
        // The cursor stays null when every argument is empty. In that case no query runs and an
        // empty list is returned. Each argument is dereferenced with length(), so a null argument
        // throws instead of being treated as empty.
        Cursor cursor = null;
        ArrayList<VisitInfoObject> visitInfoObjectArrayList = new ArrayList<>();
        synchronized (Globals.lock) {
            // The branches are tested from the most fields to the fewest, and only the first true
            // condition runs. A wider combination must stay above its subsets, or a search with
            // more fields filled would match on fewer of them.
            if (cnic.length() > 0 && mrn.length() > 0 && regNo.length() > 0 && name.length() > 0 && contactNo.length() > 0) {
                // The values are bound as parameters rather than concatenated into the SQL.
                // Wrapping them in % makes each a substring match: cnic "123" matches a stored
                // "45123678". A % or _ typed by the user still acts as a LIKE wildcard.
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
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND reg_no LIKE ? AND name LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + regNo + "%", "%" + name + "%", "%" + contactNo + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0 && regNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND reg_no LIKE ?",
                        new String[]{cnic + "%", "%" + mrn + "%", "%" + regNo + "%"});
            } else if (cnic.length() > 0 && mrn.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND name LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", "%" + name});
            } else if (cnic.length() > 0 && mrn.length() > 0 && contactNo.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE cnic LIKE ? AND mrn_no LIKE ? AND contact_no LIKE ?",
                        new String[]{"%" + cnic + "%", "%" + mrn + "%", contactNo});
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
            } else if (mrn.length() > 0 && regNo.length() > 0 && name.length() > 0) {
                cursor = sqLiteDataBase.rawQuery(
                        "SELECT * FROM visit_info_table WHERE mrn_no LIKE ? AND reg_no LIKE ? AND name LIKE ?",
                        new String[]{"%" + mrn + "%", "%" + regNo + "%", "%" + name + "%"});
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
                        new String[]{"%" + cnic, contactNo});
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
                        new String[]{"%" + mrn + "%", contactNo});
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

            // This guard covers the case where no branch ran. Without it, moveToNext would throw
            // on a null cursor.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    VisitInfoObject visitInfoObject = new VisitInfoObject();
                    // getColumnIndex returns -1 for a column the table lacks, and getString(-1)
                    // then throws. So every name read here must exist in visit_info_table. This
                    // loop does not read lmp or date_created.
                    visitInfoObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    visitInfoObject.setMotherName(cursor.getString(cursor.getColumnIndex("mother_name")));
                    visitInfoObject.setChildName(cursor.getString(cursor.getColumnIndex("child_name")));
                    visitInfoObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                    visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                    visitInfoObject.setFather_name(cursor.getString(cursor.getColumnIndex("father_name")));
                    visitInfoObject.setFather_cnic(cursor.getString(cursor.getColumnIndex("father_cnic")));
                    visitInfoObject.setMrn_no(cursor.getString(cursor.getColumnIndex("mrn_no")));
                    visitInfoObject.setReg_no(cursor.getString(cursor.getColumnIndex("reg_no")));
                    visitInfoObject.setName(cursor.getString(cursor.getColumnIndex("name")));
                    visitInfoObject.setContact_no(cursor.getString(cursor.getColumnIndex("contact_no")));
                    visitInfoObjectArrayList.add(visitInfoObject);
                }
            }
            // The cursor is closed before the list is returned, so callers receive plain objects
            // that do not depend on the cursor. If an exception is thrown inside the loop, this
            // line is skipped and the cursor is left open.
            if (cursor != null)
                cursor.close();

            return visitInfoObjectArrayList;
        }
    }

    /*the last matching record for the given mrn number*/
    public VisitInfoObject getVisitorInfoRecords(String cnic) {
        // One object is reused across all rows, so each row overwrites the previous one and the
        // last row returned wins. With no match, the caller still receives a new VisitInfoObject
        // holding only its default field values, never null.
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        synchronized (Globals.lock) {
            // DISTINCT compares whole rows. It drops only fully identical rows and does not reduce
            // matches to one per mrn_no.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT DISTINCT * FROM visit_info_table WHERE mrn_no LIKE ?", new String[]{cnic});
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
            // Unlike the search method, there is no null check here, because rawQuery has already
            // returned a cursor on this path.
            cursor.close();
            return visitInfoObject;
        }
    }

    /**
     * The date is wrapped in %, so it matches any date_created containing that text. Passing only
     * the day part, for example, selects every row from that day whatever the time portion is. An
     * empty string matches every row.
     */
    public ArrayList<VisitInfoObject> getTodayPatientRecord(String date) {

        ArrayList<VisitInfoObject> todayPatientList = new ArrayList<>();
        synchronized (Globals.lock) {

            // The rows are sorted by the stored text of date_created, descending. This gives
            // newest first only if dates are stored in a format whose text order matches time
            // order.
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
                // date_created is read only in this method, so only these objects carry it.
                // Objects from the other lookups leave it at its default.
                visitInfoObject.setDate_created(cursor.getString(cursor.getColumnIndex("date_created")));

                todayPatientList.add(visitInfoObject);
            }
            cursor.close();
            return todayPatientList;

        }
    }

    public VisitInfoObject getVisitorInfoRecords(String cnic, String relation) {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT DISTINCT * FROM visit_info_table WHERE mrn_no LIKE ?", new String[]{cnic});
            while (cursor.moveToNext()) {


                visitInfoObject.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                visitInfoObject.setMotherName(cursor.getString(cursor.getColumnIndex("mother_name")));
                visitInfoObject.setChildName(cursor.getString(cursor.getColumnIndex("child_name")));
                visitInfoObject.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                visitInfoObject.setDob(cursor.getString(cursor.getColumnIndex("dob")));
                // id is read with getInt, so a NULL or non-numeric id comes back as 0 rather than
                // throwing.
                visitInfoObject.setId(cursor.getInt(cursor.getColumnIndex("id")));

                visitInfoObject.setLmp(cursor.getString(cursor.getColumnIndex("lmp")));
                // dob is set twice from the same column, and the second read stores the same value
                // again.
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

    public VisitInfoObject getVisitorInfoRecords(String cnic, String relation, String childName) {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        synchronized (Globals.lock) {
            // When several rows match all three values, the loop keeps only the last one. This
            // makes the result depend on the row order SQLite returns, since the query has no
            // ORDER BY.
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT DISTINCT * FROM visit_info_table WHERE mrn_no LIKE ? AND relation  LIKE ? AND child_name  LIKE ?", new String[]{cnic, relation, childName});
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

    /**
     * This lookup matches the cnic column, not mrn_no. Both cnic and relation must match in full
     * because no % is added.
     */
    public VisitInfoObject getVisitorInfoRecordsMother(String cnic, String relation) {
        VisitInfoObject visitInfoObject = new VisitInfoObject();
        synchronized (Globals.lock) {
            Cursor cursor = sqLiteDataBase.rawQuery("SELECT DISTINCT * FROM visit_info_table WHERE cnic LIKE ? AND relation  LIKE ?", new String[]{cnic, relation});
            // As in the other single-object lookups, later rows overwrite earlier ones. An empty
            // result yields a fresh VisitInfoObject, and mother_mrn and id are not filled here.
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
}
