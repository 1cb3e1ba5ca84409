/*
 * Maps the activity_lista_solicitacoes layout onto a RelativeLayout root plus typed fields. Those
 * fields are a search text field, three text views, a list view and the included toolbar's
 * binding. Construction always goes through bind, reached directly or from inflate after the tree
 * is built. Each required child is resolved in a fixed order, and the first one not found aborts
 * with an exception naming it.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityListaSolicitacoesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.edit_pesquisa_solicitacao. The field name is the camel-case form of that
   * underscore id, unlike the other ids here, which match their fields exactly.
   */
  @NonNull
  public final EditText editPesquisaSolicitacao;

  @NonNull
  public final TextView infoSemSol;

  @NonNull
  public final ListView listaPontos;

  @NonNull
  public final TextView textEntregador;

  @NonNull
  public final TextView textFotosPendentes;

  /**
   * Holds the toolbar include's own binding, built in bind from the view under
   * R.id.toolbarInclude.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityListaSolicitacoesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editPesquisaSolicitacao, @NonNull TextView infoSemSol,
      @NonNull ListView listaPontos, @NonNull TextView textEntregador,
      @NonNull TextView textFotosPendentes, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.editPesquisaSolicitacao = editPesquisaSolicitacao;
    this.infoSemSol = infoSemSol;
    this.listaPontos = listaPontos;
    this.textEntregador = textEntregador;
    this.textFotosPendentes = textFotosPendentes;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaSolicitacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaSolicitacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens in the next step, and
    // only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lista_solicitacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaSolicitacoesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the one lookup whose id spelling differs from its field, so renaming it in the
      // layout must be matched here.
      id = R.id.edit_pesquisa_solicitacao;
      EditText editPesquisaSolicitacao = ViewBindings.findChildViewById(rootView, id);
      if (editPesquisaSolicitacao == null) {
        break missingId;
      }

      id = R.id.infoSemSol;
      TextView infoSemSol = ViewBindings.findChildViewById(rootView, id);
      if (infoSemSol == null) {
        break missingId;
      }

      id = R.id.listaPontos;
      ListView listaPontos = ViewBindings.findChildViewById(rootView, id);
      if (listaPontos == null) {
        break missingId;
      }

      id = R.id.textEntregador;
      TextView textEntregador = ViewBindings.findChildViewById(rootView, id);
      if (textEntregador == null) {
        break missingId;
      }

      id = R.id.textFotosPendentes;
      TextView textFotosPendentes = ViewBindings.findChildViewById(rootView, id);
      if (textFotosPendentes == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The included toolbar view is wrapped by its own binding before this class is built, so the
      // field never holds a raw View.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // ClassCastException is thrown here if the tree's root is not a RelativeLayout.
      return new ActivityListaSolicitacoesBinding((RelativeLayout) rootView, editPesquisaSolicitacao,
          infoSemSol, listaPontos, textEntregador, textFotosPendentes, binding_toolbarInclude);
    }
    // Builds text such as "Missing required view with ID: ...:id/textEntregador" from the id left
    // by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
