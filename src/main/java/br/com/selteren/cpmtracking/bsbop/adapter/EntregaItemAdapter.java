/*
 * Lists ItemSolicitacao entries, one row per item with its getCodigo and, when one is recorded,
 * its temperatura. Row views are recycled through a ViewHolder kept in the view tag. The
 * temperatura line is shown or hidden on every bind, so a reused row does not keep the previous
 * item's line.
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
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;

import java.util.List;

public class EntregaItemAdapter extends BaseAdapter {

    private List<ItemSolicitacao> itens;
    private LayoutInflater inflater;
    private ViewHolder holder;

    public EntregaItemAdapter(Context context, List<ItemSolicitacao> itens){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itens = itens;
    }

    @Override
    public int getCount() {
        return itens.size();
    }

    @Override
    public Object getItem(int i) {
        return itens.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are the item's idSolItem rather than its position.
        return itens.get(i).getIdSolItem();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemSolicitacao itemSolicitacao = itens.get(i);

        if (view == null) {
            view = inflater.inflate(R.layout.adapter_entrega_item, null);
            holder = new ViewHolder();
            holder.textCodigoBarras  = view.findViewById(R.id.textCodigoBarras);
            holder.textTemperaruta   = view.findViewById(R.id.textTemperaruta);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textCodigoBarras.setText(itemSolicitacao.getCodigo());


        // An empty temperatura hides the line; any other value, such as 4, becomes "Temperatura:
        // 4°" passed through StringXmlUtils.getHtml. getTemperatura must not return null here,
        // since equals is called on it.
        if (!itemSolicitacao.getTemperatura().equals("")){
            holder.textTemperaruta.setText(StringXmlUtils.getHtml("Temperatura: "+itemSolicitacao.getTemperatura()+"°"));
            holder.textTemperaruta.setVisibility(View.VISIBLE);
        } else {
            holder.textTemperaruta.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        private TextView textCodigoBarras;
        private TextView textTemperaruta;
    }
}
