/*
 * Wraps the activity_relatorios_web_view layout, a ConstraintLayout holding one WebView, in a
 * typed holder. inflate creates the tree and calls bind. Because only one view is required, bind
 * checks it directly without a labeled block and throws at once when it is absent.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityRelatoriosWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityRelatoriosWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatoriosWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatoriosWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_relatorios_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatoriosWebViewBinding bind(@NonNull View rootView) {
    int id = R.id.webview;
    WebView webview = ViewBindings.findChildViewById(rootView, id);
    if (webview == null) {
      // The missing id's resource name goes into the message, so the failure names the absent view
      // instead of surfacing later as a null WebView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
    return new ActivityRelatoriosWebViewBinding((ConstraintLayout) rootView, webview);
  }
}
