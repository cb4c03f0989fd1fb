/*
 * Downloads the file at AppPreferences' termsUrl into the Download directory on external storage,
 * then reports the outcome on the UI thread with a snackbar. The caller sets anchorView, activity
 * and fileName before executing the task. doInBackground returns the URL on success and null on
 * any exception, and onPostExecute uses that value to choose between the error and the success
 * snackbar. The success snackbar's action opens the saved file as a PDF through a FileProvider
 * URI, rebuilding the same path from fileName.
 */
package app.hce;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lorlavan.walletmb.vistas.ajustes.general.tyc.TyCInfoActivity;
import com.rsi.ruralviawallet2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PdfDownloadTask extends AsyncTask {
    public View anchorView = null;
    public Activity activity = null;
    /**
     * Appended to the directory path with no separator, both when writing and when opening, so it
     * needs its own leading "/" to land inside Download.
     */
    public String fileName = "";

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.downloadFile();
    }

    /**
     * Returns the source URL only as a success marker; any exception on the way, from a bad URL to
     * a storage write, yields null instead.
     */
    private String downloadFile(){
        String url = AppPreferences.getInstance().termsUrl;

        try {
            URL u = new URL(url);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setDoInput(true);
            c.setDoOutput(true);
            c.connect();
            InputStream in = u.openStream();
            String PATH = Environment.getExternalStorageDirectory() + "/Download";
            File file = new File(PATH);
            // mkdir creates only the last directory level, and its result is not checked.
            if(!file.exists()){
                file.mkdir();
            }

            Long timeStamp = System.currentTimeMillis()/1000;
            FileOutputStream fos = new FileOutputStream(file + this.fileName);
            byte[] buffer = new byte[1024];
            int len1 = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len1 = in.read(buffer)) != -1) {
                fos.write(buffer, 0, len1);
            }

            in.close();
            fos.close();
        } catch (Exception e) {
            return null;
        }
        return url;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The loading layout is hidden only when the host is a TyCInfoActivity; other hosts get
        // only the snackbars.
        if (activity instanceof TyCInfoActivity) {
            TyCInfoActivity tyCInfoActivity = (TyCInfoActivity)activity;
            MessageViews.hide(tyCInfoActivity.layout_cargando);
        }
        // A failed download returned null.
        if (result == null) {
            // -2: indefinite duration
            MessageViews.showSnackbar(anchorView, -2, activity.getString(R.string.ajustes_tyc_texto_error_descargar_fichero_snackbar), activity.getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // DO NOTHING
                }
            });
            return;
        }
        // The success snackbar stays for 10000 ms, and its action opens the downloaded file.
        MessageViews.showSnackbar(anchorView, 10000, activity.getString(R.string.ajustes_tyc_descarga_completa),
                activity.getString(R.string.ajustes_tyc_texto_accion_snackbar_exito),
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // abrir archivo descargado
                        String path = Environment.getExternalStorageDirectory() + "/Download" + fileName;
                        File file = new File(path);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // setFlags replaces any existing flags; the read grant lets the receiving
                        // viewer open the content URI.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(FileProvider.getUriForFile(activity,
                                "com.rsi.ruralviawallet2",
                                file), "application/pdf");
                        // resolveActivity returns null when no installed app handles
                        // application/pdf; in that case an error snackbar is shown, anchored on
                        // the clicked view.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        } else {
                            if (activity instanceof TyCInfoActivity) {
                                TyCInfoActivity tyCInfoActivity = (TyCInfoActivity)activity;
                                MessageViews.hide(tyCInfoActivity.layout_cargando);
                            }
                            // -2: indefinite duration
                            MessageViews.showSnackbar(view, -2, activity.getString(R.string.ajustes_tyc_texto_error_abrir_fichero_snackbar), activity.getString(R.string.aceptar), new View.OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    // DO NOTHING
                                }
                            });
                        }
                    }
                });
    }
}
