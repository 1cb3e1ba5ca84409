/*
 * Robolectric tests of the background upload jobs, run against a scripted Central. rodar starts
 * each job directly with no job parameters. The test then waits on Central's call counts and the
 * job's static isRunning flag before checking the local tables, the retry counters in SharedUtils
 * and the pending alarms. Responses are held in one-element arrays, so one responder lambda can
 * change its answer between runs. setUp clears every job flag so that no earlier run blocks the
 * next.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import br.com.selteren.cpmtracking.bsbop.model.assinatura.Assinatura;
import br.com.selteren.cpmtracking.bsbop.model.assinatura.AssinaturaModel;
import br.com.selteren.cpmtracking.bsbop.model.foto.Foto;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacao;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.model.posicao.Posicao;
import br.com.selteren.cpmtracking.bsbop.model.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.service.EnviaAssinaturaJobService;
import br.com.selteren.cpmtracking.bsbop.service.EnviaFotoPontoJobService;
import br.com.selteren.cpmtracking.bsbop.service.EnviaSolicitacaoJobService;
import br.com.selteren.cpmtracking.bsbop.service.PosicaoJobService;
import br.com.selteren.cpmtracking.bsbop.utils.ImgUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

/** The uploads, run as the system runs a scheduled job. */
@RunWith(RobolectricTestRunner.class)
public class EnviosTest {
    private Central central;
    private SharedUtils sp;

    @Before
    public void setUp() throws Exception {
        central = new Central();
        sp = Dados.logado(10, "Ana");
        Dados.semJobsRodando();
    }

    @After
    public void tearDown() {
        central.close();
    }

    /** Runs the job until fim holds, and tells whether the job told the scheduler it ended. */
    private static boolean rodar(Class<? extends JobService> job, BooleanSupplier fim) {
        // onStartJob gets null parameters, and the return value is whether jobFinished was called,
        // read from the shadow once fim holds.
        JobService servico = Robolectric.setupService(job);
        servico.onStartJob(null);
        Central.aguardar(fim);
        return shadowOf(servico).getIsJobFinished();
    }

    private static boolean alarmeMarcado() {
        AlarmManager am = (AlarmManager) Dados.app().getSystemService(Context.ALARM_SERVICE);
        // True while any alarm is pending, which is how the tests see a job back off.
        return shadowOf(am).getNextScheduledAlarm() != null;
    }

    @Test
    public void posicoesConfirmadasRecusadasESemInternet() throws Exception {
        PosicaoModel.inserePosicao(Dados.app(), new Posicao(7, "-15.1", "-47.1", "gps", "2026-12-17 10:00:00"));
        PosicaoModel.inserePosicao(Dados.app(), new Posicao(7, "-15.2", "-47.2", "gps", "2026-12-17 10:01:00"));
        // An array so the lambda sees later changes; "0" is a refusal.
        String[] confirma = {"0"};
        central.responde("gpsMulti.php", p -> "{\"confirma\":\"" + confirma[0] + "\"}");

        rodar(PosicaoJobService.class, () -> central.contar("gpsMulti.php") == 1 && !PosicaoJobService.isRunning);
        // Refused positions stay in the table.
        assertEquals(2, PosicaoModel.listaPosicao(Dados.app()).size());

        confirma[0] = "1";
        // On "1" both positions leave the table and the job reports that it ended.
        assertTrue(rodar(PosicaoJobService.class, () -> central.contar("gpsMulti.php") == 2 && !PosicaoJobService.isRunning));
        // The positions travel as one JSON string in the posicoes field, holding an array under
        // the same name.
        JSONObject enviadas = new JSONObject(central.ultima("gpsMulti.php").params.get("posicoes"));
        assertEquals(2, enviadas.getJSONArray("posicoes").length());
        assertEquals("61999990000", central.ultima("gpsMulti.php").params.get("numCel"));
        assertEquals(0, PosicaoModel.listaPosicao(Dados.app()).size());

        // Offline the job holds for five minutes with an alarm.
        ConnectivityManager cm = (ConnectivityManager) Dados.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the job skips the upload and sets an alarm.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(!alarmeMarcado());
        rodar(PosicaoJobService.class, () -> !PosicaoJobService.isRunning);
        assertTrue(alarmeMarcado());
    }

