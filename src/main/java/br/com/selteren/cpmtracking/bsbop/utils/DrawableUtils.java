/*
 * Loads fixed drawable resources, namely two icons and two box backgrounds, through the Resources
 * of the activity given at construction. Each getter resolves its resource on every call, and
 * nothing is cached here.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import br.com.selteren.cpmtracking.bsbop.R;

public class DrawableUtils {

    private final Activity mActivity;

    public DrawableUtils(Activity activity) {
        this.mActivity = activity;
    }

    public Drawable getIconArrowRight() {
        return mActivity.getResources().getDrawable(R.drawable.ic_arrow_action);
    }

    public Drawable getIconChecklist() {
        return mActivity.getResources().getDrawable(R.drawable.ic_checklist);
    }

    public Drawable getBoxAtivado() {
        return mActivity.getResources().getDrawable(R.drawable.box_button_principal);
    }

    public Drawable getBoxDesativado() {
        return mActivity.getResources().getDrawable(R.drawable.box_button_principal_desativado);
    }

}
