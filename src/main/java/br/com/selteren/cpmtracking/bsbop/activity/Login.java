/*
 * Runs the courier login screen and the work-routine panel that follows it. A typed password is
 * checked on a worker thread: at most once a day the app version is first checked with
 * BuscaVersao, then the password is matched against locally stored couriers, open requests left by
 * other couriers can block entry, and the login is saved to SharedUtils. The activity binds to
 * LocationUpdatesService from creation to destruction and uses it to start or stop location
 * updates once fine-location permission is granted. Menu items refresh the local user list or
 * force a version check.
 */
package br.com.selteren.cpmtracking.bsbop.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.api.BuscaSenhas;
import br.com.selteren.cpmtracking.bsbop.api.BuscaVersao;
import br.com.selteren.cpmtracking.bsbop.api.OnApiListener;
import br.com.selteren.cpmtracking.bsbop.dialog.MensagemDialog;
import br.com.selteren.cpmtracking.bsbop.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.bsbop.download.AtualizarApp;
import br.com.selteren.cpmtracking.bsbop.download.DownloadActivity;
import br.com.selteren.cpmtracking.bsbop.gps.GpsUtils;
import br.com.selteren.cpmtracking.bsbop.gps.LocationUpdatesService;
import br.com.selteren.cpmtracking.bsbop.model.entregador.Entregador;
import br.com.selteren.cpmtracking.bsbop.model.entregador.EntregadorModel;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.Marcacao;
import br.com.selteren.cpmtracking.bsbop.model.marcacao.MarcacaoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.SolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

