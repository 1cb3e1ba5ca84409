/*
 * Renders a list of Solicitacao as rows built from adapter_solicitacao, showing getDestino,
 * getCliente, getCodigoBarras, getObsDestino, getProcesso and getTipoModalidade, plus an icon tied
 * to getHorarioChegada. getView inflates only when no recycled view is passed in and caches the
 * row's views in a ViewHolder kept as the view tag. Most texts are formatted through
 * StringXmlUtils with the inflater's Context. Optional parts are shown or hidden in both branches,
 * so a reused row never keeps the previous entry's visibility.
 */
package br.com.selteren.cpmtracking.bsbop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;

import java.util.List;

public class SolicitacaoAdapter extends BaseAdapter {

    private List<Solicitacao> solicitacoes;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView; it is valid only for the row being bound.
     */
    private ViewHolder holder;

    public SolicitacaoAdapter(Context context, List<Solicitacao> solicitacoes){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.solicitacoes = solicitacoes;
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
            view = inflater.inflate(R.layout.adapter_solicitacao, null);
            holder = new ViewHolder();
            holder.textDestino        = view.findViewById(R.id.textDestino);
            holder.textCliente        = view.findViewById(R.id.textCliente);
            holder.textNf             = view.findViewById(R.id.textNf);
            holder.textDescricao      = view.findViewById(R.id.textDescricao);
            holder.textOperacao       = view.findViewById(R.id.textOperacao);
            holder.ivSolAberta        = view.findViewById(R.id.iv_sol_aberta);
            holder.textModalidade     = view.findViewById(R.id.textModalidade);
            holder.textHorario        = view.findViewById(R.id.textHorario);
            holder.textEndereco       = view.findViewById(R.id.textEndereco);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textDestino.setText(StringXmlUtils.getDestino(inflater.getContext(), solicitacao.getDestino()));

        // The cliente and codigoBarras lines are hidden with GONE when their value is the empty
        // string, so they take no space. Both getters must return non-null here, because equals is
        // called on them.
        if (!solicitacao.getCliente().equals("")){
            holder.textCliente.setVisibility(View.VISIBLE);
            holder.textCliente.setText(StringXmlUtils.getCliente(inflater.getContext(), solicitacao.getCliente()));
        } else {
            holder.textCliente.setVisibility(View.GONE);
        }

        if (!solicitacao.getCodigoBarras().equals("")){
            holder.textNf.setVisibility(View.VISIBLE);
            holder.textNf.setText(StringXmlUtils.getNf(inflater.getContext(), solicitacao.getCodigoBarras()));
        } else {
            holder.textNf.setVisibility(View.GONE);
        }

        // Observation and modality are built as HTML with a bold label, for example <b>Modalidade:
        // </b> followed by the value, and converted by StringXmlUtils.getHtml.
        holder.textDescricao.setText(StringXmlUtils.getHtml("<b>Observação: </b>"+solicitacao.getObsDestino()));
        holder.textOperacao.setText(solicitacao.getProcesso());

        // INVISIBLE rather than GONE keeps the icon's space when getHorarioChegada is empty, so
        // the row layout does not shift between entries.
        if (solicitacao.getHorarioChegada().equals("")){
            holder.ivSolAberta.setVisibility(View.INVISIBLE);
        } else {
            holder.ivSolAberta.setVisibility(View.VISIBLE);
        }

        holder.textModalidade.setText(StringXmlUtils.getHtml("<b>Modalidade: </b>"+solicitacao.getTipoModalidade()));


        return view;
    }

    static class ViewHolder {
        private TextView textDestino, textCliente, textNf, textDescricao, textOperacao, textModalidade, textHorario, textEndereco;
        private ImageView ivSolAberta;
    }
}
