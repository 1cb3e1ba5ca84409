package br.com.selteren.cpmtracking.bsbop.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;

/**
 * Reads one code with the camera and returns it as "codigo" to the screen that opened it.
 */
public class BarcodeScannerActivity extends BaseActivity implements BarcodeCallback {
    public static final String CODIGO = "codigo";
    private DecoratedBarcodeView barcodeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        permissao = new PermissaoUtils(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Leitura");
        setSupportActionBar(toolbar);

        barcodeScanner = findViewById(R.id.barcode_scanner);
        barcodeScanner.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (permissao.confereCamera())
            barcodeScanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeScanner.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        Intent data = new Intent();
        data.putExtra(CODIGO, result.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
