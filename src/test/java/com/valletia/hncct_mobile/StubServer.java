package com.valletia.hncct_mobile;

import android.os.Looper;

import com.valletia.hncct_mobile.constants.Globals;

import org.robolectric.shadows.ShadowLooper;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts stubs/server.py on a loopback port for one test and points Globals.APIs at it. */
public class StubServer {

    public static final String IMEI = "356938035643809";
    /** A mother registered at facility 17 (see motherUpload). */
    public static final String CNIC = "35202-1234567-8";
    /**
     * What getMRNNo_ gives for facility 17, user 7 and counter 1.
     */
    public static final String MRN = "HNCCT-17-7-1";

    private Process process;

    public StubServer start() throws Exception {
        // Port 0 lets the system choose a free port; the server prints the one it got.
        process = new ProcessBuilder("python3", "stubs/server.py", "--host", "127.0.0.1", "--port", "0")
                .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = reader.readLine();
        if (line == null || !line.startsWith("listening on ")) {
            throw new IllegalStateException("stand-in did not start: " + line);
        }
        // Used as the base URL, so it must end with "/" because "api/" is appended.
        String base = line.substring("listening on ".length()).trim();
        // Keeps reading the output so the server never blocks on a full pipe.
        new Thread(() -> { try { while (reader.readLine() != null) { } } catch (Exception ignored) { } }).start();
        // Static fields, so every later request in this JVM goes here; stop does not restore them.
        Globals.APIs.BASE_URL = base + "api/";
        Globals.APIs.APP_VERSION = base + "version/";
        return this;
    }

    public void stop() {
        if (process != null) {
            process.destroy();
        }
    }

    /** The upload the mother registration form queues (mother_data), for a mother of CNIC. */
    public static JSONObject motherUpload(String mrn, String firstName) throws Exception {
        return new JSONObject().put("facility_id", 17).put("user_id", 7).put("lat", "").put("lng", "")
                .put("mother_reg_table", new JSONObject().put("first_name", firstName).put("last_name", "Bibi")
                        .put("cnic", CNIC).put("mrn", mrn).put("reg_no", "ANC-9").put("primary_contact", "03001234567")
                        .put("relation", "Mother").put("is_benificiary", "false"));
    }

    /** Posts a record to the stand-in as another device of the facility would. */
    public void post(String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Globals.APIs.BASE_URL + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // Anything other than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** Runs the main looper, advancing its clock, until the condition holds (replies arrive from a background thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 20 seconds of real time, since replies come from another thread.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            looper.idleFor(java.time.Duration.ofMillis(100)); // also runs delayed posts
            // Gives the background thread time to deliver.
            Thread.sleep(20);
        }
        // Runs whatever the last reply posted.
        looper.idle();
    }
}
