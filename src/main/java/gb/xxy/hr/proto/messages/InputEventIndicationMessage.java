/*
 * Defines the InputEventIndication message: a record with seven optional fields (an unsigned
 * 64-bit timestamp, an int32 disp_channel and five nested messages), plus its Builder, parser and
 * schema descriptor. The message records which fields are present in one int bitmask, bitField0_,
 * which the parse constructor, buildPartial, writeTo, getSerializedSize, equals and hashCode all
 * read with the same bit-per-field layout. Data comes in either through PARSER, which runs the
 * private stream constructor, or through a Builder whose buildPartial copies the set fields into a
 * new message. The outer static block must build the file descriptor before reflection-based
 * accessors, getDescriptor or the field accessor table can be used.
 */
package gb.xxy.hr.proto.messages;

/**
 * Outer holder class: it carries the descriptor statics, the extension hooks and the nested
 * message, builder and interface types, and it has no instances of its own.
 */
public final class InputEventIndicationMessage {
  /**
   * Private so the holder cannot be instantiated; every member is reached statically.
   */
  private InputEventIndicationMessage() {}

  /**
   * Casts to the lite registry type so that overload resolution picks the method below rather than
   * calling itself; both overloads end up doing the same thing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty because this schema file declares no extensions, so registering it leaves
   * the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by InputEventIndication and its Builder, so code that only reads fields
   * can accept either a finished message or one still being built. For each field, hasX reports
   * presence and getX returns the value, or the type's default when the field is unset.
   */
  public interface InputEventIndicationOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gb.xxy.hr.proto.messages.InputEventIndication)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional uint64 timestamp = 1;</code>
     * @return Whether the timestamp field is set.
     */
    boolean hasTimestamp();
    /**
     * <code>optional uint64 timestamp = 1;</code>
     * @return The timestamp.
     */
    long getTimestamp();

    /**
     * <code>optional int32 disp_channel = 2;</code>
     * @return Whether the dispChannel field is set.
     */
    boolean hasDispChannel();
    /**
     * <code>optional int32 disp_channel = 2;</code>
     * @return The dispChannel.
     */
    int getDispChannel();

    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
     * @return Whether the touchEvent field is set.
     */
    boolean hasTouchEvent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
     * @return The touchEvent.
     */
    gb.xxy.hr.proto.data.TouchEventData.TouchEvent getTouchEvent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
     */
    gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder getTouchEventOrBuilder();

    /**
     * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
     * @return Whether the buttonEvent field is set.
     */
    boolean hasButtonEvent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
     * @return The buttonEvent.
     */
    gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents getButtonEvent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
     */
    gb.xxy.hr.proto.data.ButtonEventsData.ButtonEventsOrBuilder getButtonEventOrBuilder();

    /**
     * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
     * @return Whether the absoluteInputEvent field is set.
     */
    boolean hasAbsoluteInputEvent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
     * @return The absoluteInputEvent.
     */
    gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents getAbsoluteInputEvent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
     */
    gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEventsOrBuilder getAbsoluteInputEventOrBuilder();

    /**
     * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
     * @return Whether the relativeInputEvent field is set.
     */
    boolean hasRelativeInputEvent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
     * @return The relativeInputEvent.
     */
    gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents getRelativeInputEvent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
     */
    gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEventsOrBuilder getRelativeInputEventOrBuilder();

    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
     * @return Whether the tochpadevent field is set.
     */
    boolean hasTochpadevent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
     * @return The tochpadevent.
     */
    gb.xxy.hr.proto.data.TouchEventData.TouchEvent getTochpadevent();
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
     */
    gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder getTochpadeventOrBuilder();
  }
  /**
   * Protobuf type {@code gb.xxy.hr.proto.messages.InputEventIndication}
   */
  public  static final class InputEventIndication extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:gb.xxy.hr.proto.messages.InputEventIndication)
      InputEventIndicationOrBuilder {
  /**
   * Fixed at zero; Java serialization of the message goes through the protobuf library rather than
   * this value.
   */
  private static final long serialVersionUID = 0L;
    // Use InputEventIndication.newBuilder() to construct.
    private InputEventIndication(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes only bookkeeping from the builder; the field values and bitField0_
      // are written afterwards by Builder.buildPartial on the returned object.
      super(builder);
    }
    /**
     * Leaves every field at its Java default (0, 0L, null) and bitField0_ at 0, meaning no field
     * is present; DEFAULT_INSTANCE and the stream constructor both start from this state.
     */
    private InputEventIndication() {
    }

    /**
     * Lets the library create a fresh empty instance reflectively; the unused parameter only
     * serves to make the signature distinct.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      return new InputEventIndication();
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Holds fields read from the wire whose tags matched none of the seven known numbers;
      // writeTo appends them back so they survive a parse and reserialize round trip.
      return this.unknownFields;
    }
    /**
     * Parses one message from the stream field by field; PARSER calls it for every parseFrom
     * variant. Each tag read is the field number shifted left three bits, ORed with the wire type,
     * so a switch on the raw tag both identifies the field and checks its encoding.
     */
    private InputEventIndication(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from the empty state so bitField0_ only gains bits for fields actually met in the
      // input.
      this();
      if (extensionRegistry == null) {
        // A null registry is rejected before any input is read, so nothing is consumed from the
        // stream in that case.
        throw new java.lang.NullPointerException();
      }
      // Collects unmatched fields while reading; it is turned into the message's immutable set in
      // the finally block.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // Runs until readTag returns 0, which the stream reports at the end of input, or until
        // parseUnknownField returns false, which it does on an end-group tag that closes an
        // enclosing group.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java picks the matching case label regardless of order, so placing default first
            // does not intercept the numbered cases below; it only catches tags for fields this
            // message does not declare.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
            case 8: {
              bitField0_ |= 0x00000001;
              // The uint64 is kept in a signed long, so values above Long.MAX_VALUE read back as
              // negative numbers; for example the wire value 2^64 - 1 shows up as -1L.
              timestamp_ = input.readUInt64();
              break;
            }
            // Tag 16 is field 2 as a varint: 2 << 3 | 0 = 16.
            case 16: {
              bitField0_ |= 0x00000002;
              dispChannel_ = input.readInt32();
              break;
            }
            // Tag 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2 = 26. If field 3
            // appears twice in the input, the first value is turned into a builder and the second
            // is merged into it, so repeated occurrences combine field by field instead of the
            // last one replacing the rest.
            case 26: {
              gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = touchEvent_.toBuilder();
              }
              touchEvent_ =
                  input.readMessage(gb.xxy.hr.proto.data.TouchEventData.TouchEvent.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(touchEvent_);
                touchEvent_ = subBuilder.buildPartial();
              }
              // The presence bit is set only after the nested read succeeds, and it is also what
              // tells a later occurrence of tag 26 to merge rather than start fresh.
              bitField0_ |= 0x00000004;
              break;
            }
            // Tag 34 is field 4, length-delimited (4 << 3 | 2); same merge-on-repeat handling as
            // field 3, tracked by bit 0x08.
            case 34: {
              gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = buttonEvent_.toBuilder();
              }
              buttonEvent_ =
                  input.readMessage(gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(buttonEvent_);
                buttonEvent_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // Tag 42 is field 5, length-delimited (5 << 3 | 2); merge-on-repeat as above, tracked
            // by bit 0x10.
            case 42: {
              gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = absoluteInputEvent_.toBuilder();
              }
              absoluteInputEvent_ =
                  input.readMessage(gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(absoluteInputEvent_);
                absoluteInputEvent_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            // Tag 50 is field 6, length-delimited (6 << 3 | 2); merge-on-repeat as above, tracked
            // by bit 0x20.
            case 50: {
              gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) != 0)) {
                subBuilder = relativeInputEvent_.toBuilder();
              }
              relativeInputEvent_ =
                  input.readMessage(gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(relativeInputEvent_);
                relativeInputEvent_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            // Tag 58 is field 7, length-delimited (7 << 3 | 2). It uses the same nested message
            // type as field 3 but has its own storage, tochpadevent_, and its own bit 0x40, so the
            // two never overwrite each other.
            case 58: {
              gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) != 0)) {
                subBuilder = tochpadevent_.toBuilder();
              }
              tochpadevent_ =
                  input.readMessage(gb.xxy.hr.proto.data.TouchEventData.TouchEvent.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(tochpadevent_);
                tochpadevent_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception;
        // Builder.mergeFrom(CodedInputStream, ...) pulls it back out with getUnfinishedMessage so
        // fields read before the error are not lost.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures from the stream are wrapped into the protobuf exception type so
        // callers see one exception type, again carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partly parsed message has its unknown
        // fields stored and never keeps the mutable builder.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor built in the outer static block; reflection and the field
     * accessor table depend on it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return gb.xxy.hr.proto.messages.InputEventIndicationMessage.internal_static_gb_xxy_hr_proto_messages_InputEventIndication_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table is filled lazily on first use by matching the names listed in the outer
      // static block against this class's and its Builder's methods.
      return gb.xxy.hr.proto.messages.InputEventIndicationMessage.internal_static_gb_xxy_hr_proto_messages_InputEventIndication_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication.class, gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication.Builder.class);
    }

    /**
     * Presence bits for the message: 0x01 timestamp, 0x02 disp_channel, 0x04 touch_event, 0x08
     * button_event, 0x10 absolute_input_event, 0x20 relative_input_event, 0x40 tochpadevent. A
     * clear bit means the field is absent even if its storage holds a value.
     */
    private int bitField0_;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    /**
     * Wire field 1; meaningful only when bit 0x01 is set.
     */
    private long timestamp_;
    /**
     * <code>optional uint64 timestamp = 1;</code>
     * @return Whether the timestamp field is set.
     */
    public boolean hasTimestamp() {
      // Presence is what separates a timestamp explicitly sent as 0 from one that was never sent;
      // the getter returns 0 in both cases.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint64 timestamp = 1;</code>
     * @return The timestamp.
     */
    public long getTimestamp() {
      // Returns 0L when the field is unset, so callers that care about absence must check
      // hasTimestamp first.
      return timestamp_;
    }

    public static final int DISP_CHANNEL_FIELD_NUMBER = 2;
    /**
     * Wire field 2; 0 both when unset and when sent as 0, with bit 0x02 telling them apart.
     */
    private int dispChannel_;
    /**
     * <code>optional int32 disp_channel = 2;</code>
     * @return Whether the dispChannel field is set.
     */
    public boolean hasDispChannel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 disp_channel = 2;</code>
     * @return The dispChannel.
     */
    public int getDispChannel() {
      return dispChannel_;
    }

    public static final int TOUCH_EVENT_FIELD_NUMBER = 3;
    /**
     * Stays null when field 3 was never parsed or set; the getters below substitute the type's
     * default instance.
     */
    private gb.xxy.hr.proto.data.TouchEventData.TouchEvent touchEvent_;
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
     * @return Whether the touchEvent field is set.
     */
    public boolean hasTouchEvent() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
     * @return The touchEvent.
     */
    public gb.xxy.hr.proto.data.TouchEventData.TouchEvent getTouchEvent() {
      // Never hands out null: an unset field reads as the TouchEvent default instance, so
      // hasTouchEvent is the only way to tell an unset field from one set to an empty message.
      return touchEvent_ == null ? gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance() : touchEvent_;
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
     */
    public gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder getTouchEventOrBuilder() {
      // On a finished message the read-only view is the message itself, with the same
      // default-instance substitution for null.
      return touchEvent_ == null ? gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance() : touchEvent_;
    }

    public static final int BUTTON_EVENT_FIELD_NUMBER = 4;
    private gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents buttonEvent_;
    /**
     * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
     * @return Whether the buttonEvent field is set.
     */
    public boolean hasButtonEvent() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
     * @return The buttonEvent.
     */
    public gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents getButtonEvent() {
      // Same null-to-default substitution as the touch event getter; presence comes from bit 0x08.
      return buttonEvent_ == null ? gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.getDefaultInstance() : buttonEvent_;
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
     */
    public gb.xxy.hr.proto.data.ButtonEventsData.ButtonEventsOrBuilder getButtonEventOrBuilder() {
      return buttonEvent_ == null ? gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.getDefaultInstance() : buttonEvent_;
    }

    public static final int ABSOLUTE_INPUT_EVENT_FIELD_NUMBER = 5;
    private gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents absoluteInputEvent_;
    /**
     * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
     * @return Whether the absoluteInputEvent field is set.
     */
    public boolean hasAbsoluteInputEvent() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
     * @return The absoluteInputEvent.
     */
    public gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents getAbsoluteInputEvent() {
      // Same null-to-default substitution; presence comes from bit 0x10.
      return absoluteInputEvent_ == null ? gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.getDefaultInstance() : absoluteInputEvent_;
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
     */
    public gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEventsOrBuilder getAbsoluteInputEventOrBuilder() {
      return absoluteInputEvent_ == null ? gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.getDefaultInstance() : absoluteInputEvent_;
    }

    public static final int RELATIVE_INPUT_EVENT_FIELD_NUMBER = 6;
    private gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents relativeInputEvent_;
    /**
     * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
     * @return Whether the relativeInputEvent field is set.
     */
    public boolean hasRelativeInputEvent() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
     * @return The relativeInputEvent.
     */
    public gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents getRelativeInputEvent() {
      // Same null-to-default substitution; presence comes from bit 0x20.
      return relativeInputEvent_ == null ? gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.getDefaultInstance() : relativeInputEvent_;
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
     */
    public gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEventsOrBuilder getRelativeInputEventOrBuilder() {
      return relativeInputEvent_ == null ? gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.getDefaultInstance() : relativeInputEvent_;
    }

    public static final int TOCHPADEVENT_FIELD_NUMBER = 7;
    /**
     * Wire field 7, holding the same nested type as touchEvent_ but stored and tracked separately.
     */
    private gb.xxy.hr.proto.data.TouchEventData.TouchEvent tochpadevent_;
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
     * @return Whether the tochpadevent field is set.
     */
    public boolean hasTochpadevent() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
     * @return The tochpadevent.
     */
    public gb.xxy.hr.proto.data.TouchEventData.TouchEvent getTochpadevent() {
      // Same null-to-default substitution; presence comes from bit 0x40, independent of field 3.
      return tochpadevent_ == null ? gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance() : tochpadevent_;
    }
    /**
     * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
     */
    public gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder getTochpadeventOrBuilder() {
      return tochpadevent_ == null ? gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance() : tochpadevent_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message declares no required fields, so the first call records 1 and returns true
      // without inspecting any field.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in ascending field number, each only when its presence bit is set, so
      // an unset field costs no bytes at all.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt64(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeInt32(2, dispChannel_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        // Writes through the getter so a null field would still serialize as the default instance,
        // though the bit check above means this branch runs only when the field was set.
        output.writeMessage(3, getTouchEvent());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getButtonEvent());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getAbsoluteInputEvent());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeMessage(6, getRelativeInputEvent());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeMessage(7, getTochpadevent());
      }
      // Unknown fields go last, after the known ones, preserving data from fields this schema does
      // not declare.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; once computed the size is cached, which relies on the message
      // class exposing no setters.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Size is the tag byte plus the varint length of the value; for example timestamp 300
        // needs one tag byte and two varint bytes (300 exceeds 127 but not 16383), giving 3.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, timestamp_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // A negative int32 is sign-extended to 64 bits on the wire, so disp_channel -1 costs 1 tag
        // byte plus 10 value bytes, while 5 costs just 2.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, dispChannel_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        // For nested messages the size counts the tag, the varint length prefix and the nested
        // message's own serialized size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getTouchEvent());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getButtonEvent());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getAbsoluteInputEvent());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getRelativeInputEvent());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getTochpadevent());
      }
      // Must mirror writeTo exactly, since callers use this value to size buffers before writing.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal when each field has the same presence and, where present, the same
     * value, and their unknown fields match; a value stored in an unset field does not affect the
     * result.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication)) {
        // A different type falls back to the superclass, which compares via descriptors and field
        // maps.
        return super.equals(obj);
      }
      gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication other = (gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication) obj;

      // Presence is compared first so that an unset field and a field explicitly set to its
      // default are not treated as equal.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (getTimestamp()
            != other.getTimestamp()) return false;
      }
      if (hasDispChannel() != other.hasDispChannel()) return false;
      if (hasDispChannel()) {
        if (getDispChannel()
            != other.getDispChannel()) return false;
      }
      if (hasTouchEvent() != other.hasTouchEvent()) return false;
      if (hasTouchEvent()) {
        if (!getTouchEvent()
            .equals(other.getTouchEvent())) return false;
      }
      if (hasButtonEvent() != other.hasButtonEvent()) return false;
      if (hasButtonEvent()) {
        if (!getButtonEvent()
            .equals(other.getButtonEvent())) return false;
      }
      if (hasAbsoluteInputEvent() != other.hasAbsoluteInputEvent()) return false;
      if (hasAbsoluteInputEvent()) {
        if (!getAbsoluteInputEvent()
            .equals(other.getAbsoluteInputEvent())) return false;
      }
      if (hasRelativeInputEvent() != other.hasRelativeInputEvent()) return false;
      if (hasRelativeInputEvent()) {
        if (!getRelativeInputEvent()
            .equals(other.getRelativeInputEvent())) return false;
      }
      if (hasTochpadevent() != other.hasTochpadevent()) return false;
      if (hasTochpadevent()) {
        if (!getTochpadevent()
            .equals(other.getTochpadevent())) return false;
      }
      // Unknown fields count too, so two messages differing only in unrecognized wire data are
      // unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 marks the hash as not yet computed; a computed hash that happens to be 0 would simply be
      // recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41, folds in the descriptor hash, then for each present field multiplies by 37
      // and adds the field number, then multiplies by 53 and adds the value hash; for example with
      // only disp_channel = 5 present, after the descriptor step h becomes 37h + 2 and then 53 of
      // that plus 5.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTimestamp()) {
        hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
        // hashLong folds the 64-bit timestamp into an int so both halves affect the hash.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            getTimestamp());
      }
      if (hasDispChannel()) {
        hash = (37 * hash) + DISP_CHANNEL_FIELD_NUMBER;
        hash = (53 * hash) + getDispChannel();
      }
      if (hasTouchEvent()) {
        hash = (37 * hash) + TOUCH_EVENT_FIELD_NUMBER;
        hash = (53 * hash) + getTouchEvent().hashCode();
      }
      if (hasButtonEvent()) {
        hash = (37 * hash) + BUTTON_EVENT_FIELD_NUMBER;
        hash = (53 * hash) + getButtonEvent().hashCode();
      }
      if (hasAbsoluteInputEvent()) {
        hash = (37 * hash) + ABSOLUTE_INPUT_EVENT_FIELD_NUMBER;
        hash = (53 * hash) + getAbsoluteInputEvent().hashCode();
      }
      if (hasRelativeInputEvent()) {
        hash = (37 * hash) + RELATIVE_INPUT_EVENT_FIELD_NUMBER;
        hash = (53 * hash) + getRelativeInputEvent().hashCode();
      }
      if (hasTochpadevent()) {
        hash = (37 * hash) + TOCHPADEVENT_FIELD_NUMBER;
        hash = (53 * hash) + getTochpadevent().hashCode();
      }
      // Unknown fields are mixed in last, matching equals, which also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom variant delegates to PARSER, which runs the stream constructor above;
      // malformed input surfaces as InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream variants use parseWithIOException so that a failure of the underlying stream
      // comes out as the original IOException instead of the protobuf wrapper.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can be
      // written back to back on one stream; it returns null when the stream is already at its end.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder takes the shortcut below and returns a blank Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication prototype) {
      // Copies every present field of the prototype into a fresh builder; nested messages are
      // merged into empty ones, which amounts to a copy.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // Skips the merge for the default instance since it has nothing to copy; any other message
      // is merged into a new Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // Used when this message is nested inside another builder; the parent is notified when this
      // builder changes.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code gb.xxy.hr.proto.messages.InputEventIndication}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:gb.xxy.hr.proto.messages.InputEventIndication)
        gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndicationOrBuilder {
      /**
       * Builder-side access to the same message descriptor as the message class.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return gb.xxy.hr.proto.messages.InputEventIndicationMessage.internal_static_gb_xxy_hr_proto_messages_InputEventIndication_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return gb.xxy.hr.proto.messages.InputEventIndicationMessage.internal_static_gb_xxy_hr_proto_messages_InputEventIndication_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication.class, gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication.Builder.class);
      }

      // Construct using gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication.newBuilder()
      private Builder() {
        // Field builders for the nested messages are normally created lazily, the first time one
        // of the getXBuilder methods is called; this hook creates them all up front only when the
        // library's alwaysUseFieldBuilders switch is on.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Order of creation does not matter; each call only ensures that field's
       * SingleFieldBuilderV3 exists and takes over its current value.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getTouchEventFieldBuilder();
          getButtonEventFieldBuilder();
          getAbsoluteInputEventFieldBuilder();
          getRelativeInputEventFieldBuilder();
          getTochpadeventFieldBuilder();
        }
      }
      /**
       * Resets every field and presence bit so the builder matches a fresh one. For nested fields,
       * an existing field builder is cleared rather than dropped, because once it exists the plain
       * field is kept null and all reads go through the field builder.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        dispChannel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        if (touchEventBuilder_ == null) {
          touchEvent_ = null;
        } else {
          touchEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (buttonEventBuilder_ == null) {
          buttonEvent_ = null;
        } else {
          buttonEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (absoluteInputEventBuilder_ == null) {
          absoluteInputEvent_ = null;
        } else {
          absoluteInputEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (relativeInputEventBuilder_ == null) {
          relativeInputEvent_ = null;
        } else {
          relativeInputEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        if (tochpadeventBuilder_ == null) {
          tochpadevent_ = null;
        } else {
          tochpadeventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return gb.xxy.hr.proto.messages.InputEventIndicationMessage.internal_static_gb_xxy_hr_proto_messages_InputEventIndication_descriptor;
      }

      @java.lang.Override
      public gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication getDefaultInstanceForType() {
        return gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication.getDefaultInstance();
      }

      @java.lang.Override
      public gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication build() {
        gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication buildPartial() {
        gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication result = new gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.timestamp_ = timestamp_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.dispChannel_ = dispChannel_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          // A field whose value lives in a field builder is built into a message here; otherwise
          // the stored message object is handed over as is.
          if (touchEventBuilder_ == null) {
            result.touchEvent_ = touchEvent_;
          } else {
            result.touchEvent_ = touchEventBuilder_.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (buttonEventBuilder_ == null) {
            result.buttonEvent_ = buttonEvent_;
          } else {
            result.buttonEvent_ = buttonEventBuilder_.build();
          }
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (absoluteInputEventBuilder_ == null) {
            result.absoluteInputEvent_ = absoluteInputEvent_;
          } else {
            result.absoluteInputEvent_ = absoluteInputEventBuilder_.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          if (relativeInputEventBuilder_ == null) {
            result.relativeInputEvent_ = relativeInputEvent_;
          } else {
            result.relativeInputEvent_ = relativeInputEventBuilder_.build();
          }
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          if (tochpadeventBuilder_ == null) {
            result.tochpadevent_ = tochpadevent_;
          } else {
            result.tochpadevent_ = tochpadeventBuilder_.build();
          }
          to_bitField0_ |= 0x00000040;
        }
        // The result's presence bits are assigned once, after all copies, from the bits gathered
        // above rather than from the builder's mask directly.
        result.bitField0_ = to_bitField0_;
        // Records in the library's builder bookkeeping that this state has been built, which
        // governs whether later changes notify a parent builder.
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        // These reflective overrides only call the superclass; they narrow the return type to this
        // Builder so chained calls keep the concrete type.
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A message of this same type takes the typed path below, which handles presence bits
        // directly; any other message type is merged by the superclass through descriptors.
        if (other instanceof gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication) {
          return mergeFrom((gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication other) {
        // Merging the default instance is a no-op, so it returns at once without even calling
        // onChanged.
        if (other == gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          // Scalar fields present in other replace this builder's values; unset ones in other
          // leave this builder untouched.
          setTimestamp(other.getTimestamp());
        }
        if (other.hasDispChannel()) {
          setDispChannel(other.getDispChannel());
        }
        if (other.hasTouchEvent()) {
          // Nested fields are merged recursively rather than replaced, via the mergeX methods
          // below.
          mergeTouchEvent(other.getTouchEvent());
        }
        if (other.hasButtonEvent()) {
          mergeButtonEvent(other.getButtonEvent());
        }
        if (other.hasAbsoluteInputEvent()) {
          mergeAbsoluteInputEvent(other.getAbsoluteInputEvent());
        }
        if (other.hasRelativeInputEvent()) {
          mergeRelativeInputEvent(other.getRelativeInputEvent());
        }
        if (other.hasTochpadevent()) {
          mergeTochpadevent(other.getTochpadevent());
        }
        // Unknown fields from other are added to this builder's, and onChanged lets a parent
        // builder see the change.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // No required fields exist, so a builder is considered initialized at any stage.
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying stream IOException if there was one,
          // otherwise the protobuf exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, with the same layout as the message's bitField0_ so buildPartial
       * can copy bit for bit.
       */
      private int bitField0_;

      private long timestamp_ ;
      /**
       * <code>optional uint64 timestamp = 1;</code>
       * @return Whether the timestamp field is set.
       */
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional uint64 timestamp = 1;</code>
       * @return The timestamp.
       */
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * <code>optional uint64 timestamp = 1;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        // Any long is accepted; because the wire type is uint64, a negative value such as -1L is
        // sent as 2^64 - 1.
        bitField0_ |= 0x00000001;
        timestamp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 timestamp = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        // Clearing drops the bit and resets the value to 0L, so the field is neither serialized
        // nor reported by hasTimestamp.
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        onChanged();
        return this;
      }

      private int dispChannel_ ;
      /**
       * <code>optional int32 disp_channel = 2;</code>
       * @return Whether the dispChannel field is set.
       */
      public boolean hasDispChannel() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional int32 disp_channel = 2;</code>
       * @return The dispChannel.
       */
      public int getDispChannel() {
        return dispChannel_;
      }
      /**
       * <code>optional int32 disp_channel = 2;</code>
       * @param value The dispChannel to set.
       * @return This builder for chaining.
       */
      public Builder setDispChannel(int value) {
        // Marks disp_channel present even when the value is 0, so an explicit 0 is still written
        // to the wire.
        bitField0_ |= 0x00000002;
        dispChannel_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 disp_channel = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDispChannel() {
        // Removes presence and resets to 0, matching a builder that never set the field.
        bitField0_ = (bitField0_ & ~0x00000002);
        dispChannel_ = 0;
        onChanged();
        return this;
      }

      /**
       * Only one of the next two fields holds the value at a time: touchEvent_ until the field
       * builder is created, then the field builder alone, with touchEvent_ set to null.
       */
      private gb.xxy.hr.proto.data.TouchEventData.TouchEvent touchEvent_;
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.TouchEventData.TouchEvent, gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder, gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder> touchEventBuilder_;
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       * @return Whether the touchEvent field is set.
       */
      public boolean hasTouchEvent() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       * @return The touchEvent.
       */
      public gb.xxy.hr.proto.data.TouchEventData.TouchEvent getTouchEvent() {
        // Reads from whichever storage is active; with neither holding a value, the default
        // instance is returned instead of null.
        if (touchEventBuilder_ == null) {
          return touchEvent_ == null ? gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance() : touchEvent_;
        } else {
          return touchEventBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       */
      public Builder setTouchEvent(gb.xxy.hr.proto.data.TouchEventData.TouchEvent value) {
        // In plain-field mode a null value is rejected before anything changes; in field-builder
        // mode the value is handed to the field builder.
        if (touchEventBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          touchEvent_ = value;
          onChanged();
        } else {
          touchEventBuilder_.setMessage(value);
        }
        // The presence bit is set after storing the value, in both modes.
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       */
      public Builder setTouchEvent(
          gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder builderForValue) {
        // Builds the given builder right away, so later changes to builderForValue do not reach
        // this field.
        if (touchEventBuilder_ == null) {
          touchEvent_ = builderForValue.build();
          onChanged();
        } else {
          touchEventBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       */
      public Builder mergeTouchEvent(gb.xxy.hr.proto.data.TouchEventData.TouchEvent value) {
        // If a non-default value is already present, the two are combined field by field into a
        // new message; otherwise the given value is stored as is. For example, an existing touch
        // event with one sub-field set, merged with one that sets another, ends with both.
        if (touchEventBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            touchEvent_ != null &&
            touchEvent_ != gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance()) {
            touchEvent_ =
              gb.xxy.hr.proto.data.TouchEventData.TouchEvent.newBuilder(touchEvent_).mergeFrom(value).buildPartial();
          } else {
            touchEvent_ = value;
          }
          onChanged();
        } else {
          touchEventBuilder_.mergeFrom(value);
        }
        // Merging always leaves the field marked present, even if value was itself empty.
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       */
      public Builder clearTouchEvent() {
        // In field-builder mode the field builder is emptied but kept, so builders handed out
        // earlier by getTouchEventBuilder stay attached.
        if (touchEventBuilder_ == null) {
          touchEvent_ = null;
          onChanged();
        } else {
          touchEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       */
      public gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder getTouchEventBuilder() {
        // Marks the field present before handing out the builder, so simply calling this method
        // makes touch_event serialize, even as an empty message. It also switches this field to
        // field-builder mode for the rest of the builder's life.
        bitField0_ |= 0x00000004;
        onChanged();
        return getTouchEventFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       */
      public gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder getTouchEventOrBuilder() {
        // Avoids building a message: in field-builder mode it returns the live nested builder's
        // view.
        if (touchEventBuilder_ != null) {
          return touchEventBuilder_.getMessageOrBuilder();
        } else {
          return touchEvent_ == null ?
              gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance() : touchEvent_;
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent touch_event = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.TouchEventData.TouchEvent, gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder, gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder> 
          getTouchEventFieldBuilder() {
        // Created lazily, seeded with the current value, registered with this builder as parent so
        // nested edits propagate change notices, and given the current clean state.
        if (touchEventBuilder_ == null) {
          touchEventBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              gb.xxy.hr.proto.data.TouchEventData.TouchEvent, gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder, gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder>(
                  getTouchEvent(),
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the value, so the plain field is nulled to keep a single
          // source of truth.
          touchEvent_ = null;
        }
        return touchEventBuilder_;
      }

      /**
       * Paired storage for button_event: plain field until getButtonEventFieldBuilder runs, then
       * the field builder only.
       */
      private gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents buttonEvent_;
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents, gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.Builder, gb.xxy.hr.proto.data.ButtonEventsData.ButtonEventsOrBuilder> buttonEventBuilder_;
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       * @return Whether the buttonEvent field is set.
       */
      public boolean hasButtonEvent() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       * @return The buttonEvent.
       */
      public gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents getButtonEvent() {
        if (buttonEventBuilder_ == null) {
          return buttonEvent_ == null ? gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.getDefaultInstance() : buttonEvent_;
        } else {
          return buttonEventBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       */
      public Builder setButtonEvent(gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents value) {
        // Same two-mode set as setTouchEvent, tracked by bit 0x08.
        if (buttonEventBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          buttonEvent_ = value;
          onChanged();
        } else {
          buttonEventBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       */
      public Builder setButtonEvent(
          gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.Builder builderForValue) {
        if (buttonEventBuilder_ == null) {
          buttonEvent_ = builderForValue.build();
          onChanged();
        } else {
          buttonEventBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       */
      public Builder mergeButtonEvent(gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents value) {
        // Combines with an existing non-default value or otherwise replaces it, as in
        // mergeTouchEvent.
        if (buttonEventBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            buttonEvent_ != null &&
            buttonEvent_ != gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.getDefaultInstance()) {
            buttonEvent_ =
              gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.newBuilder(buttonEvent_).mergeFrom(value).buildPartial();
          } else {
            buttonEvent_ = value;
          }
          onChanged();
        } else {
          buttonEventBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       */
      public Builder clearButtonEvent() {
        if (buttonEventBuilder_ == null) {
          buttonEvent_ = null;
          onChanged();
        } else {
          buttonEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       */
      public gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.Builder getButtonEventBuilder() {
        // Marks button_event present before returning the nested builder, even if nothing is then
        // changed in it.
        bitField0_ |= 0x00000008;
        onChanged();
        return getButtonEventFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       */
      public gb.xxy.hr.proto.data.ButtonEventsData.ButtonEventsOrBuilder getButtonEventOrBuilder() {
        if (buttonEventBuilder_ != null) {
          return buttonEventBuilder_.getMessageOrBuilder();
        } else {
          return buttonEvent_ == null ?
              gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.getDefaultInstance() : buttonEvent_;
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.ButtonEvents button_event = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents, gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.Builder, gb.xxy.hr.proto.data.ButtonEventsData.ButtonEventsOrBuilder> 
          getButtonEventFieldBuilder() {
        // Lazily created from the current value; afterwards buttonEvent_ stays null and reads go
        // through the field builder.
        if (buttonEventBuilder_ == null) {
          buttonEventBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents, gb.xxy.hr.proto.data.ButtonEventsData.ButtonEvents.Builder, gb.xxy.hr.proto.data.ButtonEventsData.ButtonEventsOrBuilder>(
                  getButtonEvent(),
                  getParentForChildren(),
                  isClean());
          buttonEvent_ = null;
        }
        return buttonEventBuilder_;
      }

      /**
       * Paired storage for absolute_input_event, switching to the field builder in the same way.
       */
      private gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents absoluteInputEvent_;
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents, gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.Builder, gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEventsOrBuilder> absoluteInputEventBuilder_;
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       * @return Whether the absoluteInputEvent field is set.
       */
      public boolean hasAbsoluteInputEvent() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       * @return The absoluteInputEvent.
       */
      public gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents getAbsoluteInputEvent() {
        if (absoluteInputEventBuilder_ == null) {
          return absoluteInputEvent_ == null ? gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.getDefaultInstance() : absoluteInputEvent_;
        } else {
          return absoluteInputEventBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       */
      public Builder setAbsoluteInputEvent(gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents value) {
        // Same two-mode set, tracked by bit 0x10.
        if (absoluteInputEventBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          absoluteInputEvent_ = value;
          onChanged();
        } else {
          absoluteInputEventBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       */
      public Builder setAbsoluteInputEvent(
          gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.Builder builderForValue) {
        if (absoluteInputEventBuilder_ == null) {
          absoluteInputEvent_ = builderForValue.build();
          onChanged();
        } else {
          absoluteInputEventBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       */
      public Builder mergeAbsoluteInputEvent(gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents value) {
        // Combines with an existing non-default value or otherwise replaces it.
        if (absoluteInputEventBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            absoluteInputEvent_ != null &&
            absoluteInputEvent_ != gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.getDefaultInstance()) {
            absoluteInputEvent_ =
              gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.newBuilder(absoluteInputEvent_).mergeFrom(value).buildPartial();
          } else {
            absoluteInputEvent_ = value;
          }
          onChanged();
        } else {
          absoluteInputEventBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       */
      public Builder clearAbsoluteInputEvent() {
        if (absoluteInputEventBuilder_ == null) {
          absoluteInputEvent_ = null;
          onChanged();
        } else {
          absoluteInputEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       */
      public gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.Builder getAbsoluteInputEventBuilder() {
        // Marks absolute_input_event present before returning the nested builder.
        bitField0_ |= 0x00000010;
        onChanged();
        return getAbsoluteInputEventFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       */
      public gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEventsOrBuilder getAbsoluteInputEventOrBuilder() {
        if (absoluteInputEventBuilder_ != null) {
          return absoluteInputEventBuilder_.getMessageOrBuilder();
        } else {
          return absoluteInputEvent_ == null ?
              gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.getDefaultInstance() : absoluteInputEvent_;
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.AbsoluteInputEvents absolute_input_event = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents, gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.Builder, gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEventsOrBuilder> 
          getAbsoluteInputEventFieldBuilder() {
        // Lazily created from the current value; afterwards absoluteInputEvent_ stays null.
        if (absoluteInputEventBuilder_ == null) {
          absoluteInputEventBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents, gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEvents.Builder, gb.xxy.hr.proto.data.AbsoluteInputEventsData.AbsoluteInputEventsOrBuilder>(
                  getAbsoluteInputEvent(),
                  getParentForChildren(),
                  isClean());
          absoluteInputEvent_ = null;
        }
        return absoluteInputEventBuilder_;
      }

      /**
       * Paired storage for relative_input_event, switching to the field builder in the same way.
       */
      private gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents relativeInputEvent_;
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents, gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.Builder, gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEventsOrBuilder> relativeInputEventBuilder_;
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       * @return Whether the relativeInputEvent field is set.
       */
      public boolean hasRelativeInputEvent() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       * @return The relativeInputEvent.
       */
      public gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents getRelativeInputEvent() {
        if (relativeInputEventBuilder_ == null) {
          return relativeInputEvent_ == null ? gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.getDefaultInstance() : relativeInputEvent_;
        } else {
          return relativeInputEventBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       */
      public Builder setRelativeInputEvent(gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents value) {
        // Same two-mode set, tracked by bit 0x20.
        if (relativeInputEventBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          relativeInputEvent_ = value;
          onChanged();
        } else {
          relativeInputEventBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       */
      public Builder setRelativeInputEvent(
          gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.Builder builderForValue) {
        if (relativeInputEventBuilder_ == null) {
          relativeInputEvent_ = builderForValue.build();
          onChanged();
        } else {
          relativeInputEventBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       */
      public Builder mergeRelativeInputEvent(gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents value) {
        // Combines with an existing non-default value or otherwise replaces it.
        if (relativeInputEventBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0) &&
            relativeInputEvent_ != null &&
            relativeInputEvent_ != gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.getDefaultInstance()) {
            relativeInputEvent_ =
              gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.newBuilder(relativeInputEvent_).mergeFrom(value).buildPartial();
          } else {
            relativeInputEvent_ = value;
          }
          onChanged();
        } else {
          relativeInputEventBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       */
      public Builder clearRelativeInputEvent() {
        if (relativeInputEventBuilder_ == null) {
          relativeInputEvent_ = null;
          onChanged();
        } else {
          relativeInputEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       */
      public gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.Builder getRelativeInputEventBuilder() {
        // Marks relative_input_event present before returning the nested builder.
        bitField0_ |= 0x00000020;
        onChanged();
        return getRelativeInputEventFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       */
      public gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEventsOrBuilder getRelativeInputEventOrBuilder() {
        if (relativeInputEventBuilder_ != null) {
          return relativeInputEventBuilder_.getMessageOrBuilder();
        } else {
          return relativeInputEvent_ == null ?
              gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.getDefaultInstance() : relativeInputEvent_;
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.RelativeInputEvents relative_input_event = 6;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents, gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.Builder, gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEventsOrBuilder> 
          getRelativeInputEventFieldBuilder() {
        // Lazily created from the current value; afterwards relativeInputEvent_ stays null.
        if (relativeInputEventBuilder_ == null) {
          relativeInputEventBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents, gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEvents.Builder, gb.xxy.hr.proto.data.RelativeInputEventsData.RelativeInputEventsOrBuilder>(
                  getRelativeInputEvent(),
                  getParentForChildren(),
                  isClean());
          relativeInputEvent_ = null;
        }
        return relativeInputEventBuilder_;
      }

      /**
       * Paired storage for tochpadevent; same nested type as touchEvent_, but a separate field
       * builder and bit 0x40, so edits to one never show up in the other.
       */
      private gb.xxy.hr.proto.data.TouchEventData.TouchEvent tochpadevent_;
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.TouchEventData.TouchEvent, gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder, gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder> tochpadeventBuilder_;
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       * @return Whether the tochpadevent field is set.
       */
      public boolean hasTochpadevent() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       * @return The tochpadevent.
       */
      public gb.xxy.hr.proto.data.TouchEventData.TouchEvent getTochpadevent() {
        if (tochpadeventBuilder_ == null) {
          return tochpadevent_ == null ? gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance() : tochpadevent_;
        } else {
          return tochpadeventBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       */
      public Builder setTochpadevent(gb.xxy.hr.proto.data.TouchEventData.TouchEvent value) {
        // Same two-mode set, tracked by bit 0x40.
        if (tochpadeventBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          tochpadevent_ = value;
          onChanged();
        } else {
          tochpadeventBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       */
      public Builder setTochpadevent(
          gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder builderForValue) {
        if (tochpadeventBuilder_ == null) {
          tochpadevent_ = builderForValue.build();
          onChanged();
        } else {
          tochpadeventBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       */
      public Builder mergeTochpadevent(gb.xxy.hr.proto.data.TouchEventData.TouchEvent value) {
        // Combines with an existing non-default value or otherwise replaces it; the touch_event
        // field is not involved.
        if (tochpadeventBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            tochpadevent_ != null &&
            tochpadevent_ != gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance()) {
            tochpadevent_ =
              gb.xxy.hr.proto.data.TouchEventData.TouchEvent.newBuilder(tochpadevent_).mergeFrom(value).buildPartial();
          } else {
            tochpadevent_ = value;
          }
          onChanged();
        } else {
          tochpadeventBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       */
      public Builder clearTochpadevent() {
        if (tochpadeventBuilder_ == null) {
          tochpadevent_ = null;
          onChanged();
        } else {
          tochpadeventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       */
      public gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder getTochpadeventBuilder() {
        // Marks tochpadevent present before returning the nested builder.
        bitField0_ |= 0x00000040;
        onChanged();
        return getTochpadeventFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       */
      public gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder getTochpadeventOrBuilder() {
        if (tochpadeventBuilder_ != null) {
          return tochpadeventBuilder_.getMessageOrBuilder();
        } else {
          return tochpadevent_ == null ?
              gb.xxy.hr.proto.data.TouchEventData.TouchEvent.getDefaultInstance() : tochpadevent_;
        }
      }
      /**
       * <code>optional .gb.xxy.hr.proto.data.TouchEvent tochpadevent = 7;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          gb.xxy.hr.proto.data.TouchEventData.TouchEvent, gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder, gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder> 
          getTochpadeventFieldBuilder() {
        // Lazily created from the current value; afterwards tochpadevent_ stays null.
        if (tochpadeventBuilder_ == null) {
          tochpadeventBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              gb.xxy.hr.proto.data.TouchEventData.TouchEvent, gb.xxy.hr.proto.data.TouchEventData.TouchEvent.Builder, gb.xxy.hr.proto.data.TouchEventData.TouchEventOrBuilder>(
                  getTochpadevent(),
                  getParentForChildren(),
                  isClean());
          tochpadevent_ = null;
        }
        return tochpadeventBuilder_;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces all unknown fields held by the builder; declared final and typed to this
        // Builder for chaining.
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Adds to the unknown fields the builder already holds instead of replacing them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:gb.xxy.hr.proto.messages.InputEventIndication)
    }

    // @@protoc_insertion_point(class_scope:gb.xxy.hr.proto.messages.InputEventIndication)
    private static final gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication DEFAULT_INSTANCE;
    static {
      // The shared empty message: no presence bits set and every nested field null, so each getter
      // on it returns defaults. newBuilder and toBuilder compare against it by identity.
      DEFAULT_INSTANCE = new gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication();
    }

    public static gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication getDefaultInstance() {
      // Every call returns the same object, which mergeFrom also compares by identity to skip
      // empty merges.
      return DEFAULT_INSTANCE;
    }

    /**
     * Public for compatibility but deprecated; parser() returns the same object. Each parse
     * creates a new message through the stream constructor and never reuses instances.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<InputEventIndication>
        PARSER = new com.google.protobuf.AbstractParser<InputEventIndication>() {
      @java.lang.Override
      public InputEventIndication parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new InputEventIndication(input, extensionRegistry);
      }
    };

    /**
     * Preferred accessor for the shared parser.
     */
    public static com.google.protobuf.Parser<InputEventIndication> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<InputEventIndication> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public gb.xxy.hr.proto.messages.InputEventIndicationMessage.InputEventIndication getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both statics are assigned once in the static block below, before any message accessor that
   * needs them is used.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_gb_xxy_hr_proto_messages_InputEventIndication_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_gb_xxy_hr_proto_messages_InputEventIndication_fieldAccessorTable;

  /**
   * File-level descriptor covering this schema file; the message descriptor is taken from it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file, read by the library in the call below; it has to stay
    // consistent with the field numbers and types handled in the parse constructor and writeTo.
    java.lang.String[] descriptorData = {
      "\n!InputEventIndicationMessage.proto\022\030gb.x" +
      "xy.hr.proto.messages\032\024TouchEventData.prot" +
      "o\032\026ButtonEventsData.proto\032\035AbsoluteInputE" +
      "ventsData.proto\032\035RelativeInputEventsData" +
      ".proto\"\372\002\n\024InputEventIndication\022\021\n\ttimes" +
      "tamp\030\001 \001(\004\022\024\n\014disp_channel\030\002 \001(\005\0225\n\013touc" +
      "h_event\030\003 \001(\0132 .gb.xxy.hr.proto.data.Tou" +
      "chEvent\0228\n\014button_event\030\004 \001(\0132\".gb.xxy.h" +
      "r.proto.data.ButtonEvents\022G\n\024absolute_in" +
      "put_event\030\005 \001(\0132).gb.xxy.hr.proto.data.A" +
      "bsoluteInputEvents\022G\n\024relative_input_even" +
      "t\030\006 \001(\0132).gb.xxy.hr.proto.data.RelativeI" +
      "nputEvents\0226\n\ftochpadevent\030\007 \001(\0132 .gb.xx" +
      "y.hr.proto.data.TouchEvent"
    };
    // Builds the file descriptor from the serialized schema together with the descriptors of the
    // four files it imports; calling their getDescriptor methods here forces those classes to
    // finish initializing first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          gb.xxy.hr.proto.data.TouchEventData.getDescriptor(),
          gb.xxy.hr.proto.data.ButtonEventsData.getDescriptor(),
          gb.xxy.hr.proto.data.AbsoluteInputEventsData.getDescriptor(),
          gb.xxy.hr.proto.data.RelativeInputEventsData.getDescriptor(),
        });
    // Takes the first message type declared in this file's schema as InputEventIndication's
    // descriptor.
    internal_static_gb_xxy_hr_proto_messages_InputEventIndication_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are listed in field-number order and must match the accessor method stems; for
    // example "Timestamp" links to hasTimestamp, getTimestamp, setTimestamp and clearTimestamp on
    // the message and the Builder.
    internal_static_gb_xxy_hr_proto_messages_InputEventIndication_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_gb_xxy_hr_proto_messages_InputEventIndication_descriptor,
        new java.lang.String[] { "Timestamp", "DispChannel", "TouchEvent", "ButtonEvent", "AbsoluteInputEvent", "RelativeInputEvent", "Tochpadevent", });
    // These further getDescriptor calls on the dependencies make sure their static initialization
    // has run once this class is ready; their results are not used.
    gb.xxy.hr.proto.data.TouchEventData.getDescriptor();
    gb.xxy.hr.proto.data.ButtonEventsData.getDescriptor();
    gb.xxy.hr.proto.data.AbsoluteInputEventsData.getDescriptor();
    gb.xxy.hr.proto.data.RelativeInputEventsData.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
