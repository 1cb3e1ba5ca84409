/*
 * Asks a yes/no question in a dialog fragment and reports the answer through callbacks held in
 * static fields. Each factory stores title, message and a mode code in the arguments, and sets the
 * listener fields its mode uses. create reads the mode back to wire the buttons, and onRun and
 * onRunRecusa dispatch the clicks. Confirmar always dispatches through onRun. The dialog cannot be
 * closed by back or an outside touch, only by its two buttons.
 */
package br.com.selteren.cpmtracking.bsbop.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.DialogFragment;

public class PerguntaDialog extends DialogFragment {

    /**
     * These fields are static, so each factory call overwrites the listener it takes for every
     * PerguntaDialog in the process, while fields it does not take keep what an earlier call
     * stored. A dialog recreated in the same process dispatches to whatever was stored last.
     */
    private static InterfacePerguntaDialog listener;

    private static InterfacePerguntaDialogNao listenerNao;

    private static InterfacePerguntaDialogBundle listenerBundle;

    private static final String MENSAGEM = "mensagem";
    private static final String TITULO = "titulo";
    private static final String TIPO = "tipo";
    /**
     * Only COM_SIM_E_NAO gives Cancelar a callback.
     */
    private static final int DEFAULT = 0;
    private static final int COM_BUNDLE = 1;
    private static final int COM_SIM_E_NAO = 2;

    /**
     * Mode DEFAULT: Confirmar calls onClickSim, and Cancelar only closes the dialog.
     */
    public static PerguntaDialog newDialog(String titulo, String mensagem, InterfacePerguntaDialog onClickSim) {

        PerguntaDialog dialog = new PerguntaDialog();
        dialog.setArguments(getBundle(titulo, mensagem, DEFAULT));
        listener = onClickSim;

        return dialog;
    }

    /**
     * Mode COM_SIM_E_NAO: Confirmar calls onClickSim, and Cancelar calls onClickNao.
     */
    public static PerguntaDialog newDialog(String titulo, String mensagem, InterfacePerguntaDialog onClickSim, InterfacePerguntaDialogNao onClickNao) {

        PerguntaDialog dialog = new PerguntaDialog();
        dialog.setArguments(getBundle(titulo, mensagem, COM_SIM_E_NAO));
        listener = onClickSim;
        listenerNao = onClickNao;

        return dialog;
    }

    /**
     * Mode COM_BUNDLE: Confirmar hands a Bundle to onClickSim, and Cancelar only closes the
     * dialog.
     */
    public static PerguntaDialog newDialogBundle(String titulo, String mensagem, InterfacePerguntaDialogBundle onClickSim) {

        PerguntaDialog dialog = new PerguntaDialog();
        dialog.setArguments(getBundle(titulo, mensagem, COM_BUNDLE));
        listenerBundle = onClickSim;

        return dialog;
    }

    private static Bundle getBundle(String titulo, String mensagem, int tipo) {

        Bundle bundle = new Bundle();
        bundle.putInt(TIPO, tipo);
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

        if (getArguments() == null) {
            builder.setTitle("Atenção!");
        } else {
            builder.setTitle(getArguments().getString(TITULO));
            builder.setMessage(Html.fromHtml(getArguments().getString(MENSAGEM)));
        }
        builder.setPositiveButton("Confirmar", (di, which) -> {
            // onRun calls listenerBundle with the arguments for COM_BUNDLE, listener otherwise.
            onRun(getArguments().getInt(TIPO));
            di.dismiss();
        });

        // Both branches make the fragment non-cancelable. They differ only in whether Cancelar
        // dispatches through onRunRecusa.
        if (getArguments().getInt(TIPO) != DEFAULT) {
            setCancelable(false);
            builder.setNegativeButton("Cancelar", (di, which) -> {
                onRunRecusa(getArguments().getInt(TIPO));
                di.dismiss();
            });
        } else {
            setCancelable(false);
            builder.setNegativeButton("Cancelar", (di, which) -> {
                di.dismiss();
            });
        }
        return builder.create();
    }

    private void onRun(int tipo) {

        if (tipo == COM_BUNDLE) {
            // The Bundle handed over is the fragment arguments themselves, holding the mode under
            // tipo, the title under titulo and the message under mensagem.
            listenerBundle.onConfirme(getArguments());
        } else {
            listener.onConfirme();
        }
    }

    private void onRunRecusa(int tipo) {

        // COM_SIM_E_NAO reports the refusal. COM_BUNDLE's Cancelar only closes the dialog.
        if (tipo == COM_SIM_E_NAO) {
            listenerNao.onRecusa();
        } else if (tipo != COM_BUNDLE) {
            listener.onConfirme();
        }
    }


    //***************************** Interfaces de retorno *****************************
    public interface InterfacePerguntaDialogNao {
        public void onRecusa();
    }

    public interface InterfacePerguntaDialog {
        public void onConfirme();
    }

    public interface InterfacePerguntaDialogBundle {
        public void onConfirme(Bundle bundle);
    }
}
