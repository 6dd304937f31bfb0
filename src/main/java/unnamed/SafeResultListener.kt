/*
 * Declares a generic listener type that adds no members to ResultListener.
 */
package unnamed

interface SafeResultListener<T>: ResultListener{

}
