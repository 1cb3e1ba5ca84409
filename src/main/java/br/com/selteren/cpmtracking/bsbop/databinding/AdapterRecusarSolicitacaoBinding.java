/*
 * Holds direct references to the row layout adapter_recusar_solicitacao: a container, a check box
 * and four text views under a ConstraintLayout root. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or calls bind on a view it already has.
 * bind looks up every child once by ID and builds the holder, so later use of the fields needs no
 * further lookups. If any child is absent, bind throws instead of returning a partial binding.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

/**
 * Every field is final and set once in the private constructor, so an instance only comes from
 * bind and its view references never change afterwards.
 */
public final class AdapterRecusarSolicitacaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxInfo;

  @NonNull
  public final CheckBox checkSol;

  @NonNull
  public final TextView textCodBarras;

  @NonNull
  public final TextView textDestino;

  @NonNull
  public final TextView textLogradouro;

  @NonNull
  public final TextView textObs;

  private AdapterRecusarSolicitacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxInfo, @NonNull CheckBox checkSol,
      @NonNull TextView textCodBarras, @NonNull TextView textDestino,
      @NonNull TextView textLogradouro, @NonNull TextView textObs) {
    this.rootView = rootView;
    this.boxInfo = boxInfo;
    this.checkSol = checkSol;
    this.textCodBarras = textCodBarras;
    this.textDestino = textDestino;
    this.textLogradouro = textLogradouro;
    this.textObs = textObs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static AdapterRecusarSolicitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecusarSolicitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_recusar_solicitacao, parent, false);
    // With attachToParent true, a null parent reaches parent.addView and fails with a
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecusarSolicitacaoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    // For example, if checkSol is absent the block stops there and the message names checkSol even
    // when later views are also missing.
    missingId: {
      id = R.id.boxInfo;
      ConstraintLayout boxInfo = ViewBindings.findChildViewById(rootView, id);
      if (boxInfo == null) {
        break missingId;
      }

      id = R.id.checkSol;
      CheckBox checkSol = ViewBindings.findChildViewById(rootView, id);
      if (checkSol == null) {
        break missingId;
      }

      id = R.id.textCodBarras;
      TextView textCodBarras = ViewBindings.findChildViewById(rootView, id);
      if (textCodBarras == null) {
        break missingId;
      }

      id = R.id.textDestino;
      TextView textDestino = ViewBindings.findChildViewById(rootView, id);
      if (textDestino == null) {
        break missingId;
      }

      id = R.id.textLogradouro;
      TextView textLogradouro = ViewBindings.findChildViewById(rootView, id);
      if (textLogradouro == null) {
        break missingId;
      }

      id = R.id.textObs;
      TextView textObs = ViewBindings.findChildViewById(rootView, id);
      if (textObs == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root passed to bind is not a
      // ConstraintLayout.
      return new AdapterRecusarSolicitacaoBinding((ConstraintLayout) rootView, boxInfo, checkSol,
          textCodBarras, textDestino, textLogradouro, textObs);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
