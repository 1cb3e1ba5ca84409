/*
 * Holds the four TextViews of the adapter_coleta layout under a ConstraintLayout root. Callers
 * create the tree with inflate, or pass an existing root to bind, and then read the public fields.
 * The three-argument inflate lets a container supply layout params without the view being added to
 * it. bind fails fast with the name of the first missing id.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class AdapterColetaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCodigoBarras;

  @NonNull
  public final TextView textOCorrencia;

  @NonNull
  public final TextView textQtdeVolumes;

  @NonNull
  public final TextView textTitQtdeVolumes;

  private AdapterColetaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCodigoBarras, @NonNull TextView textOCorrencia,
      @NonNull TextView textQtdeVolumes, @NonNull TextView textTitQtdeVolumes) {
    this.rootView = rootView;
    this.textCodigoBarras = textCodigoBarras;
    this.textOCorrencia = textOCorrencia;
    this.textQtdeVolumes = textQtdeVolumes;
    this.textTitQtdeVolumes = textTitQtdeVolumes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColetaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root rather than parent. When
    // attachToParent is true, the view is added separately and parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_coleta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColetaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched for, so a break reports the first missing view in
    // field order. For example, if textQtdeVolumes is absent, textCodigoBarras and textOCorrencia
    // are found, and the message names textQtdeVolumes.
    missingId: {
      id = R.id.textCodigoBarras;
      TextView textCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (textCodigoBarras == null) {
        break missingId;
      }

      id = R.id.textOCorrencia;
      TextView textOCorrencia = ViewBindings.findChildViewById(rootView, id);
      if (textOCorrencia == null) {
        break missingId;
      }

      id = R.id.textQtdeVolumes;
      TextView textQtdeVolumes = ViewBindings.findChildViewById(rootView, id);
      if (textQtdeVolumes == null) {
        break missingId;
      }

      id = R.id.textTitQtdeVolumes;
      TextView textTitQtdeVolumes = ViewBindings.findChildViewById(rootView, id);
      if (textTitQtdeVolumes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterColetaBinding((ConstraintLayout) rootView, textCodigoBarras, textOCorrencia,
          textQtdeVolumes, textTitQtdeVolumes);
    }
    // Converts the failing id to its resource name and throws rather than returning a binding with
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
