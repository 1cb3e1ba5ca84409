/*
 * Defines three channel ids and builds a NotificationChannel for each. All three use high
 * importance, the default notification sound with the same audio attributes, and the same
 * vibration pattern. MyNotification calls the static factories just before posting so the target
 * channel exists. createAllChannels registers channels on a background thread and then deletes
 * three channel ids, including "GERAL" and "INTERNET".
 */
package br.com.selteren.cpmtracking.bsbop.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;

public class MyNotificationChannels {
    public static final String CHANNEL_ID_AVISO_OS = "AVISOS_OS";
    public static final String CHANNEL_ID_AVISO_GERAL = "GERAL";
    public static final String CHANNEL_ID_AVISO_INTERNET = "INTERNET";

    /**
     * Pattern in ms: no delay, buzz 100, pause 500, buzz 1000. This differs from MyNotification's
     * builder pattern, which only matters where channels don't exist.
     */
    private static final long[] VIBRATE = {0, 100, 500, 1000};
    private static final Uri SOUND = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Marks the sound as notification sonification, with STREAM_NOTIFICATION as the legacy stream,
     * so it follows the notification volume.
     */
    private static final AudioAttributes SOUND_ATT = new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
            .build();

    /**
     * Cria todos os channels de notificação utilizados pelo aplicativo
     */
    public void createAllChannels(Context context) {
        // The method returns at once without waiting for this thread, so callers can't assume the
        // channels are registered when it returns.
        Thread thread = new Thread(() -> {
            //Cria o channel somente se ainda não existir
            context.getSystemService(NotificationManager.class).createNotificationChannel(getChannelAvisoOrdemServico());
            context.getSystemService(NotificationManager.class).createNotificationChannel(getChannelAvisoGeral());

            //Exclui as notificações antigas
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(getChannelAvisoInternet());
            // Deletes the id "AVISOS_O_S", which is a different string from CHANNEL_ID_AVISO_OS
            // ("AVISOS_OS").
            manager.deleteNotificationChannel("AVISOS_O_S");
            manager.deleteNotificationChannel("GERAL");
            manager.deleteNotificationChannel("INTERNET");
        });

        thread.start();
    }

    /**
     * Each call returns a new, unregistered object. Once the id is registered, re-registering can
     * still change the name and description, but not the sound, vibration or importance.
     */
    public static NotificationChannel getChannelAvisoOrdemServico(){
        NotificationChannel notificationChannel =
                new NotificationChannel(CHANNEL_ID_AVISO_OS, "Avisos Ordem de Serviço",
                        NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.setSound(SOUND, SOUND_ATT);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(VIBRATE);
        notificationChannel.setDescription("Notificação para avisar sobre novas ordens de serviços.");

        return notificationChannel;
    }

    public static NotificationChannel getChannelAvisoGeral(){
        NotificationChannel notificationChannel =
                new NotificationChannel(CHANNEL_ID_AVISO_GERAL, "Avisos Gerais",
                        NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.setSound(SOUND, SOUND_ATT);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(VIBRATE);
        notificationChannel.setDescription("Notificação para avisar sobre funcionalidades do aplicativo.");

        return notificationChannel;
    }

    public static NotificationChannel getChannelAvisoInternet(){
        NotificationChannel notificationChannel =
                new NotificationChannel(CHANNEL_ID_AVISO_INTERNET, "Internet",
                        NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.setSound(SOUND, SOUND_ATT);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(VIBRATE);
        notificationChannel.setDescription("Notificação para avisar sobre disponibilidade da internet.");

        return notificationChannel;
    }
}
