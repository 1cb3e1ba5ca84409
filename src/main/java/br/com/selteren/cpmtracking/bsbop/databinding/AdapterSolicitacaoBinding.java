/*
 * Binds the row layout adapter_solicitacao, exposing an image view, the root container and seven
 * text views as final fields. Both inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, and then call bind. bind is also the entry point for a view
 * inflated elsewhere. It checks eight children by ID in a fixed order and throws on the first
 * absent one; the root is treated specially because it also fills the layoutPai field.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

/**
 * Instances are created only by bind through the private constructor, and rootView and layoutPai
 * refer to the same ConstraintLayout object.
 */
public final class AdapterSolicitacaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSolAberta;

  @NonNull
  public final ConstraintLayout layoutPai;

  @NonNull
  public final TextView textCliente;

  @NonNull
  public final TextView textDescricao;

  @NonNull
  public final TextView textDestino;

  @NonNull
  public final TextView textEndereco;

  @NonNull
  public final TextView textHorario;

  @NonNull
  public final TextView textModalidade;

  @NonNull
  public final TextView textNf;

  @NonNull
  public final TextView textOperacao;

  private AdapterSolicitacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSolAberta, @NonNull ConstraintLayout layoutPai,
      @NonNull TextView textCliente, @NonNull TextView textDescricao, @NonNull TextView textDestino,
      @NonNull TextView textEndereco, @NonNull TextView textHorario,
      @NonNull TextView textModalidade, @NonNull TextView textNf, @NonNull TextView textOperacao) {
    this.rootView = rootView;
    this.ivSolAberta = ivSolAberta;
    this.layoutPai = layoutPai;
    this.textCliente = textCliente;
    this.textDescricao = textDescricao;
    this.textDestino = textDestino;
    this.textEndereco = textEndereco;
    this.textHorario = textHorario;
    this.textModalidade = textModalidade;
    this.textNf = textNf;
    this.textOperacao = textOperacao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no layout params from
   * a parent.
   */
  @NonNull
  public static AdapterSolicitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSolicitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build the root's
    // layout params from the parent but leaves adding it to the code below.
    View root = inflater.inflate(R.layout.adapter_solicitacao, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSolicitacaoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field order, starting with iv_sol_aberta. Because id is set before each
    // lookup, a break reports only the first missing view even if several are absent.
    missingId: {
      id = R.id.iv_sol_aberta;
      ImageView ivSolAberta = ViewBindings.findChildViewById(rootView, id);
      if (ivSolAberta == null) {
        break missingId;
      }

      // layoutPai is the root view itself, so it is cast instead of searched for and can never
      // reach the missing-ID path. The cast throws a ClassCastException if the root is not a
      // ConstraintLayout, before textCliente is checked.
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

      id = R.id.textDestino;
      TextView textDestino = ViewBindings.findChildViewById(rootView, id);
      if (textDestino == null) {
        break missingId;
      }

      id = R.id.textEndereco;
      TextView textEndereco = ViewBindings.findChildViewById(rootView, id);
      if (textEndereco == null) {
        break missingId;
      }

      id = R.id.textHorario;
      TextView textHorario = ViewBindings.findChildViewById(rootView, id);
      if (textHorario == null) {
        break missingId;
      }

      id = R.id.textModalidade;
      TextView textModalidade = ViewBindings.findChildViewById(rootView, id);
      if (textModalidade == null) {
        break missingId;
      }

      id = R.id.textNf;
      TextView textNf = ViewBindings.findChildViewById(rootView, id);
      if (textNf == null) {
        break missingId;
      }

      id = R.id.textOperacao;
      TextView textOperacao = ViewBindings.findChildViewById(rootView, id);
      if (textOperacao == null) {
        break missingId;
      }

      // The same cast is repeated for the rootView argument, so both fields receive one object.
      return new AdapterSolicitacaoBinding((ConstraintLayout) rootView, ivSolAberta, layoutPai,
          textCliente, textDescricao, textDestino, textEndereco, textHorario, textModalidade,
          textNf, textOperacao);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
