/*
 * Collects the views of the activity_recusar_solicitacoes layout under a ConstraintLayout root: a
 * refuse button, a ListView, a TextView and the nested toolbar binding. Callers obtain an instance
 * only through inflate or bind, because the constructor is private. inflate builds the tree and
 * then calls bind. bind resolves each id in order, binds the toolbar include through
 * IncludeToolbarBinding, and throws on the first missing view, so an instance is never partly
 * filled.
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

public final class ActivityRecusarSolicitacoesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecusar;

  @NonNull
  public final ListView listaSolicitacoes;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityRecusarSolicitacoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecusar, @NonNull ListView listaSolicitacoes,
      @NonNull TextView textView4, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnRecusar = btnRecusar;
    this.listaSolicitacoes = listaSolicitacoes;
    this.textView4 = textView4;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecusarSolicitacoesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no container, so the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecusarSolicitacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; if it returned parent, bind would
    // look for these ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_recusar_solicitacoes, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecusarSolicitacoesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so that, after a break, the code below knows which view
    // was missing. If listaSolicitacoes and textView4 were both absent, only listaSolicitacoes
    // would be named.
    missingId: {
      id = R.id.btnRecusar;
      Button btnRecusar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecusar == null) {
        break missingId;
      }

      id = R.id.listaSolicitacoes;
      ListView listaSolicitacoes = ViewBindings.findChildViewById(rootView, id);
      if (listaSolicitacoes == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then passed to its own binding's bind method.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityRecusarSolicitacoesBinding((ConstraintLayout) rootView, btnRecusar,
          listaSolicitacoes, textView4, binding_toolbarInclude);
    }
    // Turns the failing numeric id into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
