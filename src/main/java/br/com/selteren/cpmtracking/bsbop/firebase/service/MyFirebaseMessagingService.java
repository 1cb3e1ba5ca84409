package br.com.selteren.cpmtracking.bsbop.firebase.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import br.com.selteren.cpmtracking.bsbop.activity.ListaSolicitacoes;
import br.com.selteren.cpmtracking.bsbop.api.SyncTokenFirebase;
import br.com.selteren.cpmtracking.bsbop.firebase.bean.FirebaseBean;
import br.com.selteren.cpmtracking.bsbop.notification.MyNotification;
import br.com.selteren.cpmtracking.bsbop.retrofit.ListenerApi;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

/**
 * Receives the notification token and the push messages. A new token is kept and sent to the
 * central; a message is shown as a new work order, or as a notice about the settings.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        guardarToken(getApplicationContext(), token);
    }

    /**
     * Keeps the token with the time it was taken, and sends it to the central.
     */
    public static void guardarToken(Context context, String token) {
        SharedUtils sp = new SharedUtils(context);
        sp.saveTokenFirebase(token);
        sp.setUltimaAtualizacaoFirebase();
        new SyncTokenFirebase(context, new ListenerApi() {
            @Override
            public void onLoading(Bundle result) {
            }

            @Override
            public void onFinish(Bundle result) {
            }
        }).run();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        FirebaseBean firebaseBean = new FirebaseBean(remoteMessage.getData());
        MyNotification myNotification = new MyNotification(getApplicationContext());
        if (FirebaseBean.TIPO_CONFIGURACAO.equals(firebaseBean.getTipo())) {
            myNotification.showNotificationAvisosGeraisConfiguracao(firebaseBean.getTitulo(), firebaseBean.getMensagem());
        } else {
            Intent intent = new Intent(getApplicationContext(), ListaSolicitacoes.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
            myNotification.showNotificationNovaOrdemServico(firebaseBean, pendingIntent);
        }
    }

    /**
     * Asks Firebase for the current token; the answer comes on the main thread. Without an
     * initialized Firebase the answer is an error at once.
     */
    public static void getToken(OnGetToken listener) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    listener.success(task.getResult());
                } else {
                    listener.error();
                }
            });
        } catch (IllegalStateException semFirebase) {
            listener.error();
        }
    }

    public interface OnGetToken {
        void success(String token);

        void error();
    }
}
