/*
 * Gson type token that keeps the generic BehaviourData type for parsing cached log lines.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class BehaviourDataParser : TypeToken<LogBehaviourHelper.BehaviourData>()
