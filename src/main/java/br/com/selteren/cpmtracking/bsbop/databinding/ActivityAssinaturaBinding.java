package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

import com.github.gcacace.signaturepad.views.SignaturePad;

public final class ActivityAssinaturaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View linha;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textAssinatura;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  private ActivityAssinaturaBinding(@NonNull RelativeLayout rootView, @NonNull View linha,
      @NonNull SignaturePad signaturePad, @NonNull TextView textAssinatura,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.linha = linha;
    this.signaturePad = signaturePad;
    this.textAssinatura = textAssinatura;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssinaturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssinaturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assinatura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssinaturaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.linha;
      View linha = ViewBindings.findChildViewById(rootView, id);
      if (linha == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textAssinatura;
      TextView textAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (textAssinatura == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      return new ActivityAssinaturaBinding((RelativeLayout) rootView, linha, signaturePad,
          textAssinatura, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
