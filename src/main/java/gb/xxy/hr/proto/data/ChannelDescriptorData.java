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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChannelDescriptorData {
   private ChannelDescriptorData() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001bChannelDescriptorData.proto\u0012\u0014gb.xxy.hr.proto.data\u001a\u0017SensorChannelData.proto\u001a\u0013AVChannelData.proto\u001a\u0016InputChannelData.proto\u001a\u0018AVInputChannelData.proto\u001a\u001aBluetoothChannelData.proto\u001a\u001bNavigationChannelData.proto\u001a VendorExtensionChannelData.proto\u001a\u0016MediaChannelData.proto\u001a\u0015WifiChannelData.proto\u001a\u0015PhoneStatusData.proto\"\u00b0\u0005\n\u0011ChannelDescriptor\u0012\u0012\n\nchannel_id\u0018\u0001 \u0001(\r\u0012;\n\u000esensor_channel\u0018\u0002 \u0001(\u000b2#.gb.xxy.hr.proto.data.SensorChannel\u00123\n\nav_channel\u0018\u0003 \u0001(\u000b2\u001f.gb.xxy.hr.proto.data.AVChannel\u00129\n\rinput_channel\u0018\u0004 \u0001(\u000b2\".gb.xxy.hr.proto.data.InputChannel\u0012>\n\u0010av_input_channel\u0018\u0005 \u0001(\u000b2$.gb.xxy.hr.proto.data.AVInputChannel\u0012A\n\u0011bluetooth_channel\u0018\u0006 \u0001(\u000b2&.gb.xxy.hr.proto.data.BluetoothChannel\u0012C\n\u0012navigation_channel\u0018\b \u0001(\u000b2'.gb.xxy.hr.proto.data.NavigationChannel\u0012A\n\u0011media_infoChannel\u0018\t \u0001(\u000b2&.gb.xxy.hr.proto.data.MediaInfoChannel\u0012F\n\u0014phone_status_service\u0018\n \u0001(\u000b2(.gb.xxy.hr.proto.data.PhoneStatusService\u0012N\n\u0018vendor_extension_channel\u0018\f \u0001(\u000b2,.gb.xxy.hr.proto.data.VendorExtensionChannel\u00127\n\fwifi_channel\u0018\u0010 \u0001(\u000b2!.gb.xxy.hr.proto.data.WifiChannel"}, new Descriptors.FileDescriptor[]{SensorChannelData.getDescriptor(), AVChannelData.getDescriptor(), InputChannelData.getDescriptor(), AVInputChannelData.getDescriptor(), BluetoothChannelData.getDescriptor(), NavigationChannelData.getDescriptor(), VendorExtensionChannelData.getDescriptor(), MediaChannelData.getDescriptor(), WifiChannelData.getDescriptor(), PhoneStatusData.getDescriptor()});
   private static final Descriptors.Descriptor internal_static_gb_xxy_hr_proto_data_ChannelDescriptor_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_gb_xxy_hr_proto_data_ChannelDescriptor_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_gb_xxy_hr_proto_data_ChannelDescriptor_descriptor, new String[]{"ChannelId", "SensorChannel", "AvChannel", "InputChannel", "AvInputChannel", "BluetoothChannel", "NavigationChannel", "MediaInfoChannel", "PhoneStatusService", "VendorExtensionChannel", "WifiChannel"});

   static {
      SensorChannelData.getDescriptor();
      AVChannelData.getDescriptor();
      InputChannelData.getDescriptor();
      AVInputChannelData.getDescriptor();
      BluetoothChannelData.getDescriptor();
      NavigationChannelData.getDescriptor();
      VendorExtensionChannelData.getDescriptor();
      MediaChannelData.getDescriptor();
      WifiChannelData.getDescriptor();
      PhoneStatusData.getDescriptor();
   }

   public static final class ChannelDescriptor extends GeneratedMessageV3 implements ChannelDescriptorData.ChannelDescriptorOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int CHANNEL_ID_FIELD_NUMBER = 1;
      private int channelId_;
      public static final int SENSOR_CHANNEL_FIELD_NUMBER = 2;
      private SensorChannelData.SensorChannel sensorChannel_;
      public static final int AV_CHANNEL_FIELD_NUMBER = 3;
      private AVChannelData.AVChannel avChannel_;
      public static final int INPUT_CHANNEL_FIELD_NUMBER = 4;
      private InputChannelData.InputChannel inputChannel_;
      public static final int AV_INPUT_CHANNEL_FIELD_NUMBER = 5;
      private AVInputChannelData.AVInputChannel avInputChannel_;
      public static final int BLUETOOTH_CHANNEL_FIELD_NUMBER = 6;
      private BluetoothChannelData.BluetoothChannel bluetoothChannel_;
      public static final int NAVIGATION_CHANNEL_FIELD_NUMBER = 8;
      private NavigationChannelData.NavigationChannel navigationChannel_;
      public static final int MEDIA_INFOCHANNEL_FIELD_NUMBER = 9;
      private MediaChannelData.MediaInfoChannel mediaInfoChannel_;
      public static final int PHONE_STATUS_SERVICE_FIELD_NUMBER = 10;
      private PhoneStatusData.PhoneStatusService phoneStatusService_;
      public static final int VENDOR_EXTENSION_CHANNEL_FIELD_NUMBER = 12;
      private VendorExtensionChannelData.VendorExtensionChannel vendorExtensionChannel_;
      public static final int WIFI_CHANNEL_FIELD_NUMBER = 16;
      private WifiChannelData.WifiChannel wifiChannel_;
      private byte memoizedIsInitialized;
      private static final ChannelDescriptorData.ChannelDescriptor DEFAULT_INSTANCE = new ChannelDescriptorData.ChannelDescriptor();
      @Deprecated
      public static final Parser<ChannelDescriptorData.ChannelDescriptor> PARSER = new AbstractParser<ChannelDescriptorData.ChannelDescriptor>() {
         public ChannelDescriptorData.ChannelDescriptor parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ChannelDescriptorData.ChannelDescriptor(input, extensionRegistry);
         }
      };

      private ChannelDescriptor(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private ChannelDescriptor() {
         this.memoizedIsInitialized = -1;
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new ChannelDescriptorData.ChannelDescriptor();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private ChannelDescriptor(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            boolean done = false;
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                while(!done) {
                    int tag = input.readTag();
                    SensorChannelData.SensorChannel.Builder sensorChannelBuilder;
                    AVChannelData.AVChannel.Builder avChannelBuilder;
                    InputChannelData.InputChannel.Builder inputChannelBuilder;
                    AVInputChannelData.AVInputChannel.Builder avInputChannelBuilder;
                    BluetoothChannelData.BluetoothChannel.Builder bluetoothChannelBuilder;
                    NavigationChannelData.NavigationChannel.Builder navigationChannelBuilder;
                    MediaChannelData.MediaInfoChannel.Builder mediaInfoChannelBuilder;
                    PhoneStatusData.PhoneStatusService.Builder phoneStatusServiceBuilder;
                    VendorExtensionChannelData.VendorExtensionChannel.Builder vendorExtensionChannelBuilder;
                    WifiChannelData.WifiChannel.Builder wifiChannelBuilder;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.channelId_ = input.readUInt32();
                            break;
                        case 18:
                            sensorChannelBuilder = null;
                            if ((this.bitField0_ & 2) != 0) {
                                sensorChannelBuilder = this.sensorChannel_.toBuilder();
                            }

                            this.sensorChannel_ = input.readMessage(SensorChannelData.SensorChannel.PARSER, extensionRegistry);
                            if (sensorChannelBuilder != null) {
                                sensorChannelBuilder.mergeFrom(this.sensorChannel_);
                                this.sensorChannel_ = sensorChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            avChannelBuilder = null;
                            if ((this.bitField0_ & 4) != 0) {
                                avChannelBuilder = this.avChannel_.toBuilder();
                            }

                            this.avChannel_ = input.readMessage(AVChannelData.AVChannel.PARSER, extensionRegistry);
                            if (avChannelBuilder != null) {
                                avChannelBuilder.mergeFrom(this.avChannel_);
                                this.avChannel_ = avChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 4;
                            break;
                        case 34:
                            inputChannelBuilder = null;
                            if ((this.bitField0_ & 8) != 0) {
                                inputChannelBuilder = this.inputChannel_.toBuilder();
                            }

                            this.inputChannel_ = input.readMessage(InputChannelData.InputChannel.PARSER, extensionRegistry);
                            if (inputChannelBuilder != null) {
                                inputChannelBuilder.mergeFrom(this.inputChannel_);
                                this.inputChannel_ = inputChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            avInputChannelBuilder = null;
                            if ((this.bitField0_ & 16) != 0) {
                                avInputChannelBuilder = this.avInputChannel_.toBuilder();
                            }

                            this.avInputChannel_ = input.readMessage(AVInputChannelData.AVInputChannel.PARSER, extensionRegistry);
                            if (avInputChannelBuilder != null) {
                                avInputChannelBuilder.mergeFrom(this.avInputChannel_);
                                this.avInputChannel_ = avInputChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 16;
                            break;
                        case 50:
                            bluetoothChannelBuilder = null;
                            if ((this.bitField0_ & 32) != 0) {
                                bluetoothChannelBuilder = this.bluetoothChannel_.toBuilder();
                            }

                            this.bluetoothChannel_ = input.readMessage(BluetoothChannelData.BluetoothChannel.PARSER, extensionRegistry);
                            if (bluetoothChannelBuilder != null) {
                                bluetoothChannelBuilder.mergeFrom(this.bluetoothChannel_);
                                this.bluetoothChannel_ = bluetoothChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 32;
                            break;
                        case 66:
                            navigationChannelBuilder = null;
                            if ((this.bitField0_ & 64) != 0) {
                                navigationChannelBuilder = this.navigationChannel_.toBuilder();
                            }

                            this.navigationChannel_ = input.readMessage(NavigationChannelData.NavigationChannel.PARSER, extensionRegistry);
                            if (navigationChannelBuilder != null) {
                                navigationChannelBuilder.mergeFrom(this.navigationChannel_);
                                this.navigationChannel_ = navigationChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 64;
                            break;
                        case 74:
                            mediaInfoChannelBuilder = null;
                            if ((this.bitField0_ & 128) != 0) {
                                mediaInfoChannelBuilder = this.mediaInfoChannel_.toBuilder();
                            }

                            this.mediaInfoChannel_ = input.readMessage(MediaChannelData.MediaInfoChannel.PARSER, extensionRegistry);
                            if (mediaInfoChannelBuilder != null) {
                                mediaInfoChannelBuilder.mergeFrom(this.mediaInfoChannel_);
                                this.mediaInfoChannel_ = mediaInfoChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 128;
                            break;
                        case 82:
                            phoneStatusServiceBuilder = null;
                            if ((this.bitField0_ & 256) != 0) {
                                phoneStatusServiceBuilder = this.phoneStatusService_.toBuilder();
                            }

                            this.phoneStatusService_ = input.readMessage(PhoneStatusData.PhoneStatusService.PARSER, extensionRegistry);
                            if (phoneStatusServiceBuilder != null) {
                                phoneStatusServiceBuilder.mergeFrom(this.phoneStatusService_);
                                this.phoneStatusService_ = phoneStatusServiceBuilder.buildPartial();
                            }

                            this.bitField0_ |= 256;
                            break;
                        case 98:
                            vendorExtensionChannelBuilder = null;
                            if ((this.bitField0_ & 512) != 0) {
                                vendorExtensionChannelBuilder = this.vendorExtensionChannel_.toBuilder();
                            }

                            this.vendorExtensionChannel_ = input.readMessage(VendorExtensionChannelData.VendorExtensionChannel.PARSER, extensionRegistry);
                            if (vendorExtensionChannelBuilder != null) {
                                vendorExtensionChannelBuilder.mergeFrom(this.vendorExtensionChannel_);
                                this.vendorExtensionChannel_ = vendorExtensionChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 512;
                            break;
                        case 130:
                            wifiChannelBuilder = null;
                            if ((this.bitField0_ & 1024) != 0) {
                                wifiChannelBuilder = this.wifiChannel_.toBuilder();
                            }

                            this.wifiChannel_ = input.readMessage(WifiChannelData.WifiChannel.PARSER, extensionRegistry);
                            if (wifiChannelBuilder != null) {
                                wifiChannelBuilder.mergeFrom(this.wifiChannel_);
                                this.wifiChannel_ = wifiChannelBuilder.buildPartial();
                            }

                            this.bitField0_ |= 1024;
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
      }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChannelDescriptorData.internal_static_gb_xxy_hr_proto_data_ChannelDescriptor_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ChannelDescriptorData.internal_static_gb_xxy_hr_proto_data_ChannelDescriptor_fieldAccessorTable.ensureFieldAccessorsInitialized(ChannelDescriptorData.ChannelDescriptor.class, ChannelDescriptorData.ChannelDescriptor.Builder.class);
        }

        public boolean hasChannelId() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getChannelId() {
            return this.channelId_;
        }

        public boolean hasSensorChannel() {
            return (this.bitField0_ & 2) != 0;
        }

        public SensorChannelData.SensorChannel getSensorChannel() {
            return this.sensorChannel_ == null ? SensorChannelData.SensorChannel.getDefaultInstance() : this.sensorChannel_;
        }

        public SensorChannelData.SensorChannelOrBuilder getSensorChannelOrBuilder() {
            return this.sensorChannel_ == null ? SensorChannelData.SensorChannel.getDefaultInstance() : this.sensorChannel_;
        }

        public boolean hasAvChannel() {
            return (this.bitField0_ & 4) != 0;
        }

        public AVChannelData.AVChannel getAvChannel() {
            return this.avChannel_ == null ? AVChannelData.AVChannel.getDefaultInstance() : this.avChannel_;
        }

        public AVChannelData.AVChannelOrBuilder getAvChannelOrBuilder() {
            return this.avChannel_ == null ? AVChannelData.AVChannel.getDefaultInstance() : this.avChannel_;
        }

        public boolean hasInputChannel() {
            return (this.bitField0_ & 8) != 0;
        }

        public InputChannelData.InputChannel getInputChannel() {
            return this.inputChannel_ == null ? InputChannelData.InputChannel.getDefaultInstance() : this.inputChannel_;
        }

        public InputChannelData.InputChannelOrBuilder getInputChannelOrBuilder() {
            return this.inputChannel_ == null ? InputChannelData.InputChannel.getDefaultInstance() : this.inputChannel_;
        }

        public boolean hasAvInputChannel() {
            return (this.bitField0_ & 16) != 0;
        }

        public AVInputChannelData.AVInputChannel getAvInputChannel() {
            return this.avInputChannel_ == null ? AVInputChannelData.AVInputChannel.getDefaultInstance() : this.avInputChannel_;
        }

        public AVInputChannelData.AVInputChannelOrBuilder getAvInputChannelOrBuilder() {
            return this.avInputChannel_ == null ? AVInputChannelData.AVInputChannel.getDefaultInstance() : this.avInputChannel_;
        }

        public boolean hasBluetoothChannel() {
            return (this.bitField0_ & 32) != 0;
        }

        public BluetoothChannelData.BluetoothChannel getBluetoothChannel() {
            return this.bluetoothChannel_ == null ? BluetoothChannelData.BluetoothChannel.getDefaultInstance() : this.bluetoothChannel_;
        }

        public BluetoothChannelData.BluetoothChannelOrBuilder getBluetoothChannelOrBuilder() {
            return this.bluetoothChannel_ == null ? BluetoothChannelData.BluetoothChannel.getDefaultInstance() : this.bluetoothChannel_;
        }

        public boolean hasNavigationChannel() {
            return (this.bitField0_ & 64) != 0;
        }

        public NavigationChannelData.NavigationChannel getNavigationChannel() {
            return this.navigationChannel_ == null ? NavigationChannelData.NavigationChannel.getDefaultInstance() : this.navigationChannel_;
        }

        public NavigationChannelData.NavigationChannelOrBuilder getNavigationChannelOrBuilder() {
            return this.navigationChannel_ == null ? NavigationChannelData.NavigationChannel.getDefaultInstance() : this.navigationChannel_;
        }

        public boolean hasMediaInfoChannel() {
            return (this.bitField0_ & 128) != 0;
        }

        public MediaChannelData.MediaInfoChannel getMediaInfoChannel() {
            return this.mediaInfoChannel_ == null ? MediaChannelData.MediaInfoChannel.getDefaultInstance() : this.mediaInfoChannel_;
        }

        public MediaChannelData.MediaInfoChannelOrBuilder getMediaInfoChannelOrBuilder() {
            return this.mediaInfoChannel_ == null ? MediaChannelData.MediaInfoChannel.getDefaultInstance() : this.mediaInfoChannel_;
        }

        public boolean hasPhoneStatusService() {
            return (this.bitField0_ & 256) != 0;
        }

        public PhoneStatusData.PhoneStatusService getPhoneStatusService() {
            return this.phoneStatusService_ == null ? PhoneStatusData.PhoneStatusService.getDefaultInstance() : this.phoneStatusService_;
        }

        public PhoneStatusData.PhoneStatusServiceOrBuilder getPhoneStatusServiceOrBuilder() {
            return this.phoneStatusService_ == null ? PhoneStatusData.PhoneStatusService.getDefaultInstance() : this.phoneStatusService_;
        }

        public boolean hasVendorExtensionChannel() {
            return (this.bitField0_ & 512) != 0;
        }

        public VendorExtensionChannelData.VendorExtensionChannel getVendorExtensionChannel() {
            return this.vendorExtensionChannel_ == null ? VendorExtensionChannelData.VendorExtensionChannel.getDefaultInstance() : this.vendorExtensionChannel_;
        }

        public VendorExtensionChannelData.VendorExtensionChannelOrBuilder getVendorExtensionChannelOrBuilder() {
            return this.vendorExtensionChannel_ == null ? VendorExtensionChannelData.VendorExtensionChannel.getDefaultInstance() : this.vendorExtensionChannel_;
        }

        public boolean hasWifiChannel() {
            return (this.bitField0_ & 1024) != 0;
        }

        public WifiChannelData.WifiChannel getWifiChannel() {
            return this.wifiChannel_ == null ? WifiChannelData.WifiChannel.getDefaultInstance() : this.wifiChannel_;
        }

        public WifiChannelData.WifiChannelOrBuilder getWifiChannelOrBuilder() {
            return this.wifiChannel_ == null ? WifiChannelData.WifiChannel.getDefaultInstance() : this.wifiChannel_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (this.hasPhoneStatusService() && !this.getPhoneStatusService().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasWifiChannel() && !this.getWifiChannel().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.channelId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, this.getSensorChannel());
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, this.getAvChannel());
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeMessage(4, this.getInputChannel());
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeMessage(5, this.getAvInputChannel());
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeMessage(6, this.getBluetoothChannel());
            }

            if ((this.bitField0_ & 64) != 0) {
                output.writeMessage(8, this.getNavigationChannel());
            }

            if ((this.bitField0_ & 128) != 0) {
                output.writeMessage(9, this.getMediaInfoChannel());
            }

            if ((this.bitField0_ & 256) != 0) {
                output.writeMessage(10, this.getPhoneStatusService());
            }

            if ((this.bitField0_ & 512) != 0) {
                output.writeMessage(12, this.getVendorExtensionChannel());
            }

            if ((this.bitField0_ & 1024) != 0) {
                output.writeMessage(16, this.getWifiChannel());
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.channelId_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getSensorChannel());
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeMessageSize(3, this.getAvChannel());
                }

                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputStream.computeMessageSize(4, this.getInputChannel());
                }

                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputStream.computeMessageSize(5, this.getAvInputChannel());
                }

                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputStream.computeMessageSize(6, this.getBluetoothChannel());
                }

                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputStream.computeMessageSize(8, this.getNavigationChannel());
                }

                if ((this.bitField0_ & 128) != 0) {
                    size += CodedOutputStream.computeMessageSize(9, this.getMediaInfoChannel());
                }

                if ((this.bitField0_ & 256) != 0) {
                    size += CodedOutputStream.computeMessageSize(10, this.getPhoneStatusService());
                }

                if ((this.bitField0_ & 512) != 0) {
                    size += CodedOutputStream.computeMessageSize(12, this.getVendorExtensionChannel());
                }

                if ((this.bitField0_ & 1024) != 0) {
                    size += CodedOutputStream.computeMessageSize(16, this.getWifiChannel());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ChannelDescriptorData.ChannelDescriptor)) {
                return super.equals(obj);
            } else {
                ChannelDescriptorData.ChannelDescriptor other = (ChannelDescriptorData.ChannelDescriptor)obj;
                if (this.hasChannelId() != other.hasChannelId()) {
                    return false;
                } else if (this.hasChannelId() && this.getChannelId() != other.getChannelId()) {
                    return false;
                } else if (this.hasSensorChannel() != other.hasSensorChannel()) {
                    return false;
                } else if (this.hasSensorChannel() && !this.getSensorChannel().equals(other.getSensorChannel())) {
                    return false;
                } else if (this.hasAvChannel() != other.hasAvChannel()) {
                    return false;
                } else if (this.hasAvChannel() && !this.getAvChannel().equals(other.getAvChannel())) {
                    return false;
                } else if (this.hasInputChannel() != other.hasInputChannel()) {
                    return false;
                } else if (this.hasInputChannel() && !this.getInputChannel().equals(other.getInputChannel())) {
                    return false;
                } else if (this.hasAvInputChannel() != other.hasAvInputChannel()) {
                    return false;
                } else if (this.hasAvInputChannel() && !this.getAvInputChannel().equals(other.getAvInputChannel())) {
                    return false;
                } else if (this.hasBluetoothChannel() != other.hasBluetoothChannel()) {
                    return false;
                } else if (this.hasBluetoothChannel() && !this.getBluetoothChannel().equals(other.getBluetoothChannel())) {
                    return false;
                } else if (this.hasNavigationChannel() != other.hasNavigationChannel()) {
                    return false;
                } else if (this.hasNavigationChannel() && !this.getNavigationChannel().equals(other.getNavigationChannel())) {
                    return false;
                } else if (this.hasMediaInfoChannel() != other.hasMediaInfoChannel()) {
                    return false;
                } else if (this.hasMediaInfoChannel() && !this.getMediaInfoChannel().equals(other.getMediaInfoChannel())) {
                    return false;
                } else if (this.hasPhoneStatusService() != other.hasPhoneStatusService()) {
                    return false;
                } else if (this.hasPhoneStatusService() && !this.getPhoneStatusService().equals(other.getPhoneStatusService())) {
                    return false;
                } else if (this.hasVendorExtensionChannel() != other.hasVendorExtensionChannel()) {
                    return false;
                } else if (this.hasVendorExtensionChannel() && !this.getVendorExtensionChannel().equals(other.getVendorExtensionChannel())) {
                    return false;
                } else if (this.hasWifiChannel() != other.hasWifiChannel()) {
                    return false;
                } else if (this.hasWifiChannel() && !this.getWifiChannel().equals(other.getWifiChannel())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779;
                hash += getDescriptor().hashCode();
                if (this.hasChannelId()) {
                    hash = 53 * (hash * 37 + 1) + this.getChannelId();
                }

                if (this.hasSensorChannel()) {
                    hash = 53 * (hash * 37 + 2) + this.getSensorChannel().hashCode();
                }

                if (this.hasAvChannel()) {
                    hash = 53 * (hash * 37 + 3) + this.getAvChannel().hashCode();
                }

                if (this.hasInputChannel()) {
                    hash = 53 * (hash * 37 + 4) + this.getInputChannel().hashCode();
                }

                if (this.hasAvInputChannel()) {
                    hash = 53 * (hash * 37 + 5) + this.getAvInputChannel().hashCode();
                }

                if (this.hasBluetoothChannel()) {
                    hash = 53 * (hash * 37 + 6) + this.getBluetoothChannel().hashCode();
                }

                if (this.hasNavigationChannel()) {
                    hash = 53 * (hash * 37 + 8) + this.getNavigationChannel().hashCode();
                }

                if (this.hasMediaInfoChannel()) {
                    hash = 53 * (hash * 37 + 9) + this.getMediaInfoChannel().hashCode();
                }

                if (this.hasPhoneStatusService()) {
                    hash = 53 * (hash * 37 + 10) + this.getPhoneStatusService().hashCode();
                }

                if (this.hasVendorExtensionChannel()) {
                    hash = 53 * (hash * 37 + 12) + this.getVendorExtensionChannel().hashCode();
                }

                if (this.hasWifiChannel()) {
                    hash = 53 * (hash * 37 + 16) + this.getWifiChannel().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ChannelDescriptorData.ChannelDescriptor parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public ChannelDescriptorData.ChannelDescriptor.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChannelDescriptorData.ChannelDescriptor.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ChannelDescriptorData.ChannelDescriptor.Builder newBuilder(ChannelDescriptorData.ChannelDescriptor prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public ChannelDescriptorData.ChannelDescriptor.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ChannelDescriptorData.ChannelDescriptor.Builder() : (new ChannelDescriptorData.ChannelDescriptor.Builder()).mergeFrom(this);
        }

        protected ChannelDescriptorData.ChannelDescriptor.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ChannelDescriptorData.ChannelDescriptor.Builder builder = new ChannelDescriptorData.ChannelDescriptor.Builder(parent);
            return builder;
        }

        public static ChannelDescriptorData.ChannelDescriptor getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChannelDescriptorData.ChannelDescriptor> parser() {
            return PARSER;
        }

        public Parser<ChannelDescriptorData.ChannelDescriptor> getParserForType() {
            return PARSER;
        }

        public ChannelDescriptorData.ChannelDescriptor getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ChannelDescriptorData.ChannelDescriptor.Builder> implements ChannelDescriptorData.ChannelDescriptorOrBuilder {
            private int bitField0_;
            private int channelId_;
            private SensorChannelData.SensorChannel sensorChannel_;
            private SingleFieldBuilderV3<SensorChannelData.SensorChannel, SensorChannelData.SensorChannel.Builder, SensorChannelData.SensorChannelOrBuilder> sensorChannelBuilder_;
            private AVChannelData.AVChannel avChannel_;
            private SingleFieldBuilderV3<AVChannelData.AVChannel, AVChannelData.AVChannel.Builder, AVChannelData.AVChannelOrBuilder> avChannelBuilder_;
            private InputChannelData.InputChannel inputChannel_;
            private SingleFieldBuilderV3<InputChannelData.InputChannel, InputChannelData.InputChannel.Builder, InputChannelData.InputChannelOrBuilder> inputChannelBuilder_;
            private AVInputChannelData.AVInputChannel avInputChannel_;
            private SingleFieldBuilderV3<AVInputChannelData.AVInputChannel, AVInputChannelData.AVInputChannel.Builder, AVInputChannelData.AVInputChannelOrBuilder> avInputChannelBuilder_;
            private BluetoothChannelData.BluetoothChannel bluetoothChannel_;
            private SingleFieldBuilderV3<BluetoothChannelData.BluetoothChannel, BluetoothChannelData.BluetoothChannel.Builder, BluetoothChannelData.BluetoothChannelOrBuilder> bluetoothChannelBuilder_;
            private NavigationChannelData.NavigationChannel navigationChannel_;
            private SingleFieldBuilderV3<NavigationChannelData.NavigationChannel, NavigationChannelData.NavigationChannel.Builder, NavigationChannelData.NavigationChannelOrBuilder> navigationChannelBuilder_;
            private MediaChannelData.MediaInfoChannel mediaInfoChannel_;
            private SingleFieldBuilderV3<MediaChannelData.MediaInfoChannel, MediaChannelData.MediaInfoChannel.Builder, MediaChannelData.MediaInfoChannelOrBuilder> mediaInfoChannelBuilder_;
            private PhoneStatusData.PhoneStatusService phoneStatusService_;
            private SingleFieldBuilderV3<PhoneStatusData.PhoneStatusService, PhoneStatusData.PhoneStatusService.Builder, PhoneStatusData.PhoneStatusServiceOrBuilder> phoneStatusServiceBuilder_;
            private VendorExtensionChannelData.VendorExtensionChannel vendorExtensionChannel_;
            private SingleFieldBuilderV3<VendorExtensionChannelData.VendorExtensionChannel, VendorExtensionChannelData.VendorExtensionChannel.Builder, VendorExtensionChannelData.VendorExtensionChannelOrBuilder> vendorExtensionChannelBuilder_;
            private WifiChannelData.WifiChannel wifiChannel_;
            private SingleFieldBuilderV3<WifiChannelData.WifiChannel, WifiChannelData.WifiChannel.Builder, WifiChannelData.WifiChannelOrBuilder> wifiChannelBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChannelDescriptorData.internal_static_gb_xxy_hr_proto_data_ChannelDescriptor_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ChannelDescriptorData.internal_static_gb_xxy_hr_proto_data_ChannelDescriptor_fieldAccessorTable.ensureFieldAccessorsInitialized(ChannelDescriptorData.ChannelDescriptor.class, ChannelDescriptorData.ChannelDescriptor.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChannelDescriptorData.ChannelDescriptor.alwaysUseFieldBuilders) {
                    this.getSensorChannelFieldBuilder();
                    this.getAvChannelFieldBuilder();
                    this.getInputChannelFieldBuilder();
                    this.getAvInputChannelFieldBuilder();
                    this.getBluetoothChannelFieldBuilder();
                    this.getNavigationChannelFieldBuilder();
                    this.getMediaInfoChannelFieldBuilder();
                    this.getPhoneStatusServiceFieldBuilder();
                    this.getVendorExtensionChannelFieldBuilder();
                    this.getWifiChannelFieldBuilder();
                }

            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clear() {
                super.clear();
                this.channelId_ = 0;
                this.bitField0_ &= -2;
                if (this.sensorChannelBuilder_ == null) {
                    this.sensorChannel_ = null;
                } else {
                    this.sensorChannelBuilder_.clear();
                }

                this.bitField0_ &= -3;
                if (this.avChannelBuilder_ == null) {
                    this.avChannel_ = null;
                } else {
                    this.avChannelBuilder_.clear();
                }

                this.bitField0_ &= -5;
                if (this.inputChannelBuilder_ == null) {
                    this.inputChannel_ = null;
                } else {
                    this.inputChannelBuilder_.clear();
                }

                this.bitField0_ &= -9;
                if (this.avInputChannelBuilder_ == null) {
                    this.avInputChannel_ = null;
                } else {
                    this.avInputChannelBuilder_.clear();
                }

                this.bitField0_ &= -17;
                if (this.bluetoothChannelBuilder_ == null) {
                    this.bluetoothChannel_ = null;
                } else {
                    this.bluetoothChannelBuilder_.clear();
                }

                this.bitField0_ &= -33;
                if (this.navigationChannelBuilder_ == null) {
                    this.navigationChannel_ = null;
                } else {
                    this.navigationChannelBuilder_.clear();
                }

                this.bitField0_ &= -65;
                if (this.mediaInfoChannelBuilder_ == null) {
                    this.mediaInfoChannel_ = null;
                } else {
                    this.mediaInfoChannelBuilder_.clear();
                }

                this.bitField0_ &= -129;
                if (this.phoneStatusServiceBuilder_ == null) {
                    this.phoneStatusService_ = null;
                } else {
                    this.phoneStatusServiceBuilder_.clear();
                }

                this.bitField0_ &= -257;
                if (this.vendorExtensionChannelBuilder_ == null) {
                    this.vendorExtensionChannel_ = null;
                } else {
                    this.vendorExtensionChannelBuilder_.clear();
                }

                this.bitField0_ &= -513;
                if (this.wifiChannelBuilder_ == null) {
                    this.wifiChannel_ = null;
                } else {
                    this.wifiChannelBuilder_.clear();
                }

                this.bitField0_ &= -1025;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChannelDescriptorData.internal_static_gb_xxy_hr_proto_data_ChannelDescriptor_descriptor;
            }

            public ChannelDescriptorData.ChannelDescriptor getDefaultInstanceForType() {
                return ChannelDescriptorData.ChannelDescriptor.getDefaultInstance();
            }

            public ChannelDescriptorData.ChannelDescriptor build() {
                ChannelDescriptorData.ChannelDescriptor result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ChannelDescriptorData.ChannelDescriptor buildPartial() {
                ChannelDescriptorData.ChannelDescriptor result = new ChannelDescriptorData.ChannelDescriptor(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) != 0) {
                    result.channelId_ = this.channelId_;
                    toBitField0 |= 1;
                }

                if ((fromBitField0 & 2) != 0) {
                    if (this.sensorChannelBuilder_ == null) {
                        result.sensorChannel_ = this.sensorChannel_;
                    } else {
                        result.sensorChannel_ = this.sensorChannelBuilder_.build();
                    }

                    toBitField0 |= 2;
                }

                if ((fromBitField0 & 4) != 0) {
                    if (this.avChannelBuilder_ == null) {
                        result.avChannel_ = this.avChannel_;
                    } else {
                        result.avChannel_ = this.avChannelBuilder_.build();
                    }

                    toBitField0 |= 4;
                }

                if ((fromBitField0 & 8) != 0) {
                    if (this.inputChannelBuilder_ == null) {
                        result.inputChannel_ = this.inputChannel_;
                    } else {
                        result.inputChannel_ = this.inputChannelBuilder_.build();
                    }

                    toBitField0 |= 8;
                }

                if ((fromBitField0 & 16) != 0) {
                    if (this.avInputChannelBuilder_ == null) {
                        result.avInputChannel_ = this.avInputChannel_;
                    } else {
                        result.avInputChannel_ = this.avInputChannelBuilder_.build();
                    }

                    toBitField0 |= 16;
                }

                if ((fromBitField0 & 32) != 0) {
                    if (this.bluetoothChannelBuilder_ == null) {
                        result.bluetoothChannel_ = this.bluetoothChannel_;
                    } else {
                        result.bluetoothChannel_ = this.bluetoothChannelBuilder_.build();
                    }

                    toBitField0 |= 32;
                }

                if ((fromBitField0 & 64) != 0) {
                    if (this.navigationChannelBuilder_ == null) {
                        result.navigationChannel_ = this.navigationChannel_;
                    } else {
                        result.navigationChannel_ = this.navigationChannelBuilder_.build();
                    }

                    toBitField0 |= 64;
                }

                if ((fromBitField0 & 128) != 0) {
                    if (this.mediaInfoChannelBuilder_ == null) {
                        result.mediaInfoChannel_ = this.mediaInfoChannel_;
                    } else {
                        result.mediaInfoChannel_ = this.mediaInfoChannelBuilder_.build();
                    }

                    toBitField0 |= 128;
                }

                if ((fromBitField0 & 256) != 0) {
                    if (this.phoneStatusServiceBuilder_ == null) {
                        result.phoneStatusService_ = this.phoneStatusService_;
                    } else {
                        result.phoneStatusService_ = this.phoneStatusServiceBuilder_.build();
                    }

                    toBitField0 |= 256;
                }

                if ((fromBitField0 & 512) != 0) {
                    if (this.vendorExtensionChannelBuilder_ == null) {
                        result.vendorExtensionChannel_ = this.vendorExtensionChannel_;
                    } else {
                        result.vendorExtensionChannel_ = this.vendorExtensionChannelBuilder_.build();
                    }

                    toBitField0 |= 512;
                }

                if ((fromBitField0 & 1024) != 0) {
                    if (this.wifiChannelBuilder_ == null) {
                        result.wifiChannel_ = this.wifiChannel_;
                    } else {
                        result.wifiChannel_ = this.wifiChannelBuilder_.build();
                    }

                    toBitField0 |= 1024;
                }

                result.bitField0_ = toBitField0;
                this.onBuilt();
                return result;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clone() {
                return super.clone();
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeFrom(Message other) {
                return other instanceof ChannelDescriptorData.ChannelDescriptor ? this.mergeFrom((ChannelDescriptorData.ChannelDescriptor)other) : super.mergeFrom(other);
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeFrom(ChannelDescriptorData.ChannelDescriptor other) {
                if (other == ChannelDescriptorData.ChannelDescriptor.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasChannelId()) {
                        this.setChannelId(other.getChannelId());
                    }

                    if (other.hasSensorChannel()) {
                        this.mergeSensorChannel(other.getSensorChannel());
                    }

                    if (other.hasAvChannel()) {
                        this.mergeAvChannel(other.getAvChannel());
                    }

                    if (other.hasInputChannel()) {
                        this.mergeInputChannel(other.getInputChannel());
                    }

                    if (other.hasAvInputChannel()) {
                        this.mergeAvInputChannel(other.getAvInputChannel());
                    }

                    if (other.hasBluetoothChannel()) {
                        this.mergeBluetoothChannel(other.getBluetoothChannel());
                    }

                    if (other.hasNavigationChannel()) {
                        this.mergeNavigationChannel(other.getNavigationChannel());
                    }

                    if (other.hasMediaInfoChannel()) {
                        this.mergeMediaInfoChannel(other.getMediaInfoChannel());
                    }

                    if (other.hasPhoneStatusService()) {
                        this.mergePhoneStatusService(other.getPhoneStatusService());
                    }

                    if (other.hasVendorExtensionChannel()) {
                        this.mergeVendorExtensionChannel(other.getVendorExtensionChannel());
                    }

                    if (other.hasWifiChannel()) {
                        this.mergeWifiChannel(other.getWifiChannel());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (this.hasPhoneStatusService() && !this.getPhoneStatusService().isInitialized()) {
                    return false;
                } else {
                    return !this.hasWifiChannel() || this.getWifiChannel().isInitialized();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChannelDescriptorData.ChannelDescriptor parsedMessage = null;

                try {
                    parsedMessage = ChannelDescriptorData.ChannelDescriptor.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChannelDescriptorData.ChannelDescriptor)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasChannelId() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getChannelId() {
                return this.channelId_;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setChannelId(int value) {
                this.bitField0_ |= 1;
                this.channelId_ = value;
                this.onChanged();
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearChannelId() {
                this.bitField0_ &= -2;
                this.channelId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasSensorChannel() {
                return (this.bitField0_ & 2) != 0;
            }

            public SensorChannelData.SensorChannel getSensorChannel() {
                if (this.sensorChannelBuilder_ == null) {
                    return this.sensorChannel_ == null ? SensorChannelData.SensorChannel.getDefaultInstance() : this.sensorChannel_;
                } else {
                    return this.sensorChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setSensorChannel(SensorChannelData.SensorChannel value) {
                if (this.sensorChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.sensorChannel_ = value;
                    this.onChanged();
                } else {
                    this.sensorChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setSensorChannel(SensorChannelData.SensorChannel.Builder builderForValue) {
                if (this.sensorChannelBuilder_ == null) {
                    this.sensorChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.sensorChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeSensorChannel(SensorChannelData.SensorChannel value) {
                if (this.sensorChannelBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.sensorChannel_ != null && this.sensorChannel_ != SensorChannelData.SensorChannel.getDefaultInstance()) {
                        this.sensorChannel_ = SensorChannelData.SensorChannel.newBuilder(this.sensorChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.sensorChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.sensorChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearSensorChannel() {
                if (this.sensorChannelBuilder_ == null) {
                    this.sensorChannel_ = null;
                    this.onChanged();
                } else {
                    this.sensorChannelBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public SensorChannelData.SensorChannel.Builder getSensorChannelBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (SensorChannelData.SensorChannel.Builder)this.getSensorChannelFieldBuilder().getBuilder();
            }

            public SensorChannelData.SensorChannelOrBuilder getSensorChannelOrBuilder() {
                if (this.sensorChannelBuilder_ != null) {
                    return this.sensorChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.sensorChannel_ == null ? SensorChannelData.SensorChannel.getDefaultInstance() : this.sensorChannel_;
                }
            }

            private SingleFieldBuilderV3<SensorChannelData.SensorChannel, SensorChannelData.SensorChannel.Builder, SensorChannelData.SensorChannelOrBuilder> getSensorChannelFieldBuilder() {
                if (this.sensorChannelBuilder_ == null) {
                    this.sensorChannelBuilder_ = new SingleFieldBuilderV3<>(this.getSensorChannel(), this.getParentForChildren(), this.isClean());
                    this.sensorChannel_ = null;
                }

                return this.sensorChannelBuilder_;
            }

            public boolean hasAvChannel() {
                return (this.bitField0_ & 4) != 0;
            }

            public AVChannelData.AVChannel getAvChannel() {
                if (this.avChannelBuilder_ == null) {
                    return this.avChannel_ == null ? AVChannelData.AVChannel.getDefaultInstance() : this.avChannel_;
                } else {
                    return this.avChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setAvChannel(AVChannelData.AVChannel value) {
                if (this.avChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.avChannel_ = value;
                    this.onChanged();
                } else {
                    this.avChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setAvChannel(AVChannelData.AVChannel.Builder builderForValue) {
                if (this.avChannelBuilder_ == null) {
                    this.avChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.avChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeAvChannel(AVChannelData.AVChannel value) {
                if (this.avChannelBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 0 && this.avChannel_ != null && this.avChannel_ != AVChannelData.AVChannel.getDefaultInstance()) {
                        this.avChannel_ = AVChannelData.AVChannel.newBuilder(this.avChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.avChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.avChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearAvChannel() {
                if (this.avChannelBuilder_ == null) {
                    this.avChannel_ = null;
                    this.onChanged();
                } else {
                    this.avChannelBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public AVChannelData.AVChannel.Builder getAvChannelBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return (AVChannelData.AVChannel.Builder)this.getAvChannelFieldBuilder().getBuilder();
            }

            public AVChannelData.AVChannelOrBuilder getAvChannelOrBuilder() {
                if (this.avChannelBuilder_ != null) {
                    return this.avChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.avChannel_ == null ? AVChannelData.AVChannel.getDefaultInstance() : this.avChannel_;
                }
            }

            private SingleFieldBuilderV3<AVChannelData.AVChannel, AVChannelData.AVChannel.Builder, AVChannelData.AVChannelOrBuilder> getAvChannelFieldBuilder() {
                if (this.avChannelBuilder_ == null) {
                    this.avChannelBuilder_ = new SingleFieldBuilderV3<>(this.getAvChannel(), this.getParentForChildren(), this.isClean());
                    this.avChannel_ = null;
                }

                return this.avChannelBuilder_;
            }

            public boolean hasInputChannel() {
                return (this.bitField0_ & 8) != 0;
            }

            public InputChannelData.InputChannel getInputChannel() {
                if (this.inputChannelBuilder_ == null) {
                    return this.inputChannel_ == null ? InputChannelData.InputChannel.getDefaultInstance() : this.inputChannel_;
                } else {
                    return this.inputChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setInputChannel(InputChannelData.InputChannel value) {
                if (this.inputChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.inputChannel_ = value;
                    this.onChanged();
                } else {
                    this.inputChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 8;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setInputChannel(InputChannelData.InputChannel.Builder builderForValue) {
                if (this.inputChannelBuilder_ == null) {
                    this.inputChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.inputChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 8;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeInputChannel(InputChannelData.InputChannel value) {
                if (this.inputChannelBuilder_ == null) {
                    if ((this.bitField0_ & 8) != 0 && this.inputChannel_ != null && this.inputChannel_ != InputChannelData.InputChannel.getDefaultInstance()) {
                        this.inputChannel_ = InputChannelData.InputChannel.newBuilder(this.inputChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.inputChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.inputChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 8;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearInputChannel() {
                if (this.inputChannelBuilder_ == null) {
                    this.inputChannel_ = null;
                    this.onChanged();
                } else {
                    this.inputChannelBuilder_.clear();
                }

                this.bitField0_ &= -9;
                return this;
            }

            public InputChannelData.InputChannel.Builder getInputChannelBuilder() {
                this.bitField0_ |= 8;
                this.onChanged();
                return (InputChannelData.InputChannel.Builder)this.getInputChannelFieldBuilder().getBuilder();
            }

            public InputChannelData.InputChannelOrBuilder getInputChannelOrBuilder() {
                if (this.inputChannelBuilder_ != null) {
                    return this.inputChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.inputChannel_ == null ? InputChannelData.InputChannel.getDefaultInstance() : this.inputChannel_;
                }
            }

            private SingleFieldBuilderV3<InputChannelData.InputChannel, InputChannelData.InputChannel.Builder, InputChannelData.InputChannelOrBuilder> getInputChannelFieldBuilder() {
                if (this.inputChannelBuilder_ == null) {
                    this.inputChannelBuilder_ = new SingleFieldBuilderV3<>(this.getInputChannel(), this.getParentForChildren(), this.isClean());
                    this.inputChannel_ = null;
                }

                return this.inputChannelBuilder_;
            }

            public boolean hasAvInputChannel() {
                return (this.bitField0_ & 16) != 0;
            }

            public AVInputChannelData.AVInputChannel getAvInputChannel() {
                if (this.avInputChannelBuilder_ == null) {
                    return this.avInputChannel_ == null ? AVInputChannelData.AVInputChannel.getDefaultInstance() : this.avInputChannel_;
                } else {
                    return this.avInputChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setAvInputChannel(AVInputChannelData.AVInputChannel value) {
                if (this.avInputChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.avInputChannel_ = value;
                    this.onChanged();
                } else {
                    this.avInputChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 16;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setAvInputChannel(AVInputChannelData.AVInputChannel.Builder builderForValue) {
                if (this.avInputChannelBuilder_ == null) {
                    this.avInputChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.avInputChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 16;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeAvInputChannel(AVInputChannelData.AVInputChannel value) {
                if (this.avInputChannelBuilder_ == null) {
                    if ((this.bitField0_ & 16) != 0 && this.avInputChannel_ != null && this.avInputChannel_ != AVInputChannelData.AVInputChannel.getDefaultInstance()) {
                        this.avInputChannel_ = AVInputChannelData.AVInputChannel.newBuilder(this.avInputChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.avInputChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.avInputChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 16;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearAvInputChannel() {
                if (this.avInputChannelBuilder_ == null) {
                    this.avInputChannel_ = null;
                    this.onChanged();
                } else {
                    this.avInputChannelBuilder_.clear();
                }

                this.bitField0_ &= -17;
                return this;
            }

            public AVInputChannelData.AVInputChannel.Builder getAvInputChannelBuilder() {
                this.bitField0_ |= 16;
                this.onChanged();
                return (AVInputChannelData.AVInputChannel.Builder)this.getAvInputChannelFieldBuilder().getBuilder();
            }

            public AVInputChannelData.AVInputChannelOrBuilder getAvInputChannelOrBuilder() {
                if (this.avInputChannelBuilder_ != null) {
                    return this.avInputChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.avInputChannel_ == null ? AVInputChannelData.AVInputChannel.getDefaultInstance() : this.avInputChannel_;
                }
            }

            private SingleFieldBuilderV3<AVInputChannelData.AVInputChannel, AVInputChannelData.AVInputChannel.Builder, AVInputChannelData.AVInputChannelOrBuilder> getAvInputChannelFieldBuilder() {
                if (this.avInputChannelBuilder_ == null) {
                    this.avInputChannelBuilder_ = new SingleFieldBuilderV3<>(this.getAvInputChannel(), this.getParentForChildren(), this.isClean());
                    this.avInputChannel_ = null;
                }

                return this.avInputChannelBuilder_;
            }

            public boolean hasBluetoothChannel() {
                return (this.bitField0_ & 32) != 0;
            }

            public BluetoothChannelData.BluetoothChannel getBluetoothChannel() {
                if (this.bluetoothChannelBuilder_ == null) {
                    return this.bluetoothChannel_ == null ? BluetoothChannelData.BluetoothChannel.getDefaultInstance() : this.bluetoothChannel_;
                } else {
                    return this.bluetoothChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setBluetoothChannel(BluetoothChannelData.BluetoothChannel value) {
                if (this.bluetoothChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.bluetoothChannel_ = value;
                    this.onChanged();
                } else {
                    this.bluetoothChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 32;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setBluetoothChannel(BluetoothChannelData.BluetoothChannel.Builder builderForValue) {
                if (this.bluetoothChannelBuilder_ == null) {
                    this.bluetoothChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.bluetoothChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 32;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeBluetoothChannel(BluetoothChannelData.BluetoothChannel value) {
                if (this.bluetoothChannelBuilder_ == null) {
                    if ((this.bitField0_ & 32) != 0 && this.bluetoothChannel_ != null && this.bluetoothChannel_ != BluetoothChannelData.BluetoothChannel.getDefaultInstance()) {
                        this.bluetoothChannel_ = BluetoothChannelData.BluetoothChannel.newBuilder(this.bluetoothChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.bluetoothChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.bluetoothChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 32;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearBluetoothChannel() {
                if (this.bluetoothChannelBuilder_ == null) {
                    this.bluetoothChannel_ = null;
                    this.onChanged();
                } else {
                    this.bluetoothChannelBuilder_.clear();
                }

                this.bitField0_ &= -33;
                return this;
            }

            public BluetoothChannelData.BluetoothChannel.Builder getBluetoothChannelBuilder() {
                this.bitField0_ |= 32;
                this.onChanged();
                return (BluetoothChannelData.BluetoothChannel.Builder)this.getBluetoothChannelFieldBuilder().getBuilder();
            }

            public BluetoothChannelData.BluetoothChannelOrBuilder getBluetoothChannelOrBuilder() {
                if (this.bluetoothChannelBuilder_ != null) {
                    return this.bluetoothChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.bluetoothChannel_ == null ? BluetoothChannelData.BluetoothChannel.getDefaultInstance() : this.bluetoothChannel_;
                }
            }

            private SingleFieldBuilderV3<BluetoothChannelData.BluetoothChannel, BluetoothChannelData.BluetoothChannel.Builder, BluetoothChannelData.BluetoothChannelOrBuilder> getBluetoothChannelFieldBuilder() {
                if (this.bluetoothChannelBuilder_ == null) {
                    this.bluetoothChannelBuilder_ = new SingleFieldBuilderV3<>(this.getBluetoothChannel(), this.getParentForChildren(), this.isClean());
                    this.bluetoothChannel_ = null;
                }

                return this.bluetoothChannelBuilder_;
            }

            public boolean hasNavigationChannel() {
                return (this.bitField0_ & 64) != 0;
            }

            public NavigationChannelData.NavigationChannel getNavigationChannel() {
                if (this.navigationChannelBuilder_ == null) {
                    return this.navigationChannel_ == null ? NavigationChannelData.NavigationChannel.getDefaultInstance() : this.navigationChannel_;
                } else {
                    return this.navigationChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setNavigationChannel(NavigationChannelData.NavigationChannel value) {
                if (this.navigationChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.navigationChannel_ = value;
                    this.onChanged();
                } else {
                    this.navigationChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 64;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setNavigationChannel(NavigationChannelData.NavigationChannel.Builder builderForValue) {
                if (this.navigationChannelBuilder_ == null) {
                    this.navigationChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.navigationChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 64;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeNavigationChannel(NavigationChannelData.NavigationChannel value) {
                if (this.navigationChannelBuilder_ == null) {
                    if ((this.bitField0_ & 64) != 0 && this.navigationChannel_ != null && this.navigationChannel_ != NavigationChannelData.NavigationChannel.getDefaultInstance()) {
                        this.navigationChannel_ = NavigationChannelData.NavigationChannel.newBuilder(this.navigationChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.navigationChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.navigationChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 64;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearNavigationChannel() {
                if (this.navigationChannelBuilder_ == null) {
                    this.navigationChannel_ = null;
                    this.onChanged();
                } else {
                    this.navigationChannelBuilder_.clear();
                }

                this.bitField0_ &= -65;
                return this;
            }

            public NavigationChannelData.NavigationChannel.Builder getNavigationChannelBuilder() {
                this.bitField0_ |= 64;
                this.onChanged();
                return (NavigationChannelData.NavigationChannel.Builder)this.getNavigationChannelFieldBuilder().getBuilder();
            }

            public NavigationChannelData.NavigationChannelOrBuilder getNavigationChannelOrBuilder() {
                if (this.navigationChannelBuilder_ != null) {
                    return this.navigationChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.navigationChannel_ == null ? NavigationChannelData.NavigationChannel.getDefaultInstance() : this.navigationChannel_;
                }
            }

            private SingleFieldBuilderV3<NavigationChannelData.NavigationChannel, NavigationChannelData.NavigationChannel.Builder, NavigationChannelData.NavigationChannelOrBuilder> getNavigationChannelFieldBuilder() {
                if (this.navigationChannelBuilder_ == null) {
                    this.navigationChannelBuilder_ = new SingleFieldBuilderV3<>(this.getNavigationChannel(), this.getParentForChildren(), this.isClean());
                    this.navigationChannel_ = null;
                }

                return this.navigationChannelBuilder_;
            }

            public boolean hasMediaInfoChannel() {
                return (this.bitField0_ & 128) != 0;
            }

            public MediaChannelData.MediaInfoChannel getMediaInfoChannel() {
                if (this.mediaInfoChannelBuilder_ == null) {
                    return this.mediaInfoChannel_ == null ? MediaChannelData.MediaInfoChannel.getDefaultInstance() : this.mediaInfoChannel_;
                } else {
                    return this.mediaInfoChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setMediaInfoChannel(MediaChannelData.MediaInfoChannel value) {
                if (this.mediaInfoChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.mediaInfoChannel_ = value;
                    this.onChanged();
                } else {
                    this.mediaInfoChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 128;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setMediaInfoChannel(MediaChannelData.MediaInfoChannel.Builder builderForValue) {
                if (this.mediaInfoChannelBuilder_ == null) {
                    this.mediaInfoChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.mediaInfoChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 128;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeMediaInfoChannel(MediaChannelData.MediaInfoChannel value) {
                if (this.mediaInfoChannelBuilder_ == null) {
                    if ((this.bitField0_ & 128) != 0 && this.mediaInfoChannel_ != null && this.mediaInfoChannel_ != MediaChannelData.MediaInfoChannel.getDefaultInstance()) {
                        this.mediaInfoChannel_ = MediaChannelData.MediaInfoChannel.newBuilder(this.mediaInfoChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.mediaInfoChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.mediaInfoChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 128;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearMediaInfoChannel() {
                if (this.mediaInfoChannelBuilder_ == null) {
                    this.mediaInfoChannel_ = null;
                    this.onChanged();
                } else {
                    this.mediaInfoChannelBuilder_.clear();
                }

                this.bitField0_ &= -129;
                return this;
            }

            public MediaChannelData.MediaInfoChannel.Builder getMediaInfoChannelBuilder() {
                this.bitField0_ |= 128;
                this.onChanged();
                return (MediaChannelData.MediaInfoChannel.Builder)this.getMediaInfoChannelFieldBuilder().getBuilder();
            }

            public MediaChannelData.MediaInfoChannelOrBuilder getMediaInfoChannelOrBuilder() {
                if (this.mediaInfoChannelBuilder_ != null) {
                    return this.mediaInfoChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.mediaInfoChannel_ == null ? MediaChannelData.MediaInfoChannel.getDefaultInstance() : this.mediaInfoChannel_;
                }
            }

            private SingleFieldBuilderV3<MediaChannelData.MediaInfoChannel, MediaChannelData.MediaInfoChannel.Builder, MediaChannelData.MediaInfoChannelOrBuilder> getMediaInfoChannelFieldBuilder() {
                if (this.mediaInfoChannelBuilder_ == null) {
                    this.mediaInfoChannelBuilder_ = new SingleFieldBuilderV3<>(this.getMediaInfoChannel(), this.getParentForChildren(), this.isClean());
                    this.mediaInfoChannel_ = null;
                }

                return this.mediaInfoChannelBuilder_;
            }

            public boolean hasPhoneStatusService() {
                return (this.bitField0_ & 256) != 0;
            }

            public PhoneStatusData.PhoneStatusService getPhoneStatusService() {
                if (this.phoneStatusServiceBuilder_ == null) {
                    return this.phoneStatusService_ == null ? PhoneStatusData.PhoneStatusService.getDefaultInstance() : this.phoneStatusService_;
                } else {
                    return this.phoneStatusServiceBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setPhoneStatusService(PhoneStatusData.PhoneStatusService value) {
                if (this.phoneStatusServiceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.phoneStatusService_ = value;
                    this.onChanged();
                } else {
                    this.phoneStatusServiceBuilder_.setMessage(value);
                }

                this.bitField0_ |= 256;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setPhoneStatusService(PhoneStatusData.PhoneStatusService.Builder builderForValue) {
                if (this.phoneStatusServiceBuilder_ == null) {
                    this.phoneStatusService_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.phoneStatusServiceBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 256;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergePhoneStatusService(PhoneStatusData.PhoneStatusService value) {
                if (this.phoneStatusServiceBuilder_ == null) {
                    if ((this.bitField0_ & 256) != 0 && this.phoneStatusService_ != null && this.phoneStatusService_ != PhoneStatusData.PhoneStatusService.getDefaultInstance()) {
                        this.phoneStatusService_ = PhoneStatusData.PhoneStatusService.newBuilder(this.phoneStatusService_).mergeFrom(value).buildPartial();
                    } else {
                        this.phoneStatusService_ = value;
                    }

                    this.onChanged();
                } else {
                    this.phoneStatusServiceBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 256;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearPhoneStatusService() {
                if (this.phoneStatusServiceBuilder_ == null) {
                    this.phoneStatusService_ = null;
                    this.onChanged();
                } else {
                    this.phoneStatusServiceBuilder_.clear();
                }

                this.bitField0_ &= -257;
                return this;
            }

            public PhoneStatusData.PhoneStatusService.Builder getPhoneStatusServiceBuilder() {
                this.bitField0_ |= 256;
                this.onChanged();
                return (PhoneStatusData.PhoneStatusService.Builder)this.getPhoneStatusServiceFieldBuilder().getBuilder();
            }

            public PhoneStatusData.PhoneStatusServiceOrBuilder getPhoneStatusServiceOrBuilder() {
                if (this.phoneStatusServiceBuilder_ != null) {
                    return this.phoneStatusServiceBuilder_.getMessageOrBuilder();
                } else {
                    return this.phoneStatusService_ == null ? PhoneStatusData.PhoneStatusService.getDefaultInstance() : this.phoneStatusService_;
                }
            }

            private SingleFieldBuilderV3<PhoneStatusData.PhoneStatusService, PhoneStatusData.PhoneStatusService.Builder, PhoneStatusData.PhoneStatusServiceOrBuilder> getPhoneStatusServiceFieldBuilder() {
                if (this.phoneStatusServiceBuilder_ == null) {
                    this.phoneStatusServiceBuilder_ = new SingleFieldBuilderV3<>(this.getPhoneStatusService(), this.getParentForChildren(), this.isClean());
                    this.phoneStatusService_ = null;
                }

                return this.phoneStatusServiceBuilder_;
            }

            public boolean hasVendorExtensionChannel() {
                return (this.bitField0_ & 512) != 0;
            }

            public VendorExtensionChannelData.VendorExtensionChannel getVendorExtensionChannel() {
                if (this.vendorExtensionChannelBuilder_ == null) {
                    return this.vendorExtensionChannel_ == null ? VendorExtensionChannelData.VendorExtensionChannel.getDefaultInstance() : this.vendorExtensionChannel_;
                } else {
                    return this.vendorExtensionChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setVendorExtensionChannel(VendorExtensionChannelData.VendorExtensionChannel value) {
                if (this.vendorExtensionChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.vendorExtensionChannel_ = value;
                    this.onChanged();
                } else {
                    this.vendorExtensionChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 512;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setVendorExtensionChannel(VendorExtensionChannelData.VendorExtensionChannel.Builder builderForValue) {
                if (this.vendorExtensionChannelBuilder_ == null) {
                    this.vendorExtensionChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.vendorExtensionChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 512;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeVendorExtensionChannel(VendorExtensionChannelData.VendorExtensionChannel value) {
                if (this.vendorExtensionChannelBuilder_ == null) {
                    if ((this.bitField0_ & 512) != 0 && this.vendorExtensionChannel_ != null && this.vendorExtensionChannel_ != VendorExtensionChannelData.VendorExtensionChannel.getDefaultInstance()) {
                        this.vendorExtensionChannel_ = VendorExtensionChannelData.VendorExtensionChannel.newBuilder(this.vendorExtensionChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.vendorExtensionChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.vendorExtensionChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 512;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearVendorExtensionChannel() {
                if (this.vendorExtensionChannelBuilder_ == null) {
                    this.vendorExtensionChannel_ = null;
                    this.onChanged();
                } else {
                    this.vendorExtensionChannelBuilder_.clear();
                }

                this.bitField0_ &= -513;
                return this;
            }

            public VendorExtensionChannelData.VendorExtensionChannel.Builder getVendorExtensionChannelBuilder() {
                this.bitField0_ |= 512;
                this.onChanged();
                return (VendorExtensionChannelData.VendorExtensionChannel.Builder)this.getVendorExtensionChannelFieldBuilder().getBuilder();
            }

            public VendorExtensionChannelData.VendorExtensionChannelOrBuilder getVendorExtensionChannelOrBuilder() {
                if (this.vendorExtensionChannelBuilder_ != null) {
                    return this.vendorExtensionChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.vendorExtensionChannel_ == null ? VendorExtensionChannelData.VendorExtensionChannel.getDefaultInstance() : this.vendorExtensionChannel_;
                }
            }

            private SingleFieldBuilderV3<VendorExtensionChannelData.VendorExtensionChannel, VendorExtensionChannelData.VendorExtensionChannel.Builder, VendorExtensionChannelData.VendorExtensionChannelOrBuilder> getVendorExtensionChannelFieldBuilder() {
                if (this.vendorExtensionChannelBuilder_ == null) {
                    this.vendorExtensionChannelBuilder_ = new SingleFieldBuilderV3<>(this.getVendorExtensionChannel(), this.getParentForChildren(), this.isClean());
                    this.vendorExtensionChannel_ = null;
                }

                return this.vendorExtensionChannelBuilder_;
            }

            public boolean hasWifiChannel() {
                return (this.bitField0_ & 1024) != 0;
            }

            public WifiChannelData.WifiChannel getWifiChannel() {
                if (this.wifiChannelBuilder_ == null) {
                    return this.wifiChannel_ == null ? WifiChannelData.WifiChannel.getDefaultInstance() : this.wifiChannel_;
                } else {
                    return this.wifiChannelBuilder_.getMessage();
                }
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setWifiChannel(WifiChannelData.WifiChannel value) {
                if (this.wifiChannelBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.wifiChannel_ = value;
                    this.onChanged();
                } else {
                    this.wifiChannelBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1024;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder setWifiChannel(WifiChannelData.WifiChannel.Builder builderForValue) {
                if (this.wifiChannelBuilder_ == null) {
                    this.wifiChannel_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.wifiChannelBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1024;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder mergeWifiChannel(WifiChannelData.WifiChannel value) {
                if (this.wifiChannelBuilder_ == null) {
                    if ((this.bitField0_ & 1024) != 0 && this.wifiChannel_ != null && this.wifiChannel_ != WifiChannelData.WifiChannel.getDefaultInstance()) {
                        this.wifiChannel_ = WifiChannelData.WifiChannel.newBuilder(this.wifiChannel_).mergeFrom(value).buildPartial();
                    } else {
                        this.wifiChannel_ = value;
                    }

                    this.onChanged();
                } else {
                    this.wifiChannelBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1024;
                return this;
            }

            public ChannelDescriptorData.ChannelDescriptor.Builder clearWifiChannel() {
                if (this.wifiChannelBuilder_ == null) {
                    this.wifiChannel_ = null;
                    this.onChanged();
                } else {
                    this.wifiChannelBuilder_.clear();
                }

                this.bitField0_ &= -1025;
                return this;
            }

            public WifiChannelData.WifiChannel.Builder getWifiChannelBuilder() {
                this.bitField0_ |= 1024;
                this.onChanged();
                return (WifiChannelData.WifiChannel.Builder)this.getWifiChannelFieldBuilder().getBuilder();
            }

            public WifiChannelData.WifiChannelOrBuilder getWifiChannelOrBuilder() {
                if (this.wifiChannelBuilder_ != null) {
                    return this.wifiChannelBuilder_.getMessageOrBuilder();
                } else {
                    return this.wifiChannel_ == null ? WifiChannelData.WifiChannel.getDefaultInstance() : this.wifiChannel_;
                }
            }

            private SingleFieldBuilderV3<WifiChannelData.WifiChannel, WifiChannelData.WifiChannel.Builder, WifiChannelData.WifiChannelOrBuilder> getWifiChannelFieldBuilder() {
                if (this.wifiChannelBuilder_ == null) {
                    this.wifiChannelBuilder_ = new SingleFieldBuilderV3<>(this.getWifiChannel(), this.getParentForChildren(), this.isClean());
                    this.wifiChannel_ = null;
                }

                return this.wifiChannelBuilder_;
            }

            public final ChannelDescriptorData.ChannelDescriptor.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final ChannelDescriptorData.ChannelDescriptor.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ChannelDescriptorOrBuilder extends MessageOrBuilder {
        boolean hasChannelId();

        int getChannelId();

        boolean hasSensorChannel();

        SensorChannelData.SensorChannel getSensorChannel();

        SensorChannelData.SensorChannelOrBuilder getSensorChannelOrBuilder();

        boolean hasAvChannel();

        AVChannelData.AVChannel getAvChannel();

        AVChannelData.AVChannelOrBuilder getAvChannelOrBuilder();

        boolean hasInputChannel();

        InputChannelData.InputChannel getInputChannel();

        InputChannelData.InputChannelOrBuilder getInputChannelOrBuilder();

        boolean hasAvInputChannel();

        AVInputChannelData.AVInputChannel getAvInputChannel();

        AVInputChannelData.AVInputChannelOrBuilder getAvInputChannelOrBuilder();

        boolean hasBluetoothChannel();

        BluetoothChannelData.BluetoothChannel getBluetoothChannel();

        BluetoothChannelData.BluetoothChannelOrBuilder getBluetoothChannelOrBuilder();

        boolean hasNavigationChannel();

        NavigationChannelData.NavigationChannel getNavigationChannel();

        NavigationChannelData.NavigationChannelOrBuilder getNavigationChannelOrBuilder();

        boolean hasMediaInfoChannel();

        MediaChannelData.MediaInfoChannel getMediaInfoChannel();

        MediaChannelData.MediaInfoChannelOrBuilder getMediaInfoChannelOrBuilder();

        boolean hasPhoneStatusService();

        PhoneStatusData.PhoneStatusService getPhoneStatusService();

        PhoneStatusData.PhoneStatusServiceOrBuilder getPhoneStatusServiceOrBuilder();

        boolean hasVendorExtensionChannel();

        VendorExtensionChannelData.VendorExtensionChannel getVendorExtensionChannel();

        VendorExtensionChannelData.VendorExtensionChannelOrBuilder getVendorExtensionChannelOrBuilder();

        boolean hasWifiChannel();

        WifiChannelData.WifiChannel getWifiChannel();

        WifiChannelData.WifiChannelOrBuilder getWifiChannelOrBuilder();
    }
}
