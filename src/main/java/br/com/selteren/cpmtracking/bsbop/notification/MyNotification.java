/*
 * Builds and posts the app's three kinds of notices: a new service order alert with an optional
 * "Ver Chamados" button, a general notice with a button that opens Configuracoes, and a
 * no-internet notice. Each show method starts from getNotificationDefault and fills in the text.
 * It then makes sure the target channel exists through MyNotificationChannels and posts under a
 * fixed id. Because the id is fixed, a new notice of the same kind replaces the one already on
 * screen, and hideNotificationById can remove it by that id.
 */
package br.com.selteren.cpmtracking.bsbop.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.Configuracoes;
import br.com.selteren.cpmtracking.bsbop.firebase.bean.FirebaseBean;

public class MyNotification {
    public static final int ID_NOTIFICATION_NOVO_CHAMADO = 1;
    public static final int ID_NOTIFICATION_AVISO_GERAL = 2;
    public static final int ID_NOTIFICATION_AVISO_INERTNET = 3;

    private final Context mContext;
    private final Uri SOUND =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Vibration pattern in milliseconds, read as wait, on, off, on, off: after a 1 s delay it
     * buzzes, pauses 1 s and buzzes again.
     */
    private final long[] VIBRATE = new long[] { 1000, 1000, 1000, 1000,1000 };

    public MyNotification(Context context) {
        mContext = context;
    }

    public void hideNotificationById(int id) {
        NotificationManager notificationManager = (NotificationManager) mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    public void showNotificationNovaOrdemServico(FirebaseBean firebaseBean, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = getNotificationDefault(pendingIntent);

        String title = firebaseBean.getTitulo();
        String text = firebaseBean.getMensagem();
        // The count is compared as a string, and only exactly "0" is left out. For example,
        // message "Novos chamados" with count "3" becomes "Novos chamados → 3", while "0" leaves
        // the message unchanged.
        if (!firebaseBean.getQtdeChamados().equals("0")) {
            text += " \u2192 " + firebaseBean.getQtdeChamados();
        }

        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSound(SOUND);
        builder.setVibrate(VIBRATE);

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Re-creating a channel that already exists keeps its sound, vibration and importance, so
        // this is cheap to repeat before every post. The OS channel matches the id the builder got
        // in getNotificationDefault.
        manager.createNotificationChannel(MyNotificationChannels.getChannelAvisoOrdemServico());
        manager.notify(ID_NOTIFICATION_NOVO_CHAMADO, builder.build());
    }

    public void showNotificationAvisosGeraisConfiguracao(String title, String text) {
        // Passing null skips the default "Ver Chamados" action, so the only button is the
        // Configurações one added below.
        NotificationCompat.Builder builder = getNotificationDefault(null);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSound(SOUND);
        builder.setVibrate(VIBRATE);

        Intent intent = new Intent(mContext, Configuracoes.class);
        // If Configuracoes is already in the task, the activities above it are cleared and the
        // existing instance gets the intent through onNewIntent instead of a new copy being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later require an explicit mutability flag. Request code 0 with an equal
        // intent hands back the same PendingIntent on later calls.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.button_danger, "Configurações", pendingIntent);

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // This notice also goes to the OS channel, since the builder was left on
        // CHANNEL_ID_AVISO_OS.
        manager.createNotificationChannel(MyNotificationChannels.getChannelAvisoOrdemServico());
        manager.notify(ID_NOTIFICATION_AVISO_GERAL, builder.build());
    }

    public void showNotificationAvisoInternet() {
        NotificationCompat.Builder builder = getNotificationDefault(null);
        builder.setContentTitle("Sem Internet");
        builder.setContentText("Você está sem acesso a internet!");
        // Replaces the OS channel set in getNotificationDefault. The INTERNET channel must be
        // created below before notify, because on Android 8 and later a post to an unregistered
        // channel is not shown.
        builder.setChannelId(MyNotificationChannels.CHANNEL_ID_AVISO_INTERNET);
        builder.setSound(SOUND);
        builder.setVibrate(VIBRATE);

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(MyNotificationChannels.getChannelAvisoInternet());
        manager.notify(ID_NOTIFICATION_AVISO_INERTNET, builder.build());
    }

    /**
     * Every builder starts on CHANNEL_ID_AVISO_OS; the internet notice moves to its own. A null
     * pendingIntent leaves out the "Ver Chamados" button.
     */
    private NotificationCompat.Builder getNotificationDefault(PendingIntent pendingIntent) {
        //Cria uma notificação default
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, MyNotificationChannels.CHANNEL_ID_AVISO_OS);
        builder.setSmallIcon(R.drawable.ic_warning);
        builder.setGroupSummary(false);
        builder.setAutoCancel(true);
        // Builder sound and vibration only take effect before Android 8; on later versions the
        // channel's own settings apply.
        builder.setSound(SOUND);
        builder.setVibrate(VIBRATE);

        //Caso tenho PendingIntent adiciona o button ver chamados
        if(pendingIntent != null){
            builder.addAction(R.drawable.button_danger, "Ver Chamados", pendingIntent);
        }

        return builder;
    }
}
