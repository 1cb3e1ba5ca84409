/*
 * Robolectric tests that drive MarcacaoActivity through the day's four steps and check the record
 * that MarcacaoModel keeps after each one, then run EnviaMarcacaoJobService against the Central
 * stub, which answers by endpoint name and records each call. setUp signs in deliverer 10, stops
 * running jobs, grants location permission and caches a position, and every record asserted here
 * belongs to that deliverer. The helpers open the odometer dialog, type into it and answer the
 * camera screen with a JPEG, because a step that asks for an odometer only saves after a photo.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import br.com.selteren.cpmtracking.bsbop.activity.ListaSolicitacoes;
import br.com.selteren.cpmtracking.bsbop.activity.MarcacaoActivity;
import br.com.selteren.cpmtracking.bsbop.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.Marcacao;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.MarcacaoModel;
import br.com.selteren.cpmtracking.bsbop.receiver.MarcacaoReceiver;
import br.com.selteren.cpmtracking.bsbop.service.EnviaMarcacaoJobService;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

/** The time clock's four steps and their upload. */
@RunWith(RobolectricTestRunner.class)
public class MarcacaoTest {
    /**
     * A new stub for each test, closed in tearDown, so one test's registered answers and call
     * counts never reach the next.
     */
    private Central central;
    private SharedUtils sp;

