/*
 * Lists the service points for the route given by the "chave" extra. From here the user can open a
 * point's items, report an occurrence for a point, or move on to finishing. The list is loaded
 * from the database on a background thread on every resume, the first entry becomes the current
 * solicitacao, and an empty list closes the screen. The main button records the start time the
 * first time through, then hands chave and the current request to FinalizarSolicitacao and closes
 * this screen.
 */
package br.com.selteren.cpmtracking.bsbop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.adapter.SolicitacaoIndexAdapter;
import br.com.selteren.cpmtracking.bsbop.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.Ocorrencia;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoCV;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import java.util.List;

public class IndexSolicitacao extends BaseActivity {

    private Button btnIniciarAtendimento;
    private ListView lv;
    private TextView infoQtdSols;
    private List<Solicitacao> solicitacoes;
    private String chave;
    /**
     * solicitacao is the first listed point, set by carregaLista; solSelecionada is the point
     * chosen from the occurrence menu.
     */
    private Solicitacao solicitacao, solSelecionada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_solicitacao);
        chave = getIntent().getStringExtra("chave");

        initXml();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from the item,
        // occurrence or finish screens.
        carregaLista();
    }

    private void initXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        lv = findViewById(R.id.listaSolicitacoes);
        infoQtdSols = findViewById(R.id.infoQtdSols);

        btnIniciarAtendimento = findViewById(R.id.btnIniciarAtendimento);
        btnIniciarAtendimento.setOnClickListener((View v) -> {
            // Stays null until a load has found at least one point.
            if (solicitacao == null) {
                toast("Nenhum ponto de atendimento encontrado!", true);
            } else {
                // An empty start time means the visit has not begun: the user confirms,
                // inicioAtendimento stores the current time, and the finish screen opens.
                // Otherwise the finish screen opens directly.
                if (solicitacao.getHorarioInicioAtendimento().equals("")) {
                    PerguntaDialog.newDialog("Finalizar Atendimento",
                            "Confirma a finalização do atendimento?",
                            ()-> { inicioAtendimento(); } )
                            .show(getSupportFragmentManager(), "alert_ini_atendimento");
                } else {
                    iniciarProcesso();
                }
            }
        });
    }


    private void carregaLista() {
        onLoading(IndexSolicitacao.this, "Carregando listagem dos pontos de atendimento"); //Loading

        new Thread(()-> {
            // The query runs off the UI thread; only the view updates at the end are posted back.
            solicitacoes = SolicitacaoModel.listaPontosByChave(this.getApplicationContext(), this.chave);

            if ( solicitacoes.size() > 0 ) {
                // The first point in the list is the one the main button acts on.
                solicitacao = solicitacoes.get(0);

                SolicitacaoIndexAdapter adapter = new SolicitacaoIndexAdapter(
                        this.getApplicationContext(),
                        this.solicitacoes,
                        true,
                        new SolicitacaoIndexAdapter.Listener() {

                            @Override
                            public void onClick(Solicitacao solicitacao) {
                                Intent intent;
                                // Only processo "Entrega" opens EntregaItens; any other value
                                // opens ColetaItens.
                                if ( solicitacao.getProcesso().equals("Entrega") ) {
                                    intent = new Intent(IndexSolicitacao.this, EntregaItens.class);
                                } else {
                                    intent = new Intent(IndexSolicitacao.this, ColetaItens.class);
                                }
                                intent.putExtra("solicitacao", solicitacao);
                                // With SINGLE_TOP and CLEAR_TOP, an existing instance of the
                                // target screen is reused and any screens above it are closed.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                runOnUiThread(()->{ startActivity(intent); });
                            }

                            @Override
                            public void openMenu(Solicitacao solicitacao, int index) {
                                PerguntaDialog.newDialog("Ocorrência",
                                        "Deseja <b>Finalizar</b> a <b>Ordem de Serviço</b> com uma ocorrência?",
                                        ()-> {
                                            // The tapped row is picked by index from the same list
                                            // the adapter was built from.
                                            solSelecionada = solicitacoes.get(index);
                                            IndexSolicitacao atual = IndexSolicitacao.this;
                                            Intent intent = new Intent(atual, InserirOcorrencia.class);
                                            intent.putExtra("solicitacao", solSelecionada);
                                            intent.putExtra("tipo", Ocorrencia.TP_PONTO);
                                            startActivity(intent);
                                        })
                                    .show(getSupportFragmentManager(), "alert_pergunta");
                            }
                        }
                );

                runOnUiThread(()-> {
                    lv.setAdapter(adapter);
                    infoQtdSols.setText(
                            StringXmlUtils.getHtml(
                                    this,
                                    R.string.titulo_tot_sols,
                                    String.valueOf(adapter.getCount())));
                    closeLoading();
                });
            }else{
                // With no points for this chave the screen closes instead of showing an empty
                // list.
                runOnUiThread(()->{finish();});
            }
        }).start();
    }
    /**
     * Stores the current time as the visit start for this chave, then continues exactly as for an
     * already started visit.
     */
    public void inicioAtendimento() {
        SolicitacaoModel.atualizarHoraIniAtendByChave(
                getApplicationContext(),
                chave,
                SolicitacaoCV.setValuesInicioAtendimento(Utils.getDataHoraAtual())
        );
        iniciarProcesso();
    }

    public void iniciarProcesso() {
        Intent intent = new Intent(this, FinalizarSolicitacao.class);
        intent.putExtra("chave", chave);
        intent.putExtra("solicitacao", solicitacao);
        startActivity(intent);
        // Finishing removes the list from the back stack, so leaving the finish screen does not
        // return here.
        finish();
    }
}
