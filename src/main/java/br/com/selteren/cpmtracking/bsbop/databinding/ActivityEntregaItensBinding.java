/*
 * Keeps typed references to the views of the activity_entrega_itens layout: two buttons, a summary
 * block, a list, three text views and the included toolbar under a RelativeLayout root. inflate
 * creates the view tree and passes its root to bind, which resolves each child by id in a set
 * order. A holder is built only when all children are found; otherwise bind throws, naming the
 * first missing one. All fields are final, so a holder always refers to the single tree it was
 * bound to.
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

public final class ActivityEntregaItensBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinalizarEntrega;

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
   * Holder for the included toolbar, built in bind by passing the found view to
   * IncludeToolbarBinding.bind.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Reachable only from bind, so every reference passed in has already been checked non-null.
   */
  private ActivityEntregaItensBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinalizarEntrega, @NonNull Button btnLeitura,
      @NonNull ConstraintLayout layoutResumo, @NonNull ListView listaObjetos,
      @NonNull TextView textNotaFiscal, @NonNull TextView textQtdeRealizados,
      @NonNull TextView textRealizados, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnFinalizarEntrega = btnFinalizarEntrega;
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
  public static ActivityEntregaItensBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout_* attributes have no layout params to go into
    // and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntregaItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is given only to shape the root's layout
    // params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_entrega_itens, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true causes an exception.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntregaItensBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup sets id first, so any break out of this block leaves id naming the view that was
    // absent.
    missingId: {
      id = R.id.btnFinalizarEntrega;
      Button btnFinalizarEntrega = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizarEntrega == null) {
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
      // The toolbar is checked last, so its nested bind runs only after all plain views have been
      // found.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The RelativeLayout cast comes after all lookups; a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityEntregaItensBinding((RelativeLayout) rootView, btnFinalizarEntrega,
          btnLeitura, layoutResumo, listaObjetos, textNotaFiscal, textQtdeRealizados,
          textRealizados, binding_toolbarInclude);
    }
    // Maps the last tried id to its package:id/name string for the message; lookups stop at the
    // first break, so only one missing view is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
