/*
 * Robolectric tests for one stop's screens: the stop index, the delivery and pickup item readings,
 * and the occurrence form with its photo upload. Each test seeds a stop for deliverer 10 through
 * Dados.solicitacao, whose last argument matches the expected item count shown as "N / N", opens a
 * screen with it as an intent extra, drives the screen through clicks, dialogs and menu items, and
 * checks the rows that the models read back. ler makes the scanner round trip that the device
 * would make, confirmar presses the confirm button of the dialog that shows, and ocorrencia opens
 * the occurrence form once its spinner is filled.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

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
import java.util.List;

import br.com.selteren.cpmtracking.bsbop.activity.BarcodeScannerActivity;
import br.com.selteren.cpmtracking.bsbop.activity.ColetaItens;
import br.com.selteren.cpmtracking.bsbop.activity.EntregaItens;
import br.com.selteren.cpmtracking.bsbop.activity.FinalizarSolicitacao;
import br.com.selteren.cpmtracking.bsbop.activity.IndexSolicitacao;
import br.com.selteren.cpmtracking.bsbop.activity.InserirOcorrencia;
import br.com.selteren.cpmtracking.bsbop.model.foto.Foto;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacao;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.Ocorrencia;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.OcorrenciaModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.service.EnviaFotoPontoJobService;

/** A stop's points, item readings and occurrences. */
@RunWith(RobolectricTestRunner.class)
public class PontosTest {
    /**
     * A new stub for each test, closed in tearDown, so answers and call counts stay within one
     * test.
     */
    private Central central;

