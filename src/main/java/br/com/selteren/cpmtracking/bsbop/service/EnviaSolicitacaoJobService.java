/*
 * Sends finished service requests (solicitations) to the server as a scheduled job and decides
 * when the next attempt happens. onStartJob claims a process-wide running flag and reads phone and
 * courier data from SharedUtils. When the device is online and finished requests exist, it runs
 * SolTask, which posts each request with its items as JSON and marks it synchronized on a "0"
 * reply. Every path that does start ends in agendarServico, which saves the failure counter,
 * clears the running flag, and either hands off to ServiceUtils.verificaPontos or, past five
 * failures, sets an alarm for limitMinute minutes.
 */
package br.com.selteren.cpmtracking.bsbop.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacao;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoCV;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.receiver.SolicitacaoReceiver;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnviaSolicitacaoJobService extends JobService {

    /**
     * Filled by verificaMov on the main thread before SolTask starts, then iterated in
     * doInBackground; it is not reloaded between posts.
     */
    private List<Solicitacao> solicitacoes;
    private String numCel;
    private String nomeEntregador;
    private int idCel;


    /**
     * Static, so this guard is shared by every instance in the process; isRunningTime records when
     * it was set so isRun can treat an old flag as stale.
     */
    public static boolean isRunning = false;
    public static String isRunningTime = null;
    public static int limitMinute = 5; // Minutos desde a ultima execucao do servico jobschedule
    protected static final String TAG = "_MPS_JOB";
    /**
     * Consecutive failure count, loaded from and saved to SharedUtils so it carries over between
     * job runs.
     */
    private int mTentativas;
    private SharedUtils sp;
    /**
     * Kept so onPostExecute can call jobFinished for this same job once the background work is
     * done.
     */
    private JobParameters mParams;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!EnviaSolicitacaoJobService.isRun()) {
            EnviaSolicitacaoJobService.isRunning = true;
            // The start time lets isRun clear this flag if the run never finishes, so a run that
            // dies blocks new ones for only a little over limitMinute minutes.
            EnviaSolicitacaoJobService.isRunningTime = Utils.getDataHoraAtual();
            EnviaSolicitacaoJobService.showLog("Inicando Envio de Solicitações");
            /* INICIANDO O JOB SERVICE */
            sp = new SharedUtils(getApplicationContext());
            idCel = sp.getIdCel();
            numCel = sp.getNumCel();
            nomeEntregador = sp.getEntregador();
            // When offline or with nothing to send, agendarServico(99) below takes the above-five
            // branch: the counter is reset to 0 and an alarm retries in limitMinute minutes.
            mTentativas = sp.getTentativasSol();
            /* INICIANDO O JOB SERVICE */
            // Se existir internet e solicitacoes finalizadas iniciar o envio
            if (ServiceUtils.isOnline(getApplicationContext()) && verificaMov()) {
                mParams = params;
                new SolTask().execute();
                // The job stays open while SolTask posts; onPostExecute finishes it.
                return true;
            } else
                agendarServico(99);
        } else {
            // Returning false tells the scheduler this invocation has no pending work; the run
            // already in progress is left alone.
            EnviaSolicitacaoJobService.showLog("Serviço sync sols já está em execução!!!");
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Clears only the static guard; returning false asks the scheduler not to reschedule the
        // stopped job.
        finalizarJobService();
        return false;
    }

    private boolean verificaMov() {
        // When the list is empty the service stops itself here, and onStartJob still calls
        // agendarServico(99) afterwards.
        solicitacoes = SolicitacaoModel.listaPontosFinalizados(getApplicationContext());
        if (solicitacoes.size() > 0)
            return true;
        else {
            this.stopSelf();
        }
        return false;
    }

    public class SolTask extends AsyncTask <Void,Void,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {

                // Requests are sent one at a time in list order; the first reply other than "0"
                // returns "erro" and leaves the remaining requests for a later run.
                for (Solicitacao solicitacao : solicitacoes) {

                    // Define post parameters
                    HashMap<String, String> params = new HashMap<>();
                    // Post parameters
                    params.put("idSol", String.valueOf(solicitacao.getIdSol()));
                    params.put("numCel", numCel);
                    params.put("idCel", String.valueOf(idCel));
                    params.put("entregador", nomeEntregador);

                    // Dados Iniciais
                    params.put("dtSaida", solicitacao.getHorarioFim());
                    params.put("latFim", solicitacao.getLatitudeFim());
                    params.put("lonFim", solicitacao.getLongitudeFim());
                    params.put("nomeRecebe", solicitacao.getNome());
                    params.put("rgRecebe", solicitacao.getRg());
                    params.put("operacaoMobile", solicitacao.getOperacaoMobile());

                    // Dados Finais
                    params.put("dtChegada", solicitacao.getHorarioChegada());
                    params.put("dtAtend", solicitacao.getHorarioInicioAtendimento());
                    params.put("latIni", solicitacao.getLatitudeInicio());
                    params.put("lonIni", solicitacao.getLongitudeInicio());

                    params.put("idOcorrencia", String.valueOf(solicitacao.getIdOcorrencia()));
                    params.put("ocorrencia", solicitacao.getOcorrencia());
                    params.put("dtPosicaoCacheInicio", solicitacao.getDtPosicaoCacheInicio());
                    params.put("dtPosicaoCacheFim", solicitacao.getDtPosicaoCacheFim());
                    params.put("ordemExecucao", String.valueOf(solicitacao.getOrdemExecucao()));

                    params.put("fotoSolicitacao", solicitacao.getFotoSolicitacao());
                    params.put("obsFinaliza", solicitacao.getObsFinaliza());

                    // Item list as a JSON string from getItens, or an empty string if building it
                    // failed.
                    params.put("itens", getItens(solicitacao));

                    // Faz a chamada ao Webservice
                    String response = NetUtils.performPostCall(getString(R.string.urlDominio) + getString(R.string.pathMobile) + "syncSolicitacoes.php", params);

                    // Only the exact reply "0" counts as accepted; the request is then marked
                    // synchronized locally, and a 700 ms pause separates it from the next post.
                    if (response.equals("0")) {
                        SolicitacaoModel.atualizarBySincronizado(getApplicationContext(), solicitacao.getIdSol(), SolicitacaoCV.setAtualizaSincronizado());
                        Thread.sleep(700);
                    } else
                        return "erro";
                }
            } catch (InterruptedException e) {
                // An interrupted pause is reported like a server error, so the failure counter
                // goes up.
                e.printStackTrace();
                return "erro";
            }
            return "0";
        }

        @Override
        protected void onPostExecute(String resp) {
            // The job ends for the scheduler before a retry of the same job ID is scheduled.
            jobFinished(mParams, false);
            // Only a failure raises the counter; after success the loaded value is passed on
            // unchanged. Example: stored 5, one more failure gives 6, which agendarServico resets
            // to 0 with an alarm for limitMinute minutes.
            if (!resp.equals("0"))
                mTentativas++;
            agendarServico(mTentativas);
        }
    }

    private String getItens(Solicitacao solicitacao) {
        try {
            // Produces {"itens":[...]} with one object per stored item of this request, keyed
            // idSol, idSolItem, tipoItem, codigo, dtLeitura and temperatura; an empty item list
            // gives an empty array.
            JSONObject jsonObj = new JSONObject();
            JSONArray  jsonArr = new JSONArray();
            List<ItemSolicitacao> itens = ItemSolicitacaoModel.listItemSolicitacaoByIdSol(getApplicationContext(), solicitacao.getIdSol());

            for (ItemSolicitacao item : itens) {



                JSONObject jsonItem = new JSONObject();

                jsonItem.put("idSol", item.getIdSol());
                jsonItem.put("idSolItem", item.getIdSolItem());
                jsonItem.put("tipoItem", item.getTipoItem());
                jsonItem.put("codigo", item.getCodigo());
                jsonItem.put("dtLeitura", item.getDtLeitura());
                jsonItem.put("temperatura", item.getTemperatura());
                jsonArr.put(jsonItem);

            }
            jsonObj.put("itens", jsonArr);
            return "" + jsonObj;
        } catch (Exception ex) {
            // Em caso de erro os itens sao enviados vazios
        }
        return "";
    }

    private void registarTentativas() {
        sp.setTentativasSol(mTentativas);
    }

    /**
     * Persists the counter and clears the guard first, then picks the next step. With 0 to 5
     * failures it calls ServiceUtils.verificaPontos at once; above 5, including the 99 used when
     * offline, it saves 0 and sets the SolicitacaoReceiver alarm.
     */
    private void agendarServico(int tentativas) {
        this.mTentativas = tentativas;
        registarTentativas();
        EnviaSolicitacaoJobService.showLog("Finalizando Envio de Solicitações");
        finalizarJobService();

        if (this.mTentativas <= 5)
            ServiceUtils.verificaPontos(getApplicationContext());
        else {
            EnviaSolicitacaoJobService.showLog("Solicitações - Segurar Chamada do serviço por 5 minutos (" + tentativas + ")");
            this.mTentativas = 0;
            registarTentativas();
            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, ServiceUtils.NAME_ALARME_PONTO, SolicitacaoReceiver.class, ServiceUtils.ID_ALARME_PONTO);
        }
        // Stops the service in both branches, after the follow-up has been arranged.
        this.stopSelf();
    }

    public static boolean isRun() {
        // Elapsed minutes are computed only when a start time exists; otherwise 0 stays, and the
        // null check below clears the flags anyway.
        int difMin = 0;
        if (EnviaSolicitacaoJobService.isRunningTime != null) {
            difMin = Utils.difDateInMinute(EnviaSolicitacaoJobService.isRunningTime);
            EnviaSolicitacaoJobService.showLog("Ultima Execução: " + EnviaSolicitacaoJobService.isRunningTime + " (" + difMin + ")");
        }
        // A flag set more than limitMinute minutes ago is cleared as stale. Example: set 6 minutes
        // ago gives 6 > 5, so isRun returns false and a new run may start; at exactly 5 minutes it
        // still returns true.
        if (EnviaSolicitacaoJobService.isRunningTime == null || (EnviaSolicitacaoJobService.isRunningTime != null && difMin > EnviaSolicitacaoJobService.limitMinute)) {
            EnviaSolicitacaoJobService.isRunning = false;
            EnviaSolicitacaoJobService.isRunningTime = null;
        }
        return EnviaSolicitacaoJobService.isRunning;
    }

    protected void finalizarJobService() {
        // Called from agendarServico and onStopJob so the next onStartJob is not blocked.
        EnviaSolicitacaoJobService.isRunning = false;
        EnviaSolicitacaoJobService.isRunningTime = null;
    }

    protected static void showLog(String msg) {
        Log.d(EnviaSolicitacaoJobService.TAG, msg);
    }
}
