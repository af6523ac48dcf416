// Stands for NewPipeExtractor's StreamInfo (K: related items, L: start position).
package lk;

import java.util.List;

public class d_2 {
    public List<vj.c_2> K;
    public long L;
}
