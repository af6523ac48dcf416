package network;

import org.json.JSONObject;

/** Answers a JSON request: the object, or the error. */
public interface JsonListener {
    void onStoriesResponse(JSONObject response);

    void onStoriesError();
}
