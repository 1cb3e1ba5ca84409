/*
 * Downloads the list of occurrence types for a phone and replaces the local copy. run posts idCel
 * to buscaOcorrencias.php. If the reply has "ocorrencias", it hands the array to
 * registrarNovasOcorrencias, then reports "ok". Only a JSON parsing failure reports "erro".
 */
package br.com.selteren.cpmtracking.bsbop.api;

import android.content.Context;
import android.os.Bundle;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.Ocorrencia;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.OcorrenciaModel;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaOcorrencia extends JsonUtils {

    private final Context mContext;
    private final OnApiListener mListener;

    private JSONObject mJson;
    private final int mIdCel;

    public BuscaOcorrencia(int idCel, Context context, OnApiListener listener){
        this.mIdCel = idCel;
        this.mContext = context;
        this.mListener = listener;
    }

    public void run(){
        try {

            mListener.onLoading();

            mJson = new JSONObject(NetUtils.performPostCall(getUrl(), setHashMap()));

            // A reply without "ocorrencias" leaves the local table untouched but still reports
            // "ok".
            if (confereString(mJson, "ocorrencias")) {

                JSONArray arrayOcorrencia = mJson.getJSONArray("ocorrencias");

                BuscaOcorrencia.registrarNovasOcorrencias(mContext, arrayOcorrencia);
            }

            informarSucesso();

        }catch (JSONException e) {
            e.printStackTrace();
            informarErro();
        }
    }

    /**
     * Static so BuscaSolicitacao can reuse it with the array from its own reply. It deletes all
     * stored occurrences and then inserts each entry. An empty array therefore clears the table,
     * and an exception partway leaves only the entries inserted so far, with no error reported.
     */
    public static void registrarNovasOcorrencias(Context context, JSONArray arrayOcorrencia){
        try {
            OcorrenciaModel.deletarTodos(context);

            for (int i = 0; i < arrayOcorrencia.length(); i++) {
                JSONObject jsonObject = arrayOcorrencia.getJSONObject(i);
                Ocorrencia ocorrencia = new Ocorrencia();
                ocorrencia.set_id(getInt(jsonObject, "idOcorrencia"));
                ocorrencia.setOcorrencia(getString(jsonObject, "ocorrencia"));
                ocorrencia.setTipo(getInt(jsonObject, "tipo"));
                OcorrenciaModel.inserir(context, ocorrencia);
            }
        } catch (Exception e){
        }
    }

    /**
     * Built from two string resources plus the script name, unlike the other calls that use the
     * inherited getUrl(context, name).
     */
    private String getUrl(){
        return mContext.getString(R.string.urlDominio)
                + mContext.getString(R.string.pathMobile)
                + "buscaOcorrencias.php";
    }

    /**
     * The only form field is idCel.
     */
    private HashMap<String, String> setHashMap(){

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("idCel", String.valueOf(mIdCel));

        return mHashMap;
    }

    private void informarErro() {
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "erro");
        mListener.onFinish(bundle);
    }

    private void informarSucesso () {
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "ok");
        mListener.onFinish(bundle);
    }

}
