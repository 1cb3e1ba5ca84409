/*
 * Asks for a tag code and a temperature in a dialog fragment, and passes both as strings in a
 * Bundle to a ListenerDialog. newDialog stores the optional starting tag in the fragment arguments
 * and keeps the callback. onCreateDialog builds the view through create, which prefills and locks
 * the tag field when a starting tag is given. Confirmar validates both fields, and only on success
 * hands the Bundle, keyed by ETIQUETA and TEMPERATURA, to onConfirme and closes the dialog;
 * Cancelar just closes it.
 */
package br.com.selteren.cpmtracking.bsbop.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import br.com.selteren.cpmtracking.bsbop.R;

public class FormEtiquetaDialog extends DialogFragment {

    /**
     * Sentinel that converteInt returns when parsing fails. It lies outside the accepted -40 to 40
     * range, so it can never pass as a valid reading.
     */
    private static final int ERRO_CONVERT_INT = -9999;
    /**
     * The callback of the screen that opened the dialog. A dialog that Android restores with a
     * recreated screen takes the new screen, which implements ListenerDialog.
     */
    private ListenerDialog mOnClick;

    /**
     * An empty or null tag leaves the tag field editable for the user; a non-empty tag is shown
     * prefilled and disabled.
     */
    public static FormEtiquetaDialog newDialog(String etiqueta, ListenerDialog onCLick) {

        FormEtiquetaDialog dialog = new FormEtiquetaDialog();
        dialog.setArguments(getBundle(etiqueta));
        dialog.mOnClick = onCLick;
        return dialog;
    }

    private static Bundle getBundle(String etiqueta) {

        Bundle bundle = new Bundle();
        bundle.putString(FormEtiquetaDialog.ETIQUETA, etiqueta);

        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return create();
    }

    public static final String ETIQUETA = "etiqueta";
    public static final String TEMPERATURA = "temperatura";

    public AlertDialog create() {

        // The cast throws ClassCastException if the host activity does not implement
        // ListenerDialog.
        if (mOnClick == null)
            mOnClick = (ListenerDialog) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View viewMsg = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_form_etiqueta, null);

        // Bundle.getString with a default also returns the default when null was stored, so a null
        // starting tag reads as empty here.
        String etiquetaInicial = getArguments().getString(ETIQUETA, "");
        EditText mEtiqueta;
        EditText mTemperatura;
        mEtiqueta = viewMsg.findViewById(R.id.etiqueta);
        mTemperatura = viewMsg.findViewById(R.id.temperatura);

        if (!etiquetaInicial.equals("")) {
            mEtiqueta.setText(etiquetaInicial);
            mEtiqueta.setEnabled(false);
        }

        builder.setView(viewMsg);
        builder.setCancelable(true);

        // The buttons get null listeners here and real ones in the show listener, because a
        // listener given to the builder closes the dialog on every click; this way Confirmar keeps
        // it open while the input is invalid.
        builder.setPositiveButton("Confirmar", null);
        builder.setNegativeButton("Cancelar", null);
        builder.setTitle("Num. Etiqueta!");
        AlertDialog dialog = builder.create();
        // The buttons only exist once the dialog is shown, which is why they are looked up and
        // wired here.
        dialog.setOnShowListener(di -> {
            Button buttonPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            Button buttonNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);


            buttonPositive.setOnClickListener(view -> {
                        try {
                            boolean isValido = true;

                            //Etiqueta
                            String etiqueta = mEtiqueta.getText().toString().trim();
                            if (etiqueta.equals("")) {
                                mEtiqueta.setError("Etiqueta não pode ser vazia!");
                                isValido = false;
                            }
                            // An empty tag also fails this pattern, so its field ends up showing
                            // this second message. Example: "AB12" passes and "AB-12" is rejected.
                            if (!etiqueta.matches("[a-zA-Z0-9]+")) {
                                mEtiqueta.setError("Somente letras e números!");
                                isValido = false;
                            }

                            //Temperatura
                            String temperatura = mTemperatura.getText().toString().trim();
                            // Examples: "25" is accepted, "50" gets the range error, "abc" becomes
                            // the sentinel and gets "Campo Inválido", and an empty field gets
                            // "Campo Obrigatório".
                            if (!temperatura.equals("")) {

                                int temp = converteInt(temperatura);

                                if (temp == ERRO_CONVERT_INT) {
                                    mTemperatura.setError("Campo Inválido");
                                    isValido = false;
                                }else {
                                    if (!(temp >= -40 && temp <= 40)) {
                                        mTemperatura.setError("Campo Inválido (-40° a 40°)");
                                        isValido = false;
                                    }
                                }
                            } else {
                                mTemperatura.setError("Campo Obrigatório");
                                isValido = false;
                            }

                            if (isValido) {

                                Bundle bundle = new Bundle();
                                bundle.putString(ETIQUETA, etiqueta);
                                // The temperature goes out as the trimmed text, not as the parsed
                                // number.
                                bundle.putString(TEMPERATURA, temperatura);
                                mOnClick.onConfirme(bundle);
                                dialog.dismiss();
                            }

                        } catch (Exception e) {
                            // Any unexpected error is only logged, and the dialog stays open with
                            // no message.
                            e.printStackTrace();
                        }
                    }
            );

            buttonNegative.setOnClickListener(view -> dialog.dismiss());
        });


        return dialog;
    }

    /**
     * Returns ERRO_CONVERT_INT for text that Integer.parseInt rejects, such as "12.5" or "abc".
     * Typing "-9999" yields the same value and so the same error.
     */
    private int converteInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return ERRO_CONVERT_INT;
        }
    }

    /**
     * Implemented by the caller, or by the host activity when no callback was kept. It receives
     * the Bundle only after both fields pass validation.
     */
    public interface ListenerDialog {

        void onConfirme(Bundle bundle);
    }
}
