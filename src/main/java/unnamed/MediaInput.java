package unnamed;

import java.io.EOFException;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface MediaInput {
    void peekFully(byte[] target, int offset, int length) throws EOFException;

    void advancePeek(int length);

    void resetPeek();
}
