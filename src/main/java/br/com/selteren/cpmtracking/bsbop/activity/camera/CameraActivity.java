/*
 * Runs a one-shot photo capture with the old Camera API. The camera is opened when both the screen
 * is resumed and the TextureView surface exists, and it is released on pause or when the surface
 * is destroyed. Capture hands the JPEG to onPictureTaken, which shrinks it, stamps the current
 * date and time and switches the layout to the accept/retake view. Accept saves the bitmap through
 * ImgUtils.getArquivoImg and returns the path under "arquivo". Retake drops the bitmap and
 * restarts the preview.
 */
package br.com.selteren.cpmtracking.bsbop.activity.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.base.BaseActivity;
import br.com.selteren.cpmtracking.bsbop.utils.ImgUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

/**
 * Takes one photo: a camera preview on the TextureView, capture and flash, then the picture is
 * shown to accept or take again. Accepting writes it with ImgUtils.getArquivoImg and returns its
 * path as "arquivo".
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends BaseActivity implements TextureView.SurfaceTextureListener, Camera.PictureCallback {
    /**
     * The size limit passed to ImgUtils.resizeBitmap for each capture.
     */
    private static final int TAMANHO_MAXIMO = 1280;

    /**
     * Null whenever the camera is not open. capturar and alternarFlash check it before using it.
     */
    private Camera camera;
    private TextureView textureView;
    private ImageView ivBitmap, icFlash;
    private ConstraintLayout layoutTirarFoto, layoutAceitarRejeitarButtons;
    private Bitmap foto;
    /**
     * The flash choice persists across retakes, but it is applied only through alternarFlash while
     * a camera is open.
     */
    private boolean flash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        textureView = findViewById(R.id.textureView);
        ivBitmap = findViewById(R.id.ivBitmap);
        icFlash = findViewById(R.id.ic_flash);
        layoutTirarFoto = findViewById(R.id.layout_tirar_foto);
        layoutAceitarRejeitarButtons = findViewById(R.id.layout_aceitar_rejeitar_buttons);

        textureView.setSurfaceTextureListener(this);
        findViewById(R.id.button_capture).setOnClickListener(v -> capturar());
        findViewById(R.id.button_flash).setOnClickListener(v -> alternarFlash());
        findViewById(R.id.btn_aceitar).setOnClickListener(v -> aceitar());
        findViewById(R.id.btn_excluir).setOnClickListener(v -> tirarNovamente());
        findViewById(R.id.btn_reiniciar).setOnClickListener(v -> tirarNovamente());
        // Starts in preview mode: the TextureView and capture bar are shown, and the captured
        // image and accept/reject bar are hidden.
        mostrarPreview(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first time, the surface is not ready yet and onSurfaceTextureAvailable opens the
        // camera. After a pause, the surface still exists, so it is reopened here.
        if (textureView.isAvailable())
            abrirCamera(textureView.getSurfaceTexture());
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause so other apps can take it while this screen
        // is in the background.
        fecharCamera();
        super.onPause();
    }

    private void abrirCamera(SurfaceTexture surface) {
        // Both onResume and the surface callback can reach this point, and this guard stops a
        // second open.
        if (camera != null)
            return;
        try {
            camera = Camera.open();
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            fecharCamera();
            toast("Não foi possível abrir a câmera!");
        }
    }

    private void fecharCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void capturar() {
        if (camera == null) {
            toast("Câmera indisponível!");
            return;
        }
        // Passing only the JPEG callback means no shutter callback and no raw data.
        camera.takePicture(null, null, this);
    }

    private void alternarFlash() {
        flash = !flash;
        icFlash.setImageResource(flash ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /**
     * The JPEG of the capture: shrunk, stamped with the date and time, and shown to accept.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera cam) {
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            toast("Não foi possível obter a foto. Tente novamente.");
            return;
        }
        // The copy is mutable and ARGB_8888 so that text can be drawn onto it.
        foto = ImgUtils.resizeBitmap(bitmap, TAMANHO_MAXIMO).copy(Bitmap.Config.ARGB_8888, true);
        // The stamp is positioned from foto.getHeight(), so it follows the bottom edge of the
        // resized image.
        ImgUtils.drawStringBitmap(foto, Utils.getDataHoraAtual("dd/MM/yyyy HH:mm:ss"), Color.YELLOW, 32, 16, foto.getHeight() - 16);
        ivBitmap.setImageBitmap(foto);
        mostrarPreview(false);
    }

    private void aceitar() {
        // A null foto or a null path from getArquivoImg both end in the same error toast.
        String arquivo = foto == null ? null : ImgUtils.getArquivoImg(this, foto);
        if (arquivo == null) {
            toast("Erro ao salvar a foto!");
            return;
        }
        Intent data = new Intent();
        data.putExtra("arquivo", arquivo);
        setResult(RESULT_OK, data);
        finish();
    }

    private void tirarNovamente() {
        foto = null;
        mostrarPreview(true);
        // The platform stops the preview after takePicture, so a retake has to restart it.
        if (camera != null)
            camera.startPreview();
    }

    private void mostrarPreview(boolean preview) {
        textureView.setVisibility(preview ? View.VISIBLE : View.GONE);
        layoutTirarFoto.setVisibility(preview ? View.VISIBLE : View.GONE);
        ivBitmap.setVisibility(preview ? View.GONE : View.VISIBLE);
        layoutAceitarRejeitarButtons.setVisibility(preview ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // This is the only place the camera opens on first launch.
        abrirCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        fecharCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
