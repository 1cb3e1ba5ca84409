/*
 * Fills a notification-settings panel on the activity. A worker thread checks whether notification
 * permission is granted and picks an icon, a message and how the box responds to clicks. It then
 * posts those choices to the UI thread. Without permission, the box opens the device settings when
 * tapped. With permission, a sync text appears, and tapping it calls the listener's
 * atualizarToken. The views are looked up once in the constructor, so the activity's layout must
 * already be set. Exceptions thrown on the worker thread before the UI update is posted are
 * swallowed.
 */
package br.com.selteren.cpmtracking.bsbop.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.utils.DrawableUtils;
import br.com.selteren.cpmtracking.bsbop.utils.PermissaoUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SistemaUtils;
import br.com.selteren.cpmtracking.bsbop.utils.StringXmlUtils;

public class IncludeConfigNotificacao {

    private final String TAG = "_MPS_UI";

    private final Activity mActivity;
    private final OnListener mListener;

    private final ConstraintLayout boxNotificacao;
    private final TextView infoNotificao;
    private final ImageView imgNotificacao;
    private final TextView textNotificacaoSync;
    
    // -------------------------------------------------------------------------------------------
    
    public IncludeConfigNotificacao(Activity activity, OnListener listener) {

        this.mActivity = activity;
        this.mListener = listener;

        boxNotificacao = activity.findViewById(R.id.boxNotificacao); //NON-NLS
        infoNotificao = activity.findViewById(R.id.infoNotificao); //NON-NLS
        imgNotificacao = activity.findViewById(R.id.imgNotificacao); //NON-NLS
        textNotificacaoSync = activity.findViewById(R.id.textNotificacaoSync); //NON-NLS

    }

    public void run() {
        (new Thread(() -> {
            try {

                DrawableUtils drawableUtils = new DrawableUtils(mActivity);
                // This default icon is kept when permission is granted and is replaced in the
                // branch below when it is not.
                Drawable img = drawableUtils.getIconChecklist();
                String msg = "";
                boolean isClicavel = false;
                boolean isTextSyncVisible = false;

                if(!(new PermissaoUtils(mActivity).notificacaoGranted())) {

                    img = drawableUtils.getIconArrowRight();
                    isClicavel = true;
                    // Android's setOnClickListener also makes the view clickable. The setClickable
                    // call on the UI thread runs afterwards, so it decides whether taps reach this
                    // listener.
                    boxNotificacao.setOnClickListener(v -> SistemaUtils.openConfiguracoesMobile(mActivity));

                    msg = "As <b>permissões de notificação</b> estão desativadas.";

                } else {
                    msg = "Nenhuma configuração pendente";
                    isTextSyncVisible = true;
                }

                // The sync message is built in both branches, but it is shown only when permission
                // is granted.
                final Spanned menssagemSync = StringXmlUtils.getHtml(
                        "<b>Atenção: </b> se você não estiver recebendo notificações, "+StringXmlUtils.getStringColor("<b>clique aqui</b>","#000")+" para atualizar sua chave de ativação."
                );

                // The lambda can only capture effectively final variables, and the four locals
                // above are reassigned, so they are copied here.
                Drawable finalImg = img;
                String finalMsg = msg;
                boolean finalIsClicavel = isClicavel;
                boolean finalIsTextSyncVisible = isTextSyncVisible;

                // Android views may only be changed on the main thread, so every visual change is
                // posted there together.
                mActivity.runOnUiThread(() -> {

                    imgNotificacao.setImageDrawable(finalImg);
                    infoNotificao.setText(StringXmlUtils.getHtml(finalMsg));
                    boxNotificacao.setClickable(finalIsClicavel);
                    boxNotificacao.setFocusable(finalIsClicavel);
                    boxNotificacao.setVisibility(View.VISIBLE);

                    // When permission is missing, the sync text is hidden and its listener is
                    // removed. This stops a tap left over from an earlier run from triggering a
                    // token update.
                    if(finalIsTextSyncVisible) {
                        textNotificacaoSync.setVisibility(View.VISIBLE);
                        textNotificacaoSync.setText(menssagemSync);
                        textNotificacaoSync.setOnClickListener(v -> mListener.atualizarToken());
                    } else {
                        textNotificacaoSync.setVisibility(View.GONE);
                        textNotificacaoSync.setOnClickListener(null);
                    }

                });

            } catch (Exception e) {
                // falhas são ignoradas
            }
        })).start();
    }

    /**
     * The host supplies this callback. Its single method runs when the user taps the sync text.
     */
    public interface OnListener {
        void atualizarToken();
    }

}
