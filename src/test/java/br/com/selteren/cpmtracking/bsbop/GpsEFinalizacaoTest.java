/*
 * Robolectric tests of location tracking, the finish-request screen, the signature pad and the
 * camera screen. Positions are fed in through the shadow LocationManager and delivered by idling
 * the main looper. The screens are driven through clicks, menu items and activity results. The
 * assertions read the local tables, SharedUtils, toasts and started intents. setUp clears the job
 * flags and grants the location, camera and storage permissions, so permission checks pass.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.github.gcacace.signaturepad.views.SignaturePad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import br.com.selteren.cpmtracking.bsbop.activity.FinalizarSolicitacao;
import br.com.selteren.cpmtracking.bsbop.activity.assinatura.AssinaturaActivity;
import br.com.selteren.cpmtracking.bsbop.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.bsbop.gps.GpsUtils;
import br.com.selteren.cpmtracking.bsbop.gps.LocationUpdatesService;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.posicao.Posicao;
import br.com.selteren.cpmtracking.bsbop.model.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

/** GPS tracking, finishing a request, signature and photo. */
@RunWith(RobolectricTestRunner.class)
public class GpsEFinalizacaoTest {

    @Before
    public void setUp() {
        Dados.semJobsRodando();
        shadowOf(Dados.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A GPS fix stamped with the current time on both the wall clock and the elapsed-realtime
     * clock.
     */
    static Location posicao(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    static void novaPosicao(double lat, double lon) {
        LocationManager lm = (LocationManager) Dados.app().getSystemService(Context.LOCATION_SERVICE);
        // Enables the provider before the fix is simulated.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(posicao(lat, lon));
        // An always-true condition idles the main looper once, which delivers the fix to the
        // listeners.
        Central.aguardar(() -> true);
    }

    @Test
    public void rastreamentoLigadoEDesligado() {
        // Phone id 7 with no login; the stored position carries that id.
        Dados.celularAtivado();
        LocationUpdatesService servico = Robolectric.setupService(LocationUpdatesService.class);
        // Starting updates sets the flag in the store and shows a foreground notification whose
        // second action is the stop label.
        servico.requestLocationUpdates();
        assertTrue(GpsUtils.requestingLocationUpdates(Dados.app()));
        assertEquals(Dados.app().getString(R.string.remove_location_updates),
                shadowOf(servico).getLastForegroundNotification().actions[1].title.toString());

        novaPosicao(-15.79, -47.88);
        Posicao posicao = PosicaoModel.listaPosicao(Dados.app()).get(0);
        assertEquals(7, posicao.getIdCelular());
        // Coordinates are stored as text from the double, so -15.79 becomes "-15.79", and the
        // longitude also goes to the cache.
        assertEquals("-15.79", posicao.getLatitude());
        assertEquals("-47.88", new SharedUtils(Dados.app()).getLonCache());
        JobScheduler js = (JobScheduler) Dados.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Storing a position leads to the position upload job being scheduled.
        Central.aguardar(() -> js.getPendingJob(ServiceUtils.ID_ALARME_POSICAO) != null);

        servico.removeLocationUpdates();
        assertFalse(GpsUtils.requestingLocationUpdates(Dados.app()));
        // After removal a new fix is not stored, so the table keeps its one row.
        novaPosicao(-16.0, -48.0);
        assertEquals(1, PosicaoModel.listaPosicao(Dados.app()).size());
    }

    /**
     * Writes a real 64x48 blue JPEG at quality 90, standing for the file the camera screen
     * returns.
     */
    static File jpeg(File dir) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(dir, "foto-teste.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void finalizacaoComSuasConferencias() throws Exception {
        Dados.logado(10, "Ana");
        // Request 700 for courier 10, passed to the screen with its key and the object itself as
        // extras.
        Solicitacao solicitacao = Dados.solicitacao(700, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        Intent intent = new Intent(Dados.app(), FinalizarSolicitacao.class)
                .putExtra("chave", solicitacao.getChave()).putExtra("solicitacao", solicitacao);
        FinalizarSolicitacao tela = Robolectric.buildActivity(FinalizarSolicitacao.class, intent).setup().get();

        // The checks run in order, name first and then the photo; the second toast comes later, so
        // it is awaited.
        tela.findViewById(R.id.btnFinalizar).performClick();
        assertEquals("Nome Obrigatório!", ShadowToast.getTextOfLatestToast());
        ((EditText) tela.findViewById(R.id.editNome)).setText("Carlos");
        tela.findViewById(R.id.btnFinalizar).performClick();
        Central.aguardar(() -> "Foto da solicitação é obrigatório!".equals(ShadowToast.getTextOfLatestToast()));

        tela.findViewById(R.id.btnFoto).performClick();
        // The photo button starts CameraActivity for a result.
        Intent camera = shadowOf(tela).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File foto = jpeg(tela.getFilesDir());
        // Returns the path under arquivo, as the camera screen does; the screen takes the image
        // in, deletes the file and disables the button.
        shadowOf(tela).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("arquivo", foto.getPath()));
        assertFalse(foto.exists());
        assertFalse(tela.findViewById(R.id.btnFoto).isEnabled());

        // Finishing waits for a location, and the fix supplied after the click lets the screen
        // close.
        tela.findViewById(R.id.btnFinalizar).performClick();
        novaPosicao(-15.5, -47.5);
        Central.aguardar(tela::isFinishing);
        // The saved request holds the name, the fix's latitude as text and an operation key ending
        // in the phone number.
        Solicitacao salva = SolicitacaoModel.listaPontosFinalizados(Dados.app()).get(0);
        assertEquals("Carlos", salva.getNome());
        assertEquals("-15.5", salva.getLatitudeFim());
        assertTrue(salva.getOperacaoMobile().endsWith("_61999990000"));
        assertEquals(1, FotoModel.countFotos(Dados.app()));
        // The test expects countFotos to report one photo while 15 rows are in situation 2, the
        // same fifteen-way split that dividirImagens makes.
        assertEquals(15, FotoModel.listarTodosBySituacao(Dados.app(), 2).size());
    }

    @Test
    public void assinaturaDevolvidaOuRecusada() {
        Intent intent = new Intent(Dados.app(), AssinaturaActivity.class)
                .putExtra("path", Dados.app().getFilesDir() + File.separator).putExtra("file", "assinatura1");
        AssinaturaActivity tela = Robolectric.buildActivity(AssinaturaActivity.class, intent).setup().visible().get();
        // Confirming an empty pad shows a toast and keeps the screen open.
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.actionConfirmar));
        Central.aguardar(() -> "Assinatura obrigatória!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tela.isFinishing());

        SignaturePad pad = tela.findViewById(R.id.signature_pad);
        // Runs 100 ms of the main looper before the touches.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // A down, two moves and an up, 20 ms apart from time t, draw one stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 80, 0));
        assertFalse(pad.isEmpty());
        // Clear leaves the pad empty again.
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.actionLimpar));
        assertTrue(pad.isEmpty());

        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 90, 70, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 70, 0));
        // Confirming a drawn pad returns RESULT_OK with a non-empty file under arquivo.
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.actionConfirmar));
        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        assertTrue(new File(shadowOf(tela).getResultIntent().getStringExtra("arquivo")).length() > 0);
    }

    @Test
    public void fotoAceitaDepoisDeCapturada() {
        CameraActivity tela = Robolectric.setupActivity(CameraActivity.class);
        // The preview stays hidden until a picture arrives.
        assertEquals(View.GONE, tela.findViewById(R.id.ivBitmap).getVisibility());
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The frame the camera would hand to the picture callback.
        tela.onPictureTaken(jpeg.toByteArray(), null);
        assertEquals(View.VISIBLE, tela.findViewById(R.id.ivBitmap).getVisibility());
        // Accepting returns RESULT_OK with the path of the written file under arquivo.
        tela.findViewById(R.id.btn_aceitar).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        assertTrue(new File(shadowOf(tela).getResultIntent().getStringExtra("arquivo")).exists());
    }
}
