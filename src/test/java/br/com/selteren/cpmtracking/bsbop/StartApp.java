/*
 * Keeps a stack of activity controllers with MainActivity at the bottom, and after every step it
 * runs the same order: esperar lets threads and scheduled jobs run, seguir opens the screens that
 * the top screen started and removes the ones that finished, handing back their results, and
 * mostrar prints the top screen and any dialog. Screens live only in the stack, so each step acts
 * on the top controller's activity, and the intents that opened them sit in a second stack, one
 * entry behind, so a popped screen can return its result to the screen below.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import br.com.selteren.cpmtracking.bsbop.activity.BarcodeScannerActivity;
import br.com.selteren.cpmtracking.bsbop.activity.MainActivity;
import br.com.selteren.cpmtracking.bsbop.activity.camera.CameraActivity;

/**
 * Starts the app: Robolectric creates MainActivity as Android would and prints the title and the
 * visible texts of the screen that opens. Run only when named (see README). The steps in the
 * property "passos", separated by ";", then drive the app: type ID TEXT, click ID, menu ID,
 * item LISTID N (a tap on row N), wait SECONDS, ok
 * (the open dialog's confirm button), back, show, and for the devices that Robolectric lacks: foto
 * (a frame handed to the camera screen) and scan CODE (a code decoded by the scanner screen). With
 * the stub central running, the whole app is reachable.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The top is the current screen; the bottom MainActivity is never popped, because popping
     * needs more than one entry.
     */
    private final Deque<ActivityController<? extends Activity>> telas = new ArrayDeque<>();
    /**
     * Kept in step with telas, holding one intent for each screen above the first, so pop gives
     * the intent to pass to receiveResult.
     */
    private final Deque<Intent> aberturas = new ArrayDeque<>();
    /**
     * Keeps an unchanged toast from being printed again after every step; a toast with the same
     * text twice in a row prints once.
     */
    private String ultimoToast;

    @Test
    public void start() throws Exception {
        shadowOf(Dados.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        Dados.servicoGps();
        telas.push(Robolectric.buildActivity(MainActivity.class).setup());
        seguir();
        mostrar();

        // With no property the split gives one empty step, which the blank check skips.
        for (String passo : System.getProperty("passos", "").split(";")) {
            if (passo.isBlank())
                continue;
            System.out.println("> " + passo.trim());
            // The limit of 3 keeps spaces in typed text: "type editObs Portão fechado" gives
            // "type", "editObs" and "Portão fechado".
            String[] partes = passo.trim().split(" ", 3);
            Activity tela = telas.peek().get();
            switch (partes[0]) {
                // With no text given, the field is cleared.
                case "type": ((EditText) vista(tela, partes[1])).setText(partes.length > 2 ? partes[2] : ""); break;
                case "click": vista(tela, partes[1]).performClick(); break;
                case "menu": tela.onOptionsItemSelected(new RoboMenuItem(id(partes[1]))); break;
                case "ok": ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick(); break;
                case "item": {
                    ListView lista = (ListView) vista(tela, partes[1]);
                    int n = Integer.parseInt(partes[2]);
                    // getChildAt counts from the first visible row, so a row that is not laid out
                    // gives null.
                    View linha = lista.getChildAt(n - lista.getFirstVisiblePosition());
                    // Rows with their own click listener, as the stop index rows have, are clicked
                    // directly; otherwise the list's item click runs, with a null view when the
                    // row is not laid out.
                    if (linha != null && linha.hasOnClickListeners())
                        linha.performClick();
                    else
                        lista.performItemClick(linha, n, lista.getItemIdAtPosition(n));
                    break;
                }
                // The screen is only finished here; seguir then pops it and returns its result.
                case "back": tela.finish(); break;
                // Each esperar is about two seconds, so the count steps by 2: "wait 5" runs for i
                // = 0, 2 and 4, three rounds, before the step's own esperar.
                case "wait": for (int i = 0; i < Integer.parseInt(partes[1]); i += 2) esperar(); break;
                case "foto": {
                    // A gray 640 by 480 frame compressed to JPEG at quality 90 and given to the
                    // camera screen with a null camera.
                    Bitmap quadro = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                    quadro.eraseColor(Color.GRAY);
                    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                    quadro.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                    ((CameraActivity) tela).onPictureTaken(jpeg.toByteArray(), null);
                    break;
                }
                case "scan": ((BarcodeScannerActivity) tela).barcodeResult(
                        new BarcodeResult(new Result(partes[1], null, null, BarcodeFormat.CODE_128), null)); break;
                case "show": break;
                // An unknown step prints the usage and skips the wait, follow and print.
                default: System.out.println("? type ID TEXT | click ID | menu ID | item LISTID N | wait SECONDS | ok | back | show | foto | scan CODE"); continue;
            }
            esperar();
            seguir();
            mostrar();
        }
    }

    /** The view with that id on the screen, or else in the dialog that is open over it. */
    private View vista(Activity tela, String nome) {
        // Looks on the screen first and falls back to the latest dialog only when the screen has
        // no such view.
        View view = tela.findViewById(id(nome));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return view != null || dialog == null ? view : dialog.findViewById(id(nome));
    }

    private int id(String nome) {
        // getIdentifier returns 0 for a name that is not an id in the app package.
        return Dados.app().getResources().getIdentifier(nome, "id", Dados.app().getPackageName());
    }

    /** Lets the app's threads work for about two seconds, running the jobs it schedules as the system would. */
    private static void esperar() throws Exception {
        // Forty rounds, each advancing the main looper by 50 ms and sleeping 50 ms of real time
        // for background threads, about two seconds of each in all.
        JobScheduler js = (JobScheduler) Dados.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (JobInfo job : js.getAllPendingJobs()) {
                // Cancelled before it is started, so a job that schedules itself again inside
                // onStartJob stays pending for the next round instead of being removed.
                js.cancel(job.getId());
                ((JobService) Robolectric.setupService(Class.forName(job.getService().getClassName()).asSubclass(JobService.class))).onStartJob(null);
            }
            Thread.sleep(50);
        }
    }

    /** Opens what the current screen started, and drops the screens that finished. */
    private void seguir() throws Exception {
        while (true) {
            Activity tela = telas.peek().get();
            // Each call consumes one started intent, so the loop sees every screen started, one at
            // a time.
            Intent proxima = shadowOf(tela).getNextStartedActivity();
            // Only explicit intents to this app's package become screens; intents with no
            // component or for other apps are only printed.
            if (proxima != null && proxima.getComponent() != null
                    && proxima.getComponent().getPackageName().equals(Dados.app().getPackageName())) {
                Class<? extends Activity> classe;
                try {
                    classe = Class.forName(proxima.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                // The current screen is paused before the new one is built on top, as when Android
                // covers it.
                telas.peek().pause();
                telas.push(Robolectric.buildActivity(classe, proxima).setup());
                aberturas.push(proxima);
                esperar();
            } else if (proxima != null) {
                System.out.println("-> " + proxima);
            } else if (tela.isFinishing() && telas.size() > 1) {
                telas.pop().pause().stop().destroy();
                Intent abertura = aberturas.pop();
                try {
                    // A screen opened for a result hands it back, as Android does.
                    shadowOf(telas.peek().get()).receiveResult(abertura, shadowOf(tela).getResultCode(), shadowOf(tela).getResultIntent());
                } catch (RuntimeException naoEsperavaResultado) {
                    // It was not opened for a result.
                }
                // The uncovered screen resumes only after its result is delivered, as Android
                // delivers results before onResume.
                telas.peek().resume();
                esperar();
            } else {
                return;
            }
        }
    }

    /**
     * Uses the support action bar's title when there is one, else the activity title, then prints
     * the visible texts, a new toast and the showing dialog.
     */
    private void mostrar() {
        Activity tela = telas.peek().get();
        CharSequence titulo = tela instanceof AppCompatActivity && ((AppCompatActivity) tela).getSupportActionBar() != null
                ? ((AppCompatActivity) tela).getSupportActionBar().getTitle() : tela.getTitle();
        System.out.println("=== " + tela.getClass().getSimpleName() + ": " + titulo + (tela.isFinishing() ? " (closed)" : ""));
        textos(tela.getWindow().getDecorView());
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(ultimoToast))
            System.out.println("  toast: " + toast);
        ultimoToast = toast;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
            textos(dialog.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first, skipping any view that is not shown along with everything
     * under it; each TextView, including buttons and input fields, prints its id name (empty for
     * views without an id) and its text, or its hint in parentheses when the text is empty, on one
     * line.
     */
    private void textos(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView texto = (TextView) view;
            String nome = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            String valor = texto.getText().length() > 0 ? texto.getText().toString()
                    : (texto.getHint() != null ? "(" + texto.getHint() + ")" : "");
            if (!valor.isEmpty())
                System.out.println("  " + nome + ": " + valor.replace('\n', ' '));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                textos(((ViewGroup) view).getChildAt(i));
    }
}
