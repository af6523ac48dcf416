/*
 * Static helpers for the downloaders, plus one instance method that checks the network. Each Show
 * folder is made of DownloadsDirectory and the relative path of the same name. startDownload
 * writes below the same directory, so a download with subDir RootDirectoryInsta lands in
 * RootDirectoryInstaShow. The progress dialog sits in one static slot that show and hide both use.
 * Shares go through FileProvider, and deleteFiles maps file paths to MediaStore ids before asking
 * for deletion.
 */
package com.dorlara.video.musicplayer.download_util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloaders' helpers: the download folders under public Downloads (each download folder and
 * the folder the galleries list are one), downloads through DownloadManager, the progress dialog,
 * toasts, opening another app, shares and deletes.
 */
public class Utils {
    /**
     * Read once when the class loads; the Show folders below are built from it at the same moment.
     */
    public static final File DownloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    /**
     * Each relative path starts and ends with "/", so joining gives, for example, "/Video
     * Downloader/Instagram/" + "a.mp4" = "/Video Downloader/Instagram/a.mp4".
     */
    public static String RootDirectoryFacebook = "/Video Downloader/Facebook/";
    public static String RootDirectoryInsta = "/Video Downloader/Instagram/";
    public static String RootDirectoryTwitter = "/Video Downloader/Twitter/";
    public static String RootDirectoryTikTok = "/Video Downloader/TikTok/";
    public static String RootDirectorySnackVideo = "/Video Downloader/SnackVideo/";
    public static String RootDirectoryShareChat = "/Video Downloader/ShareChat/";
    public static String RootDirectoryRoposo = "/Video Downloader/Roposo/";
    public static String RootDirectoryLikee = "/Video Downloader/Likee/";
    public static String RootDirectoryWhatsapp = "/WhatsappSaver/";
    /**
     * Only five Show folders exist; the TikTok, Snack Video, ShareChat and Roposo paths have no
     * folder, so createFileFolder does not create them.
     */
    public static File RootDirectoryFacebookShow = new File(DownloadsDirectory + RootDirectoryFacebook);
    public static File RootDirectoryInstaShow = new File(DownloadsDirectory + RootDirectoryInsta);
    public static File RootDirectoryTwitterShow = new File(DownloadsDirectory + RootDirectoryTwitter);
    public static File RootDirectoryLikeeShow = new File(DownloadsDirectory + RootDirectoryLikee);
    public static File RootDirectoryWhatsappShow = new File(DownloadsDirectory + RootDirectoryWhatsapp);
    /**
     * The dialog on screen now, or null.
     */
    public static ProgressDialog progressDialog;
    public Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null with no network, which gives false, and a network that
        // is still connecting also gives false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void setToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Context context) {
        // Any earlier dialog is closed first, so at most one is on screen.
        hideProgressDialog(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // The back key cannot close it, so every show needs a matching hideProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Safe when nothing is shown and from any thread (the dialog is closed on its own thread). */
    public static void hideProgressDialog(Context context) {
        // The field is cleared before the dismiss that is posted, so a showProgressDialog that
        // runs before the post keeps its new dialog.
        final ProgressDialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null) dialog.getWindow().getDecorView().post(dialog::dismiss);
    }

    public static void createFileFolder() {
        for (File folder : new File[]{RootDirectoryFacebookShow, RootDirectoryInstaShow, RootDirectoryTwitterShow,
                RootDirectoryLikeeShow, RootDirectoryWhatsappShow}) {
            // mkdirs also creates the "Video Downloader" parent, and its boolean result is not
            // checked.
            if (!folder.exists()) folder.mkdirs();
        }
    }

    /** Downloads url into public Downloads + subDir + fileName through the system download service. */
    public static void startDownload(String url, String subDir, Context context, String fileName) {
        // DownloadManager.Request accepts only http and https uris and throws
        // IllegalArgumentException for any other scheme.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // The notification stays after the download finishes, until the user opens or clears it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);
        // Joins subDir and fileName directly, so subDir must end with "/".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subDir + fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void OpenApp(Context context, String pkg) {
        // Returns null when the package is not installed or has no launcher activity, and then the
        // toast is shown instead.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            setToast(context, "App is not installed");
            return;
        }
        context.startActivity(intent);
    }

    public static void shareImage(Context context, String path) {
        share(context, path, "image/*", null);
    }

    public static void shareVideo(Context context, String path) {
        share(context, path, "video/*", null);
    }

    public static void shareImageVideoOnWhatsapp(Context context, String path, boolean isVideo) {
        share(context, path, isVideo ? "video/*" : "image/*", "com.whatsapp");
    }

    private static void share(Context context, String path, String type, String pkg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // The authority must match the app's provider, "<package>.provider"; getUriForFile throws
        // IllegalArgumentException for a file outside that provider's paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
        // Lets the receiving app read the content uri without its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A null pkg opens the chooser; any other value sends straight to that package.
            if (pkg == null) {
                context.startActivity(Intent.createChooser(intent, "Share via"));
            } else {
                intent.setPackage(pkg);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // The same message is shown for every target, including the chooser.
            setToast(context, "Whatsapp have not been installed.");
        }
    }

    /** Android 11+: asks the user, through MediaStore's delete request, to delete the files. */
    public static void deleteFiles(List<File> files, int requestCode, Activity activity, Intent extras) {
        // Below API 30 it returns without doing anything and without telling the caller.
        if (Build.VERSION.SDK_INT < 30) return;
        List<Uri> uris = new ArrayList<>();
        Uri collection = MediaStore.Files.getContentUri("external");
        for (File file : files) {
            // Looks up each file's MediaStore row by absolute path; files with no row are skipped,
            // so uris may hold fewer entries than files.
            try (Cursor cursor = activity.getContentResolver().query(collection, new String[]{"_id"}, "_data = ?",
                    new String[]{file.getAbsolutePath()}, null)) {
                if (cursor != null && cursor.moveToFirst()) uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        }
        try {
            // Exceptions here are only printed, and in that case no result for requestCode reaches
            // the activity.
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
            // The user's answer returns to the activity with requestCode, and extras goes along as
            // the fill-in intent.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, extras, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
