package br.com.selteren.cpmtracking.bsbop.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.foto.FotoModel;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;

/**
 * Base of the app's screens: permissions, toasts, a modal progress and the count of photos still
 * waiting for upload.
 */
public class BaseActivity extends AppCompatActivity {
    protected PermissaoUtils permissao;
    private ProgressDialog progressDialog;

    protected void toast(String msg) {
        toast(msg, false);
    }

    protected void toast(String msg, boolean isLong) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), msg,
                isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    /**
     * Shows a modal progress with the message; a second call replaces the first. Safe from any
     * thread.
     */
    protected void progressDialog(Context context, String msg) {
        runOnUiThread(() -> {
            closeDialog();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        });
    }

    protected void closeProgressDialog() {
        runOnUiThread(this::closeDialog);
    }

    protected void onLoading(Context context, String msg) {
        progressDialog(context, msg);
    }

    protected void closeLoading() {
        closeProgressDialog();
    }

    private void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Shows in textFotosPendentes, when the screen has it, how many photos wait for upload.
     */
    protected void iniContadorImagemPendentes() {
        TextView textFotosPendentes = findViewById(R.id.textFotosPendentes);
        if (textFotosPendentes == null)
            return;
        new Thread(() -> {
            int fotos = FotoModel.countFotos(getApplicationContext());
            runOnUiThread(() -> {
                textFotosPendentes.setText("Fotos pendentes de envio: " + fotos);
                textFotosPendentes.setVisibility(fotos > 0 ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        closeDialog();
        super.onDestroy();
    }
}
