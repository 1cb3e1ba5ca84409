/*
 * Holds typed references to the views of the activity_marcacao layout, so callers get each button,
 * the loading box and the text view without repeated id lookups. Both inflate methods end in bind,
 * and a root inflated elsewhere can also be passed to bind directly. bind resolves every required
 * child by id in a fixed order and wraps the included toolbar in its own IncludeToolbarBinding. If
 * every view is found, it returns a holder whose fields are final and all set. If any view is
 * missing, it throws and returns nothing. getRoot hands back the top ConstraintLayout for use as
 * the screen's content.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityMarcacaoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reachable only through getRoot, which the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxLoading;

  @NonNull
  public final Button btnFim;

  @NonNull
  public final Button btnFimIntevalo;

  @NonNull
  public final Button btnIni;

  @NonNull
  public final Button btnIniIntevalo;

  @NonNull
  public final ProgressBar iconeLoading;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textMarcacaoInfo;

  /**
   * Nested binding for the included toolbar, so toolbar views are reached through this object
   * rather than as a raw View.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityMarcacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxLoading, @NonNull Button btnFim, @NonNull Button btnFimIntevalo,
      @NonNull Button btnIni, @NonNull Button btnIniIntevalo, @NonNull ProgressBar iconeLoading,
      @NonNull ScrollView scroll, @NonNull TextView textMarcacaoInfo,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxLoading = boxLoading;
    this.btnFim = btnFim;
    this.btnFimIntevalo = btnFimIntevalo;
    this.btnIni = btnIni;
    this.btnIniIntevalo = btnIniIntevalo;
    this.iconeLoading = iconeLoading;
    this.scroll = scroll;
    this.textMarcacaoInfo = textMarcacaoInfo;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarcacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarcacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because passing true makes LayoutInflater return parent instead of
    // the new layout root, and bind would then search the wrong view. Passing parent still lets
    // the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_marcacao, parent, false);
    if (attachToParent) {
      // A caller that sets attachToParent to true must also supply a parent; with a null parent
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarcacaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first id that was not
    // found. For example, if btnFim and scroll are both absent, the block exits at btnFim, never
    // checks scroll, and only btnFim is reported.
    missingId: {
      id = R.id.boxLoading;
      ConstraintLayout boxLoading = ViewBindings.findChildViewById(rootView, id);
      if (boxLoading == null) {
        break missingId;
      }

      id = R.id.btnFim;
      Button btnFim = ViewBindings.findChildViewById(rootView, id);
      if (btnFim == null) {
        break missingId;
      }

      id = R.id.btnFimIntevalo;
      Button btnFimIntevalo = ViewBindings.findChildViewById(rootView, id);
      if (btnFimIntevalo == null) {
        break missingId;
      }

      id = R.id.btnIni;
      Button btnIni = ViewBindings.findChildViewById(rootView, id);
      if (btnIni == null) {
        break missingId;
      }

      id = R.id.btnIniIntevalo;
      Button btnIniIntevalo = ViewBindings.findChildViewById(rootView, id);
      if (btnIniIntevalo == null) {
        break missingId;
      }

      id = R.id.iconeLoading;
      ProgressBar iconeLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconeLoading == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textMarcacaoInfo;
      TextView textMarcacaoInfo = ViewBindings.findChildViewById(rootView, id);
      if (textMarcacaoInfo == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include's root is found as a plain View and then passed to IncludeToolbarBinding.bind
      // to get the nested binding.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // The cast assumes the layout root is a ConstraintLayout; binding a tree with any other root
      // type throws ClassCastException.
      return new ActivityMarcacaoBinding((ConstraintLayout) rootView, boxLoading, btnFim,
          btnFimIntevalo, btnIni, btnIniIntevalo, iconeLoading, scroll, textMarcacaoInfo,
          binding_toolbarInclude);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable, and the method throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
