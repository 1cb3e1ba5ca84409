/*
 * Sends pending Assinatura parts to the server, one part per job run, and then schedules the next
 * run or a delayed alarm. onStartJob claims the static running flag and loads numCel and the
 * stored retry count from SharedUtils. When the device is online and parts are pending, it hands
 * the work to SyncAssinaturaTask and keeps the job open. The task posts one part and deletes it
 * once the server confirms it. onPostExecute finishes the job and calls agendarServico, which
 * stores the count, clears the flag, and either rechecks through ServiceUtils or, after more than
 * five tries, sets the AssinaturaReceiver alarm.
 */
package br.com.selteren.cpmtracking.bsbop.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.assinatura.Assinatura;
import br.com.selteren.cpmtracking.bsbop.model.assinatura.AssinaturaModel;
import br.com.selteren.cpmtracking.bsbop.receiver.AssinaturaReceiver;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnviaAssinaturaJobService extends JobService {

    protected static final String TAG = "_MPS_JOB";
    /**
     * Static, so every instance in the process shares it; together with isRunningTime it keeps a
     * second start from sending while a send is in progress.
     */
    public static boolean isRunning = false;
    public static String isRunningTime = null;
    public static int limitMinute = 5;

    private SharedUtils sp;
    private String numCel;
    private int mTentativas;
    private JobParameters mParams;

    @Override
    public boolean onStartJob(JobParameters params) {
        // isRun also clears a flag that has been set for more than limitMinute, so a run that
        // never finished cannot block sending forever.
        if (!isRun()) {

            isRunning = true;
            isRunningTime = Utils.getDataHoraAtual();

            showLog("Inicando Envio de Assinaturas");
            sp = new SharedUtils(getApplicationContext());

            numCel = sp.getNumCel();
            mTentativas = sp.getTentativasAssinatura();

            if (ServiceUtils.isOnline(getApplicationContext()) && getTotAssing() > 0) {
                mParams = params;
                new SyncAssinaturaTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The job stays open while the AsyncTask sends; onPostExecute finishes it.
                return true;
            } else {
                // 99 is above the retry limit of 5, so being offline or having nothing pending
                // resets the counter and waits for the alarm instead of rechecking at once.
                agendarServico(99);
            }
        } else {
            showLog("Serviço sync assinaturas já está em execução!!!");
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false tells the scheduler not to reschedule, and clearing the flag lets the
        // next start proceed.
        finalizarJobService();
        return false;
    }

    private int getTotAssing() {
        return AssinaturaModel.countPendenteSync(getApplicationContext());
    }

    private void registarTentativas() {
        sp.setTentativasAssinatura(mTentativas);
    }

    /**
     * Trace with a stored count of 5: an error calls agendarServico(6), and since 6 is above 5 the
     * counter is saved as 0 and the alarm is set. Counts 0 to 5 instead trigger
     * ServiceUtils.verificaAssinaturas right away.
     */
    private void agendarServico(int tentativas) {
        mTentativas = tentativas;
        registarTentativas();

        showLog("Finalizando Envio de Assinaturas");
        finalizarJobService();

        if (mTentativas <= 5) {
            // Volta a agendar servico
            ServiceUtils.verificaAssinaturas(getApplicationContext());
        } else {
            showLog("Assinaturas - Segurar Chamada do serviço por 5 minutos (" + tentativas + ")");

            // Segura serviço por 5 min
            mTentativas = 0;
            registarTentativas();
            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, ServiceUtils.NAME_ALARME_ASSINATURA, AssinaturaReceiver.class, ServiceUtils.ID_ALARME_ASSINATURA);
        }

        stopSelf();
    }

    public static boolean isRun() {
        int lastMinute = 0;

        if (isRunningTime != null) {
            lastMinute = Utils.difDateInMinute(isRunningTime);
            showLog("Ultima Execução: " + isRunningTime + " (" + lastMinute + ")");
        }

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

    private class SyncAssinaturaTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Only one part is sent per run, and the rest wait for the runs chained by
            // onPostExecute.
            Assinatura part = AssinaturaModel.getParteFotoSync(getApplicationContext());
            try {
                // If no row exists for that id, nothing is posted and the run still counts as ok.
                Assinatura assing = AssinaturaModel.getById(getApplicationContext(), part.get_id());

                if (assing != null) {
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("numCel", String.valueOf(numCel));
                    params2.put("idSol", String.valueOf(part.getIdSol()));
                    params2.put("operacaoMobile", part.getOperacaoMobile());
                    params2.put("foto", part.getAssinatura());
                    params2.put("tamanho", String.valueOf(part.getAssinatura().length()));
                    params2.put("parte", String.valueOf(part.getParte()));
                    params2.put("partes", String.valueOf(part.getPartes()));

                    String response = NetUtils.performPostCall(getString(R.string.urlDominio) + getString(R.string.pathMobile) + "syncAssinatura.php", params2);

                    JSONObject jsonObject = new JSONObject(response);
                    // A missing confirma key makes getString throw JSONException, which is caught
                    // below and also returns erro.
                    if (jsonObject.getString("confirma").equals("1")) {
                        // Deleta a parte da Assinatura (já foi enviada)
                        AssinaturaModel.deletarByParte(getApplicationContext(), part.get_id(), part.getParte());
                    } else {
                        return "erro";
                    }

                    // A 700 ms pause follows each confirmed part before onPostExecute can schedule
                    // the next run.
                    Thread.sleep(700);
                }

                return "ok";

            } catch (JSONException | InterruptedException e) {
                e.printStackTrace();
                return "erro";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // The job ends for the scheduler before a retry of the same job ID is scheduled.
            jobFinished(mParams, false);
            // Each error raises the stored count by one, so starting from 0 the sixth failure in a
            // row switches to the hold alarm.
            if (s.equals("erro")) {
                // Volta  Agendar servico
                agendarServico(++mTentativas);
            } else {
                // If nothing is left, only the running flag is cleared.
                if (getTotAssing() > 0) {
                    // Volta  Agendar servico
                    agendarServico(0);
                } else {
                    finalizarJobService();
                }
            }
        }
    }
}
