/*
 * Refreshes the local list of couriers, including their passwords and fixed working hours, for
 * this phone. run posts numCel, idCel and idPonto to buscaSenhas.php. When "dadosEntregador" is
 * present, it deletes every stored courier and inserts each one received. The listener gets
 * onLoading first and then a Bundle whose "retorno" is "ok", or "erro" on a JSON parsing failure.
 */
package br.com.selteren.cpmtracking.bsbop.api;

import android.content.Context;
import android.os.Bundle;

import br.com.selteren.cpmtracking.bsbop.model.entregador.Entregador;
import br.com.selteren.cpmtracking.bsbop.model.entregador.EntregadorModel;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaSenhas extends JsonUtils {

    private final Context mContext;
    private final OnApiListener mListener;

    private final String mNumCel;
    private final int mIdCel;
    private final int mIdPonto;

    public BuscaSenhas(int idCel, String numCel, int idPonto, Context context, OnApiListener listener){
        this.mNumCel = numCel;
        this.mIdCel = idCel;
        this.mIdPonto = idPonto;
        this.mContext = context;
        this.mListener = listener;
    }

    public void run(){
        try {

            mListener.onLoading();

            JSONObject mJson = new JSONObject(NetUtils.performPostCall(getUrl(mContext,"buscaSenhas.php"), setHashMap()));

            // Without "dadosEntregador", the stored couriers are kept as they are and the result
            // is still "ok".
            if (confereString(mJson, "dadosEntregador"))
            {
                // Deleting before inserting makes the table mirror the reply exactly; an empty
                // array leaves no couriers stored.
                EntregadorModel.deletarTodos(mContext);

                JSONArray jsonArray = mJson.getJSONArray("dadosEntregador");

                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Entregador entregador = new Entregador();
                    entregador.set_id(getInt(jsonObject, "idEntregador"));
                    entregador.setIdPonto(getInt(jsonObject, "idPonto"));
                    entregador.setNome(getString(jsonObject, "entregador"));
                    // Besides the password, each courier carries possuiFixo and the fixed-shift
                    // start, end and break times as strings.
                    entregador.setSenha(getInt(jsonObject, "senha"));

                    entregador.setPossuiFixo(getInt(jsonObject, "possuiFixo"));
                    entregador.setHrInicio(getString(jsonObject, "hrFixoInicio"));
                    entregador.setHrFim(getString(jsonObject, "hrFixoFim"));
                    entregador.setHrIntervaloInicio(getString(jsonObject, "hrFixoIntervaloInicio"));
                    entregador.setHrIntervaloFim(getString(jsonObject, "hrFixoIntervaloFim"));

                    EntregadorModel.inserir(mContext, entregador);
                }
            }

            informarSucesso();

        }catch (JSONException e) {
            e.printStackTrace();
            informarErro();
        }
    }

    /**
     * idCel and idPonto are sent as decimal strings, for example 42 becomes "42".
     */
    private HashMap<String, String> setHashMap(){

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("numCel", mNumCel);
        mHashMap.put("idCel", String.valueOf(mIdCel));
        mHashMap.put("idPonto", String.valueOf(mIdPonto));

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
