/*
 * Binds the activity_main layout, whose root is a RelativeLayout, to a button, an image view, a
 * text view and the toolbar include's binding. inflate creates the tree and passes it to bind,
 * which is also the entry point for an existing tree. bind resolves the four required children in
 * order and returns a fully populated instance or throws naming the first missing id.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCadastrar;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView textRodape;

  /**
   * Holds the nested binding made from the view under R.id.toolbarInclude, not the view itself.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCadastrar,
      @NonNull ImageView imgLogo, @NonNull TextView textRodape,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnCadastrar = btnCadastrar;
    this.imgLogo = imgLogo;
    this.textRodape = textRodape;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation rather than by the inflater, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCadastrar;
      Button btnCadastrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCadastrar == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.textRodape;
      TextView textRodape = ViewBindings.findChildViewById(rootView, id);
      if (textRodape == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, btnCadastrar, imgLogo, textRodape,
          binding_toolbarInclude);
    }
    // The id left by the failed step becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
