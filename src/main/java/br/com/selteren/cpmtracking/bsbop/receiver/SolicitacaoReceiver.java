/*
 * For every broadcast it receives, whatever its action or extras, it calls
 * ServiceUtils.verificaPontos with the application context.
 */
package br.com.selteren.cpmtracking.bsbop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;

public class SolicitacaoReceiver extends BroadcastReceiver {
    public SolicitacaoReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.verificaPontos(context.getApplicationContext());
    }
}
