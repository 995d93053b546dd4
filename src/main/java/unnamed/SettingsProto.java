/*
 * Message type with one shared default instance, created and registered with LiteMessage when the
 * class loads. Static setters write a field and set its presence bit in bitField0: bit 1 for mode
 * and bit 8 for settings. getSettings falls back to the Settings default while none is set.
 */
package unnamed;

public final class SettingsProto extends LiteMessage implements LiteMessageInterface {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;
    private Settings settings;
    private PrimaryConfig primaryConfig;
    private MetadataConfig metadataConfig;
    private LimitsConfig limitsConfig;
    private PolicyConfig policyConfig;
    private DisplayConfig displayConfig;
    private FeatureConfig featureConfig;
    private ProtoList entries = ProtoArrayList.EMPTY;
    private ProtoList copyOfEntries = entries;
    private int mode;
    private int timeoutMs = 1000;

    static {
        SettingsProto proto = new SettingsProto();
        DEFAULT_INSTANCE = proto;
        LiteMessage.registerDefaultInstance(SettingsProto.class, proto);
    }

    public static void setMode(SettingsProto proto, Mode value) {
        proto.mode = value.number;
        proto.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        // Requests are numbered from 1. Request 1 returns the byte 1, 3 the schema, 4 a new
        // message, 5 a builder and 6 the shared default. Request 2 and any other number return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE,
                    "", new Object[]{"", "", ModeVerifier.INSTANCE, "", EntryVerifier.INSTANCE, "", "", "",
                    SettingsEntry.class, "", "", "", "", "", "", SettingsRecord.class});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setSettings(SettingsProto proto, Settings value) {
        proto.settings = value;
        proto.bitField0 |= 8;
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared default as getDefaultInstance, not a new message.
     */
    public static SettingsProto getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Settings getSettings() {
        Settings value = this.settings;
        return value == null ? Settings.getDefaultInstance() : value;
    }
}
