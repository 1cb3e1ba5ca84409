package br.com.selteren.cpmtracking.bsbop.api;

import android.content.Context;
import android.os.Bundle;

import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;

import java.util.HashMap;

public class RecusarAtendimento extends JsonUtils {

    private final Context mContext;
    private final OnApiListener mListener;
    private final String mIdSols;

    public RecusarAtendimento(String idSols, Context context, OnApiListener listener) {
        mIdSols = idSols;
        mContext = context;
        mListener = listener;

    }

    public void run() {
        mListener.onLoading();

        String status = NetUtils.performPostCall(getUrl(mContext, "syncRecusarAtendimento.php"), getHasMapRejeitarSol());

        //Deleta Solicitação do Banco Local
        if (status.equals("ok")) {
            SolicitacaoModel.deletarPontoInIdSol(mContext, mIdSols);

            SolicitacaoModel.countSolBySituacao(mContext, Solicitacao.ST_INICIAL);

            informarSucesso();
        } else {
            informarErro();
        }

    }

    public HashMap<String, String> getHasMapRejeitarSol() {
        HashMap<String, String> parametros = new HashMap<>();
        parametros.put("idSols", mIdSols);
        return parametros;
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
}
