/*
 * Binds the layout include_bar_count, a FrameLayout root with one text view, textFotosPendentes.
 * bind accepts any already inflated view, such as a copy of this layout included in another
 * layout. The inflate overloads create a fresh copy and then call the same bind.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class IncludeBarCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textFotosPendentes;

  private IncludeBarCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textFotosPendentes) {
    this.rootView = rootView;
    this.textFotosPendentes = textFotosPendentes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBarCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. It is added to parent below only when requested, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.include_bar_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBarCountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The only possible break is a missing textFotosPendentes, which is then named in the
    // exception.
    missingId: {
      id = R.id.textFotosPendentes;
      TextView textFotosPendentes = ViewBindings.findChildViewById(rootView, id);
      if (textFotosPendentes == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout.
      return new IncludeBarCountBinding((FrameLayout) rootView, textFotosPendentes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
