/*
 * Builds the service discovery response that describes this head unit to a connected phone. The
 * response holds fixed identity fields plus one channel descriptor per service, shaped by values
 * in the default shared preferences. buildConf reads all preferences first, then fills one
 * response builder, reusing a single descriptor builder and a single AV channel builder across
 * channels and clearing them between uses. Channels go in as input, sensor, video, system audio,
 * optional speech and media audio, microphone input, media info and navigation, each with a fixed
 * id. A private helper reads the Bluetooth MAC address.
 */
package gb.xxy.hr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import gb.xxy.hr.helpers.AAMessage;
import gb.xxy.hr.helpers.Log;
import gb.xxy.hr.helpers.video.ScreenCalc;
import gb.xxy.hr.proto.data.AVChannelData;
import gb.xxy.hr.proto.data.AVInputChannelData;
import gb.xxy.hr.proto.data.AudioConfigData;
import gb.xxy.hr.proto.data.ChannelDescriptorData;
import gb.xxy.hr.proto.data.InputChannelData;
import gb.xxy.hr.proto.data.MediaChannelData;
import gb.xxy.hr.proto.data.NavigationChannelData;
import gb.xxy.hr.proto.data.NavigationImageOptionsData;
import gb.xxy.hr.proto.data.SensorChannelData;
import gb.xxy.hr.proto.data.SensorData;
import gb.xxy.hr.proto.data.TouchConfigData;
import gb.xxy.hr.proto.data.VideoConfigData;
import gb.xxy.hr.proto.enums.AVStreamTypeEnum;
import gb.xxy.hr.proto.enums.AudioTypeEnum;
import gb.xxy.hr.proto.enums.SensorTypeEnum;
import gb.xxy.hr.proto.enums.TouchTypeEnum;
import gb.xxy.hr.proto.enums.VideoFPSEnum;
import gb.xxy.hr.proto.enums.VideoResolutionEnum;
import gb.xxy.hr.proto.messages.ServiceDiscoveryResponseMessage;

import java.util.Arrays;

public class BuildCarConfig {

    /**
     * When true, buildConf leaves out the speech and media audio channels whatever the phoneaudio
     * preference says; it defaults to false.
     */
    static boolean selfMode = false;

    /**
     * Preferences are read on every call, so a changed setting applies the next time the response
     * is built. With phoneaudio off, descriptors are added as ids 1, 2, 3, 6, 4, 9, 10 (seven in
     * all); with it on, 7 and 5 follow 6, giving nine.
     */
    public static AAMessage buildConf(Context c) {

        // Retrieve Hi-Res mode from settings (affects encoded/requested resolution)
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // The hires string is passed unchanged to ScreenCalc for the touch screen size and is
        // never parsed here.
        String hir = sp.getString("hires", "0");
        // The density is stored as a string with default 160; a value that is not a decimal
        // integer makes parseInt throw NumberFormatException before any channel is built.
        int car_density = Integer.parseInt(sp.getString("dpi", "160"));
        boolean rotary = sp.getBoolean("allow_rotary", true);
        boolean gps = sp.getBoolean("share_GPS", true);
        boolean phoneaudio = sp.getBoolean("phoneaudio", false);
        // The override comes after the preference is read, so phone audio stays off in self mode
        // even if the preference is on.
        if (selfMode) phoneaudio = false;

        // SD (ServiceDiscovery) Response
        ServiceDiscoveryResponseMessage.ServiceDiscoveryResponse.Builder sdrBuilder = ServiceDiscoveryResponseMessage.ServiceDiscoveryResponse.newBuilder();

        // Identity strings are constants and do not depend on any preference.
        sdrBuilder.setHeadunitManufacturer("Google");
        sdrBuilder.setHeadunitModel("Desktop Head Unit");

        sdrBuilder.setHeadUnitName("Google");
        sdrBuilder.setCarModel("Desktop Head Unit");

        sdrBuilder.setCarSerial("HUR-001");
        sdrBuilder.setCarYear("2015");
        sdrBuilder.setSwBuild("Headunit Reloaded");
        sdrBuilder.setSwVersion("1.1");
        sdrBuilder.setHideClock(false);
        sdrBuilder.setCanPlayNativeMediaDuringVr(true);
        // Left-hand drive is the inverse of the rhd preference, so an unset preference reports a
        // left-hand-drive vehicle.
        sdrBuilder.setLeftHandDriveVehicle(!sp.getBoolean("rhd", false));

        // This one descriptor builder is shared by every channel; each use ends with build, add
        // and clear so fields set for one channel are not carried into the next.
        ChannelDescriptorData.ChannelDescriptor.Builder cdBuilder = ChannelDescriptorData.ChannelDescriptor.newBuilder();

        // Input Channel
        InputChannelData.InputChannel.Builder inChannel = InputChannelData.InputChannel.newBuilder();

        TouchConfigData.TouchConfig.Builder tsConfig = TouchConfigData.TouchConfig.newBuilder();
        tsConfig.setType(TouchTypeEnum.TouchInputType.Enum.SCREEN);
        // Width and height come from ScreenCalc for the same hires value, so the touch area
        // follows the hi-res setting.
        tsConfig.setHeight(ScreenCalc.getAAScreenHeightFor(hir));
        tsConfig.setWidth(ScreenCalc.getAAScreenWidthFor(hir));
        inChannel.setTouchScreenConfig(tsConfig.build());
        Integer[] integerarray;
        // With rotary allowed the list has 38 key codes, otherwise 15; the shorter list is a
        // subset of the longer one, so turning rotary off only removes codes.
        if (rotary) {
            integerarray = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 81, 84, 85, 87, 88, 126, 127, 268, 269, 270, 271, 65536, 65537, 65538, 65540};
        } else {
            integerarray = new Integer[]{1, 2, 3, 4, 5, 6, 19, 20, 21, 22, 23, 84, 85, 87, 88};
        }
        // Arrays.asList needs boxed values, hence Integer[] rather than int[].
        inChannel.addAllSupportedKeycodes(Arrays.asList(integerarray));
        cdBuilder.setInputChannel(inChannel.build());
        cdBuilder.setChannelId(1);
        sdrBuilder.addChannels(cdBuilder.build());
        cdBuilder.clear();


