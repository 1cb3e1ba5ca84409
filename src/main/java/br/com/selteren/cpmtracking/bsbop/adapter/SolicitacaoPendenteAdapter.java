/*
 * Shows pending Solicitacao records as list rows holding the transport code, address, client and
 * description. getView inflates a row or reuses a recycled one, caching its four text views in a
 * ViewHolder stored as the row's tag. The holder field is reassigned each time and then filled
 * from the request. It has no click handling.
 */
package br.com.selteren.cpmtracking.bsbop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;

import java.util.List;

public class SolicitacaoPendenteAdapter extends BaseAdapter {

    private List<Solicitacao> solicitacoes;
    private LayoutInflater inflater;
    /**
     * Points at the holder of the row currently being bound and is replaced on each getView call.
     */
    private ViewHolder holder;

    public SolicitacaoPendenteAdapter(Context context, List<Solicitacao> solicitacoes){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.solicitacoes = solicitacoes;
    }


    @Override
    public int getCount() {
        return solicitacoes.size();
    }

    @Override
    public Object getItem(int position) {
        return solicitacoes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return solicitacoes.get(position).get_id();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Solicitacao solicitacao = solicitacoes.get(position);

        if (view == null){

            // Children are looked up only when a new row is inflated; recycled rows reuse the
            // holder from their tag.
            view = inflater.inflate(R.layout.adapter_solicitacao_pendente, null);

            holder = new ViewHolder();

            holder.textNf = view.findViewById(R.id.textNf);
            holder.textCliente = view.findViewById(R.id.textCliente);
            holder.textEndereco = view.findViewById(R.id.textEndereco);
            holder.textDescricao = view.findViewById(R.id.textDescricao);

            view.setTag(holder);
        }
        else{
            holder = (ViewHolder) view.getTag();
        }

        // The transport code line is HTML with a bold label, followed by the request's
        // codigoBarras.
        holder.textNf.setText(StringXmlUtils.getHtml("<b>Cod. Transporte: </b>" + solicitacao.getCodigoBarras()));

        // The address concatenates destino, logradouro, complemento, bairro, cidade and uf, for
        // example "Loja - Rua A 10 Centro Campinas - SP"; an empty complemento leaves two spaces.
        holder.textEndereco.setText(StringXmlUtils.getEndereco(inflater.getContext(), solicitacao.getDestino() + " - "
                                                + solicitacao.getLogradouro() + " " + solicitacao.getComplementoDestino() + " "
                                                + solicitacao.getBairro() + " " + solicitacao.getCidade() + " - "
                                                + solicitacao.getUf()));

        // An empty cliente hides the line, and any other value shows it.
        if (!solicitacao.getCliente().equals("")) {
            holder.textCliente.setVisibility(View.VISIBLE);
            holder.textCliente.setText(StringXmlUtils.getCliente(inflater.getContext(), solicitacao.getCliente()));
        } else {
            holder.textCliente.setVisibility(View.GONE);
        }

        // The description is always filled from obsDestino, with no hiding when it is empty,
        // unlike cliente.
        holder.textDescricao.setText(StringXmlUtils.getObservacao(inflater.getContext(), solicitacao.getObsDestino()));

        return view;
    }

    static class ViewHolder {
        private TextView textNf;
        private TextView textCliente;
        private TextView textEndereco;
        private TextView textDescricao;
    }
}
