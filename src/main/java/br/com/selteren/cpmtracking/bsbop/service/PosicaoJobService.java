/*
 * Uploads the locally stored GPS positions in one batch as a scheduled job and arranges the next
 * run. onStartJob claims a process-wide running flag and reads the phone number, point id and
 * failure counter from SharedUtils. When online, it builds the JSON batch with getPosicoes on the
 * main thread and passes it to SyncPosTask. The task posts the batch and deletes the local
 * positions only when the server confirms. Every path that does start ends in agendarServico,
 * which either hands off to ServiceUtils.verificaPosicoes or, past five failures, sets an alarm
 * for limitMinute minutes.
 */
package br.com.selteren.cpmtracking.bsbop.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.posicao.Posicao;
import br.com.selteren.cpmtracking.bsbop.model.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.bsbop.receiver.PosicaoReceiver;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosicaoJobService extends JobService {

    private String numCel;
    private int idPonto;

    /**
     * Static guard shared by every instance in the process; isRunningTime lets isRun drop a flag
     * older than limitMinute minutes.
     */
    public static boolean isRunning = false;
    public static String isRunningTime = null;
    public static int limitMinute = 5; // Minutos desde a ultima execucao do servico jobschedule
    /**
     * Same tag as EnviaSolicitacaoJobService, so messages from both services appear together in
     * the log.
     */
    protected static final String TAG = "_MPS_JOB";
    private int mTentativas;
    private SharedUtils sp;
    private JobParameters mParams;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!PosicaoJobService.isRun()) {
            PosicaoJobService.isRunning = true;
            PosicaoJobService.isRunningTime = Utils.getDataHoraAtual();
            PosicaoJobService.showLog("Inicando Envio de Posição Multi");
            /* INICIANDO O JOB SERVICE */
            sp = new SharedUtils(getApplicationContext());
            numCel = sp.getNumCel();
            idPonto = sp.getIdPonto();
            // Offline runs pass 99 to agendarServico, which is above 5, so the counter resets to 0
            // and the alarm path is taken.
            mTentativas = sp.getTentativasPosicaoMult();
            /* INICIANDO O JOB SERVICE */
            // Se existir internet iniciar o envio das posicoes
            if (ServiceUtils.isOnline(getApplicationContext())) {
                mParams = params;
                // getPosicoes runs here on the main thread; its string is the task's only
                // argument.
                new SyncPosTask().execute(getPosicoes());
                // The job stays open while SyncPosTask sends; onPostExecute finishes it.
                return true;
            } else
                agendarServico(99);
        } else {
            // Não iniciar novo serviço se existir um serviço rodando
            PosicaoJobService.showLog("Serviço sync posição multi. já está em execução!!!");
        }
        return false;
    }
    @Override
    public boolean onStopJob(JobParameters params) {
        // Clears only the static guard; returning false tells the scheduler not to reschedule.
        finalizarJobService();
        return false;
    }

    public class SyncPosTask extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... urls) {

            String message = "";
            String param = urls[0];

            // An empty string, which getPosicoes returns when building the JSON fails, is reported
            // as "ok" without any post, so the counter is reset.
            if (param == null || param.equals(""))
                return "ok";
            try {
                // Define post parameters
                HashMap<String, String> params = new HashMap<>();
                // Post parameters
                params.put("numCel", String.valueOf(numCel));
                params.put("idPonto", String.valueOf(idPonto));
                params.put("posicoes", param);

                // Faz a chamada ao Webservice
                String response = NetUtils.performPostCall(getString(R.string.urlDominio) + getString(R.string.pathMobile) + "gpsMulti.php", params);

                // The reply must be a JSON object with a "confirma" field; a reply that cannot be
                // parsed, or lacks the field, ends in the JSONException handler as "erro".
                JSONObject obj = new JSONObject(response);

                // Any value other than "1" is an error and keeps the local positions for the next
                // batch.
                message = obj.getString("confirma").equals("1") ? "ok" : "erro";
                /* Apaga as posições locais somente se o servidor confirmou */
                if (message.equals("ok"))
                    PosicaoModel.deletaPosicao(getApplicationContext());

            } catch (JSONException e) {
                e.printStackTrace();
                message = "erro";
            }
            return message;
        }

        protected void onPostExecute(String result) {
            // The job ends for the scheduler before a retry of the same job ID is scheduled.
            jobFinished(mParams, false);

            // Only success changes the counter, resetting it to 0; after "erro" the loaded value
            // is passed on unchanged.
            if (result.equals("ok"))
                mTentativas = 0;
            agendarServico(mTentativas);
        }
    }

    private String getPosicoes() {
        try {
            // Each position becomes {latitude, longitude, dt_cadastro, provider, idCel} inside
            // {"posicoes":[...]}; with no stored positions the result is {"posicoes":[]}, which is
            // still posted.
            List<Posicao> posicoes = PosicaoModel.listaPosicao(this);
            JSONObject jobj;
            JSONArray jarr = new JSONArray();

            for (int n = 0; n < posicoes.size(); n++) {
                jobj = new JSONObject();
                Posicao posicao = posicoes.get(n);

                jobj.put("latitude", posicao.getLatitude());
                jobj.put("longitude", posicao.getLongitude());
                jobj.put("dt_cadastro", posicao.getDtCadastro());
                jobj.put("provider", posicao.getProvider());
                jobj.put("idCel", posicao.getIdCelular());

                jarr.put(jobj);
            }
            jobj = new JSONObject();
            jobj.put("posicoes", jarr);
            return String.valueOf(jobj);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void registarTentativas() {
        sp.setTentativasPosicaoMult(mTentativas);
    }

    /**
     * With 0 to 5 failures it calls ServiceUtils.verificaPosicoes right away; above 5 it saves 0
     * and sets the PosicaoReceiver alarm for limitMinute minutes, and the service stops in both
     * cases.
     */
    private void agendarServico(int tentativas) {
        this.mTentativas = tentativas;
        registarTentativas();
        PosicaoJobService.showLog("Finalizando Envio de Posições Mult.");
        finalizarJobService();

        if (this.mTentativas <= 5)
            ServiceUtils.verificaPosicoes(getApplicationContext());
        else {
            PosicaoJobService.showLog("Posições Mult. - Segurar Chamada do serviço por 5 minutos (" + tentativas + ")");
            this.mTentativas = 0;
            registarTentativas();
            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, ServiceUtils.NAME_ALARME_POSICAO, PosicaoReceiver.class, ServiceUtils.ID_ALARME_POSICAO);
        }
        this.stopSelf();
    }

    public static boolean isRun() {
        int difMin = 0;
        if (PosicaoJobService.isRunningTime != null) {
            difMin = Utils.difDateInMinute(PosicaoJobService.isRunningTime);
            PosicaoJobService.showLog("Ultima Execução: " + PosicaoJobService.isRunningTime + " (" + difMin + ")");
        }
        // A flag set more than limitMinute minutes ago counts as stale and is cleared. Example: a
        // start 7 minutes ago gives 7 > 5, so isRun returns false.
        if (PosicaoJobService.isRunningTime == null || (PosicaoJobService.isRunningTime != null && difMin > PosicaoJobService.limitMinute)) {
            PosicaoJobService.isRunning = false;
            PosicaoJobService.isRunningTime = null;
        }
        return PosicaoJobService.isRunning;
    }

    protected void finalizarJobService() {
        // Cleared in agendarServico before verificaPosicoes is called, and in onStopJob.
        PosicaoJobService.isRunning = false;
        PosicaoJobService.isRunningTime = null;
    }

    protected static void showLog(String msg) {
        Log.d(PosicaoJobService.TAG, msg);
    }
}
