/*
 * Binds the dialog layout dialog_leitura_manual, whose LinearLayout root holds a single EditText.
 * The inflate overloads create the layout, attach it by hand when asked, and call bind. bind
 * requires editNumObjeto and throws with its resource name if it is absent.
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

public final class DialogLeituraManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNumObjeto;

  private DialogLeituraManualBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNumObjeto) {
    this.rootView = rootView;
    this.editNumObjeto = editNumObjeto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeituraManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeituraManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means bind always receives this layout's
    // root, never the parent.
    View root = inflater.inflate(R.layout.dialog_leitura_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeituraManualBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // With a single lookup, the block breaks only when editNumObjeto is missing.
    missingId: {
      id = R.id.editNumObjeto;
      EditText editNumObjeto = ViewBindings.findChildViewById(rootView, id);
      if (editNumObjeto == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws a ClassCastException here.
      return new DialogLeituraManualBinding((LinearLayout) rootView, editNumObjeto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
