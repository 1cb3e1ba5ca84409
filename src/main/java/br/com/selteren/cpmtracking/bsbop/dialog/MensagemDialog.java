/*
 * Shows a titled message with a single Ok button that only closes it. Title and message travel in
 * the fragment arguments, so a dialog Android recreates shows them again.
 */
package br.com.selteren.cpmtracking.bsbop.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.DialogFragment;

/**
 * Exibe caixa de mensagem com um único botão Ok
 */
public class MensagemDialog extends DialogFragment {

    private static final String MENSAGEM = "mensagem";
    private static final String TITULO = "titulo";

    public static MensagemDialog newDialog(String titulo, String mensagem) {

        MensagemDialog dialog = new MensagemDialog();
        dialog.setArguments(getBundle(titulo, mensagem));

        return dialog;
    }

    private static Bundle getBundle(String titulo, String mensagem) {

        Bundle bundle = new Bundle();
        bundle.putString(TITULO, titulo);
        bundle.putString(MENSAGEM, mensagem);

        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return create();
    }

    private AlertDialog create() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Without arguments, only a fallback title is shown and there is no message.
        if (getArguments() == null) {
            builder.setTitle("Atenção!");
        } else {
            builder.setTitle(getArguments().getString(TITULO));
            // The message is parsed as HTML, so tags such as <b> render as formatting rather than
            // as text.
            builder.setMessage(Html.fromHtml(getArguments().getString(MENSAGEM)));
        }
        // No result is reported to anyone; Ok only dismisses the dialog.
        builder.setPositiveButton("Ok", (di, which) -> {
            di.dismiss();
        });

        return builder.create();
    }
}
