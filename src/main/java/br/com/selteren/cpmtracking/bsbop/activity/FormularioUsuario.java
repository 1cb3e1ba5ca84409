/*
 * Activates the app for a phone number and password. On send, both fields are trimmed and checked
 * on a background thread and passed to AtivaCelular. Its listener either opens Login and closes
 * this screen, or shows an error. The send button stays disabled while a request is in progress
 * and is re-enabled on every failure path.
 */
package br.com.selteren.cpmtracking.bsbop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.api.AtivaCelular;
import br.com.selteren.cpmtracking.bsbop.api.OnApiListener;

public class FormularioUsuario extends BaseActivity {

    private EditText editNumCel, editSenha;
    private Button btnEnviar;
    private String numCel = "", senha = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_usuario);

        initXml();
    }

    private void initXml() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Ativar Aplicativo");
        setSupportActionBar(toolbar);

        editNumCel = findViewById(R.id.editNumCel);
        editSenha = findViewById(R.id.editSenha);

        btnEnviar = findViewById(R.id.btnEnviar);
        btnEnviar.setOnClickListener( (View v) -> ativarCelular());
    }

    private void ativarCelular() {
        // Disabled first so repeated taps can't start a second activation; each failure branch
        // below enables it again.
        btnEnviar.setEnabled(false);
        new Thread(()-> {
            numCel = editNumCel.getText().toString().trim();
            senha = editSenha.getText().toString().trim();

            // Both values must be non-empty after trim, so input made only of spaces counts as
            // empty.
            if ( !numCel.equals("") && !senha.equals("") ) {
                new AtivaCelular(senha, numCel, getApplicationContext(), new OnApiListener() {
                    @Override
                    public void onLoading() {
                        // The callbacks run off the UI thread, so every dialog, toast and
                        // navigation step is posted with runOnUiThread.
                        runOnUiThread(()->{progressDialog(FormularioUsuario.this, "Ativando aplicativo.");});
                    }

                    @Override
                    public void onFinish(Bundle bundle) {
                        // A bundle without "retorno" falls back to "erro", so only an explicit
                        // "ok" counts as success.
                        String result = bundle.getString("retorno", "erro");

                        runOnUiThread(()->{closeProgressDialog();});

                        if (result.equals("ok")) {
                            runOnUiThread(()->{
                                startActivity(new Intent(FormularioUsuario.this, Login.class));
                                finish();
                            });
                        } else {
                            runOnUiThread(()->{
                                toast("Erro ao tentar ativar o celular", true);
                                btnEnviar.setEnabled(true);
                            });
                        }
                    }
                }).run();
            } else {
                runOnUiThread(()-> {
                    toast("Número do celular ou senha inválido!");
                    btnEnviar.setEnabled(true);
                });
            }

        }).start();
    }
}
