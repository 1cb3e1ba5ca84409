/*
 * Binds the two TextViews of the adapter_entrega_item layout, textCodigoBarras and
 * textTemperaruta, under a ConstraintLayout root. inflate creates the tree and calls bind, which
 * looks up both ids in order and throws if either is absent. The returned object keeps the views
 * in final fields.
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

public final class AdapterEntregaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCodigoBarras;

  @NonNull
  public final TextView textTemperaruta;

  private AdapterEntregaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCodigoBarras, @NonNull TextView textTemperaruta) {
    this.rootView = rootView;
    this.textCodigoBarras = textCodigoBarras;
    this.textTemperaruta = textTemperaruta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEntregaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the root is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEntregaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_entrega_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEntregaItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If textTemperaruta is missing, id holds R.id.textTemperaruta
    // at the break and that name appears in the message.
    missingId: {
      id = R.id.textCodigoBarras;
      TextView textCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (textCodigoBarras == null) {
        break missingId;
      }

      id = R.id.textTemperaruta;
      TextView textTemperaruta = ViewBindings.findChildViewById(rootView, id);
      if (textTemperaruta == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout for the cast.
      return new AdapterEntregaItemBinding((ConstraintLayout) rootView, textCodigoBarras,
          textTemperaruta);
    }
    // Turns the missing id into its resource name and throws instead of returning a partly built
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
