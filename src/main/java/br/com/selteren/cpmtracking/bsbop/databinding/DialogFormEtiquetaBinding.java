/*
 * Binds the dialog layout dialog_form_etiqueta, holding two EditText fields under a
 * ConstraintLayout root. Callers either inflate it through an inflate overload or pass an existing
 * view to bind. Both paths end in bind, which requires both fields and throws if either is absent.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class DialogFormEtiquetaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etiqueta;

  @NonNull
  public final EditText temperatura;

  private DialogFormEtiquetaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etiqueta, @NonNull EditText temperatura) {
    this.rootView = rootView;
    this.etiqueta = etiqueta;
    this.temperatura = temperatura;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormEtiquetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormEtiquetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The root is added to parent afterwards only
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_form_etiqueta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormEtiquetaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // etiqueta is checked before temperatura, so when both are missing the exception names
    // etiqueta.
    missingId: {
      id = R.id.etiqueta;
      EditText etiqueta = ViewBindings.findChildViewById(rootView, id);
      if (etiqueta == null) {
        break missingId;
      }

      id = R.id.temperatura;
      EditText temperatura = ViewBindings.findChildViewById(rootView, id);
      if (temperatura == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException, even
      // after both lookups succeeded.
      return new DialogFormEtiquetaBinding((ConstraintLayout) rootView, etiqueta, temperatura);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
