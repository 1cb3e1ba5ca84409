package br.com.selteren.cpmtracking.bsbop.api;

import android.content.Context;
import android.os.Bundle;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.assinatura.AssinaturaModel;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuscaVersao extends JsonUtils {

    private final Context mContext;
    private final int mIdCel;
    private String versaoApk;
    private String novaVersaoApk;
    private String urlApk = "";
    private final OnApiListener mListener;
    private JSONObject mJson;

    public BuscaVersao(int idCel, Context context, OnApiListener listener) {
        mIdCel = idCel;
        mContext = context;
        mListener = listener;

        versaoApk = context.getString(R.string.versaoAtual);
    }

    public void run() {

        try {
            mListener.onLoading();

            mJson = new JSONObject(NetUtils.performPostCall(getUrl(mContext, "buscaVersao.php"),setHashMap()));

            if (confereString(mJson, "dados")) {
                JSONObject response = new JSONObject(mJson.getString("dados"));
                novaVersaoApk = response.getString("ultimaVersao");
                urlApk = response.getString("urlVersao");

                SharedUtils sharedUtils = new SharedUtils(mContext);
                sharedUtils.setNovaVersao(novaVersaoApk);

                if (!novaVersaoApk.equals(versaoApk)) {
                    if (possuiPendenteSincronizacao()) {
                        informarPendente();
                    } else {
                        informarNovaVersao();
                    }
                    return;
                }
            }
            //Sem nova versão ou retorno sem dados
            informarSucesso();

        } catch (JSONException e) {
            e.printStackTrace();
            informarErro();
        }
    }

    private HashMap<String, String> setHashMap() {
        HashMap<String, String> parametros = new HashMap<>();
        parametros.put("chave", mContext.getString(R.string.chaveApp));
        parametros.put("versaoControle", versaoApk);
        parametros.put("versaoApp", mContext.getString(R.string.versaoApp));
        parametros.put("idCel", String.valueOf(mIdCel));
        return parametros;
    }

    private boolean possuiPendenteSincronizacao() {
        int pendItens = SolicitacaoModel.countSolBySituacao(mContext, Solicitacao.ST_FINALIZADO) + FotoModel.countFotos(mContext) + AssinaturaModel.countAssinaturas(mContext);
        return pendItens > 0;
    }

    private void informarErro() {
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "erro");
        mListener.onFinish(bundle);
    }

    private void informarSucesso() {
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "ok");
        mListener.onFinish(bundle);
    }

    private void informarNovaVersao() {
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "novaVersao");
        bundle.putString("strNovaVersao", novaVersaoApk);
        bundle.putString("urlNovaVersao", urlApk);
        mListener.onFinish(bundle);
    }

    private void informarPendente() {
        Bundle bundle = new Bundle();
        bundle.putString("retorno", "pendenteSincronizacao");
        bundle.putString("strNovaVersao", novaVersaoApk);
        bundle.putString("urlNovaVersao", urlApk);
        mListener.onFinish(bundle);
    }
}
