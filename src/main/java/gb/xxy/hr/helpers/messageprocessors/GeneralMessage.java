/*
 * Holds a received message, the stream it came over, and a response field that starts null.
 */
package gb.xxy.hr.helpers.messageprocessors;

import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.streams.InOutStream;

public class GeneralMessage {
    AAMessage received;

    AAMessage resp = null;
    InOutStream inOutStream;

    public GeneralMessage(AAMessage m, InOutStream o) {
        this.received = m;
        this.inOutStream = o;
    }


}
