/*
 * Sends pending Marcacao entries to the server, one per job run, and keeps rescheduling itself
 * until a run finds nothing left. onStartJob takes the static running flag and reads idCel, numCel
 * and a retry count from SharedUtils. When the device is online and entries are pending, it runs
 * MarcacaoTask and keeps the job open. The task posts every field of one entry; on confirmation it
 * deletes a finished entry, or marks the entry as synced and updates it. onPostExecute always
 * calls agendarServico, which saves the count, clears the flag, and either asks ServiceUtils to
 * check again or sets the MarcacaoReceiver alarm.
 */
package br.com.selteren.cpmtracking.bsbop.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.Marcacao;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.MarcacaoModel;
import br.com.selteren.cpmtracking.bsbop.receiver.MarcacaoReceiver;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnviaMarcacaoJobService extends JobService {

    protected static final String TAG = "_MPS_JOB";
    /**
     * Static, so it is shared across instances in the process; with isRunningTime it makes an
     * overlapping start log a message and return false.
     */
    public static boolean isRunning = false;
    public static String isRunningTime = null;
    public static int limitMinute = 5;

    private SharedUtils sp;
    private String numCel;
    private int idCel;
    private int mTentativas;
    private JobParameters mParams;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!isRun()) {

            isRunning = true;
            isRunningTime = Utils.getDataHoraAtual();

            showLog("Inicando Envio de Marcações");
            sp = new SharedUtils(getApplicationContext());

            idCel = sp.getIdCel();
            numCel = sp.getNumCel();
            mTentativas = sp.getTentativasAssinatura();

            if (ServiceUtils.isOnline(getApplicationContext()) && getTotMarcacao() > 0) {
                mParams = params;
                // execute queues the task on AsyncTask's default serial executor, so it waits
                // behind any other AsyncTask in the process that was started with execute.
                new MarcacaoTask().execute();
                // The job stays open while the AsyncTask sends; onPostExecute finishes it.
                return true;
            } else {
                // 99 is above the limit of 5, so the count is reset to 0 and the MarcacaoReceiver
                // alarm is set instead of an immediate recheck.
                agendarServico(99);
            }
        } else {
            showLog("Serviço sync marcações já está em execução!!!");
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        finalizarJobService();
        return false;
    }

    private int getTotMarcacao() {
        return MarcacaoModel.countPendenteSincronia(getApplicationContext());
    }

    private void registarTentativas() {
        sp.setTentativasAssinatura(mTentativas);
    }

    /**
     * Each success calls this with 0 and schedules an immediate recheck. When that recheck finds
     * nothing pending, onStartJob calls it with 99, so the chain ends in the hold alarm rather
     * than simply stopping.
     */
    private void agendarServico(int tentativas) {
        mTentativas = tentativas;
        registarTentativas();

        showLog("Finalizando Envio de Marcação");
        finalizarJobService();

        if (mTentativas <= 5) {
            // Volta a agendar servico
            ServiceUtils.verificaMarcacoes(getApplicationContext());
        } else {
            showLog("Marcação - Segurar Chamada do serviço por 5 minutos (" + tentativas + ")");

            // Segura serviço por 5 min
            mTentativas = 0;
            registarTentativas();
            // The hold alarm targets MarcacaoReceiver with the code 5, so the marcações are sent
            // again when it fires.
            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, ServiceUtils.NAME_ALARME_MARCACAO, MarcacaoReceiver.class, ServiceUtils.ID_ALARME_MARCACAO);
        }

        stopSelf();
    }

    public static boolean isRun() {
        int lastMinute = 0;

        if (isRunningTime != null) {
            lastMinute = Utils.difDateInMinute(isRunningTime);
            showLog("Ultima Execução: " + isRunningTime + " (" + lastMinute + ")");
        }

        // A start time more than limitMinute old is taken as a run that never finished, and the
        // flag is cleared so sending can resume.
        if (isRunningTime == null || lastMinute > limitMinute) {
            isRunning = false;
            isRunningTime = null;
        }

        return isRunning;
    }

    protected void finalizarJobService() {
        isRunning = false;
        isRunningTime = null;
    }

    protected static void showLog(String mensagem) {
        Log.d(TAG, mensagem);
    }

    private class MarcacaoTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Only the first pending entry is sent each run, and a null result counts as an
                // error that raises the retry count.
                Marcacao marcacao = MarcacaoModel.getMarcacaoByPendenteSincronia(getApplicationContext());

                if (marcacao == null) {
                    return "erro";
                }

                HashMap<String, String> params2 = new HashMap<>();

                // The map keys become the POST field names, and numeric fields go through
                // String.valueOf.
                params2.put("idCelular", String.valueOf(idCel));
                params2.put("numCel", numCel);
                params2.put("tipoMarcacao", String.valueOf(marcacao.getTipo()));
                params2.put("finalizado", String.valueOf(marcacao.getFinalizado()));
                params2.put("idEntregador", String.valueOf(marcacao.getIdEntregador()));
                params2.put("entregador", marcacao.getEntregador());
                params2.put("operacaoMobile", marcacao.getOperacaoMobile());
                params2.put("odoInicial", marcacao.getOdoInicial());
                params2.put("odoFinal", marcacao.getOdoFinal());
                params2.put("observacao", marcacao.getObservacao());
                params2.put("dtIni", marcacao.getDtInicio());
                params2.put("latIni", marcacao.getLatInicio());
                params2.put("lonIni", marcacao.getLonInicio());
                params2.put("fotoOdometroIni", marcacao.getFotoInicio());
                params2.put("dtIniIntervalo", marcacao.getDtInicioIntertvalo());
                params2.put("latIniIntervalo", marcacao.getLatInicioIntertvalo());
                params2.put("lonIniIntervalo", marcacao.getLonInicioIntertvalo());
                params2.put("dtFimIntervalo", marcacao.getDtFinalIntervalo());
                params2.put("latFimIntervalo", marcacao.getLatFinalIntervalo());
                params2.put("lonFimIntervalo", marcacao.getLonFinalIntervalo());
                params2.put("dtFim", marcacao.getDtFinal());
                params2.put("latFim", marcacao.getLatFinal());
                params2.put("lonFim", marcacao.getLonFinal());
                params2.put("fotoOdometroFim", marcacao.getFotoFinal());
                params2.put("finalizadoNoDiaSeguinte", String.valueOf(marcacao.getFinalizadoNoDiaSeguinte()));

                // Envia para o Webservice.
                String url = getString(R.string.urlDominio) + getString(R.string.pathMobile) + "syncMarcacao.php";
                String response = NetUtils.performPostCall(url, params2);

                JSONObject json = new JSONObject(response);
                // Any reply without confirma equal to 1 returns erro and leaves the stored entry
                // unchanged.
                if (JsonUtils.confereString(json, "confirma") && JsonUtils.getInt(json, "confirma") == 1) {

                    // Only an entry with situação SITUACAO_FINALIZADO and finalizado equal to 1 is
                    // removed. Any other confirmed entry stays stored, with confirmaSincronia
                    // applied and saved through atualizar.
                    if (marcacao.getSituacao() == Marcacao.SITUACAO_FINALIZADO && marcacao.getFinalizado() == 1) {
                        MarcacaoModel.deletarById(getApplicationContext(), marcacao.getId());
                    } else {
                        marcacao.confirmaSincronia();
                        MarcacaoModel.atualizar(getApplicationContext(), marcacao);
                    }

                    Thread.sleep(700);
                    // onPostExecute treats any value other than erro as success.
                    return "0";
                }

                return "erro";
            } catch (JSONException | InterruptedException e) {
                e.printStackTrace();
                return "erro";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // The job ends for the scheduler before a retry of the same job ID is scheduled.
            jobFinished(mParams, false);
            // Trace: from a count of 2, an error makes 3 and a recheck is scheduled, while a
            // success at any count resets it to 0.
            if (s.equals("erro")) {
                mTentativas++;
            } else {
                mTentativas = 0;
            }

            // This call runs on both paths, so every run ends with either a recheck or the hold
            // alarm.
            agendarServico(mTentativas);
        }
    }
}
