/*
 * Closes out the service request identified by the "chave" extra. It collects the receiver's name,
 * ID document and notes, an optional signature and a required photo. The signature and photo come
 * back from AssinaturaActivity and CameraActivity as image files. Each is converted to a Base64
 * string held in memory and kept across recreation through the saved-state bundle, and its source
 * file is deleted. Pressing finish starts GPS, and six seconds later FinalizaTask writes the
 * closing data, the image parts and the updated counters, then closes the screen. While GPS runs,
 * each location update also stores the end position for the same chave.
 */
package br.com.selteren.cpmtracking.bsbop.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.assinatura.AssinaturaActivity;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivityGps;
import br.com.selteren.cpmtracking.bsbop.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.bsbop.model.assinatura.Assinatura;
import br.com.selteren.cpmtracking.bsbop.model.assinatura.AssinaturaModel;
import br.com.selteren.cpmtracking.bsbop.model.foto.Foto;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoCV;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.ImgUtils;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class FinalizarSolicitacao extends BaseActivityGps {

    private Button btnFinalizar, btnAssinar, btnExcluirAssinatura, btnFoto, btnExcluirFoto;
    private EditText editNome, editRg, editObs;
    private ImageView imgAssinatura, imgFoto;
    /**
     * arquivo64 holds the signature and arquivo64Sol the photo as Base64, and the empty string
     * means nothing is attached; every check in this class tests that with equals(""). The three
     * cache strings are the last known position read from preferences, passed along with the live
     * fix.
     */
    private String arquivo64Sol = "", arquivo64 = "", chave, numCel, latitudeCache, longitudeCache, dtPosicaoCache;
    private Solicitacao solicitacao;
    /**
     * Both are read from preferences on create; ordemExecucao is stamped on the finished record
     * and then stored one higher.
     */
    private int qtdeRealizados, ordemExecucao;
    /**
     * Request codes that onActivityResult uses to tell the signature result from the photo result.
     */
    static final int SOL_ASSINATURA = 101;
    static final int SOL_FOTO = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalizar_solicitacao);
        permissao = new PermissaoUtils(this);

        chave = getIntent().getStringExtra("chave");
        // chave selects which records the updates target; solicitacao supplies idSol for the image
        // rows and idOcorrencia for the name rule.
        solicitacao = (Solicitacao) getIntent().getSerializableExtra("solicitacao");

        SharedPreferences preferences = getSharedPreferences(getString(R.string.SHAREDPREF_SETTINGS), Context.MODE_PRIVATE);
        numCel = preferences.getString("numCel", "");
        latitudeCache = preferences.getString("latitudeCache", "");
        longitudeCache = preferences.getString("longitudeCache", "");
        dtPosicaoCache = preferences.getString("dtPosicaoCache", "");
        qtdeRealizados = preferences.getInt("qtdeRealizados", 0);
        ordemExecucao = preferences.getInt("ordemExecucao", 0);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Finalizar Atendimento");
        setSupportActionBar(toolbar);

        editNome = findViewById(R.id.editNome);
        editRg = findViewById(R.id.editRg);
        editObs = findViewById(R.id.editObs);

        btnAssinar = findViewById(R.id.btnAssinar);
        btnExcluirAssinatura = findViewById(R.id.btnExcluirAssinatura);
        btnFinalizar = findViewById(R.id.btnFinalizar);

        imgAssinatura = findViewById(R.id.imgAssinatura);

        btnAssinar.setOnClickListener((View v) -> acaoBtnAssinar());
        btnExcluirAssinatura.setOnClickListener((View v) -> acaoBtnExcluirAssinatura());
        btnFinalizar.setOnClickListener((View v) -> acaoBtnFinalizar());

        imgFoto = findViewById(R.id.imgFoto);
        btnFoto = findViewById(R.id.btnFoto);
        btnFoto.setOnClickListener((View v) -> acaoBtnFoto());

        btnExcluirFoto = findViewById(R.id.btnExcluirFoto);
        btnExcluirFoto.setOnClickListener((View v) -> acaoBtnExcluirFoto());


        // Runs after every view lookup because restoring touches the image views and buttons; on a
        // first start the bundle is null and the layout's own button states stay.
        getSaveInstanceState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("arquivo64", arquivo64);
        outState.putString("arquivo64Sol", arquivo64Sol);
    }

    /**
     * Re-shows any signature or photo kept by onSaveInstanceState and sets each pair of buttons so
     * only one of take or delete is enabled: with a stored photo, btnFoto is off and
     * btnExcluirFoto on.
     */
    private void getSaveInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String armazenadoImg = savedInstanceState.getString("arquivo64");
            if ( !armazenadoImg.equals("") ) {
                imgAssinatura.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(armazenadoImg));
                arquivo64 = armazenadoImg;
                btnAssinar.setEnabled(false);
                btnExcluirAssinatura.setEnabled(true);

            } else {
                btnAssinar.setEnabled(true);
                btnExcluirAssinatura.setEnabled(false);
            }

            String armazenadoImgSol = savedInstanceState.getString("arquivo64Sol");
            if ( !armazenadoImgSol.equals("") ) {
                imgFoto.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(armazenadoImgSol));
                arquivo64Sol = armazenadoImgSol;
                btnFoto.setEnabled(false);
                btnExcluirFoto.setEnabled(true);
            } else {
                btnFoto.setEnabled(true);
                btnExcluirFoto.setEnabled(false);
            }
        }
    }

    private void acaoBtnAssinar() {
        if (permissao.confereArmazenamento()) {
            // The signature screen gets the app's private files folder and a yyyyMMddHHmmss
            // timestamp as the file name, so each capture gets its own name.
            String path = getApplicationContext().getFilesDir().toString() + File.separator;
            String arquivo = Utils.getDataHoraAtual("yyyyMMddHHmmss");

            Intent intent = new Intent(this, AssinaturaActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("file", arquivo);
            startActivityForResult(intent, SOL_ASSINATURA);
        }
    }

    private void acaoBtnExcluirAssinatura() {
        // Clearing restores the launcher icon as a placeholder and empties the Base64 string, so
        // finalization writes no signature rows.
        imgAssinatura.setImageResource(R.mipmap.ic_launcher);
        arquivo64 = "";
        btnAssinar.setEnabled(true);
        btnExcluirAssinatura.setEnabled(false);
    }

    private void acaoBtnFinalizar() {
        if (permissao.confereLocalizacao()) {
            // The name is required only for requests with no occurrence (idOcorrencia 0); the
            // photo is required in every case, while the signature stays optional.
            if ( editNome.getText().toString().equals("") && solicitacao.getIdOcorrencia() == 0 ) {
                toast("Nome Obrigatório!");
                editNome.setError("Campo obrigatório");
            } else if ( arquivo64Sol.equals("") ) {
                toast("Foto da solicitação é obrigatório!");
            } else {
                progressDialog(this, "Sincronizando dados." );
                // GPS is started and the work is delayed 6000 ms so location updates have time to
                // arrive; FinalizaTask then uses latitude and longitude as they stand at that
                // moment.
                startLocation();
                timerGps = new Timer();
                timerGps.schedule(new FinalizaTask(), 6000);
            }
        }
    }

    private void acaoBtnFoto() {
        if (permissao.confereCamera() && permissao.confereArmazenamento()) {
            Intent cameraActivity = new Intent(this, CameraActivity.class);
            startActivityForResult(cameraActivity, SOL_FOTO);
        }
    }

    private void acaoBtnExcluirFoto() {
        imgFoto.setImageResource(R.mipmap.ic_launcher);
        arquivo64Sol = "";
        btnFoto.setEnabled(true);
        btnExcluirFoto.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the current image, string and buttons untouched.
        if ( resultCode == RESULT_OK ) {
            if ( requestCode == SOL_ASSINATURA ) {
                String fileUri = data.getStringExtra("arquivo");
                // The file is read into Base64, shown from that string and then deleted, so from
                // here on only the in-memory string and the saved-state bundle hold the image.
                arquivo64 = ImgUtils.converteImgToBase64(fileUri);
                imgAssinatura.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(arquivo64));

                ImgUtils.deletarImagem(fileUri);

                btnAssinar.setEnabled(false);
                btnExcluirAssinatura.setEnabled(true);
            } else if (requestCode == SOL_FOTO) {
                String fileUri = data.getStringExtra("arquivo");
                arquivo64Sol = ImgUtils.converteImgToBase64(fileUri);
                imgFoto.setImageBitmap(ImgUtils.converteImgBase64ToBitmap(arquivo64Sol));

                ImgUtils.deletarImagem(fileUri);

                btnFoto.setEnabled(false);
                btnExcluirFoto.setEnabled(true);
            }
        }
    }

    @Override
    public void onLocationChanged(Location loc) {
        super.onLocationChanged(loc);
        // Each update rewrites the request's end position by chave, pairing the new fix with the
        // cached position read at creation.
        SolicitacaoModel.atualizarGpsFimByChave(
                this,
                chave,
                SolicitacaoCV.setValuesGpsFim(latitude, longitude, latitudeCache, longitudeCache, dtPosicaoCache)
        );
    }


    /**
     * Runs once on the Timer's own thread, not the UI thread, six seconds after finish is pressed.
     */
    class FinalizaTask extends TimerTask {

        @Override
        public void run() {
            timerGps.cancel(); //Terminate the timer thread

            // operMobile is the timestamp, "_" and numCel; for numCel 5599 it ends in "_5599". The
            // photo key adds the photo's type as a prefix, as below.
            String dataHoraAtual = Utils.getDataHoraAtual();
            String operMobile = dataHoraAtual + "_" + numCel;
            String operMobileFoto = Foto.TP_FOTO_SOLICITACAO + "_" + operMobile;

            // The request is marked ST_FINALIZADO with the same timestamp used in operMobile, so
            // the record, the signature parts and the photo parts share one operation key.
            SolicitacaoModel.atualizarFinalizacaoByChave(
                    getApplicationContext(),
                    chave,
                    SolicitacaoCV.setValuesFinalizacao(
                            editNome.getText().toString(),      //nomeRecebedor
                            editRg.getText().toString(),        //rgRecebedor
                            Solicitacao.ST_FINALIZADO,          //situacao
                            dataHoraAtual,                      //horarioFim
                            operMobile,                         //operacaoMobile
                            operMobileFoto,                     //operacaoMobileFoto
                            ordemExecucao,
                            latitude,
                            longitude,
                            latitudeCache,
                            longitudeCache,
                            dtPosicaoCache,
                            editObs.getText().toString()        //observacaoFinal
                    )
            );


            if ( !arquivo64.equals("") ) {
                // The signature is split into ImgUtils.PARTES_IMG pieces and each becomes its own
                // row, numbered from 1 and carrying the total and its own length; with PARTES_IMG
                // at 4 the rows would be parts 1/4 through 4/4.
                String letras[] = ImgUtils.dividirImagens(arquivo64);
                for (int i = 0; i < ImgUtils.PARTES_IMG; i++) {
                    Assinatura assinatura = new  Assinatura();
                    assinatura.setIdSol(solicitacao.getIdSol());
                    assinatura.setParte(i+1);
                    assinatura.setPartes(ImgUtils.PARTES_IMG);
                    assinatura.setTamanho(letras[i].length());
                    assinatura.setAssinatura(letras[i]);
                    assinatura.setOperacaoMobile(operMobile);
                    AssinaturaModel.inserir(getApplicationContext(), assinatura);
                }
            }

            if (!arquivo64Sol.equals("")) {
                // Splitting the photo is left to FotoModel.inserirPartes, keyed by operMobileFoto
                // and the request photo type.
                FotoModel.inserirPartes(getApplicationContext(), solicitacao.getIdSol(), arquivo64Sol,
                        operMobileFoto, Foto.TP_FOTO_SOLICITACAO);
            }

            SharedPreferences preferences = getSharedPreferences(
                    getString(R.string.SHAREDPREF_SETTINGS),
                    Context.MODE_PRIVATE
            );
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("qtdeRealizados", qtdeRealizados);
            // The current ordemExecucao was already saved on the record, so the stored value moves
            // one ahead for the next request: a record finished with 3 leaves 4 in preferences.
            ordemExecucao++;
            editor.putInt("ordemExecucao", ordemExecucao);
            // qtdeTotal is recounted from the database as the number of requests in situation 1.
            editor.putInt("qtdeTotal", SolicitacaoModel.countSolBySituacao(getApplicationContext(), 1));
            // commit writes synchronously, so the values are stored before the jobs check below
            // runs.
            editor.commit();

            // Called only after the request, its image rows and the preferences are all written.
            ServiceUtils.verificarTodosJobs(getApplicationContext());

            closeProgressDialog();
            // The dialog is closed first, then the screen ends and control returns to whatever
            // opened it.
            finish();
        }
    }
}
