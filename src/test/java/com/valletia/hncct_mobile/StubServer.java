package com.valletia.hncct_mobile;

import android.os.Looper;

import com.valletia.hncct_mobile.constants.Globals;

import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Starts stubs/server.py on a loopback port for one test and points Globals.APIs at it. */
public class StubServer {

    public static final String IMEI = "356938035643809";

    private Process process;
    public String base;

    public StubServer start() throws Exception {
        process = new ProcessBuilder("python3", "stubs/server.py", "--host", "127.0.0.1", "--port", "0")
                .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = reader.readLine();
        if (line == null || !line.startsWith("listening on ")) {
            throw new IllegalStateException("stand-in did not start: " + line);
        }
        base = line.substring("listening on ".length()).trim();
        new Thread(() -> { try { while (reader.readLine() != null) { } } catch (Exception ignored) { } }).start();
        Globals.APIs.BASE_URL = base + "api/";
        Globals.APIs.APP_VERSION = base + "version/";
        return this;
    }

    public void stop() {
        if (process != null) {
            process.destroy();
        }
    }

    /** Runs the main looper, advancing its clock, until the condition holds (replies arrive from a background thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            looper.idleFor(java.time.Duration.ofMillis(100)); // also runs delayed posts
            Thread.sleep(20);
        }
        looper.idle();
    }
}
