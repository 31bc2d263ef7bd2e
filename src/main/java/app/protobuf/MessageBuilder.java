/*
 * Builds Config messages; both constructors start from Config.defaultInstance(), and the tagged
 * one ignores its tag.
 */
package app.protobuf;

public final class MessageBuilder extends MessageLiteBuilder<Config, MessageBuilder> {
    public MessageBuilder() {
        super(Config.defaultInstance());
    }

    public MessageBuilder(ConstructorTag constructorTag) {
        super(Config.defaultInstance());
    }
}
