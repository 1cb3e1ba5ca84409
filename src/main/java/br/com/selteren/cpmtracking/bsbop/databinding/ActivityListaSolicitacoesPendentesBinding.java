/*
 * Binds the activity_lista_solicitacoes_pendentes layout. The root is a RelativeLayout, holding a
 * nested ConstraintLayout, a button, a constraint guideline, a list view, four text views and the
 * toolbar include's binding. inflate builds the tree and passes it to bind, the single place that
 * creates instances. bind checks the nine required children in field order and throws on the first
 * one it cannot find, so a returned binding always has every field set.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityListaSolicitacoesPendentesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A container inside the root, found by id like the leaf views. Its children are not given
   * fields of their own unless they appear below.
   */
  @NonNull
  public final ConstraintLayout boxImagens;

  @NonNull
  public final Button btnOk;

  /**
   * The guideline positions other views and draws nothing. It is still required, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Shares the id name listaPontos with the list in the other solicitation list layout. Each class
   * resolves it within its own tree, so the two never clash.
   */
  @NonNull
  public final ListView listaPontos;

  @NonNull
  public final TextView textImagensPendentes;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textQtdeAssinatura;

  @NonNull
  public final TextView textQtdeFotoPonto;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private constructor: bind is the only caller, and it passes only views it has already found.
   */
  private ActivityListaSolicitacoesPendentesBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout boxImagens, @NonNull Button btnOk, @NonNull Guideline guideline,
      @NonNull ListView listaPontos, @NonNull TextView textImagensPendentes,
      @NonNull TextView textInfo, @NonNull TextView textQtdeAssinatura,
      @NonNull TextView textQtdeFotoPonto, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxImagens = boxImagens;
    this.btnOk = btnOk;
    this.guideline = guideline;
    this.listaPontos = listaPontos;
    this.textImagensPendentes = textImagensPendentes;
    this.textInfo = textInfo;
    this.textQtdeAssinatura = textQtdeAssinatura;
    this.textQtdeFotoPonto = textQtdeFotoPonto;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaSolicitacoesPendentesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaSolicitacoesPendentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding manually means attachToParent true with a null parent fails
    // at addView, not during inflation.
    View root = inflater.inflate(R.layout.activity_lista_solicitacoes_pendentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaSolicitacoesPendentesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.boxImagens;
      ConstraintLayout boxImagens = ViewBindings.findChildViewById(rootView, id);
      if (boxImagens == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Requested as a Guideline, so the view under this id must be one; a different view type
      // fails the assignment with ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.listaPontos;
      ListView listaPontos = ViewBindings.findChildViewById(rootView, id);
      if (listaPontos == null) {
        break missingId;
      }

      id = R.id.textImagensPendentes;
      TextView textImagensPendentes = ViewBindings.findChildViewById(rootView, id);
      if (textImagensPendentes == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textQtdeAssinatura;
      TextView textQtdeAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (textQtdeAssinatura == null) {
        break missingId;
      }

      id = R.id.textQtdeFotoPonto;
      TextView textQtdeFotoPonto = ViewBindings.findChildViewById(rootView, id);
      if (textQtdeFotoPonto == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Only the toolbar is an include in this layout, so it alone is converted into a nested
      // binding.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The root cast to RelativeLayout must hold for this layout; any other root type throws
      // ClassCastException.
      return new ActivityListaSolicitacoesPendentesBinding((RelativeLayout) rootView, boxImagens,
          btnOk, guideline, listaPontos, textImagensPendentes, textInfo, textQtdeAssinatura,
          textQtdeFotoPonto, binding_toolbarInclude);
    }
    // The message carries the full resource name of the id left by the failed step, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
