/*
 * Stores IS_CHANGED (1) through SharedUtils.setDateChanged as a date-changed flag and then shows a
 * long toast. The intent's contents are never read.
 */
package br.com.selteren.cpmtracking.bsbop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

public class DateChangedReceiver extends BroadcastReceiver {
    public DateChangedReceiver() {}

    public static int IS_CHANGED = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedUtils utils = new SharedUtils(context);
        utils.setDateChanged(IS_CHANGED);

        Toast.makeText(context, "Acme Transportes - Data e Hora alterado", Toast.LENGTH_LONG).show();
    }
}
