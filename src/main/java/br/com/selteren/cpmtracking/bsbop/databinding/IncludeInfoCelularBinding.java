/*
 * Binds the include_info_celular layout: a FrameLayout root with one RelativeLayout and three
 * TextViews exposed as fields. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds each child by id in a fixed order and returns a new instance only when all four are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class IncludeInfoCelularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout constraintInfoSol;

  @NonNull
  public final TextView textData;

  @NonNull
  public final TextView textNumCel;

  @NonNull
  public final TextView textVersao;

  private IncludeInfoCelularBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout constraintInfoSol, @NonNull TextView textData,
      @NonNull TextView textNumCel, @NonNull TextView textVersao) {
    this.rootView = rootView;
    this.constraintInfoSol = constraintInfoSol;
    this.textData = textData;
    this.textNumCel = textNumCel;
    this.textVersao = textVersao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoCelularBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoCelularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, the addView call below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_info_celular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInfoCelularBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is assigned before each search so a break carries the failing id out of this
    // labeled block; if only textNumCel is missing, textData and constraintInfoSol are found first
    // and the error names R.id.textNumCel.
    missingId: {
      id = R.id.constraintInfoSol;
      // Assigning the result to a RelativeLayout casts it, so the view with this id must be a
      // RelativeLayout or the assignment throws ClassCastException.
      RelativeLayout constraintInfoSol = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfoSol == null) {
        break missingId;
      }

      id = R.id.textData;
      TextView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.textNumCel;
      TextView textNumCel = ViewBindings.findChildViewById(rootView, id);
      if (textNumCel == null) {
        break missingId;
      }

      id = R.id.textVersao;
      TextView textVersao = ViewBindings.findChildViewById(rootView, id);
      if (textVersao == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view has another type fails here
      // with ClassCastException.
      return new IncludeInfoCelularBinding((FrameLayout) rootView, constraintInfoSol, textData,
          textNumCel, textVersao);
    }
    // getResourceName maps the id left by the break to its resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
