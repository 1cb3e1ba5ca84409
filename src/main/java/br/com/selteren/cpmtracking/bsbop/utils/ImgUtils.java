/*
 * Static image helpers. They write a bitmap as a JPEG into the app's external Pictures directory,
 * read a file back as Base64 JPEG text, and cut a string into a fixed number of slices. Others
 * decode Base64 into a small bitmap, draw text onto a bitmap, scale a bitmap so neither side
 * exceeds a limit, and delete a file by path.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {

    private static final int QUALITY = 100;

    /**
     * This is the slice count used by the one-argument dividirImagens.
     */
    public static final int PARTES_IMG = 15;

    public static File getPathImg(Context mContext) {
        ContextWrapper cw = new ContextWrapper(mContext);
        File directory = cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // The name is the current time in milliseconds followed by a fixed suffix, giving the form
        // <millis>_JDCameraX.jpg.
        return new File(directory, System.currentTimeMillis() + "_JDCameraX.jpg");
    }

    /**
     * Writes the bitmap as JPEG at QUALITY and returns its path. Returns null when the file cannot
     * be opened or written.
     */
    public static String getArquivoImg(Context mContext, Bitmap bitmap) {

        try {
            File path = getPathImg(mContext);

            FileOutputStream fos = new FileOutputStream(path);

            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.close();

            return path.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static String[] dividirImagens(String base64) {
        // Delegates with PARTES_IMG, so the string is cut into 15 slices.
        return dividirImagens(base64, PARTES_IMG);
    }

    /**
     * Cuts the string into partes slices of base64.length()/partes characters each, the last one
     * also taking what the division leaves. For example, length 31 with 15 parts gives slices
     * [0,2), [2,4) … [28,31). If partes is 0, the division throws. A string shorter than partes
     * gives empty slices and a last one with all of it.
     */
    public static String[] dividirImagens(String base64, int partes) {

        int tamanho = base64.length() / partes;

        String[] itemVetor = new String[partes];

        for (int itemInt = 0; itemInt < partes; itemInt++) {

            // With partes equal to 1, this first branch takes every character, because tamanho
            // then equals the full length.
            if (itemInt == 0) {
                itemVetor[itemInt] = base64.substring(0, tamanho);

            } else if (itemInt < (partes - 1)) {
                itemVetor[itemInt] = base64.substring(tamanho * (itemInt), (itemInt + 1) * tamanho);
            } else {
                itemVetor[itemInt] = base64.substring(tamanho * (itemInt));
            }
        }

        return itemVetor;
    }

    public static String converteImgToBase64(String pathImg) {
        return converteImgToBase64(pathImg, QUALITY);
    }

    public static String converteImgToBase64(String pathImg, int quality) {

        // If the file is missing or is not a decodable image, decodeFile returns null, and the
        // compress call then throws NullPointerException.
        Bitmap bmpImg = BitmapFactory.decodeFile(pathImg);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmpImg.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        byte[] imgToByteArray = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output, so callers that cut or send this
        // text carry those breaks along.
        return Base64.encodeToString(imgToByteArray, Base64.DEFAULT);
    }

    public static Bitmap converteImgBase64ToBitmap(String encodedImage) {
        byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        // The output is always 213x160. The source aspect ratio is not kept.
        return Bitmap.createScaledBitmap(decodedByte, 213, 160, true);
    }

    public static Bitmap drawStringBitmap(Bitmap mBitmap, String string, int color, int size, int posX, int posY) {

        // A Canvas can only be built on a mutable bitmap; an immutable one makes this throw. The
        // text is drawn onto the given bitmap itself, and that same object is returned.
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawBitmap(mBitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        paint.setUnderlineText(false);

        // posY is the baseline of the text, not its top edge.
        canvas.drawText(string, posX, posY, paint);

        return mBitmap;
    }

    /**
     * Scales so the longer side is at most maxSize while keeping the aspect ratio. For example,
     * 4000x3000 with maxSize 1000 gives width 1000 and height 4000/1.333, which is 750. 3000x4000
     * gives height 1000 and width 750. Images already within the limit keep their size. Filtering
     * is off, so scaling uses nearest-neighbour sampling.
     */
    public static Bitmap resizeBitmap(Bitmap image, int maxSize) {

        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;

        if (width >= height) {
            if (width > maxSize) {
                width = maxSize;
                height = (int) (width / bitmapRatio);
            }
        }

        if (height >= width) {
            if (height > maxSize) {
                height = maxSize;
                width = (int) (height / ((float) image.getHeight() / (float) image.getWidth()));
            }
        }

        return Bitmap.createScaledBitmap(image, width, height, false);
    }

    public static void deletarImagem(String pathImg) {
        File imagem = new File(pathImg);
        // The boolean result of delete is ignored, so a missing file gives no error.
        imagem.delete();
    }
}
