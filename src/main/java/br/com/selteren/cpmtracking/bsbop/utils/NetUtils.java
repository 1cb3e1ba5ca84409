/*
 * Sends a form-encoded POST request and returns the response body as one string. The parameters
 * are logged as JSON but sent as UTF-8 URL-encoded key=value pairs. A reply other than 200 yields
 * an empty string, and any exception yields the text erroConexao, so callers must tell these apart
 * from real bodies. The call blocks, and Android forbids network access on the main thread, so it
 * must run on a worker thread.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetUtils {

    private static final String TAG = "_MPS_NET";

    public static String performPostCall(String requestURL, HashMap<String, String> postDataParams) {

        URL url;
        String response = "";

        try {

            url = new URL(requestURL);

            JSONObject jsonObject = new JSONObject(postDataParams);

            // The last path segment is used only as a label in the log lines. For example, a URL
            // ending in /mobile/login is logged as login.
            String[] methods = requestURL.split("/"); //NON-NLS
            String method = methods[methods.length - 1];

            Log.d(TAG, "URL: " + requestURL);
            Log.d(TAG, "Saida: (" + method + ") " + jsonObject);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The connect and read timeouts are each 15 seconds, and exceeding either one lands in
            // the catch below.
            conn.setReadTimeout(15000); // milliseconds
            conn.setConnectTimeout(15000); // milliseconds
            conn.setRequestMethod("POST"); //NON-NLS
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8")); //NON-NLS

            // The body is the form-encoded string, not the JSON that was logged above.
            writer.write(getPostDataString(postDataParams));
            writer.flush();
            writer.close();

            os.close();

            int responseCode = conn.getResponseCode();

            // The body is read only for code 200. Any other status, including other 2xx codes,
            // leaves response as "".
            if (responseCode == HttpURLConnection.HTTP_OK) {

                String line;

                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                while ((line = br.readLine()) != null) {
                    // readLine drops line terminators, so a body with several lines comes back
                    // joined with no newlines.
                    response += line;
                }
                br.close();

            }
            conn.disconnect();

            Log.d(TAG, "Retorno: (" + method + ") " + response);

        } catch (Exception e) {
            e.printStackTrace();
            // A bad URL, a failed connection or a timeout all end here and return the same text.
            response = "erroConexao"; //NON-NLS
        }

        return response;
    }

    /**
     * Pairs follow HashMap iteration order, not insertion order. A null value is sent as an empty
     * value. For example, {a=null, b="x y"} gives a=&b=x+y, in some order, because URLEncoder
     * turns spaces into +.
     */
    private static String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8")); //NON-NLS
            result.append("=");
            if (entry.getValue() == null) {
                result.append(URLEncoder.encode("", "UTF-8")); //NON-NLS
            } else {
                result.append(URLEncoder.encode(entry.getValue(), "UTF-8")); //NON-NLS
            }

        }

        return result.toString();
    }

}
