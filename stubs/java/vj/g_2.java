// Stands for NewPipeExtractor's StreamingService (with ServiceInfo.MediaCapability).
package vj;

import java.util.List;

public abstract class g_2 {
    public g_2(int id, String name, List<a_2.a_3> capabilities) {
    }

    public abstract c2.e_2 c();

    public abstract lk.c_2 b(xj.a_2 linkHandler);

    public static class a_2 {
        public enum a_3 {
            AUDIO,
            VIDEO
        }
    }
}
