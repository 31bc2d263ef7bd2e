// Stand-in for chatkit (not served here): only what this app calls.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();
    String getName();
}
