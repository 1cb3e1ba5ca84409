/*
 * Checks and requests the app's runtime permissions for one Activity, then reacts to the answers.
 * Each confere method returns true when its permissions are already held. The location, storage,
 * camera and phone checks also return true when the device predates API 23. Otherwise a check
 * shows the settings dialog or fires a system request and returns false. The Activity's
 * permission-result callback must then pass the request code and results to onPermissao,
 * onPermissaoCascata or onPermissaoRegressiva, which map each code back to its permission.
 * permissaoCascata walks location, storage, camera and phone in that order, and onPermissaoCascata
 * resumes the walk after each grant.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import br.com.selteren.cpmtracking.bsbop.R;

public class PermissaoUtils {
    public static final int MY_REQUEST_NOTIFICACAO = 333;
    /**
     * Request codes passed to requestPermissions. The result handlers switch on these same values
     * to know which permission an answer belongs to, so each value must stay distinct.
     */
    public final int MY_REQUEST_LOCATION = 123;
    public final int MY_REQUEST_STORAGE = 213;
    public final int MY_REQUEST_CAMERA = 313;
    public final int MY_REQUEST_PHONESTATE = 314;


    /**
     * Mode values for tipoPermissao. Within this class only permissaoCascata writes the field,
     * setting PERMISSAO_CASCATA, and getTipoPermissao exposes it.
     */
    public static final int PERMISSAO = 0;
    public static final int PERMISSAO_CASCATA = 1;
    public static final int PERMISSAO_REGRESSIVO = 2;


    private int tipoPermissao = 0;
    /**
     * Written only by onPermissaoRegressiva. It becomes true when the phone-state request, the
     * last step of the location, storage, camera, phone order, comes back granted.
     */
    private boolean fimRegressivo = false;

    private final Activity activity;
    /**
     * The application context is used for resources, toasts and starting the settings screen. The
     * Activity itself is kept for dialogs and permission requests.
     */
    private final Context context;
    /**
     * Runtime permissions exist from API 23 (M), so below that the location, storage, camera and
     * phone checks go straight to true. The value is evaluated once per instance.
     */
    private final boolean confVersao = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;

    public PermissaoUtils(Activity a) {
        activity = a;
        context = activity.getApplicationContext();
    }

    public int getTipoPermissao() {
        return tipoPermissao;
    }

    public void setTipoPermissao(int tipoPermissao) {
        this.tipoPermissao = tipoPermissao;
    }

    public boolean getFimRegressivo() {
        return this.fimRegressivo;
    }

    public boolean notificacaoGranted() {
        // This reflects whether the user allows notifications for the app at all, not only whether
        // POST_NOTIFICATIONS is granted.
        boolean confereNoti = NotificationManagerCompat.from(activity.getApplicationContext()).areNotificationsEnabled();
        return confereNoti;
    }

    /**
     * Unlike the other checks there is no version gate and no rationale dialog. Whenever
     * notifications are disabled, it asks for POST_NOTIFICATIONS under code 333 and returns false.
     */
    public boolean confereNotificacoes() {
        if (notificacaoGranted()) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, MY_REQUEST_NOTIFICACAO);
            return false;
        }
    }

    /**
     * Fine and coarse location must both be granted for true. If either is missing, this call
     * returns false and the real outcome arrives later through the result callback.
     */
    public boolean confereLocalizacao() {
        if (confVersao) {
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The rationale flag is true when the user has already denied the permission
                // without blocking further prompts. In that case the dialog pointing to the app
                // settings is shown instead of a new system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    dialogPermission("Localização");
                    return false;
                } else {
                    // Both location permissions are asked for in one request, so the result array
                    // holds two entries and conferir treats the pair as denied if either one is.
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, MY_REQUEST_LOCATION);
                    return false;
                }
            } else {
                return true;
            }
        }
        return true;
    }

    public boolean confereArmazenamento() {
        if (confVersao) {
            // This follows the same pattern as location, with write and read external storage both
            // required.
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    dialogPermission("Armazenamento");
                    return false;
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_REQUEST_STORAGE);
                    return false;
                }
            } else {
                return true;
            }
        }
        return true;
    }

    public boolean confereCamera() {
        if (confVersao) {
            // This single-permission variant checks CAMERA alone, with the same
            // rationale-or-request branching. confereTelefone below has the same shape for
            // READ_PHONE_STATE.
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA)) {
                    dialogPermission("Câmera");
                    return false;
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, MY_REQUEST_CAMERA);
                    return false;
                }
            } else {
                return true;
            }
        }
        return true;
    }

    public boolean confereTelefone() {
        if (confVersao) {
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_PHONE_STATE)) {
                    dialogPermission("Telefone");
                    return false;
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_PHONE_STATE}, MY_REQUEST_PHONESTATE);
                    return false;
                }
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * The chain stops at the first check that returns false, because that check has just shown a
     * dialog or started a request, and the answer only comes back through onPermissaoCascata.
     * Example: with location and storage held but camera missing, the chain returns false at
     * camera and the phone check is not reached yet. It returns true only when all four
     * permissions are held at once.
     */
    public boolean permissaoCascata() {
        setTipoPermissao(PERMISSAO_CASCATA);
        if (confereLocalizacao()) {
            if (confereArmazenamento()) {
                if (confereCamera()) {
                    if (confereTelefone()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * This only reports denials, with a long toast. Grants, the notification code and unknown
     * codes do nothing.
     */
    public void onPermissao(int requestCode, int[] grantResults) {
        boolean grant = conferir(grantResults.length, grantResults);
        switch (requestCode) {
            case MY_REQUEST_LOCATION:
                if (!grant) {
                    msgLocalizacaoNegada();
                }
                break;
            case MY_REQUEST_STORAGE:
                if (!grant) {
                    msgArmazenamentoNegada();
                }
                break;
            case MY_REQUEST_CAMERA:
                if (!grant) {
                    msgCameraNegada();
                }
                break;
            case MY_REQUEST_PHONESTATE:
                if (!grant) {
                    msgTelefoneNegada();
                }
                break;
        }
    }

    /**
     * Continues the cascade: a grant asks for the next permission not yet held, a denial opens
     * the settings dialog and returns false. Unknown codes return true.
     */
    public boolean onPermissaoCascata(int requestCode, int[] grantResults) {
        boolean grant = conferir(grantResults.length, grantResults);
        switch (requestCode) {
            case MY_REQUEST_LOCATION:
                if (!grant) {
                    dialogPermission("Localização");
                    return false;
                }
                // The chain goes on from the start, so a permission already held is skipped.
                permissaoCascata();
                break;
            case MY_REQUEST_STORAGE:
                if (!grant) {
                    dialogPermission("Armazenamento");
                    return false;
                }
                permissaoCascata();
                break;
            case MY_REQUEST_CAMERA:
                if (!grant) {
                    dialogPermission("Câmera");
                    return false;
                }
                // After a camera grant only the phone check is left, so it is called directly
                // instead of restarting the chain.
                confereTelefone();
                break;
            case MY_REQUEST_PHONESTATE:
                if (!grant) {
                    dialogPermission("Telefone");
                    return false;
                }
            // A phone-state grant falls through to here and returns true, which marks the end of
            // the cascade.
            default:
                return true;
        }
        return true;
    }

    /**
     * Returns how many steps remain after the answered request in the location, storage, camera,
     * phone order: 3 after location, 2 after storage, 1 after camera, 0 after phone, and -1 for
     * any other code. The count is the same whether the permission was granted or denied, and a
     * denial only adds a toast.
     */
    public int onPermissaoRegressiva(int requestCode, int[] grantResults) {
        // The flag is cleared on every call so that a true from an earlier round cannot carry
        // over. Only a granted phone-state answer sets it again.
        fimRegressivo = false;
        boolean grant = conferir(grantResults.length, grantResults);
        switch (requestCode) {
            case MY_REQUEST_LOCATION:
                if (!grant) {
                    msgLocalizacaoNegada();
                }
                return 3;
            case MY_REQUEST_STORAGE:
                if (!grant) {
                    msgArmazenamentoNegada();
                }
                return 2;
            case MY_REQUEST_CAMERA:
                if (!grant) {
                    msgCameraNegada();
                }
                return 1;
            case MY_REQUEST_PHONESTATE:
                if (!grant) {
                    msgTelefoneNegada();
                } else {
                    fimRegressivo = true;
                }
                return 0;
            default:
                return -1;
        }
    }

    public void msgSucesso() {
        msg("Todas as permissões definida com sucesso!", true);
    }

    public void msgLocalizacaoNegada() {
        msg("Permissão de localização negada. O aplicativo não funcionará corretamente", true);
    }

    public void msgArmazenamentoNegada() {
        msg("Permissão de armazenamento negada. O aplicativo não funcionará corretamente", true);
    }

    public void msgCameraNegada() {
        msg("Permissão para uso de câmera negada. O aplicativo não funcionará corretamente", true);
    }

    public void msgTelefoneNegada() {
        msg("Permissão para dados do telefone negada. O aplicativo não funcionará corretamente", true);
    }

    /**
     * The tipoPermissao argument is a label formatted into the description string and is separate
     * from the field of the same name. Both buttons dismiss the dialog, and the positive one first
     * opens the system app-details page.
     */
    public void dialogPermission(String tipoPermissao) {
        new AlertDialog.Builder(activity)
                .setTitle(context.getResources().getString(R.string.label_permission_title))
                .setMessage(context.getResources().getString(R.string.label_permission_description, tipoPermissao))
                .setPositiveButton("CONFIGURAÇÕES DO APLICATIVO",
                        (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "br.com.selteren.cpmtracking.bsbop", null);
                            intent.setData(uri);
                            // This flag is required because the settings screen is started from
                            // the application context rather than from an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            dialog.dismiss();
                        })
                .setNegativeButton("AGORA NÃO", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * An empty results array, which the system delivers when a request is interrupted, counts as
     * granted. Otherwise a single PERMISSION_DENIED entry is enough for false. Example: {GRANTED,
     * DENIED} gives false, and {} gives true. The length argument is only used for that emptiness
     * test.
     */
    private boolean conferir(int length, int[] grantResults) {
        if (length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * aguarda selects a long toast when true and a short one otherwise. Every caller in this class
     * passes true.
     */
    private void msg(String mensagem, boolean aguarda) {
        Toast.makeText(context, mensagem, aguarda ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

}