    @Before
    public void setUp() throws Exception {
        central = new Central();
        // Stops are seeded for this same deliverer id.
        Dados.logado(10, "Ana");
        Dados.semJobsRodando();
        // The camera and storage permissions that the photo and reading screens check.
        shadowOf(Dados.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        central.close();
    }

    /**
     * Waits until a dialog is actually showing, presses its confirm button, then lets the work it
     * started settle.
     */
    private static void confirmar() {
        Central.aguardar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Central.aguardar(() -> true);
    }

    @Test
    public void indexAbreItensOcorrenciaEAtendimento() {
        Solicitacao s = Dados.solicitacao(100, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 2);
        // The index is opened by the stop's key, not by the stop object.
        IndexSolicitacao index = Robolectric.buildActivity(IndexSolicitacao.class,
                new Intent(Dados.app(), IndexSolicitacao.class).putExtra("chave", s.getChave())).setup().get();
        ListView lista = index.findViewById(R.id.listaSolicitacoes);
        // The list gets its adapter only after loading, so the test waits for it before reading
        // rows.
        Central.aguardar(() -> lista.getAdapter() != null);

        // Builds row 0 straight from the adapter, so its listeners exist without the list being
        // laid out.
        View linha = lista.getAdapter().getView(0, null, lista);
        linha.performClick();
        Intent itens = shadowOf(index).getNextStartedActivity();
        assertEquals(EntregaItens.class.getName(), itens.getComponent().getClassName());
        assertEquals(100, ((Solicitacao) itens.getSerializableExtra("solicitacao")).getIdSol());

        // The row's menu icon asks for confirmation and then opens the occurrence form for a
        // point; a missing "tipo" would read as 0 and fail.
        linha.findViewById(R.id.imgViewMenu).performClick();
        confirmar();
        Intent ocorrencia = shadowOf(index).getNextStartedActivity();
        assertEquals(InserirOcorrencia.class.getName(), ocorrencia.getComponent().getClassName());
        assertEquals(Ocorrencia.TP_PONTO, ocorrencia.getIntExtra("tipo", 0));

        // Starting service asks for confirmation, records the start time on the point, opens
        // FinalizarSolicitacao and closes the index.
        index.findViewById(R.id.btnIniciarAtendimento).performClick();
        confirmar();
        assertEquals(FinalizarSolicitacao.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SolicitacaoModel.listaPontosByChave(Dados.app(), s.getChave()).get(0).getHorarioInicioAtendimento().equals(""));
        assertTrue(index.isFinishing());
    }

    /**
     * Builds the scanner screen from the very intent that was started, feeds it a CODE_128 result,
     * checks that it finishes, and delivers its result code and intent back to the reading screen.
     */
    private static void ler(Activity tela, String codigo) {
        tela.findViewById(R.id.btnLeitura).performClick();
        Intent scanner = shadowOf(tela).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner screen decodes and hands back the code, as its view would.
        BarcodeScannerActivity leitor = Robolectric.buildActivity(BarcodeScannerActivity.class, scanner).setup().get();
        // The result carries only the text and format, with no raw bytes and no points.
        leitor.barcodeResult(new BarcodeResult(new Result(codigo, null, null, BarcodeFormat.CODE_128), null));
        assertTrue(leitor.isFinishing());
        shadowOf(tela).receiveResult(scanner, shadowOf(leitor).getResultCode(), shadowOf(leitor).getResultIntent());
        Central.aguardar(() -> true);
    }

    @Test
    public void leituraDeEntregaRepetidaManualEExcluida() {
        Solicitacao s = Dados.solicitacao(101, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 2);
        EntregaItens tela = Robolectric.buildActivity(EntregaItens.class,
                new Intent(Dados.app(), EntregaItens.class).putExtra("solicitacao", s)).setup().get();
        // The first reading stores one delivery item, type "E", in situation 2.
        ler(tela, "OBJ1");
        List<ItemSolicitacao> itens = ItemSolicitacaoModel.listaSolicitacoesByIdSol(Dados.app(), 101);
        assertEquals(1, itens.size());
        assertEquals("E", itens.get(0).getTipoItem());
        assertEquals(2, itens.get(0).getSituacao());

        // Reading the same code again only shows a toast.
        ler(tela, "OBJ1");
        assertEquals("Objeto OBJ1 já lido!", ShadowToast.getTextOfLatestToast());
        // With 1 of 2 items read, finishing is refused and the screen stays open.
        tela.findViewById(R.id.btnFinalizarEntrega).performClick();
        assertEquals("Faltam 1 volume(s) para ler!", ShadowToast.getTextOfLatestToast());
        assertFalse(tela.isFinishing());

        // Manual reading from the options menu opens a dialog that takes the code as typed.
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.actionLeituraManual));
        AlertDialog manual = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) manual.findViewById(R.id.editNumObjeto)).setText("OBJ2");
        manual.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Central.aguardar(() -> true);
        assertEquals(2, ItemSolicitacaoModel.listaSolicitacoesByIdSol(Dados.app(), 101).size());
        assertEquals("2 / 2", ((android.widget.TextView) tela.findViewById(R.id.textQtdeRealizados)).getText().toString());

        ListView lista = tela.findViewById(R.id.listaObjetos);
        // The delete item gets fake menu info pointing at list position 0 with id 0; OBJ1 is what
        // goes, so the first-read item is the list's first row.
        tela.onContextItemSelected(new RoboMenuItem(R.id.actionExcluir) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(lista, 0, 0);
            }
        });
        List<ItemSolicitacao> restantes = ItemSolicitacaoModel.listaSolicitacoesByIdSol(Dados.app(), 101);
        assertEquals(1, restantes.size());
        assertEquals("OBJ2", restantes.get(0).getCodigo());
    }

    @Test
    public void leituraDeColetaComEtiquetaETemperatura() {
        // A pickup stop expecting one item.
        Solicitacao s = Dados.solicitacao(102, 10, "Coleta", Solicitacao.TP_PROCESSO_COLETA, 1);
        ActivityController<ColetaItens> controle = Robolectric.buildActivity(ColetaItens.class,
                new Intent(Dados.app(), ColetaItens.class).putExtra("solicitacao", s)).setup();
        // Reading a label opens a form rather than saving at once.
        ler(controle.get(), "ETQ9");
        // Recreated with the form open, the form answers the new screen.
        ColetaItens tela = controle.recreate().get();
        // The form survived recreation, holding the read label in a field that cannot be edited.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText etiqueta = form.findViewById(R.id.etiqueta);
        EditText temperatura = form.findViewById(R.id.temperatura);
        assertEquals("ETQ9", etiqueta.getText().toString());
        assertFalse(etiqueta.isEnabled());

        // 41 is out of the range and "frio" is not a number; each gets its own error, and no item
        // is saved.
        temperatura.setText("41");
        form.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals("Campo Inválido (-40° a 40°)", temperatura.getError().toString());
        temperatura.setText("frio");
        form.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals("Campo Inválido", temperatura.getError().toString());
        assertEquals(0, ItemSolicitacaoModel.listaSolicitacoesByIdSol(Dados.app(), 102).size());

        // -40 is accepted, so the lower bound is inclusive.
        temperatura.setText("-40");
        form.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Central.aguardar(() -> true);
        ItemSolicitacao item = ItemSolicitacaoModel.listaSolicitacoesByIdSol(Dados.app(), 102).get(0);
        assertEquals("ETQ9", item.getCodigo());
        assertEquals("-40", item.getTemperatura());
        assertEquals("C", item.getTipoItem());
        assertEquals("1 / 1", ((android.widget.TextView) tela.findViewById(R.id.textQtdeRealizados)).getText().toString());

        // A repeated label still opens the form, and the repeat is rejected only once the form is
        // confirmed.
        ler(tela, "ETQ9");
        AlertDialog denovo = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) denovo.findViewById(R.id.temperatura)).setText("4");
        denovo.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Central.aguardar(() -> true);
        assertEquals("Objeto ETQ9 já lido!", ShadowToast.getTextOfLatestToast());
        // With 1 of 1 read, finishing the pickup closes the screen.
        tela.findViewById(R.id.btnFinalizarColeta).performClick();
        assertTrue(tela.isFinishing());
    }

    /**
     * Opens the occurrence form for a point and waits until its spinner has an adapter, which is
     * filled after the screen starts.
     */
    private InserirOcorrencia ocorrencia(Solicitacao s) {
        InserirOcorrencia tela = Robolectric.buildActivity(InserirOcorrencia.class,
                new Intent(Dados.app(), InserirOcorrencia.class).putExtra("solicitacao", s).putExtra("tipo", Ocorrencia.TP_PONTO)).setup().get();
        Spinner spinner = tela.findViewById(R.id.spinnerOcorrencia);
        Central.aguardar(() -> spinner.getAdapter() != null);
        return tela;
    }

    @Test
    public void ocorrenciaSalvaComFotoEEnviada() throws Exception {
        // One occurrence of each type; the spinner holds two entries, and selecting position 1
        // saves occurrence 5, as asserted below.
        OcorrenciaModel.inserir(Dados.app(), new Ocorrencia(5, "Destinatário ausente", Ocorrencia.TP_PONTO));
        OcorrenciaModel.inserir(Dados.app(), new Ocorrencia(6, "Item avariado", Ocorrencia.TP_PROCESSO));
        Solicitacao s = Dados.solicitacao(103, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        InserirOcorrencia tela = ocorrencia(s);
        Spinner spinner = tela.findViewById(R.id.spinnerOcorrencia);
        assertEquals(2, spinner.getAdapter().getCount());

        // The photo comes from the camera screen's result, answered with a JPEG file path.
        tela.findViewById(R.id.btnFoto).performClick();
        Intent camera = shadowOf(tela).getNextStartedActivityForResult().intent;
        File foto = GpsEFinalizacaoTest.jpeg(tela.getFilesDir());
        shadowOf(tela).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("arquivo", foto.getPath()));
        spinner.setSelection(1);
        ((EditText) tela.findViewById(R.id.editObs)).setText("Portão fechado");
        tela.findViewById(R.id.btnFinalizar).performClick();
        assertTrue(tela.isFinishing());

        Solicitacao salva = SolicitacaoModel.listaPontosFinalizados(Dados.app()).get(0);
        assertEquals(5, salva.getIdOcorrencia());
        assertEquals("Destinatário ausente", salva.getOcorrencia());
        assertEquals("Portão fechado", salva.getObsFinaliza());
        // The one photo shows up as 15 rows in situation 2, the first of them an occurrence photo.
        List<Foto> partes = FotoModel.listarTodosBySituacao(Dados.app(), 2);
        assertEquals(15, partes.size());
        assertEquals(Foto.TP_FOTO_OCORRENCIA, partes.get(0).getTipoFoto());

        central.responde("syncFotoOcorrencia.php", "{\"confirma\":\"1\"}");
        Robolectric.setupService(EnviaFotoPontoJobService.class).onStartJob(null);
        // One job run with a confirming answer takes the count from 15 to 14.
        Central.aguardar(() -> FotoModel.listarTodosBySituacao(Dados.app(), 2).size() == 14);
        assertEquals("103", central.ultima("syncFotoOcorrencia.php").params.get("idSol"));
    }

    @Test
    public void ocorrenciaBuscadaNaCentralERecusadaSemEscolha() {
        // The answer depends on the "idCel" parameter that the app sends; any other value gets an
        // empty object.
        central.responde("buscaOcorrencias.php", p -> p.get("idCel").equals("7")
                ? "{\"ocorrencias\":[{\"idOcorrencia\":5,\"ocorrencia\":\"Destinatário ausente\",\"tipo\":1}]}" : "{}");
        Solicitacao s = Dados.solicitacao(104, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        InserirOcorrencia tela = ocorrencia(s);
        // No occurrence was inserted locally in this test, yet the spinner holds two entries.
        assertEquals(2, ((Spinner) tela.findViewById(R.id.spinnerOcorrencia)).getAdapter().getCount());

        // Finishing with no occurrence chosen only shows a toast, and the screen stays open.
        tela.findViewById(R.id.btnFinalizar).performClick();
        assertEquals("Selecione uma ocorrência!", ShadowToast.getTextOfLatestToast());
        assertFalse(tela.isFinishing());
        // Passes only while no point is listed as finished; otherwise the failure shows
        // "finalizada".
        assertNull(SolicitacaoModel.listaPontosFinalizados(Dados.app()).isEmpty() ? null : "finalizada");
    }
}
