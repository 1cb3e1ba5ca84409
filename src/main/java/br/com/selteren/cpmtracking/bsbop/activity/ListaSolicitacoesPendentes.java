/*
 * Shows what is still waiting to be sent: finished requests from SolicitacaoModel in a list, plus
 * counts of pending photos and signatures. Opening the screen or choosing the sync menu item asks
 * ServiceUtils to check all background jobs when online. atualizaContador redraws the screen and,
 * while anything remains, schedules itself again after ten seconds on the shared Timer, so the
 * view keeps polling until the counts reach zero. At zero it cancels the timer and shows the OK
 * button, which closes the screen.
 */
package br.com.selteren.cpmtracking.bsbop.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.adapter.SolicitacaoPendenteAdapter;
import br.com.selteren.cpmtracking.bsbop.model.assinatura.AssinaturaModel;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ListaSolicitacoesPendentes extends BaseActivity {
    private ListView lv;
    private TextView textInfo, textQtdeAssinatura, textQtdeFotoPonto;
    private Button btnOk;
    private ConstraintLayout boxImagens;
    /**
     * Shared by agendar and fecharAgenda; each refresh queues one one-shot task, so the queued
     * tasks form a chain rather than a fixed-rate schedule. A cancelled Timer rejects later
     * schedule calls.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_solicitacoes_pendentes);
        // Created before atualizaContador runs, because that call may reach agendar and schedule
        // on this timer.
        timer = new Timer();
        initXml();
        syncDados();
        atualizaContador();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here drops any queued refresh so it does not run against this destroyed
        // activity's views.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void syncDados() {
        // When offline nothing is started; the toast points to the menu's Sync item, which reruns
        // this check through forceSync.
        if (ServiceUtils.isOnline(getApplicationContext()))
            ServiceUtils.verificarTodosJobs(getApplicationContext());
        else
            toast("Sem conexão com a internet. Quando a internet estiver disponível clique em \"Sincronizar\" no menu.");
    }

    private void forceSync() {
        syncDados();
        toast("Forçando sincronias em background");
        atualizaContador();
    }

    /**
     * The three counts are read from the models on every call and summed; any positive total keeps
     * the pending layout and the polling alive, while zero switches to the finished layout.
     */
    public void atualizaContador() {
        List<Solicitacao> solicitacoes = SolicitacaoModel.listaPontosFinalizados(getApplicationContext());
        int assinaturas = AssinaturaModel.countAssinaturas(getApplicationContext());
        int fotos = FotoModel.countFotos(getApplicationContext());
        int solicitacaoSize = solicitacoes.size();

        // Worked case: no finished requests, 3 photos and 1 signature give 4, so the list is
        // hidden, the text says requests are synced but media is still uploading, and the box
        // shows 3 and 1.
        if ((solicitacaoSize + assinaturas + fotos) > 0) {
            textInfo.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            boxImagens.setVisibility(View.VISIBLE);
            if (solicitacaoSize > 0) {
                lv.setAdapter(new SolicitacaoPendenteAdapter(getApplicationContext(), solicitacoes));
                lv.setVisibility(View.VISIBLE);
                textInfo.setVisibility(View.GONE);
            } else {
                lv.setVisibility(View.GONE);
                textInfo.setVisibility(View.VISIBLE);
                textInfo.setText(StringXmlUtils.getHtml(
                        "Todos os atendimentos foram sincronizados.<br>" +
                                "<br>" +
                                "Não desligue o seu telefone pois o sistema ainda está enviando os dados das imagens e das assinaturas.<br>" +
                                "<br>" +
                                "Caso queira abrir nova rota clique no botão abaixo."
                ));
            }

            if (fotos > 0 || assinaturas > 0) {
                boxImagens.setVisibility(View.VISIBLE);
                textQtdeFotoPonto.setText(StringXmlUtils.getHtml("<b>Fotos</b><br>" + fotos));
                textQtdeAssinatura.setText(StringXmlUtils.getHtml("<b>Assinaturas</b><br>" + assinaturas));
            } else {
                boxImagens.setVisibility(View.GONE);
            }

            if (!ServiceUtils.isOnline(getApplicationContext()))
                toast("Você não possui internet no momento!");

            // The next refresh is scheduled only on this branch, so polling continues exactly
            // while something is pending.
            agendar();
        } else {
            btnOk.setVisibility(View.VISIBLE);
            textInfo.setVisibility(View.VISIBLE);
            textInfo.setText(StringXmlUtils.getHtml(
                    "Todos os atendimentos foram sincronizados.<br>" +
                            "<br>" +
                            "A partir deste momento você pode desligar o celular ou iniciar novas soliciações."
            ));
            lv.setVisibility(View.GONE);
            boxImagens.setVisibility(View.GONE);
            // Nothing left to send: the timer is cancelled, ending the refresh chain, and btnOk
            // lets the user close the screen.
            fecharAgenda();
        }
    }

    private void initXml() {
        setSupportActionBar(findViewById(R.id.toolbar));
        lv = findViewById(R.id.listaPontos);
        textInfo = findViewById(R.id.textInfo);
        btnOk = findViewById(R.id.btnOk);
        textQtdeAssinatura = findViewById(R.id.textQtdeAssinatura);
        textQtdeFotoPonto = findViewById(R.id.textQtdeFotoPonto);
        boxImagens = findViewById(R.id.boxImagens);

        btnOk.setOnClickListener(view -> finish());
    }

    private void agendar() {
        try {
            // Runs once after 10000 ms on the Timer's own thread; the refresh is posted to the UI
            // thread because it changes views.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        atualizaContador();
                    });
                }
            }, 10000);
        } catch (Exception ex) {
            // Any exception from scheduling, such as the one a cancelled Timer throws, is printed
            // and no further refresh is queued.
            ex.printStackTrace();
        }
    }

    private void fecharAgenda() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.solicitacoes_pendentes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionSincronizar) {
            forceSync();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
