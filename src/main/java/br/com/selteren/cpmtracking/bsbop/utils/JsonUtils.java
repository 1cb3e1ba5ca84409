/*
 * Holds key names and fixed values used with the server's JSON replies, and builds endpoint URLs
 * from two string resources. The static readers getInt, getLong and getString return 0 or an empty
 * string when a key is absent, empty or holds null. They do this instead of throwing for those
 * cases, but they still throw JSONException when a present value cannot be converted to a number.
 * The two toast helpers are instance methods.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.content.Context;
import android.widget.Toast;

import br.com.selteren.cpmtracking.bsbop.R;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static final String TAG = "_MPS_JS";

    // ----------------------------------------------------
    public static final String URL_NOVA_VERSAO = "urlNovaVersao";
    public static final String STR_NOVA_VERSAO = "strNovaVersao";

    // ----------------------------------------------------
    public static final String STR_STATUS = "status";
    public static final String STR_MENSAGEM = "mensagem";
    public static final String STR_RETORNO = "retorno";

    // ----------------------------------------------------
    public static final String RETORNO_OK = "ok";
    public static final String RETORNO_RECUSADO = "recusado";
    public static final String RETORNO_ERRO = "erro";
    public static final String RETORNO_NOVA_VERSAO = "novaVersao";
    public static final String RETORNO_PENDENTE_SINCRONIZACAO = "pendenteSincronizacao";

    // ----------------------------------------------------
    public static final int STATUS_ERRO = 0;
    public static final int STATUS_SUCESSO = 1;

    // ----------------------------------------------------
    public static String getUrl(Context mContext, String url) {
        // The three parts are joined with no separator, so the two resources must already carry
        // their own slashes.
        return mContext.getString(R.string.urlDominio) + mContext.getString(R.string.pathMobile) + url;
    }

    protected void toast(Context mContext, String msg) {
        toast(mContext, msg, false);
    }

    protected void toast(Context mContext, String msg, boolean isLong) {
        Toast.makeText(mContext, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // -----------------------------------------------------------------------------------------------------------------------------
    // PEGAR ITENS

    public static int getInt(JSONObject jsonObject, String str) throws JSONException {

        // For {"n":"12"} this returns 12, because JSONObject converts numeric strings. For
        // {"n":null} it returns 0, because the check below sees the text "null". For {"n":"abc"}
        // getInt throws JSONException.
        if (jsonObject.has(str) && confereString(jsonObject, str)) {
            return jsonObject.getInt(str);
        } else {
            return 0;
        }
    }

    public static long getLong(JSONObject jsonObject, String str) throws JSONException {

        if (jsonObject.has(str) && confereString(jsonObject, str)) {
            return jsonObject.getLong(str);
        } else {
            return 0;
        }
    }

    public static String getString(JSONObject jsonObject, String str) throws JSONException {

        if (jsonObject.has(str) && confereString(jsonObject, str)) {
            return jsonObject.getString(str);
        } else {
            return "";
        }
    }

    // -----------------------------------------------------------------------------------------------------------------------------
    // CONFERENCIAS

    public static boolean confereString(JSONObject jsonObject, String str) throws JSONException {

        // getString turns any value into text, so numbers and booleans pass. A JSON null becomes
        // the text "null" and is rejected the same way as the string "null" and an empty string.
        if (jsonObject.has(str)
                && !jsonObject.getString(str).equals("null")
                && !jsonObject.getString(str).equals("")
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getInt throws JSONException when the value is not numeric, including JSON null, instead of
     * returning false.
     */
    public static boolean confereInt(JSONObject jsonObject, String str) throws JSONException {

        if (jsonObject.has(str)
                && jsonObject.getInt(str) != 0
        ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean confirmaUm(JSONObject jsonObject, String str) throws JSONException {

        // The result depends only on the text being exactly "1". Both the number 1 and the string
        // "1" pass, but 1.0 becomes "1.0" and fails.
        if (jsonObject.has(str)
                && !jsonObject.getString(str).equals("null")
                && !jsonObject.getString(str).equals("")
                && jsonObject.getString(str).equals("1")
        ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean confirmaDois(JSONObject jsonObject, String str) throws JSONException {

        // This works like confirmaUm but matches the text "2".
        if (jsonObject.has(str)
                && !jsonObject.getString(str).equals("null")
                && !jsonObject.getString(str).equals("")
                && jsonObject.getString(str).equals("2")
        ) {
            return true;
        } else {
            return false;
        }
    }

}
