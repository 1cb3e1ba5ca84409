/*
 * Feeds a list of Solicitacao into a list view, one row per entry showing its getCodigoBarras, a
 * qtdeVolumes counter and an optional ocorrencia text. getView reuses recycled rows through the
 * ViewHolder stored as the view tag, then queries ItemSolicitacaoModel twice per row to compare
 * the items recorded for the row's idSol with its getQtdeVolumes. Every visible property is set
 * again on each call, because a recycled view still carries whatever the previous row left on it.
 */
package br.com.selteren.cpmtracking.bsbop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacao;
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;

import java.util.List;

public class ColetaAdapter extends BaseAdapter {


    private List<Solicitacao> solicitacoes;
    private LayoutInflater inflater;
    /**
     * Overwritten on every getView call; it refers only to the row being bound at that moment.
     */
    private ViewHolder holder;
    private Context context;

    public ColetaAdapter(Context context, List<Solicitacao> solicitacoes){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.solicitacoes = solicitacoes;
        this.context = context;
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
        // Row ids come from the entry's get_id, not from its position.
        return solicitacoes.get(i).get_id();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Solicitacao solicitacao = solicitacoes.get(i);

        if (view == null) {
            view = inflater.inflate(R.layout.adapter_coleta, null);
            holder = new ViewHolder();
            holder.textCodigoBarras  = view.findViewById(R.id.textCodigoBarras);
            holder.textQtdeVolumes   = view.findViewById(R.id.textQtdeVolumes);
            holder.textOCorrencia    = view.findViewById(R.id.textOCorrencia);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textCodigoBarras.setText("" + solicitacoes.get(i).getCodigoBarras());

        // Both lookups run on every bind, including rebinds while scrolling; the second keeps only
        // items in situation 2.
        List<ItemSolicitacao> itens = ItemSolicitacaoModel.listaSolicitacoesByIdSol(context, solicitacao.getIdSol());
        List itensSituacao = ItemSolicitacaoModel.listaSolicitacoesByIdSolSituacao(context, solicitacao.getIdSol(), 2);

        // With no items recorded, only getQtdeVolumes is shown. Otherwise the row shows the
        // matched count over the expected one. For example, 3 items in situation 2 out of 5 gives
        // " 3 / 5" in the mismatch color, while 5 of 5 gets the match color.
        if (itens.size() == 0) {
            holder.textQtdeVolumes.setText("" + solicitacoes.get(i).getQtdeVolumes());
            holder.textQtdeVolumes.setTextColor(0xFF757575);
        } else {
            holder.textQtdeVolumes.setText(" " + itensSituacao.size() + " / " + solicitacoes.get(i).getQtdeVolumes());
            if (itensSituacao.size() == solicitacoes.get(i).getQtdeVolumes()) {
                holder.textQtdeVolumes.setTextColor(0xFF4CAF50);
            } else {
                holder.textQtdeVolumes.setTextColor(0xFFF44336);
            }
        }

        if (solicitacoes.get(i).getIdOcorrencia()>0){
            holder.textOCorrencia.setVisibility(View.VISIBLE);
            holder.textOCorrencia.setText(""+solicitacoes.get(i).getOcorrencia());
        } else {
            holder.textOCorrencia.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        private TextView textCodigoBarras;
        private TextView textQtdeVolumes;
        private TextView textOCorrencia;
    }
}
