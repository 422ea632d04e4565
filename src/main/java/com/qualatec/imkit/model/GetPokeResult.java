/*
 * Holds an integer status and turns it into a yes or no flag for receiving pokes.
 */
package com.qualatec.imkit.model;

public class GetPokeResult {
    /**
     * 0：不接收
     * 1：是
     */

    private int pokeStatus;

    public int getPokeStatus() {
        return pokeStatus;
    }

    /**
     * Only 1 yields true; 0, which is also the unset default, and any other value yield false.
     */
    public boolean isReceivePokeMessage() {
        //  是否接受戳一戳
        return pokeStatus == 1;
    }

    public void setPokeStatus(int pokeStatus) {
        this.pokeStatus = pokeStatus;
    }
}
