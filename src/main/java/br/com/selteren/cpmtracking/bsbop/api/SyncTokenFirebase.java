package br.com.selteren.cpmtracking.bsbop.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.retrofit.ApiUtils;
import br.com.selteren.cpmtracking.bsbop.retrofit.ListenerApi;
import br.com.selteren.cpmtracking.bsbop.retrofit.RetrofitApi;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncTokenFirebase extends JsonUtils {

    //region [VARIÁVEIS]
    private final Context mContext;
    private final ListenerApi mListener;
    private final RetrofitApi api;
    private final SharedUtils sp;
    //endregion

    //region [CONSTRUTOR]

    public SyncTokenFirebase (Context context, ListenerApi listener){
        mContext  = context;
        mListener = listener;
        sp = new SharedUtils(mContext);
        api = ApiUtils.getAPIService(mContext);
    }
    //endregion

    //region [MÉTODO PARA EXECUTAR RUN]

    public void run(){

        new Thread(() -> {
            setBundleLoading("Carregando dados...");
            Call callSync = api.syncTokenFirebase(getPostParam());
            if (callSync != null) {
                callSync.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        try {
                            // An HTTP error status leaves no body; it ends as an unreadable answer.
                            if (response.body() == null)
                                throw new JSONException("Sem resposta: HTTP " + response.code());
                            JSONObject retorno = new JSONObject(response.body());
                            if(confirmaUm(retorno, "confirma")){
                                sp.saveTokenFirebaseConfere();
                                setBundleSuccess();
                            }else if(confirmaDois(retorno, "confirma")){
                                sp.resetTokenFirebaseConfere();
                                setBundleErro();
                            }else{
                               setBundleSuccess();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setBundleSuccess();
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        Log.d("_MPS_RETROFIT", "Dados: " + t.getMessage());
                        setBundleSuccess();
                    }
                });
            }
        }).start();

    }

    //endregion

    //region [CRIA POST]

    private HashMap<String, String> getPostParam(){
        HashMap<String, String> parametros = new HashMap<>();
        parametros.put("c", mContext.getResources().getString(R.string.chaveApp));
        parametros.put("idCelular", String.valueOf(sp.getIdCel()));
        parametros.put("tokenNotificacao", sp.getTokenFirebase());
        return parametros;
    }

    //endregion

    //region [MÉTODOS PARA CALLBACK TELA]

    private void setBundleLoading(String mensagem){
        final Bundle bundle = new Bundle();
        bundle.putString("mensagem",mensagem);
        mListener.onLoading(bundle);
    }

    private void setBundleErro(){
        final Bundle bundle = new Bundle();
        bundle.putInt("status",JsonUtils.STATUS_ERRO);
        mListener.onFinish(bundle);
    }

    private void setBundleSuccess(){
        final Bundle bundle = new Bundle();
        bundle.putInt("status",JsonUtils.STATUS_SUCESSO);
        mListener.onFinish(bundle);
    }

    //endregion


}
