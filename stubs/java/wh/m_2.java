// Stands for kotlin's EmptyList.
package wh;

import java.util.Collections;
import java.util.List;

public final class m_2 {
    public static final List a = Collections.emptyList();
}
