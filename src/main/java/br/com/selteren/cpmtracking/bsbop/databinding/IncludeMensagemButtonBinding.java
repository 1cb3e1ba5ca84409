/*
 * Binds the include_mensagem_button layout: a FrameLayout root holding a ConstraintLayout, a
 * ConstraintLayout Guideline and three TextViews as fields. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the five children by id in declaration order. It
 * then returns a new instance, or throws a NullPointerException naming the first id that is
 * absent.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class IncludeMensagemButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout boxMensagemButton;

  /**
   * The Guideline is looked up and checked like the other views, so the layout must contain one
   * with this id even if callers never use the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView lineDivisao;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textMensagem;

  private IncludeMensagemButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout boxMensagemButton, @NonNull Guideline guideline,
      @NonNull TextView lineDivisao, @NonNull TextView textAction, @NonNull TextView textMensagem) {
    this.rootView = rootView;
    this.boxMensagemButton = boxMensagemButton;
    this.guideline = guideline;
    this.lineDivisao = lineDivisao;
    this.textAction = textAction;
    this.textMensagem = textMensagem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMensagemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller receives a detached root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMensagemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent is applied with addView
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_mensagem_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMensagemButtonBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each search so a break reports the right view; if
    // boxMensagemButton and guideline are found but lineDivisao is not, the error names
    // R.id.lineDivisao and the last two lookups are skipped.
    missingId: {
      id = R.id.boxMensagemButton;
      ConstraintLayout boxMensagemButton = ViewBindings.findChildViewById(rootView, id);
      if (boxMensagemButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Assigning to Guideline casts the result, so the view with this id must be a Guideline or a
      // ClassCastException is thrown.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lineDivisao;
      TextView lineDivisao = ViewBindings.findChildViewById(rootView, id);
      if (lineDivisao == null) {
        break missingId;
      }

      id = R.id.textAction;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.textMensagem;
      TextView textMensagem = ViewBindings.findChildViewById(rootView, id);
      if (textMensagem == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type makes it throw ClassCastException.
      return new IncludeMensagemButtonBinding((FrameLayout) rootView, boxMensagemButton, guideline,
          lineDivisao, textAction, textMensagem);
    }
    // Reached only after a break; the failing id is converted to its resource name and put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
