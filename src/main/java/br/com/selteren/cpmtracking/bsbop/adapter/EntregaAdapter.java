/*
 * Binds a list of Solicitacao to rows built from adapter_entrega, each showing getCodigoBarras,
 * how many of its getQtdeVolumes have items in situation 2, and getOcorrencia when an idOcorrencia
 * is set. getView inflates only when no recycled view is offered and keeps the TextViews in a
 * ViewHolder stored as the view tag. It reads the counts from ItemSolicitacaoModel using the
 * stored Context. Color and visibility are set in every branch, so a recycled row never keeps a
 * previous row's state.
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

public class EntregaAdapter extends BaseAdapter {

    private List<Solicitacao> solicitacoes;
    private LayoutInflater inflater;
    /**
     * Reassigned on each getView; it holds the holder of the row currently being bound.
     */
    private ViewHolder holder;
    private Context context;

    public EntregaAdapter(Context context, List<Solicitacao> solicitacoes){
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
        return solicitacoes.get(i).get_id();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.adapter_entrega, null);
            holder = new ViewHolder();
            holder.textCodigoBarras  = view.findViewById(R.id.textCodigoBarras);
            holder.textQtdeVolumes   = view.findViewById(R.id.textQtdeVolumes);
            holder.textOCorrencia     = view.findViewById(R.id.textOCorrencia);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textCodigoBarras.setText(""+solicitacoes.get(i).getCodigoBarras());

        // Two lookups per bind: all items of the idSol, then only those in situation 2.
        List<ItemSolicitacao> itens = ItemSolicitacaoModel.listaSolicitacoesByIdSol(context, solicitacoes.get(i).getIdSol());
        List itensSituacao = ItemSolicitacaoModel.listaSolicitacoesByIdSolSituacao(context, solicitacoes.get(i).getIdSol(), 2);

        // Zero items leaves the plain getQtdeVolumes. Otherwise 2 of 4, for example, shows " 2 /
        // 4" in the mismatch color. The match color appears only when the situation-2 count equals
        // getQtdeVolumes exactly.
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

        // Only a positive idOcorrencia shows the line; zero or a negative value hides it with
        // GONE, so it takes no space.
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
