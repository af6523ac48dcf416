package com.dorlara.video.musicplayer.download_util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * The downloaders' helpers: the download folders under public Downloads (each download folder and
 * the folder the galleries list are one), downloads through DownloadManager, the progress dialog,
 * toasts, opening another app, shares and deletes.
 */
public class Utils {
    public static final File DownloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    public static String RootDirectoryWhatsapp = "/WhatsappSaver/";
    public static File RootDirectoryWhatsappShow = new File(DownloadsDirectory + RootDirectoryWhatsapp);

    public static void setToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
