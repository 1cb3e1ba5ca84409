/*
 * Robolectric tests of the settings screen, the Firebase messaging service and the system notices,
 * run against a Central. Each test starts with phone id 7 activated and courier 10 logged in. The
 * tests check views, toasts, posted notifications and the values kept in SharedUtils. Notification
 * id 1 is used for order pushes, 2 for the configuration notice and 3 for the no-internet notice.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import br.com.selteren.cpmtracking.bsbop.activity.Configuracoes;
import br.com.selteren.cpmtracking.bsbop.activity.ListaSolicitacoes;
import br.com.selteren.cpmtracking.bsbop.firebase.service.MyFirebaseMessagingService;
import br.com.selteren.cpmtracking.bsbop.receiver.DateChangedReceiver;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SistemaUtils;

/** Settings, push messages and notices. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesTest {
    private Central central;
    private SharedUtils sp;
    private NotificationManager nm;

    @Before
    public void setUp() throws Exception {
        central = new Central();
        // Activates the phone as id 7, which the syncTokenFirebase responder below requires in
        // idCelular.
        sp = Dados.logado(10, "Ana");
        nm = (NotificationManager) Dados.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        central.close();
    }

    private static String texto(Configuracoes tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    @Test
    public void configuracoesComNotificacoesDesligadasELigadas() throws Exception {
        shadowOf(nm).setNotificationsEnabled(false);
        Configuracoes tela = Robolectric.setupActivity(Configuracoes.class);
        // With notifications off, the box stays clickable and the sync link stays hidden.
        Central.aguardar(() -> texto(tela, R.id.infoNotificao).contains("permissões de notificação"));
        assertTrue(tela.findViewById(R.id.boxNotificacao).isClickable());
        assertEquals(View.GONE, tela.findViewById(R.id.textNotificacaoSync).getVisibility());
        // No Firebase backend can be reached here: the key ends in the screen's error message.
        Central.aguardar(() -> texto(tela, R.id.textKeyFb).equals("Erro ao tentar obter chave para as notificações!"));

        shadowOf(nm).setNotificationsEnabled(true);
        sp.saveTokenFirebase("token-1");
        // Confirms "1" only for phone 7 with app code "bsbop-app"; anything else gets "2", which
        // the screen reports as phone not found.
        central.responde("syncTokenFirebase.php", p -> p.get("idCelular").equals("7") && p.get("c").equals("bsbop-app")
                ? "{\"confirma\":\"1\"}" : "{\"confirma\":\"2\"}");
        // A second screen, built after notifications are on and a token is saved, shows the sync
        // link and makes the box unclickable.
        Configuracoes ligada = Robolectric.setupActivity(Configuracoes.class);
        Central.aguardar(() -> ligada.findViewById(R.id.textNotificacaoSync).getVisibility() == View.VISIBLE);
        assertFalse(ligada.findViewById(R.id.boxNotificacao).isClickable());

        ligada.findViewById(R.id.textNotificacaoSync).performClick();
        Central.aguardar(() -> "Chave enviada.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("token-1", central.ultima("syncTokenFirebase.php").params.get("tokenNotificacao"));
        // After a confirmed send, the stored token counts as matching the web.
        assertTrue(sp.confereTokenFireBaseAndWeb());

        // Re-activating as phone 8 makes the responder answer "2", so the same click now leaves
        // the token unconfirmed.
        sp.ativarCelular("61999990000", 8, 3);
        ligada.findViewById(R.id.textNotificacaoSync).performClick();
        Central.aguardar(() -> "Celular não encontrado na central. Chave não atualizada.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sp.confereTokenFireBaseAndWeb());

        // An HTTP error brings no body; the screen is still told.
        central.close();
        // The new central has no responder, so syncTokenFirebase gets a 404 with no body, and the
        // test expects the "Chave enviada." toast once more.
        central = new Central();
        ligada.findViewById(R.id.textNotificacaoSync).performClick();
        Central.aguardar(() -> "Chave enviada.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void configuracoesAbertasPeloMenu() {
        ListaSolicitacoes lista = Robolectric.setupActivity(ListaSolicitacoes.class);
        lista.onOptionsItemSelected(new RoboMenuItem(R.id.actionConfiguracao));
        // The menu item only starts Configuracoes, and the shadow reports the started intent
        // without running it.
        assertEquals(Configuracoes.class.getName(), shadowOf(lista).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void novaChaveGuardadaEEnviada() {
        central.responde("syncTokenFirebase.php", "{\"confirma\":\"1\"}");
        MyFirebaseMessagingService servico = Robolectric.setupService(MyFirebaseMessagingService.class);
        // onNewToken saves the token and clears the daily new-key request before returning; the
        // upload happens later, hence the wait below.
        servico.onNewToken("token-novo");
        assertEquals("token-novo", sp.getTokenFirebase());
        assertFalse(sp.solicitarNovaChaveDiaria());
        Central.aguardar(sp::confereTokenFireBaseAndWeb);
        assertEquals("token-novo", central.ultima("syncTokenFirebase.php").params.get("tokenNotificacao"));
    }

    @Test
    public void pushComESemContagemEAvisoDeConfiguracao() {
        MyFirebaseMessagingService servico = Robolectric.setupService(MyFirebaseMessagingService.class);
        servico.onMessageReceived(new RemoteMessage.Builder("central").addData("titulo", "Novas ordens")
                .addData("mensagem", "Você recebeu chamados").addData("qtdeChamados", "3").build());
        // With qtdeChamados set, the count is appended after an arrow, so "Você recebeu chamados"
        // and "3" give "Você recebeu chamados → 3".
        Notification ordem = shadowOf(nm).getNotification(1);
        assertEquals("Você recebeu chamados \u2192 3", shadowOf(ordem).getContentText().toString());
        assertEquals("Ver Chamados", ordem.actions[0].title.toString());
        // The action's pending intent opens ListaSolicitacoes.
        Intent abre = shadowOf(ordem.actions[0].actionIntent).getSavedIntent();
        assertEquals(ListaSolicitacoes.class.getName(), abre.getComponent().getClassName());

        servico.onMessageReceived(new RemoteMessage.Builder("central").addData("titulo", "Nova ordem")
                .addData("mensagem", "Um chamado").build());
        // Without qtdeChamados the text is the message alone, and id 1 is reused, so the earlier
        // order push is replaced.
        assertEquals("Um chamado", shadowOf(shadowOf(nm).getNotification(1)).getContentText().toString());

        servico.onMessageReceived(new RemoteMessage.Builder("central").addData("tipo", "configuracao")
                .addData("titulo", "Atenção").addData("mensagem", "Ative as notificações").build());
        // tipo "configuracao" goes to id 2, with a Configurações action instead.
        Notification aviso = shadowOf(nm).getNotification(2);
        assertEquals("Configurações", aviso.actions[0].title.toString());
    }

    @Test
    public void avisosDeInternetEDeData() {
        ConnectivityManager cm = (ConnectivityManager) Dados.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline check.
        android.net.NetworkInfo rede = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SistemaUtils.showOrHideNotificationInternet(Dados.app());
        assertEquals("Sem Internet", shadowOf(shadowOf(nm).getNotification(3)).getContentTitle().toString());
        shadowOf(cm).setActiveNetworkInfo(rede);
        SistemaUtils.showOrHideNotificationInternet(Dados.app());
        // Restoring the network cancels the notice.
        assertNull(shadowOf(nm).getNotification(3));

        new DateChangedReceiver().onReceive(Dados.app(), new Intent(Intent.ACTION_DATE_CHANGED));
        // A date-change broadcast only sets the flag in the store.
        assertEquals(DateChangedReceiver.IS_CHANGED, sp.getDateChanged());
    }
}