    private Solicitacao finalizada(long idSol) {
        // A request for courier 10 with one volume, moved to ST_FINALIZADO with receiver Carlos
        // and one item: the state the request job uploads.
        Solicitacao s = Dados.solicitacao(idSol, 10, "Coleta", Solicitacao.TP_PROCESSO_COLETA, 1);
        s.setSituacao(Solicitacao.ST_FINALIZADO);
        s.setNome("Carlos");
        SolicitacaoModel.atualizar(Dados.app(), s);
        // The item is linked by idSol cast to int.
        ItemSolicitacao item = new ItemSolicitacao(0, (int) idSol, "ETQ1", "C", 2, "17122026100000", 0, "", "5");
        ItemSolicitacaoModel.inserir(Dados.app(), item);
        return s;
    }

    @Test
    public void solicitacaoSincronizadaOuRetidaComAlarmeDepoisDeCinco() throws Exception {
        finalizada(800);
        // For syncSolicitacoes a body of "1" counts as not accepted and "0" as accepted, as the
        // assertions below show.
        String[] resposta = {"1"};
        central.responde("syncSolicitacoes.php", p -> resposta[0]);

        // Starting at four failures, the next refusal makes five: the request stays finalized and
        // no alarm is set yet.
        sp.setTentativasSol(4);
        assertTrue(rodar(EnviaSolicitacaoJobService.class, () -> central.contar("syncSolicitacoes.php") == 1 && !EnviaSolicitacaoJobService.isRunning));
        assertEquals(1, SolicitacaoModel.countSolBySituacao(Dados.app(), Solicitacao.ST_FINALIZADO));
        assertEquals(5, sp.getTentativasSol());
        assertTrue(!alarmeMarcado());

        // Once the counter is at five, the next refusal resets it to zero and sets an alarm.
        rodar(EnviaSolicitacaoJobService.class, () -> central.contar("syncSolicitacoes.php") == 2 && !EnviaSolicitacaoJobService.isRunning);
        assertEquals(0, sp.getTentativasSol());
        assertTrue(alarmeMarcado());

        resposta[0] = "0";
        // "0" moves the request to ST_SINCRONIZADO.
        rodar(EnviaSolicitacaoJobService.class, () -> central.contar("syncSolicitacoes.php") == 3 && !EnviaSolicitacaoJobService.isRunning);
        assertEquals(1, SolicitacaoModel.countSolBySituacao(Dados.app(), Solicitacao.ST_SINCRONIZADO));
        Central.Chamada chamada = central.ultima("syncSolicitacoes.php");
        // The receiver's name goes as nomeRecebe, and the items go as JSON under itens, here with
        // first code "ETQ1".
        assertEquals("Carlos", chamada.params.get("nomeRecebe"));
        assertEquals("ETQ1", new JSONObject(chamada.params.get("itens")).getJSONArray("itens").getJSONObject(0).getString("codigo"));

        // An unreachable central keeps the request for the next run.
        finalizada(801);
        // With the server closed the call fails and records nothing, so the wait is on the
        // counter, which goes from 0 to 1 while request 801 stays finalized.
        central.close();
        rodar(EnviaSolicitacaoJobService.class, () -> !EnviaSolicitacaoJobService.isRunning && sp.getTentativasSol() == 1);
        assertEquals(1, SolicitacaoModel.countSolBySituacao(Dados.app(), Solicitacao.ST_FINALIZADO));
    }

