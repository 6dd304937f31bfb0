/*
 * Declares the delegate operators that read and write a value through ValueHolder.
 */
package unnamed

interface ReadWriteProperty {
    operator fun getValue(thisRef: Any?, property: ValueHolder): Any

    operator fun setValue(thisRef: Any?, property: ValueHolder, value: Any?)
}
