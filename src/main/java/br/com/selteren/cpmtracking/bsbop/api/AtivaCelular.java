/*
 * Activates this phone with the server and stores the couriers it returns. run posts the phone
 * number, password and the notification token read at construction. On confirma "1" it saves the
 * activation data in shared preferences and, if dadosEntregador is present, replaces the local
 * courier table. The outcome reaches the listener as a Bundle whose "retorno" key is "ok" or
 * "erro", after onLoading.
 */
package br.com.selteren.cpmtracking.bsbop.api;

import android.content.Context;
import android.os.Bundle;

import br.com.selteren.cpmtracking.bsbop.model.entregador.Entregador;
import br.com.selteren.cpmtracking.bsbop.model.entregador.EntregadorModel;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SistemaUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtivaCelular extends JsonUtils {

    private final String mSenha;
    private final String mNunCel;
    private final String mTokenNotificacao;
    private final Context mContext;
    private final OnApiListener mListener;
    private final SharedUtils sp;

    private JSONObject mJson;

    public AtivaCelular(String senha, String numCel, Context context, OnApiListener listener)
    {
        this.mSenha = senha;
        this.mNunCel = numCel;
        this.mContext = context;
        this.mListener = listener;

        this.sp = new SharedUtils(context);
        // The token is read once here, so a token saved after construction is not sent.
        this.mTokenNotificacao = sp.getTokenFirebase();

        SistemaUtils.showOrHideNotificationInternet(context);
    }

    public void run(){
        try {

            mListener.onLoading();

            mJson = new JSONObject(NetUtils.performPostCall(getUrl(mContext,"ativaCel.php"), setHashMap()));

            // Success requires the "confirma" key to pass confereString and to equal "1"; any
            // other value reports "erro" and stores nothing.
            if ((confereString(mJson, "confirma")) && (getString(mJson, "confirma").equals("1"))) {
                
                // Saves the phone number together with the server's idCel and idPonto, which
                // BuscaSenhas later takes as request parameters.
                sp.ativarCelular(mNunCel, getInt(mJson, "idCel"), getInt(mJson, "idPonto"));

                if (confereString(mJson, "dadosEntregador"))
                {
                    // All local couriers are deleted before the received list is inserted, so the
                    // table ends up holding only the server's list.
                    EntregadorModel.deletarTodos(mContext);

                    JSONArray jsonArray = mJson.getJSONArray("dadosEntregador");

                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Entregador entregador = new Entregador();
                        entregador.set_id(getInt(jsonObject, "idEntregador"));
                        entregador.setIdPonto(getInt(jsonObject, "idPonto"));
                        entregador.setNome(getString(jsonObject, "entregador"));
                        // The courier password is read as an int, not a string.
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
            }
            else    {
                informarErro();
            }
        }
        catch (JSONException e){
            e.printStackTrace();
            informarErro();
        }
    }

    /**
     * Form fields sent to ativaCel.php: numCel, senha and tokenNotificacao.
     */
    private HashMap<String, String> setHashMap(){

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("numCel", mNunCel);
        mHashMap.put("senha", mSenha);
        mHashMap.put("tokenNotificacao", mTokenNotificacao);

        return mHashMap;
    }

    /**
     * Both outcomes use the same Bundle key, "retorno", so the listener tells them apart by its
     * value.
     */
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
