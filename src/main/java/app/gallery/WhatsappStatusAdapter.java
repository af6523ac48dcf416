/*
 * Shows status files in a RecyclerView, each row with a thumbnail, a play icon for .mp4 entries
 * and a save button. Play hands the status URI to VideoPlayerActivity. Save copies the file into
 * folderPath, renames the copy by dropping its first 12 characters, asks the media scanner to
 * index it and shows the final path in a toast. Rows are read from the statuses field, while the
 * superclass gets its own copy of the list.
 */
package app.gallery;

import app.parser.DialogHelper;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.VideoPlayerActivity;
import com.dorlara.video.musicplayer.appcontent.model.WhatsappStatusModel;
import com.dorlara.video.musicplayer.download_util.Utils;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.base.BaseRecyclerAdapter;
import listeners.DebouncedClickListener;
import app.fileio.FileCopier;

public final class WhatsappStatusAdapter extends BaseRecyclerAdapter {

    public BaseAdActivity host;
    public ArrayList<WhatsappStatusModel> statuses;
    public LayoutInflater inflater;
    /**
     * The trailing slash lets folderPath and a file name be joined by plain string concatenation
     * for the scan path and the toast.
     */
    public String folderPath = Utils.RootDirectoryWhatsappShow + "/";

    public WhatsappStatusAdapter(BaseAdActivity host, ArrayList<WhatsappStatusModel> statuses) {
        // The superclass receives a new ArrayList, so adding or removing entries in statuses later
        // does not change its list, while binding here reads statuses.
        super(host, new ArrayList<>(statuses));
        this.host = host;
        this.statuses = statuses;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new StatusViewHolder(
                LayoutInflater.from(host)
                        .inflate(R.layout.items_whatsapp_view, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StatusViewHolder statusHolder = (StatusViewHolder) holder;
        final WhatsappStatusModel status = statuses.get(position);
        // Only a URI string ending exactly in lowercase ".mp4" counts as video; the same test
        // later picks the MIME type for the scan.
        statusHolder.playIcon.setVisibility(status.getUri().toString().endsWith(".mp4") ? View.VISIBLE : View.GONE);

        Glide.with(host)
                .load(status.getPath())
                .into(statusHolder.thumbnail);

        statusHolder.playIcon.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(host, VideoPlayerActivity.class);
                intent.putExtra("PathVideo", status.getUri().toString());
                host.startActivity(intent);
            }
        });


        statusHolder.saveButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View view) {
                Utils.createFileFolder();
                String path = status.getPath();
                // The name is the text after the last slash: "/a/b/c.jpg" gives "c.jpg", and a
                // path with no slash yields the whole path.
                String fileName = path.substring(path.lastIndexOf("/") + 1);

                try {
                    // A failed copy is reported, and nothing below runs.
                    FileCopier.copyToDirectory(new File(path), new File(folderPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(host, "Unable To Save!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Drops the first 12 characters of the name, so "abcdefghijklphoto.jpg" becomes
                // "photo.jpg". A name shorter than 12 characters throws
                // StringIndexOutOfBoundsException.
                String newName = fileName.substring(12);
                // The copy is looked up in folderPath under its original name. renameTo's boolean
                // result is ignored, so the scan and toast below run whether or not the rename
                // worked.
                new File(folderPath, fileName).renameTo(new File(folderPath, newName));
                MediaScannerConnection.scanFile(
                        host,
                        new String[]{
                                new File(DialogHelper.concat(new StringBuilder(), folderPath, newName)).getAbsolutePath()
                        },
                        new String[]{
                                status.getUri().toString().endsWith(".mp4") ? "video/*" : "image/*"
                        },
                        new ScanListener()
                );
                Toast.makeText(host, host.getResources().getString(R.string.saved_to) + folderPath + newName, Toast.LENGTH_LONG).show();
            }
        });
    }



    public final class StatusViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout saveButton;
        public ImageView thumbnail;
        public ImageView playIcon;

        public StatusViewHolder(View view) {
            super(view);

            RelativeLayout rlM = view.findViewById(R.id.RLM);
            ImageView imageView = view.findViewById(R.id.iv_image);
            playIcon = view.findViewById(R.id.iv_play);
            thumbnail = view.findViewById(R.id.pcw);
            RelativeLayout rl_main = view.findViewById(R.id.rl_main);
            saveButton = view.findViewById(R.id.tv_download);

            // Each new holder fades in once over 900 ms when it is created; rebinding a recycled
            // holder does not replay the animation.
            YoYo.with(Techniques.FadeInUp)
                    .duration(900)
                    .playOn(view.findViewById(R.id.rl_main));

        }
    }
}
