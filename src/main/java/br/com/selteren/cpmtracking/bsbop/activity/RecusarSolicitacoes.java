/*
 * Lets the courier tick requests in a list and, after a confirmation dialog, sends the ticked ids
 * to RecusarAtendimento as one comma-separated string. The adapter's check callback keeps the id
 * set in step with the ticks. The button refuses an empty set, the dialog's confirm runs enviar,
 * and enviar makes the call on a worker thread. A reply whose "retorno" is "ok" closes the screen.
 * Any other reply keeps the screen and its ticks for a retry.
 */
package br.com.selteren.cpmtracking.bsbop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import java.util.LinkedHashSet;
import java.util.Set;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.adapter.RecusarSolicitacaoAdapter;
import br.com.selteren.cpmtracking.bsbop.api.OnApiListener;
import br.com.selteren.cpmtracking.bsbop.api.RecusarAtendimento;
import br.com.selteren.cpmtracking.bsbop.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;

/**
 * The courier checks open requests and refuses them; the central takes them back and they leave
 * the phone.
 */
public class RecusarSolicitacoes extends BaseActivity {
    /**
     * LinkedHashSet keeps the ids unique and in the order they were ticked. Ticking 12, then 7,
     * then unticking 12 leaves just 7.
     */
    private final Set<Long> selecionadas = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recusar_solicitacoes);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Recusar Solicitações");
        setSupportActionBar(toolbar);

        ListView listaSolicitacoes = findViewById(R.id.listaSolicitacoes);
        listaSolicitacoes.setAdapter(new RecusarSolicitacaoAdapter(this,
                SolicitacaoModel.listaPontosBySituacao(getApplicationContext(), Solicitacao.ST_INICIAL),
                (check, idSol) -> {
                    // The adapter reports each tick change with the request id. Removing an id
                    // that is not in the set does nothing.
                    if (check)
                        selecionadas.add(idSol);
                    else
                        selecionadas.remove(idSol);
                }));

        findViewById(R.id.btnRecusar).setOnClickListener(v -> recusar());
    }

    private void recusar() {
        if (selecionadas.isEmpty()) {
            toast("Selecione ao menos uma solicitação!");
            return;
        }
        PerguntaDialog.newDialog("Recusar Solicitações",
                "Confirma a recusa de <b>" + selecionadas.size() + "</b> solicitação(ões)?",
                this::enviar).show(getSupportFragmentManager(), "alert_recusar");
    }

    private void enviar() {
        // Ids 12 and 7 become "12,7".
        String idSols = TextUtils.join(",", selecionadas);
        // The API call runs on its own thread. Its callbacks then use the base helpers and
        // runOnUiThread, which post their work to the main thread.
        new Thread(() -> new RecusarAtendimento(idSols, getApplicationContext(), new OnApiListener() {
            @Override
            public void onLoading() {
                progressDialog(RecusarSolicitacoes.this, "Recusando solicitações.");
            }

            @Override
            public void onFinish(Bundle bundle) {
                closeProgressDialog();
                // A Bundle without "retorno" reads as "erro" and so takes the error branch.
                if (bundle.getString("retorno", "erro").equals("ok")) {
                    toast("Solicitações recusadas.");
                    runOnUiThread(() -> finish());
                } else {
                    toast("Erro ao recusar as solicitações. Tente novamente.", true);
                }
            }
        }).run()).start();
    }
}
