/*
 * Lists video folders with their name and video count, supports name search through getFilter, and
 * on tap opens FolderVideoActivity for the folder and records its name in the "Color_File"
 * preferences. folders holds the rows currently shown and is what binding and taps read.
 * allFolders is the pool that filtering searches, and each filter result replaces folders and is
 * passed to setItems as a copy. The listener given to the constructor must be a
 * FolderActivityHolder, because a tap casts it to reach the activity that starts the folder
 * screen.
 */
package app.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;
import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.models.Folders;

import java.util.ArrayList;

import app.ads.BaseAdActivity;
import app.base.BaseRecyclerAdapter;
import listeners.DebouncedClickListener;
import app.listeners.FolderActivityHolder;
import app.listeners.FolderListener;

public final class FolderAdapter extends BaseRecyclerAdapter implements Filterable {
    public FolderListener folderListener;
    public ArrayList<Folders> folders;
    public BaseAdActivity host;
    /**
     * Pool searched by the filter; when it is empty, every query, blank or not, yields an empty
     * result.
     */
    public ArrayList<Folders> allFolders = new ArrayList<>();
    public FolderAdapter(BaseAdActivity activity, ArrayList<Folders> folders, FolderListener folderListener) {
        super(activity, new ArrayList<>(folders));
        this.folders = new ArrayList<>();
        this.folders = new ArrayList<>(folders);
        this.host =activity;
        this.folderListener = folderListener;
    }


    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                ArrayList arrayList = new ArrayList();
                // A blank query returns every folder in the pool unchanged.
                if (charSequence.toString().isEmpty() || charSequence.toString().equals("")) {
                    arrayList.addAll(allFolders);
                } else {
                    for (Folders folders1 : allFolders) {
                        // Case-insensitive substring match on the folder name: the query "cam"
                        // matches both "Camera" and "MyCAMERA".
                        if (folders1.getFolderName().toLowerCase().toString().contains(charSequence.toString().toLowerCase())) {
                            arrayList.add(folders1);
                        }
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = arrayList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The previous list object is emptied before the filtered list replaces it, so
                // anything still holding the old list sees it empty.
                folders.clear();
                folders = (ArrayList<Folders>) filterResults.values;
                setItems(new ArrayList(folders));
            }
        };
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView filesCountView;
        public TextView folderNameView;

        public FolderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            filesCountView = view.findViewById(R.id.filescount);
            folderNameView = view.findViewById(R.id.foldername);
            ImageView imageViewFolder = view.findViewById(R.id.folderImage);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_folder_item_list, viewGroup, false));
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder childViewHolder, final int i) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) childViewHolder;
        folderViewHolder.itemView.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View view1) {

                // The holder's current position is read at tap time instead of the bound index i,
                // so the folder opened matches the row even after items have shifted.
                Folders folder = folders.get(folderViewHolder.getBindingAdapterPosition());
                FolderActivityHolder handler = (FolderActivityHolder) folderListener;
                Intent intent = new Intent(handler.activity, FolderVideoActivity.class);
                intent.putExtra("Folder", folder.getFolderPath());
                intent.putExtra("isFolder", true);
                handler.activity.startActivity(intent);
                // Mode 0 is Context.MODE_PRIVATE; the name of the last tapped folder is kept under
                // "folder_name", and apply writes it in the background.
                SharedPreferences.Editor edit = host.getSharedPreferences("Color_File", 0).edit();
                edit.putString("folder_name", folder.getFolderName());
                edit.apply();
            }
        });
        // A folder whose name is "0" is shown as "Internal Storage".
        if (folders.get(i).getFolderName().equals("0")) {
            folderViewHolder.folderNameView.setText("Internal Storage");
        } else {
            folderViewHolder.folderNameView.setText(folders.get(i).getFolderName());
        }
        TextView textView = folderViewHolder.filesCountView;
        // Builds text such as " ( 12 ) Videos " for a count of 12; getVideoCount must return a
        // non-null object.
        StringBuilder sb = new StringBuilder();
        sb.append(" ( ");
        sb.append(folders.get(i).getVideoCount().toString());
        sb.append(" ) Videos ");
        textView.setText(sb.toString());
    }
}
