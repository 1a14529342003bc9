package cn.jpush.android.api;

/** Stand-in for JPush's JPushMessage (JPush is not served here): the result of an alias operation. */
public class JPushMessage {

    /**
     * Unlike JPush's message, this one carries no tags or error code.
     */
    private final String alias;
    private final int sequence;

    public JPushMessage(String alias, int sequence) {
        this.alias = alias;
        this.sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public int getSequence() {
        return sequence;
    }
}
