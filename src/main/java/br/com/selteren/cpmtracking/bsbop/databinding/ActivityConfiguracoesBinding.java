/*
 * Binds the activity_configuracoes layout: a ConstraintLayout root holding a scroll view, a
 * toolbar and two included sub-layouts, each include wrapped in its own binding type. inflate
 * builds the tree and passes its root to bind, which looks up each child by id in order and stops
 * at the first one that is absent. Each include is bound as soon as it is found, so a failure
 * inside a nested bind comes out before later siblings are checked.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityConfiguracoesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeConfigNotificacaoBinding includeConfigNotificacao;

  @NonNull
  public final IncludeFirebaseKeyBinding includeKeyFb;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityConfiguracoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeConfigNotificacaoBinding includeConfigNotificacao,
      @NonNull IncludeFirebaseKeyBinding includeKeyFb, @NonNull ScrollView scroll,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.includeConfigNotificacao = includeConfigNotificacao;
    this.includeKeyFb = includeKeyFb;
    this.scroll = scroll;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the root element get no layout params to land in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_configuracoes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracoesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is updated before each lookup, so on any break it still holds the id of the view that
    // could not be found.
    missingId: {
      id = R.id.includeConfigNotificacao;
      View includeConfigNotificacao = ViewBindings.findChildViewById(rootView, id);
      if (includeConfigNotificacao == null) {
        break missingId;
      }
      // Bound right after its lookup; an exception from the nested bind leaves this method at
      // once, and the remaining ids are never checked.
      IncludeConfigNotificacaoBinding binding_includeConfigNotificacao = IncludeConfigNotificacaoBinding.bind(includeConfigNotificacao);

      id = R.id.includeKeyFb;
      View includeKeyFb = ViewBindings.findChildViewById(rootView, id);
      if (includeKeyFb == null) {
        break missingId;
      }
      IncludeFirebaseKeyBinding binding_includeKeyFb = IncludeFirebaseKeyBinding.bind(includeKeyFb);

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The ConstraintLayout cast happens only after every lookup has passed; another root type
      // throws ClassCastException here.
      return new ActivityConfiguracoesBinding((ConstraintLayout) rootView,
          binding_includeConfigNotificacao, binding_includeKeyFb, scroll, binding_toolbarInclude);
    }
    // Converts the last tried id into its resource name for the message, and only that first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
