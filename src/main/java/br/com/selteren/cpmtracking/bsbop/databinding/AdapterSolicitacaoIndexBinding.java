/*
 * Binds the list row adapter_solicitacao_index, whose only named child, boxInfoSol, is an included
 * layout. bind finds that child by ID and passes it to IncludeInfoSolicitacaoBinding.bind, so this
 * binding wraps a second binding instead of holding plain views. Both inflate methods reach the
 * same bind after inflating.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class AdapterSolicitacaoIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeInfoSolicitacaoBinding boxInfoSol;

  private AdapterSolicitacaoIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeInfoSolicitacaoBinding boxInfoSol) {
    this.rootView = rootView;
    this.boxInfoSol = boxInfoSol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSolicitacaoIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSolicitacaoIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_solicitacao_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSolicitacaoIndexBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.boxInfoSol;
      // The child is fetched as a plain View because only the nested binding needs its concrete
      // type.
      View boxInfoSol = ViewBindings.findChildViewById(rootView, id);
      if (boxInfoSol == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method; the missing-ID
      // message here covers only boxInfoSol itself.
      IncludeInfoSolicitacaoBinding binding_boxInfoSol = IncludeInfoSolicitacaoBinding.bind(boxInfoSol);

      return new AdapterSolicitacaoIndexBinding((ConstraintLayout) rootView, binding_boxInfoSol);
    }
    // Reached only when boxInfoSol is absent, since that is the single break in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
