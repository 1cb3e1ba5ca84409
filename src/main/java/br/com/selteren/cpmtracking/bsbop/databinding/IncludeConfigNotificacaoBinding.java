/*
 * Wraps the include_config_notificacao layout in an object that holds its FrameLayout root and
 * five child views as public final fields. Both inflate overloads inflate the layout and pass the
 * root to bind. bind can also be called directly on a view that is already inflated. It looks up
 * each child by id and creates the instance through the private constructor. Every view field is
 * non-null on any instance, because bind throws instead of returning when a lookup fails.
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

public final class IncludeConfigNotificacaoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is how the ViewBinding interface exposes the
   * top-level view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout boxNotificacao;

  @NonNull
  public final ImageView imgNotificacao;

  @NonNull
  public final TextView infoNotificao;

  @NonNull
  public final TextView textNotificacaoSync;

  @NonNull
  public final TextView tituloNotificacao;

  private IncludeConfigNotificacaoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout boxNotificacao, @NonNull ImageView imgNotificacao,
      @NonNull TextView infoNotificao, @NonNull TextView textNotificacaoSync,
      @NonNull TextView tituloNotificacao) {
    this.rootView = rootView;
    this.boxNotificacao = boxNotificacao;
    this.imgNotificacao = imgNotificacao;
    this.infoNotificao = infoNotificao;
    this.textNotificacaoSync = textNotificacaoSync;
    this.tituloNotificacao = tituloNotificacao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConfigNotificacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout parameters from a
    // parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConfigNotificacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a true attachToParent is honoured by the addView call below
    // instead, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.include_config_notificacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConfigNotificacaoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view in this order; e.g. if boxNotificacao and imgNotificacao are found but infoNotificao is
    // not, the message names R.id.infoNotificao.
    missingId: {
      id = R.id.boxNotificacao;
      ConstraintLayout boxNotificacao = ViewBindings.findChildViewById(rootView, id);
      if (boxNotificacao == null) {
        break missingId;
      }

      id = R.id.imgNotificacao;
      ImageView imgNotificacao = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificacao == null) {
        break missingId;
      }

      id = R.id.infoNotificao;
      TextView infoNotificao = ViewBindings.findChildViewById(rootView, id);
      if (infoNotificao == null) {
        break missingId;
      }

      id = R.id.textNotificacaoSync;
      TextView textNotificacaoSync = ViewBindings.findChildViewById(rootView, id);
      if (textNotificacaoSync == null) {
        break missingId;
      }

      id = R.id.tituloNotificacao;
      TextView tituloNotificacao = ViewBindings.findChildViewById(rootView, id);
      if (tituloNotificacao == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new IncludeConfigNotificacaoBinding((FrameLayout) rootView, boxNotificacao,
          imgNotificacao, infoNotificao, textNotificacaoSync, tituloNotificacao);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
