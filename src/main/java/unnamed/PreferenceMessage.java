/*
 * A protobuf-lite style message whose shared default instance is registered when the class loads.
 * dispatch answers the runtime's numbered requests.
 */
package unnamed;

public final class PreferenceMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final PreferenceMessage DEFAULT_INSTANCE;
    private int version_;
    private int flags_;
    private long timestamps_ = -1;

    public static PreferenceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PreferenceMessage preferenceMessage = new PreferenceMessage();
        DEFAULT_INSTANCE = preferenceMessage;
        LiteMessage.registerDefaultInstance(PreferenceMessage.class, preferenceMessage);
    }

    @Override
    public final Object dispatch(int method, Object arg1) {
        // method is shifted down by one. So 1 returns the byte 1, 3 returns the message info, 4 a
        // new message, 5 a builder and 6 the default instance. 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagVerifier.INSTANCE, ""});
            case 3:
                return new PreferenceMessage();
            case 4:
                return new PreferenceMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
