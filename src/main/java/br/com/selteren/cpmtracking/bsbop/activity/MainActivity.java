package br.com.selteren.cpmtracking.bsbop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.firebase.service.MyFirebaseMessagingService;
import br.com.selteren.cpmtracking.bsbop.notification.MyNotificationChannels;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

/**
 * The app's start. An activated phone goes to Login, renewing the notification key once a day;
 * otherwise the logo and the button that opens the activation form are shown, and the permissions
 * are asked in cascade.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyNotificationChannels().createAllChannels(getApplicationContext());

        SharedUtils sp = new SharedUtils(getApplicationContext());
        if (!sp.getNumCel().equals("")) {
            // Once a day the notification key is asked again and sent to the central.
            if (sp.solicitarNovaChaveDiaria())
                MyFirebaseMessagingService.getToken(new MyFirebaseMessagingService.OnGetToken() {
                    @Override
                    public void success(String token) {
                        MyFirebaseMessagingService.guardarToken(getApplicationContext(), token);
                    }

                    @Override
                    public void error() {
                    }
                });
            startActivity(new Intent(this, Login.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        permissao = new PermissaoUtils(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        ((TextView) findViewById(R.id.textRodape)).setText("Versão " + getString(R.string.versaoApp));
        findViewById(R.id.btnCadastrar).setOnClickListener(v ->
                startActivity(new Intent(this, FormularioUsuario.class)));

        permissao.permissaoCascata();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissao.onPermissaoCascata(requestCode, grantResults);
    }
}
