/*
 * Downloads the package named by the extra "apkUrl" on a worker thread into the app's external
 * downloads folder, then opens it through a FileProvider URI with the package-archive MIME type.
 * onCreate sets up permissao and apkUrl before calling the overridable iniciarTela, so a subclass
 * can build its own screen on top of that state.
 */
package br.com.selteren.cpmtracking.bsbop.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;

/**
 * Fetches the new version's package from the extra "apkUrl" into the app's storage and hands it
 * to the installer.
 */
public class DownloadActivity extends BaseActivity {
    /**
     * This MIME type makes ACTION_VIEW pick the package installer.
     */
    public static final String APK_MIME = "application/vnd.android.package-archive";
    protected String apkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before iniciarTela, because subclass buttons use permissao.
        permissao = new PermissaoUtils(this);
        apkUrl = getIntent().getStringExtra("apkUrl");
        iniciarTela();
    }

    protected void iniciarTela() {
        setContentView(R.layout.activity_download);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Atualizar Aplicativo");
        setSupportActionBar(toolbar);

        ((TextView) findViewById(R.id.textTitulo)).setText(R.string.title_file_download);
        findViewById(R.id.buttonDownload).setOnClickListener(v -> baixar());
    }

    protected void baixar() {
        // A null URL or one that is only blanks stops here, before any dialog or thread.
        if (apkUrl == null || apkUrl.trim().equals("")) {
            toast("Endereço da nova versão não informado!", true);
            return;
        }
        progressDialog(this, getString(R.string.downloading));
        new Thread(() -> {
            // The file name is fixed, so each download overwrites the previous one.
            File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "atualizacao.apk");
            try (InputStream in = new URL(apkUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
                // Copies in 8 KB blocks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int lidos;
                while ((lidos = in.read(buffer)) != -1)
                    out.write(buffer, 0, lidos);
            } catch (IOException e) {
                // On failure the progress dialog closes and instalar is skipped. The toast helper
                // posts to the main thread.
                closeProgressDialog();
                toast("Não foi possível baixar a nova versão. Verifique sua internet!", true);
                return;
            }
            closeProgressDialog();
            // startActivity runs on the main thread once the file is complete.
            runOnUiThread(() -> instalar(apk));
        }).start();
    }

    private void instalar(File apk) {
        // The authority is the package name plus ".fileprovider". The installer reads the file
        // through this URI, not through a file path.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        // Grants the installer read access to the URI and lets the intent start a new task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
