/*
 * Shows the status of the Firebase messaging token in a tinted box. The constructor finds the
 * views and shows a loading text. run then requests the token from a worker thread. The success
 * callback chooses a danger, warning or success message and tint and posts them to the UI thread.
 * A failed request, or an exception while starting it, shows a standard error message with the
 * danger tint. The callback stores the chosen text in mKey, and the posted UI task reads it later.
 */
package br.com.selteren.cpmtracking.bsbop.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.firebase.service.MyFirebaseMessagingService;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;

public class IncludeFirebaseKey {
    
    private final String TAG = "_MPS_UI";
    
    /**
     * These are color resource ids. getColorTint turns them into the tint lists passed to
     * setBackgroundTintList.
     */
    private final int COLOR_SUCCESS = R.color.adapterItemSuccess;
    private final int COLOR_WARNING = R.color.adapterItemWarning;
    private final int COLOR_DANGER = R.color.adapterItemDanger;

    private final Activity mActivity;
    private SharedUtils mSp;

    private String mKeyFirebase;
    private String mKey;

    private TextView mTextKeyFb;
    private ConstraintLayout mBoxKeyFb;

    // -------------------------------------------------------------------------------------------

    public IncludeFirebaseKey(Activity activity) {

        mActivity = activity;
        // This object supplies the stored comparison between the Firebase token and the server's
        // token, which the success callback reads.
        mSp = new SharedUtils(activity.getApplicationContext());

        mTextKeyFb = activity.findViewById(R.id.textKeyFb); //NON-NLS
        // The constructor changes views directly, so it must run on the UI thread after the layout
        // is set.
        mTextKeyFb.setText("Buscando informações...");

        mBoxKeyFb = activity.findViewById(R.id.boxKeyFb); //NON-NLS
        mBoxKeyFb.setVisibility(View.VISIBLE);

    }

    public void run() {
        (new Thread(() -> {
            try {
                
                // success and error both post their view changes through runOnUiThread, so the
                // result is the same whichever thread invokes them.
                MyFirebaseMessagingService.getToken(new MyFirebaseMessagingService.OnGetToken() {
                    @Override
                    public void success(String token) {
                        int colorTint;

                        mKeyFirebase = token;

                        // Without a token the user is told so. With one, the text and tint shown
                        // follow the stored comparison of the Firebase token with the server's.
                        if(mKeyFirebase == null || mKeyFirebase.equals("")) {
                            colorTint = COLOR_DANGER;
                            mKey = "Você não possui uma chave de notificação, por favor entre em contato com o seu gestor!";
                        } else if(!mSp.confereTokenFireBaseAndWeb()) {
                            colorTint = COLOR_WARNING;
                            mKey = "Sua chave NÃO está atualizada!";
                        } else {
                            colorTint = COLOR_SUCCESS;
                            mKey = "Sua chave para a notificação está atualizada.";
                        }
    
                        // The lambda can only capture effectively final variables, and colorTint
                        // is assigned in branches, so it is copied here.
                        int finalColorTint = colorTint;
    
                        mActivity.runOnUiThread(() -> {
                            // mKey is read when the posted task runs, not when it is posted, so
                            // the text shown is whatever the field holds at that moment.
                            mTextKeyFb.setText(mKey);
                            mBoxKeyFb.setVisibility(View.VISIBLE);
                            mBoxKeyFb.setBackgroundTintList(getColorTint(finalColorTint));
                        });
    
    
                    }

                    @Override
                    public void error() {
                        mensagemErroPadrao();
                    }
                });
                
            } catch (Exception e) {
                // This catch only sees exceptions thrown while the request is being started.
                // Failures reported later go through error(), which shows the same message.
                mensagemErroPadrao();
            }
        })).start();
    }

    private void mensagemErroPadrao() {
        mActivity.runOnUiThread(() -> {
            mTextKeyFb.setText("Erro ao tentar obter chave para as notificações!");
            mBoxKeyFb.setVisibility(View.VISIBLE);
            mBoxKeyFb.setBackgroundTintList(getColorTint(COLOR_DANGER));
        });
    }

    /**
     * Turns a color resource id into the list used as the box's background tint.
     */
    private ColorStateList getColorTint(int idColor) {
        return mActivity.getResources().getColorStateList(idColor);
    }
    
}
