/*
 * Lite protocol-buffer message holding a list of long values and an optional int index whose
 * presence is tracked by a bit. The builder changes its instance through the static setIndexOn and
 * addAllValuesOn helpers. dynamicMethod answers the runtime's requests for new instances,
 * builders, message info, the default instance and a lazily made parser. The default instance is
 * built and registered in the static block.
 */
package unnamed;

import java.util.List;

public final class RepeatedLongMessage extends BaseLiteMessage<RepeatedLongMessage, RepeatedLongMessage.RepeatedLongMessageBuilder> implements LiteMessageOrBuilder {
    private static final RepeatedLongMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser<RepeatedLongMessage> PARSER;
    /**
     * The bit with value 1 marks that index was set, so hasIndex can tell an explicit 0 from the
     * default.
     */
    private int bitField0;
    private int index;
    private ProtoLongList values;

    public static final class RepeatedLongMessageBuilder extends BaseLiteMessage.Builder<RepeatedLongMessage, RepeatedLongMessageBuilder> implements LiteMessageOrBuilder {
        public RepeatedLongMessageBuilder(MethodSwitchMap marker) {
            this();
        }

        public RepeatedLongMessageBuilder() {
            super(RepeatedLongMessage.getDefaultInstance());
        }

        public final RepeatedLongMessageBuilder addAllValues(Iterable<? extends Long> iterable) {
            // Once built, the builder calls copyOnWrite before changing its instance and clears
            // isBuilt, so later edits skip the copy. setIndex uses the same guard.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            RepeatedLongMessage.addAllValuesOn((RepeatedLongMessage) instance, iterable);
            return this;
        }

        public final RepeatedLongMessageBuilder setIndex(int i) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            RepeatedLongMessage.setIndexOn((RepeatedLongMessage) instance, i);
            return this;
        }
    }

    public RepeatedLongMessage() {
        // Starts with the shared empty list; addAllValues swaps in a mutable copy before the first
        // add.
        this.values = BaseLiteMessage.emptyLongList();
    }

    public final void addAllValues(Iterable<? extends Long> iterable) {
        ProtoLongList longList = this.values;
        // a shared immutable list is copied before it is changed
        if (!longList.isModifiable()) {
            this.values = BaseLiteMessage.mutableCopy(longList);
        }
        AbstractLiteMessage.addAll(iterable, this.values);
    }

    public final void setIndex(int i) {
        this.bitField0 |= 1;
        this.index = i;
    }

    public final boolean hasIndex() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getIndex() {
        return this.index;
    }

    public final List<Long> getValues() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final long getValue(int i) {
        return this.values.getLong(i);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The runtime's request code is mapped through MethodSwitchMap.CASES, and an unknown case
        // throws UnsupportedOperationException.
        switch (MethodSwitchMap.CASES[i - 1]) {
            case 1:
                return new RepeatedLongMessage();
            case 2:
                return new RepeatedLongMessageBuilder(null);
            case 3:
                return BaseLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<RepeatedLongMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RepeatedLongMessage.class) {
                        parser = PARSER;
                        // Checked again under the class lock, so two threads racing here create
                        // only one parser.
                        if (parser == null) {
                            parser = new BaseLiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static RepeatedLongMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RepeatedLongMessageBuilder newBuilder() {
        // Builders start from the default instance, so an unset message has no index and no
        // values.
        return (RepeatedLongMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setIndexOn(RepeatedLongMessage repeatedLongMessage, int i) {
        repeatedLongMessage.setIndex(i);
    }

    public static void addAllValuesOn(RepeatedLongMessage repeatedLongMessage, Iterable iterable) {
        repeatedLongMessage.addAllValues(iterable);
    }

    static {
        // Runs once on class load. The default instance must exist before the builder constructor
        // or getDefaultInstance is used.
        RepeatedLongMessage repeatedLongMessage = new RepeatedLongMessage();
        DEFAULT_INSTANCE = repeatedLongMessage;
        BaseLiteMessage.registerDefaultInstance(RepeatedLongMessage.class, repeatedLongMessage);
    }
}
