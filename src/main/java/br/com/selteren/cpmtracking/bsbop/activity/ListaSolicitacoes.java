package br.com.selteren.cpmtracking.bsbop.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.activity.webview.RelatoriosWebView;
import br.com.selteren.cpmtracking.bsbop.adapter.SolicitacaoAdapter;
import br.com.selteren.cpmtracking.bsbop.api.BuscaSolicitacao;
import br.com.selteren.cpmtracking.bsbop.api.OnApiListener;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoCV;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

/**
 * The day's open requests, filtered as the courier types. A tap records the arrival at the stop
 * and opens its points.
 */
public class ListaSolicitacoes extends BaseActivity {
    private ListView listaPontos;
    private EditText editPesquisa;
    private TextView infoSemSol;
    private SharedUtils sp;
    private List<Solicitacao> solicitacoes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_solicitacoes);
        permissao = new PermissaoUtils(this);
        sp = new SharedUtils(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Solicitações");
        setSupportActionBar(toolbar);

        TextView textEntregador = findViewById(R.id.textEntregador);
        textEntregador.setText(StringXmlUtils.getHtml("<b>Entregador: </b>" + sp.getEntregador()));
        infoSemSol = findViewById(R.id.infoSemSol);
        listaPontos = findViewById(R.id.listaPontos);
        listaPontos.setOnItemClickListener((parent, view, position, id) -> chegada(solicitacoes.get(position)));

        editPesquisa = findViewById(R.id.edit_pesquisa_solicitacao);
        editPesquisa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                carregaLista();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        carregaLista();
        iniContadorImagemPendentes();
    }

    private void carregaLista() {
        String busca = editPesquisa.getText().toString().trim();
        solicitacoes = SolicitacaoModel.listaPontosAbertosGroup(getApplicationContext(), busca, sp.getIdEntregador());
        listaPontos.setAdapter(new SolicitacaoAdapter(this, solicitacoes));
        infoSemSol.setVisibility(solicitacoes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The first tap on a stop records its arrival time and start position; every tap opens it.
     */
    private void chegada(Solicitacao solicitacao) {
        String chave = solicitacao.getChave();
        if (solicitacao.getHorarioChegada().equals("")) {
            Location location = getUltimaPosicao();
            SolicitacaoModel.atualizarHoraChegadaByChave(getApplicationContext(), chave,
                    SolicitacaoCV.setValuesChegada(Utils.getDataHoraAtual()));
            SolicitacaoModel.atualizarGpsIniByChave(getApplicationContext(), chave,
                    SolicitacaoCV.setValuesGpsIni(
                            location == null ? "" : String.valueOf(location.getLatitude()),
                            location == null ? "" : String.valueOf(location.getLongitude()),
                            sp.getLatCache(), sp.getLonCache(), sp.getDtCache()));
        }
        Intent intent = new Intent(this, IndexSolicitacao.class);
        intent.putExtra("chave", chave);
        startActivity(intent);
    }

    private Location getUltimaPosicao() {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void sincronizar() {
        new Thread(() -> new BuscaSolicitacao(sp.getNumCel(), sp.getIdEntregador(), getApplicationContext(), new OnApiListener() {
            @Override
            public void onLoading() {
                progressDialog(ListaSolicitacoes.this, "Sincronizando solicitações.");
            }

            @Override
            public void onFinish(Bundle bundle) {
                closeProgressDialog();
                boolean ok = bundle.getString("retorno", "erro").equals("ok");
                runOnUiThread(() -> {
                    toast(ok ? "Solicitações sincronizadas." : "Erro ao sincronizar. Tente novamente.");
                    carregaLista();
                });
            }
        }).run()).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lista_solicitacoes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.actionSincronizar) {
            sincronizar();
        } else if (id == R.id.actionRecusarSolicitacao) {
            startActivity(new Intent(this, RecusarSolicitacoes.class));
        } else if (id == R.id.actionRelatorios) {
            startActivity(new Intent(this, RelatoriosWebView.class));
        } else if (id == R.id.actionSolPendentes) {
            startActivity(new Intent(this, ListaSolicitacoesPendentes.class));
        } else if (id == R.id.actionConfiguracao) {
            startActivity(new Intent(this, Configuracoes.class));
        } else if (id == R.id.actionMarcacao) {
            startActivity(new Intent(this, MarcacaoActivity.class));
        } else if (id == R.id.actionSyncPendente) {
            ServiceUtils.verificarTodosJobs(getApplicationContext());
            toast("Enviando dados pendentes.");
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
