/*
 * Keeps typed references to every view of the activity_finalizar_solicitacao layout: a response
 * form box, a photo box, five buttons, three text inputs, two guidelines, two images, two titles,
 * an inner ConstraintLayout and the included toolbar. inflate builds the tree and hands its root
 * to bind. bind looks up each of these children by id in a fixed order, builds the toolbar holder
 * last, and creates the instance only if nothing was missing. A layout change that drops or
 * renames any listed id makes bind throw at runtime, naming that id.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityFinalizarSolicitacaoBinding implements ViewBinding {
  /**
   * Root of the layout, separate from the constraintLayout field below, which is a child found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found under the root by id; bind requires it like any other view.
   */
  @NonNull
  public final LinearLayout boxFormResp;

  /**
   * ConstraintLayout child holding the photo area; it is a distinct view from both rootView and
   * constraintLayout.
   */
  @NonNull
  public final ConstraintLayout boxFoto;

  @NonNull
  public final Button btnAssinar;

  @NonNull
  public final Button btnExcluirAssinatura;

  @NonNull
  public final Button btnExcluirFoto;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnFoto;

  /**
   * A nested ConstraintLayout found by its own id, not the root, even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editNome;

  @NonNull
  public final EditText editObs;

  @NonNull
  public final EditText editRg;

  /**
   * Guideline is a View subclass, so both guidelines are looked up and required like visible
   * views; removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgAssinatura;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final TextView tituloAssinatura;

  @NonNull
  public final TextView tituloFoto;

  /**
   * Wraps the included toolbar; bind builds it with IncludeToolbarBinding.bind.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private, so instances exist only through bind; the argument order must match the call at the
   * end of bind, since several arguments share a type and a swap would still compile.
   */
  private ActivityFinalizarSolicitacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxFormResp, @NonNull ConstraintLayout boxFoto,
      @NonNull Button btnAssinar, @NonNull Button btnExcluirAssinatura,
      @NonNull Button btnExcluirFoto, @NonNull Button btnFinalizar, @NonNull Button btnFoto,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText editNome,
      @NonNull EditText editObs, @NonNull EditText editRg, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView imgAssinatura, @NonNull ImageView imgFoto,
      @NonNull TextView tituloAssinatura, @NonNull TextView tituloFoto,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxFormResp = boxFormResp;
    this.boxFoto = boxFoto;
    this.btnAssinar = btnAssinar;
    this.btnExcluirAssinatura = btnExcluirAssinatura;
    this.btnExcluirFoto = btnExcluirFoto;
    this.btnFinalizar = btnFinalizar;
    this.btnFoto = btnFoto;
    this.constraintLayout = constraintLayout;
    this.editNome = editNome;
    this.editObs = editObs;
    this.editRg = editRg;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgAssinatura = imgAssinatura;
    this.imgFoto = imgFoto;
    this.tituloAssinatura = tituloAssinatura;
    this.tituloFoto = tituloFoto;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalizarSolicitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot become layout params and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalizarSolicitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the root's layout params,
    // and the attach happens below.
    View root = inflater.inflate(R.layout.activity_finalizar_solicitacao, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalizarSolicitacaoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that could not be
    // found.
    missingId: {
      id = R.id.boxFormResp;
      LinearLayout boxFormResp = ViewBindings.findChildViewById(rootView, id);
      if (boxFormResp == null) {
        break missingId;
      }

      id = R.id.boxFoto;
      ConstraintLayout boxFoto = ViewBindings.findChildViewById(rootView, id);
      if (boxFoto == null) {
        break missingId;
      }

      id = R.id.btnAssinar;
      Button btnAssinar = ViewBindings.findChildViewById(rootView, id);
      if (btnAssinar == null) {
        break missingId;
      }

      id = R.id.btnExcluirAssinatura;
      Button btnExcluirAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (btnExcluirAssinatura == null) {
        break missingId;
      }

      id = R.id.btnExcluirFoto;
      Button btnExcluirFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnExcluirFoto == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      Button btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnFoto;
      Button btnFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnFoto == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.editNome;
      EditText editNome = ViewBindings.findChildViewById(rootView, id);
      if (editNome == null) {
        break missingId;
      }

      id = R.id.editObs;
      EditText editObs = ViewBindings.findChildViewById(rootView, id);
      if (editObs == null) {
        break missingId;
      }

      id = R.id.editRg;
      EditText editRg = ViewBindings.findChildViewById(rootView, id);
      if (editRg == null) {
        break missingId;
      }

      // The guidelines are checked like any other required child, between the text inputs and the
      // images.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgAssinatura;
      ImageView imgAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (imgAssinatura == null) {
        break missingId;
      }

      id = R.id.imgFoto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.tituloAssinatura;
      TextView tituloAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (tituloAssinatura == null) {
        break missingId;
      }

      id = R.id.tituloFoto;
      TextView tituloFoto = ViewBindings.findChildViewById(rootView, id);
      if (tituloFoto == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Bound last, after every plain view has been found; an exception from the nested bind
      // leaves this method at once.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast to ConstraintLayout happens only after all lookups succeed; any other root type
      // throws ClassCastException here.
      return new ActivityFinalizarSolicitacaoBinding((ConstraintLayout) rootView, boxFormResp,
          boxFoto, btnAssinar, btnExcluirAssinatura, btnExcluirFoto, btnFinalizar, btnFoto,
          constraintLayout, editNome, editObs, editRg, guideline, guideline2, imgAssinatura, imgFoto,
          tituloAssinatura, tituloFoto, binding_toolbarInclude);
    }
    // getResourceName gives the readable package:id/name of the missing view, so the message names
    // it rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
