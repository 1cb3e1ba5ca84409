/*
 * Keeps typed references to the views of the activity_coleta_itens layout so callers can reach
 * them without repeated id lookups. A caller either inflates the layout, which builds the view
 * tree and passes its root to bind, or calls bind on a tree it already has. bind finds each
 * required child by id in a fixed order and builds the holder only when every one is present. The
 * included toolbar is wrapped in its own IncludeToolbarBinding. Every field is final, so one
 * holder stays tied to the single view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityColetaItensBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot hands it back typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinalizarColeta;

  @NonNull
  public final Button btnLeitura;

  @NonNull
  public final ConstraintLayout layoutResumo;

  @NonNull
  public final ListView listaObjetos;

  @NonNull
  public final TextView textNotaFiscal;

  @NonNull
  public final TextView textQtdeRealizados;

  @NonNull
  public final TextView textRealizados;

  /**
   * Wraps the included toolbar; bind builds it with IncludeToolbarBinding.bind from the found view
   * rather than storing the plain view.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private, so the only way to get an instance is through bind, after each reference has been
   * checked non-null.
   */
  private ActivityColetaItensBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalizarColeta, @NonNull Button btnLeitura,
      @NonNull ConstraintLayout layoutResumo, @NonNull ListView listaObjetos,
      @NonNull TextView textNotaFiscal, @NonNull TextView textQtdeRealizados,
      @NonNull TextView textRealizados, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizarColeta = btnFinalizarColeta;
    this.btnLeitura = btnLeitura;
    this.layoutResumo = layoutResumo;
    this.listaObjetos = listaObjetos;
    this.textNotaFiscal = textNotaFiscal;
    this.textQtdeRealizados = textQtdeRealizados;
    this.textRealizados = textRealizados;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColetaItensBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_*
    // attributes on the root element are ignored; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColetaItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent is passed only so the root gets layout params
    // suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_coleta_itens, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColetaItensBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks to the shared error path below; id always holds the id of the
    // lookup that just ran, so after a break it names the view that was missing.
    missingId: {
      id = R.id.btnFinalizarColeta;
      Button btnFinalizarColeta = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizarColeta == null) {
        break missingId;
      }

      id = R.id.btnLeitura;
      Button btnLeitura = ViewBindings.findChildViewById(rootView, id);
      if (btnLeitura == null) {
        break missingId;
      }

      id = R.id.layoutResumo;
      ConstraintLayout layoutResumo = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumo == null) {
        break missingId;
      }

      id = R.id.listaObjetos;
      ListView listaObjetos = ViewBindings.findChildViewById(rootView, id);
      if (listaObjetos == null) {
        break missingId;
      }

      id = R.id.textNotaFiscal;
      TextView textNotaFiscal = ViewBindings.findChildViewById(rootView, id);
      if (textNotaFiscal == null) {
        break missingId;
      }

      id = R.id.textQtdeRealizados;
      TextView textQtdeRealizados = ViewBindings.findChildViewById(rootView, id);
      if (textQtdeRealizados == null) {
        break missingId;
      }

      id = R.id.textRealizados;
      TextView textRealizados = ViewBindings.findChildViewById(rootView, id);
      if (textRealizados == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast runs only after all lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivityColetaItensBinding((RelativeLayout) rootView, btnFinalizarColeta,
          btnLeitura, layoutResumo, listaObjetos, textNotaFiscal, textQtdeRealizados,
          textRealizados, binding_toolbarInclude);
    }
    // getResourceName turns the numeric id into its readable package:id/name form, so a missing
    // btnLeitura is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
