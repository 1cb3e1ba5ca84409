/*
 * Binds the activity_login layout, with a RelativeLayout root, to typed fields. The fields are
 * three buttons, a password field, two scroll views, three text views and the bindings of four
 * included layouts. inflate builds the tree and delegates to bind. bind resolves each child in
 * field order, and for an include it immediately wraps the found view in that include's own
 * binding. A returned instance has all thirteen fields set; otherwise bind throws naming the first
 * id it could not find.
 */
package br.com.selteren.cpmtracking.bsbop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.selteren.cpmtracking.bsbop.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the layout included as boxInfo, not the view. Its inner views are reached
   * through this object.
   */
  @NonNull
  public final IncludeInfoCelularBinding boxInfo;

  /**
   * Binding of the include under R.id.boxNovaVersao. It is resolved second, right after boxInfo.
   */
  @NonNull
  public final IncludeMensagemButtonBinding boxNovaVersao;

  @NonNull
  public final Button btnFecharGps;

  @NonNull
  public final Button btnInicioTrabalho;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editSenha;

  /**
   * Binding of the include found under R.id.incBarCount. The field name matches that id rather
   * than the included layout's name.
   */
  @NonNull
  public final IncludeBarCountBinding incBarCount;

  /**
   * One of two scroll views that are bound independently. This class does not decide which one is
   * shown.
   */
  @NonNull
  public final ScrollView scrollLogin;

  @NonNull
  public final ScrollView scrollRotinaTrabalho;

  @NonNull
  public final TextView textInfoOSEntregador;

  @NonNull
  public final TextView textJornadaTrabalho;

  @NonNull
  public final TextView textViewSenha;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  /**
   * Takes the include bindings already built, so the constructor does no lookups and cannot fail
   * on a missing view.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeInfoCelularBinding boxInfo,
      @NonNull IncludeMensagemButtonBinding boxNovaVersao, @NonNull Button btnFecharGps,
      @NonNull Button btnInicioTrabalho, @NonNull Button btnLogin, @NonNull EditText editSenha,
      @NonNull IncludeBarCountBinding incBarCount, @NonNull ScrollView scrollLogin,
      @NonNull ScrollView scrollRotinaTrabalho, @NonNull TextView textInfoOSEntregador,
      @NonNull TextView textJornadaTrabalho, @NonNull TextView textViewSenha,
      @NonNull IncludeToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.boxInfo = boxInfo;
    this.boxNovaVersao = boxNovaVersao;
    this.btnFecharGps = btnFecharGps;
    this.btnInicioTrabalho = btnInicioTrabalho;
    this.btnLogin = btnLogin;
    this.editSenha = editSenha;
    this.incBarCount = incBarCount;
    this.scrollLogin = scrollLogin;
    this.scrollRotinaTrabalho = scrollRotinaTrabalho;
    this.textInfoOSEntregador = textInfoOSEntregador;
    this.textJornadaTrabalho = textJornadaTrabalho;
    this.textViewSenha = textViewSenha;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params. Attaching is done below
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.boxInfo;
      // Looked up as a plain View because its typed access comes from the include's binding
      // created next.
      View boxInfo = ViewBindings.findChildViewById(rootView, id);
      if (boxInfo == null) {
        break missingId;
      }
      // Any failure inside the include's own bind propagates from here before the remaining
      // lookups run.
      IncludeInfoCelularBinding binding_boxInfo = IncludeInfoCelularBinding.bind(boxInfo);

      id = R.id.boxNovaVersao;
      View boxNovaVersao = ViewBindings.findChildViewById(rootView, id);
      if (boxNovaVersao == null) {
        break missingId;
      }
      // Same pattern as boxInfo: find the include's root view, then wrap it in its binding.
      IncludeMensagemButtonBinding binding_boxNovaVersao = IncludeMensagemButtonBinding.bind(boxNovaVersao);

      id = R.id.btnFecharGps;
      Button btnFecharGps = ViewBindings.findChildViewById(rootView, id);
      if (btnFecharGps == null) {
        break missingId;
      }

      id = R.id.btnInicioTrabalho;
      Button btnInicioTrabalho = ViewBindings.findChildViewById(rootView, id);
      if (btnInicioTrabalho == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editSenha;
      EditText editSenha = ViewBindings.findChildViewById(rootView, id);
      if (editSenha == null) {
        break missingId;
      }

      id = R.id.incBarCount;
      View incBarCount = ViewBindings.findChildViewById(rootView, id);
      if (incBarCount == null) {
        break missingId;
      }
      // Third include. Its binding is created before the scroll and text views are checked, so
      // those lookups depend on this step succeeding.
      IncludeBarCountBinding binding_incBarCount = IncludeBarCountBinding.bind(incBarCount);

      id = R.id.scrollLogin;
      ScrollView scrollLogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollLogin == null) {
        break missingId;
      }

      id = R.id.scrollRotinaTrabalho;
      ScrollView scrollRotinaTrabalho = ViewBindings.findChildViewById(rootView, id);
      if (scrollRotinaTrabalho == null) {
        break missingId;
      }

      id = R.id.textInfoOSEntregador;
      TextView textInfoOSEntregador = ViewBindings.findChildViewById(rootView, id);
      if (textInfoOSEntregador == null) {
        break missingId;
      }

      id = R.id.textJornadaTrabalho;
      TextView textJornadaTrabalho = ViewBindings.findChildViewById(rootView, id);
      if (textJornadaTrabalho == null) {
        break missingId;
      }

      id = R.id.textViewSenha;
      TextView textViewSenha = ViewBindings.findChildViewById(rootView, id);
      if (textViewSenha == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // The last lookup. Reaching it means every earlier id was found, so a failure here always
      // reports toolbarInclude.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The fourth and final include binding. After this all arguments for the constructor exist.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      // Requires a RelativeLayout root; any other root type throws ClassCastException here even
      // when every child was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, binding_boxInfo,
          binding_boxNovaVersao, btnFecharGps, btnInicioTrabalho, btnLogin, editSenha,
          binding_incBarCount, scrollLogin, scrollRotinaTrabalho, textInfoOSEntregador,
          textJornadaTrabalho, textViewSenha, binding_toolbarInclude);
    }
    // Turns the id of the failed lookup into its full resource name, for example
    // "...:id/editSenha", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
