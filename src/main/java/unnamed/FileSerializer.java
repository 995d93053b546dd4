/*
 * Interface for reading an object from a file, writing an object, and reporting the handled type.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    Class getType();

    Object read(File file) throws FileNotFoundException;

    void write(Object obj) throws IOException;
}