        // Sensor Channel
        SensorChannelData.SensorChannel.Builder senChanB = SensorChannelData.SensorChannel.newBuilder();
        senChanB.addSensors(SensorData.Sensor.newBuilder().setType(SensorTypeEnum.SensorType.Enum.DRIVING_STATUS).build());
        // LOCATION is listed only when share_GPS is on; with it off the sensor channel lists five
        // sensors instead of six.
        if (gps)
            senChanB.addSensors(SensorData.Sensor.newBuilder().setType(SensorTypeEnum.SensorType.Enum.LOCATION).build());
        senChanB.addSensors(SensorData.Sensor.newBuilder().setType(SensorTypeEnum.SensorType.Enum.NIGHT_DATA).build());
        senChanB.addSensors(SensorData.Sensor.newBuilder().setType(SensorTypeEnum.SensorType.Enum.CAR_SPEED).build());
        senChanB.addSensors(SensorData.Sensor.newBuilder().setType(SensorTypeEnum.SensorType.Enum.PARKING_BRAKE).build());
        senChanB.addSensors(SensorData.Sensor.newBuilder().setType(SensorTypeEnum.SensorType.Enum.RPM).build());
        cdBuilder.setSensorChannel(senChanB.build());
        cdBuilder.setChannelId(2);
        sdrBuilder.addChannels(cdBuilder.build());
        cdBuilder.clear();

        // Video channel, one config per supported resolution
        AVChannelData.AVChannel.Builder mchan = AVChannelData.AVChannel.newBuilder();
        mchan.setStreamType(AVStreamTypeEnum.AVStreamType.Enum.VIDEO);

        // All three configs share the density and 30 fps. ScreenCalc margin indices 0, 1 and 2
        // pair with 480p, 720p and 1080p in that order, so reordering the configs means changing
        // the indices too.
        mchan.addVideoConfigs(VideoConfigData.VideoConfig.newBuilder().setDpi(car_density)
                .setVideoFps(VideoFPSEnum.VideoFPS.Enum._30)
                .setVideoResolution(VideoResolutionEnum.VideoResolution.Enum._480p)
                .setMarginHeight(ScreenCalc.getHeightMargin(0))
                .setMarginWidth(ScreenCalc.getWidthMargin(0)));

        mchan.addVideoConfigs(VideoConfigData.VideoConfig.newBuilder().setDpi(car_density)
                .setVideoFps(VideoFPSEnum.VideoFPS.Enum._30)
                .setVideoResolution(VideoResolutionEnum.VideoResolution.Enum._720p)
                .setMarginHeight(ScreenCalc.getHeightMargin(1))
                .setMarginWidth(ScreenCalc.getWidthMargin(1)));

        mchan.addVideoConfigs(VideoConfigData.VideoConfig.newBuilder().setDpi(car_density)
                .setVideoFps(VideoFPSEnum.VideoFPS.Enum._30)
                .setVideoResolution(VideoResolutionEnum.VideoResolution.Enum._1080p)
                .setMarginHeight(ScreenCalc.getHeightMargin(2))
                .setMarginWidth(ScreenCalc.getWidthMargin(2))
        );

        // Logs the video channel builder before it is built into the descriptor.
        Log.d("CarSetup", "AVC Channel setup request from protobuf: " + mchan.toString());

        cdBuilder.setAvChannel(mchan.build());

        cdBuilder.setChannelId(3);
        sdrBuilder.addChannels(cdBuilder.build());
        cdBuilder.clear();

        // System audio channel
        mchan.clear();
        // mchan was cleared just above, which drops the three repeated video configs; the system
        // audio channel then gets a single 16-bit, 16 kHz mono config.
        mchan.setStreamType(AVStreamTypeEnum.AVStreamType.Enum.AUDIO);
        mchan.setAudioType(AudioTypeEnum.AudioType.Enum.SYSTEM);
        mchan.addAudioConfigs(AudioConfigData.AudioConfig.newBuilder().setBitDepth(16).setSampleRate(16000).setChannelCount(1).build()); // Primary

