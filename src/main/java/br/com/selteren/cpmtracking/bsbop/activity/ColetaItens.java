package br.com.selteren.cpmtracking.bsbop.activity;

import android.os.Bundle;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.dialog.FormEtiquetaDialog;

/**
 * Reads the volumes of a collection: as in a delivery, and each reading also asks for the label
 * and the temperature, which is stored with it.
 */
public class ColetaItens extends EntregaItens implements FormEtiquetaDialog.ListenerDialog {

    @Override
    protected int getLayout() {
        return R.layout.activity_coleta_itens;
    }

    @Override
    protected int getBotaoFinalizar() {
        return R.id.btnFinalizarColeta;
    }

    @Override
    protected String getTitulo() {
        return "Coleta";
    }

    @Override
    protected void lerCodigo(String codigo) {
        String lido = codigo == null ? "" : codigo.trim();
        FormEtiquetaDialog.newDialog(lido, this).show(getSupportFragmentManager(), "form_etiqueta");
    }

    @Override
    public void onConfirme(Bundle bundle) {
        registrar(bundle.getString(FormEtiquetaDialog.ETIQUETA), bundle.getString(FormEtiquetaDialog.TEMPERATURA));
    }
}
