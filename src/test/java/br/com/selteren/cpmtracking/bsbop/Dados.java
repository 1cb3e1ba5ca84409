/*
 * Test fixtures that write app state directly: the phone activation and login in SharedUtils,
 * couriers and requests in the local database, the upload jobs' static run flags, and a bound
 * location service. logado builds on celularAtivado, so every logged-in test runs as phone
 * 61999990000 with id 7. entregador and solicitacao return the object they inserted.
 */
package br.com.selteren.cpmtracking.bsbop;

import android.content.ComponentName;
import android.app.Application;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import br.com.selteren.cpmtracking.bsbop.gps.LocationUpdatesService;
import br.com.selteren.cpmtracking.bsbop.model.entregador.Entregador;
import br.com.selteren.cpmtracking.bsbop.model.entregador.EntregadorModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.service.EnviaAssinaturaJobService;
import br.com.selteren.cpmtracking.bsbop.service.EnviaFotoPontoJobService;
import br.com.selteren.cpmtracking.bsbop.service.EnviaMarcacaoJobService;
import br.com.selteren.cpmtracking.bsbop.service.EnviaSolicitacaoJobService;
import br.com.selteren.cpmtracking.bsbop.service.PosicaoJobService;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import static org.robolectric.Shadows.shadowOf;

/** What the tests put in the phone's store before a test, as the app itself would have it. */
public class Dados {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedUtils celularAtivado() {
        // Each call wraps the app's shared store, so separate instances see the same values.
        SharedUtils sp = new SharedUtils(app());
        sp.ativarCelular("61999990000", 7, 3);
        return sp;
    }

    public static SharedUtils logado(int idEntregador, String nome) {
        SharedUtils sp = celularAtivado();
        sp.loginEntregador(idEntregador, nome);
        return sp;
    }

    /**
     * Stores a courier with the given id, name and password, and idPonto 3, the same value that
     * celularAtivado passes.
     */
    public static Entregador entregador(int id, String nome, int senha) {
        Entregador entregador = new Entregador();
        entregador.set_id(id);
        entregador.setIdPonto(3);
        entregador.setNome(nome);
        entregador.setSenha(senha);
        EntregadorModel.inserir(app(), entregador);
        return entregador;
    }

    /**
     * Fields are derived from idSol: 700 gives barcode "NF700", "Loja 700", "Rua 700", "Cliente
     * 700" and sequence 700, and the request starts in ST_INICIAL.
     */
    public static Solicitacao solicitacao(long idSol, int idEntregador, String processo, String tipoProcesso, int volumes) {
        Solicitacao s = new Solicitacao();
        s.setIdSol(idSol);
        s.setIdEntregador(idEntregador);
        s.setCodigoBarras("NF" + idSol);
        s.setQtdeVolumes(volumes);
        s.setDestino("Loja " + idSol);
        s.setLogradouro("Rua " + idSol);
        s.setCliente("Cliente " + idSol);
        s.setProcesso(processo);
        s.setTipoProcesso(tipoProcesso);
        s.setSequencia((int) idSol);
        s.setSituacao(Solicitacao.ST_INICIAL);
        // The key is built from the fields set above, so it must come after them and before the
        // insert.
        s.setChave(Utils.montarChave(s));
        // Keeps the row id the insert returns, so later updates hit that row.
        s.set_id(SolicitacaoModel.inserir(app(), s));
        return s;
    }

    /**
     * Each test starts as a new process would: no upload job holds its lock from an earlier test.
     */
    public static void semJobsRodando() {
        // Static fields outlive a single test, and a flag left true with a timestamp would make
        // the next run of a job treat itself as already running.
        PosicaoJobService.isRunning = false;
        PosicaoJobService.isRunningTime = null;
        EnviaSolicitacaoJobService.isRunning = false;
        EnviaSolicitacaoJobService.isRunningTime = null;
        EnviaAssinaturaJobService.isRunning = false;
        EnviaAssinaturaJobService.isRunningTime = null;
        EnviaFotoPontoJobService.isRunning = false;
        EnviaFotoPontoJobService.isRunningTime = null;
        EnviaMarcacaoJobService.isRunning = false;
        EnviaMarcacaoJobService.isRunningTime = null;
    }

    /** Binds Login's location service as Android would hand it over. */
    public static LocationUpdatesService servicoGps() {
        LocationUpdatesService servico = Robolectric.setupService(LocationUpdatesService.class);
        // From here on, bindService for this component connects callers to this instance's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), LocationUpdatesService.class), servico.onBind(null));
        return servico;
    }
}
