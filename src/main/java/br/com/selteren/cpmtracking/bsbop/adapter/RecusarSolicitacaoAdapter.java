/*
 * Lists Solicitacao entries with a checkbox each, and reports every user toggle to the owner
 * through InterfaceAdapter with the entry's idSol. Checked state lives in checkBoxState, indexed
 * by position and sized once in the constructor, because row views and their checkboxes are
 * recycled across positions. getView rebinds the texts and restores the box from that array while
 * no listener is attached. It then attaches a fresh listener bound to the current position.
 */
package br.com.selteren.cpmtracking.bsbop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;

import java.util.List;

public class RecusarSolicitacaoAdapter extends BaseAdapter {

    private final List<Solicitacao> solicitacoes;
    private final LayoutInflater inflater;
    private ViewHolder holder;

    /**
     * One flag per position. The list must not grow after construction, or a new position would
     * index past the end of this array.
     */
    private boolean[] checkBoxState;

    private final InterfaceAdapter interfaceAdapter;

    public RecusarSolicitacaoAdapter(Context context, List<Solicitacao> solicitacoes, InterfaceAdapter interfaceAdapter) {
        this.interfaceAdapter = interfaceAdapter;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.solicitacoes = solicitacoes;
        checkBoxState = new boolean[solicitacoes.size()];
    }

    @Override
    public int getCount() {
        return solicitacoes.size();
    }

    @Override
    public Object getItem(int i) {
        return solicitacoes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return solicitacoes.get(i).get_id();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Solicitacao solicitacao = solicitacoes.get(i);

        if (view == null) {
            view = inflater.inflate(R.layout.adapter_recusar_solicitacao, null);
            holder = new ViewHolder();
            holder.checkSol = view.findViewById(R.id.checkSol);
            holder.textObs = view.findViewById(R.id.textObs);
            holder.textDestino = view.findViewById(R.id.textDestino);
            holder.textLogradouro = view.findViewById(R.id.textLogradouro);
            holder.textCodBarras = view.findViewById(R.id.textCodBarras);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textCodBarras.setText(StringXmlUtils.getHtml("<b>Cod. Transporte: </b>" + solicitacao.getCodigoBarras()));
        holder.textObs.setText(StringXmlUtils.getObservacao(view.getContext(), solicitacao.getObsDestino()));
        holder.textDestino.setText(StringXmlUtils.getDestino(view.getContext(), solicitacao.getDestino()));
        // Joins logradouro, bairro, cidade and uf with " - " between them before
        // StringXmlUtils.getEndereco formats the result.
        holder.textLogradouro.setText(StringXmlUtils.getEndereco(view.getContext(), solicitacao.getLogradouro() + " - " + solicitacao.getBairro() + " - " + solicitacao.getCidade() + " - " + solicitacao.getUf()));

        //Logo depois atualiza o check.
        holder.checkSol.setOnCheckedChangeListener(null);
        // The listener was detached just before this call, so restoring the saved state does not
        // fire the listener left over from an earlier position, which would overwrite that
        // position's flag and call onChecked.
        holder.checkSol.setChecked(checkBoxState[i]);

        // Captures this call's i and solicitacao, so the stored flag and the reported idSol belong
        // to the row now shown.
        holder.checkSol.setOnCheckedChangeListener((compoundButton, b) -> {

            checkBoxState[i] = b;
            interfaceAdapter.onChecked(b, solicitacao.getIdSol());
        });

        return view;
    }

    static class ViewHolder {
        private CheckBox checkSol;
        private TextView textCodBarras, textObs, textDestino, textLogradouro;
    }

    /**
     * Implemented by the owner; receives the new checked state and the idSol of the row the user
     * toggled.
     */
    public interface InterfaceAdapter{
        public void onChecked(boolean check, long idSol);
    }
}
