package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAceitar;

  @NonNull
  public final FloatingActionButton btnExcluir;

  @NonNull
  public final ImageView btnReiniciar;

  @NonNull
  public final ImageButton buttonCapture;

  @NonNull
  public final RelativeLayout buttonFlash;

  @NonNull
  public final ImageView icCapture;

  @NonNull
  public final ImageView icFlash;

  @NonNull
  public final ImageView ivBitmap;

  @NonNull
  public final ConstraintLayout layoutAceitarRejeitarButtons;

  @NonNull
  public final ConstraintLayout layoutTirarFoto;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView txtTitle;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAceitar, @NonNull FloatingActionButton btnExcluir,
      @NonNull ImageView btnReiniciar, @NonNull ImageButton buttonCapture,
      @NonNull RelativeLayout buttonFlash, @NonNull ImageView icCapture,
      @NonNull ImageView icFlash, @NonNull ImageView ivBitmap,
      @NonNull ConstraintLayout layoutAceitarRejeitarButtons,
      @NonNull ConstraintLayout layoutTirarFoto, @NonNull TextureView textureView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAceitar = btnAceitar;
    this.btnExcluir = btnExcluir;
    this.btnReiniciar = btnReiniciar;
    this.buttonCapture = buttonCapture;
    this.buttonFlash = buttonFlash;
    this.icCapture = icCapture;
    this.icFlash = icFlash;
    this.ivBitmap = ivBitmap;
    this.layoutAceitarRejeitarButtons = layoutAceitarRejeitarButtons;
    this.layoutTirarFoto = layoutTirarFoto;
    this.textureView = textureView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_aceitar;
      FloatingActionButton btnAceitar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceitar == null) {
        break missingId;
      }

      id = R.id.btn_excluir;
      FloatingActionButton btnExcluir = ViewBindings.findChildViewById(rootView, id);
      if (btnExcluir == null) {
        break missingId;
      }

      id = R.id.btn_reiniciar;
      ImageView btnReiniciar = ViewBindings.findChildViewById(rootView, id);
      if (btnReiniciar == null) {
        break missingId;
      }

      id = R.id.button_capture;
      ImageButton buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_flash;
      RelativeLayout buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.ic_capture;
      ImageView icCapture = ViewBindings.findChildViewById(rootView, id);
      if (icCapture == null) {
        break missingId;
      }

      id = R.id.ic_flash;
      ImageView icFlash = ViewBindings.findChildViewById(rootView, id);
      if (icFlash == null) {
        break missingId;
      }

      id = R.id.ivBitmap;
      ImageView ivBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivBitmap == null) {
        break missingId;
      }

      id = R.id.layout_aceitar_rejeitar_buttons;
      ConstraintLayout layoutAceitarRejeitarButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutAceitarRejeitarButtons == null) {
        break missingId;
      }

      id = R.id.layout_tirar_foto;
      ConstraintLayout layoutTirarFoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTirarFoto == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, btnAceitar, btnExcluir,
          btnReiniciar, buttonCapture, buttonFlash, icCapture, icFlash, ivBitmap,
          layoutAceitarRejeitarButtons, layoutTirarFoto, textureView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
