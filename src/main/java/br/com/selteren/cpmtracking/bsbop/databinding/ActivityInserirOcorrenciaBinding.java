/*
 * Binds the activity_inserir_ocorrencia layout, whose root is a LinearLayout, to typed fields. The
 * fields are three buttons, a text field, an image view, a spinner and the included toolbar's
 * binding. inflate creates the tree and delegates to bind, which is also the entry point for an
 * existing tree. bind runs each lookup in field order and either builds a complete instance or
 * throws naming the first absent id.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityInserirOcorrenciaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExcluirFoto;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnFoto;

  @NonNull
  public final EditText editObs;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final Spinner spinnerOcorrencia;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ActivityInserirOcorrenciaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExcluirFoto, @NonNull Button btnFinalizar, @NonNull Button btnFoto,
      @NonNull EditText editObs, @NonNull ImageView imgFoto, @NonNull Spinner spinnerOcorrencia,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnExcluirFoto = btnExcluirFoto;
    this.btnFinalizar = btnFinalizar;
    this.btnFoto = btnFoto;
    this.editObs = editObs;
    this.imgFoto = imgFoto;
    this.spinnerOcorrencia = spinnerOcorrencia;
    this.toolbarInclude = toolbarInclude;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInserirOcorrenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInserirOcorrenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control. A
    // true flag with a null parent therefore fails at addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.activity_inserir_ocorrencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInserirOcorrenciaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.editObs;
      EditText editObs = ViewBindings.findChildViewById(rootView, id);
      if (editObs == null) {
        break missingId;
      }

      id = R.id.imgFoto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.spinnerOcorrencia;
      Spinner spinnerOcorrencia = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOcorrencia == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The toolbar field receives this nested binding, so the toolbar's own views are reached
      // through it rather than through this class.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // Casting to LinearLayout ties bind to this layout's root type; any other root throws
      // ClassCastException at this point.
      return new ActivityInserirOcorrenciaBinding((LinearLayout) rootView, btnExcluirFoto,
          btnFinalizar, btnFoto, editObs, imgFoto, spinnerOcorrencia, binding_toolbarInclude);
    }
    // The id still set from the failed step is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
