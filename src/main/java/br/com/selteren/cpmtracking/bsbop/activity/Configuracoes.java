package br.com.selteren.cpmtracking.bsbop.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.api.SyncTokenFirebase;
import br.com.selteren.cpmtracking.bsbop.retrofit.ListenerApi;
import br.com.selteren.cpmtracking.bsbop.ui.IncludeConfigNotificacao;
import br.com.selteren.cpmtracking.bsbop.ui.IncludeFirebaseKey;
import br.com.selteren.cpmtracking.bsbop.utils.JsonUtils;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;

/**
 * Settings: the notification permission and the notification key.
 */
public class Configuracoes extends BaseActivity implements IncludeConfigNotificacao.OnListener {
    private IncludeConfigNotificacao includeConfigNotificacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracoes);
        permissao = new PermissaoUtils(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Configurações");
        setSupportActionBar(toolbar);

        includeConfigNotificacao = new IncludeConfigNotificacao(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        includeConfigNotificacao.run();
        new IncludeFirebaseKey(this).run();
    }

    /**
     * Sends the token to the central again, then shows the key's state anew.
     */
    @Override
    public void atualizarToken() {
        new SyncTokenFirebase(getApplicationContext(), new ListenerApi() {
            @Override
            public void onLoading(Bundle result) {
                progressDialog(Configuracoes.this, result.getString("mensagem"));
            }

            @Override
            public void onFinish(Bundle result) {
                closeProgressDialog();
                if (result.getInt("status") == JsonUtils.STATUS_SUCESSO)
                    toast("Chave enviada.");
                else
                    toast("Celular não encontrado na central. Chave não atualizada.", true);
                runOnUiThread(() -> new IncludeFirebaseKey(Configuracoes.this).run());
            }
        }).run();
    }
}
