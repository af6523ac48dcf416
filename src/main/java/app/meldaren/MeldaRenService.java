package app.meldaren;

import c2.e_2;

import java.util.Arrays;
import java.util.Objects;

import lk.c_2;

import vj.g_2;

public final class MeldaRenService extends g_2 {
    public MeldaRenService() {
        // Registers as service 2 under the name "media.ccc.de", offering the AUDIO and VIDEO kinds
        // only.
        super(2, "media.ccc.de", Arrays.asList(g_2.a_2.a_3.AUDIO, g_2.a_2.a_3.VIDEO));
    }

    @Override
    public final e_2 c() {
        return new ek.a_2();
    }

    @Override
    public final c_2 b(xj.a_2 linkHandler) {
        if (dk.a_2.a.matcher(linkHandler.c).find()) {
            Objects.requireNonNull(this, "service is null");
            Objects.requireNonNull(linkHandler, "LinkHandler is null");
            Objects.requireNonNull(null, "downloader is null");
            throw null;
        }
        Objects.requireNonNull(this, "service is null");
        Objects.requireNonNull(linkHandler, "LinkHandler is null");
        Objects.requireNonNull(null, "downloader is null");
        throw null;
    }
}