public class Login extends BaseActivity {
    private ScrollView scrollLogin, scrollRotinaTrabalho;
    private Button btnLogin, btnInicioTrabalho, btnFecharGps;
    private TextView textNumCel, textVersao, textData, textInfoOSEntregador;
    private ConstraintLayout boxMensagemButton;
    private EditText textSenha;
    private String numCel;
    private String novaVersao;
    /**
     * Loaded from SharedUtils by getInfoShared on each resume and sent with the BuscaSenhas and
     * BuscaVersao requests; until that runs they hold their defaults.
     */
    private int idCel, idPonto;
    /**
     * Set by a successful password lookup in logarUsuario and read later by proximaPagina to pick
     * the next screen; stays null until the first login.
     */
    private Entregador entregador;
    private SharedUtils sp;
    /**
     * Identifies this activity's fine-location request in onRequestPermissionsResult; any other
     * request code is handed to permissao.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    // The BroadcastReceiver used to listen from broadcasts from the service.
    private MyReceiver myReceiver;

    // A reference to the service used to get location updates.
    private LocationUpdatesService mService = null;


    // Tracks the bound state of the service.
    private boolean mBound = false;

    /**
     * Snapshot, taken once in carregarRotinaTrabalho, of whether the location service was already
     * running when the activity was created; proximaPagina starts updates only when it was not.
     */
    private boolean servicoAtivo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        permissao = new PermissaoUtils(this);
        // sp must exist before novaVersao is read, and novaVersao before inflateXml, which uses it
        // to lock the password field when a newer version is recorded.
        sp = new SharedUtils(getApplicationContext());
        novaVersao = sp.getNovaVersao();
        inflateXml();
        carregarRotinaTrabalho();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getInfoShared();
        iniContadorImagemPendentes();
        verificarJobService();
        // Registered here and removed in onPause, so the receiver only listens while the screen is
        // in front; myReceiver was created in onCreate, before the first resume.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver,
                new IntentFilter(LocationUpdatesService.ACTION_BROADCAST));
        if (textInfoOSEntregador != null)
            textInfoOSEntregador.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound in onCreate, so unbound at destroy, and only after a connection was made.
        // Unbinding a connection that was never bound throws IllegalArgumentException.
        if (mBound) {
            // Unbind from the service.
            mBound = false;
            unbindService(mServiceConnection);
        }
    }

    /**
     * Preferences are read and the HTML labels built off the main thread; only the setText calls
     * are posted back, and showNovaVersaoAlert posts its own view changes.
     */
    private void getInfoShared() {
        new Thread(() -> {
            idCel = sp.getIdCel();
            numCel = sp.getNumCel();
            idPonto = sp.getIdPonto();
            final Spanned htmlNumCel = StringXmlUtils.getHtml("<b>Num. Cel.: </b>" + numCel);
            final Spanned htmlVersao = StringXmlUtils.getHtml("<b>Versão: </b>" + getString(R.string.versaoApp));
            final Spanned htmlDataAtivacao = StringXmlUtils.getHtml("<b>Data Ativação: </b>" + getString(R.string.dataApp));
            showNovaVersaoAlert();

            runOnUiThread(() -> {
                textData.setText(htmlDataAtivacao);
                textNumCel.setText(htmlNumCel);
                textVersao.setText(htmlVersao);
            });
        }).start();
    }

    /**
     * The button stays disabled for the whole check so a second tap or editor action cannot start
     * another thread; every exit path re-enables it on the UI thread. Checks run in a fixed order
     * and stop at the first that fails: empty password, daily version check, password lookup,
     * pending requests of other couriers.
     */
    private void logarUsuario() {
        btnLogin.setEnabled(false);
        new Thread(() -> {
            final String senha = textSenha.getText().toString().trim();
            if (senha.equals("")) {
                runOnUiThread(() -> {
                    textSenha.setError("Campo Obrigatório");
                    btnLogin.setEnabled(true);
                });
                return;
            }

            // Today and the last check date are compared as ddMMyyyy strings, so the server
            // version is queried at most on the first login attempt of each day. buscaVersao
            // stores today's date and, when the version is current, calls this method again, which
            // then passes this test.
            String dataHoraAtual = Utils.getDataHoraAtual("ddMMyyyy");
            if (!sp.getDtVersaoAppUltimaPesquisa().equals(dataHoraAtual)) {
                runOnUiThread(() -> {
                    buscaVersao(dataHoraAtual);
                    btnLogin.setEnabled(true);
                });
                return;
            }

            entregador = EntregadorModel.getEntregadorBySenha(getApplicationContext(), senha);
            if (entregador == null) {
                runOnUiThread(() -> {
                    textSenha.setError("Senha inválida");
                    btnLogin.setEnabled(true);
                });
                return;
            }

            // False only when this courier has no initial-status requests but another courier
            // does; the warning is shown by the check itself.
            if (!conferirSolicitacoesByEntregador(entregador.get_id())) {
                runOnUiThread(() -> btnLogin.setEnabled(true));
                return;
            }

            // The courier's id and name are stored only after every check has passed.
            sp.loginEntregador(entregador.get_id(), entregador.getNome());
            verificarJobService();
            runOnUiThread(() -> {
                iniciarRotinaTrabalho();
                textSenha.setText("");
                textSenha.setError(null);
                btnLogin.setEnabled(true);
            });
        }).start();
    }

    private void verificarJobService() {
        ServiceUtils.verificarTodosJobs(this);
    }

    // Monitors the state of the connection to the service.
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // mService stays null until this callback arrives after binding, which is why
            // fecharGpsDialog and fecharGpsDialogConfirma test it before use.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing mService makes fecharGpsDialog treat GPS as off, and mBound false makes
            // onDestroy skip unbindService.
            mService = null;
            mBound = false;
        }
    };

    /**
     * myReceiver is built here because onResume registers it right after creation. If the stored
     * preference says location updates were requested but permission is now missing, it is
     * requested again. BIND_AUTO_CREATE creates the service if needed, and the binding lasts until
     * onDestroy.
     */
    private void carregarRotinaTrabalho() {
        myReceiver = new MyReceiver();
        servicoAtivo = ServiceUtils.isMyServiceRunning(getApplicationContext(), LocationUpdatesService.class);
        if (GpsUtils.requestingLocationUpdates(this)) {
            if (!checkPermissions()) {
                requestPermissions();
            }
        }
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * When tracking is already on, the start button is skipped and the flow goes straight on;
     * otherwise the button is shown.
     */
    private void iniciarRotinaTrabalho() {
        mostrarRotinaTrabalho();
        if (GpsUtils.requestingLocationUpdates(getApplicationContext())) {
            proximaPagina();
        } else {
            verificaRotinaTrabalho();
        }
    }

    /**
     * Returns the current state of the permissions needed.
     */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    /**
     * Without permission this only asks for it; a grant starts location updates in
     * onRequestPermissionsResult but does not navigate, so the button must be pressed again.
     */
    private void acaoBtnInicioTrabalho() {
        // Verifica se a permissão de localização foi dada.
        if (!checkPermissions()) {
            requestPermissions();
        } else {
            proximaPagina();
        }
    }

    public void verificaRotinaTrabalho() {
        btnInicioTrabalho.setVisibility(GpsUtils.requestingLocationUpdates(this) ? View.GONE : View.VISIBLE);
    }

    /**
     * Defaults to ListaSolicitacoes; the courier goes to MarcacaoActivity instead when no marcacao
     * exists, it blocks operation, or its registration date is not today. Location updates are
     * requested only if the service was not running at creation, then the login panel is restored
     * so returning here shows the password field.
     */
    private void proximaPagina() {
        Intent intent = new Intent(this, ListaSolicitacoes.class);
        if (entregador != null) {
            Marcacao marcacao = MarcacaoModel.getMarcacaoByIdEntregador(getApplicationContext(), entregador.get_id());
            if (marcacao == null || marcacao.bloquearOperacao() || !marcacao.getDtCadastro().equals(Utils.getDataAtual())) {
                intent = new Intent(this, MarcacaoActivity.class);
            }
        }

        if (!servicoAtivo)
            mService.requestLocationUpdates();

        startActivity(intent);
        mostrarLogin();
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS_REQUEST_CODE:
                // An empty grantResults means the request was interrupted and is handled as a
                // denial, showing the explanation toast and the permission dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mService.requestLocationUpdates();
                } else {
                    toast(getResources().getString(R.string.permission_denied_explanation));
                    permissao.dialogPermission("Localização");
                }
                break;

            default:
                permissao.onPermissao(requestCode, grantResults);
        }
    }

    private void buscaSenhas() {
        new Thread(() -> {
            // run is called directly on this worker thread, and both listener callbacks post their
            // dialog and toast changes through runOnUiThread.
            BuscaSenhas busca = new BuscaSenhas(idCel, numCel, idPonto, getApplicationContext(), new OnApiListener() {
                @Override
                public void onLoading() {
                    runOnUiThread(() -> progressDialog(Login.this, "Atualizando usuários."));
                }

                @Override
                public void onFinish(Bundle bundle) {
                    // A missing retorno key reads as erro, so only an explicit ok counts as
                    // success.
                    String retorno = bundle.getString("retorno", "erro");
                    runOnUiThread(() -> {
                        closeProgressDialog();
                        if (retorno.equals("ok"))
                            toast("Usuarios sincronizados.");
                        else
                            toast("Erro ao atualizar os usuários. Tente Novamente");
                    });
                }
            });
            busca.run();
        }).start();
    }

    /**
     * dataHoraAtual is today's date when called from logarUsuario and null from the menu or the
     * download link. Only a non-null date is saved as the last check, and only then does a current
     * version lead back into logarUsuario.
     */
    private void buscaVersao(String dataHoraAtual) {
        new Thread(() -> {
            BuscaVersao busca = new BuscaVersao(idCel, getApplicationContext(), new OnApiListener() {
                @Override
                public void onLoading() {
                    runOnUiThread(() -> progressDialog(Login.this, "Verificando Versão."));
                }

                @Override
                public void onFinish(Bundle bundle) {
                    String retorno = bundle.getString("retorno", "erro");
                    String urlNovaVersao = bundle.getString("urlNovaVersao", "");
                    if (dataHoraAtual != null) {
                        // The date is stored before the result is examined, so even an erro result
                        // counts as today's check and the next login attempt goes on to the
                        // password lookup.
                        sp.setDtVersaoAppUltimaPesquisa(dataHoraAtual);
                    }
                    // The stored new version is reread after the request so the banner and the
                    // locked password field follow the value stored now.
                    novaVersao = sp.getNovaVersao();
                    showNovaVersaoAlert();
                    if (retorno.equals("erro")) {
                        runOnUiThread(() -> {
                            closeProgressDialog();
                            MensagemDialog.newDialog("Erro!", "Não conseguimos acessar nossos sistema, verifique sua internet!").show(getSupportFragmentManager(), "alert_erro");
                        });
                    } else if (retorno.equals("pendenteSincronizacao")) {
                        // pendenteSincronizacao opens the pending list instead of logging in;
                        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of that screen in
                        // the task.
                        Intent intent = new Intent(Login.this, ListaSolicitacoesPendentes.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        runOnUiThread(() -> {
                            closeProgressDialog();
                            startActivity(intent);
                        });
                    } else if (retorno.equals("novaVersao")) {
                        final Intent intent;
                        // Android 10 and later download through DownloadActivity, older releases
                        // through AtualizarApp; both receive the address in the apkUrl extra.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            intent = new Intent(Login.this, DownloadActivity.class);
                        } else {
                            intent = new Intent(Login.this, AtualizarApp.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("apkUrl", urlNovaVersao);
                        runOnUiThread(() -> {
                            closeProgressDialog();
                            startActivity(intent);
                        });
                    } else {
                        runOnUiThread(() -> {
                            toast("Versão do app mais recente. Confere!");
                            closeProgressDialog();
                            // Any other retorno counts as current; only a login-triggered check
                            // resumes the login, and the date saved above now lets logarUsuario
                            // pass its daily test.
                            if (dataHoraAtual != null) {
                                logarUsuario();
                            }
                        });
                    }
                }
            });
            busca.run();
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionSincronizar) {
            buscaSenhas();
            return true;
        } else if (item.getItemId() == R.id.actionVersaoApp) {
            buscaVersao(null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Receiver for broadcasts sent by {@link LocationUpdatesService}.
     */
    private static class MyReceiver extends BroadcastReceiver {
        /**
         * onReceive is empty, so broadcasts from the service are received but change nothing on
         * this screen.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    private void inflateXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Login");
        setSupportActionBar(toolbar);
        textSenha = findViewById(R.id.editSenha);
        // Any editor action submits the password, the same as the login button.
        textSenha.setOnEditorActionListener((v, actionId, event) -> {
            logarUsuario();
            return true;
        });
        // The field starts disabled when a newer version is already recorded, so login is only
        // possible after updating.
        if (isNovaVersao()) {
            textSenha.setEnabled(false);
            textSenha.setHint("Baixe a nova versão!");
        }
        textNumCel = findViewById(R.id.textNumCel);
        textVersao = findViewById(R.id.textVersao);
        textData = findViewById(R.id.textData);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(view -> {
            logarUsuario();
        });

        scrollLogin = findViewById(R.id.scrollLogin);
        scrollRotinaTrabalho = findViewById(R.id.scrollRotinaTrabalho);

        btnInicioTrabalho = findViewById(R.id.btnInicioTrabalho);
        btnInicioTrabalho.setOnClickListener(view -> {
            acaoBtnInicioTrabalho();
        });

        boxMensagemButton = findViewById(R.id.boxMensagemButton);
        textInfoOSEntregador = findViewById(R.id.textInfoOSEntregador);

        btnFecharGps = findViewById(R.id.btnFecharGps);
        btnFecharGps.setOnClickListener(view -> {
            fecharGpsDialog();
        });
    }

    private void mostrarLogin() {
        scrollLogin.setVisibility(View.VISIBLE);
        scrollRotinaTrabalho.setVisibility(View.GONE);
    }

    private void mostrarRotinaTrabalho() {
        scrollLogin.setVisibility(View.GONE);
        scrollRotinaTrabalho.setVisibility(View.VISIBLE);
    }

    private void fecharGpsDialog() {
        // GPS counts as off when the service is not bound yet or the stored flag shows no updates
        // were requested.
        if (mService == null || !GpsUtils.requestingLocationUpdates(getApplicationContext())) {
            toast("GPS já está desativado!");
            return;
        }

        PerguntaDialog.newDialog(
                "Finalizar GPS",
                "Deseja realmente desativar o GPS?<br>" +
                        "<br>" +
                        "<i>Aplicativo sera encerrado após confirmação.</i>",
                this::fecharGpsDialogConfirma
        ).show(getSupportFragmentManager(), "rotina_trabalho_fragment");
    }

    private void fecharGpsDialogConfirma() {
        if (mService != null) {
            mService.removeLocationUpdates();
            // After stopping updates every activity in this task is finished, closing the app as
            // the dialog warns.
            finishAffinity();
        }
    }

    /**
     * Example: a stored version differing from R.string.versaoAtual returns true; null, empty or
     * equal to it returns false.
     */
    private boolean isNovaVersao() {
        return (novaVersao != null && !novaVersao.equals(""))
                && !novaVersao.equals(getString(R.string.versaoAtual));
    }

    /**
     * Called from worker threads, so the view changes are posted with runOnUiThread. The click
     * listener and texts are set only while the banner is hidden, so repeated calls don't redo
     * them.
     */
    private void showNovaVersaoAlert() {
        if (isNovaVersao()) {
            if (boxMensagemButton.getVisibility() == View.GONE) {
                TextView textMensagem = findViewById(R.id.textMensagem);
                TextView textAction = findViewById(R.id.textAction);

                textAction.setOnClickListener(view -> {
                    buscaVersao(null);
                });

                runOnUiThread(() -> {
                    textSenha.setEnabled(false);
                    textSenha.setHint("Baixe a nova versão!");
                    textMensagem.setText("O aplicativo possui uma nova versão!");
                    textAction.setText("DOWNLOAD");
                    boxMensagemButton.setVisibility(View.VISIBLE);
                });
            }
        } else {
            runOnUiThread(() -> {
                boxMensagemButton.setVisibility(View.GONE);
            });
        }
    }

    //veirifica se existe solicitacao e se outro operador deixou uma solicitacao sem finalizar
    private boolean conferirSolicitacoesByEntregador(int idEntregador) {
        // The warning is hidden first so a message from an earlier attempt does not remain.
        runOnUiThread(() -> textInfoOSEntregador.setVisibility(View.GONE));
        int countSol = SolicitacaoModel.countSolByIdEntregador(getApplicationContext(), Solicitacao.ST_INICIAL, idEntregador);
        int countSolOutroEntregador = SolicitacaoModel.countSolNotIdEntregador(getApplicationContext(), Solicitacao.ST_INICIAL, idEntregador);
        // Outcome by counts of initial-status requests: own above zero gives true even if others
        // have some; own zero with others at 2 gives false and a warning; both zero gives true.
        if (countSol > 0) {
            return true;
        } else if (countSolOutroEntregador > 0) {
            runOnUiThread(() -> {
                textInfoOSEntregador.setText(StringXmlUtils.getHtml("<b>Atenção: </b>Existem Solicitações pendentes para outro operador!"));
                textInfoOSEntregador.setVisibility(View.VISIBLE);
            });
            return false;
        }
        return true;
    }
}
