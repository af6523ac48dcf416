package app.parser;

import com.dorlara.video.musicplayer.adpkg.api.LocalAdModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the sponsored apps the config server lists for this package; a failure keeps the old list.
 */
public final class SponsoredAppsCallback implements Callback<List<LocalAdModel>> {
    public static List<LocalAdModel> apps = new ArrayList<>();

    @Override
    public void onResponse(Call<List<LocalAdModel>> call, Response<List<LocalAdModel>> response) {
        if (response.isSuccessful() && response.body() != null) apps = response.body();
    }

    @Override
    public void onFailure(Call<List<LocalAdModel>> call, Throwable t) {
        t.printStackTrace();
    }
}
