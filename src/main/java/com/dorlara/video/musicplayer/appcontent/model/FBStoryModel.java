/*
 * Gson targets for a Facebook stories JSON. EdgesModel holds the list of edges, and each edge
 * wraps one node. Each node's attachments wrap a media object holding its type name, HD video url
 * and preview image.
 */
package com.dorlara.video.musicplayer.appcontent.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Facebook stories (data.bucket.unified_stories): edges of nodes, each with its attachments. */
public class FBStoryModel {
    public static class EdgesModel {
        @SerializedName("edges")
        public ArrayList<NodeModel> edgeModel;

        public ArrayList<NodeModel> getEdgeModel() {
            return edgeModel;
        }
    }

    public static class NodeModel {
        @SerializedName("node")
        public NodeDataModel nodeDataModel;

        public NodeDataModel getNodeDataModel() {
            return nodeDataModel;
        }
    }

    public static class NodeDataModel {
        @SerializedName("attachments")
        public ArrayList<MediaModel> attachmentsList;
        /**
         * Both owner objects stay raw JsonObjects, so whatever they contain is kept without being
         * mapped.
         */
        public JsonObject story_bucket_owner;
        public JsonObject owner;

        public ArrayList<MediaModel> getAttachmentsList() {
            return attachmentsList;
        }

        public JsonObject getStory_bucket_owner() {
            return story_bucket_owner;
        }

        public JsonObject getOwner() {
            return owner;
        }
    }

    public static class MediaModel {
        @SerializedName("media")
        public MediaDataModel mediaDataModel;

        public MediaDataModel getMediaDataModel() {
            return mediaDataModel;
        }
    }

    public static class MediaDataModel {
        /**
         * These names match the JSON keys exactly, so renaming a field leaves it null after
         * parsing.
         */
        public String __typename;
        /**
         * Null when the JSON has no such key.
         */
        public String playable_url_quality_hd;
        public JsonObject previewImage;

        public String get__typename() {
            return __typename;
        }

        public String getPlayable_url_quality_hd() {
            return playable_url_quality_hd;
        }

        public JsonObject getPreviewImage() {
            return previewImage;
        }
    }
}
