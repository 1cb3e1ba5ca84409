/*
 * Synchronizes delivery requests for a courier with the server in one post. The request sends
 * numCel, idEntregador and the idSol of locally listed points. The reply is applied in order:
 * points listed in "excluidos" are deleted, new ids in "dados" are inserted, and "ocorrencias"
 * replaces the occurrence table. The listener gets onLoading and then "retorno" as "ok", or "erro"
 * if any exception occurs, in which case steps already applied stay applied.
 */
package br.com.selteren.cpmtracking.bsbop.api;

import android.content.Context;
import android.os.Bundle;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuscaSolicitacao extends JsonUtils {

    private final Context mContext;
    private final OnApiListener mListener;

    private JSONObject mJson;
    private final String mNumCel;
    private final int mIdEntregador;

    public BuscaSolicitacao(String numCel, int idEntregador, Context context, OnApiListener listener){
        this.mContext = context;
        this.mNumCel = numCel;
        this.mIdEntregador = idEntregador;
        this.mListener = listener;
    }

    public void run(){

        try {

            mListener.onLoading();

            mJson = new JSONObject(NetUtils.performPostCall(getUrl(), setHashMap()));

            // Excluir Pontos caso seja excluido na central
            if (confereString(mJson, "excluidos")) {

                JSONArray jsonArray = mJson.getJSONArray("excluidos");

                for (int i = 0; i < jsonArray.length(); i++){

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // An idSol of 0 or less is skipped. For a valid id, its items are deleted
                    // before the request itself.
                    int idSol = getInt(jsonObject, "idSol");

                    if (idSol > 0) {
                        ItemSolicitacaoModel.deletarByIdSol(mContext, idSol);
                        SolicitacaoModel.deletarPontoByIdSol(mContext, idSol);
                    }
                }
            }

            // Inserir registros novos encontrados
            if (confereString(mJson, "dados")) {

                JSONArray arraySol = mJson.getJSONArray("dados");

                for (int i = 0; i < arraySol.length(); i++){

                    JSONObject jsonObject = arraySol.getJSONObject(i);

                    Solicitacao solicitacao = new Solicitacao();

                    // The id is read as an int and widened to long for the model calls.
                    long idSol = getInt(jsonObject, "idSol");
                    int idEntregador = getInt(jsonObject, "idEntregador");

                    // Only ids not yet stored are inserted; a request that already exists locally
                    // is not updated from the reply.
                    int conferirExiste = SolicitacaoModel.countSolByIdSol(mContext, idSol);

                    if (conferirExiste == 0){
                        // Entries with idEntregador of 0 or less are ignored.
                        if (idEntregador > 0) {
                            solicitacao.setIdSol(idSol);
                            solicitacao.setIdEntregador(idEntregador);
                            solicitacao.setCodigoBarras(getString(jsonObject, "codigoBarras"));
                            solicitacao.setQtdeVolumes(getInt(jsonObject, "qtdeVolumes"));
                            solicitacao.setHorario(getString(jsonObject, "horario"));
                            solicitacao.setTipoModalidade(getString(jsonObject, "tipoModalidade"));
                            solicitacao.setDestino(getString(jsonObject, "destino"));
                            solicitacao.setLogradouro(getString(jsonObject, "logradouro"));
                            solicitacao.setBairro(getString(jsonObject, "bairro"));
                            solicitacao.setCidade(getString(jsonObject, "cidade"));
                            solicitacao.setCep(getString(jsonObject, "cep"));
                            solicitacao.setUf(getString(jsonObject, "uf"));
                            solicitacao.setComplementoDestino(getString(jsonObject, "complemento"));
                            solicitacao.setObsDestino(getString(jsonObject, "obs"));
                            solicitacao.setCliente(getString(jsonObject, "cliente"));
                            solicitacao.setProcesso(getString(jsonObject, "processo"));
                            solicitacao.setTipoProcesso(getString(jsonObject, "tipoProcesso")); 
                            solicitacao.setSequencia(getInt(jsonObject, "sequencia"));
                            // Every new request starts in ST_INICIAL, whatever the server sent.
                            solicitacao.setSituacao(Solicitacao.ST_INICIAL);
                            // The key is built after all other fields are set, so the fields it is
                            // derived from are already filled in.
                            solicitacao.setChave(Utils.montarChave(solicitacao));
                            SolicitacaoModel.inserir(mContext, solicitacao);

                        }
                    }
                }
            }

            // Inserir ocorrencias novas encontradas.
            if (confereString(mJson, "ocorrencias")) {

                JSONArray arrayOcorrencia = mJson.getJSONArray("ocorrencias");

                // Same replacement as BuscaOcorrencia: delete all, then insert the received
                // entries.
                BuscaOcorrencia.registrarNovasOcorrencias(mContext, arrayOcorrencia);
            }

            informarSucesso();

        }catch (Exception e) {
            e.printStackTrace();
            informarErro();
        }
    }

    private String getUrl(){
        return mContext.getString(R.string.urlDominio)
                + mContext.getString(R.string.pathMobile)
                + "buscaSolicitacoes.php";
    }

    private HashMap<String, String> setHashMap(){

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("idEntregador", String.valueOf(mIdEntregador));
        mHashMap.put("numCel", mNumCel);
        // "pontos" carries a JSON text listing the local points; see getPontos.
        mHashMap.put("pontos", getPontos());

        return mHashMap;
    }

    /**
     * Builds {"pontos":[{"idSol":7},{"idSol":9}]} from listaPontosInSituacao. With no points it
     * returns {"pontos":[]}, and if building fails it returns "", which is then sent as the value.
     */
    private String getPontos(){
        try {
            JSONArray dadosArray = new JSONArray();
            JSONObject dadosJson = new JSONObject();

            List<Solicitacao> solicitacoes = SolicitacaoModel.listaPontosInSituacao(mContext);

            for (Solicitacao solicitacao : solicitacoes){
                JSONObject jsonObject = new JSONObject().put("idSol", solicitacao.getIdSol());
                dadosArray.put(jsonObject);
            }

            dadosJson.put("pontos", dadosArray);

            return String.valueOf(dadosJson);
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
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
