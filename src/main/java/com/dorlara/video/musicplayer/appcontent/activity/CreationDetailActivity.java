/*
 * Lists the saved media of one saver folder in a two-column grid and opens a full view when an
 * item is tapped. The intent's name extra selects the folder and the title. loadFiles reads that
 * folder, builds a fresh CreationFilesAdapter over its files and toggles the empty-result label;
 * it runs on each resume and on swipe-to-refresh. A tap sends the whole file list and the tapped
 * position to FullViewActivity. A successful result for request 1221 removes one entry and reloads
 * the list.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.ads.BaseAdActivity;

import app.gallery.CreationFilesAdapter;

import app.ui.binding.ConstraintPanelBinding;

import app.ui.handlers.CreationScanLogListener;

import callback.ItemClickListener;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;

import callbacks.ActionCallback;

public class CreationDetailActivity extends BaseAdActivity implements ItemClickListener, CreationFilesAdapter.DeleteHandler {

    public RecyclerView recyclerView;
    public CreationFilesAdapter adapter;
    /**
     * The name extra. Insta_Saver, Whatsapp_Saver and Facebook_Saver each pick a folder; any other
     * value shows as the title and lists nothing. A null value throws at the first equals in
     * loadData.
     */
    public String folderType;
    public TextView noResultView;
    /**
     * Rebuilt on each load, handed to the adapter and sent whole to FullViewActivity.
     */
    public ArrayList<File> mediaFiles;
    public SwipeRefreshLayout swipeRefresh;
    public TextView    titleView;
    public static final int    DEFAULT_POS = 0;

    @Override
    public final void setupViews() {

    }

    @Override
    public final ViewBinding createBinding() {
        // i tracks the ID being checked, so the exception below names the first missing child.
        View inflate = getLayoutInflater().inflate(R.layout.activity_creation_detail, null, false);
        int i = R.id.header;
        RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
        if (header != null) {
            i = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imgBack != null) {
                i = R.id.rv_fileList;
                RecyclerView rvFileList = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (rvFileList != null) {
                    i = R.id.swiperefresh;
                    SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, i);
                    if (swiperefresh != null) {
                        i = R.id.tvAppName;
                        TextView tvAppName = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (tvAppName != null) {
                            i = R.id.tv_NoResult;
                            TextView tvNoResult = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (tvNoResult != null) {
                                return new ConstraintPanelBinding((ConstraintLayout) inflate);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void loadData() {
        // Installs a VM policy with no detections enabled, so no VM-level StrictMode violations
        // are detected or reported from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        folderType = getIntent().getStringExtra("name");
        recyclerView = findViewById(R.id.rv_fileList);
        swipeRefresh = findViewById(R.id.swiperefresh);
        noResultView = findViewById(R.id.tv_NoResult);
        titleView = findViewById(R.id.tvAppName);
        // Shows the raw folder name first. The three known names are then replaced by HTML text
        // whose first letter is colored.
        titleView.setText(folderType);
        if (folderType.equals("Insta_Saver")) {
            titleView.setText(Html.fromHtml("<font color='#FF7C0B'>I</font>nsta Saver", Html.FROM_HTML_MODE_LEGACY));
        } else if (folderType.equals("Facebook_Saver")) {
            titleView.setText(Html.fromHtml("<font color='#FF7C0B'>F</font>acebook Saver", Html.FROM_HTML_MODE_LEGACY));
        } else if (folderType.equals("Whatsapp_Saver")) {
            titleView.setText(Html.fromHtml("<font color='#FF7C0B'>W</font>hatsapp Saver", Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public final void onItemClick(int position) {
        // The viewer receives every file in the current list together with the starting index.
        Intent intent = new Intent(this, FullViewActivity.class);
        intent.putExtra("ImageDataFile", mediaFiles);
        intent.putExtra("Position", position);
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume; registering again replaces the previous listener.
        swipeRefresh.setOnRefreshListener(() -> {
            loadFiles();
        });
        loadFiles();
    }

    public final void loadFiles() {
        // Stops the refresh spinner right away, because the listing below runs synchronously on
        // the main thread.
        swipeRefresh.setRefreshing(false);
        // The three branches repeat the same steps for different folders. If listFiles returns
        // null, meaning the path is not a readable directory, the method returns early and the
        // previous adapter stays in place.
        if (folderType.equals("Insta_Saver")) {
            mediaFiles = new ArrayList<>();
            File[] listFiles = Utils.RootDirectoryInstaShow.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    mediaFiles.add(file);
                }
                adapter = new CreationFilesAdapter(this, mediaFiles, this, this);
                recyclerView.setAdapter(adapter);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int position) {
                        // Items of view type 0 take both columns and all other types take one. For
                        // example, a type-0 item at position 0 fills a whole row, and the next two
                        // items share the row below.
                        if (CreationDetailActivity.this.adapter.getItemViewType(position) == 0) {
                            return 2;
                        } else {
                            return 1;
                        }
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                // An empty folder still gets an adapter and then shows the no-result label.
                if (listFiles.length > 0) {
                    noResultView.setVisibility(View.GONE);
                } else {
                    noResultView.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                return;
            }
        }
        if (folderType.equals("Whatsapp_Saver")) {
            mediaFiles = new ArrayList<>();
            File[] listFiles = Utils.RootDirectoryWhatsappShow.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    mediaFiles.add(file);
                }
                adapter = new CreationFilesAdapter(this, mediaFiles, this, this);
                recyclerView.setAdapter(adapter);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int position) {
                        if (CreationDetailActivity.this.adapter.getItemViewType(position) == 0) {
                            return 2;
                        }
                        return 1;
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                if (listFiles.length > 0) {
                    noResultView.setVisibility(View.GONE);
                } else {
                    noResultView.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                return;
            }
        }
        if (folderType.equals("Facebook_Saver")) {
            mediaFiles = new ArrayList<>();
            File[] listFiles = Utils.RootDirectoryFacebookShow.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    mediaFiles.add(file);
                }
                adapter = new CreationFilesAdapter(this, mediaFiles, this, this);
                recyclerView.setAdapter(adapter);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int position) {
                        if (CreationDetailActivity.this.adapter.getItemViewType(position) == 0) {
                            return 2;
                        }
                        return 1;
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                if (listFiles.length > 0) {
                    noResultView.setVisibility(View.GONE);
                } else {
                    noResultView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful result for request 1221, the pos extra of this activity's own launching
        // intent (default 0) picks the entry to drop.
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            int intExtra = getIntent().getIntExtra("pos", 0);
            // Rescans the external storage root so the media store notices the change;
            // CreationScanLogListener receives the completion.
            MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().toString()},
                    null, CreationScanLogListener.INSTANCE);
            // Removing the entry and notifying the adapter update the current list at once;
            // loadFiles then rebuilds it from disk.
            mediaFiles.remove(intExtra);
            adapter.notifyDataSetChanged();
            loadFiles();
            swipeRefresh.setRefreshing(false);
        }
    }
    @Override
    public final void onBackPressed() {
        // The back press goes through invokeCallback, and the real back action runs only when its
        // callback fires.
        invokeCallback(new ActionCallback() {
            @Override
            public final void onAction() {
                CreationDetailActivity.super.onBackPressed();
            }
        });
    }
}
