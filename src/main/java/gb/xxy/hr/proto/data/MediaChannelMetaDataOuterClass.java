/*
 * Defines a Protocol Buffers message carrying media metadata: four text fields (song, artist,
 * album, playlist), one byte field (albumart) and two unsigned integers (duration, rating), along
 * with its Builder, its parser and its descriptor. Incoming bytes pass through the parsing
 * constructor, which stores each known field and sets that field's bit in a presence mask.
 * Outgoing bytes come from writeTo, which emits only fields whose bit is set; getSerializedSize,
 * equals and hashCode read the same mask. A Builder gathers values and bits, and buildPartial
 * copies them into a new immutable message. The static block at the end builds the file descriptor
 * and the reflection accessor table that the descriptor getters return.
 */
package gb.xxy.hr.proto.data;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the message type and the static descriptor state; the private constructor below means this
 * class is never instantiated.
 */
public final class MediaChannelMetaDataOuterClass {
  private MediaChannelMetaDataOuterClass() {}
  /**
   * No extensions are declared here, so this method adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * An ExtensionRegistry is also an ExtensionRegistryLite, so this cast hands the call to the
   * empty overload above.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so code can accept either one.
   * Presence is reported by the has methods apart from the getters, because a getter returns its
   * default (empty string, empty bytes or 0) when the field is absent.
   */
  public interface MediaChannelMetaDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gb.xxy.hr.proto.data.MediaChannelMetaData)
      MessageOrBuilder {

    /**
     * <code>optional string song = 1;</code>
     */
    boolean hasSong();
    /**
     * <code>optional string song = 1;</code>
     */
    String getSong();
    /**
     * <code>optional string song = 1;</code>
     */
    ByteString
        getSongBytes();

    /**
     * <code>optional string artist = 2;</code>
     */
    boolean hasArtist();
    /**
     * <code>optional string artist = 2;</code>
     */
    String getArtist();
    /**
     * <code>optional string artist = 2;</code>
     */
    ByteString
        getArtistBytes();

    /**
     * <code>optional string album = 3;</code>
     */
    boolean hasAlbum();
    /**
     * <code>optional string album = 3;</code>
     */
    String getAlbum();
    /**
     * <code>optional string album = 3;</code>
     */
    ByteString
        getAlbumBytes();

    /**
     * <code>optional bytes albumart = 4;</code>
     */
    boolean hasAlbumart();
    /**
     * <code>optional bytes albumart = 4;</code>
     */
    ByteString getAlbumart();

    /**
     * <code>optional string playlist = 5;</code>
     */
    boolean hasPlaylist();
    /**
     * <code>optional string playlist = 5;</code>
     */
    String getPlaylist();
    /**
     * <code>optional string playlist = 5;</code>
     */
    ByteString
        getPlaylistBytes();

    /**
     * <code>optional uint32 duration = 6;</code>
     */
    boolean hasDuration();
    /**
     * <code>optional uint32 duration = 6;</code>
     */
    int getDuration();

    /**
     * <code>optional uint32 rating = 7;</code>
     */
    boolean hasRating();
    /**
     * <code>optional uint32 rating = 7;</code>
     */
    int getRating();
  }
  /**
   * Protobuf type {@code gb.xxy.hr.proto.data.MediaChannelMetaData}
   */
  public  static final class MediaChannelMetaData extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:gb.xxy.hr.proto.data.MediaChannelMetaData)
      MediaChannelMetaDataOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use MediaChannelMetaData.newBuilder() to construct.
    private MediaChannelMetaData(GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial. The superclass constructor takes the builder's unknown
      // fields, and buildPartial then fills in the field values and the presence bits itself.
      super(builder);
    }
    /**
     * Defaults for DEFAULT_INSTANCE and newInstance: empty strings, empty bytes and integers left
     * at 0. Because no presence bit is set, every has method returns false.
     */
    private MediaChannelMetaData() {
      song_ = "";
      artist_ = "";
      album_ = "";
      albumart_ = ByteString.EMPTY;
      playlist_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // Called by the library when it needs a fresh empty instance; the parameter only keeps this
      // signature apart from other overloads.
      return new MediaChannelMetaData();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor reached through PARSER. It reads tags until the input ends. For each
     * known field it stores the value and sets the field's bit, and it collects every other field
     * into an unknown-field set so that writeTo can emit it again.
     */
    private MediaChannelMetaData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        // Each tag is (fieldNumber << 3) | wireType. Song is field 1 and length-delimited (wire
        // type 2), giving 1*8+2 = 10. Duration is field 6 and a varint (wire type 0), giving 6*8+0
        // = 48. Rating is 7*8 = 56.
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            case 10: {
              // Text arrives as raw bytes, and UTF-8 decoding waits until getSong is called. If a
              // field appears twice in the input, the later value overwrites the earlier one and
              // the bit stays set.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              song_ = bs;
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              artist_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              album_ = bs;
              break;
            }
            // Album art is kept as the ByteString exactly as read, with no conversion.
            case 34: {
              bitField0_ |= 0x00000008;
              albumart_ = input.readBytes();
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              playlist_ = bs;
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              // readUInt32 returns the unsigned varint in a Java int, so any value above
              // 2147483647 reads back negative; for example, 4294967295 becomes -1.
              duration_ = input.readUInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              rating_ = input.readUInt32();
              break;
            }
            default: {
              // parseUnknownField stores unrecognised fields in unknownFields. It returns false on
              // an end-group tag, which ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so a caller such as
        // Builder.mergeFrom can recover what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are wrapped so that every failure leaving this constructor is an
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even an unfinished message carries a built
        // unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor that the outer class's static block assigns.
      return MediaChannelMetaDataOuterClass.internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflection table to this class and its Builder on first use, so generic calls
      // such as getField can reach getSong, setSong and the other accessors.
      return MediaChannelMetaDataOuterClass.internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MediaChannelMetaData.class, Builder.class);
    }

    /**
     * Presence bits: 0x01 song, 0x02 artist, 0x04 album, 0x08 albumart, 0x10 playlist, 0x20
     * duration, 0x40 rating. For example, 0x21 means only song and duration are present.
     */
    private int bitField0_;
    public static final int SONG_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, and the getters below swap between the two forms. The
     * field is volatile so that a swapped value written by one thread is seen whole by the others.
     */
    private volatile Object song_;
    /**
     * <code>optional string song = 1;</code>
     */
    public boolean hasSong() {
      // True only when the field was parsed or built with its bit set. A field set to an empty
      // string still counts as present.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string song = 1;</code>
     */
    public String getSong() {
      // Returns the String directly if one is already held. Otherwise it decodes the bytes, and
      // caches the String only when the bytes are valid UTF-8; with invalid input the original
      // bytes stay in place for writeTo while the caller still gets a decoded string.
      Object ref = song_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          song_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string song = 1;</code>
     */
    public ByteString
        getSongBytes() {
      // Reverse of getSong: a held String is encoded to UTF-8 once, and the ByteString replaces
      // it, so later byte reads return it without encoding again.
      Object ref = song_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        song_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ARTIST_FIELD_NUMBER = 2;
    /**
     * Uses the same String and ByteString swapping as song_, through getArtist and getArtistBytes.
     */
    private volatile Object artist_;
    /**
     * <code>optional string artist = 2;</code>
     */
    public boolean hasArtist() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string artist = 2;</code>
     */
    public String getArtist() {
      Object ref = artist_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          artist_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string artist = 2;</code>
     */
    public ByteString
        getArtistBytes() {
      Object ref = artist_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        artist_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ALBUM_FIELD_NUMBER = 3;
    /**
     * Uses the same String and ByteString swapping as song_, through getAlbum and getAlbumBytes.
     */
    private volatile Object album_;
    /**
     * <code>optional string album = 3;</code>
     */
    public boolean hasAlbum() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string album = 3;</code>
     */
    public String getAlbum() {
      Object ref = album_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          album_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string album = 3;</code>
     */
    public ByteString
        getAlbumBytes() {
      Object ref = album_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        album_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ALBUMART_FIELD_NUMBER = 4;
    /**
     * Plain byte field with no text conversion, so it is never reassigned after construction and
     * needs no volatile.
     */
    private ByteString albumart_;
    /**
     * <code>optional bytes albumart = 4;</code>
     */
    public boolean hasAlbumart() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional bytes albumart = 4;</code>
     */
    public ByteString getAlbumart() {
      return albumart_;
    }

    public static final int PLAYLIST_FIELD_NUMBER = 5;
    /**
     * Uses the same String and ByteString swapping as song_, through getPlaylist and
     * getPlaylistBytes.
     */
    private volatile Object playlist_;
    /**
     * <code>optional string playlist = 5;</code>
     */
    public boolean hasPlaylist() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string playlist = 5;</code>
     */
    public String getPlaylist() {
      Object ref = playlist_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          playlist_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string playlist = 5;</code>
     */
    public ByteString
        getPlaylistBytes() {
      Object ref = playlist_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        playlist_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DURATION_FIELD_NUMBER = 6;
    /**
     * Holds an unsigned 32-bit value in a signed int; callers that need the full range have to
     * read it as unsigned.
     */
    private int duration_;
    /**
     * <code>optional uint32 duration = 6;</code>
     */
    public boolean hasDuration() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional uint32 duration = 6;</code>
     */
    public int getDuration() {
      return duration_;
    }

    public static final int RATING_FIELD_NUMBER = 7;
    /**
     * Holds an unsigned 32-bit value in a signed int, the same way as duration_.
     */
    private int rating_;
    /**
     * <code>optional uint32 rating = 7;</code>
     */
    public boolean hasRating() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional uint32 rating = 7;</code>
     */
    public int getRating() {
      return rating_;
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // No field is required, so the check always ends by storing 1 and returning true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in ascending field-number order and then appends the unknown
     * fields. writeString accepts song_ in either its String form or its ByteString form.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessageV3.writeString(output, 1, song_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessageV3.writeString(output, 2, artist_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        GeneratedMessageV3.writeString(output, 3, album_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeBytes(4, albumart_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        GeneratedMessageV3.writeString(output, 5, playlist_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        // writeUInt32 treats the int as unsigned, so a negative int is written as its 32-bit
        // unsigned value; this matches the way readUInt32 produced it.
        output.writeUInt32(6, duration_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeUInt32(7, rating_);
      }
      // Unknown fields go last, so that fields the parser did not recognise are passed on
      // unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize holds -1 until the size is first computed. The cached size stays valid
      // because the message never changes after it is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Tag byte, then length varint, then UTF-8 bytes. For example, song "abc" costs 1 + 1 + 3
        // = 5 bytes.
        size += GeneratedMessageV3.computeStringSize(1, song_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessageV3.computeStringSize(2, artist_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += GeneratedMessageV3.computeStringSize(3, album_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += CodedOutputStream
          .computeBytesSize(4, albumart_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += GeneratedMessageV3.computeStringSize(5, playlist_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        // One tag byte plus the varint. For example, duration 300 needs 2 varint bytes, so it
        // costs 3; a negative int takes 5 varint bytes as unsigned.
        size += CodedOutputStream
          .computeUInt32Size(6, duration_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += CodedOutputStream
          .computeUInt32Size(7, rating_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof MediaChannelMetaData)) {
        // Objects of any other type fall back to the superclass equality.
        return super.equals(obj);
      }
      MediaChannelMetaData other = (MediaChannelMetaData) obj;

      if (hasSong() != other.hasSong()) return false;
      if (hasSong()) {
        if (!getSong()
            .equals(other.getSong())) return false;
      }
      if (hasArtist() != other.hasArtist()) return false;
      if (hasArtist()) {
        if (!getArtist()
            .equals(other.getArtist())) return false;
      }
      if (hasAlbum() != other.hasAlbum()) return false;
      if (hasAlbum()) {
        if (!getAlbum()
            .equals(other.getAlbum())) return false;
      }
      if (hasAlbumart() != other.hasAlbumart()) return false;
      if (hasAlbumart()) {
        if (!getAlbumart()
            .equals(other.getAlbumart())) return false;
      }
      if (hasPlaylist() != other.hasPlaylist()) return false;
      if (hasPlaylist()) {
        if (!getPlaylist()
            .equals(other.getPlaylist())) return false;
      }
      if (hasDuration() != other.hasDuration()) return false;
      if (hasDuration()) {
        if (getDuration()
            != other.getDuration()) return false;
      }
      if (hasRating() != other.hasRating()) return false;
      if (hasRating()) {
        if (getRating()
            != other.getRating()) return false;
      }
      // Two messages that agree on every known field still differ if their unknown fields differ.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A hash of 0 means not yet computed. If a hash really works out to 0, it is recomputed on
      // every call, but the result is the same each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixes in the descriptor, then the field number and the value for each present field, so
      // the same value stored under different fields gives different hashes.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasSong()) {
        hash = (37 * hash) + SONG_FIELD_NUMBER;
        hash = (53 * hash) + getSong().hashCode();
      }
      if (hasArtist()) {
        hash = (37 * hash) + ARTIST_FIELD_NUMBER;
        hash = (53 * hash) + getArtist().hashCode();
      }
      if (hasAlbum()) {
        hash = (37 * hash) + ALBUM_FIELD_NUMBER;
        hash = (53 * hash) + getAlbum().hashCode();
      }
      if (hasAlbumart()) {
        hash = (37 * hash) + ALBUMART_FIELD_NUMBER;
        hash = (53 * hash) + getAlbumart().hashCode();
      }
      if (hasPlaylist()) {
        hash = (37 * hash) + PLAYLIST_FIELD_NUMBER;
        hash = (53 * hash) + getPlaylist().hashCode();
      }
      if (hasDuration()) {
        hash = (37 * hash) + DURATION_FIELD_NUMBER;
        // The int value is added directly; hasDuration() decides whether it is mixed in at all.
        hash = (53 * hash) + getDuration();
      }
      if (hasRating()) {
        hash = (37 * hash) + RATING_FIELD_NUMBER;
        hash = (53 * hash) + getRating();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which runs the parsing constructor. The
     * ByteBuffer, ByteString and byte[] forms throw only InvalidProtocolBufferException.
     */
    public static MediaChannelMetaData parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MediaChannelMetaData parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MediaChannelMetaData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MediaChannelMetaData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MediaChannelMetaData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MediaChannelMetaData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MediaChannelMetaData parseFrom(InputStream input)
        throws IOException {
      // The stream forms unwrap a wrapped IOException, so callers see I/O errors as plain
      // IOException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static MediaChannelMetaData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static MediaChannelMetaData parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then exactly that many bytes, which lets several
      // messages share one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static MediaChannelMetaData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static MediaChannelMetaData parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads from an existing CodedInputStream, so the caller controls buffering and limits.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static MediaChannelMetaData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance turns into a fresh, empty Builder through toBuilder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MediaChannelMetaData prototype) {
      // Starts empty and then copies only the fields present in prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a bare Builder is returned without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Creates a builder attached to a parent builder, for use when this message sits inside
      // another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code gb.xxy.hr.proto.data.MediaChannelMetaData}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:gb.xxy.hr.proto.data.MediaChannelMetaData)
        MediaChannelMetaDataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return MediaChannelMetaDataOuterClass.internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return MediaChannelMetaDataOuterClass.internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MediaChannelMetaData.class, Builder.class);
      }

      // Construct using gb.xxy.hr.proto.data.MediaChannelMetaDataOuterClass.MediaChannelMetaData.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (MediaChannelMetaData.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // super.clear resets the unknown fields. Each field then goes back to its default and its
        // presence bit is cleared, so hasX returns false afterwards.
        super.clear();
        song_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        artist_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        album_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        albumart_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        playlist_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        duration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        rating_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return MediaChannelMetaDataOuterClass.internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_descriptor;
      }

      @Override
      public MediaChannelMetaData getDefaultInstanceForType() {
        return MediaChannelMetaData.getDefaultInstance();
      }

      @Override
      public MediaChannelMetaData build() {
        // isInitialized never returns false here, so build returns exactly what buildPartial does.
        MediaChannelMetaData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public MediaChannelMetaData buildPartial() {
        // The text and byte values are copied whatever their bits say, while duration and rating
        // are copied only when set and stay 0 otherwise. The result's mask is rebuilt from the
        // builder's bits, so presence carries over exactly. References are shared, not copied,
        // which is sound because String and ByteString are immutable.
        MediaChannelMetaData result = new MediaChannelMetaData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.song_ = song_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.artist_ = artist_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.album_ = album_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.albumart_ = albumart_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.playlist_ = playlist_;
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.duration_ = duration_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.rating_ = rating_;
          to_bitField0_ |= 0x00000040;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A message of this type takes the typed path below. Any other Message goes through the
        // superclass's descriptor-driven merge.
        if (other instanceof MediaChannelMetaData) {
          return mergeFrom((MediaChannelMetaData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only fields present in other overwrite this builder, and absent ones leave existing values
       * alone. The text fields copy the raw Object, so a merge does no UTF-8 conversion.
       */
      public Builder mergeFrom(MediaChannelMetaData other) {
        // The default instance has no fields and no unknown fields, so the merge returns early.
        if (other == MediaChannelMetaData.getDefaultInstance()) return this;
        if (other.hasSong()) {
          bitField0_ |= 0x00000001;
          song_ = other.song_;
          onChanged();
        }
        if (other.hasArtist()) {
          bitField0_ |= 0x00000002;
          artist_ = other.artist_;
          onChanged();
        }
        if (other.hasAlbum()) {
          bitField0_ |= 0x00000004;
          album_ = other.album_;
          onChanged();
        }
        if (other.hasAlbumart()) {
          // The setters set the presence bit and call onChanged themselves.
          setAlbumart(other.getAlbumart());
        }
        if (other.hasPlaylist()) {
          bitField0_ |= 0x00000010;
          playlist_ = other.playlist_;
          onChanged();
        }
        if (other.hasDuration()) {
          setDuration(other.getDuration());
        }
        if (other.hasRating()) {
          setRating(other.getRating());
        }
        // Unknown fields from both sides are merged, not replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields exist, so a builder is always ready to build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole message and then merges it. On a parse error, the finally block still
        // merges whatever was read before the failure, and then the wrapped IOException, or else
        // the parse error itself, is thrown.
        MediaChannelMetaData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MediaChannelMetaData) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, using the same layout as the message's; buildPartial
       * copies them across.
       */
      private int bitField0_;

      /**
       * Holds a String or a ByteString like the message's field, but it is not volatile because a
       * builder is not meant to be shared.
       */
      private Object song_ = "";
      /**
       * <code>optional string song = 1;</code>
       */
      public boolean hasSong() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional string song = 1;</code>
       */
      public String getSong() {
        // Decodes and caches the same way as the message getter: the String replaces the bytes
        // only when they are valid UTF-8.
        Object ref = song_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            song_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string song = 1;</code>
       */
      public ByteString
          getSongBytes() {
        Object ref = song_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          song_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string song = 1;</code>
       */
      public Builder setSong(
          String value) {
        // Null is rejected, so song_ is never null. Setting a value also sets the presence bit,
        // even for an empty string.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        song_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string song = 1;</code>
       */
      public Builder clearSong() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Resets to the default instance's value, which is the empty string, and clears the bit.
        song_ = getDefaultInstance().getSong();
        onChanged();
        return this;
      }
      /**
       * <code>optional string song = 1;</code>
       */
      public Builder setSongBytes(
          ByteString value) {
        // Stores the bytes as given; they are decoded only when getSong is called.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        song_ = value;
        onChanged();
        return this;
      }

      private Object artist_ = "";
      /**
       * <code>optional string artist = 2;</code>
       */
      public boolean hasArtist() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional string artist = 2;</code>
       */
      public String getArtist() {
        Object ref = artist_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            artist_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string artist = 2;</code>
       */
      public ByteString
          getArtistBytes() {
        Object ref = artist_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          artist_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string artist = 2;</code>
       */
      public Builder setArtist(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        artist_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string artist = 2;</code>
       */
      public Builder clearArtist() {
        bitField0_ = (bitField0_ & ~0x00000002);
        artist_ = getDefaultInstance().getArtist();
        onChanged();
        return this;
      }
      /**
       * <code>optional string artist = 2;</code>
       */
      public Builder setArtistBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        artist_ = value;
        onChanged();
        return this;
      }

      private Object album_ = "";
      /**
       * <code>optional string album = 3;</code>
       */
      public boolean hasAlbum() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional string album = 3;</code>
       */
      public String getAlbum() {
        Object ref = album_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            album_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string album = 3;</code>
       */
      public ByteString
          getAlbumBytes() {
        Object ref = album_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          album_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string album = 3;</code>
       */
      public Builder setAlbum(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        album_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string album = 3;</code>
       */
      public Builder clearAlbum() {
        bitField0_ = (bitField0_ & ~0x00000004);
        album_ = getDefaultInstance().getAlbum();
        onChanged();
        return this;
      }
      /**
       * <code>optional string album = 3;</code>
       */
      public Builder setAlbumBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        album_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as empty bytes. Only setAlbumart or a merge sets bit 0x08.
       */
      private ByteString albumart_ = ByteString.EMPTY;
      /**
       * <code>optional bytes albumart = 4;</code>
       */
      public boolean hasAlbumart() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional bytes albumart = 4;</code>
       */
      public ByteString getAlbumart() {
        return albumart_;
      }
      /**
       * <code>optional bytes albumart = 4;</code>
       */
      public Builder setAlbumart(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        albumart_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bytes albumart = 4;</code>
       */
      public Builder clearAlbumart() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Resets to the default instance's empty bytes.
        albumart_ = getDefaultInstance().getAlbumart();
        onChanged();
        return this;
      }

      private Object playlist_ = "";
      /**
       * <code>optional string playlist = 5;</code>
       */
      public boolean hasPlaylist() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional string playlist = 5;</code>
       */
      public String getPlaylist() {
        Object ref = playlist_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            playlist_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string playlist = 5;</code>
       */
      public ByteString
          getPlaylistBytes() {
        Object ref = playlist_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          playlist_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string playlist = 5;</code>
       */
      public Builder setPlaylist(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        playlist_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string playlist = 5;</code>
       */
      public Builder clearPlaylist() {
        bitField0_ = (bitField0_ & ~0x00000010);
        playlist_ = getDefaultInstance().getPlaylist();
        onChanged();
        return this;
      }
      /**
       * <code>optional string playlist = 5;</code>
       */
      public Builder setPlaylistBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        playlist_ = value;
        onChanged();
        return this;
      }

      private int duration_ ;
      /**
       * <code>optional uint32 duration = 6;</code>
       */
      public boolean hasDuration() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional uint32 duration = 6;</code>
       */
      public int getDuration() {
        return duration_;
      }
      /**
       * <code>optional uint32 duration = 6;</code>
       */
      public Builder setDuration(int value) {
        // Accepts any int. A negative value is written as an unsigned number above 2147483647.
        bitField0_ |= 0x00000020;
        duration_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 duration = 6;</code>
       */
      public Builder clearDuration() {
        bitField0_ = (bitField0_ & ~0x00000020);
        // Resets to 0 and clears bit 0x20, so writeTo skips the field.
        duration_ = 0;
        onChanged();
        return this;
      }

      private int rating_ ;
      /**
       * <code>optional uint32 rating = 7;</code>
       */
      public boolean hasRating() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>optional uint32 rating = 7;</code>
       */
      public int getRating() {
        return rating_;
      }
      /**
       * <code>optional uint32 rating = 7;</code>
       */
      public Builder setRating(int value) {
        // Accepts any int, with the same unsigned treatment as setDuration.
        bitField0_ |= 0x00000040;
        rating_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 rating = 7;</code>
       */
      public Builder clearRating() {
        bitField0_ = (bitField0_ & ~0x00000040);
        // Resets to 0 and clears bit 0x40.
        rating_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Overridden only to keep Builder as the return type, so calls can be chained.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:gb.xxy.hr.proto.data.MediaChannelMetaData)
    }

    // @@protoc_insertion_point(class_scope:gb.xxy.hr.proto.data.MediaChannelMetaData)
    private static final MediaChannelMetaData DEFAULT_INSTANCE;
    static {
      // The shared empty message, built once when the class loads; newBuilder, getDefaultInstance
      // and the clear methods all rely on it.
      DEFAULT_INSTANCE = new MediaChannelMetaData();
    }

    public static MediaChannelMetaData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Keeps no state of its own, so one instance is shared. It is the same object that parser()
     * and getParserForType return.
     */
    @Deprecated
    public static final Parser<MediaChannelMetaData>
        PARSER = new AbstractParser<MediaChannelMetaData>() {
      @Override
      public MediaChannelMetaData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each call creates a new message through the parsing constructor. A failure leaves the
        // partial message on the exception.
        return new MediaChannelMetaData(input, extensionRegistry);
      }
    };

    public static Parser<MediaChannelMetaData> parser() {
      return PARSER;
    }

    @Override
    public Parser<MediaChannelMetaData> getParserForType() {
      return PARSER;
    }

    @Override
    public MediaChannelMetaData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both fields are assigned once in the static block below and then read by the message and the
   * Builder.
   */
  private static final Descriptors.Descriptor
    internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split across string literals. Its content must stay in step with
    // the fields and accessors above.
    String[] descriptorData = {
      "\n\032MediaChannelMetaData.proto\022\024gb.xxy.hr.p" +
      "roto.data\"\211\001\n\024MediaChannelMetaData\022\014\n\004so" +
      "ng\030\001 \001(\t\022\016\n\006artist\030\002 \001(\t\022\r\n\005album\030\003 \001(\t\022" +
      "\020\n\010albumart\030\004 \001(\014\022\020\n\010playlist\030\005 \001(\t\022\020\n\010d" +
      "uration\030\006 \001(\r\022\016\n\006rating\030\007 \001(\r"
    };
    // Builds the file descriptor from the serialized data, with no dependency files.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_gb_xxy_hr_proto_data_MediaChannelMetaData_descriptor,
        new String[] { "Song", "Artist", "Album", "Albumart", "Playlist", "Duration", "Rating", });
  }


  // @@protoc_insertion_point(outer_class_scope)
}