        cdBuilder.setAvChannel(mchan.build());
        // The system audio descriptor goes in as id 6 before the optional ids 7 and 5, so ids in
        // the response are not in ascending order.
        cdBuilder.setChannelId(6);
        sdrBuilder.addChannels(cdBuilder.build());

        // Both channels are added only when phoneaudio is still true after the selfMode override;
        // speech matches the 16 kHz mono system format, while media uses 48 kHz stereo.
        if (phoneaudio) {
            // Telephony / Voice feedback channel
            cdBuilder.clear();
            mchan.clear();
            mchan.setStreamType(AVStreamTypeEnum.AVStreamType.Enum.AUDIO);
            mchan.setAudioType(AudioTypeEnum.AudioType.Enum.SPEECH);
            mchan.addAudioConfigs(AudioConfigData.AudioConfig.newBuilder().setBitDepth(16).setSampleRate(16000).setChannelCount(1).build());

            cdBuilder.setAvChannel(mchan.build());

            cdBuilder.setChannelId(7);
            sdrBuilder.addChannels(cdBuilder.build());

            // Media audio channel
            cdBuilder.clear();
            mchan.clear();
            mchan.setStreamType(AVStreamTypeEnum.AVStreamType.Enum.AUDIO);
            mchan.setAudioType(AudioTypeEnum.AudioType.Enum.MEDIA);
            mchan.addAudioConfigs(AudioConfigData.AudioConfig.newBuilder().setBitDepth(16).setSampleRate(48000).setChannelCount(2).build());

            cdBuilder.setAvChannel(mchan.build());
            cdBuilder.setChannelId(5);
            sdrBuilder.addChannels(cdBuilder.build());
        }

        // Bi-directional (AV-Input aka Mic = Source of the microphone data)
        cdBuilder.clear();
        // Microphone input is an AV input channel with its own builder and one audio config set
        // directly, rather than a repeated config list.
        AVInputChannelData.AVInputChannel.Builder avInputChannelBuilder = AVInputChannelData.AVInputChannel.newBuilder();
        avInputChannelBuilder.setStreamType(AVStreamTypeEnum.AVStreamType.Enum.AUDIO);
        avInputChannelBuilder.setAudioConfig(AudioConfigData.AudioConfig.newBuilder().setBitDepth(16).setSampleRate(16000).setChannelCount(1).build());
        cdBuilder.setAvInputChannel(avInputChannelBuilder.build());

        cdBuilder.setChannelId(4);
        sdrBuilder.addChannels(cdBuilder.build());

        // Add a media info channel
        cdBuilder.clear();
        // This descriptor holds only an empty media info message and id 9.
        cdBuilder.setMediaInfoChannel(MediaChannelData.MediaInfoChannel.newBuilder().build());
        cdBuilder.setChannelId( 9 );
        sdrBuilder.addChannels(cdBuilder.build());


        // Add a navigation channel
        cdBuilder.clear();
        cdBuilder.setChannelId(10);
        NavigationChannelData.NavigationChannel.Builder nav = NavigationChannelData.NavigationChannel.newBuilder();

        // buildPartial skips protobuf's required-field check, so the 64 by 64, 16-bit image
        // options build even if other required fields are left unset.
        nav.setImageOptions(NavigationImageOptionsData.NavigationImageOptions.newBuilder().setHeight(64).setWidth(64).setColourDepthBits(16).buildPartial());
        nav.setMinimumIntervalMs(250);
        nav.setType(1);
        // The navigation builder is passed unbuilt; the protobuf setter that takes a builder
        // builds it when called.
        cdBuilder.setNavigationChannel(nav);
        sdrBuilder.addChannels(cdBuilder.build());

        // Logs the whole response through the platform logger rather than the helper Log class
        // used above.
        android.util.Log.d("CAR-BUILD",sdrBuilder.toString());
        // The response is handed over still as a builder inside AAMessage, along with fixed header
        // values.
        return new AAMessage( (byte) 0, (byte) 3, 6, sdrBuilder );
    }

    /*
      Returns the Bluetooth MAC address, or null without the BLUETOOTH permission.
     */
    @SuppressLint("HardwareIds")
    private static String getBluetoothMac(Context c) {
        // Stays null when the BLUETOOTH permission check fails, so a caller has to handle null as
        // well as an empty string.
        String blueMac = null;

        if (c.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            // Below API M the address comes from the default adapter, or an empty string when
            // there is none; from M on it is read from the bluetooth_address secure setting.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Pre-Marshmallow Method of getting Bluetooth MAC address
                BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
                if (myDevice != null) {
                    blueMac = myDevice.getAddress();
                } else {
                    blueMac = "";
                }
            } else {
                // get bluetooth device for M
                blueMac = Settings.Secure.getString(c.getContentResolver(), "bluetooth_address");
            }
        }

        return blueMac;
    }

}
