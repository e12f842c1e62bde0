package com.valletia.hncct_mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.valletia.hncct_mobile.constants.Globals;
import com.valletia.hncct_mobile.model_entities.MainUserDataIObject;
import com.valletia.hncct_mobile.model_entities.UserDataObject;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Static helpers. Everything that has to outlive the process is kept in the app's
 * SharedPreferences file (Globals.PrefConstants.APP_PREFS).
 */
public class Utils {

    private static final String KEY_FACILITY_STATUS = "key_facility_status";
    private static final String KEY_MASTER_DATA_STATUS = "key_master_data_status";
    private static final String KEY_FACILITY_ID = "key_facility_id";
    private static final String KEY_FACILITY_NAME = "key_facility_name";
    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_INFO = "key_info";
    private static final String KEY_UNSENT_RECORD_ID = "key_unsent_record_id";
    private static final String KEY_MAX_MRN = "key_max_mrn";
    private static final String KEY_PERMISSION_PREFIX = "key_permission_";
    /**
     * Marks a value as already hashed; hashPassword and isPasswordValid use it to tell hashed rows
     * from plain ones.
     */
    private static final String PASSWORD_HASH_PREFIX = "pbkdf2:";
    /**
     * Only salt and hash are stored, not the count, so changing this makes every stored hash stop
     * matching.
     */
    private static final int PASSWORD_HASH_ITERATIONS = 10000;

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Globals.PrefConstants.APP_PREFS, Context.MODE_PRIVATE);
    }

    public static void initImageLoader(Context context) {
        // Must run before ImageLoader is used. The disk cache is 50 × 1024 × 1024 = 52,428,800
        // bytes; LIFO loads the newest requests first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * The saved language code, "en" until one is chosen.
     */
    public static String getLanguage(Context context) {
        return getPreferences(context).getString(Globals.KEY_PREF_LANGUAGE, Globals.Locale.enLocale);
    }

    /**
     * Saves the language code and applies its locale to the resources of the given context and of
     * the application, so screens created afterwards use it.
     */
    public static void changeLanguage(String lang, Context context) {
        getPreferences(context).edit().putString(Globals.KEY_PREF_LANGUAGE, lang).apply();
        // Locale.setDefault also changes default-locale formatting across the process, which is
        // why the date helpers pin Locale.ENGLISH.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        // The activity and the application hold separate Resources, so both are updated.
        updateLocale(context.getApplicationContext().getResources(), locale);
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Keeps the reply of the device users request, read back by getUserData, with each user's
     * password replaced by its hash (hashPassword).
     */
    public static void saveUserData(String userData, Context context) {
        MainUserDataIObject reply = new Gson().fromJson(userData, MainUserDataIObject.class);
        // A reply that parses to null or has no user list is stored exactly as received.
        if (reply != null && reply.getUser_data() != null) {
            for (UserDataObject user : reply.getUser_data()) {
                // hashPassword leaves hashed values alone, so saving the same reply twice does not
                // hash twice.
                user.setUser_password(hashPassword(user.getUser_password()));
            }
            // Re-serialised by Gson, so only fields known to MainUserDataIObject are kept.
            userData = new Gson().toJson(reply);
        }
        getPreferences(context).edit().putString(Globals.KEY_PREF_USER, userData).apply();
    }

    /**
     * A password as the device stores it: "pbkdf2:" + salt + ":" + hash (Base64), PBKDF2 with a
     * random salt. null, and a value already in this form, are returned as they are.
     */
    public static String hashPassword(String password) {
        if (password == null || password.startsWith(PASSWORD_HASH_PREFIX)) {
            return password;
        }
        // 16 salt bytes give 24 Base64 characters and the 32-byte hash gives 44, so a stored value
        // is 7 + 24 + 1 + 44 = 76 characters.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return PASSWORD_HASH_PREFIX + Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
                + Base64.encodeToString(pbkdf2(password, salt), Base64.NO_WRAP);
    }

    /**
     * True once a decimal field holds a number; empty text, or a lone "." typed first (as in
     * ".5"), does not parse yet.
     */
    public static boolean hasNumber(EditText field) {
        return field.getText().length() > 0 && !field.getText().toString().equals(".");
    }

    /**
     * True when the typed password is the one stored by hashPassword (exactly, case included). A
     * row stored in plain text by an earlier version is compared as it is.
     */
    public static boolean isPasswordValid(String password, String stored) {
        if (stored == null || !stored.startsWith(PASSWORD_HASH_PREFIX)) {
            // Plain rows compare as text; a null stored value gives false, and password must not
            // be null.
            return password.equals(stored);
        }
        // The Base64 alphabet has no ':', so the split always gives salt and hash.
        String[] parts = stored.substring(PASSWORD_HASH_PREFIX.length()).split(":");
        // Unlike Arrays.equals, its running time does not depend on where the first differing byte
        // is.
        return MessageDigest.isEqual(pbkdf2(password, Base64.decode(parts[0], Base64.NO_WRAP)),
                Base64.decode(parts[1], Base64.NO_WRAP));
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            // 10000 rounds, 256 bits, so 32 bytes. Changing the algorithm or length also breaks
            // existing hashes.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, PASSWORD_HASH_ITERATIONS, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            // Unchecked so callers need not handle it; it is thrown only when the provider lacks
            // this algorithm.
            throw new IllegalStateException(e);
        }
    }

    public static String getUserData(Context context) {
        // "" when nothing has been saved yet.
        return getPreferences(context).getString(Globals.KEY_PREF_USER, "");
    }

    /**
     * Marks that the facility of this device has been received.
     */
    public static void changeFacilityStatus(boolean status, Context context) {
        getPreferences(context).edit().putBoolean(KEY_FACILITY_STATUS, status).apply();
    }

    public static void setFacilityData(MainUserDataIObject mainUserDataIObject, Context context) {
        getPreferences(context).edit()
                .putInt(KEY_FACILITY_ID, mainUserDataIObject.getFacility_id())
                .putString(KEY_FACILITY_NAME, mainUserDataIObject.getFacility_name())
                .apply();
    }

    public static int getFacilityId(Context context) {
        // 0 until setFacilityData runs, which makes MRNs read "HNCCT-0-…".
        return getPreferences(context).getInt(KEY_FACILITY_ID, 0);
    }

    /**
     * True once the facility master data has been downloaded (set by changeMasterDataStatus).
     */
    public static boolean isMasterDataSynced(Context context) {
        return getPreferences(context).getBoolean(KEY_MASTER_DATA_STATUS, false);
    }

    public static void changeMasterDataStatus(boolean status, Context context) {
        getPreferences(context).edit().putBoolean(KEY_MASTER_DATA_STATUS, status).apply();
    }

    /**
     * Compares dotted version names part by part as numbers: negative when the first is older,
     * 0 when equal, positive when newer. "2.1" equals "2.1.0".
     */
    public static int versionCompare(String version1, String version2) {
        // Every part must be an integer; text such as "1.2-beta" throws NumberFormatException.
        // "1.10" vs "1.9" compares 10 with 9 and gives 1.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
            if (part1 != part2) {
                // The result is only ever -1, 0 or 1.
                return Integer.signum(part1 - part2);
            }
        }
        return 0;
    }

    /**
     * The id of the user who logged in last.
     */
    public static void saveUserId(int userId, Context context) {
        getPreferences(context).edit().putInt(KEY_USER_ID, userId).apply();
    }

    public static int getUserId(Context context) {
        return getPreferences(context).getInt(KEY_USER_ID, 0);
    }

    /**
     * Keeps the last CNIC search reply.
     */
    public static void saveInfo(String info, Context context) {
        getPreferences(context).edit().putString(KEY_INFO, info).apply();
    }

    /**
     * Id to give the next row of the unsent-records queue; callers store id + 1 after a
     * successful insert.
     */
    public static int getUnSentRecordId(Context context) {
        // 1 when nothing has been stored yet.
        return getPreferences(context).getInt(KEY_UNSENT_RECORD_ID, 1);
    }

    public static void saveUnSentRecordId(int id, Context context) {
        getPreferences(context).edit().putInt(KEY_UNSENT_RECORD_ID, id).apply();
    }

    /**
     * The last MRN minted on this device, "HNCCT-facilityId-userId-N" where N is the counter
     * stored by setMaxMRN (0 before the first one). Users are registered per device (they are
     * fetched by IMEI), so facility and user id plus the device counter keep MRNs from different
     * devices apart.
     */
    public static String getMRNNo_(Context context) {
        // Facility 17, user 7 and counter "1" give "HNCCT-17-7-1". The counter is text and is used
        // exactly as stored.
        return "HNCCT-" + getFacilityId(context) + "-" + getUserId(context) + "-"
                + getPreferences(context).getString(KEY_MAX_MRN, "0");
    }

    public static void setMaxMRN(String maxMrn, Context context) {
        getPreferences(context).edit().putString(KEY_MAX_MRN, maxMrn).apply();
    }

    public static String getDate(long milliSeconds, String dateFormat) {
        // Locale.ENGLISH keeps digits and month names fixed whatever language changeLanguage set.
        // The device's default time zone applies.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Parses the text with the pattern; null when it does not parse.
     */
    public static Date getDateFromString(String date, String dateFormat) {
        try {
            // A new formatter each call, because SimpleDateFormat is not thread-safe. It is
            // lenient, so "32-01-2024" rolls into February instead of failing.
            return new SimpleDateFormat(dateFormat, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats the date with the pattern; defaultValue when there is no date.
     */
    public static String getDateStringFromDate(Date date, String dateFormat, String defaultValue) {
        if (date == null) {
            return defaultValue;
        }
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(date);
    }

    /**
     * Turns a year-first date as the server sends it ("yyyy-MM-dd", time part ignored) into the
     * day-first Globals.DOB_FORMAT_5 the device uses. Day-first text is returned as it is.
     */
    public static String dateStr(String date) {
        // "2024-03-05 10:30:00" splits into 2024, 03, 05 and the time, and gives "05-03-2024".
        // "05-03-2024" starts with two digits and is left as it is.
        String[] parts = date.trim().split("[- ]");
        if (parts.length >= 3 && parts[0].length() == 4) {
            return parts[2] + "-" + parts[1] + "-" + parts[0];
        }
        return date;
    }

    /**
     * Today as Globals.DOB_FORMAT_5 ("dd-MM-yyyy").
     */
    public static String currentDateCalculation() {
        return getDate(Calendar.getInstance().getTimeInMillis(), Globals.DOB_FORMAT_5);
    }

    /**
     * Today as day-month-year without zero padding, e.g. "5-3-2024", the shape of dates typed
     * day first; it parses with Globals.DOB_FORMAT_5 as well.
     */
    public static String currentDateCalculation_1() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence + 1.
        return calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);
    }

    public static Bitmap getImageFromGallery(Context context, Uri uri) throws IOException {
        return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    }

    /**
     * Scales the picture so its longer side is maxSize pixels, keeping its proportions.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        // 4000×3000 with maxSize 1000 gives ratio 1.33 and 1000×750. Squares take the else branch.
        // Smaller pictures are enlarged.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            // The cast drops the fraction, so a side can be one pixel short.
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static String convertImageToBase64(Context context, Bitmap bitmap) {
        return UIHelper.getInstance().encodeTobase64(bitmap);
    }

    /**
     * BMI in kg/m², with the height in centimetres and the weight in kilograms.
     */
    public static double calculateBMI(double height, double weight) {
        double heightInMeters = height / 100;
        // 160 cm and 64 kg give 64 / 1.6² = 25.0. A height of 0 gives Infinity.
        return weight / (heightInMeters * heightInMeters);
    }

    /**
     * Shows a collapsible section of a form.
     */
    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides a collapsible section of a form.
     */
    public static void collapse(View view) {
        // GONE also gives up the section's space in the layout, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    /**
     * True until firstTimeAskingPermission(context, permission, false) has been called.
     */
    public static boolean isFirstTimeAskingPermission(Context context, String permission) {
        // One flag per permission name.
        return getPreferences(context).getBoolean(KEY_PERMISSION_PREFIX + permission, true);
    }

    public static void firstTimeAskingPermission(Context context, String permission, boolean isFirstTime) {
        getPreferences(context).edit().putBoolean(KEY_PERMISSION_PREFIX + permission, isFirstTime).apply();
    }
}
