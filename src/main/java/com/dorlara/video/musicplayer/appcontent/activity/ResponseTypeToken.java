package com.dorlara.video.musicplayer.appcontent.activity;

import com.dorlara.video.musicplayer.appcontent.model.ResponseModel;

import reflect.TypeToken;

/** The type an Instagram post's JSON is read into. */
public final class ResponseTypeToken extends TypeToken<ResponseModel> {
}
