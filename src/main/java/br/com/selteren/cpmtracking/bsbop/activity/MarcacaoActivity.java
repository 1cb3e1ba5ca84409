package br.com.selteren.cpmtracking.bsbop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivityGps;
import br.com.selteren.cpmtracking.bsbop.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.bsbop.dialog.FormOdometroDialog;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.Marcacao;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.MarcacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.ImgUtils;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

/**
 * The time clock of the logged-in courier: day start (odometer and photo), interval start and
 * end, and day end (odometer and photo). Only the step that fits the open marcação is offered.
 */
public class MarcacaoActivity extends BaseActivityGps implements FormOdometroDialog.ListenerDialog {
    static final int FOTO_INICIO = 301;
    static final int FOTO_FIM = 302;

    private Button btnIni, btnIniIntevalo, btnFimIntevalo, btnFim;
    private TextView textMarcacaoInfo;
    private View boxLoading;
    private SharedUtils sp;
    private Marcacao marcacao;
    private String odometro = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marcacao);
        permissao = new PermissaoUtils(this);
        sp = new SharedUtils(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Marcação de Ponto");
        setSupportActionBar(toolbar);

        btnIni = findViewById(R.id.btnIni);
        btnIniIntevalo = findViewById(R.id.btnIniIntevalo);
        btnFimIntevalo = findViewById(R.id.btnFimIntevalo);
        btnFim = findViewById(R.id.btnFim);
        textMarcacaoInfo = findViewById(R.id.textMarcacaoInfo);
        boxLoading = findViewById(R.id.boxLoading);

        btnIni.setOnClickListener(v -> pedirOdometro(""));
        btnIniIntevalo.setOnClickListener(v -> inicioIntervalo());
        btnFimIntevalo.setOnClickListener(v -> fimIntervalo());
        btnFim.setOnClickListener(v -> pedirOdometro(marcacao.getOdoInicial()));

        if (permissao.confereLocalizacao())
            startLocation();
        carregarMarcacao();
    }

    private void carregarMarcacao() {
        marcacao = MarcacaoModel.getMarcacaoByIdEntregador(getApplicationContext(), sp.getIdEntregador());
        int tipo = marcacao == null ? 0 : marcacao.getTipo();
        boolean diaVencido = marcacao != null && tipo != Marcacao.TIPO_INTERVALO_INICIAL && !marcacao.dataInicialConfere();

        btnIni.setVisibility(marcacao == null ? View.VISIBLE : View.GONE);
        btnIniIntevalo.setVisibility(tipo == Marcacao.TIPO_INICIAL && !diaVencido ? View.VISIBLE : View.GONE);
        btnFimIntevalo.setVisibility(tipo == Marcacao.TIPO_INTERVALO_INICIAL ? View.VISIBLE : View.GONE);
        btnFim.setVisibility(tipo == Marcacao.TIPO_INICIAL || tipo == Marcacao.TIPO_INTERVALO_FINAL ? View.VISIBLE : View.GONE);

        String info;
        if (marcacao == null) {
            info = "<b>Nenhuma jornada em aberto.</b><br>Registre o início da jornada.";
        } else {
            info = "<b>Jornada iniciada: </b>" + Utils.formatDataBySubstring(marcacao.getDtInicio())
                    + "<br><b>Odômetro inicial: </b>" + marcacao.getOdoInicial();
            if (!marcacao.getDtInicioIntertvalo().equals(""))
                info += "<br><b>Início do intervalo: </b>" + Utils.formatDataBySubstring(marcacao.getDtInicioIntertvalo());
            if (!marcacao.getDtFinalIntervalo().equals(""))
                info += "<br><b>Fim do intervalo: </b>" + Utils.formatDataBySubstring(marcacao.getDtFinalIntervalo());
            if (diaVencido)
                info += "<br>" + StringXmlUtils.getStringColorDanger("<b>Jornada de outro dia: registre o fim.</b>");
        }
        textMarcacaoInfo.setText(StringXmlUtils.getHtml(info));
    }

    private void pedirOdometro(String odometroInicial) {
        FormOdometroDialog.newDialog(odometroInicial, this).show(getSupportFragmentManager(), "form_odometro");
    }

    @Override
    public void onConfirme(Bundle bundle) {
        odometro = bundle.getString(FormOdometroDialog.ODOMETRO);
        boolean inicial = bundle.getInt(FormOdometroDialog.TIPO_ODOMETRO) == FormOdometroDialog.TIPO_ODO_INICIAL;
        toast("Tire a foto do odômetro.");
        startActivityForResult(new Intent(this, CameraActivity.class), inicial ? FOTO_INICIO : FOTO_FIM);
    }

    @Override
    public void onCancela() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || (requestCode != FOTO_INICIO && requestCode != FOTO_FIM))
            return;
        String arquivo = data.getStringExtra("arquivo");
        String foto = ImgUtils.converteImgToBase64(arquivo);
        ImgUtils.deletarImagem(arquivo);
        if (requestCode == FOTO_INICIO)
            inicioJornada(foto);
        else
            fimJornada(foto);
    }

    private String getLatitude() {
        return latitude.equals("") ? sp.getLatCache() : latitude;
    }

    private String getLongitude() {
        return longitude.equals("") ? sp.getLonCache() : longitude;
    }

    private void inicioJornada(String foto) {
        salvar(() -> {
            Marcacao nova = new Marcacao();
            nova.setIdPonto(sp.getIdPonto());
            nova.setIdEntregador(sp.getIdEntregador());
            nova.setEntregador(sp.getEntregador());
            nova.setDtCadastro(Utils.getDataAtual());
            nova.setOperacaoMobile(Marcacao.createOperacaoMobile(sp.getIdEntregador()));
            nova.setOdoInicial(odometro);
            nova.setDtInicio(Utils.getDataHoraAtual());
            nova.setLatInicio(getLatitude());
            nova.setLonInicio(getLongitude());
            nova.setFotoInicio(foto);
            nova.setTipo(Marcacao.TIPO_INICIAL);
            nova.setSituacao(Marcacao.SITUACAO_INICIO);
            nova.setId(MarcacaoModel.inseir(getApplicationContext(), nova));
        }, true);
    }

    private void inicioIntervalo() {
        salvar(() -> {
            marcacao.setDtInicioIntertvalo(Utils.getDataHoraAtual());
            marcacao.setLatInicioIntertvalo(getLatitude());
            marcacao.setLonInicioIntertvalo(getLongitude());
            marcacao.setTipo(Marcacao.TIPO_INTERVALO_INICIAL);
            marcacao.setSituacao(Marcacao.SITUACAO_INTERVALO_INICIAL);
            MarcacaoModel.atualizar(getApplicationContext(), marcacao);
        }, false);
    }

    private void fimIntervalo() {
        salvar(() -> {
            marcacao.setDtFinalIntervalo(Utils.getDataHoraAtual());
            marcacao.setLatFinalIntervalo(getLatitude());
            marcacao.setLonFinalIntervalo(getLongitude());
            marcacao.setTipo(Marcacao.TIPO_INTERVALO_FINAL);
            marcacao.setSituacao(Marcacao.SITUACAO_INTERVALO_FINAL);
            MarcacaoModel.atualizar(getApplicationContext(), marcacao);
        }, true);
    }

    private void fimJornada(String foto) {
        salvar(() -> {
            marcacao.setOdoFinal(odometro);
            marcacao.setDtFinal(Utils.getDataHoraAtual());
            marcacao.setLatFinal(getLatitude());
            marcacao.setLonFinal(getLongitude());
            marcacao.setFotoFinal(foto);
            marcacao.setTipo(Marcacao.TIPO_FINAL);
            marcacao.setSituacao(Marcacao.SITUACAO_FINALIZADO);
            marcacao.setFinalizado(1);
            marcacao.setFinalizadoNoDiaSeguinte(marcacao.getDtCadastro().equals(Utils.getDataAtual()) ? 0 : 1);
            MarcacaoModel.atualizar(getApplicationContext(), marcacao);
        }, false);
    }

    /**
     * Stores the step off the screen's thread while the loading box shows, and sends it to the
     * central; then the requests list opens, or the state is shown anew.
     */
    private void salvar(Runnable gravar, boolean abrirLista) {
        boxLoading.setVisibility(View.VISIBLE);
        new Thread(() -> {
            gravar.run();
            ServiceUtils.verificaMarcacoes(getApplicationContext());
            runOnUiThread(() -> {
                boxLoading.setVisibility(View.GONE);
                toast("Marcação registrada.");
                if (abrirLista) {
                    startActivity(new Intent(this, ListaSolicitacoes.class));
                    finish();
                } else {
                    carregarMarcacao();
                }
            });
        }).start();
    }
}
