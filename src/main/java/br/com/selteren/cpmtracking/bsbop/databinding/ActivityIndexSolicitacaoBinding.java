/*
 * Wraps the inflated activity_index_solicitacao layout. It keeps the ConstraintLayout root, a
 * button, a text view, a list view and the included toolbar's binding as final fields. Both
 * inflate overloads build the view tree and then hand it to bind; callers holding an existing tree
 * can call bind directly. bind resolves every child before the private constructor runs, so no
 * instance ever has an unset field.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityIndexSolicitacaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIniciarAtendimento;

  @NonNull
  public final TextView infoQtdSols;

  @NonNull
  public final ListView listaSolicitacoes;

  /**
   * Holds the binding object for the included toolbar, not a view; that binding wraps the view
   * found under R.id.toolbarInclude.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityIndexSolicitacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnIniciarAtendimento, @NonNull TextView infoQtdSols,
      @NonNull ListView listaSolicitacoes, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnIniciarAtendimento = btnIniciarAtendimento;
    this.infoQtdSols = infoQtdSols;
    this.listaSolicitacoes = listaSolicitacoes;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexSolicitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexSolicitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets the parent so that parent's
    // layout params can be used. Attaching is done by hand afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_index_solicitacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexSolicitacaoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnIniciarAtendimento;
      Button btnIniciarAtendimento = ViewBindings.findChildViewById(rootView, id);
      if (btnIniciarAtendimento == null) {
        break missingId;
      }

      id = R.id.infoQtdSols;
      TextView infoQtdSols = ViewBindings.findChildViewById(rootView, id);
      if (infoQtdSols == null) {
        break missingId;
      }

      id = R.id.listaSolicitacoes;
      ListView listaSolicitacoes = ViewBindings.findChildViewById(rootView, id);
      if (listaSolicitacoes == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include is looked up as a plain View because only its own binding knows the children
      // inside it.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast means a tree whose root is not a ConstraintLayout throws ClassCastException, even
      // when every child lookup succeeded.
      return new ActivityIndexSolicitacaoBinding((ConstraintLayout) rootView, btnIniciarAtendimento,
          infoQtdSols, listaSolicitacoes, binding_toolbarInclude);
    }
    // Reached only after a break. Here id holds the first missing id in lookup order, and
    // getResourceName gives its package:id/name form. For example, a missing list reports
    // "...:id/listaSolicitacoes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
