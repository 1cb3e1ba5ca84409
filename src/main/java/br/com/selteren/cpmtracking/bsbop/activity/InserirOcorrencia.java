package br.com.selteren.cpmtracking.bsbop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.bsbop.api.BuscaOcorrencia;
import br.com.selteren.cpmtracking.bsbop.api.OnApiListener;
import br.com.selteren.cpmtracking.bsbop.model.foto.Foto;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.Ocorrencia;
import br.com.selteren.cpmtracking.bsbop.model.ocorrencia.OcorrenciaModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoCV;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.ImgUtils;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

/**
 * Finishes a request ("solicitacao" extra) with an occurrence of the given "tipo", an observation
 * and, when taken, a photo.
 */
public class InserirOcorrencia extends BaseActivity {
    static final int SOL_FOTO = 102;

    private Solicitacao solicitacao;
    private int tipo;
    private List<Ocorrencia> ocorrencias = new ArrayList<>();
    private Spinner spinnerOcorrencia;
    private EditText editObs;
    private ImageView imgFoto;
    private Button btnFoto, btnExcluirFoto;
    private String arquivo64 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inserir_ocorrencia);
        permissao = new PermissaoUtils(this);
        solicitacao = (Solicitacao) getIntent().getSerializableExtra("solicitacao");
        tipo = getIntent().getIntExtra("tipo", Ocorrencia.TP_PONTO);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Ocorrência");
        setSupportActionBar(toolbar);

        spinnerOcorrencia = findViewById(R.id.spinnerOcorrencia);
        editObs = findViewById(R.id.editObs);
        imgFoto = findViewById(R.id.imgFoto);
        btnFoto = findViewById(R.id.btnFoto);
        btnExcluirFoto = findViewById(R.id.btnExcluirFoto);

        btnFoto.setOnClickListener(v -> {
            if (permissao.confereCamera() && permissao.confereArmazenamento())
                startActivityForResult(new Intent(this, CameraActivity.class), SOL_FOTO);
        });
        btnExcluirFoto.setOnClickListener(v -> {
            imgFoto.setImageResource(R.mipmap.ic_launcher);
            arquivo64 = "";
            btnFoto.setEnabled(true);
            btnExcluirFoto.setEnabled(false);
        });
        findViewById(R.id.btnFinalizar).setOnClickListener(v -> finalizar());

        carregaOcorrencias();
    }

    /**
     * The occurrences of the tipo; when there are none they are fetched from the central first.
     */
    private void carregaOcorrencias() {
        new Thread(() -> {
            ocorrencias = OcorrenciaModel.listaOcorrenciasByTipo(getApplicationContext(), tipo);
            if (ocorrencias.isEmpty()) {
                new BuscaOcorrencia(new SharedUtils(getApplicationContext()).getIdCel(), getApplicationContext(), new OnApiListener() {
                    @Override
                    public void onLoading() {
                        progressDialog(InserirOcorrencia.this, "Buscando ocorrências.");
                    }

                    @Override
                    public void onFinish(Bundle bundle) {
                        closeProgressDialog();
                    }
                }).run();
                ocorrencias = OcorrenciaModel.listaOcorrenciasByTipo(getApplicationContext(), tipo);
            }
            List<String> nomes = new ArrayList<>();
            nomes.add("Selecione a ocorrência");
            for (Ocorrencia ocorrencia : ocorrencias)
                nomes.add(ocorrencia.getOcorrencia());
            runOnUiThread(() -> spinnerOcorrencia.setAdapter(
                    new ArrayAdapter<>(this, R.layout.adapter_ocorrencia, R.id.textOcorrencia, nomes)));
        }).start();
    }

    private void finalizar() {
        int posicao = spinnerOcorrencia.getSelectedItemPosition();
        if (posicao <= 0 || posicao > ocorrencias.size()) {
            toast("Selecione uma ocorrência!");
            return;
        }
        Ocorrencia ocorrencia = ocorrencias.get(posicao - 1);
        String operMobile = Utils.getDataHoraAtual() + "_" + new SharedUtils(getApplicationContext()).getNumCel();

        SolicitacaoModel.atualizarById(getApplicationContext(), solicitacao.get_id(),
                SolicitacaoCV.setValuesOcorrencia(ocorrencia.get_id(), ocorrencia.getOcorrencia(), operMobile,
                        Solicitacao.ST_FINALIZADO, editObs.getText().toString()));

        if (!arquivo64.equals("")) {
            FotoModel.inserirPartes(getApplicationContext(), solicitacao.getIdSol(), arquivo64,
                    Foto.TP_FOTO_OCORRENCIA + "_" + operMobile, Foto.TP_FOTO_OCORRENCIA);
        }

        ServiceUtils.verificarTodosJobs(getApplicationContext());
        toast("Ocorrência registrada.");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SOL_FOTO && resultCode == RESULT_OK && data != null) {
            String fileUri = data.getStringExtra("arquivo");
            arquivo64 = ImgUtils.converteImgToBase64(fileUri);
            imgFoto.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(arquivo64));
            ImgUtils.deletarImagem(fileUri);
            btnFoto.setEnabled(false);
            btnExcluirFoto.setEnabled(true);
        }
    }
}
