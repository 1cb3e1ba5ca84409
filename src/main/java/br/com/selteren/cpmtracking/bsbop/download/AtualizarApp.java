/*
 * Replaces the parent's screen for versions older than API 29 with one whose update button checks
 * storage access before downloading. When access is missing, a long toast explains this. A grant
 * later delivered to onRequestPermissionsResult starts the download, and a denial shows a toast.
 */
package br.com.selteren.cpmtracking.bsbop.download;

import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import br.com.selteren.cpmtracking.bsbop.R;

/**
 * The update screen of versions older than API 29, where writing the package needs the storage
 * permission.
 */
public class AtualizarApp extends DownloadActivity {

    @Override
    protected void iniciarTela() {
        // iniciarTela runs from the parent's onCreate after permissao and apkUrl are set, so the
        // button handler can use both.
        setContentView(R.layout.activity_atualizar_app);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Atualizar Aplicativo");
        setSupportActionBar(toolbar);

        ((TextView) findViewById(R.id.textTitulo)).setText(R.string.title_file_download);
        ((TextView) findViewById(R.id.textView)).setText(R.string.downloading);
        findViewById(R.id.btnAtualizar).setOnClickListener(v -> {
            if (permissao.confereArmazenamento())
                baixar();
            else
                toast(getString(R.string.storage_access_required), true);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and an empty result array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            baixar();
        else
            toast(getString(R.string.storage_permission_denied), true);
    }
}
