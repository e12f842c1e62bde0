package com.valletia.hncct_mobile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class LocalDatabaseHelper extends SQLiteOpenHelper {


    private static final String TAG = "LocalDatabaseHelper";
    private static final String ENCODING_SETTING = "PRAGMA encoding ='windows-1256'";
    private Context context;
    /**
     * Directory with a trailing slash; checkDataBase and copyDataBase both append hncct.db to it,
     * so changing it moves the check and the copy together.
     */
    String databasePath="";
    LocalDatabaseHelper(Context context) {
        // The name and version come from DatabaseConfig; raising DATABASE_VERSION above the
        // installed one makes the framework call onUpgrade.
        super(context, DatabaseConfig.LOCAL_DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
        databasePath= Environment.getExternalStorageDirectory() + "/com.PITB.hn_cct/databases/";
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "onCreate()");
        // IF NOT EXISTS lets these statements run again without failing when a table is already
        // there. Every column except the key has no declared type, so SQLite keeps each value in
        // the storage class it was given. CID INTEGER PRIMARY KEY aliases the rowid, so an insert
        // without CID gets the next id.
        db.execSQL("CREATE TABLE IF NOT EXISTS cnic (CID INTEGER PRIMARY KEY,  CNIC_NO  ,  id    );");
        db.execSQL("CREATE TABLE IF NOT EXISTS DemoInfoMother (CID INTEGER PRIMARY KEY,  cnicNo  ,  regNo  ,  mrNo  ,  motherName  ,  dob  ,  age  ,  unionCouncil  ,  address  ,  height  ,  bloodGroup  ,  referredBy  ,  approximate  ,  notKnown  ,  id    );");
        db.execSQL("CREATE TABLE IF NOT EXISTS DemoInfoChild (CID INTEGER PRIMARY KEY,  sex  ,  regNo  ,  mrNo  ,  dob  ,  age  ,  unionCouncil  ,  address  ,  referredBy  ,  approximate  ,  notKnown  ,  motherName  ,  id    );");
        db.execSQL("CREATE TABLE IF NOT EXISTS personalInfoMother (CID INTEGER PRIMARY KEY,  gravida  ,  para  ,  abortion  ,  husbandName  ,  husbandCNIC  ,  primaryNo  ,  secondaryNo  ,  id    );");
        db.execSQL("CREATE TABLE IF NOT EXISTS personalInfoChild (CID INTEGER PRIMARY KEY,  birthWeight  ,  birthLength  ,  birthCir  ,  noOfSibs  ,  motherAlive  ,  motherName  ,  motherCNIC  ,  fatherName  ,  fatherCNIC  ,  primaryMobile  ,  secondaryMobile  ,  id    );");
        db.execSQL("CREATE TABLE IF NOT EXISTS patientHistoryMother (CID INTEGER PRIMARY KEY,  pastObstetricHistory  ,  medicalHistorySurgery  ,  lmp  ,  trimester  ,  id    );");
        db.execSQL("CREATE TABLE IF NOT EXISTS patientHistoryChild (CID INTEGER PRIMARY KEY,  placeOfBirth  ,  breastFedWithinOneHour  ,  exclusiveBreastFeed  ,  complementaryBreastFeed  ,  complicationAsNewBorn  ,  illnessHistory  ,  id    );");
        db.execSQL("CREATE TABLE IF NOT EXISTS UserDataTable (CID INTEGER PRIMARY KEY,  username  ,  user_fullname  ,  facility_id  ,  facility_name  ,  user_password  ,  id    );");
        // Here the key column is named rowid itself, making it the explicit alias of SQLite's
        // built-in row id.
        db.execSQL("CREATE TABLE IF NOT EXISTS bisp_data (rowid INTEGER PRIMARY KEY,  col_2  ,  col_4  ,  col_5  ,  col_1  ,  col_6  ,  col_7  ,  col_8  ,  col_9  ,  col_10  ,  col_11  ,  col_3  ,  id    );");


        // After the schema exists, the asset copy is made only when hncct.db is missing from
        // databasePath, so an existing external file is never overwritten from here.
        boolean dbexist = checkDataBase();
        if (dbexist) {
            getReadableDatabase().close();
        } else
        {
            try {
                // An IOException from the copy is caught below, so onCreate still completes and
                // the tables above stay in place even if no external copy was written.
                copyDataBase(context);
            } catch (IOException e) {

                String error = e.getMessage();

            }
        }
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade()");
        // The check passes for every framework call, since SQLiteOpenHelper sends version
        // decreases to onDowngrade instead. Nothing in this method recreates the tables after
        // dropping them.
        if (newVersion > oldVersion) {
            Log.d(LocalDatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS " + "cnic");
            db.execSQL("DROP TABLE IF EXISTS " + "DemoInfoMother");
            db.execSQL("DROP TABLE IF EXISTS " + "DemoInfoChild");
            db.execSQL("DROP TABLE IF EXISTS " + "personalInfoMother");
            db.execSQL("DROP TABLE IF EXISTS " + "personalInfoChild");
            db.execSQL("DROP TABLE IF EXISTS " + "patientHistoryMother");
            db.execSQL("DROP TABLE IF EXISTS " + "patientHistoryChild");
            // PatientVitalsChild is dropped too, although onCreate here does not create it; IF
            // EXISTS keeps that statement harmless when the table is absent.
            db.execSQL("DROP TABLE IF EXISTS " + "PatientVitalsChild");
            db.execSQL("DROP TABLE IF EXISTS " + "UserDataTable");
            db.execSQL("DROP TABLE IF EXISTS " + "bisp_data");
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (!db.isReadOnly()) {
            db.execSQL(ENCODING_SETTING);
        }
    }

    /**
     * Reports only whether a file named hncct.db exists under databasePath; its size and content
     * are not checked, so a partial file from an earlier failed copy also counts as present.
     */
    private boolean checkDataBase() {
        File databaseFile = new File(databasePath+"hncct.db");
        if(databaseFile.exists()) {
            return true;
        }
        else
            return false;

    }


    /**
     * Streams the hncct.db asset into databasePath, creating the directory tree and the target
     * file if needed; FileOutputStream truncates any existing file before writing.
     */
    private void copyDataBase(Context myContext) throws IOException {

        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open("hncct.db");

        String outFileName = databasePath+"hncct.db";

        //Open the empty db as the output stream
        File dir = new File(databasePath);
        if (!dir.exists()) {
            // mkdirs builds every missing parent, and its result is only logged; a failure
            // surfaces later when FileOutputStream cannot open the file and throws.
            boolean success = dir.mkdirs();
            Log.v("","Directory Created ="+success);
        }
        File file = new File(outFileName);
        if (!file.exists()){
            boolean success = file.createNewFile();
            Log.v("","File created ="+success);
        }
        OutputStream myOutput = new FileOutputStream(file);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream; a 2500-byte asset is written as chunks of 1024, 1024
        // and 452 bytes before the loop ends.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

}
