package gb.xxy.hr.proto.ids;

/**
 * Message ids of the audio/video channels, in the style of the other gb.xxy.hr.proto enums
 * (X.Y.Enum.CONST with getNumber/forNumber). Holds only the ids the built code names: the two
 * media-data messages (with and without a leading 8-byte timestamp).
 */
public final class AVChannelMessageIdsEnum {
    private AVChannelMessageIdsEnum() {
    }

    public static final class AVChannelMessage {
        private AVChannelMessage() {
        }

        public enum Enum {
            AV_MEDIA_WITH_TIMESTAMP_INDICATION(0),
            AV_MEDIA_INDICATION(1);

            private final int value;

            Enum(int value) {
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            public static Enum forNumber(int value) {
                for (Enum e : values()) {
                    if (e.value == value) return e;
                }
                return null;
            }
        }
    }
}
