/*
 * Class loading runs ExtensionSupport.initialize once, before first use.
 */
package unnamed;

public class MessageBase<MessageType extends ProtoMessage> implements MessageParser<MessageType> {
  static {
    ExtensionSupport.initialize();
  }
}
