package com.dorlara.video.musicplayer.appcontent.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;

import app.ads.BaseAdActivity;
import app.ui.binding.GlobalUiBinding;
import app.ui.handlers.WhatsappOpenAppDialog;

/** The WhatsApp screen the hub opens: its open-app dialog; back closes. */
public class WhatsappActivity extends BaseAdActivity {
    public WhatsappActivity activityContext;

    @Override
    public final ViewBinding createBinding() {
        return GlobalUiBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void loadData() {
        activityContext = this;
        loadNativeAd();
        findViewById(R.id.imInfo).setVisibility(View.GONE);
        findViewById(R.id.RLDownloadLayout).setVisibility(View.GONE);
        findViewById(R.id.LLOpenApp).setOnClickListener(new WhatsappOpenAppDialog(this));
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        ((android.widget.ImageView) findViewById(R.id.imAppIcon)).setImageResource(R.drawable.ic_whatsapp);
        ((android.widget.TextView) findViewById(R.id.tvAppName)).setText("WhatsApp");
    }

    @Override
    public final void onBackPressed() {
        invokeCallback(() -> WhatsappActivity.super.onBackPressed());
    }
}
