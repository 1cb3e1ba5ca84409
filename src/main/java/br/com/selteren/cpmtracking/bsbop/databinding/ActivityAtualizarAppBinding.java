package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityAtualizarAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxLoadDownload;

  @NonNull
  public final Button btnAtualizar;

  @NonNull
  public final TextView textTitulo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityAtualizarAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxLoadDownload, @NonNull Button btnAtualizar,
      @NonNull TextView textTitulo, @NonNull TextView textView,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxLoadDownload = boxLoadDownload;
    this.btnAtualizar = btnAtualizar;
    this.textTitulo = textTitulo;
    this.textView = textView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtualizarAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtualizarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atualizar_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtualizarAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.boxLoadDownload;
      ConstraintLayout boxLoadDownload = ViewBindings.findChildViewById(rootView, id);
      if (boxLoadDownload == null) {
        break missingId;
      }

      id = R.id.btnAtualizar;
      Button btnAtualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnAtualizar == null) {
        break missingId;
      }

      id = R.id.textTitulo;
      TextView textTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textTitulo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityAtualizarAppBinding((ConstraintLayout) rootView, boxLoadDownload,
          btnAtualizar, textTitulo, textView, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
