/*
 * Binds the include_info_solicitacao layout: a FrameLayout root and twelve child views. One is a
 * ConstraintLayout, one an ImageView, and ten are TextViews, each exposed as a public final field.
 * Both inflate overloads produce the root view and delegate to bind. bind resolves all twelve
 * children by id in declaration order and passes them to the private constructor. An instance
 * therefore exists only when every view was found. A missing view aborts the lookup at that point
 * and raises a NullPointerException carrying the resource name of that view's id. The result is
 * that callers can use any field without null checks.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class IncludeInfoSolicitacaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintInfoSol;

  @NonNull
  public final TextView countItens;

  @NonNull
  public final ImageView imgViewMenu;

  @NonNull
  public final TextView texNf;

  @NonNull
  public final TextView textChegada;

  @NonNull
  public final TextView textCliente;

  @NonNull
  public final TextView textDestino;

  @NonNull
  public final TextView textEndereco;

  @NonNull
  public final TextView textHorario;

  @NonNull
  public final TextView textLine;

  @NonNull
  public final TextView textModalidade;

  @NonNull
  public final TextView textObservacao;

  /**
   * Private so that instances come only from bind, which checks every argument before calling it;
   * the constructor itself only stores the references.
   */
  private IncludeInfoSolicitacaoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintInfoSol, @NonNull TextView countItens,
      @NonNull ImageView imgViewMenu, @NonNull TextView texNf, @NonNull TextView textChegada,
      @NonNull TextView textCliente, @NonNull TextView textDestino, @NonNull TextView textEndereco,
      @NonNull TextView textHorario, @NonNull TextView textLine, @NonNull TextView textModalidade,
      @NonNull TextView textObservacao) {
    this.rootView = rootView;
    this.constraintInfoSol = constraintInfoSol;
    this.countItens = countItens;
    this.imgViewMenu = imgViewMenu;
    this.texNf = texNf;
    this.textChegada = textChegada;
    this.textCliente = textCliente;
    this.textDestino = textDestino;
    this.textEndereco = textEndereco;
    this.textHorario = textHorario;
    this.textLine = textLine;
    this.textModalidade = textModalidade;
    this.textObservacao = textObservacao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoSolicitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoSolicitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent; the attachToParent flag is applied afterwards with
    // addView, which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.include_info_solicitacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInfoSolicitacaoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so the break leaves id naming the first view in this order
    // that was not found. For example, if constraintInfoSol through textChegada are present but
    // textCliente is absent, six lookups run, the remaining six are skipped, and the message names
    // R.id.textCliente.
    missingId: {
      id = R.id.constraintInfoSol;
      ConstraintLayout constraintInfoSol = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfoSol == null) {
        break missingId;
      }

      id = R.id.countItens;
      TextView countItens = ViewBindings.findChildViewById(rootView, id);
      if (countItens == null) {
        break missingId;
      }

      id = R.id.imgViewMenu;
      // Assigning to ImageView casts the found view, so a view of another type with this id raises
      // ClassCastException rather than a missing-view error.
      ImageView imgViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMenu == null) {
        break missingId;
      }

      id = R.id.texNf;
      TextView texNf = ViewBindings.findChildViewById(rootView, id);
      if (texNf == null) {
        break missingId;
      }

      id = R.id.textChegada;
      TextView textChegada = ViewBindings.findChildViewById(rootView, id);
      if (textChegada == null) {
        break missingId;
      }

      id = R.id.textCliente;
      TextView textCliente = ViewBindings.findChildViewById(rootView, id);
      if (textCliente == null) {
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

      id = R.id.textLine;
      TextView textLine = ViewBindings.findChildViewById(rootView, id);
      if (textLine == null) {
        break missingId;
      }

      id = R.id.textModalidade;
      TextView textModalidade = ViewBindings.findChildViewById(rootView, id);
      if (textModalidade == null) {
        break missingId;
      }

      id = R.id.textObservacao;
      TextView textObservacao = ViewBindings.findChildViewById(rootView, id);
      if (textObservacao == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the root must be a FrameLayout for this
      // cast to succeed.
      return new IncludeInfoSolicitacaoBinding((FrameLayout) rootView, constraintInfoSol, countItens,
          imgViewMenu, texNf, textChegada, textCliente, textDestino, textEndereco, textHorario,
          textLine, textModalidade, textObservacao);
    }
    // The break jumps here with id still set to the failed lookup, and getResourceName converts it
    // to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
