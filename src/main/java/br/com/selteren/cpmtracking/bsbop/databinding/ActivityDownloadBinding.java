/*
 * Binds the activity_download layout, whose RelativeLayout root also serves as mainLayout, plus a
 * button, a title text and the included toolbar. inflate builds the view tree and passes its root
 * to bind. bind checks the required children one by one and either returns a holder with all of
 * them or throws naming the first one missing.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * The same object as mainLayout; both fields end up pointing at the layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView textTitulo;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDownload, @NonNull RelativeLayout mainLayout,
      @NonNull TextView textTitulo, @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.mainLayout = mainLayout;
    this.textTitulo = textTitulo;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are dropped, since no layout params can be
    // made for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional attach below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // On a break, id still holds the last id tried, which the error path below turns into a name.
    missingId: {
      id = R.id.buttonDownload;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      // mainLayout is taken from the root by a cast, not looked up, so it is never reported
      // missing; because the cast runs here, a root of the wrong type throws ClassCastException
      // before textTitulo or the toolbar are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.textTitulo;
      TextView textTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textTitulo == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityDownloadBinding((RelativeLayout) rootView, buttonDownload, mainLayout,
          textTitulo, binding_toolbarInclude);
    }
    // The resource name gives a readable id in the message, and only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
