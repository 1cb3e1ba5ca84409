/*
 * Exercises the requests list with courier 10 logged in by setUp: a sync that adds, removes and
 * stores occurrences, the text search, the one-time arrival record, refusing selected requests,
 * the pending-requests screen and the reports page. Server calls get canned replies from a fresh
 * Central per test, and the local data is seeded and read back through Dados and the model
 * classes. WebView posting is replaced by a shadow that only keeps the URL and body.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import br.com.selteren.cpmtracking.bsbop.activity.IndexSolicitacao;
import br.com.selteren.cpmtracking.bsbop.activity.ListaSolicitacoes;
import br.com.selteren.cpmtracking.bsbop.activity.ListaSolicitacoesPendentes;
import br.com.selteren.cpmtracking.bsbop.activity.RecusarSolicitacoes;
import br.com.selteren.cpmtracking.bsbop.activity.webview.RelatoriosWebView;
import br.com.selteren.cpmtracking.bsbop.model.foto.Foto;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.Ocorrencia;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.OcorrenciaModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

/** The requests list: sync and search, arrival, refusal, pending requests and reports. */
@RunWith(RobolectricTestRunner.class)
public class ListaTest {
    private Central central;
    /**
     * Preferences of the logged-in courier, used to place a cached position before the list is
     * opened.
     */
    private SharedUtils sp;

    @Before
    public void setUp() throws Exception {
        central = new Central();
        sp = Dados.logado(10, "Ana");
    }

    @After
    public void tearDown() {
        central.close();
    }

    private static ListView lista(ListaSolicitacoes tela) {
        return tela.findViewById(R.id.listaPontos);
    }

    /**
     * Selects a menu item and returns the next activity the screen started, or null if it started
     * none.
     */
    private static Intent abriu(android.app.Activity tela, int menu) {
        tela.onOptionsItemSelected(new RoboMenuItem(menu));
        return shadowOf(tela).getNextStartedActivity();
    }

