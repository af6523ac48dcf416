// Stands for Lottie's ValueParser.
package g3;

import app.parser.ri_2;

public interface e0 {
    Object c(h3.b_2 reader, float scale) throws ri_2;
}
