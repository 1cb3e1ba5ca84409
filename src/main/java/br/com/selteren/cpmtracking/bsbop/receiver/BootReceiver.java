/*
 * For any broadcast, whatever its action, it calls ServiceUtils.verificarTodosJobs with the
 * application context.
 */
package br.com.selteren.cpmtracking.bsbop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.verificarTodosJobs(context.getApplicationContext());
    }
}
