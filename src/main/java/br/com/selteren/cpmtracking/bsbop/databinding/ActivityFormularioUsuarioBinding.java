/*
 * Binds the activity_formulario_usuario layout: a LinearLayout root with a send button, two text
 * inputs and the included toolbar. inflate creates the view tree and passes its root to bind. bind
 * resolves each child by id in order and returns a holder only when all are present; otherwise it
 * throws, naming the first missing id.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityFormularioUsuarioBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final EditText editNumCel;

  @NonNull
  public final EditText editSenha;

  /**
   * Holder for the included toolbar, created by IncludeToolbarBinding.bind from the found view.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityFormularioUsuarioBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnviar, @NonNull EditText editNumCel, @NonNull EditText editSenha,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.editNumCel = editNumCel;
    this.editSenha = editSenha;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_* attributes are ignored, since no layout
    // params can be built for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only supplies layout params, and the attach is done
    // below.
    View root = inflater.inflate(R.layout.activity_formulario_usuario, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioUsuarioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Every lookup updates id first, so after a break id still identifies the missing view.
    missingId: {
      id = R.id.btnEnviar;
      Button btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.editNumCel;
      EditText editNumCel = ViewBindings.findChildViewById(rootView, id);
      if (editNumCel == null) {
        break missingId;
      }

      id = R.id.editSenha;
      EditText editSenha = ViewBindings.findChildViewById(rootView, id);
      if (editSenha == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The LinearLayout cast runs only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new ActivityFormularioUsuarioBinding((LinearLayout) rootView, btnEnviar, editNumCel,
          editSenha, binding_toolbarInclude);
    }
    // The id is turned into its resource name for the message; lookups stop at the first miss, so
    // only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
