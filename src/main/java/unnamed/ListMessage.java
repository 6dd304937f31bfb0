/*
 * Defines a lite protobuf message holding a header and a repeated list of ListItem entries, which
 * the base class drives through dynamicMethod. One shared default instance is built and registered
 * when the class loads, and both builders and the parser start from it. The parser is created
 * lazily and at most once, even when several threads ask for it together.
 */
package unnamed;

public final class ListMessage extends
        GeneratedMessageLite<ListMessage,
        ListMessage.Builder> implements
        MessageLiteOrBuilder {
    private int bitField0;
    private ListHeader header;
    private ProtobufList<ListItem> items =
            GeneratedMessageLite.emptyProtobufList();


    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // The method number is 1-based: methodCases is indexed from 0, so method 1 reads entry 0,
        // and any case outside 1 to 7 falls through to the exception below.
        switch (ListMessageSwitchMap.methodCases[method - 1]) {
            case 1:
                return new ListMessage();
            case 2:
                return new Builder();
            case 3:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                ListItem.class,
                                ""
                        });
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ListMessage> parser = PARSER;
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each creating a parser.
                if (parser == null) {
                    synchronized (ListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final ListMessage DEFAULT_INSTANCE;

    static {
        // Builders and the parser both start from this instance, so it is created when the class
        // loads.
        DEFAULT_INSTANCE = new ListMessage();
        GeneratedMessageLite.registerDefaultInstance(
                ListMessage.class, DEFAULT_INSTANCE);
    }
    private static volatile Parser<ListMessage> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListMessage, ListMessage.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(ListMessage.getDefaultInstance());
        }

    }


}
