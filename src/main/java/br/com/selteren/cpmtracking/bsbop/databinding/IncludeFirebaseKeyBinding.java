/*
 * Binds the include_firebase_key layout: a FrameLayout root with one ConstraintLayout and two
 * TextViews held as fields. inflate produces the root view and passes it to bind. bind resolves
 * the three children by id and creates the instance, so callers get either a fully populated
 * object or a NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class IncludeFirebaseKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout boxKeyFb;

  @NonNull
  public final TextView textKeyFb;

  @NonNull
  public final TextView textKeyFbTitulo;

  private IncludeFirebaseKeyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout boxKeyFb, @NonNull TextView textKeyFb,
      @NonNull TextView textKeyFbTitulo) {
    this.rootView = rootView;
    this.boxKeyFb = boxKeyFb;
    this.textKeyFb = textKeyFb;
    this.textKeyFbTitulo = textKeyFbTitulo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFirebaseKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFirebaseKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment happens only through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_firebase_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFirebaseKeyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it identifies the view that was
    // not found; with boxKeyFb present and textKeyFb absent, the error names R.id.textKeyFb and
    // textKeyFbTitulo is never searched.
    missingId: {
      id = R.id.boxKeyFb;
      ConstraintLayout boxKeyFb = ViewBindings.findChildViewById(rootView, id);
      if (boxKeyFb == null) {
        break missingId;
      }

      id = R.id.textKeyFb;
      TextView textKeyFb = ViewBindings.findChildViewById(rootView, id);
      if (textKeyFb == null) {
        break missingId;
      }

      id = R.id.textKeyFbTitulo;
      TextView textKeyFbTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textKeyFbTitulo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new IncludeFirebaseKeyBinding((FrameLayout) rootView, boxKeyFb, textKeyFb,
          textKeyFbTitulo);
    }
    // Only a failed lookup reaches this line, and its id is converted to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
