/*
 * Shows one list row per Solicitacao, with tap handling on the row and on its menu icon. getView
 * inflates a new row or reuses a recycled one, keeping its child views in a ViewHolder stored as
 * the row's tag. It then points the shared holder field at that row and calls initInfoSol, which
 * reads holder, so the two steps must run in that order for each row. Row taps go to
 * Listener.onClick only when liberarBotao was true at construction, while menu taps always go to
 * openMenu.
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
import br.com.selteren.cpmtracking.bsbop.model.itemsolicitacao.ItemSolicitacaoModel;
import br.com.selteren.cpmtracking.bsbop.model.solicitacao.Solicitacao;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;

import java.util.List;

public class SolicitacaoIndexAdapter extends BaseAdapter {

    private final List<Solicitacao> solicitacoes;
    private final Context context;
    private final boolean liberarBotao;
    private final LayoutInflater inflater;
    private final Listener mListener;
    /**
     * Reassigned on every getView call and read by initInfoSol, so it refers to whichever row is
     * being bound at that moment, not to a fixed row.
     */
    private ViewHolder holder;

    public SolicitacaoIndexAdapter(Context context, List<Solicitacao> solicitacoes, boolean liberarBotao, Listener listener){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.solicitacoes = solicitacoes;
        this.liberarBotao = liberarBotao;
        this.mListener = listener;
        this.context = context;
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
        // The row id is the record's _id, so it stays tied to the record rather than to its
        // position in the list.
        return solicitacoes.get(position).get_id();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final Solicitacao solicitacao = solicitacoes.get(position);

        // A null view means there is no recycled row, so the layout is inflated and its children
        // are looked up once; a recycled row gets its holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_solicitacao_index, null);
            holder = new ViewHolder();
            holder.imgViewMenu = view.findViewById(R.id.imgViewMenu);
            holder.textDestino = view.findViewById(R.id.textDestino);
            holder.texNf = view.findViewById(R.id.texNf);
            holder.textCliente = view.findViewById(R.id.textCliente);
            holder.textEndereco = view.findViewById(R.id.textEndereco);
            holder.textChegada = view.findViewById(R.id.textChegada);
            holder.textObservacao = view.findViewById(R.id.textObservacao);
            holder.countItens = view.findViewById(R.id.countItens);
            holder.textHorario = view.findViewById(R.id.textHorario);
            holder.textModalidade = view.findViewById(R.id.textModalidade);
            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();

        }

        initInfoSol(view.getContext(), solicitacao);

        // Counts this request's items whose situacao is 2, running a model query on every bind. A
        // count of 3 shows the badge with "3", and 0 hides it.
        int countItens = ItemSolicitacaoModel.countItensByIdSolAndSituacao(context, solicitacao.getIdSol(), 2);

        if (countItens > 0) {
            holder.countItens.setVisibility(View.VISIBLE);
            holder.countItens.setText(String.valueOf(countItens));
        } else {
            holder.countItens.setVisibility(View.GONE);
        }

        // Returning false leaves the long press unconsumed, so it still reaches other handlers.
        view.setOnLongClickListener(view1 -> {
            return false;
        });

        // Listeners are set again on every bind because a recycled row still holds the previous
        // row's listener; the lambda captures this row's solicitacao and position.
        holder.imgViewMenu.setOnClickListener(view12 -> mListener.openMenu(solicitacao, position));
        // A tap on the row opens its items, when the screen allows it.
        if (liberarBotao)
            view.setOnClickListener(view13 -> mListener.onClick(solicitacao));

        return view;
    }

    /**
     * Fills the text fields through holder, so it must run after getView has set holder for this
     * row.
     */
    private void initInfoSol(Context context, Solicitacao solicitacao){

        holder.textDestino.setText(StringXmlUtils.getDestino(context, solicitacao.getDestino()));

        // An empty cliente hides the line entirely rather than showing an empty label.
        if (!solicitacao.getCliente().equals("")) {
            holder.textCliente.setVisibility(View.VISIBLE);
            holder.textCliente.setText(StringXmlUtils.getCliente(context, solicitacao.getCliente()));
        } else {
            holder.textCliente.setVisibility(View.GONE);
        }

        // The address is joined as "logradouro, bairro, cidade", for example "Rua A, Centro,
        // Campinas"; empty parts still leave their commas.
        holder.textEndereco.setText(StringXmlUtils.getEndereco(context, solicitacao.getLogradouro() + ", " + solicitacao.getBairro() + ", " + solicitacao.getCidade()));
        
        holder.textChegada.setText(StringXmlUtils.getChegada(context, solicitacao.getHorarioChegada()));
        
        // Set visible on every bind, so a recycled row always shows this field.
        holder.texNf.setVisibility(View.VISIBLE);

        holder.texNf.setText(StringXmlUtils.getNf(context, solicitacao.getCodigoBarras()));

        // Observation follows the same rule as cliente: an empty string hides the view, and
        // anything else shows it.
        if (!solicitacao.getObsDestino().equals(""))
        {
            holder.textObservacao.setVisibility(View.VISIBLE);
            holder.textObservacao.setText(StringXmlUtils.getObservacao(context, solicitacao.getObsDestino()));
        }
        else
        {
            holder.textObservacao.setVisibility(View.GONE);
        }
        // Label and value are built as an HTML fragment with a bold label before being handed to
        // getHtml.
        holder.textHorario.setText(StringXmlUtils.getHtml("<b>Horario: </b>" + solicitacao.getHorario()));

        holder.textModalidade.setText(StringXmlUtils.getHtml("<b>Modalidade: </b>" + solicitacao.getTipoModalidade()));
    }

    static class ViewHolder {
        private TextView countItens;
        private TextView textDestino;
        private TextView texNf;
        private TextView textCliente;
        private TextView textChegada;
        private TextView textEndereco;
        private TextView textObservacao;
        private ImageView imgViewMenu;
        private TextView textHorario;
        private TextView textModalidade;
    }

    /**
     * onClick comes from a tap on the row, openMenu from its menu icon.
     */
    public interface Listener {

        void onClick(Solicitacao solicitacao);

        void openMenu(Solicitacao solicitacao, int position);

    }
}
