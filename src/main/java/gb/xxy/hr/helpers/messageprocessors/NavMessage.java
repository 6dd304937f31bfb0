/*
 * Turns navigation channel messages into notification updates posted on the event bus. Message id
 * 32771 is only logged as hex, 32772 carries the next-turn detail, and any other id is parsed as a
 * distance update. The detail message sets static state that the distance updates read: the
 * manoeuvre text, and a flag that makes the next distance the total distance to the turn. Both
 * kinds of update go out as NotificationPair objects with id 2.
 */
package gb.xxy.hr.helpers.messageprocessors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import gb.xxy.hr.R;
import gb.xxy.hr.TransporterService;
import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.NotificationPair;
import gb.xxy.hr.helpers.Util;
import gb.xxy.hr.proto.data.NavigationChannelNextTurnDetailData;
import gb.xxy.hr.proto.data.NavigationChannelNextTurnDistanceData;

import org.greenrobot.eventbus.EventBus;

public class NavMessage {
    /**
     * Set by each turn detail and cleared by the first distance update after it.
     */
    private static boolean newtrunevent;
    private static String manuver;
    /**
     * Distance from the first update after the latest turn detail, passed along with every
     * distance update.
     */
    private static Integer totalturndistance;

    /**
     * A static method that shares the class name, not a constructor; parse errors are printed and
     * the message is ignored.
     */
    public static void NavMessage(AAMessage msg, Context context) {

        if (msg.getMessageID() == 32771) {
            Log.d("HU-NAV", Util.bytesToHex(msg.getData()));
        } else if (msg.getMessageID() == 32772) {
            try {
                msg.trim();
                NavigationChannelNextTurnDetailData.NextTurnDetail nev = NavigationChannelNextTurnDetailData.NextTurnDetail.parseFrom(msg.getData());
                newtrunevent = true;
                byte[] imageAsBytes = nev.getTurngraph().toByteArray();
                String street = nev.getRoad();
                manuver = eventtostring(nev.getNextevent().getNumber(), nev.getSide().toString());
                // decodeByteArray returns null for bytes it cannot decode, and that null is passed
                // on as the large icon.
                Bitmap mm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "navigation_status")
                        .setContentTitle(manuver)
                        .setContentText(street)
                        .setLargeIcon(mm)
                        .setSmallIcon(R.drawable.hu_icon_256)
                        .setProgress(100, 0, false);
                EventBus.getDefault().post(new NotificationPair(2, builder));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                String name;
                msg.trim();
                NavigationChannelNextTurnDistanceData.NextTurnDistnaceEvent ne = NavigationChannelNextTurnDistanceData.NextTurnDistnaceEvent.parseFrom(msg.getData());
                Integer eta = ne.getTime();
                Integer distance = ne.getDistance();
                // The first distance after a new turn is the total distance to that turn
                if (newtrunevent) {
                    totalturndistance = distance;
                    newtrunevent = false;
                }
                // Imperial output switches at 300 m: 3219 m gives "2.00 miles" (3219 / 1609.34 ≈
                // 2.0002), while 250 m gives "820 ft" (250 × 3.28084 ≈ 820.2, rounded).
                // String.format follows the default locale, so the decimal separator may be a
                // comma.
                if (!TransporterService.useimperial) {
                    name = "IN " + distance + " meters " + manuver;
                } else {
                    if (distance > 300)
                        name = "IN " + String.format("%.2f", ((double) distance / 1609.34)) + " miles " + manuver;
                    else
                        name = "IN " + Math.round((double) distance * 3.28084) + " ft " +  manuver;
                }
                // totalturndistance and manuver come from earlier messages, so a distance update
                // before any turn detail carries null for both.
                EventBus.getDefault().post(new NotificationPair(2, true, name, totalturndistance, distance, eta));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the turn event number to display text and inserts the side name where the turn has a
     * direction; 15 and any number outside 0 to 18 give null, which the distance text then shows
     * as "null".
     */
    private static String eventtostring(int NextTurn, String side) {
        if (NextTurn == 0) {
            return "UNKNOWN";
        } else if (NextTurn == 1) {
            return "DEPARTE";
        } else if (NextTurn == 2) {
            return "NAME CHANGE";
        } else if (NextTurn == 3) {
            return "SLIGHT " + side + " TURN";
        } else if (NextTurn == 4) {
            return "TURN " + side;
        } else if (NextTurn == 5) {
            return "SHARP " + side + " TURN";
        } else if (NextTurn == 6) {
            return "MAKE A U-TURN";
        } else if (NextTurn == 7) {
            return "USE THE ON-RAMP ON THE " + side;
        } else if (NextTurn == 8) {
            return "USE THE OFF-RAMP ON THE " + side;
        } else if (NextTurn == 9) {
            return "FORM";
        } else if (NextTurn == 10) {
            return "MERGE";
        } else if (NextTurn == 11) {
            return "ENTER ROUNDABOUT";
        } else if (NextTurn == 12) {
            return "EXIT ROUNDABOUT ON THE " + side;
        } else if (NextTurn == 13) {
            return "CROSS THE ROUNDABOUT";
        } else if (NextTurn == 14) {
            return "STRAIGHT";
        } else if (NextTurn == 16) {
            return "USE FERRY BOAT";
        } else if (NextTurn == 17) {
            return "USE FERRY TRAIN";
        } else if (NextTurn == 18) {
            return "DESTINATION";
        } else {
            return null;
        }

    }
}
