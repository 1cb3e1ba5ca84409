/*
 * Binds the row layout adapter_solicitacao_pendente, giving the root container and four text views
 * as final fields. inflate creates the layout without attaching, adds it to the parent only on
 * request, and delegates to bind. bind checks the four text views by ID in order and throws on the
 * first one it cannot find.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

/**
 * layoutPai and rootView hold the same object, set once in the constructor.
 */
public final class AdapterSolicitacaoPendenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPai;

  @NonNull
  public final TextView textCliente;

  @NonNull
  public final TextView textDescricao;

  @NonNull
  public final TextView textEndereco;

  @NonNull
  public final TextView textNf;

  private AdapterSolicitacaoPendenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPai, @NonNull TextView textCliente,
      @NonNull TextView textDescricao, @NonNull TextView textEndereco, @NonNull TextView textNf) {
    this.rootView = rootView;
    this.layoutPai = layoutPai;
    this.textCliente = textCliente;
    this.textDescricao = textDescricao;
    this.textEndereco = textEndereco;
    this.textNf = textNf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSolicitacaoPendenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSolicitacaoPendenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_solicitacao_pendente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSolicitacaoPendenteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root is used directly as layoutPai rather than looked up, so it never leads to the
      // missing-ID path. A root that is not a ConstraintLayout throws a ClassCastException here,
      // before any child is checked.
      ConstraintLayout layoutPai = (ConstraintLayout) rootView;

      id = R.id.textCliente;
      TextView textCliente = ViewBindings.findChildViewById(rootView, id);
      if (textCliente == null) {
        break missingId;
      }

      id = R.id.textDescricao;
      TextView textDescricao = ViewBindings.findChildViewById(rootView, id);
      if (textDescricao == null) {
        break missingId;
      }

      id = R.id.textEndereco;
      TextView textEndereco = ViewBindings.findChildViewById(rootView, id);
      if (textEndereco == null) {
        break missingId;
      }

      id = R.id.textNf;
      TextView textNf = ViewBindings.findChildViewById(rootView, id);
      if (textNf == null) {
        break missingId;
      }

      return new AdapterSolicitacaoPendenteBinding((ConstraintLayout) rootView, layoutPai,
          textCliente, textDescricao, textEndereco, textNf);
    }
    // id holds the last ID tried, which is the one that returned null. If, say, textDescricao and
    // textNf are both absent, only textDescricao is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
