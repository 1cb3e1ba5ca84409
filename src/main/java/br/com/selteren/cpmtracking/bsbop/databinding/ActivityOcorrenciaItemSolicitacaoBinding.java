/*
 * Binds the views of the activity_ocorrencia_item_solicitacao layout, whose root is a
 * LinearLayout, into one object: a finish button, a spinner and the nested toolbar binding. Both
 * inflate methods create the tree and pass its root to bind. bind looks up each required view in
 * order and throws as soon as one is absent, so any object it returns has every field set.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityOcorrenciaItemSolicitacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Spinner spinnerOcorrencia;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityOcorrenciaItemSolicitacaoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinalizar, @NonNull Spinner spinnerOcorrencia,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.spinnerOcorrencia = spinnerOcorrencia;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcorrenciaItemSolicitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcorrenciaItemSolicitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs. Attachment happens afterwards only when requested, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_ocorrencia_item_solicitacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcorrenciaItemSolicitacaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. On a break it still holds the id that was not found,
    // and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.btnFinalizar;
      Button btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.spinnerOcorrencia;
      Spinner spinnerOcorrencia = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOcorrencia == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar include is bound through its own binding class, starting from the plain View
      // found above.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityOcorrenciaItemSolicitacaoBinding((LinearLayout) rootView, btnFinalizar,
          spinnerOcorrencia, binding_toolbarInclude);
    }
    // Reached only when a lookup failed; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
