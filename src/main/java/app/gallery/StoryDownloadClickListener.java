/*
 * Starts a download of a story item's media into Utils.RootDirectoryInsta when clicked. Media type
 * picks either the first video version or the first image candidate. The file name is built from
 * the newBuilder("story_") output, then the item id, then an extension.
 */
package app.gallery;

import android.content.Context;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.model.story.CandidatesModel;
import com.dorlara.video.musicplayer.appcontent.model.story.ItemModel;
import com.dorlara.video.musicplayer.appcontent.model.story.VideoVersionModel;
import com.dorlara.video.musicplayer.download_util.Utils;

import listeners.DebouncedClickListener;
import strings.CookieHeaderBuilder;

public final class StoryDownloadClickListener extends DebouncedClickListener {
    public final StoryItemAdapter adapter;
    public final ItemModel model;

    public StoryDownloadClickListener(StoryItemAdapter adapter, ItemModel model) {
        super(2000);
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        String url;
        String folder;
        Context context;
        StringBuilder builder;
        String extension;

        // Media type 2 is treated as video, the same test StoryItemAdapter uses to show the play
        // icon; every other value takes the image branch and the .png extension.
        if (model.getMedia_type() == 2) {
            url = ((VideoVersionModel) model.getVideo_versions().get(0)).getUrl();
            folder = Utils.RootDirectoryInsta;
            context = adapter.context;
            builder = CookieHeaderBuilder.newBuilder("story_");
            builder.append(model.getId());
            extension = ".mp4";
        } else {
            url = ((CandidatesModel) model.getImage_versions2().getCandidates().get(0)).getUrl();
            folder = Utils.RootDirectoryInsta;
            context = adapter.context;
            builder = CookieHeaderBuilder.newBuilder("story_");
            builder.append(model.getId());
            extension = ".png";
        }

        // For an item with id 42 and media type 2, the name passed is the builder's starting text
        // followed by "42.mp4".
        Utils.startDownload(
                url,
                folder,
                context,
                builder.append(extension).toString()
        );
    }
}
