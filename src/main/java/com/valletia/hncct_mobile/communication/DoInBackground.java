package com.valletia.hncct_mobile.communication;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one GET, or one POST with a JSON body, on a background thread and hands the reply body
 * back to the listener on the main thread, together with the request code it was started with.
 * The reply is "" when the call fails (no connection, timeout, no body).
 */
public class DoInBackground {

    public enum MethodType {
        GET, POST
    }

    /**
     * Implemented by the screens that start requests. Called on the main thread.
     */
    public interface OnPostExecutionListener {
        void onPostExecution(String response, int requestCode);
    }

    /**
     * 30000 ms (30 seconds) applies to the connect and again to the read, so a call may take over
     * a minute before "" comes back.
     */
    private static final int TIMEOUT = 30000;

    private Context mContext;
    private int mRequestCode;
    private String mUrl;
    private MethodType mMethodType;
    private JSONObject mBody;
    private String mMessage;
    private boolean mCancelable;
    private OnPostExecutionListener mListener;
    private boolean mShowLoader;
    private ProgressDialog mProgressDialog;

    public DoInBackground(Context context, int requestCode, String url, MethodType methodType, JSONObject body,
                          String message, boolean cancelable, OnPostExecutionListener listener, boolean showLoader) {
        this.mContext = context;
        this.mRequestCode = requestCode;
        this.mUrl = url;
        this.mMethodType = methodType;
        this.mBody = body;
        this.mMessage = message;
        this.mCancelable = cancelable;
        this.mListener = listener;
        this.mShowLoader = showLoader;
    }

    public void execute() {
        if (mShowLoader) {
            // A ProgressDialog needs an activity context; with an application context show fails.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(mMessage);
            mProgressDialog.setCancelable(mCancelable);
            mProgressDialog.show();
        }
        // Bound to the main looper, so the listener always runs on the main thread, whatever
        // thread called execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Every call gets its own thread and calls are not queued, so replies can come back in any
        // order; only the request code tells them apart.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response = callService();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isShowing is checked because a cancelable loader may already have been
                        // dismissed by the user.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        mListener.onPostExecution(response, mRequestCode);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the background thread. Error replies (4xx/5xx) are returned as they come, so the
     * screens can show an error page; a transport error gives "".
     */
    private String callService() {
        HttpURLConnection connection = null;
        try {
            // search queries carry free text, so spaces are encoded here
            connection = (HttpURLConnection) new URL(mUrl.replace(" ", "%20")).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestProperty("Accept", "application/json");
            if (mMethodType == MethodType.POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                // A null body sends an empty POST body.
                byte[] body = (mBody != null ? mBody.toString() : "").getBytes("UTF-8");
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(body);
                outputStream.close();
            } else {
                connection.setRequestMethod("GET");
            }
            // getResponseCode sends the request and waits for the reply; getInputStream throws for
            // 4xx/5xx, so the error stream is read instead. It is null when the error has no body.
            InputStream inputStream = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            if (inputStream == null) {
                return "";
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line break becomes '\n'; the trim below removes the last one.
                builder.append(line).append('\n');
            }
            reader.close();
            return builder.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
