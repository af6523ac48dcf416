// Stands for a supplier of a File (DataStore produceFile).
package parser;

import java.io.File;

public interface FileSupplier {
    File getFile();
}
