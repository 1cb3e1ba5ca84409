/*
 * Schedules the app's background work, using broadcast alarms through AlarmManager and immediate
 * jobs through JobScheduler. verificarTodosJobs runs one check per kind of pending data:
 * positions, finished points, signatures, photos and markings. Each check skips its job service
 * while that service reports it is running. Otherwise it counts the pending items through its
 * model, logs the count and schedules the matching job only when the count is above zero. The
 * ID_ALARME values double as job ids, so each kind has its own slot in JobScheduler, while
 * isOnline and isMyServiceRunning are standalone queries.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.assinatura.AssinaturaModel;
import br.com.selteren.cpmtracking.bsbop.model.foto.Foto;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.MarcacaoModel;
import br.com.selteren.cpmtracking.bsbop.model.posicao.Posicao;
import br.com.selteren.cpmtracking.bsbop.model.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.service.EnviaAssinaturaJobService;
import br.com.selteren.cpmtracking.bsbop.service.EnviaFotoPontoJobService;
import br.com.selteren.cpmtracking.bsbop.service.EnviaMarcacaoJobService;
import br.com.selteren.cpmtracking.bsbop.service.EnviaSolicitacaoJobService;
import br.com.selteren.cpmtracking.bsbop.service.PosicaoJobService;

import java.util.Calendar;
import java.util.List;

public class ServiceUtils {

    /**
     * Each id pairs with a name. The id serves as the PendingIntent request code and as the job
     * id, and the name forms the broadcast action on older devices.
     */
    public final static int ID_ALARME_POSICAO = 1;
    public final static String NAME_ALARME_POSICAO = "ALARME_POSICAO";
    public final static int ID_ALARME_PONTO = 2;
    public final static String NAME_ALARME_PONTO = "ALARME_PONTO";
    public final static int ID_ALARME_ASSINATURA = 3;
    public final static String NAME_ALARME_ASSINATURA = "ALARME_ASSINATURA";
    public final static int ID_ALARME_FOTO = 4;
    public final static String NAME_ALARME_FOTO = "ALARME_FOTO";
    public final static int ID_ALARME_MARCACAO = 5;
    public final static String NAME_ALARME_MARCACAO = "ALARME_MARCACAO";


    /**
     * Below API 26 a repeating alarm is registered once and keeps firing. From API 26 each call
     * sets a single exact alarm, so the receiver has to call this again to keep the cycle going.
     * The class argument is used only on API 26 and above, and the name only below it.
     */
    public static void setAlarme(Context context, long minutos, String namePersonalizado,
                                 Class classe, int id_alarme) {

        Calendar horario_alarme = Calendar.getInstance();
        horario_alarme.setTimeInMillis(System.currentTimeMillis());
        // The first firing of the repeating alarm is three seconds from now, while the exact alarm
        // uses proximo instead.
        horario_alarme.add(Calendar.SECOND, 3);

        long agora = System.currentTimeMillis();
        // Minutes are converted to milliseconds in long arithmetic. Example: 5 minutes gives 5 *
        // 60 * 1000 = 300000 ms, so proximo is now plus 300000.
        long tempo = minutos * 60 * 1000;
        long proximo = agora + tempo;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT < 26) {
            // Só agenda um novo alarme repetitivo se ainda não houver um registrado
            PendingIntent pendingQueAbre = PendingIntent.getBroadcast(
                    context, id_alarme, new Intent(context.getResources().getString(R.string.projectPackage) + "." + namePersonalizado), PendingIntent.FLAG_NO_CREATE);
            // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a PendingIntent
            // when no matching one exists, which is how an already registered alarm is detected.
            // The match uses the action built from projectPackage and the name, together with the
            // request code id_alarme.
            boolean alarmUp = (pendingQueAbre != null);
            if (!alarmUp) {
                pendingQueAbre = PendingIntent.getBroadcast(
                        context, id_alarme, new Intent(context.getResources().getString(R.string.projectPackage) + "." + namePersonalizado), PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, horario_alarme.getTimeInMillis(),
                        minutos * 60 * 1000, pendingQueAbre);
            }
        } else {
            PendingIntent pendingQueAbre = PendingIntent.getBroadcast(
                    context, id_alarme, new Intent(context, classe), PendingIntent.FLAG_UPDATE_CURRENT);
            // The alarm fires even while the device is idle, but only once. FLAG_UPDATE_CURRENT
            // reuses the same PendingIntent for the same class and id, so a new call replaces the
            // earlier pending alarm.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, proximo, pendingQueAbre);
        }
    }

    /**
     * A latency and deadline of 1 ms make the job run about as soon as the scheduler allows.
     * Scheduling with an id already in use replaces the pending job with that id. A null bundle
     * leaves the job without extras.
     */
    public static void scheduleJob(Context context, Class classe, PersistableBundle persistableBundle,
                                   int idJobService) {
        ComponentName componentName = new ComponentName(context, classe);
        JobInfo.Builder builder = new JobInfo.Builder(idJobService, componentName);
        builder.setMinimumLatency(1);
        builder.setOverrideDeadline(1);
        if (persistableBundle != null)
            builder.setExtras(persistableBundle);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, and that case yields
        // false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Compares the fully qualified class name against every entry returned by the activity
     * manager, and the first match returns true.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void verificarTodosJobs(Context context) {
        // The checks run on a new thread so the model queries stay off the caller's thread. They
        // run in sequence, one after another.
        new Thread(() -> {
            verificaPosicoes(context);
            verificaPontos(context);
            verificaAssinaturas(context);
            verificaFotos(context);
            verificaMarcacoes(context);
        }).start();
    }

    public static void verificaPosicoes(Context context) {
        // The check is skipped while the job service reports it is running, so a busy job is not
        // scheduled again. The four checks below repeat the same pattern.
        if (PosicaoJobService.isRun() == false) {
            List<Posicao> posicoes = PosicaoModel.listaPosicao(context);
            showLogJobServiceTotalPendencia("Posições", posicoes.size());
            if (posicoes.size() > 0)
                scheduleJob(context, PosicaoJobService.class, null, ID_ALARME_POSICAO);
        }
    }

    public static void verificaPontos(Context context) {
        if (EnviaSolicitacaoJobService.isRun() == false) {
            List<Solicitacao> sols = SolicitacaoModel.listaPontosFinalizados(context);
            showLogJobServiceTotalPendencia("Pontos", sols.size());
            if (sols.size() > 0)
                scheduleJob(context, EnviaSolicitacaoJobService.class, null, ID_ALARME_PONTO);
        }
    }

    public static void verificaAssinaturas(Context context) {
        if (EnviaAssinaturaJobService.isRun() == false) {
            int cont = AssinaturaModel.countAssinaturas(context);
            showLogJobServiceTotalPendencia("Assinaturas", cont);
            if (cont > 0)
                scheduleJob(context, EnviaAssinaturaJobService.class, null, ID_ALARME_ASSINATURA);
        }
    }

    public static void verificaFotos(Context context) {
        if (EnviaFotoPontoJobService.isRun() == false) {
            // Only photos in the ST_SYNC state count as pending.
            int cont = FotoModel.countBySituacao(context, Foto.ST_SYNC);
            showLogJobServiceTotalPendencia("Fotos", cont);
            if (cont > 0)
                scheduleJob(context, EnviaFotoPontoJobService.class, null, ID_ALARME_FOTO);
        }
    }

    public static void verificaMarcacoes(Context context) {
        if (EnviaMarcacaoJobService.isRun() == false) {
            int cont = MarcacaoModel.countPendenteSincronia(context);
            showLogJobServiceTotalPendencia("Marcações", cont);
            if (cont > 0)
                scheduleJob(context, EnviaMarcacaoJobService.class, null, ID_ALARME_MARCACAO);
        }
    }

    private static void showLogJobServiceTotalPendencia(String tipo, int cont) {
        // Writes a debug log under the tag _MPS_TOT_JOB, for example "Fotos: 4".
        Log.d("_MPS_TOT_JOB", tipo + ": " + cont);
    }
}
