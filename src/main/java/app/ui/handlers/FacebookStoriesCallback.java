/*
 * Receives the outcome of the stories JSON request for FacebookActivity and fills its stories
 * grid. Both onStoriesResponse and onStoriesError hide loadingView first, so the loading view goes
 * away whatever the result. A non-null response is navigated to data.bucket.unified_stories and
 * deserialized with Gson into an EdgesModel. When that model holds at least one edge, the edges
 * are wrapped in a new StatusAdapter shown in a two-column grid; an empty edge list shows a short
 * toast instead.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.EdgesModel;
import com.dorlara.video.musicplayer.appcontent.model.FBStoryModel.NodeModel;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.gallery.StatusAdapter;
import network.JsonListener;

public final class FacebookStoriesCallback implements JsonListener {

    public final FacebookActivity activity;

    public FacebookStoriesCallback(FacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStoriesResponse(JSONObject response) {
        EdgesModel storiesModel;
        System.out.println("JsonResp- " + response);
        activity.loadingView.setVisibility(View.GONE);
        // A null response leaves the grid as it was and shows no toast.
        if (response != null) {
            try {
                // Each getJSONObject throws JSONException if its key is missing or is not an
                // object; the catch below only prints the trace, and the grid stays unchanged.
                JSONObject storiesEdge = response.getJSONObject("data").getJSONObject("bucket").getJSONObject("unified_stories");

                Gson gson = new Gson();
                // The subtree is turned back into a string so Gson can read it into EdgesModel.
                storiesModel = (EdgesModel) gson.fromJson(String.valueOf(storiesEdge), new reflect.TypeToken<EdgesModel>() {
                }.type);

                if (storiesModel.getEdgeModel().size() > 0) {
                    ((NodeModel) storiesModel.getEdgeModel().get(0)).getNodeDataModel().getAttachmentsList();
                    // The adapter is kept in activity.storiesAdapter, replacing whatever an
                    // earlier response stored there.
                    activity.storiesAdapter = new StatusAdapter(activity.context, storiesModel.getEdgeModel(), activity.context);
                    GridLayoutManager storiesLayout = new GridLayoutManager(activity, 2);
                    activity.storiesRecycler.setLayoutManager(storiesLayout);
                    activity.storiesRecycler.setAdapter(activity.storiesAdapter);
                    activity.storiesAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(activity.context, "Unable to get stories!", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStoriesError() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
