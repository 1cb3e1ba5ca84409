/*
 * Wraps the single TextView of the adapter_ocorrencia layout, under a ConstraintLayout root, in a
 * typed holder. inflate creates the tree and passes its root to bind. bind finds the one required
 * view directly, throws with its resource name if it is absent, and otherwise returns the holder.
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

public final class AdapterOcorrenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textOcorrencia;

  private AdapterOcorrenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textOcorrencia) {
    this.rootView = rootView;
    this.textOcorrencia = textOcorrencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOcorrenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOcorrenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching is done afterwards only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_ocorrencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOcorrenciaBinding bind(@NonNull View rootView) {
    int id = R.id.textOcorrencia;
    TextView textOcorrencia = ViewBindings.findChildViewById(rootView, id);
    if (textOcorrencia == null) {
      // Builds the message from the resource name so the failure identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
    return new AdapterOcorrenciaBinding((ConstraintLayout) rootView, textOcorrencia);
  }
}
