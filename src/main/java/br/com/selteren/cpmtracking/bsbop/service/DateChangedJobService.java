/*
 * Keeps a static running flag and start time for a job that does no work: onStartJob returns false
 * at once, so the scheduler treats each run as finished, and onStopJob only clears the flag. isRun
 * lets callers read the flag, and it drops the flag once the recorded time is more than
 * limitMinute old.
 */
package br.com.selteren.cpmtracking.bsbop.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

public class DateChangedJobService extends JobService {

    protected static final String TAG = "_MPS_JOB";
    public static boolean isRunning = false;
    public static String isRunningTime = null;
    public static int limitMinute = 5;

    private SharedUtils sp;
    private int mTentativas;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        finalizarJobService();
        return false;
    }

    public static boolean isRun() {
        int lastMinute = 0;

        if (isRunningTime != null) {
            lastMinute = Utils.difDateInMinute(isRunningTime);
            showLog("Ultima Execução: " + isRunningTime + " (" + lastMinute + ")");
        }

        // With limitMinute at 5, a difference of 6 clears the flag and isRun returns false, while
        // a difference of 5 keeps it set.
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
}
