/*
 * Binds a list of files to grid rows that load a Glide thumbnail, report row taps to an
 * ItemClickListener, share the file through a chooser, and ask for confirmation before deletion.
 * The adapter keeps the caller's list in files and reads it by position during binding, while the
 * base class gets a separate copy made at construction. Each bind attaches three new click
 * listeners that capture the bound position and file. The delete dialog requires deleteHandler to
 * be a CreationDetailActivity, which is handed the confirmation along with the position.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.appcontent.activity.CreationDetailActivity;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.File;
import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.ui.handlers.CreationDeleteConfirmListener;
import app.ui.handlers.GenericDialogCancelListener;
import app.base.BaseRecyclerAdapter;
import listeners.DebouncedClickListener;
import callback.ItemClickListener;
import widget.ThumbnailView;

public final class CreationFilesAdapter extends BaseRecyclerAdapter {
    /**
     * The list read by onBindViewHolder; because only the base class received a copy, later
     * changes to this list are what binding sees.
     */
    public ArrayList<File> files;
    public BaseAdActivity context;

    public ItemClickListener listener;

    /**
     * Must be a CreationDetailActivity when delete is tapped, because the delete listener casts it
     * to one to build the dialog.
     */
    public CreationFilesAdapter.DeleteHandler deleteHandler;
    public CreationFilesAdapter(BaseAdActivity context, ArrayList<File> files, ItemClickListener listener, CreationFilesAdapter.DeleteHandler deleteHandler) {
        super(context, new ArrayList<>(files));
        this.context = context;
        this.files = files;
        this.listener = listener;
        this.deleteHandler = deleteHandler;

    }

    /**
     * A marker with no methods; it only gives the deleteHandler parameter a type.
     */
    public interface DeleteHandler {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_file_view,parent, false);
        return new CreationFileViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreationFileViewHolder fileViewHolder = (CreationFileViewHolder) holder;

        // position indexes this.files directly, so it must be in range for the list as it is now.
        final File file = this.files.get(position);
        try {
            // Throws for names without an extension, which skips the thumbnail below
            file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4");
            fileViewHolder.playIcon.setVisibility(View.GONE);
            Glide.with(this.context).load(file.getPath()).into(fileViewHolder.thumbnail);
        } catch (Exception e) {
            // A failure in the thumbnail step is logged and binding goes on, so the click
            // listeners below are still attached.
            e.printStackTrace();
        }

        // Each bind replaces the row's click listener, and the position captured here goes to the
        // ItemClickListener unchanged.
        fileViewHolder.mainLayout.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                listener.onItemClick(position);
            }
        });

        fileViewHolder.shareButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                Uri uri;
                if (file.getAbsolutePath().contains(".mp4")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.dorlara.video.musicplayer.provider", file);

                    } else {
                        uri = Uri.fromFile(file);
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share video");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // createChooser makes the system show an app picker every time instead of
                    // going to a default handler.
                    context.startActivity(Intent.createChooser(shareIntent, "Share Video"));

                } else {

                    // Same URI choice as the video branch; only the MIME type and the texts
                    // differ.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.dorlara.video.musicplayer.provider", file);

                    } else {
                        uri = Uri.fromFile(file);
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Image");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                }
            }
        });

        fileViewHolder.deleteButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                // Throws ClassCastException if deleteHandler is not a CreationDetailActivity. The
                // activity is the dialog's context and the source of its strings, and it is handed
                // to CreationDeleteConfirmListener along with the bound position.
                CreationDetailActivity activity = (CreationDetailActivity) deleteHandler;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton(activity.getResources().getString(R.string.yes), new CreationDeleteConfirmListener(activity, position));
                builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new GenericDialogCancelListener());
                AlertDialog dialog = builder.create();
                dialog.setTitle(activity.getResources().getString(R.string.title_delete_photo));
                // Nothing is removed here; any action happens in the button listeners set above.
                dialog.show();
            }
        });
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It looks up the
     * row's views once per inflation.
     */
    public final class CreationFileViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ThumbnailView thumbnail;
        public RelativeLayout mainLayout;
        public ImageView shareButton;
        public ImageView deleteButton;

        public CreationFileViewHolder(View itemView) {
            super(itemView);
            playIcon = itemView.findViewById(R.id.iv_play);
            thumbnail = itemView.findViewById(R.id.pc);
            mainLayout = itemView.findViewById(R.id.rl_main);
            TextView title = itemView.findViewById(R.id.tv_fileName);
            shareButton = itemView.findViewById(R.id.imShare);
            deleteButton = itemView.findViewById(R.id.imDelete);
            RelativeLayout main = itemView.findViewById(R.id.main_ly);
            // The 900 ms FadeInUp runs in the constructor, so it plays when a holder is created,
            // not when a recycled holder is bound again.
            YoYo.with(Techniques.FadeInUp)
                    .duration(900)
                    .playOn(itemView.findViewById(R.id.main_ly));
        }
    }
}
