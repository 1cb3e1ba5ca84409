/*
 * Binds the dialog layout dialog_rej_atendimento_layout: a LinearLayout root and one EditText
 * field whose ID in the layout is editOdometro. inflate creates the layout detached, adds it to a
 * parent only when attachToParent is true, and hands the root to bind. bind fails with a
 * NullPointerException naming the ID if the field is absent.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class DialogRejAtendimentoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editOdometro;

  private DialogRejAtendimentoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editOdometro) {
    this.rootView = rootView;
    this.editOdometro = editOdometro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejAtendimentoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejAtendimentoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted when attachToParent is false; when the flag is true, addView on
    // that null parent throws.
    View root = inflater.inflate(R.layout.dialog_rej_atendimento_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejAtendimentoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Only editOdometro can cause the break, so the exception below always names that ID.
    missingId: {
      id = R.id.editOdometro;
      EditText editOdometro = ViewBindings.findChildViewById(rootView, id);
      if (editOdometro == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw a ClassCastException.
      return new DialogRejAtendimentoLayoutBinding((LinearLayout) rootView, editOdometro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
