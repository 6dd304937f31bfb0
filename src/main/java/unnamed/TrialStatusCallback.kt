/*
 * TypeToken subclass that captures JsonObject? for trial-status updates, whose body the presenter
 * ignores.
 */
package unnamed

class TrialStatusCallback : TypeToken<JsonObject?>()
