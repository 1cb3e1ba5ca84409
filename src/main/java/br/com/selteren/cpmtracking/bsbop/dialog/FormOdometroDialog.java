/*
 * Asks for an odometer reading in a dialog fragment, in one of two modes chosen by whether a
 * starting reading is given. With no starting reading it asks for the initial value; with one, it
 * shows that value and asks for a final reading that may not be smaller. Confirmar validates the
 * entry and, on success, sends the typed text under ODOMETRO and the mode under TIPO_ODOMETRO to
 * ListenerDialog.onConfirme, then closes. Cancelar calls onCancela and closes. The fragment is
 * made non-cancelable, so these two buttons are the only ways out.
 */
package br.com.selteren.cpmtracking.bsbop.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;

public class FormOdometroDialog extends DialogFragment {


    /**
     * The callback of the screen that opened the dialog. A dialog that Android restores with a
     * recreated screen takes the new screen, which implements ListenerDialog.
     */
    private ListenerDialog mOnClick;

    /**
     * An empty or null odometroInicial selects the initial-reading mode. Any other value must be
     * digits for the final-reading checks to work.
     */
    public static FormOdometroDialog newDialog(String odometroInicial, ListenerDialog onCLick) {

        FormOdometroDialog dialog = new FormOdometroDialog();
        dialog.setArguments(getBundle(odometroInicial));
        dialog.mOnClick = onCLick;
        return dialog;
    }

    private static Bundle getBundle(String odometroInicial) {

        Bundle bundle = new Bundle();
        bundle.putString(FormOdometroDialog.ODO_INICIAL, odometroInicial);

        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return create();

    }

    public static final String ODOMETRO = "odometro";
    public static final String TIPO_ODOMETRO = "tipoOdometro";
    /**
     * Mode codes sent under TIPO_ODOMETRO so the receiver can tell an initial reading from a final
     * one.
     */
    public static final int TIPO_ODO_FINAL = 9;
    public static final int TIPO_ODO_INICIAL = 1;
    public static final String ODO_INICIAL = "odometroInicial";

    public AlertDialog create() {

        int tipoOdometro;
        if (mOnClick == null)
            mOnClick = (ListenerDialog) getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View viewMsg = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_form_odometro, null);

        String odometroInicial = getArguments().getString(ODO_INICIAL, "");
        TextView textOdometroInicial;
        TextView textOdometroTitulo;
        EditText mEditOdometro;
        textOdometroInicial = viewMsg.findViewById(R.id.textOdoInicial);
        textOdometroTitulo = viewMsg.findViewById(R.id.textOdometro);
        mEditOdometro = viewMsg.findViewById(R.id.editOdometro);

        // Example: "" gives mode TIPO_ODO_INICIAL with the starting-value label hidden. "1500"
        // gives TIPO_ODO_FINAL and shows "Odômetro Inicial: 1500", with the label part in bold
        // through the HTML passed to StringXmlUtils.getHtml.
        if (odometroInicial.equals("")) {
            textOdometroInicial.setVisibility(View.GONE);
            textOdometroTitulo.setText("Odômetro Inicial");
            tipoOdometro = TIPO_ODO_INICIAL;
        } else {
            tipoOdometro = TIPO_ODO_FINAL;
            textOdometroInicial.setVisibility(View.VISIBLE);
            textOdometroInicial.setText(StringXmlUtils.getHtml("<b>Odômetro Inicial: </b>" + odometroInicial));
            textOdometroTitulo.setText("Odômetro Final");
        }

        builder.setView(viewMsg);
        builder.setCancelable(true);

        // Null builder listeners, plus the click listeners set once the dialog is shown, keep the
        // dialog open when validation fails.
        builder.setPositiveButton("Confirmar", null);
        builder.setNegativeButton("Cancelar", null);
        builder.setTitle("Odômetro");
        AlertDialog dialog = builder.create();

        final int _tipoOdometro = tipoOdometro;
        dialog.setOnShowListener(di -> {
            Button buttonPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            Button buttonNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);


            buttonPositive.setOnClickListener(view -> {
                        try {
                            boolean isValido = true;

                            //Odometro
                            String odometro = mEditOdometro.getText().toString().trim();
                            // Initial mode: an empty or non-numeric entry throws
                            // NumberFormatException and lands in the catch below, while zero or a
                            // negative value gets "Campo Obrigatório".
                            if (_tipoOdometro == TIPO_ODO_INICIAL) {
                                if (Integer.parseInt(odometro) <= 0) {
                                    mEditOdometro.setError("Campo Obrigatório");
                                    isValido = false;
                                }
                            } else {

                                // Final mode: with a starting reading of 1500, typing 1400 is
                                // rejected as smaller, 1500 or more is accepted, and 0 gets "Campo
                                // Obrigatório". A starting reading that is not a number also
                                // throws here.
                                int odo = Integer.parseInt(odometroInicial);
                                int odoFinal = Integer.parseInt(odometro);
                                if (odoFinal <= 0) {
                                    mEditOdometro.setError("Campo Obrigatório");
                                    isValido = false;
                                } else if (odoFinal < odo) {
                                    mEditOdometro.setError("Odômetro Final não pode ser menor");
                                    isValido = false;
                                }
                            }

                            if (isValido) {

                                Bundle bundle = new Bundle();
                                // The reading goes out as the trimmed text that passed parsing,
                                // not as the parsed int.
                                bundle.putString(ODOMETRO, odometro);
                                bundle.putInt(TIPO_ODOMETRO, _tipoOdometro);
                                mOnClick.onConfirme(bundle);
                                dialog.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Covers parse failures of either reading, so this message appears on
                            // the entry field even when the starting reading was the one that
                            // failed.
                            mEditOdometro.setError("Valor Inválido");
                        }
                    }
            );

            buttonNegative.setOnClickListener(view -> {
                mOnClick.onCancela();
                dialog.dismiss();
            });
        });


        // DialogFragment applies its own cancelable flag to the dialog it shows, so back presses
        // and outside touches do not close it despite the builder's setCancelable(true). onCancela
        // is therefore reached only through Cancelar.
        setCancelable(false);

        return dialog;
    }

    /**
     * onConfirme fires only after validation passes, and onCancela only from the Cancelar button.
     */
    public interface ListenerDialog {

        void onConfirme(Bundle bundle);

        void onCancela();
    }
}
