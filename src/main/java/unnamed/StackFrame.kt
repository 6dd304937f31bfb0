/*
 * One call-stack frame: its trace element and its caller's frame, if any.
 */
package unnamed

public interface StackFrame {

    public val callerFrame: StackFrame?

    public val stackTraceElement: StackTraceElement

}
