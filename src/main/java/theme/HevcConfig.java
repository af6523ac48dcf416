/*
 * Turns an HEVC decoder configuration record into one buffer of start-code-prefixed NAL units plus
 * the NAL length size, and also serves as a task continuation and as a callback. parse makes two
 * passes over the parameter-set arrays: the first sums the output size, and the second rewinds and
 * copies each unit behind a four-byte start code. When then runs, data must hold a Client whose
 * built payload is pushed to a remote session. accept hands nalLengthSize to a ConfigSink.
 */
package theme;

import app.parser.Callback;
import app.parser.Client;
import app.parser.ClientBase;
import app.parser.ConfigSink;
import app.parser.NalConstants;
import app.parser.ParsableBytes;
import app.parser.ParserException;
import app.parser.Payload;
import app.parser.RemoteSession;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

public final class HevcConfig implements Continuation, Callback {
    /**
     * parse stores the NAL length size here, while then uses the same field as the code sent to
     * the remote session.
     */
    public int nalLengthSize;
    /**
     * Holds the NAL unit list from parse or null, a Client when used by then, or whatever the
     * constructor was given.
     */
    public Object data;

    public HevcConfig(Object data, int nalLengthSize) {
        this.data = data;
        this.nalLengthSize = nalLengthSize;
    }

    public HevcConfig(int nalLengthSize, String data) {
        this.nalLengthSize = nalLengthSize;
        this.data = data;
    }

    public static HevcConfig parse(ParsableBytes parsableBytes) throws ParserException {
        List nalUnits;
        try {
            // Skips the 21 fixed header bytes that come before the byte carrying the length size.
            parsableBytes.skip(21);
            // Only the low two bits hold the length size minus one; for example, 0xFF gives 3, so
            // lengths are 4 bytes.
            int lengthSizeMinusOne = parsableBytes.readUnsignedByte() & 3;
            int arrayCount = parsableBytes.readUnsignedByte();
            // Marks the start of the arrays so the copying pass can rewind to it.
            int startPosition = parsableBytes.position;
            int outPosition = 0;
            int totalLength = 0;
            for (int array = 0; array < arrayCount; array++) {
                parsableBytes.skip(1);
                int unitCount = parsableBytes.readUnsignedShort();
                for (int unit = 0; unit < unitCount; unit++) {
                    int unitLength = parsableBytes.readUnsignedShort();
                    // Each unit costs 4 start-code bytes plus its length; for units of 20 and 8
                    // bytes the total is 36.
                    totalLength += unitLength + 4;
                    parsableBytes.skip(unitLength);
                }
            }
            parsableBytes.setPosition(startPosition);
            byte[] buffer = new byte[totalLength];
            for (int array = 0; array < arrayCount; array++) {
                parsableBytes.skip(1);
                int unitCount = parsableBytes.readUnsignedShort();
                for (int unit = 0; unit < unitCount; unit++) {
                    int unitLength = parsableBytes.readUnsignedShort();
                    System.arraycopy(NalConstants.START_CODE, 0, buffer, outPosition, 4);
                    int dataPosition = outPosition + 4;
                    // Copies straight from the backing array at the current read position, then
                    // the skip below moves past the copied bytes.
                    System.arraycopy(parsableBytes.data, parsableBytes.position, buffer, dataPosition, unitLength);
                    outPosition = dataPosition + unitLength;
                    parsableBytes.skip(unitLength);
                }
            }
            // A record with no units yields a null list rather than an empty buffer.
            if (totalLength == 0) {
                nalUnits = null;
            } else {
                nalUnits = Collections.singletonList(buffer);
            }
            return new HevcConfig(nalUnits, lengthSizeMinusOne + 1);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reads that run past the end of the array are reported as a ParserException.
            throw new ParserException("Error parsing HEVC config", e);
        }
    }

    @Override
    public final Object then(Task task) {
        ClientBase client = (Client) this.data;
        int value = this.nalLengthSize;
        Boolean result;
        // A failed task returns FALSE without building the payload or touching the session.
        if (task.isSuccessful()) {
            RemoteSession session = (RemoteSession) task.getResult();
            byte[] bytes = ((Payload) client.build()).toByteArray();
            try {
                // The remote calls run only for an enabled session, in this order: payload, offset
                // 0, code, commit, release.
                if (session.enabled) {
                    session.remote.setPayload(bytes);
                    session.remote.setOffset(0);
                    session.remote.setCode(value);
                    session.remote.commit();
                    session.remote.release();
                }
            } catch (RemoteException e) {
                // A failed remote call is ignored.
            }
            // Returns TRUE whenever the task succeeded, even if the session was disabled or a
            // remote call threw.
            result = Boolean.TRUE;
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }

    @Override
    public final void accept(Object o) {
        int value = this.nalLengthSize;
        ((ConfigSink) o).accept(value);
    }
}
