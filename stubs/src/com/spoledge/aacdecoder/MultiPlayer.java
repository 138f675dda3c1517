/*
 * Stand-in for the aacdecoder library's multi-format player (not served by any registry): the
 * constructor RadioPlayer uses; it plays like AACPlayer.
 */
package com.spoledge.aacdecoder;

public class MultiPlayer extends AACPlayer {

    public MultiPlayer(PlayerCallback playerCallback, int audioBufferCapacityMs, int decodeBufferCapacityMs) {
        super(playerCallback, audioBufferCapacityMs, decodeBufferCapacityMs);
    }
}
