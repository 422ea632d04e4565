/*
 * Names the two player kinds that AudioPlayerFactory chooses between.
 */
package app.player;

public enum PlayerType {
    EXO,
    MEDIA;

    public static PlayerType[] getAll() {
        // A new array is built on each call.
        PlayerType[] playerTypes = {EXO, MEDIA};
        return playerTypes;
    }
}
