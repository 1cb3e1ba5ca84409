/*
 * Shows a signature pad whose menu can clear it or confirm it. Confirming refuses a blank pad,
 * writes the bitmap as a JPEG at quality 100, and returns the absolute path under "arquivo" with
 * RESULT_OK. If the write fails, a toast is shown and the screen stays open with no result set.
 */
package br.com.selteren.cpmtracking.bsbop.activity.assinatura;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;

/**
 * The receiver signs on the pad. Confirming writes the signature as an image to the extras
 * "path" + "file" and returns its path as "arquivo".
 */
public class AssinaturaActivity extends BaseActivity {
    private SignaturePad signaturePad;
    private String path, file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assinatura);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Assinatura");
        setSupportActionBar(toolbar);

        // Both extras are read once here and used only when the signature is confirmed.
        path = getIntent().getStringExtra("path");
        file = getIntent().getStringExtra("file");
        signaturePad = findViewById(R.id.signature_pad);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.assinatura, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionLimpar) {
            signaturePad.clear();
            return true;
        } else if (item.getItemId() == R.id.actionConfirmar) {
            confirmar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmar() {
        if (signaturePad.isEmpty()) {
            toast("Assinatura obrigatória!");
            return;
        }
        // The two extras are joined with no separator, so path must end with one. For example,
        // "/dir/" plus "sig" gives "/dir/sig.jpg".
        File arquivo = new File(path + file + ".jpg");
        // try-with-resources closes the stream even when compress or the write throws.
        try (FileOutputStream fos = new FileOutputStream(arquivo)) {
            signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            toast("Erro ao salvar a assinatura!");
            // The early return skips setResult, so the caller gets no path for a file that may be
            // partly written.
            return;
        }
        Intent data = new Intent();
        data.putExtra("arquivo", arquivo.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}
