/*
 * Ignores the intent's action and extras and, on every broadcast it receives, calls
 * ServiceUtils.verificaAssinaturas with the application context.
 */
package br.com.selteren.cpmtracking.bsbop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;

public class AssinaturaReceiver extends BroadcastReceiver {
    public AssinaturaReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.verificaAssinaturas(context.getApplicationContext());
    }
}
