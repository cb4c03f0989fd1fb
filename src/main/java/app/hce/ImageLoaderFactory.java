/*
 * Builds one shared Picasso image loader whose downloads go through a single OkHttpClient. That
 * client uses the platform hostname check and a TLS context backed by the platform trust store.
 * getImageLoader runs the private constructor on first use only to fill the static builder, and
 * getPicasso then builds the loader from that builder once. All the state is static, so the first
 * Context passed decides the builder for the whole process.
 */
package app.hce;

import android.content.Context;
import android.net.Uri;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

public final class ImageLoaderFactory {
    /**
     * One client for the whole process; the constructor configures it in place.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static Picasso.Builder IMAGE_LOADER;
    private static Picasso picasso;
    private static OkHttpDownloader downloader;
    private static HostnameVerifier hostnameVerifier;
    private static SSLContext sslContext;

    /**
     * Called only for its effects on the static fields; the object it creates is thrown away.
     */
    private ImageLoaderFactory(Context context) {
        OkHttpClient httpClient = HTTP_CLIENT;
        if (hostnameVerifier == null) {
            hostnameVerifier = new SystemHostnameVerifier();
        }
        httpClient.setHostnameVerifier(hostnameVerifier);
        // If getSslContext() failed, it returns null and this line throws.
        HTTP_CLIENT.setSslSocketFactory(getSslContext().getSocketFactory());
        Picasso.Builder builder = new Picasso.Builder(context);
        if (downloader == null) {
            downloader = new OkHttpDownloader(HTTP_CLIENT);
        }
        // Failed loads are only printed; this listener gives callers no other signal.
        IMAGE_LOADER = builder.downloader(downloader).listener(new Picasso.Listener() {
            @Override
            public final void onImageLoadFailed(Picasso picasso, Uri uri, Exception exc) {
                exc.printStackTrace();
            }
        });
    }

    /**
     * Built once and cached. On failure the exception is printed and null is returned, and the
     * next call tries again.
     */
    private static SSLContext getSslContext() {
        if (sslContext != null) {
            return sslContext;
        }
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new SystemTrustManager()}, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    /**
     * The first Context wins: later calls return the same builder whatever context they pass.
     */
    public static Picasso.Builder getImageLoader(Context context) {
        if (IMAGE_LOADER == null) {
            new ImageLoaderFactory(context);
        }
        return IMAGE_LOADER;
    }

    /**
     * The one Picasso built from that builder. Each build() starts its own dispatcher threads,
     * so screens share this one instead of building their own.
     */
    public static Picasso getPicasso(Context context) {
        if (picasso == null) {
            picasso = getImageLoader(context).build();
        }
        return picasso;
    }
}
