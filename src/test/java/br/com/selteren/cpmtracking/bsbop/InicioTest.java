/*
 * Drives the app's opening path under Robolectric: the first screen, phone activation, password
 * login with its daily version check, the start of work with the location permission and GPS
 * service, courier sync and version checks from the menu, and the APK download handed to the
 * system installer. Each test seeds state through Dados and answers server calls with a new
 * Central. Its responde maps an endpoint name to a fixed reply or to one computed from the request
 * parameters, and contar and ultima read back the calls it received. Asynchronous outcomes are
 * waited for with Central.aguardar, given the condition the screen must reach.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import br.com.selteren.cpmtracking.bsbop.activity.FormularioUsuario;
import br.com.selteren.cpmtracking.bsbop.activity.ListaSolicitacoesPendentes;
import br.com.selteren.cpmtracking.bsbop.activity.Login;
import br.com.selteren.cpmtracking.bsbop.activity.MainActivity;
import br.com.selteren.cpmtracking.bsbop.activity.MarcacaoActivity;
import br.com.selteren.cpmtracking.bsbop.download.AtualizarApp;
import br.com.selteren.cpmtracking.bsbop.download.DownloadActivity;
import br.com.selteren.cpmtracking.bsbop.gps.GpsUtils;
import br.com.selteren.cpmtracking.bsbop.model.entregador.EntregadorModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

/** The start, activation, login, version check, update, work start and GPS stop. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {
    /**
     * Canned endpoint replies for one test, created before and closed after each test so replies
     * and call counts never carry over.
     */
    private Central central;

    @Before
    public void setUp() throws Exception {
        central = new Central();
    }

    @After
    public void tearDown() {
        central.close();
    }

    /**
     * Two couriers of point 3 in the server's courier format; their passwords 1234 and 5678 are
     * the ones the lookups below use.
     */
    private static final String ENTREGADORES = "[{\"idEntregador\":10,\"idPonto\":3,\"entregador\":\"Ana\",\"senha\":\"1234\",\"possuiFixo\":0},"
            + "{\"idEntregador\":11,\"idPonto\":3,\"entregador\":\"Bruno\",\"senha\":\"5678\",\"possuiFixo\":0}]";

    @Test
    public void aberturaMostraAtivacaoOuLogin() {
        // With no activation stored, the first screen offers registration, and its button leads to
        // the activation form.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnCadastrar).getVisibility());
        main.findViewById(R.id.btnCadastrar).performClick();
        assertEquals(FormularioUsuario.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once the phone counts as activated, the same screen starts Login at once and finishes
        // itself.
        Dados.celularAtivado();
        main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void ativacaoAceitaERecusada() {
        // The reply depends only on the posted password: abc gives a confirmation with phone id 7,
        // point 3 and both couriers, and anything else gives confirma 0.
        central.responde("ativaCel.php", p -> p.get("senha").equals("abc")
                ? "{\"confirma\":\"1\",\"idCel\":7,\"idPonto\":3,\"dadosEntregador\":" + ENTREGADORES + "}"
                : "{\"confirma\":\"0\"}");
        FormularioUsuario form = Robolectric.setupActivity(FormularioUsuario.class);
        // With both fields still empty, the click has to end in the invalid number or password
        // message.
        form.findViewById(R.id.btnEnviar).performClick();
        Central.aguardar(() -> "Número do celular ou senha inválido!".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.editNumCel)).setText("61999990000");
        ((EditText) form.findViewById(R.id.editSenha)).setText("errada");
        // The wrong password gets confirma 0, which must show the activation error and leave the
        // stored phone number empty.
        form.findViewById(R.id.btnEnviar).performClick();
        Central.aguardar(() -> "Erro ao tentar ativar o celular".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", new SharedUtils(Dados.app()).getNumCel());

        ((EditText) form.findViewById(R.id.editSenha)).setText("abc");
        // The accepted reply closes the form, opens Login and stores the number, phone id 7 and
        // the couriers, which is why Bruno is then found by 5678.
        form.findViewById(R.id.btnEnviar).performClick();
        Central.aguardar(form::isFinishing);
        assertEquals(Login.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        SharedUtils sp = new SharedUtils(Dados.app());
        assertEquals("61999990000", sp.getNumCel());
        assertEquals(7, sp.getIdCel());
        assertEquals("Bruno", EntregadorModel.getEntregadorBySenha(Dados.app(), "5678").getNome());
    }

    /**
     * Shared start for the login tests: the GPS service fixture is set up before Login is created.
     */
    private Login login() {
        Dados.servicoGps();
        Login login = Robolectric.setupActivity(Login.class);
        Central.aguardar(() -> true);
        return login;
    }

    private void entrar(Login login, String senha) {
        ((EditText) login.findViewById(R.id.editSenha)).setText(senha);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void loginEmCadaCaminho() {
        // Request 500 belongs to Bruno (11), not Ana (10). The version reply names 3.0 with no
        // download address.
        Dados.celularAtivado();
        Dados.entregador(10, "Ana", 1234);
        Dados.entregador(11, "Bruno", 5678);
        Dados.solicitacao(500, 11, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        central.responde("buscaVersao.php", "{\"dados\":{\"ultimaVersao\":\"3.0\",\"urlVersao\":\"\"}}");
        Login login = login();
        EditText senha = login.findViewById(R.id.editSenha);

        // An empty password is rejected on the field before any network use, so buscaVersao has
        // not been called yet.
        entrar(login, "");
        Central.aguardar(() -> "Campo Obrigatório".equals(String.valueOf(senha.getError())));
        assertEquals(0, central.contar("buscaVersao.php"));

        // The daily version check comes first, then the password.
        entrar(login, "9999");
        Central.aguardar(() -> "Senha inválida".equals(String.valueOf(senha.getError())));
        assertEquals(1, central.contar("buscaVersao.php"));
        // The stored date, in ddMMyyyy form, marks today's check as done.
        assertEquals(Utils.getDataHoraAtual("ddMMyyyy"), new SharedUtils(Dados.app()).getDtVersaoAppUltimaPesquisa());

        // Another courier's open requests keep Ana out.
        entrar(login, "1234");
        Central.aguardar(() -> login.findViewById(R.id.textInfoOSEntregador).getVisibility() == View.VISIBLE);
        // The work routine stays hidden, so Ana is held on the login screen with only the notice
        // about open requests.
        assertEquals(View.GONE, login.findViewById(R.id.scrollRotinaTrabalho).getVisibility());

        // Bruno owns request 500, so his login passes: the routine replaces the form and id 11
        // becomes the stored courier.
        entrar(login, "5678");
        Central.aguardar(() -> login.findViewById(R.id.scrollRotinaTrabalho).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.scrollLogin).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnInicioTrabalho).getVisibility());
        assertEquals(11, new SharedUtils(Dados.app()).getIdEntregador());
    }

    @Test
    public void inicioDoTrabalhoEFimDoGps() {
        Dados.celularAtivado();
        Dados.entregador(10, "Ana", 1234);
        // Marking today's version check as done keeps login from waiting on buscaVersao, which
        // this test gives no reply.
        new SharedUtils(Dados.app()).setDtVersaoAppUltimaPesquisa(Utils.getDataHoraAtual("ddMMyyyy"));
        Dados.servicoGps();
        // Built through a controller so the lifecycle can be driven later to bring the screen
        // back.
        ActivityController<Login> controle = Robolectric.buildActivity(Login.class).setup();
        Login login = controle.get();
        entrar(login, "1234");
        Central.aguardar(() -> login.findViewById(R.id.scrollRotinaTrabalho).getVisibility() == View.VISIBLE);

        // Without the location permission, the first press only asks for it, and location updates
        // stay off.
        login.findViewById(R.id.btnInicioTrabalho).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(login).getNextStartedActivity().getAction());
        assertFalse(GpsUtils.requestingLocationUpdates(Dados.app()));

        shadowOf(Dados.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login.findViewById(R.id.btnInicioTrabalho).performClick();
        assertTrue(GpsUtils.requestingLocationUpdates(Dados.app()));
        // No time-clock record yet: the courier goes to the time clock first.
        assertEquals(MarcacaoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, login.findViewById(R.id.scrollLogin).getVisibility());
        // Back on the login screen from the next one, it still holds the location service.
        controle.pause().stop().restart().start().resume();
        // Exactly one bound connection after the restart means the screen neither lost its binding
        // nor bound a second time.
        assertEquals(1, shadowOf(Dados.app()).getBoundServiceConnections().size());

        // Closing the GPS asks for confirmation, and the positive button must both stop location
        // updates and finish the screen.
        login.findViewById(R.id.btnFecharGps).performClick();
        Central.aguardar(() -> true);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Central.aguardar(() -> true);
        assertFalse(GpsUtils.requestingLocationUpdates(Dados.app()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void sincronizaEntregadoresPeloMenu() {
        Dados.celularAtivado();
        // Couriers come back only when idPonto is 3, so finding Ana afterwards shows that the sync
        // sent point 3.
        central.responde("buscaSenhas.php", p -> p.get("idPonto").equals("3") ? "{\"dadosEntregador\":" + ENTREGADORES + "}" : "{}");
        Login login = login();
        login.onOptionsItemSelected(new RoboMenuItem(R.id.actionSincronizar));
        Central.aguardar(() -> "Usuarios sincronizados.".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(EntregadorModel.getEntregadorBySenha(Dados.app(), "1234"));
    }

    @Test
    public void respostasDaVersao() {
        Dados.celularAtivado();
        // One-slot array, so the reply lambda reads the version the test changes later; a plain
        // local would have to be effectively final.
        String[] versao = {"3.0"};
        central.responde("buscaVersao.php", p -> "{\"dados\":{\"ultimaVersao\":\"" + versao[0]
                + "\",\"urlVersao\":\"http://localhost:8080/files/app.apk\"}}");
        Login login = login();

        // A server version of 3.0 only brings the up-to-date toast.
        login.onOptionsItemSelected(new RoboMenuItem(R.id.actionVersaoApp));
        Central.aguardar(() -> "Versão do app mais recente. Confere!".equals(ShadowToast.getTextOfLatestToast()));

        // A newer 4.0 opens the download screen with the reply's address and stores 4.0 as the new
        // version.
        versao[0] = "4.0";
        login.onOptionsItemSelected(new RoboMenuItem(R.id.actionVersaoApp));
        Intent[] aberta = new Intent[1];
        Central.aguardar(() -> (aberta[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(DownloadActivity.class.getName(), aberta[0].getComponent().getClassName());
        assertEquals("http://localhost:8080/files/app.apk", aberta[0].getStringExtra("apkUrl"));
        assertEquals("4.0", new SharedUtils(Dados.app()).getNovaVersao());

        // Once a finished request of courier 10 exists, the same 4.0 reply opens the
        // pending-requests list instead of the download.
        Solicitacao finalizada = Dados.solicitacao(600, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        finalizada.setSituacao(Solicitacao.ST_FINALIZADO);
        SolicitacaoModel.atualizar(Dados.app(), finalizada);
        login.onOptionsItemSelected(new RoboMenuItem(R.id.actionVersaoApp));
        Central.aguardar(() -> (aberta[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(ListaSolicitacoesPendentes.class.getName(), aberta[0].getComponent().getClassName());

        // A reply that is not JSON must surface as the dialog fragment tagged alert_erro.
        central.responde("buscaVersao.php", "<html>erro</html>");
        login.onOptionsItemSelected(new RoboMenuItem(R.id.actionVersaoApp));
        Central.aguardar(() -> login.getSupportFragmentManager().findFragmentByTag("alert_erro") != null);
    }

    @Test
    public void downloadEntregueAoInstalador() throws Exception {
        // This text is served as the APK body, so the saved file can be compared with it.
        central.responde("app.apk", "PK-pacote-da-nova-versao");
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(Dados.app(), DownloadActivity.class).putExtra("apkUrl", "http://localhost:8080/files/app.apk")).setup();
        DownloadActivity download = controller.get();
        // The download is saved as atualizacao.apk in the app's external Downloads folder. It is
        // then handed over as an ACTION_VIEW intent with the APK MIME type and a content URI of
        // the app's FileProvider.
        download.findViewById(R.id.buttonDownload).performClick();
        Intent[] instalador = new Intent[1];
        Central.aguardar(() -> (instalador[0] = shadowOf(download).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, instalador[0].getAction());
        assertEquals(DownloadActivity.APK_MIME, instalador[0].getType());
        assertEquals("br.com.selteren.cpmtracking.bsbop.fileprovider", instalador[0].getData().getAuthority());
        File apk = new File(download.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "atualizacao.apk");
        assertEquals("PK-pacote-da-nova-versao", new String(Files.readAllBytes(apk.toPath())));

        // Older versions first ask for the storage permission.
        AtualizarApp antiga = Robolectric.buildActivity(AtualizarApp.class,
                new Intent(Dados.app(), AtualizarApp.class).putExtra("apkUrl", "http://localhost:8080/files/app.apk")).setup().get();
        // The first press shows the storage toast and requests the permission. Reporting it as
        // granted with request code 213 leads to a second download and its installer intent.
        antiga.findViewById(R.id.btnAtualizar).performClick();
        Central.aguardar(() -> antiga.getString(R.string.storage_access_required).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(antiga).getNextStartedActivity().getAction());
        antiga.onRequestPermissionsResult(213, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Central.aguardar(() -> (instalador[0] = shadowOf(antiga).getNextStartedActivity()) != null);
        assertEquals(DownloadActivity.APK_MIME, instalador[0].getType());
        // One fetch of app.apk per screen, two in total.
        assertEquals(2, central.contar("app.apk"));

        // Opened without an apkUrl extra, the screen shows the missing-address toast and starts
        // nothing.
        DownloadActivity semUrl = Robolectric.setupActivity(DownloadActivity.class);
        semUrl.findViewById(R.id.buttonDownload).performClick();
        Central.aguardar(() -> "Endereço da nova versão não informado!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(semUrl).getNextStartedActivity());
    }
}
