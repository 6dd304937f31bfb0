/*
 * A second Gson type token for BehaviourData, used when sendOldLog parses cached lines.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class BehaviourDataReader : TypeToken<LogBehaviourHelper.BehaviourData>()
