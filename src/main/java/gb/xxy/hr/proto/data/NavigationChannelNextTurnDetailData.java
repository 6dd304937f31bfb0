package gb.xxy.hr.proto.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

import gb.xxy.hr.proto.enums.NavigationChannelIdsEnum;

public final class NavigationChannelNextTurnDetailData {
    private static Descriptors_FileDescriptorHolder unused_placeholder_guard;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n)NavigationChannelNextTurnDetailData.proto\u0012\u0014gb.xxy.hr.proto.data\u001a\u001eNavigation" +
                        "ChannelIdsEnum.proto\"\u00db\u0001\n\u000eNextTurnDetail\u0012\f\n\u0004road\u0018\u0001 " +
                        "\u0002(\t\u0012;\n" +
                        "\u0004side\u0018\u0002 \u0002(\u000e2-.gb.xxy.hr." +
                        "proto.enums.NavigationChannel.Side\u0012E\n" +
                        "\tnextevent\u0018\u0003 \u0002(\u000e22.gb.xxy.hr.proto.enums.NavigationChan" +
                        "nel.NextEvent\u0012\u0011\n" +
                        "\tturngraph\u0018\u0004 \u0001(\f\u0012\u0011\n" +
                        "\ttrunnumer\u0018\u0005 \u0001(\r\u0012\u0011\n" +
                        "\tturnangel\u0018\u0006 \u0001(\r"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                        NavigationChannelIdsEnum.getDescriptor()
                });
    }
}
