// Stand-in for chatkit (not served here): only what this app calls.
package com.stfalcon.chatkit.commons.models;

/** Marks a message whose content a custom holder shows. */
public interface MessageContentType extends IMessage {
}