    @Test
    public void sincroniaInsereRemoveEGuardaOcorrencias() throws Exception {
        // Local requests 200 and 201. The reply adds 202, lists 201 as deleted and sends one
        // occurrence.
        Dados.solicitacao(200, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        Dados.solicitacao(201, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        central.responde("buscaSolicitacoes.php", p -> "{\"dados\":[{\"idSol\":202,\"idEntregador\":10,\"codigoBarras\":\"NF202\","
                + "\"qtdeVolumes\":2,\"destino\":\"Farmácia Central\",\"cliente\":\"Lab\",\"processo\":\"Coleta\",\"tipoProcesso\":\"C\",\"sequencia\":1}],"
                + "\"excluidos\":[{\"idSol\":201}],"
                + "\"ocorrencias\":[{\"idOcorrencia\":5,\"ocorrencia\":\"Ausente\",\"tipo\":1}]}");
        ListaSolicitacoes tela = Robolectric.setupActivity(ListaSolicitacoes.class);
        assertEquals(2, lista(tela).getAdapter().getCount());

        tela.onOptionsItemSelected(new RoboMenuItem(R.id.actionSincronizar));
        Central.aguardar(() -> "Solicitações sincronizadas.".equals(ShadowToast.getTextOfLatestToast()));
        Central.Chamada chamada = central.ultima("buscaSolicitacoes.php");
        // The sync sends the courier id and both local requests in a JSON pontos array. The list
        // stays at two because 202 takes the place of 201.
        assertEquals("10", chamada.params.get("idEntregador"));
        assertEquals(2, new JSONObject(chamada.params.get("pontos")).getJSONArray("pontos").length());
        assertEquals(2, lista(tela).getAdapter().getCount());
        assertEquals(1, SolicitacaoModel.countSolByIdSol(Dados.app(), 202));
        assertEquals(0, SolicitacaoModel.countSolByIdSol(Dados.app(), 201));
        // The occurrence sent with tipo 1 is found under Ocorrencia.TP_PONTO.
        assertEquals("Ausente", OcorrenciaModel.listaOcorrenciasByTipo(Dados.app(), Ocorrencia.TP_PONTO).get(0).getOcorrencia());

        ((EditText) tela.findViewById(R.id.edit_pesquisa_solicitacao)).setText("Farmácia");
        // Typing filters at once: the destination text matches only 202, and text that matches
        // nothing shows the empty notice.
        assertEquals(1, lista(tela).getAdapter().getCount());
        assertEquals(202, ((Solicitacao) lista(tela).getAdapter().getItem(0)).getIdSol());
        ((EditText) tela.findViewById(R.id.edit_pesquisa_solicitacao)).setText("nada disso");
        assertEquals(View.VISIBLE, tela.findViewById(R.id.infoSemSol).getVisibility());

        // A courier id of four digits is searched as the plain number.
        Dados.logado(1200, "Caio");
        // A request added after the screen opened still appears, because the next search text is
        // run for the newly logged-in courier 1200.
        Dados.solicitacao(203, 1200, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        ((EditText) tela.findViewById(R.id.edit_pesquisa_solicitacao)).setText("Loja 203");
        assertEquals(203, ((Solicitacao) lista(tela).getAdapter().getItem(0)).getIdSol());
    }

    @Test
    public void chegadaRegistradaUmaVez() {
        Solicitacao s = Dados.solicitacao(210, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        // Cached device position. Opening a request should copy it as the start coordinates, along
        // with the arrival time.
        sp.posicaoCache("-15.7", "-47.9", "2026-12-17 09:00:00");
        org.robolectric.android.controller.ActivityController<ListaSolicitacoes> controller =
                Robolectric.buildActivity(ListaSolicitacoes.class).setup();
        ListaSolicitacoes tela = controller.get();
        // Tapping the first row opens IndexSolicitacao, keyed by the request's chave, and records
        // the arrival.
        shadowOf(lista(tela)).performItemClick(0);
        Intent index = shadowOf(tela).getNextStartedActivity();
        assertEquals(IndexSolicitacao.class.getName(), index.getComponent().getClassName());
        assertEquals(s.getChave(), index.getStringExtra("chave"));
        Solicitacao chegou = SolicitacaoModel.listaPontosByChave(Dados.app(), s.getChave()).get(0);
        assertFalse(chegou.getHorarioChegada().equals(""));
        assertEquals("-15.7", chegou.getLatitudeInicio());

        // A new position, plus a pause and resume to reload the list. The second tap must keep the
        // first arrival time and latitude.
        sp.posicaoCache("-10.0", "-40.0", "2026-12-17 11:00:00");
        controller.pause().resume();
        shadowOf(lista(tela)).performItemClick(0);
        Solicitacao denovo = SolicitacaoModel.listaPontosByChave(Dados.app(), s.getChave()).get(0);
        assertEquals(chegou.getHorarioChegada(), denovo.getHorarioChegada());
        assertEquals("-15.7", denovo.getLatitudeInicio());
    }

    private static void marcar(ListView lista, int posicao) {
        // The row is built from the adapter with no recycled view and is never on screen. Ticking
        // its box must still mark the request as chosen.
        View linha = lista.getAdapter().getView(posicao, null, lista);
        ((CheckBox) linha.findViewById(R.id.checkSol)).setChecked(true);
    }

    @Test
    public void recusaDeDuasSolicitacoesEErro() {
        Dados.solicitacao(220, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        Dados.solicitacao(221, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        Dados.solicitacao(222, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        ListaSolicitacoes lista = Robolectric.setupActivity(ListaSolicitacoes.class);
        assertEquals(RecusarSolicitacoes.class.getName(), abriu(lista, R.id.actionRecusarSolicitacao).getComponent().getClassName());

        // The reply falhou counts as failure and ok as success, as the two rounds below show.
        central.responde("syncRecusarAtendimento.php", "falhou");
        RecusarSolicitacoes tela = Robolectric.setupActivity(RecusarSolicitacoes.class);
        tela.findViewById(R.id.btnRecusar).performClick();
        // The warning for an empty selection is shown synchronously, so no waiting is needed.
        assertEquals("Selecione ao menos uma solicitação!", ShadowToast.getTextOfLatestToast());
        ListView listaSol = tela.findViewById(R.id.listaSolicitacoes);
        marcar(listaSol, 0);
        marcar(listaSol, 2);
        tela.findViewById(R.id.btnRecusar).performClick();
        Central.aguardar(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Central.aguardar(() -> "Erro ao recusar as solicitações. Tente novamente.".equals(ShadowToast.getTextOfLatestToast()));
        // Refusing asks for confirmation first. After the failed call, all three requests still
        // have situação 1.
        assertEquals(3, SolicitacaoModel.countSolBySituacao(Dados.app(), 1));

        // The ticks survive the failed round. The second press sends the same ids comma-joined,
        // closes the screen and leaves only 221.
        central.responde("syncRecusarAtendimento.php", "ok");
        tela.findViewById(R.id.btnRecusar).performClick();
        Central.aguardar(() -> ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Central.aguardar(tela::isFinishing);
        assertEquals("220,222", central.ultima("syncRecusarAtendimento.php").params.get("idSols"));
        List<Solicitacao> restantes = SolicitacaoModel.listaPontosBySituacao(Dados.app(), 1);
        assertEquals(1, restantes.size());
        assertEquals(221, restantes.get(0).getIdSol());
    }

    @Test
    public void pendentesAteTudoEnviado() {
        // A finished request that still has one stored photo row: the list reports one pending
        // photo, and the menu opens the pending screen.
        Solicitacao s = Dados.solicitacao(230, 10, "Entrega", Solicitacao.TP_PROCESSO_ENTREGA, 1);
        s.setSituacao(Solicitacao.ST_FINALIZADO);
        SolicitacaoModel.atualizar(Dados.app(), s);
        FotoModel.inserir(Dados.app(), new Foto(0, 230, 2, 1, 1, 4, "QUJD", "4_x", Foto.TP_FOTO_SOLICITACAO));
        ListaSolicitacoes lista = Robolectric.setupActivity(ListaSolicitacoes.class);
        Central.aguardar(() -> lista.findViewById(R.id.textFotosPendentes).getVisibility() == View.VISIBLE);
        assertEquals("Fotos pendentes de envio: 1", ((android.widget.TextView) lista.findViewById(R.id.textFotosPendentes)).getText().toString());
        assertEquals(ListaSolicitacoesPendentes.class.getName(), abriu(lista, R.id.actionSolPendentes).getComponent().getClassName());

        ListaSolicitacoesPendentes tela = Robolectric.setupActivity(ListaSolicitacoesPendentes.class);
        // At first both the request list and the image box show, and the OK button stays hidden.
        assertEquals(View.VISIBLE, tela.findViewById(R.id.listaPontos).getVisibility());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.boxImagens).getVisibility());
        assertEquals(View.GONE, tela.findViewById(R.id.btnOk).getVisibility());

        // What the upload jobs leave once the central confirmed.
        SolicitacaoModel.atualizarBySincronizado(Dados.app(), 230,
                br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoCV.setAtualizaSincronizado());
        // A resync reloads the screen. With the request marked as sent, the list hides, but the
        // image box stays while the photo remains.
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.actionSincronizar));
        assertEquals(View.GONE, tela.findViewById(R.id.listaPontos).getVisibility());
        assertEquals(View.VISIBLE, tela.findViewById(R.id.boxImagens).getVisibility());

        // Deleting part 1 of the photo found by situação 2 leaves nothing pending, so the screen
        // offers OK and hides the image box.
        FotoModel.deletarByParte(Dados.app(), FotoModel.getFotoBySituacao(Dados.app(), 2).get_id(), 1);
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.actionSincronizar));
        assertEquals(View.VISIBLE, tela.findViewById(R.id.btnOk).getVisibility());
        assertEquals(View.GONE, tela.findViewById(R.id.boxImagens).getVisibility());
    }

    /** The WebView records the page and body it posts; no renderer is rebuilt. */
    @Implements(WebView.class)
    public static class WebViewQueGuarda extends ShadowWebView {
        String url;
        byte[] corpo;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            this.corpo = postData;
        }
    }

    @Test
    @Config(shadows = WebViewQueGuarda.class)
    public void relatoriosPostamEntregadorEChave() {
        // The reports screen loads its index by POST, with a form body that carries courier 10
        // from setUp and the app key.
        ListaSolicitacoes lista = Robolectric.setupActivity(ListaSolicitacoes.class);
        assertEquals(RelatoriosWebView.class.getName(), abriu(lista, R.id.actionRelatorios).getComponent().getClassName());
        RelatoriosWebView tela = Robolectric.setupActivity(RelatoriosWebView.class);
        WebView webView = tela.findViewById(R.id.webview);
        WebViewQueGuarda guardado = Shadow.extract(webView);
        assertEquals("http://localhost:8080/webview/relatorios/index.php", guardado.url);
        assertEquals("idEntregador=10&chaveApp=bsbop-app", new String(guardado.corpo));
    }
}
