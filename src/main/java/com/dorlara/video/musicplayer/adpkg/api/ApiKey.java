/*
 * Holds four API key strings that Gson fills from a JSON object by the upper-case names in the
 * SerializedName annotations, with a getter and setter for each.
 */
package com.dorlara.video.musicplayer.adpkg.api;

import com.google.gson.annotations.SerializedName;

public final class ApiKey {
    /**
     * Only the annotation values have to match the JSON keys; renaming a field changes nothing on
     * the wire, but changing an annotation value leaves that key null after parsing.
     */
    @SerializedName("EBAY_API_KEY")
    private String ebayApiKey;

    @SerializedName("ALI_EXPRESS_API_KEY")
    private String aliExpressApiKey;

    @SerializedName("WALLMART_API_KEY")
    private String wallmartApiKey;

    @SerializedName("BEST_BUY_API_KEY")
    private String bestBuyApiKey;

    public final String getAliExpressApiKey() {
        return this.aliExpressApiKey;
    }

    public final String getBestBuyApiKey() {
        return this.bestBuyApiKey;
    }

    public final String getEbayApiKey() {
        return this.ebayApiKey;
    }

    public final String getWallmartApiKey() {
        return this.wallmartApiKey;
    }

    /**
     * Unlike the other models in this package, these setters store their argument without a
     * Preconditions check.
     */
    public final void setAliExpressApiKey(String str) {
        this.aliExpressApiKey = str;
    }

    public final void setBestBuyApiKey(String str) {
        this.bestBuyApiKey = str;
    }

    public final void setEbayApiKey(String str) {
        this.ebayApiKey = str;
    }

    public final void setWallmartApiKey(String str) {
        this.wallmartApiKey = str;
    }
}
