/*
 * Uploads pending Foto parts, those in situação Foto.ST_SYNC, one part per job run, and chains the
 * next run through ServiceUtils or a delayed alarm. onStartJob takes the static running flag and
 * reads numCel and the photo retry count from SharedUtils. When the device is online and photos
 * are pending, it starts SyncFotoPontoTask on the thread pool and returns true. The task posts one
 * part to an endpoint chosen by photo type and deletes that part once the server confirms it.
 * onPostExecute ends the job and hands the result to agendarServico, which saves the count, clears
 * the flag and reschedules.
 */
package br.com.selteren.cpmtracking.bsbop.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.foto.Foto;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.receiver.FotoPontoReceiver;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.NetUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnviaFotoPontoJobService extends JobService {

    protected static final String TAG = "_MPS_JOB";
    /**
     * Static, and shared with isRunningTime by all instances in the process, so a start that
     * overlaps a send in progress sees the flag and returns false.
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
        if (!isRun()) {

            isRunning = true;
            isRunningTime = Utils.getDataHoraAtual();

            showLog("Inicando Envio de Fotos");
            sp = new SharedUtils(getApplicationContext());

            numCel = sp.getNumCel();
            mTentativas = sp.getTentativasFotoPonto();

            if (ServiceUtils.isOnline(getApplicationContext()) && getTotFotos() > 0) {
                mParams = params;
                new EnviaFotoPontoJobService.SyncFotoPontoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The job stays open while the AsyncTask sends; onPostExecute finishes it.
                return true;
            } else {
                // When offline or with no pending photos, 99 exceeds the limit of 5, so the
                // counter is reset to 0 and only the FotoPontoReceiver alarm brings the next
                // attempt.
                agendarServico(99);
            }
        } else {
            showLog("Serviço sync foto já está em execução!!!");
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Clears the flag and returns false, so the scheduler does not run this job again on its
        // own.
        finalizarJobService();
        return false;
    }

    private int getTotFotos() {
        // Situação 2: fotos pendentes de envio
        return FotoModel.countBySituacao(getApplicationContext(), Foto.ST_SYNC);
    }

    private void registarTentativas() {
        sp.setTentativasFotoPonto(mTentativas);
    }

    /**
     * Example: a stored count of 3 followed by an error gives agendarServico(4), which saves 4 and
     * lets verificaFotos schedule another check. An error at count 5 gives 6, which saves 0 and
     * sets the alarm for limitMinute.
     */
    private void agendarServico(int tentativas) {
        mTentativas = tentativas;
        registarTentativas();

        showLog("Finalizando Envio de Fotos");
        finalizarJobService();

        if (mTentativas <= 5) {
            // Volta a agendar servico
            ServiceUtils.verificaFotos(getApplicationContext());
        } else {
            showLog("Fotos - Segurar Chamada do serviço por 5 minutos (" + tentativas + ")");

            // Segura serviço por 5 min
            mTentativas = 0;
            registarTentativas();

            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, ServiceUtils.NAME_ALARME_FOTO, FotoPontoReceiver.class, ServiceUtils.ID_ALARME_FOTO);
        }

        stopSelf();
    }

    public static boolean isRun() {
        int lastMinute = 0;

        if (isRunningTime != null) {
            // If the recorded start is more than limitMinute old, the flag is treated as left over
            // from a run that never finished and is cleared.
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

    class SyncFotoPontoTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Picks a single pending part, and the other parts go out in later runs chained by
            // onPostExecute.
            Foto part = FotoModel.getFotoBySituacao(getApplicationContext(), Foto.ST_SYNC);
            try {
                // The part is looked up again by id; when that lookup returns null, no post is
                // made and the run still ends as ok after the pause.
                Foto ponto = FotoModel.getFotoById(getApplicationContext(), part.get_id());

                if (ponto != null) {
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("numCel", String.valueOf(numCel));
                    params2.put("idSol", String.valueOf(part.getIdSol()));
                    params2.put("operacaoMobile", String.valueOf(part.getOperacaoMobile()));
                    params2.put("foto", part.getFoto());
                    params2.put("tamanho", String.valueOf(part.getFoto().length()));
                    params2.put("parte", String.valueOf(part.getParte()));
                    params2.put("partes", String.valueOf(part.getPartes()));

                    String nomeFuncao = "syncFoto.php";
                    // Tipo 3: foto de ocorrência
                    if (part.getTipoFoto() == Foto.TP_FOTO_OCORRENCIA) {
                        nomeFuncao = "syncFotoOcorrencia.php";
                    }

                    // Envia para o Webservice.
                    String url = getString(R.string.urlDominio) + getString(R.string.pathMobile) + nomeFuncao;
                    String response = NetUtils.performPostCall(url, params2);

                    JSONObject json = new JSONObject(response);
                    // Success needs the confirma key to be present and equal to the integer 1. Any
                    // other reply returns erro, and so does a reply that is not JSON, because the
                    // constructor throws.
                    if (JsonUtils.confereString(json, "confirma") && JsonUtils.getInt(json, "confirma") == 1) {
                        // Deleta a Foto (Só Foi Enviado)
                        FotoModel.deletarByParte(getApplicationContext(), part.get_id(), part.getParte());
                    } else {
                        return "erro";
                    }
                }

                // The 700 ms pause runs whether or not a part was posted.
                Thread.sleep(700);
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
            // An error adds one to the count, so starting from 0 the sixth failure in a row
            // switches to the hold alarm.
            if (s.equals("erro")) {
                // Volta  Agendar servico
                agendarServico(++mTentativas);
            } else {
                // With no photos left, only the running flag is cleared.
                if (getTotFotos() > 0) {
                    // Chama o próximo envio, resetando os avisos de envio
                    agendarServico(0);
                } else {
                    finalizarJobService();
                }
            }
        }
    }
}