    @Test
    public void assinaturaEnviadaParteAParte() {
        for (int parte = 1; parte <= 2; parte++) {
            // Two parts of one signature for request 900, parts 1 and 2 of 2, sharing one
            // operation key.
            Assinatura assinatura = new Assinatura();
            assinatura.setIdSol(900);
            assinatura.setParte(parte);
            assinatura.setPartes(2);
            assinatura.setAssinatura("QUJD" + parte);
            assinatura.setTamanho(5);
            assinatura.setOperacaoMobile("17122026100000_61999990000");
            AssinaturaModel.inserir(Dados.app(), assinatura);
        }
        // A running request upload does not keep the signatures from being scheduled.
        EnviaSolicitacaoJobService.isRunning = true;
        EnviaSolicitacaoJobService.isRunningTime = Utils.getDataHoraAtual();
        // Schedules the signature job under ID_ALARME_ASSINATURA even though the request job is
        // flagged as running.
        ServiceUtils.verificaAssinaturas(Dados.app());
        JobScheduler agenda = (JobScheduler) Dados.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(agenda.getPendingJob(ServiceUtils.ID_ALARME_ASSINATURA));

        String[] confirma = {"0"};
        central.responde("syncAssinatura.php", p -> "{\"confirma\":\"" + confirma[0] + "\"}");
        rodar(EnviaAssinaturaJobService.class, () -> central.contar("syncAssinatura.php") == 1 && !EnviaAssinaturaJobService.isRunning);
        // The refusal keeps both parts and counts one attempt.
        assertEquals(2, AssinaturaModel.listarTodos(Dados.app()).size());
        assertEquals(1, sp.getTentativasAssinatura());

        confirma[0] = "1";
        // With "1", each run removes one part and reports that it ended.
        assertTrue(rodar(EnviaAssinaturaJobService.class, () -> AssinaturaModel.listarTodos(Dados.app()).size() == 1 && !EnviaAssinaturaJobService.isRunning));
        // After the last part the job releases its lock.
        rodar(EnviaAssinaturaJobService.class, () -> AssinaturaModel.listarTodos(Dados.app()).isEmpty() && !EnviaAssinaturaJobService.isRunning);
        // The last upload carried part 2's payload in the foto field, so part 1 was sent first.
        assertEquals("QUJD2", central.ultima("syncAssinatura.php").params.get("foto"));
    }

    @Test
    public void imagemDivididaEmQuinzePartesSemPerda() {
        // A short base64 string ending in a newline, as an encoder's line output would.
        String base64 = "QUJDREVGR0hJSktMTU5PUFFSU1RVVldYWVo=\n";
        String[] partes = ImgUtils.dividirImagens(base64);
        assertEquals(15, partes.length);
        // Joining the fifteen parts gives back the input unchanged, newline included.
        assertEquals(base64, String.join("", partes));
    }

    @Test
    public void fotoDaSolicitacaoEnviadaOuRetida() throws Exception {
        // One request photo for request 901 with payload "QUJD".
        Foto foto = new Foto(0, 901, 2, 1, 1, 4, "QUJD", "4_17122026100000_61999990000", Foto.TP_FOTO_SOLICITACAO);
        FotoModel.inserir(Dados.app(), foto);
        central.close();
        // With the server down, the photo stays and the failure counter reaches 1.
        rodar(EnviaFotoPontoJobService.class, () -> !EnviaFotoPontoJobService.isRunning && sp.getTentativasFotoPonto() == 1);
        assertEquals(1, FotoModel.countFotos(Dados.app()));

        // The new central accepts only when idSol is "901" and foto is "QUJD", so success also
        // checks the fields that were sent.
        central = new Central().responde("syncFoto.php", p -> p.get("idSol").equals("901") && p.get("foto").equals("QUJD")
                ? "{\"confirma\":\"1\"}" : "{\"confirma\":\"0\"}");
        assertTrue(rodar(EnviaFotoPontoJobService.class, () -> FotoModel.countFotos(Dados.app()) == 0 && !EnviaFotoPontoJobService.isRunning));
    }
}