    @Before
    public void setUp() throws Exception {
        central = new Central();
        // The preferences of the signed-in deliverer 10, kept so tests can seed the cached
        // position and the attempt counter.
        sp = Dados.logado(10, "Ana");
        Dados.semJobsRodando();
        shadowOf(Dados.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The start record's latitude is later asserted as "-15.8", so the start step takes its
        // position from this cache.
        sp.posicaoCache("-15.8", "-47.9", "2026-12-17 08:00:00");
    }

    @After
    public void tearDown() {
        central.close();
    }

    /**
     * Compares with VISIBLE only, so both INVISIBLE and GONE count as hidden.
     */
    private static boolean visivel(Activity tela, int id) {
        return tela.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the step's odometer dialog with the button, then fills it as preencher does.
     */
    private static void odometro(MarcacaoActivity tela, int botao, String... valores) throws Exception {
        tela.findViewById(botao).performClick();
        preencher(tela, valores);
    }

    /**
     * Types each value in turn and confirms after each, so earlier values can be rejected ones and
     * only the last must pass; it then expects the camera to have been started for a result and
     * hands back a JPEG path under the extra "arquivo".
     */
    private static void preencher(MarcacaoActivity tela, String... valores) throws Exception {
        Central.aguardar(() -> true);
        // The most recent dialog shown is taken as the odometer form; on a recreated screen this
        // is the form left open from before.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText campo = dialog.findViewById(R.id.editOdometro);
        for (String valor : valores) {
            campo.setText(valor);
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        // A valid odometer leads to the camera screen rather than straight to saving, so this
        // throws if no screen was started for a result.
        Intent camera = shadowOf(tela).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        String foto = GpsEFinalizacaoTest.jpeg(tela.getFilesDir()).getPath();
        shadowOf(tela).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("arquivo", foto));
    }

    /**
     * Returns the field's error after one confirm, then cancels so the screen is left with no form
     * open; with no error, String.valueOf on null gives the text "null".
     */
    private static String erro(MarcacaoActivity tela, int botao, String valor) {
        tela.findViewById(botao).performClick();
        Central.aguardar(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText campo = dialog.findViewById(R.id.editOdometro);
        campo.setText(valor);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Read before cancelling, while the form and its field are still the ones that were
        // validated.
        String erro = String.valueOf(campo.getError());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Central.aguardar(() -> true);
        return erro;
    }

    @Test
    public void quatroPassosDaJornada() throws Exception {
        // The controller is kept so that the same screen can be recreated further down.
        ActivityController<MarcacaoActivity> controle = Robolectric.buildActivity(MarcacaoActivity.class).setup();
        MarcacaoActivity tela = controle.get();
        assertTrue(visivel(tela, R.id.btnIni));
        assertFalse(visivel(tela, R.id.btnIniIntevalo) || visivel(tela, R.id.btnFimIntevalo) || visivel(tela, R.id.btnFim));
        // "0" fails as a missing value and "mil" as a non-number, and both leave the start step
        // unsaved.
        assertEquals("Campo Obrigatório", erro(tela, R.id.btnIni, "0"));
        assertEquals("Valor Inválido", erro(tela, R.id.btnIni, "mil"));

        // Recreated with the form open, the form answers the new screen.
        tela.findViewById(R.id.btnIni).performClick();
        Central.aguardar(() -> true);
        // The click above left the form open, so preencher confirms the form on the recreated
        // screen and its camera result.
        tela = controle.recreate().get();
        preencher(tela, "1000");
        // Saving the start finishes the screen and opens ListaSolicitacoes, asserted below.
        Central.aguardar(tela::isFinishing);
        Marcacao marcacao = MarcacaoModel.getMarcacaoByIdEntregador(Dados.app(), 10);
        assertEquals(Marcacao.TIPO_INICIAL, marcacao.getTipo());
        assertEquals(Marcacao.SITUACAO_INICIO, marcacao.getSituacao());
        assertEquals("1000", marcacao.getOdoInicial());
        assertEquals("-15.8", marcacao.getLatInicio());
        assertEquals(Utils.getDataAtual(), marcacao.getDtCadastro());
        // The operation key ends with the deliverer id after an underscore, the same shape that
        // iniciada sets by hand.
        assertTrue(marcacao.getOperacaoMobile().endsWith("_10"));
        assertFalse(marcacao.getFotoInicio().isEmpty());
        assertEquals(ListaSolicitacoes.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());

        // A new screen reads the saved state: with a started day, the start button hides and the
        // break start and finish buttons show.
        tela = Robolectric.setupActivity(MarcacaoActivity.class);
        assertFalse(visivel(tela, R.id.btnIni));
        assertTrue(visivel(tela, R.id.btnIniIntevalo) && visivel(tela, R.id.btnFim));
        // Break start has no odometer form, so the button alone saves it; the wait ends when the
        // break end button appears.
        tela.findViewById(R.id.btnIniIntevalo).performClick();
        MarcacaoActivity intervalo = tela;
        Central.aguardar(() -> visivel(intervalo, R.id.btnFimIntevalo));
        marcacao = MarcacaoModel.getMarcacaoByIdEntregador(Dados.app(), 10);
        assertEquals(Marcacao.SITUACAO_INTERVALO_INICIAL, marcacao.getSituacao());
        assertFalse(marcacao.getDtInicioIntertvalo().isEmpty());
        // Finish stays hidden while a break is open.
        assertFalse(visivel(tela, R.id.btnFim));

        tela.findViewById(R.id.btnFimIntevalo).performClick();
        // Ending the break finishes the screen, as starting the day did.
        Central.aguardar(intervalo::isFinishing);
        assertEquals(Marcacao.TIPO_INTERVALO_FINAL, MarcacaoModel.getMarcacaoByIdEntregador(Dados.app(), 10).getTipo());

        // After the break, finish shows again but break start stays hidden.
        tela = Robolectric.setupActivity(MarcacaoActivity.class);
        assertTrue(visivel(tela, R.id.btnFim));
        assertFalse(visivel(tela, R.id.btnIniIntevalo));
        // 900 is below the start odometer of 1000, so it is refused.
        assertEquals("Odômetro Final não pode ser menor", erro(tela, R.id.btnFim, "900"));
        odometro(tela, R.id.btnFim, "1100");
        MarcacaoActivity fim = tela;
        // The finish step does not close the screen; it returns to the start button.
        Central.aguardar(() -> visivel(fim, R.id.btnIni));
        // The finished record no longer counts as the deliverer's current one, but it stays in the
        // table as pending upload.
        assertNull(MarcacaoModel.getMarcacaoByIdEntregador(Dados.app(), 10));
        marcacao = MarcacaoModel.getMarcacaoByPendenteSincronia(Dados.app());
        assertEquals(Marcacao.SITUACAO_FINALIZADO, marcacao.getSituacao());
        assertEquals(1, marcacao.getFinalizado());
        assertEquals(0, marcacao.getFinalizadoNoDiaSeguinte());
        assertEquals("1100", marcacao.getOdoFinal());
    }

    /**
     * Inserts a started record for deliverer 10 with odometer 1000 straight through MarcacaoModel,
     * without the screen, and keeps the id the insert returns.
     */
    private static Marcacao iniciada() {
        Marcacao marcacao = new Marcacao();
        marcacao.setIdEntregador(10);
        // A fixed key, so the test can compare it with what the job sends.
        marcacao.setOperacaoMobile("17122026080000_10");
        marcacao.setDtInicio(Utils.getDataHoraAtual());
        marcacao.setOdoInicial("1000");
        marcacao.setId(MarcacaoModel.inseir(Dados.app(), marcacao));
        return marcacao;
    }

    @Test
    public void envioConfirmadoERecusado() {
        Marcacao marcacao = iniciada();
        // A one-element array, so the answer lambda sees the value changed between the two job
        // runs.
        String[] confirma = {"0"};
        central.responde("syncMarcacao.php", p -> "{\"confirma\":\"" + confirma[0] + "\"}");
        // The counter starts at five, so this run's refusal is handled as the case the comment
        // below describes.
        sp.setTentativasAssinatura(5);
        EnviaMarcacaoJobService job = Robolectric.setupService(EnviaMarcacaoJobService.class);
        // Called with null job parameters; the job is expected to report itself finished, asserted
        // below.
        job.onStartJob(null);
        // Waits for exactly one call and for the job's static running flag to clear, so the next
        // assertions see the job's final writes.
        Central.aguardar(() -> central.contar("syncMarcacao.php") == 1 && !EnviaMarcacaoJobService.isRunning);
        assertTrue(shadowOf(job).getIsJobFinished());
        // A refusal leaves the record in its unsent start situation.
        assertEquals(Marcacao.SITUACAO_INICIO, MarcacaoModel.getMarcacaoByIdEntregador(Dados.app(), 10).getSituacao());
        // After five refusals the job holds, and the time clock's receiver sends again.
        AlarmManager am = (AlarmManager) Dados.app().getSystemService(Context.ALARM_SERVICE);
        // The saved intent of the next scheduled alarm's PendingIntent shows which component the
        // alarm will reach.
        Intent alarme = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MarcacaoReceiver.class.getName(), alarme.getComponent().getClassName());

        confirma[0] = "1";
        // A new service instance, which reads the changed answer "1".
        Robolectric.setupService(EnviaMarcacaoJobService.class).onStartJob(null);
        Central.aguardar(() -> central.contar("syncMarcacao.php") == 2 && !EnviaMarcacaoJobService.isRunning);
        // A confirmation moves the record to the synced start situation.
        assertEquals(Marcacao.SITUACAO_INICIO_SINC, MarcacaoModel.getMarcacaoByIdEntregador(Dados.app(), 10).getSituacao());
        Central.Chamada chamada = central.ultima("syncMarcacao.php");
        assertEquals(marcacao.getOperacaoMobile(), chamada.params.get("operacaoMobile"));
        assertEquals("1000", chamada.params.get("odoInicial"));
    }
}
