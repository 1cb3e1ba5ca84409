/*
 * Binds the dialog layout dialog_form_odometro: one EditText for entry and two text views, all
 * under a ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add
 * the root to a parent, and hand it to bind. bind resolves the three children by ID and throws on
 * the first that is missing.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

/**
 * Fields are final and assigned only through the private constructor that bind calls, so a
 * returned binding always has all three views.
 */
public final class DialogFormOdometroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editOdometro;

  @NonNull
  public final TextView textOdoInicial;

  @NonNull
  public final TextView textOdometro;

  private DialogFormOdometroBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editOdometro, @NonNull TextView textOdoInicial,
      @NonNull TextView textOdometro) {
    this.rootView = rootView;
    this.editOdometro = editOdometro;
    this.textOdoInicial = textOdoInicial;
    this.textOdometro = textOdometro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormOdometroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormOdometroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_form_odometro, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormOdometroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The lookups run in the order editOdometro, textOdoInicial, textOdometro, and the error names
    // the earliest absent view in that order.
    missingId: {
      id = R.id.editOdometro;
      EditText editOdometro = ViewBindings.findChildViewById(rootView, id);
      if (editOdometro == null) {
        break missingId;
      }

      id = R.id.textOdoInicial;
      TextView textOdoInicial = ViewBindings.findChildViewById(rootView, id);
      if (textOdoInicial == null) {
        break missingId;
      }

      id = R.id.textOdometro;
      TextView textOdometro = ViewBindings.findChildViewById(rootView, id);
      if (textOdometro == null) {
        break missingId;
      }

      return new DialogFormOdometroBinding((ConstraintLayout) rootView, editOdometro,
          textOdoInicial, textOdometro);
    }
    // Converts the failing numeric ID into its resource name, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
