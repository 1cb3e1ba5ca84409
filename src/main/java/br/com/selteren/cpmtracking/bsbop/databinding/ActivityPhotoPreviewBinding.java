/*
 * Gives typed access to the activity_photo_preview layout under a RelativeLayout root: an image
 * view, two buttons and a LinearLayout. inflate creates the view tree and hands its root to bind.
 * bind can also be called on a tree inflated elsewhere. bind checks the four ids in a fixed order
 * and either returns a fully populated holder or throws an exception naming the first id it could
 * not find.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDescartar;

  @NonNull
  public final Button btnSalvar;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout linearButtons;

  private ActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDescartar, @NonNull Button btnSalvar, @NonNull ImageView imgPreview,
      @NonNull LinearLayout linearButtons) {
    this.rootView = rootView;
    this.btnDescartar = btnDescartar;
    this.btnSalvar = btnSalvar;
    this.imgPreview = imgPreview;
    this.linearButtons = linearButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; when
    // attachToParent is true, attaching is done afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if only imgPreview is
    // absent, both buttons are found and id is set to R.id.imgPreview. The break then skips
    // linearButtons, and the message names imgPreview.
    missingId: {
      id = R.id.btnDescartar;
      Button btnDescartar = ViewBindings.findChildViewById(rootView, id);
      if (btnDescartar == null) {
        break missingId;
      }

      id = R.id.btnSalvar;
      Button btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityPhotoPreviewBinding((RelativeLayout) rootView, btnDescartar, btnSalvar,
          imgPreview, linearButtons);
    }
    // The numeric id left by the break is turned into its resource name so the exception points at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
